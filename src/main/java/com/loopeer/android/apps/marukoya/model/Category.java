/*
 * A category with a name, plus a built-in recommendation entry that has id "0".
 */
package com.loopeer.android.apps.marukoya.model;

import com.ralmebex.model.BaseModel;

public class Category extends BaseModel {
    /**
     * The instance initializer sets the id and name on an anonymous subclass.
     */
    public static final Category RECOMMENDATION = new Category() {
        {
            this.id = "0";
            this.name = "推荐";
        }
    };

    public String name;

    public boolean isRecommendation() {
        // Calls equals on the constant's id, so a null id here gives false instead of throwing.
        return RECOMMENDATION.id.equals(this.id);
    }
}
