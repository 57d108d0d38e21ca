/*
 * A product with a name, an image, a credit cost and a price, plus price text formatting for
 * display.
 */
package com.loopeer.android.apps.marukoya.model;

import com.ralmebex.model.BaseModel;

import java.text.DecimalFormat;

public class Product extends BaseModel {
    public String name;
    public String image;
    public int credits;
    public String price;

    /**
     * For example, a price of "12.50-30" gives the label, then ¥12.5-30; a null price gives null
     * and not a bare prefix.
     */
    public String getPriceText() {
        StringBuilder s = new StringBuilder();
        s.append("售价：").append("¥");
        if (price != null) {
            if(price.contains("-")){
                // Only the first two parts are used, and a part that is not a number throws
                // NumberFormatException.
                String[] strings = price.split("-");
                s.append(formatPrice(strings[0]));
                s.append("-");
                s.append(formatPrice(strings[1]));
            }else{
                s.append(formatPrice(price));
            }
            return s.toString();
        } else {
            return null;
        }
    }

    private String formatPrice(String string){
        // "0.##" keeps at most two decimals and drops trailing zeros: "30.00" becomes "30", and
        // 9.999 rounds to "10".
        DecimalFormat format = new DecimalFormat("0.##");
        return format.format(Double.valueOf(string));
    }
}
