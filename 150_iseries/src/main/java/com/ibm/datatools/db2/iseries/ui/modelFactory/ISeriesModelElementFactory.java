/*
 * Maps each requested model metaclass to the concrete class to create: iSeries model classes for
 * tables, views, columns, aliases, materialized query tables and character sets, and DB2 model
 * classes for databases, schemas, indexes, triggers, identity specifiers, procedures, functions
 * and sources. Any other metaclass is created by its own package's factory.
 */
package com.ibm.datatools.db2.iseries.ui.modelFactory;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.iSeries.ISeriesFactory;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * New elements of a DB2 for i model: tables, views, columns, aliases, materialized query tables and
 * character sets of the iSeries model, the rest of the DB2 model (as a DB2 for i model is migrated).
 */
public class ISeriesModelElementFactory implements DataModelElementFactory {

	/**
	 * Metaclasses are matched by identity against the package singletons, so only these exact
	 * EClasses are mapped. For example, a request for PersistentTable gives an ISeriesTable, while
	 * a subclass metaclass not listed here goes to the generic fallback.
	 */
	public EObject create(EClass metaclass) {
		if (metaclass == SQLSchemaPackage.eINSTANCE.getDatabase()) {
			// Databases and schemas remain plain DB2 objects, even though their tables and views
			// are iSeries ones.
			return DB2ModelFactory.eINSTANCE.createDB2Database();
		}
		if (metaclass == SQLSchemaPackage.eINSTANCE.getSchema()) {
			return DB2ModelFactory.eINSTANCE.createDB2Schema();
		}
		// From here down to the character set, generic and DB2 metaclasses are answered with their
		// iSeries model classes.
		if (metaclass == SQLTablesPackage.eINSTANCE.getPersistentTable()) {
			return ISeriesFactory.eINSTANCE.createISeriesTable();
		}
		if (metaclass == SQLTablesPackage.eINSTANCE.getViewTable()) {
			return ISeriesFactory.eINSTANCE.createISeriesView();
		}
		if (metaclass == SQLTablesPackage.eINSTANCE.getColumn()) {
			return ISeriesFactory.eINSTANCE.createISeriesColumn();
		}
		if (metaclass == DB2ModelPackage.eINSTANCE.getDB2Alias()) {
			return ISeriesFactory.eINSTANCE.createISeriesAlias();
		}
		if (metaclass == DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable()) {
			return ISeriesFactory.eINSTANCE.createISeriesMaterializedQueryTable();
		}
		if (metaclass == SQLDataTypesPackage.eINSTANCE.getCharacterSet()) {
			return ISeriesFactory.eINSTANCE.createISeriesCharacterSet();
		}
		// From here on, the remaining metaclasses are answered with DB2 model classes, since the
		// iSeries model supplies none of these.
		if (metaclass == SQLConstraintsPackage.eINSTANCE.getIndex()) {
			return DB2ModelFactory.eINSTANCE.createDB2Index();
		}
		if (metaclass == SQLTablesPackage.eINSTANCE.getTrigger()) {
			return DB2ModelFactory.eINSTANCE.createDB2Trigger();
		}
		if (metaclass == SQLSchemaPackage.eINSTANCE.getIdentitySpecifier()) {
			return DB2ModelFactory.eINSTANCE.createDB2IdentitySpecifier();
		}
		if (metaclass == SQLRoutinesPackage.eINSTANCE.getProcedure()) {
			return DB2ModelFactory.eINSTANCE.createDB2Procedure();
		}
		if (metaclass == SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction()) {
			return DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		}
		if (metaclass == SQLRoutinesPackage.eINSTANCE.getSource()) {
			// Routine sources are DB2 sources, like the procedures and functions above.
			return DB2ModelFactory.eINSTANCE.createDB2Source();
		}
		// any other metaclass by its own package's factory
		return metaclass.getEPackage().getEFactoryInstance().create(metaclass);
	}
}
