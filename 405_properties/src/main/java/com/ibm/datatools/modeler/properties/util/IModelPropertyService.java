package com.ibm.datatools.modeler.properties.util;

/**
 * Registered under the modelPropertyService extension point for a class of selected objects: gives
 * the object whose properties are shown for a selected one (for instance the SQL object behind a
 * diagram element), or null when it has none.
 */
public interface IModelPropertyService {

	public Object extractInputObject(Object input);
}
