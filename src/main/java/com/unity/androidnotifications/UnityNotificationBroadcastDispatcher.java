/*
 * Runs broadcast work off the receiver's thread: goAsync keeps the broadcast pending, a shared
 * thread pool runs the work, and the pending result is finished once the work ends or cannot be
 * scheduled.
 */
package com.unity.androidnotifications;

import android.content.BroadcastReceiver;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

final class UnityNotificationBroadcastDispatcher {
    private static final Executor WORKERS = Executors.newCachedThreadPool(runnable -> new Thread(runnable,
            "UnityNotificationReceiver"));

    private UnityNotificationBroadcastDispatcher() {
    }

    static void dispatch(BroadcastReceiver receiver, Runnable work) {
        // goAsync only works while the receiver is inside onReceive.
        BroadcastReceiver.PendingResult pendingResult = receiver.goAsync();
        dispatch(work, pendingResult::finish, WORKERS);
    }

    /**
     * The finish callback and executor are parameters, so any Executor can run the work.
     */
    static void dispatch(Runnable work, Runnable finish, Executor workers) {
        AtomicBoolean finished = new AtomicBoolean();
        // Runs the finish callback at most once, whichever path gets there first.
        Runnable safeFinish = () -> {
            if (finished.compareAndSet(false, true)) {
                finish.run();
            }
        };

        try {
            workers.execute(() -> {
                // Runtime failures are logged and swallowed; Errors still propagate, but finally
                // finishes first.
                try {
                    work.run();
                } catch (RuntimeException e) {
                    Log.e("UnityNotifications", "Notification broadcast failed", e);
                } finally {
                    safeFinish.run();
                }
            });
        } catch (RuntimeException e) {
            // If execute throws, the broadcast is still finished rather than left pending.
            safeFinish.run();
            Log.e("UnityNotifications", "Unable to dispatch notification broadcast", e);
        } catch (Error error) {
            safeFinish.run();
            throw error;
        }
    }
}
