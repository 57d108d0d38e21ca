package com.ralmebex.data;

import java.io.Serializable;

/**
 * Empty base for response types; Serializable so subclasses can be serialized.
 */
public class BaseResponse implements Serializable {
}
