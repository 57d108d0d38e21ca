/*
 * Drives the product detail screen (text, banner, related items with likes, buy and share) and the
 * comment screen (sending, replying, deleting, paging and guest redirect). The tests run through
 * real activities against a class-wide ServerRule. Data is seeded through call(), which pushes a
 * request through ResultTransformer.applySchedulers and waits for its value. Screens are opened
 * with startNext(), which runs a launch helper and builds the activity from the intent it
 * recorded. Assertions locate views with the depth-first findText and find searches. Each test
 * logs in, except the guest test, which relies on the logout run after every test.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.android.internal.view.menu.MenuItemImpl;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.api.ResultTransformer;
import com.loopeer.android.apps.marukoya.api.service.UserApis;
import com.loopeer.android.apps.marukoya.api.service.comment.CommentRepository;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.model.Gender;
import com.loopeer.android.apps.marukoya.model.SharePlatform;
import com.loopeer.android.apps.marukoya.server.ServerRule;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.librarys.autolooppager.AutoLoopLayout;
import com.ralmebex.data.ApiResponse;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Observable;

// Product detail and comments, through the real activities against the server stand-in.
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    @ClassRule
    public static final ServerRule server = new ServerRule();

    @After
    public void logout() {
        // Runs after each test, so the next test starts as a guest unless it logs in.
        AccountManager.logout();
    }

    @Test
    public void productShowsItsDetailAndRecommendations_likeUpdatesIt_buyOpensItsPage_shareOffersChannels() {
        // Four comments are posted before the page opens. The assertions expect comments 4 and 2
        // to be shown and comment 1 not, so the detail page lists only the most recent comments.
        login("detail_u1", "阿丸");
        for (int i = 1; i <= 4; i++) {
            call(CommentRepository.sendComment("1", "评论" + i, null));
        }

        Activity activity = startNext(() -> ProductDetailActivity.launch(RuntimeEnvironment.getApplication(), "1"));
        View root = activity.getWindow().getDecorView();
        // Waits for the product title, which shows that the detail request has been answered.
        waitFor(() -> findText(root, "春季新款碎花连衣裙") != null);

        assertNotNull(findText(root, "￥159"));
        assertNotNull(findText(root, "包邮"));
        assertNotNull(findText(root, "新品"));
        assertNotNull(findText(root, "轻盈雪纺面料，碎花印花，春夏都能穿。"));
        assertNotNull(findText(root, "评论4"));
        assertNotNull(findText(root, "评论2"));
        assertNull(findText(root, "评论1"));
        // The banner's ViewPager is taken as the AutoLoopLayout's first child and must have at
        // least one page.
        ViewPager banner = (ViewPager) ((AutoLoopLayout) find(root, AutoLoopLayout.class)).getChildAt(0);
        assertTrue(banner.getAdapter().getCount() > 0);

        GridLayout grid = activity.findViewById(R.id.relatedProducts);
        waitFor(() -> grid.getChildCount() > 0);
        ViewGroup item = (ViewGroup) grid.getChildAt(0);
        // The like count is found by position: the fourth child of the item's third child. A
        // change to the item layout breaks this lookup.
        TextView likeCount = (TextView) ((ViewGroup) item.getChildAt(2)).getChildAt(3);
        int likes = Integer.parseInt(likeCount.getText().toString());
        // The first ImageButton in the item is clicked as the like button, and the shown count
        // must rise by exactly one.
        find(item, ImageButton.class).performClick();
        waitFor(() -> likeCount.getText().toString().equals(String.valueOf(likes + 1)));

        findText(root, activity.getString(R.string.product_detail_buy)).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Buying opens a VIEW intent whose data contains the product's item number.
        assertTrue(page.getDataString().contains("520000000001"));

        ((View) findText(root, activity.getString(R.string.product_detail_share)).getParent()).performClick();
        // The share entry opens a bottom sheet of channels.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
    }

    @Test
    public void commentsAreSentRepliedAndDeleted() {
        // 小花 writes the first comment and 小草 then becomes current, so that comment belongs to
        // someone else for the reply and menu checks.
        login("detail_u2", "小花");
        call(CommentRepository.sendComment("2", "第一条", null));
        login("detail_u3", "小草");

        CommentActivity activity = (CommentActivity) startNext(() -> CommentActivity.start(RuntimeEnvironment.getApplication(), "2", 1));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        TextView input = (TextView) activity.findViewById(R.id.comment_input);
        waitFor(() -> findText(list, "第一条") != null);
        // The title shows the comment count passed to start plus the loaded list, here 1.
        assertEquals("评论(1)", activity.getTitle().toString());

        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Whitespace-only input is rejected with the empty-comment toast before any request is
        // sent.
        assertEquals(activity.getString(R.string.comment_empty), ShadowToast.getTextOfLatestToast());

        input.setText("好看");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> findText(list, "好看") != null);
        assertEquals("评论(2)", activity.getTitle().toString());
        // Sending adds the comment, raises the title count to 2 and clears the input.
        assertEquals("", input.getText().toString());

        ((View) findText(list, "第一条").getParent()).performClick();
        // Clicking another user's comment turns the next send into a reply, shown in the hint as a
        // reply to its author.
        waitFor(() -> "回复 小花".equals(String.valueOf(input.getHint())));
        input.setText("同意");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The reply appears with the author's name and the text as a prefix.
        waitFor(() -> findText(list, "回复 小花：同意") != null);

        ContextMenuBuilder othersMenu = new ContextMenuBuilder(activity);
        ((View) findText(list, "第一条").getParent()).createContextMenu(othersMenu);
        // Another user's comment offers no context menu items; the own comment's first item
        // deletes it.
        assertEquals(0, othersMenu.size());
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        ((View) findText(list, "好看").getParent()).createContextMenu(menu);
        ((MenuItemImpl) menu.getItem(0)).invoke();
        waitFor(() -> findText(list, "好看") == null);
        // After deleting one of the three comments (first, own and reply), the title is expected
        // to read 评论(2).
        assertEquals("评论(2)", activity.getTitle().toString());
    }

    @Test
    public void commentsPageOnScrollAfterTheScreenComesBack() {
        login("detail_u4", "小叶");
        for (int i = 1; i <= 12; i++) {
            call(CommentRepository.sendComment("5", "评论" + i, null));
        }
        // The activity is built by hand here instead of through startNext, so the controller is
        // kept for the lifecycle round trip.
        CommentActivity.start(RuntimeEnvironment.getApplication(), "5", 12);
        ActivityController<CommentActivity> controller = Robolectric.buildActivity(CommentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        CommentActivity activity = controller.get();
        // Twelve comments exist, but the first page holds ten.
        waitFor(() -> activity.getRecycler().getLoader().getItems().size() == 10);

        // Leaves the screen and comes back, and then scrolling to the end must still load the
        // remaining two comments.
        controller.pause().stop().restart().start().resume();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> activity.getRecycler().getLoader().getItems().size() == 12);
    }

    @Test
    public void guestSendingIsAskedToLogIn() {
        Activity activity = startNext(() -> CommentActivity.start(RuntimeEnvironment.getApplication(), "3", 0));
        TextView input = activity.findViewById(R.id.comment_input);
        input.setText("你好");
        // No account is logged in here, so sending must open LoginActivity tagged with the
        // SEND_COM event instead of posting.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(EventTracker.LoginEvent.SEND_COM, EventTracker.LoginEvent.fromIntent(login));
    }

    /**
     * Logs in without logging out first; the account returned by the server becomes current.
     */
    private static Account login(String unionId, String nickname) {
        Account account = call(UserApis.UserApi.login(SharePlatform.WECHAT, unionId, nickname, null, Gender.FEMALE));
        AccountManager.login(account);
        return account;
    }

    // starts the activity that the given action asks the application to start
    private static Activity startNext(Runnable action) {
        Application app = RuntimeEnvironment.getApplication();
        action.run();
        Intent intent = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> type;
        try {
            // Resolves the recorded component name to an Activity subclass so buildActivity can
            // create that exact type.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T> T call(Observable<ApiResponse<T>> request) {
        // The value is boxed in a one-element array, so a null payload still counts as arrived,
        // while a null reference still means no emission yet.
        AtomicReference<Object[]> result = new AtomicReference<>();
        ResultTransformer.applySchedulers(request).subscribe(value -> result.set(new Object[] {value}));
        waitFor(() -> result.get() != null);
        // The first value emitted by the transformed stream is returned, cast to T.
        @SuppressWarnings("unchecked") T value = (T) result.get()[0];
        return value;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls up to 250 rounds. idleFor advances the looper clock by 20 ms, so delayed posts
        // also run, and the real 20 ms sleep gives background work time to finish.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static TextView findText(View view, String text) {
        // Matches exact text on shown views only, so hidden views with the same text are skipped.
        // The first match in depth-first child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View view, Class<? extends View> type) {
        // The root itself is checked first; otherwise the first descendant of the type in
        // depth-first order is returned, or null.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
