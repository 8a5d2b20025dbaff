package com.ibm.datatools.modeler.common.transitory.graph.definition;

/**
 * Gives out marker values counting up from zero: the first call yields 0, the next 1.
 */
class MarkerManager implements IMarkerManager {

public IMarker getNewMarker() {
    // Incremented before use, so the returned value is the index before the increment.
    ++unusedMarkerIndex;
    return new Marker(unusedMarkerIndex - 1);   // Create a new instance of marker with a unique value
}

private int unusedMarkerIndex = 0;

}
