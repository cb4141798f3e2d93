/*
 * Tests that UnityNotificationBroadcastDispatcher runs a receiver's work away from the main thread
 * and finishes the broadcast on every path. The first test goes through a real Robolectric
 * broadcast. The second calls the three-argument dispatch with work, a finish callback and an
 * executor, and drives the failure paths: work that throws, an executor that refuses, and an
 * executor that throws an Error after it ran the task.
 */
package com.unity.androidnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnityNotificationBroadcastDispatcherTest {
    private static final String ACTION = "com.unity.androidnotifications.TEST";

    @Test
    public void broadcastWorkRunsOnTheWorkerThreadAndFinishesTheBroadcast() throws Exception {
        AtomicReference<String> workThread = new AtomicReference<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The work only records the thread it ran on, so the assertion at the end can tell
                // whether dispatch moved it off onReceive's thread.
                UnityNotificationBroadcastDispatcher.dispatch(this,
                        () -> workThread.set(Thread.currentThread().getName()));
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        app.registerReceiver(receiver, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
        // The intent names the app's own package, so it reaches the receiver registered as not
        // exported.
        app.sendBroadcast(new Intent(ACTION).setPackage(app.getPackageName()));
        // Idling the main looper delivers the broadcast, so onReceive and dispatch have run before
        // the pending result is awaited.
        shadowOf(Looper.getMainLooper()).idle();

        // The broadcast's pending result completes only when finish is called.
        shadowOf(shadowOf(receiver).getOriginalPendingResult()).getFuture().get(5, TimeUnit.SECONDS);
        assertEquals("UnityNotificationReceiver", workThread.get());
    }

    @Test
    public void everyFailedDispatchFinishesTheBroadcastOnce() {
        AtomicInteger finishes = new AtomicInteger();
        // One counter serves all three dispatches, so the expected counts 1, 2 and 3 add up across
        // them.
        Runnable finish = finishes::incrementAndGet;

        // Runnable::run runs the work inline, so its exception arises inside dispatch, and finish
        // must still be counted once.
        UnityNotificationBroadcastDispatcher.dispatch(() -> {
            throw new IllegalStateException("work failed");
        }, finish, Runnable::run);
        assertEquals(1, finishes.get());

        // The refusing executor never runs the task, so fail would only throw if dispatch ran
        // refused work itself.
        UnityNotificationBroadcastDispatcher.dispatch(() -> fail("refused work ran"), finish, task -> {
            throw new RejectedExecutionException("refused");
        });
        assertEquals(2, finishes.get());

        // An Error after the task already ran and finished: finished once, the Error thrown on.
        Error error = new LinkageError("executor broke");
        Error thrown = assertThrows(Error.class, () -> UnityNotificationBroadcastDispatcher.dispatch(() -> {
        }, finish, task -> {
            // The task runs and finishes before the Error, so a second finish from the Error path
            // would show as 4.
            task.run();
            throw error;
        }));
        assertSame(error, thrown);
        assertEquals(3, finishes.get());
    }
}
