package com.veldania.zmall.api;

public final class AppConstants {

    public static final class SearchConstants {
        /**
         * The search history is one preference, whichever of the three names a screen uses.
         */
        public static final String SEARCH_HISTORY_KEY = "search_history";
        public static final String KEY_RECENT_WORDS = SEARCH_HISTORY_KEY;
        public static final String RECENT_SEARCH_KEY = SEARCH_HISTORY_KEY;
    }
}
