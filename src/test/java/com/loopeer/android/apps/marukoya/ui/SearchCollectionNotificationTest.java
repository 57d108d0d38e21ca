package com.loopeer.android.apps.marukoya.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.api.repository.CollectionRepository;
import com.loopeer.android.apps.marukoya.api.service.UserApis;
import com.loopeer.android.apps.marukoya.api.service.comment.CommentRepository;
import com.loopeer.android.apps.marukoya.databinding.ListItemProductBinding;
import com.loopeer.android.apps.marukoya.event.ProductAction;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.model.Comment;
import com.loopeer.android.apps.marukoya.model.Gender;
import com.loopeer.android.apps.marukoya.model.Notice;
import com.loopeer.android.apps.marukoya.model.ProductDetail;
import com.loopeer.android.apps.marukoya.model.SharePlatform;
import com.loopeer.android.apps.marukoya.push.PushReceiver;
import com.loopeer.android.apps.marukoya.server.ServerRule;
import com.loopeer.android.apps.marukoya.shadow.ShadowRealTabHost;
import com.loopeer.android.apps.marukoya.ui.activity.CommentActivity;
import com.loopeer.android.apps.marukoya.ui.activity.MainActivity;
import com.loopeer.android.apps.marukoya.ui.activity.SearchActivity;
import com.loopeer.android.apps.marukoya.ui.adapter.NotificationCommentAdapter;
import com.loopeer.android.apps.marukoya.ui.adapter.NotificationNoticeAdapter;
import com.loopeer.android.apps.marukoya.ui.adapter.ProductCompactAdapter;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.RxBus;
import com.ralmebex.ui.adapter.ItemAdapter;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Search, collection and notifications, against the server stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRealTabHost.class, ShadowRealTabHost.ShadowRealTabSpec.class})
public class SearchCollectionNotificationTest {

    // Static as a @ClassRule: one server, started once before the first test, serves all three
    // tests.
    @ClassRule
    public static final ServerRule server = new ServerRule();

    @Test
    public void searchesHotAndTypedKeywordsAndClearsBackToTheKeywords() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup hot = (ViewGroup) activity.findViewById(R.id.hot);
        // The hot keywords come from the server on another thread, so the test polls until they
        // are added.
        waitFor(() -> hot.getChildCount() > 0);
        assertEquals("连衣裙", ((TextView) hot.getChildAt(0)).getText().toString());

