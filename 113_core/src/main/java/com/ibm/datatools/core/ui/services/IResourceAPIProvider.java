/*
 * Copies from a source SQL object to a target SQL object.
 */
package com.ibm.datatools.core.ui.services;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface IResourceAPIProvider {

	void copy(SQLObject sourceObject, SQLObject targetObject);

}
