package com.lanrorex.game;

/**
 * Data-binding property ids of the app. No layout declares variables, so only _all exists.
 */
public class BR {
  public static final int _all = 0;
}