        hot.getChildAt(0).performClick();
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.search_result).findViewById(R.id.recycler_view);
        waitFor(() -> results.getAdapter().getItemCount() > 0);
        // The switcher holding the results: child 0 shows the keywords, child 1 the results.
        ViewSwitcher switcher = (ViewSwitcher) activity.findViewById(R.id.search_result).getParent();
        assertEquals(1, switcher.getDisplayedChild());
        assertEquals(listOf("春季新款碎花连衣裙"), titles(results));

        // Found by position, the input is the first child of the bar above the switcher; a layout
        // change breaks this.
        EditText input = (EditText) ((ViewGroup) ((ViewGroup) switcher.getParent()).getChildAt(0)).getChildAt(0);
        input.setText("耳机");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> titles(results).equals(listOf("蓝牙无线降噪耳机")));

        input.setText("没有这种东西");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> results.getAdapter().getItemCount() == 0);
        assertTrue(shownText(activity.findViewById(R.id.search_result)).contains(activity.getString(R.string.empty_search)));

        ((ViewGroup) input.getParent()).getChildAt(1).performClick();
        idle();
        assertEquals("", input.getText().toString());
        assertEquals(0, switcher.getDisplayedChild());
    }

    @Test
    public void collectionTabListsTheCollectedAndDropsOneUncollectedFromItsCard() {
        // Log in before building the activity, so the collect calls are made as this account.
        login("collector");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cards are inflated outside the activity and bound as the shopping list binds them.
        View firstCard = productCard(activity, "1");
        View secondCard = productCard(activity, "7");
        toggleCollect(firstCard);
        toggleCollect(secondCard);
        TabWidget tabs = (TabWidget) activity.findViewById(android.R.id.tabs);
        tabs.getChildTabViewAt(MainActivity.MainTab.COLLECTION.ordinal()).performClick();
        // The collection list exists only once its tab has been shown, so it is null until then.
        waitFor(() -> listIn(activity, ProductCompactAdapter.class) != null
                && titles(listIn(activity, ProductCompactAdapter.class)).size() == 2);
        RecyclerView list = listIn(activity, ProductCompactAdapter.class);
        assertEquals(listOf("蓝牙无线降噪耳机", "春季新款碎花连衣裙"), titles(list));

        // A second toggle uncollects it, and the open list must drop it without reopening the tab.
        toggleCollect(firstCard);
        waitFor(() -> titles(list).equals(listOf("蓝牙无线降噪耳机")));
    }

    @Test
    public void pushesShowTheRedDotsAndTheNotificationTabListsRepliesAndNoticesAndHidesTheShownPagesDot() {
        // One account comments and another replies to it; back as the first, the notification tab
        // should list that reply.
        Account me = login("commenter");
        await(CommentRepository.sendComment("1", "好看吗？", null));
        Comment mine = await(CommentRepository.getProductComments("1", "1", "10")).mData.get(0);
        login("replier");
        await(CommentRepository.sendComment("1", "很好看", mine.id));
        AccountManager.login(me);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        TabWidget tabs = (TabWidget) activity.findViewById(android.R.id.tabs);
        // Child 2 of the notification tab's indicator is taken as its red dot.
        View tabRedDot = ((ViewGroup) tabs.getChildTabViewAt(MainActivity.MainTab.NOTIFICATION.ordinal())).getChildAt(2);
        // An unknown push type and a message with no type must both leave the dot hidden.
        push(activity, "{\"push_type\":9}");
        push(activity, "{}");
        assertEquals(View.INVISIBLE, tabRedDot.getVisibility());
        push(activity, "{\"push_type\":0}");
        assertEquals(View.VISIBLE, tabRedDot.getVisibility());

        tabs.getChildTabViewAt(MainActivity.MainTab.NOTIFICATION.ordinal()).performClick();
        waitFor(() -> listIn(activity, NotificationCommentAdapter.class) != null
                && listIn(activity, NotificationCommentAdapter.class).getChildCount() > 0);
        // Opening the notification tab clears the tab's dot.
        assertEquals(View.INVISIBLE, tabRedDot.getVisibility());
        RecyclerView replies = listIn(activity, NotificationCommentAdapter.class);
        assertEquals(1, replies.getAdapter().getItemCount());
        replies.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("extra_product_id"));

        TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.tabLayout);
        // Child 1 of each page tab's custom view is its dot: page 0 lists replies, page 1 notices.
        View commentRedDot = ((ViewGroup) tabLayout.getTabAt(0).getCustomView()).getChildAt(1);
        View noticeRedDot = ((ViewGroup) tabLayout.getTabAt(1).getCustomView()).getChildAt(1);
        assertEquals(View.INVISIBLE, commentRedDot.getVisibility());
        assertEquals(View.INVISIBLE, noticeRedDot.getVisibility());
        // Type 1 marks only the notices page; the replies page, being shown, stays unmarked.
        push(activity, "{\"push_type\":1}");
        assertEquals(View.VISIBLE, noticeRedDot.getVisibility());
        assertEquals(View.INVISIBLE, commentRedDot.getVisibility());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        waitFor(() -> listIn(activity, NotificationNoticeAdapter.class) != null
                && titles(listIn(activity, NotificationNoticeAdapter.class)).size() == 3);
        assertEquals(listOf("春季上新", "积分商城上新", "欢迎来到小丸子"), titles(listIn(activity, NotificationNoticeAdapter.class)));
        // Showing the notices page clears its dot.
        assertEquals(View.INVISIBLE, noticeRedDot.getVisibility());

        // With the notices page shown, type 0 marks the replies page, and returning to it clears
        // the dot.
        push(activity, "{\"push_type\":0}");
        assertEquals(View.VISIBLE, commentRedDot.getVisibility());
        pager.setCurrentItem(0);
        idle();
        assertEquals(View.INVISIBLE, commentRedDot.getVisibility());
    }

    /** Delivers a push message to the app as the push service would. */
    private static void push(MainActivity activity, String message) {
        // The package makes the broadcast reach only this app; idle then runs the receiver on the
        // main looper.
        activity.sendBroadcast(new Intent(PushReceiver.ACTION_PUSH).setPackage(activity.getPackageName())
                .putExtra(PushReceiver.EXTRA_MESSAGE, message));
        idle();
    }

    private static Account login(String unionId) {
        Account account = await(UserApis.UserApi.login(SharePlatform.WECHAT, unionId, unionId, null, Gender.UNKNOWN)).mData;
        AccountManager.login(account);
        return account;
    }

    /** A product's card as the shopping list shows it. */
    private static View productCard(MainActivity activity, String productId) {
        ProductDetail product = await(CollectionRepository.INSTANCE.getProduct(productId)).mData;
        ListItemProductBinding card = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.list_item_product, null, false);
        card.setProduct(product);
        card.setPresenter(EventTracker.ProductEvent.SHOPING);
        card.executePendingBindings();
        return card.getRoot();
    }

    /** Taps the card's collect button and waits for the change the app posts. */
    private static void toggleCollect(View card) {
        ArrayList<View> found = new ArrayList<>();
        // The collect button is found by its content description.
        card.findViewsWithText(found, card.getContext().getString(R.string.product_detail_collect), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Subscribed before the click: autoConnect(0) connects now and replay keeps the first
        // ProductAction, so one posted during the click is not missed.
        Observable<ProductAction> posted = RxBus.getInstance().toObservable(ProductAction.class).first().replay().autoConnect(0);
        found.get(0).performClick();
        await(posted);
    }

    /** The list in the main tabs' content whose adapter is of the class. */
    private static RecyclerView listIn(MainActivity activity, Class<?> adapterClass) {
        // Breadth-first from the tab content, so the shallowest matching list wins; null if none
        // is attached yet.
        ArrayList<View> lists = new ArrayList<>();
        lists.add(activity.findViewById(android.R.id.tabcontent));
        for (int i = 0; i < lists.size(); i++) {
            View view = lists.get(i);
            if (view instanceof RecyclerView && adapterClass.isInstance(((RecyclerView) view).getAdapter())) {
                return (RecyclerView) view;
            }
            for (int j = 0; view instanceof ViewGroup && j < ((ViewGroup) view).getChildCount(); j++) {
                lists.add(((ViewGroup) view).getChildAt(j));
            }
        }
        return null;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        ItemAdapter<?> adapter = (ItemAdapter<?>) list.getAdapter();
        // Stops at the first null item, so getItem must give null past the end; an item that is
        // neither ProductDetail nor Notice throws ClassCastException.
        for (int i = 0; adapter.getItem(i) != null; i++) {
            Object item = adapter.getItem(i);
            titles.add(item instanceof ProductDetail ? ((ProductDetail) item).tbTitle : ((Notice) item).title);
        }
        return titles;
    }

    private static String shownText(View view) {
        // A hidden view counts as having no text, and so do all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static List<String> listOf(String... items) {
        return Arrays.asList(items);
    }

    private static <T> T await(Observable<T> observable) {
        AtomicReference<T> result = new AtomicReference<>();
        observable.subscribe(result::set);
        // Returns as soon as any non-null value has arrived; one that never comes fails after
        // waitFor's rounds.
        waitFor(() -> result.get() != null);
        return result.get();
    }

    private static void idle() {
        // Advances the main looper's clock 500 ms, running posts delayed by up to that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void waitFor(BooleanSupplier condition) {
        // At most 200 rounds of 50 ms looper time and a 20 ms real sleep: about 4 s real and 10 s
        // looper time before the assertion fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep lets the HTTP threads answer; idling alone would not wait for
                // them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
