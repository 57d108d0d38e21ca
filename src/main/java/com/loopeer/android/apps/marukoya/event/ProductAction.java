/*
 * Event that names a product and the kind of action done on it, either collect or like.
 */
package com.loopeer.android.apps.marukoya.event;

public class ProductAction {
    public final String productId;
    public final ActionType action;

    /**
     * The constructor is private, so instances come only from the collect and like factories.
     */
    private ProductAction(String productId, ActionType action) {
        this.productId = productId;
        this.action = action;
    }

    public static ProductAction collect(String productId) {
        return new ProductAction(productId, ActionType.COLLECT);
    }

    public static ProductAction like(String productId) {
        return new ProductAction(productId, ActionType.LIKE);
    }


    public enum ActionType {
        COLLECT,
        LIKE
    }
}
