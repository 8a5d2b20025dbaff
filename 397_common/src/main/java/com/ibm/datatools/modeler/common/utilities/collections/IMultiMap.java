/*
 * Adds to the map contract a check of whether a key's stored value is a List.
 */
package com.ibm.datatools.modeler.common.utilities.collections;

public interface IMultiMap extends IMap{

	boolean keyContainsList(Object object);

}
