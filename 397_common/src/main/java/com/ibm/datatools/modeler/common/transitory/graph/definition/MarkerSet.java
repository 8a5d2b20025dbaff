/*
 * Records which markers are set as bits of a BitSet indexed by each marker's value; a negative
 * value makes BitSet throw IndexOutOfBoundsException.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import java.util.BitSet;

class MarkerSet implements IMarkerSet {

    public boolean isMarkSet(IMarker marker) {
        return markerBitSet.get(marker.getValue());
    }
    
    public void setMark(IMarker marker) {
        markerBitSet.set(marker.getValue());
    }
    
    public void clearMark(IMarker marker) {
        markerBitSet.clear(marker.getValue());
    }
    
    private BitSet markerBitSet = new BitSet();
}
