package com.ibm.datatools.internal.core.util;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Told before the DDL of a selected object is run, so that it can prepare the object.
 */
public interface IRunDDLCallbackProvider {

	void runDDLPreProcess(SQLObject selectedObject);
}
