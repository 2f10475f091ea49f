/*
 * Gson shape of the licenses JSON: a top-level dependencies array of license entries.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LicensesResponse {

  @SerializedName(value = "dependencies") public List<LicenseEntry> dependencies;
}
