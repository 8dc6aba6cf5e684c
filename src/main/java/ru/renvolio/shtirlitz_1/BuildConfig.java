package ru.renvolio.shtirlitz_1;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
