/*
 * Runs real calls from the app's Retrofit services and repository against a local MarukoyaServer
 * and asserts the data it serves. Results are waited for on the Robolectric main looper. setUp
 * initialises toasts, accounts (logged out), Retrofit and ResultTransformer in that order, after
 * starting the server, so calls made during init find it up. Because the server is new for each
 * test, state such as likes or a day's punch does not carry between tests. data, response and
 * await turn an Observable into the values it delivered.
 */
package com.loopeer.android.apps.marukoya.api;

import android.app.Application;
import android.os.Looper;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.repository.CollectionRepository;
import com.loopeer.android.apps.marukoya.api.service.BannerApis;
import com.loopeer.android.apps.marukoya.api.service.CategoryApis;
import com.loopeer.android.apps.marukoya.api.service.UserApis;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.model.Banner;
import com.loopeer.android.apps.marukoya.model.Category;
import com.loopeer.android.apps.marukoya.model.Gender;
import com.loopeer.android.apps.marukoya.model.ProductDetail;
import com.loopeer.android.apps.marukoya.model.SharePlatform;
import com.loopeer.android.apps.marukoya.server.MarukoyaServer;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.ToastUtils;
import com.ralmebex.LaputApplication;
import com.ralmebex.data.ApiResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.HttpException;
import retrofit2.http.GET;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The API layer as the app joins it (RetrofitProvider, HeaderInterceptor, RxCallAdapterFactory,
// ResultTransformer, the Retrofit interfaces) against the server stand-in, started fresh for each test.
@RunWith(RobolectricTestRunner.class)
@Config(application = LaputApplication.class)
public class ApiLayerTest {

    private MarukoyaServer server;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The port is read from the api_base_url resource, so the server listens on the port that
        // URL names.
        server = MarukoyaServer.start(URI.create(app.getString(R.string.api_base_url)).getPort());
        ToastUtils.init(app);
        AccountManager.init(app);
        // Each test starts without a saved account; the tests that need one call login().
        AccountManager.logout();
        RetrofitProvider.init(app);
        ResultTransformer.init(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bannersAndCategoriesComeBack() {
        List<Banner> banners = data(BannerApis.BannerApi.getBanners());
        // Expects the first three banners to carry the three relation types in this order.
        assertEquals(Arrays.asList(Banner.RelationType.PRODUCT, Banner.RelationType.INNER_LINK, Banner.RelationType.OUTER_LINK),
                Arrays.asList(banners.get(0).relationType, banners.get(1).relationType, banners.get(2).relationType));
        // The inner link points into the running server: its base URL plus pages/spring.
        assertEquals(server.getBaseUrl() + "pages/spring", banners.get(1).relationValue);

        List<Category> categories = data(CategoryApis.CategoryApi.getCategories());
        assertEquals(4, categories.size());
        assertEquals("女装", categories.get(0).name);
    }

    @Test
    public void productsComeInPagesByCategoryAndBySearch() {
        // Two pages of 10 over 12 products: page 1 holds 10 and reports a total of 12, and page 2
        // holds the remaining two, ids 11 and 12.
        ApiResponse<List<ProductDetail>> first = response(CollectionRepository.INSTANCE.requestPage("1", "10"));
        ApiResponse<List<ProductDetail>> next = response(CollectionRepository.INSTANCE.requestPage("2", "10"));
        assertEquals(12, first.mTotalSize);
        assertEquals(10, first.mData.size());
        assertEquals(Arrays.asList("11", "12"), ids(next.mData));
        ProductDetail product = first.mData.get(0);
        // The first product carries two labels and the new flag.
        assertEquals(Arrays.asList("包邮", "新品"), Arrays.asList(product.labels));
        assertTrue(product.isNew);

        // With the extra leading argument "3", page 1 of 10 gives products 7, 8 and 9 only.
        List<ProductDetail> digital = response(CollectionRepository.INSTANCE.requestPage("3", "1", "10")).mData;
        assertEquals(Arrays.asList("7", "8", "9"), ids(digital));

        // A matching term finds product 4 alone; an unknown term gives an empty list, not an
        // error.
        assertEquals(Arrays.asList("4"), ids(response(CollectionRepository.INSTANCE.search("面膜", "1", "10")).mData));
        assertTrue(response(CollectionRepository.INSTANCE.search("没有这种东西", "1", "10")).mData.isEmpty());
    }

    @Test
    public void likingTwiceTogglesAndTheCountFollows() {
        login();
        assertEquals(12, data(CollectionRepository.INSTANCE.getProduct("1")).likeCount);

        // Liking toggles: 12 becomes 13 with isLike true, then a second call returns the product
        // to 12 with isLike false.
        data(CollectionRepository.INSTANCE.likeProduct("1"));
        ProductDetail liked = data(CollectionRepository.INSTANCE.getProduct("1"));
        assertTrue(liked.isLike);
        assertEquals(13, liked.likeCount);

        data(CollectionRepository.INSTANCE.likeProduct("1"));
        ProductDetail unliked = data(CollectionRepository.INSTANCE.getProduct("1"));
        assertFalse(unliked.isLike);
        assertEquals(12, unliked.likeCount);
    }

    @Test
    public void aPunchSucceedsOnceADay() {
        login();
        ApiResponse<Account> first = response(UserApis.UserApi.punch());
        assertTrue(first.isSuccess());
        // The first punch of the day succeeds and leaves the account at 5 credits.
        assertEquals(5, first.mData.credits);

        // A second punch on the same server is expected to fail, with the server's message in
        // mMsg.
        ApiResponse<Account> second = response(UserApis.UserApi.punch());
        assertFalse(second.isSuccess());
        assertEquals("今天已经签到过了，明天再来吧", second.mMsg);
    }

    @Test
    public void aWrongTokenIsRefused() {
        Account account = login();
        // Only the saved account's token is changed; the profile call is then expected to be
        // refused with the re-login message.
        account.token = "wrong";
        AccountManager.saveAccount(account);

        ApiResponse<Account> response = response(UserApis.UserApi.getProfile());
        assertFalse(response.isSuccess());
        assertEquals("登录已失效，请重新登录", response.mMsg);
    }

    @Test
    public void aCallWithTheServerStoppedShowsAMessageAndNoCrash() {
        // With the server down, the banner call fails at the connection.
        server.stop();
        // subscribed as the app does, without an error handler
        ResultTransformer.applySchedulers(BannerApis.BannerApi.getBanners()).subscribe(banners -> {
            throw new AssertionError("no banners without a server");
        });
        String message = RuntimeEnvironment.getApplication().getString(R.string.network_error);
        // Polls up to 250 rounds, each sleeping 20 ms, about 5 s, until the network error toast
        // appears.
        for (int i = 0; i < 250 && !message.equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * A service path the server does not serve, used to get an HTTP error status.
     */
    interface MissingApi {
        @GET("no/such/path")
        Observable<ApiResponse<Object>> get();
    }

    @Test
    public void anErrorStatusReachesTheCallersErrorHandlerWithItsCode() {
        List<Throwable> errors = new ArrayList<>();
        // Uses the raw Retrofit observable without ResultTransformer, so the error reaches this
        // onError handler, expected as an HttpException carrying 404.
        RetrofitProvider.getRetrofit().create(MissingApi.class).get().subscribe(response -> { }, errors::add);
        for (int i = 0; i < 250 && errors.isEmpty(); i++) {
            idle();
        }
        assertEquals(404, ((HttpException) errors.get(0)).code());
    }

    @Test
    public void resultTransformerDropsAFailedResponseShowingItsMessageAndUnwrapsAGoodOne() {
        ApiResponse<String> good = new ApiResponse<>();
        good.mData = "商品";
        ApiResponse<String> failed = new ApiResponse<>();
        failed.mCode = 1;
        failed.mMsg = "积分不足";

        // Both responses are emitted. The failed one (code 1) is expected to be dropped with its
        // message toasted, leaving only the good one's data.
        List<String> data = ResultTransformer.applySchedulers(Observable.just(good, failed)).toList().toBlocking().single();

        assertEquals(Arrays.asList("商品"), data);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Logs in through the API and stores the returned account with AccountManager for the calls
     * that follow.
     */
    private static Account login() {
        Account account = data(UserApis.UserApi.login(SharePlatform.WECHAT, "wx-api-test", "小丸", null, Gender.FEMALE));
        AccountManager.login(account);
        return account;
    }

    /**
     * Goes through ResultTransformer, which yields mData. Exactly one value must arrive, so a
     * response that gets dropped fails the size assertion.
     */
    private static <T> T data(Observable<ApiResponse<T>> request) {
        List<T> values = await(ResultTransformer.applySchedulers(request));
        assertEquals(1, values.size());
        return values.get(0);
    }

    /**
     * Skips ResultTransformer so failed responses, with their mCode and mMsg, reach the test;
     * get(0) throws if nothing arrived.
     */
    private static <T> ApiResponse<T> response(Observable<ApiResponse<T>> request) {
        return await(request).get(0);
    }

    // subscribes and runs the main looper, where the results are delivered, until the call ends
    private static <T> List<T> await(Observable<T> observable) {
        List<T> values = new ArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        // Either onError or onCompleted ends the wait; after an error, values holds whatever
        // arrived before it.
        observable.subscribe(values::add, throwable -> done.set(true), () -> done.set(true));
        // At most 250 rounds of about 20 ms, roughly 5 s, before assertTrue fails.
        for (int i = 0; i < 250 && !done.get(); i++) {
            idle();
        }
        assertTrue(done.get());
        return values;
    }

    private static void idle() {
        try {
            // The sleep lets the network thread finish and post to the main looper before idle
            // runs what was posted.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the product ids in list order for comparison with expected lists.
     */
    private static List<String> ids(List<ProductDetail> products) {
        List<String> ids = new ArrayList<>();
        for (ProductDetail product : products) {
            ids.add(product.id);
        }
        return ids;
    }
}
