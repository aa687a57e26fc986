/*
 * Runs a subclass's onRunOnce at most once per instance: runOnce flips started from false to true,
 * and only the call that wins the flip proceeds.
 */
package com.prisavia.shimeji.utils;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Effect {

    public final AtomicBoolean started = new AtomicBoolean(false);

    public abstract void onRunOnce();

    public  final synchronized void runOnce(){
        if(started.compareAndSet(false,true)) {
            onRunOnce();
        }
    }

}
