/*
 * Account model: the inherited id plus a token and a phone.
 */
package com.ralmebex.model;

public class BaseAccount extends BaseModel {
    public String token;
    public String phone;
}
