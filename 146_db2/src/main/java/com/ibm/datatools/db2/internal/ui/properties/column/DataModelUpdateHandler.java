package com.ibm.datatools.db2.internal.ui.properties.column;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Abstract class to do the update on data model
 * each data model product vendor should implements it. 
 */
public abstract class DataModelUpdateHandler {

	/**
	 * Called after a data type change with the edited column.
	 */
	public abstract void updateModel(SQLObject sqlObject);
}
