package customtabs.service;

import android.os.IInterface;

/**
 * The callback a caller hands to ICustomTabsService.newSession; only its binder is sent.
 */
public interface ICustomTabsCallback extends IInterface {
}
