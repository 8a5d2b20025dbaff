package com.ibm.datatools.metadata.discovery.algorithms.lexicalsimilarity;

/**
 * Class for maintaining information about a block move between two strings:
 * the starting points in each string, and the length of the block.
 *
 */
public class BlockMove implements Comparable {
    /** position of move in source */
    public int p1;
    /** position of move in target */
    public int p2;
    /** length of move */
    public int length;
    
    /** create a new BlockMove of the given parameters */
    public BlockMove(int start1, int start2, int len) {
        this.p1 = start1;
        this.p2 = start2;
        length = len;
    }
    
    /** BlockMove compares itself with another BlockMove:
         return 0 if it is the same object,
         otherwise longer moves rank first, then moves with the smaller target position */
    public int compareTo(Object b) {
        BlockMove bm = (BlockMove) b;
        // equals here is Object identity; the field-by-field check below is named equal and is not
        // used by this method.
        if (equals(bm)) // totally equal
            return 0;
        if (length != bm.length) // larger length ranks first
            return bm.length - length;
        return p2 - bm.p2; // smallest move position ranks first
    }
    
    /** check if this BlockMove includes target BlockMove:
         includes if it covers target block's range on one of the sides*/
    public boolean includes(BlockMove bm) {
        // The test is true when either side alone covers the other block; both sides do not have
        // to.
        if (p1 <= bm.p1 && p1+length >= bm.p1+bm.length ||
            p2 <= bm.p2 && p2+length >= bm.p2+bm.length)
            return true;
        else
            return false;
    }
    
    /** check if this BlockMove completely equals target BlockMove */
    public boolean equal(Object b) {
        BlockMove bm = (BlockMove) b;
        if (p1 == bm.p1 && p2 == bm.p2 && length == bm.length)
            return true;
        else
            return false;
    }
    
    /** convert move into String for debugging. */
    public String toString() {
        return new String("BlockMove(" + p1 + "," + p2 + "," + length + ")");
    }
}
