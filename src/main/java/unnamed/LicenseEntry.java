package unnamed;

public final class LicenseEntry {

  @JsonKey(value = "url") public String url;
  @JsonKey(value = "name") public String name;
  @JsonKey(value = "license") public String license;
  @JsonKey(value = "copyright_holder") String copyrightHolder;
}
