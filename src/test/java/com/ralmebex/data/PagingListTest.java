/*
 * Tests PagingList's page bookkeeping with a callback that only records each request as
 * "page/pageSize". answer() plays a server reply into the list and then ends loading, so each test
 * alternates a refresh or loadMore with an answer. A request made while loading is still on is
 * dropped. Items are keyed by id, so a later item with a key already present takes the earlier
 * one's place.
 */
package com.ralmebex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** PagingList driven the way PagedListPage drives it: refresh/loadMore, onResult, setLoading(false). */
public class PagingListTest {

    static class Item {
        final String id;

        Item(String id) {
            this.id = id;
        }
    }

    private final List<String> requests = new ArrayList<>();
    private PagingList<Item> list;

    @Before
    public void setUp() {
        PagingList.PagingCallback<Item> page = new PagingList.PagingCallback<Item>() {
            @Override
            public Item transform(Item item) {
                return item;
            }

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }

            @Override
            public void requestPage(String page, String pageSize) {
                requests.add(page + "/" + pageSize);
            }
        };
        // Keys items by id and starts at page 1 with page size 10, which is why the first request
        // reads "1/10".
        list = new PagingList<>(page, item -> item.id, 1L, 10L);
    }

    private void answer(long page, long pageSize, long total, Item... items) {
        ApiResponse<List<Item>> response = new ApiResponse<>();
        response.mPage = page;
        response.mPageSize = pageSize;
        response.mTotalSize = total;
        response.mData = Arrays.asList(items);
        list.onResult(response);
        // Loading must be cleared after each result; without it, the next refresh or loadMore
        // would be ignored like the second refresh in the first test.
        list.setLoading(false);
    }

    private static Item[] items(String prefix, int count) {
        Item[] items = new Item[count];
        for (int i = 0; i < count; i++) {
            items[i] = new Item(prefix + i);
        }
        return items;
    }

    @Test
    public void pagesFollowPagePageSizeAndTotalSize() {
        list.refresh();
        list.refresh(); // still loading: no second request
        assertEquals(Arrays.asList("1/10"), requests);

        // Page 1 of 45 with 20 items: 20 is less than 45, so more can load, and the next request
        // uses the server's size of 20.
        answer(1, 20, 45, items("a", 20)); // the server's page_size wins
        assertTrue(list.canLoadMore());
        list.loadMore();
        answer(2, 0, 45, items("b", 20)); // no page_size: the last one is kept
        list.loadMore();
        // 20 + 20 + 5 = 45 equals the total, so there is nothing more to load and the loadMore
        // below sends no fourth request.
        answer(3, 20, 45, items("c", 5));

        assertEquals(Arrays.asList("1/10", "2/20", "3/20"), requests);
        assertFalse(list.isHasMore());
        list.loadMore();
        assertEquals(3, requests.size());
        assertEquals(45, list.getItems().size());
        assertEquals(45, list.getTotalCount());
    }

    @Test
    public void refreshReplacesItemsAndKeysStayUnique() {
        list.refresh();
        answer(1, 2, 4, new Item("x"), new Item("y"));
        Item newer = new Item("y");
        list.loadMore();
        // Page 2 repeats the key y, so newer replaces the item at index 1 instead of being
        // appended: four answered items give three.
        answer(2, 2, 4, newer, new Item("z"));
        assertEquals(3, list.getItems().size());
        assertSame(newer, list.getItems().get(1));

        list.refresh();
        // Refresh asks for page 1 with the last size, 2, and replaces all items. A total of 1 with
        // 1 item leaves nothing more to load.
        answer(1, 2, 1, new Item("w"));
        assertEquals(Arrays.asList("1/10", "2/2", "1/2"), requests);
        assertEquals(1, list.getItems().size());
        assertEquals("w", list.getItems().get(0).id);
        assertFalse(list.canLoadMore());
    }
}
