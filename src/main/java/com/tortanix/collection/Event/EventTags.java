/*
 * Nested classes used as markers; only LoginSucceedEvent carries a value, its result string.
 */
package com.tortanix.collection.Event;

public class EventTags {

    public static class LoginSucceedEvent {
        public String result;

        public LoginSucceedEvent(String result) {
            this.result = result;
        }
    }

    public static class LoginFinishEvent {

    }

    public static class ShareEvent {

    }
}
