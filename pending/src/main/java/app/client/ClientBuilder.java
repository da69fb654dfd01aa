/*
 * Subclasses implement createClient to build an m2.a_2 from a context, a looper, j_2 settings, an
 * extra object and two listeners.
 */
package app.client;

import D3.j_2;

import android.content.Context;
import android.os.Looper;

import d1.g_2;

import m2.a_2;

public abstract class ClientBuilder extends g_2 {
    public abstract a_2 createClient(Context context, Looper looper, j_2 clientSettings, Object obj, m2.c_2 connectionCallbacks, m2.d_2 connectionFailedListener);
}
