package com.caldavel.unistyleapp.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EndlessScrollListenerTest {

    private final List<Integer> asked = new ArrayList<>();

    private final EndlessScrollListener listener = new EndlessScrollListener() {
        @Override
        public boolean onLoadMore(int page, int totalItemsCount) {
            asked.add(page);
            return true;
        }
    };

    @Test
    public void asksForTheNextPageOnlyAtTheEndAndOnlyOnceWhileItLoads() {
        listener.onScroll(null, 0, 8, 20);   // rows 0-7 of 20 shown
        assertEquals(0, asked.size());

        listener.onScroll(null, 12, 8, 20);  // last row shown
        listener.onScroll(null, 12, 8, 20);  // still there, page on its way
        assertEquals(List.of(1), asked);

        listener.onScroll(null, 12, 8, 40);  // the page arrived: 40 rows, not at the end
        assertEquals(List.of(1), asked);
        listener.onScroll(null, 32, 8, 40);
        assertEquals(List.of(1, 2), asked);
    }
}
