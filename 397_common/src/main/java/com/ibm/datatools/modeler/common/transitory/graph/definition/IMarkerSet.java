/*
 * Serializable set of markers that can be tested, set and cleared one marker at a time.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import java.io.Serializable;

public interface IMarkerSet extends Serializable {

    public boolean isMarkSet(IMarker marker);
    public void setMark(IMarker marker);
    public void clearMark(IMarker marker);

}
