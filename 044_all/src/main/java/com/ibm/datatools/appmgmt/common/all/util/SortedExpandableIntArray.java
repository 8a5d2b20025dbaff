package com.ibm.datatools.appmgmt.common.all.util;

/**
 * Keeps values in insertion order but links them as an unbalanced binary search tree rooted at
 * index 0; lhsNext and rhsNext hold child indexes, with -1 meaning no child.
 */
public class SortedExpandableIntArray extends ExpandableIntArray {

    private ExpandableIntArray rhsNext = null;
    private ExpandableIntArray lhsNext = null;
    
	public SortedExpandableIntArray() {
		rhsNext= new ExpandableIntArray();
        lhsNext= new ExpandableIntArray();
	}
    
	/**
	 * The first value becomes the root at index 0; every later value is threaded into the tree
	 * starting from that root.
	 */
	public void add(int value) {
        int dataIndex= this.size();
        if (dataIndex == 0) {
            makeNewEntry(value);
        }
        else {
            this.addElement(value, 0);
        }
    }
        
    /**
     * Returns the index of a matching value, or -1 when the array is empty or no node holds it.
     */
    public int searchFor(int value) {
        int index= -1;
        if (this.size() > 0) {
            index= this.binarySearch(value, 0);
        }
        return index;
    }

    public void set(int index, int value) {
        throw new RuntimeException("Unsupported function...set() on SortedExpandableIntArray not yet implemented");
    }

    /**
     * Follows child links until a match or a -1 link; depth grows with insertion order, so sorted
     * input makes this walk linear.
     */
    private int binarySearch(int value, int currentIndex) {
        if (currentIndex < 0) {
            return -1;
        }
        int valueAtCurrentIndex= get(currentIndex);
        if (valueAtCurrentIndex == value) {
            return currentIndex;
        }
        else if (valueAtCurrentIndex > value) {
            return this.binarySearch(value, this.lhsNext.get(currentIndex));
        }
        else { // the value is greater than the valueAtCurrentIndex.
            return this.binarySearch(value, this.rhsNext.get(currentIndex));
        }        
    }
    
    private void addElement(int value, int currentIndex) {
        int valueAtCurrentIndex= this.get(currentIndex);
        // A duplicate is spliced in as the left child of its equal node, and the old left subtree
        // is hung under the new node, so equal values chain in arrival order.
        if (valueAtCurrentIndex == value) {
            //this presents a problem.  We need to know where to put the next
            //entry of this value...that we don't know.  We're going to put them
            //in the order in which they arrived.
            int newIndex= this.makeNewEntry(value);
            // Order matters: copy the old left link into the new node before overwriting it, or
            // the existing left subtree is lost.
            lhsNext.set(newIndex, lhsNext.get(currentIndex)); //scoot all the ones that are after this one in front of the new data item.
            lhsNext.set(currentIndex, newIndex);
        }
        else if (valueAtCurrentIndex > value) {
            // 'value' goes on the left hand side.
            int nextIndex= lhsNext.get(currentIndex);
            if (nextIndex >= 0) {
                this.addElement(value, nextIndex);
            }
            else {
                // This is the leaf node, need to add new one.
                int newIndex= makeNewEntry(value);
                lhsNext.set(currentIndex, newIndex);                  
            }
        }
        else {
            // value > valueAtCurrentIndex so it goes on the right hand side.
            int nextIndex= rhsNext.get(currentIndex);
            if (nextIndex >= 0) {
                this.addElement(value, nextIndex);
            }
            else {
                int newIndex= this.makeNewEntry(value);
                rhsNext.set(currentIndex, newIndex);
            }
        }
    }

    /**
     * Data, lhsNext and rhsNext must stay the same length, so every entry appends to all three
     * together.
     */
    private int makeNewEntry(int value) {
        int newIndex= this.size();
        super.add(value);
        this.lhsNext.add(-1);
        this.rhsNext.add(-1);
        return newIndex;
    }
}
