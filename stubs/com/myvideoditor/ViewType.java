package com.myvideoditor;

/**
 * Stand-in for the video editor module's ViewType, which no registry serves: the kinds of view the
 * editor adds.
 */
public enum ViewType { TEXT }
