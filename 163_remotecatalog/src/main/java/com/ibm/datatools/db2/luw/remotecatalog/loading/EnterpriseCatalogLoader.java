/*
 * Registers one loader object per catalog model feature: the schemas of a database, the tables of
 * a schema, the columns of a table, the constraints of a base table and the members of a reference
 * constraint.
 */
package com.ibm.datatools.db2.luw.remotecatalog.loading;

import com.ibm.datatools.db2.luw.remotecatalog.loadingframework.AbstractCatalogLoader;

import java.util.HashMap;

import org.eclipse.datatools.modelbase.sql.constraints.impl.SQLConstraintsPackageImpl;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLSchemaPackageImpl;
import org.eclipse.datatools.modelbase.sql.tables.impl.SQLTablesPackageImpl;

public class EnterpriseCatalogLoader extends AbstractCatalogLoader 
{


	/**
	 * Fills the caller's map in place, keyed by the EMF feature object from each package
	 * singleton. Putting a second loader under the same feature key would replace the first one.
	 */
	protected void initFeatureLoaders(HashMap featureLoaders) 
	{
		featureLoaders.put(
			SQLSchemaPackageImpl.eINSTANCE.getDatabase_Schemas(), 
			new EcatSchemasLoader());
		featureLoaders.put(
			SQLSchemaPackageImpl.eINSTANCE.getSchema_Tables(), 
			new EcatTablesLoader());
		featureLoaders.put(
			SQLTablesPackageImpl.eINSTANCE.getTable_Columns(),
			new EcatColumnsLoader());
		featureLoaders.put(
			SQLTablesPackageImpl.eINSTANCE.getBaseTable_Constraints(),
			new EcatConstraintsLoader());
		featureLoaders.put(
			SQLConstraintsPackageImpl.eINSTANCE.getReferenceConstraint_Members(),
			new EcatConstraintMembersLoader());
	}
	
}
