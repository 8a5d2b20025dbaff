package com.ibm.datatools.metadata.discovery.algorithms.lexicalsimilarity;

import java.util.TreeSet;

/**
 * Class for maintaining the block moves found between two strings.
 */
class BlockMoveList extends TreeSet {
    /**
     * The entries must be BlockMove objects, because the TreeSet orders them with
     * BlockMove.compareTo.
     */
    private static final long serialVersionUID = -8581689503477458123L;

	/** create list */
    public BlockMoveList() {
    }
}
