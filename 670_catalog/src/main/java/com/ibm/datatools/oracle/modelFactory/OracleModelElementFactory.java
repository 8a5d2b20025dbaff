package com.ibm.datatools.oracle.modelFactory;

import com.ibm.db.models.oracle.OracleModelFactory;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Creates the Oracle model's classes for the generic database, table, index and array type, so new elements
 * of an Oracle model get the Oracle types; any other metaclass is created by its own package.
 */
public class OracleModelElementFactory implements DataModelElementFactory {

	public EObject create(EClass metaclass) {
		if (metaclass == SQLSchemaPackage.eINSTANCE.getDatabase()) {
			return OracleModelFactory.eINSTANCE.createOracleDatabase();
		} else if (metaclass == SQLTablesPackage.eINSTANCE.getPersistentTable()) {
			return OracleModelFactory.eINSTANCE.createOracleTable();
		} else if (metaclass == SQLConstraintsPackage.eINSTANCE.getIndex()) {
			return OracleModelFactory.eINSTANCE.createOracleIndex();
		} else if (metaclass == SQLDataTypesPackage.eINSTANCE.getArrayDataType()) {
			return OracleModelFactory.eINSTANCE.createOracleArrayDataType();
		}
		return metaclass.getEPackage().getEFactoryInstance().create(metaclass);
	}
}
