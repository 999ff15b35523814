package com.xiaopo.flying.puzzle;
// SKELETON: to be written.
public class PuzzleLayout {
    public int getAreaCount() { return 0; }
}
