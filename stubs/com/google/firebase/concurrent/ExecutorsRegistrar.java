// Stand-in for com.google.firebase.concurrent.ExecutorsRegistrar (R8 names a/b/c = BG/LITE/BLOCKING executor Lazy values).
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import unnamed.LazyValue;

public class ExecutorsRegistrar {
    public static final LazyValue a = new LazyValue(() -> Executors.newScheduledThreadPool(1));
    public static final LazyValue b = new LazyValue(() -> Executors.newScheduledThreadPool(1));
    public static final LazyValue c = new LazyValue(() -> Executors.newScheduledThreadPool(1));
}
