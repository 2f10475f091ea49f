/*
 * Holds the boolean "result" field of an API response.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class ApiResult {

    @SerializedName(value = "result")
    public boolean result;
}
