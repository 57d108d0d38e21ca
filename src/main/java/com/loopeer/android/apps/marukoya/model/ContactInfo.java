/*
 * Holds three public strings, name, address and contact, on top of BaseModel.
 */
package com.loopeer.android.apps.marukoya.model;

import com.ralmebex.model.BaseModel;

public class ContactInfo extends BaseModel {

    public String name;
    public String address;
    public String contact;
}
