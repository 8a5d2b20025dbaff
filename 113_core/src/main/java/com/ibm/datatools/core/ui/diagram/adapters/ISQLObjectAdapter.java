package com.ibm.datatools.core.ui.diagram.adapters;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * An ISQLObjectAdapter may be oriented around a SQLObject and deliver
 * it upon request.
 * 
 */
public interface ISQLObjectAdapter {
	/**
	 * @return the target object this adapter is attached to.
	 */
	public SQLObject getSQLObject();
}
