/*
 * A process-wide static slot for the creator that LoadingHelper uses; it holds null until
 * setDefaultStatusViewCreator is called.
 */
package com.tortanix.collection.view.state;

public class LoadingHelperViewCreator {
    private static DefaultStatusViewCreator defaultStatusViewCreator;

    public static void setDefaultStatusViewCreator(DefaultStatusViewCreator creator) {
        defaultStatusViewCreator = creator;
    }

    public static DefaultStatusViewCreator getDefaultStatusViewCreator() {
        return defaultStatusViewCreator;
    }
}
