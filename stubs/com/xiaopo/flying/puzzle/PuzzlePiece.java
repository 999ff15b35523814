package com.xiaopo.flying.puzzle;
// SKELETON: to be written.
public class PuzzlePiece {
}
