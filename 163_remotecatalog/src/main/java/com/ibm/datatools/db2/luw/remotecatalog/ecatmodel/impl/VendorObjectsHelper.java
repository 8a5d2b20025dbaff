package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteColumn;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogPlugin;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.impl.DB2ModelFactoryImpl;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.impl.LUWFactoryImpl;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesFactoryImpl;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.impl.OracleModelFactoryImpl;

import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.impl.SQLConstraintsFactoryImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLSchemaFactoryImpl;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.impl.SQLTablesFactoryImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Static factories that build vendor-specific model objects from ECat remote objects, copying the
 * general properties.
 */
public class VendorObjectsHelper {

	/**
	 * Factory method that creates vendor specific schemas based on the Database type passed in. This method also copies the general properties
	 * (name, label, description) of the ECatRemoteSchema into the new schema.
	 * 
	 * @param schema
	 * @param vendorDatabase
	 * @return
	 */
	public static Schema createVendorSchema(ECatRemoteSchema schema, Database vendorDatabase) throws SQLException {
		Schema vendorSchema = null;
		// DB2 databases get a DB2 schema. Every other Database gets a generic SQL schema.
		if (vendorDatabase instanceof DB2Database) {
			vendorSchema = DB2ModelFactoryImpl.eINSTANCE.createDB2Schema();
		} else if (vendorDatabase instanceof Database) {
			vendorSchema = SQLSchemaFactoryImpl.eINSTANCE.createSchema();
		}
		// Throws a NullPointerException when vendorDatabase is null, because no branch assigns a
		// schema in that case.
		vendorSchema.setName(schema.getName());
		vendorSchema.setDescription(schema.getDescription());
		vendorSchema.setLabel(schema.getLabel());

		return vendorSchema;
	}

	/**
	 * Factory method that creates vendor specific tables based on the schema passed in. This method also copies th egeneral properties (name, label,
	 * description) of the ECatRemoteTable into the new table.
	 * 
	 * @param table
	 * @param vendorSchema
	 * @return
	 */
	public static BaseTable createVendorTable(ECatRemoteTable table, Schema vendorSchema) {
		BaseTable vendorTable = null;
		// The vendor schema must already belong to a database, because the table type is chosen
		// from that database.
		Database vendorDB = vendorSchema.getDatabase();
		if (vendorDB != null) {
			// ZSeries and LUW are tested before the general DB2 check, so the more specific table
			// type wins when a database matches both.
			if (vendorDB instanceof ZSeriesDatabase) {
				vendorTable = ZSeriesFactoryImpl.eINSTANCE.createZSeriesTable();
			} else if (vendorDB instanceof LUWDatabase) {
				vendorTable = LUWFactoryImpl.eINSTANCE.createLUWTable();
			} else if (vendorDB instanceof DB2Database) {
				vendorTable = DB2ModelFactoryImpl.eINSTANCE.createDB2Table();
			} else if (vendorDB instanceof OracleDatabase) {
				vendorTable = OracleModelFactoryImpl.eINSTANCE.createOracleTable();
			} else {
				// Any unrecognised vendor falls back to a generic persistent table.
				vendorTable = SQLTablesFactoryImpl.eINSTANCE.createPersistentTable();
			}
			vendorTable.setName(table.getName());
			vendorTable.setDescription(table.getDescription());
			vendorTable.setLabel(table.getLabel());
		} else {
			// With no database, the error is logged and null is returned, so callers must handle a
			// null table.
			EnterpriseCatalogPlugin.getDefault().log("Vendor schema is null!", IStatus.ERROR, null);
		}
		return vendorTable;

	}

	/**
	 * Factory method that creates vendor specific columns based on the table passed in. This method also copies the general properties (name,
	 * description, label) and type information from the ECatRemoteColumn into the new column.
	 * 
	 * @param column
	 * @param vendorTable
	 * @return
	 */
	public static Column createVendorColumn(ECatRemoteColumn column, Table vendorTable) throws SQLException {

		Column vendorColumn = null;
		// Needs the vendor table to have a schema with a database. Unlike createVendorTable, a
		// missing schema is not handled here.
		Database vendorDB = vendorTable.getSchema().getDatabase();
		// LUW is tested before the general DB2 check so that an LUW database receives an LUW
		// column.
		if (vendorDB instanceof LUWDatabase) {
			vendorColumn = LUWFactoryImpl.eINSTANCE.createLUWColumn();
		} else if (vendorDB instanceof DB2Database) {
			vendorColumn = DB2ModelFactoryImpl.eINSTANCE.createDB2Column();
		} else {
			vendorColumn = SQLTablesFactoryImpl.eINSTANCE.createColumn();
		}
		vendorColumn.setName(column.getName());
		vendorColumn.setDescription(column.getDescription());
		vendorColumn.setLabel(column.getLabel());
		vendorColumn.setNullable(column.isNullable());
		vendorColumn.setDefaultValue(column.getDefaultValue());

		// The type is copied, not shared. An EMF contained object can have only one container, so
		// assigning the original would detach it from the ECat column.
		PredefinedDataType typeClone = cloneContainedType(column.getContainedType());
		vendorColumn.setContainedType(typeClone);

		return vendorColumn;

	}

	/**
	 * Creates a clone of the incoming PredefinedDataType that contains the same information
	 * 
	 * @param originalDataType
	 * @return
	 */
	private static PredefinedDataType cloneContainedType(SQLDataType originalDataType) {
		PredefinedDataType result = null;
		if (originalDataType != null) {
			// EcoreUtil.copy makes a deep copy. The cast assumes the column's type is always a
			// PredefinedDataType.
			result = (PredefinedDataType) EcoreUtil.copy(originalDataType);
		}
		return result;
	}

	/**
	 * Factory method that creates new vendor specific constraints from the existing ECat constraint that is passed in. This method also copies the base
	 * constraint properties (name, description, label, enforced) from the ECat constraint into the new vendor specific constraint.
	 * 
	 * NOTE that this method does NOT copy the constraint members.
	 * 
	 * @param constraint
	 * @param vendorTable
	 * @return
	 */
	public static Constraint createVendorConstraint(Constraint constraint, Table vendorTable) {
		Constraint vendorConstraint = null;
		// PrimaryKey is tested before UniqueConstraint because a primary key is also a unique
		// constraint and would otherwise become a plain unique constraint.
		if (constraint instanceof PrimaryKey) {
			vendorConstraint = SQLConstraintsFactoryImpl.eINSTANCE.createPrimaryKey();
		} else if (constraint instanceof ForeignKey) {
			vendorConstraint = SQLConstraintsFactoryImpl.eINSTANCE.createForeignKey();
		} else if (constraint instanceof UniqueConstraint) {
			vendorConstraint = SQLConstraintsFactoryImpl.eINSTANCE.createUniqueConstraint();
		} else {
			// Unsupported constraint types are logged and yield null. A null constraint argument
			// throws a NullPointerException here.
			EnterpriseCatalogPlugin.getDefault().log("Could not create vendor constraint. Unknown constraint type: " + constraint.getClass().getName(),
					IStatus.ERROR, null);
			return null;
		}

		vendorConstraint.setName(constraint.getName());
		vendorConstraint.setDescription(constraint.getDescription());
		vendorConstraint.setLabel(constraint.getLabel());
		vendorConstraint.setEnforced(constraint.isEnforced());
		// The vendorTable argument is not used. The new constraint is not attached to any table,
		// and the caller must add it.
		return vendorConstraint;
	}
}
