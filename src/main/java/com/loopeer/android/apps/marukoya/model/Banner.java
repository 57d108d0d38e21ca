/*
 * Banner data mapped by Gson: an image plus a relation type and a relation value.
 */
package com.loopeer.android.apps.marukoya.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

import java.io.Serializable;

public class Banner extends BaseModel {

    /**
     * Says how relationValue should be read.
     */
    public static enum RelationType implements Serializable {
        PRODUCT,
        INNER_LINK,
        OUTER_LINK,
    }

    public String image;

    @SerializedName("relation_type")
    public RelationType relationType;

    @SerializedName("relation_value")
    public String relationValue;


}
