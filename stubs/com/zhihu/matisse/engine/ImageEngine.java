package com.zhihu.matisse.engine;

/**
 * Stand-in for Matisse's image engine type, which no registry serves: the system picker that the
 * Matisse stand-in opens draws its own thumbnails, so nothing is asked of it.
 */
public interface ImageEngine {
}
