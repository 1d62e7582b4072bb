package com.obrivex.yinli.net.socket;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Snaps a horizontal list one page at a time.
 */
public class PageSnapHelper extends PagerSnapHelper {
}
