/*
 * Carries a group's monthly access caps and current counts for guest and outside viewers. Gson
 * fills them from the annotated JSON keys: each cap key feeds a Max field and each count key a
 * Count field. The class has getters only, so values arrive through deserialization.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupPlan implements Serializable {

    @SerializedName("monthly_access_cap_guest")
    private int monthlyMaxGuestAccess;

    @SerializedName("monthly_access_cap_outside")
    private int monthlyMaxOutsideAccess;

    @SerializedName("monthly_access_count_guest")
    private int monthlyGuestAccessCount;

    @SerializedName("monthly_access_count_outside")
    private int monthlyOutsideAccessCount;

    public int getMonthlyGuestAccessCount() {
        return monthlyGuestAccessCount;
    }

    public int getMonthlyMaxGuestAccess() {
        return monthlyMaxGuestAccess;
    }

    public int getMonthlyMaxOutsideAccess() {
        return monthlyMaxOutsideAccess;
    }

    public int getMonthlyOutsideAccessCount() {
        return monthlyOutsideAccessCount;
    }

}
