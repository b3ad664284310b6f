package com.norbevio.albaha;

import android.widget.Filter;

import org.robolectric.annotation.Implements;

/**
 * Robolectric's own shadow of Filter filters on the caller's thread; this empty shadow
 * (robolectric.properties) lets the framework's Filter run on its worker thread, as on a device.
 */
@Implements(Filter.class)
public class RealFilter {
}
