/*
 * Stateless success callback that stores each UploadToken emitted to it through QiniuTokenStore;
 * one shared instance serves every subscription.
 */
package com.loopeer.android.apps.marukoya.util;

import com.loopeer.android.apps.marukoya.model.UploadToken;

import rx.functions.Action1;

final class QiniuTokenAction implements Action1 {

    private static final QiniuTokenAction INSTANCE = new QiniuTokenAction();

    private QiniuTokenAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }


    @Override
    public void call(Object o) {
        QiniuTokenStore.saveQiniuToken((UploadToken) o);
    }
}
