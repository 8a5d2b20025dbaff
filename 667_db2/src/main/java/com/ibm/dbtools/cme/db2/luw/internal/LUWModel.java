/*
 * Gives each kind of DB2 LUW object a constant holding its EMF class, drawn from the SQL schema,
 * tables, constraints and routines packages, the LUW package and the DB2 model package, and lists
 * all twenty in types.
 */
package com.ibm.dbtools.cme.db2.luw.internal;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * The kinds of objects of a DB2 LUW model, as the types of their keys give them, and their
 * order: an object of a kind is made before those of the kinds after it.
 */
public interface LUWModel {

	/**
	 * The constants are declared in the same order as types lists them, Database first.
	 */
	EClass DATABASE__ECLASS = SQLSchemaPackage.eINSTANCE.getDatabase();
	EClass SCHEMA__ECLASS = SQLSchemaPackage.eINSTANCE.getSchema();
	EClass PARTITION_GROUP__ECLASS = LUWPackage.eINSTANCE.getLUWPartitionGroup();
	EClass TABLE_SPACE__ECLASS = LUWPackage.eINSTANCE.getLUWTableSpace();
	EClass DATABASE_PARTITION__ECLASS = LUWPackage.eINSTANCE.getLUWDatabasePartition();
	EClass PARTITION_KEY__ECLASS = LUWPackage.eINSTANCE.getLUWPartitionKey();
	EClass BUFFER_POOL__ECLASS = LUWPackage.eINSTANCE.getLUWBufferPool();
	/**
	 * The SQL model's Table class, not an LUW one; in types it comes after BUFFER_POOL__ECLASS and
	 * before DATABASE_CONTAINER__ECLASS.
	 */
	EClass TABLE__ECLASS = SQLTablesPackage.eINSTANCE.getTable();
	EClass DATABASE_CONTAINER__ECLASS = LUWPackage.eINSTANCE.getLUWDatabaseContainer();
	EClass VIEW__ECLASS = SQLTablesPackage.eINSTANCE.getViewTable();
	/**
	 * Columns come after tables and views in types, triggers and indexes after columns.
	 */
	EClass COLUMN__ECLASS = SQLTablesPackage.eINSTANCE.getColumn();
	EClass TRIGGER__ECLASS = SQLTablesPackage.eINSTANCE.getTrigger();
	EClass INDEX__ECLASS = SQLConstraintsPackage.eINSTANCE.getIndex();
	/**
	 * Procedures, functions, parameters and methods all come from the SQL routines package.
	 */
	EClass PROCEDURE__ECLASS = SQLRoutinesPackage.eINSTANCE.getProcedure();
	EClass UDF__ECLASS = SQLRoutinesPackage.eINSTANCE.getFunction();
	EClass PARAMETER__ECLASS = SQLRoutinesPackage.eINSTANCE.getParameter();
	EClass METHOD__ECLASS = SQLRoutinesPackage.eINSTANCE.getMethod();
	EClass SEQUENCE__ECLASS = SQLSchemaPackage.eINSTANCE.getSequence();
	/**
	 * The LUW materialized query table, listed after SEQUENCE__ECLASS and well after
	 * TABLE__ECLASS.
	 */
	EClass MQT__ECLASS = LUWPackage.eINSTANCE.getLUWMaterializedQueryTable();
	/**
	 * The only kind from the DB2 model package, and the last one in types.
	 */
	EClass ALIAS__ECLASS = DB2ModelPackage.eINSTANCE.getDB2Alias();

	/** The kinds in the order objects are made. */
	EClass[] types = { DATABASE__ECLASS, SCHEMA__ECLASS, PARTITION_GROUP__ECLASS, TABLE_SPACE__ECLASS,
			DATABASE_PARTITION__ECLASS, PARTITION_KEY__ECLASS, BUFFER_POOL__ECLASS, TABLE__ECLASS,
			DATABASE_CONTAINER__ECLASS, VIEW__ECLASS, COLUMN__ECLASS, TRIGGER__ECLASS, INDEX__ECLASS,
			PROCEDURE__ECLASS, UDF__ECLASS, PARAMETER__ECLASS, METHOD__ECLASS, SEQUENCE__ECLASS, MQT__ECLASS,
			ALIAS__ECLASS };
}
