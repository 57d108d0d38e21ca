/*
 * Receives the outcome of a service request: a LinkResult on success, nothing on failure.
 */
package com.bralelix.core.service;

import com.bralelix.core.service.model.LinkResult;

public interface LinkListener {

    void onFailure();

    void onSuccess(LinkResult result);
}
