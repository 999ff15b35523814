package com.xiaopo.flying.puzzle;

import java.util.List;

/**
 * Stand-in for the puzzle library's PuzzleLayout, which no registry serves: the areas of a square
 * collage, each a convex polygon given as x,y pairs in unit coordinates of the square.
 */
public class PuzzleLayout {
    private final List<float[]> areas;

    public PuzzleLayout(List<float[]> areas) {
        this.areas = areas;
    }

    public int getAreaCount() {
        return areas.size();
    }

    public float[] getArea(int index) {
        return areas.get(index);
    }
}
