/*
 * Holds the status envelope the server returns as JSON, read by Gson into String fields, with the
 * code and result exposed as ints. The login flow parses a JSON array of these and reads only the
 * first entry's code.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    @SerializedName("meaning")
    @Expose
    private String meaning;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("resource_meaning")
    @Expose
    private String resourceMeaning;

    /**
     * @return The responseCode
     */
    public int getResponseCode() {
        // Parses on every call and catches nothing, so a null or non-numeric response_code throws
        // NumberFormatException to the caller, while "204" yields 204.
        return Integer.parseInt(responseCode);
    }

    /**
     * @param responseCode The response_code
     */
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * @return The meaning
     */
    public String getMeaning() {
        return meaning;
    }

    /**
     * @param meaning The meaning
     */
    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    /**
     * @return The result
     */
    public int getResult() {
        // Unlike getResponseCode, falls back to 1 when result is null or not an integer; for
        // example "0" gives 0, but "ok" prints a stack trace and gives 1.
        try {
            return Integer.parseInt(result);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 1;
        }

    }

    /**
     * @param result The result
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * @return The resourceMeaning
     */
    public String getResourceMeaning() {
        return resourceMeaning;
    }

    /**
     * @param resourceMeaning The resource_meaning
     */
    public void setResourceMeaning(String resourceMeaning) {
        this.resourceMeaning = resourceMeaning;
    }

}
