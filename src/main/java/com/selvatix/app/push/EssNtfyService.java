/*
 * Android bound service that gives binding clients a binder built around this service instance.
 */
package com.selvatix.app.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import binding.NtfyBinder;

public final class EssNtfyService extends Service {

    public static final int CODE = 0;

    @Override
    public IBinder onBind(Intent intent) {
        // Each onBind call builds a new binder around this service.
        return new NtfyBinder(this);
    }
}
