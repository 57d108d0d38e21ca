package com.loopeer.android.apps.marukoya.model;

import com.ralmebex.c.b_2;

public class ContactInfo extends b_2 {

    public String name;
    public String address;
    public String contact;
}
