/*
 * A marker carries one integer value that identifies it.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

public interface IMarker {

public int getValue();

}
