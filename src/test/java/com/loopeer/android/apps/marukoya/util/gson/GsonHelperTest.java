/*
 * Checks the app's default Gson against the server's wire forms. Comma-joined label strings become
 * arrays, 0/1 flags become booleans and numeric codes become enum values, and writing turns them
 * back into the same forms. Values it cannot read, such as an empty label string, a flag of 5 or a
 * null code, come out null or false instead of throwing.
 */
package com.loopeer.android.apps.marukoya.util.gson;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.model.Banner;
import com.loopeer.android.apps.marukoya.model.Gender;
import com.loopeer.android.apps.marukoya.model.ProductDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GsonHelperTest {

    private final Gson gson = GsonHelper.getDefault();

    @Test
    public void readsTheServersForms() {
        ProductDetail product = gson.fromJson("{\"id\":\"7\",\"labels\":\"包邮,新品\",\"is_like\":1,"
                + "\"is_collect\":0,\"like_count\":3}", ProductDetail.class);
        assertArrayEquals(new String[]{"包邮", "新品"}, product.labels);
        assertTrue(product.isLike);
        assertFalse(product.isCollect);

        Banner banner = gson.fromJson("{\"relation_type\":2}", Banner.class);
        assertEquals(Banner.RelationType.OUTER_LINK, banner.relationType);
    }

    @Test
    public void writesEnumsAsOrdinalsAndBooleansAsNumbers() {
        Account account = new Account();
        account.sex = Gender.FEMALE;
        ProductDetail product = new ProductDetail();
        product.isLike = true;
        product.labels = new String[]{"a", "b"};

        assertEquals(1, JsonParser.parseString(gson.toJson(account)).getAsJsonObject().get("sex").getAsInt());
        JsonObject json = JsonParser.parseString(gson.toJson(product)).getAsJsonObject();
        assertEquals(1, json.get("is_like").getAsInt());
        // Labels are joined back with a bare comma, the reverse of reading "包邮,新品" into two
        // entries.
        assertEquals("a,b", json.get("labels").getAsString());
    }

    @Test
    public void leavesBadValuesUnset() {
        // An empty labels string gives null rather than an empty array, and 5 is neither 1 nor 0
        // so isLike stays false.
        ProductDetail product = gson.fromJson("{\"labels\":\"\",\"is_like\":5}", ProductDetail.class);
        assertNull(product.labels);
        assertFalse(product.isLike);
        assertNull(gson.fromJson("{\"relation_type\":null}", Banner.class).relationType);
    }
}
