/*
 * An AppCompatActivity subclass that adds no members of its own.
 */
package com.gartatra;

import android.support.v7.app.AppCompatActivity;

public class DynamicActivity extends AppCompatActivity {
}
