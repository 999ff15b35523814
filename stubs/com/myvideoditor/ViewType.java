package com.myvideoditor;
// SKELETON: to be written.
public enum ViewType { TEXT }
