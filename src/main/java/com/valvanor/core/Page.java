package com.valvanor.core;

/**
 * Page的入口
 */
public abstract class Page {
}
