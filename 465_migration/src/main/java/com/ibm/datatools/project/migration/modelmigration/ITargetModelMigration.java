/*
 * Declares what a target-specific migration offers. Its convert methods each turn one old
 * rdbschema or rlogic object into its SQL model counterpart, and its create methods return new
 * model objects of the target's own kinds. Converters for contained objects take the container
 * that has already been converted, such as the new Database for a schema or the new Schema for a
 * table, so containers are converted before their contents.
 */
package com.ibm.datatools.project.migration.modelmigration;

import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rdbschema.RDBTrigger;
import com.ibm.etools.rdbschema.RDBUserDefinedType;
import com.ibm.etools.rdbschema.SQLConstraint;
import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLParameter;
import com.ibm.etools.rlogic.RLRoutine;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public interface ITargetModelMigration {
	public Database convert(RDBDatabase oldDatabase);
	public Schema convert(RDBSchema oldSchema, Database newDatabase);
	/**
	 * Turns an old connection into a connectivity ConnectionInfo rather than into a model object.
	 */
	public ConnectionInfo convert(RLDBConnection oldConnection);
	public Table convert(RDBAbstractTable oldTable, Schema newSchema);
	public Column convert(RDBColumn oldColumn, Table newTable);
	/**
	 * Constraints and triggers are converted without a container argument, unlike tables, columns
	 * and user-defined types.
	 */
	public Constraint convert(SQLConstraint oldConstraint);
	public Trigger convert( RDBTrigger oldTrigger);	
	public Routine convert(RLRoutine oldRoutine);
	public Parameter convert(RLParameter oldParameter);
	public UserDefinedType convert(RDBUserDefinedType oldType, Schema newSchema);
		
	/**
	 * The create methods take no input; each implementation chooses the concrete kind of every new
	 * object.
	 */
	public Database createDatabase();
	public Schema createSchema();
	public PersistentTable createPeristentTable();
	public TemporaryTable createTemporaryTable();
	public ViewTable createViewTable();
	public Column createColumn();	
	public IdentitySpecifier createIdentitySpecifier();
	public Function createFunction();
	public UserDefinedFunction createUserDefinedFunction();	
	public Method createMethod();	
	public Procedure createProcedure();	
	public Parameter createParameter();	
	public Trigger createTrigger();	
	public UserDefinedType createUserDefinedType();
}
