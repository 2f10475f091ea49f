package unnamed;

import java.util.List;

/**
 * Top-level JSON object whose "dependencies" array lists the license entries.
 */
public class LicensesResponse {

  @JsonKey(value = "dependencies") public List<LicenseEntry> dependencies;
}
