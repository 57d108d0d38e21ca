/*
 * Carries the account returned by a profile change, posted on RxBus so listeners can refresh.
 */
package com.loopeer.android.apps.marukoya.event;

import com.loopeer.android.apps.marukoya.model.Account;

public class ProfileEvent {
    public final Account account;

    public ProfileEvent(Account account) {
        this.account = account;
    }
}
