package com.TorleRix.findnumber;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean("true");
}
