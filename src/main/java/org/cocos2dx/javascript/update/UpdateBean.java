/*
 * Gson fills each field from the JSON key named in its SerializedName annotation, and the class
 * exposes only getters, so its values come from deserialization alone. A key missing from the
 * answer leaves the Java default: false, 0 or null.
 */
package org.cocos2dx.javascript.update;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's update answer. up_type 1 and 2 pick the two kinds of update dialog.
 */
public class UpdateBean implements Serializable {
    @SerializedName("has_update")
    private boolean hasUpdate;
    @SerializedName("up_type")
    private int upType;
    @SerializedName("desc")
    private String desc;
    @SerializedName("up_version")
    private String upVersion;
    @SerializedName("down_address")
    private String downAddress;

    /**
     * The getter is named after the JSON flag itself rather than isHasUpdate, so callers read it
     * as bean.hasUpdate().
     */
    public boolean hasUpdate() {
        return hasUpdate;
    }

    public int getUpType() {
        return upType;
    }

    public String getDesc() {
        return desc;
    }

    public String getUpVersion() {
        return upVersion;
    }

    public String getDownAddress() {
        return downAddress;
    }
}
