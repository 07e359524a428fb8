/*
 * Gson maps a JSON response onto this model, turning its ad_info array into a list of DtuModel
 * entries whose fields take their values from the snake_case keys named in the annotations. After
 * parsing, the values are exposed only through getters and have no setters.
 */
package com.quaveza.gcenter.common.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GCRealDtuResponseModel {
    /**
     * Starts as an empty list, so a response with no ad_info key leaves getAdInfo returning an
     * empty list; an explicit JSON null replaces it with null.
     */
    @SerializedName("ad_info")
    private List<DtuModel> adInfo = new ArrayList<>();

    /**
     * Returns the list itself rather than a copy, so a caller's changes are visible to every other
     * holder of this model.
     */
    public List<DtuModel> getAdInfo() {
        return adInfo;
    }

    /**
     * Any key missing from an entry leaves its field null; every value, including is_match_click,
     * is stored as a String.
     */
    public static class DtuModel {
        @SerializedName("category_id")
        private String categoryId;
        @SerializedName("product_id")
        private String productId;
        @SerializedName("extension_id")
        private String extensionId;
        @SerializedName("account_id")
        private String accountId;
        @SerializedName("campaign_id")
        private String campaignId;
        @SerializedName("adgroup_id")
        private String adgroupId;
        @SerializedName("ad_id")
        private String adId;
        @SerializedName("dtu")
        private String dtu;
        @SerializedName("channel_id")
        private String channelId;
        @SerializedName("report_time")
        private String reportTime;
        @SerializedName("platform")
        private String platform;
        @SerializedName("is_match_click")
        private String isMatchClick;

        public String getCategoryId() {
            return categoryId;
        }

        public String getProductId() {
            return productId;
        }

        public String getExtensionId() {
            return extensionId;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getCampaignId() {
            return campaignId;
        }

        public String getAdgroupId() {
            return adgroupId;
        }

        public String getAdId() {
            return adId;
        }

        public String getDtu() {
            return dtu;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getReportTime() {
            return reportTime;
        }

        public String getPlatform() {
            return platform;
        }

        public String getIsMatchClick() {
            return isMatchClick;
        }
    }

}
