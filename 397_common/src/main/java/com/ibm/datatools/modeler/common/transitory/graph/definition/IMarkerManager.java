/*
 * Serializable source that hands out IMarker instances on request.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import java.io.Serializable;

public interface IMarkerManager extends Serializable {

public IMarker getNewMarker();

}
