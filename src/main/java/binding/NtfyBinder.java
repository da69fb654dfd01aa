package binding;

import android.os.Binder;

import com.selvatix.app.push.EssNtfyService;

/** What binding to EssNtfyService hands back: a binder holding the service that made it. */
public final class NtfyBinder extends Binder {
    public final EssNtfyService service;

    public NtfyBinder(EssNtfyService service) {
        this.service = service;
    }
}
