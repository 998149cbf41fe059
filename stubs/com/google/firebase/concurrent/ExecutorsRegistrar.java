// Stand-in for com.google.firebase.concurrent.ExecutorsRegistrar (its BG/LITE/BLOCKING executor Lazy values).
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import unnamed.LazyValue;

public class ExecutorsRegistrar {
    /**
     * One thread each here; Firebase sizes these pools differently.
     */
    public static final LazyValue BG_EXECUTOR = new LazyValue(() -> Executors.newScheduledThreadPool(1));
    public static final LazyValue LITE_EXECUTOR = new LazyValue(() -> Executors.newScheduledThreadPool(1));
    public static final LazyValue BLOCKING_EXECUTOR = new LazyValue(() -> Executors.newScheduledThreadPool(1));
}
