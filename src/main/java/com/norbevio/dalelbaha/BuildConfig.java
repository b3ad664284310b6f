package com.norbevio.dalelbaha;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
