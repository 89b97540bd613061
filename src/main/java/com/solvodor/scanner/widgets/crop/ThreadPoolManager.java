/*
 * Holds one process-wide ThreadPoolExecutor, built lazily on the first getInstance through a
 * holder class, and post hands tasks to it.
 */
package com.solvodor.scanner.widgets.crop;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    private static final int KEEP_ALIVE = 20;

    private ThreadPoolExecutor mThreadPoolExecutor;
    private BlockingQueue<Runnable> mBlockingQueue = new LinkedBlockingQueue<>();

    private ThreadPoolManager() {
        int cpuNum = Runtime.getRuntime().availableProcessors();
        // The queue is unbounded and never fills, so the pool stays at cpuNum threads and extra
        // tasks wait in FIFO order.
        mThreadPoolExecutor = new ThreadPoolExecutor(
                cpuNum,
                cpuNum * 2,
                KEEP_ALIVE,
                TimeUnit.SECONDS,
                mBlockingQueue);
    }

    public static ThreadPoolManager getInstance() {
        return SingleHolder.MANAGER;
    }

    public static class SingleHolder {
        private static final ThreadPoolManager MANAGER = new ThreadPoolManager();

        private SingleHolder() {
        }
    }

    public static void post(Runnable runnable) {
        synchronized (ThreadPoolManager.class) {
            synchronized (ThreadPoolManager.class) {
                // Rejected tasks are printed, not rethrown, so the caller gets no signal that a
                // task was dropped.
                try {
                    ThreadPoolManager.getInstance().mThreadPoolExecutor.execute(runnable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
