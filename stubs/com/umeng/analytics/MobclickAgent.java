/*
 * Stand-in for Umeng analytics (com.umeng.analytics): keeps the page mode, sends nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {
    public static PageMode pageMode;

    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
