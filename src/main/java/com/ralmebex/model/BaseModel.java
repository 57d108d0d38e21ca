/*
 * Serializable base for models, holding a single string id.
 */
package com.ralmebex.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
    public String id;
}
