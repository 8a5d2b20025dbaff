package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * DatabaseVoid is a Null Object implementation of IDatabase to avoid testing for null and related cascading logic paths. It
 * reduces the API to an essential set.
 *
 */
class DatabaseVoid extends Database implements IDatabase
{
	private static final String DATABASE_VOID_NAME = "Database Void";

	/**
	 * Constructor for DatabaseVoid creating the model object with the fixed void database name, associated EMF
	 * object and owning {@link DataModel}.
	 *
	 * @param sqlObject EMF model object associated to this database
	 * @param owningDataModel Data Model that owns this database
	 */
	DatabaseVoid(SQLObject sqlObject, DataModel owningDataModel)
	{
		// Every void database shares one fixed name, so two in the same data model would clash on
		// name.
		super(DATABASE_VOID_NAME, sqlObject, owningDataModel);
	}

	public boolean isVoid()
	{
		return true;
	}
}
