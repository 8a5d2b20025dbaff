/*
 * Keeps one attribute's selection of segment indices, which run from 0 to the segmentor's segment
 * count minus one, plus a flag saying whether null values pass. Changes to either reach listeners
 * as Swing list selection events.
 */
package com.ibm.datatools.attributesexplorer.utils;

import javax.swing.DefaultListSelectionModel;

/**
 * A selection of segments that constrains the values of an attribute.
 */
public class Constraint extends DefaultListSelectionModel
{
    public static final int RESET_CONSTRAINT_ACTION = 0;

    protected Segmentor fSegmentor;
    protected boolean fIncludeNulls = false;
    
    /** Creates a Constraint */
    public Constraint(Segmentor segmentor) {
        this.fSegmentor = segmentor;
    }

    /** Select all */
    public void selectAll() {
    	this.setSelectionInterval(0,this.fSegmentor.getSegmentCount()-1);
    }
    
    /** Set whether null values are included */
    public void setIncludeNulls( boolean includeNulls ) {
        
        // Returning early on an unchanged flag avoids firing an event when nothing changed.
        if ( this.fIncludeNulls == includeNulls ) {
            return;
        }
        this.fIncludeNulls = includeNulls;
        // The whole segment range is reported because no single segment index stands for the null
        // flag.
        this.fireValueChanged(0, this.fSegmentor.getSegmentCount()-1);
    }
    
    public boolean getIncludeNulls() {
        return this.fIncludeNulls;
    }
    
    public int[] getSelectedIndices() {
        // Sized for all segments being selected, then trimmed to the number found, so the result
        // is ascending with no padding.
        int[] retVal = new int[this.fSegmentor.getSegmentCount()];
        int numInSelection = 0;
        for (int i=0; i<this.fSegmentor.getSegmentCount(); i++){
            if (this.isSelectedIndex(i)) {
                retVal[numInSelection] = i;
                numInSelection++;
            }
        }
        int[] retVal2 = new int[numInSelection];
        System.arraycopy(retVal,0,retVal2,0,numInSelection);
        return retVal2;
    }
}
