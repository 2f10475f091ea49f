package unnamed;

import com.google.gson.annotations.SerializedName;

public final class LicenseEntry {

  @SerializedName(value = "url") public String url;
  @SerializedName(value = "name") public String name;
  @SerializedName(value = "license") public String license;
  @SerializedName(value = "copyright_holder") String copyrightHolder;
}
