/*
 * Sizes the image memory cache as a quarter of the VM's maximum heap. A 256 MiB heap, for example,
 * gives 64 MiB.
 */
package com.ralmebex.cache;

public class MemoryConfig {
    private static final int maxHeap = (int) Runtime.getRuntime().maxMemory();
    public static final int cacheSize = maxHeap / 4;
}
