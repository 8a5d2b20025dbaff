/*
 * Translates database model objects, their EMF metaclasses and navigator folder nodes into the
 * integer codes declared in DataBaseObjectType. Each of the three static methods is an independent
 * if-else chain in which the first matching test wins. Each returns a negative value when nothing
 * matches: -2 from getSourceType and -1 from the other two.
 */
package com.ibm.datatools.uom.internal.util;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.Groups;
import com.ibm.datatools.uom.internal.content.flatfolders.Indexes;
import com.ibm.datatools.uom.internal.content.flatfolders.Roles;
import com.ibm.datatools.uom.internal.content.flatfolders.Schemas;
import com.ibm.datatools.uom.internal.content.flatfolders.Sequences;
import com.ibm.datatools.uom.internal.content.flatfolders.StoredProcedures;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;
import com.ibm.datatools.uom.internal.content.flatfolders.Triggers;
import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedFunctions;
import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedTypes;
import com.ibm.datatools.uom.internal.content.flatfolders.Users;
import com.ibm.datatools.uom.internal.content.flatfolders.Views;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2View;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EClass;

public class DSEServices {

	
	/**
	 * Tests the runtime type of the object in a fixed order, so an object that satisfies several
	 * instanceof tests gets the code of the earliest one; DB2-specific types are tested for
	 * aliases, tables, views and schemas, while the rest use the generic model interfaces.
	 */
	public static int getSourceType(SQLObject source){
		
		// -2 is returned for null, since instanceof is false for null, and for any type not
		// listed, such as a plain Schema that is not a DB2Schema.
		int sourceType = -2;
		
		// DB2Alias is tested before DB2Table, so if an alias object also implements the table
		// interface it is still reported as ALIAS (8).
		if(source instanceof DB2Alias){
			sourceType =  DataBaseObjectType.ALIAS; //8
		} else if(source instanceof DB2Table){
			sourceType = DataBaseObjectType.TABLE; //4
		} else if(source instanceof DB2View){
			sourceType = DataBaseObjectType.VIEW; //16
		}else if(source instanceof Sequence){
			sourceType = DataBaseObjectType.SEQUENCE; //13
		}else if (source instanceof Index){
			sourceType = DataBaseObjectType.INDEX; //9
		}else if (source instanceof Trigger){
			sourceType = DataBaseObjectType.TRIGGER; //14
		}else if(source instanceof StructuredUserDefinedType){
			// Structured and distinct user-defined types get separate codes, 15 and 21, though
			// getObjectTypeFromFlatFolder maps the user-defined types folder only to 15.
			sourceType = DataBaseObjectType.SUDTYPE; //15
		}else if(source instanceof DistinctUserDefinedType){
			sourceType = DataBaseObjectType.DUDTYPE; //21
		}else if(source instanceof UserDefinedFunction){
			sourceType = DataBaseObjectType.FUNCTION; //11
		} else if(source instanceof Procedure){
			sourceType = DataBaseObjectType.PROCEDURE; //12
		} else if (source instanceof DB2Schema) {
			sourceType = DataBaseObjectType.SCHEMA; // 19
		} else if (source instanceof Role){
			sourceType = DataBaseObjectType.ROLE; // 22
		} else if (source instanceof User){
			sourceType = DataBaseObjectType.USER; //23
		} else if (source instanceof Group){
			sourceType = DataBaseObjectType.GROUP; //24
		} else if (source instanceof Database){
			// Database is checked after all the schema-level types and maps to DATABASE, 0.
			sourceType = DataBaseObjectType.DATABASE; //0
		} else if (source instanceof ForeignKey){
			sourceType = DataBaseObjectType.FOREIGNKEY; // 6
		} else if (source instanceof PrimaryKey){
			sourceType = DataBaseObjectType.PRIMARYKEY; // 5
		} else if (source instanceof UniqueConstraint){
			sourceType = DataBaseObjectType.UNIQUECONSTRAINT; // 20
		} else if (source instanceof CheckConstraint){
			sourceType = DataBaseObjectType.CHECKCONSTRAINT; // 25
		} else if (source instanceof Column){
			sourceType = DataBaseObjectType.COLUMN; //18
		}
		return sourceType;
	}
	
	/**
	 * Compares by reference against the metaclass singletons of the SQL model packages, so only
	 * those exact EClasses match; a subclass metaclass, or null, returns -1. PersistentTable, not
	 * BaseTable, is the metaclass that maps to TABLE.
	 */
	public static int fromMetaClassToDataBaseType(EClass metaClass){
		// -1 marks a metaclass with no mapping.
		int sourceType = -1;
		
		if(metaClass == SQLSchemaPackage.eINSTANCE.getSchema()){
			sourceType = DataBaseObjectType.SCHEMA;//19
		}else if(metaClass == SQLTablesPackage.eINSTANCE.getPersistentTable()){
			sourceType = DataBaseObjectType.TABLE;//4
		}else if(metaClass == SQLTablesPackage.eINSTANCE.getColumn()){
			sourceType = DataBaseObjectType.COLUMN;//18		
		}else if(metaClass == SQLTablesPackage.eINSTANCE.getViewTable()){
			sourceType = DataBaseObjectType.VIEW;//16
		}else if(metaClass == SQLTablesPackage.eINSTANCE.getTrigger()){
			sourceType = DataBaseObjectType.TRIGGER;//14
		}else if(metaClass == SQLConstraintsPackage.eINSTANCE.getIndex()){
			sourceType = DataBaseObjectType.INDEX;//9
		}else if(metaClass == SQLSchemaPackage.eINSTANCE.getSequence()){
			sourceType = DataBaseObjectType.SEQUENCE;//13
		}else if(metaClass == SQLDataTypesPackage.eINSTANCE.getStructuredUserDefinedType()){
			sourceType = DataBaseObjectType.SUDTYPE;//15
		}else if(metaClass == SQLDataTypesPackage.eINSTANCE.getDistinctUserDefinedType()){
			sourceType = DataBaseObjectType.DUDTYPE;//21
		}else if(metaClass == SQLConstraintsPackage.eINSTANCE.getCheckConstraint()){
			sourceType = DataBaseObjectType.CHECKCONSTRAINT;//25
		}else if(metaClass == SQLConstraintsPackage.eINSTANCE.getPrimaryKey()){
			sourceType = DataBaseObjectType.PRIMARYKEY;//5
		}else if(metaClass == SQLConstraintsPackage.eINSTANCE.getForeignKey()){
			sourceType = DataBaseObjectType.FOREIGNKEY;//6			
		}else if(metaClass == SQLConstraintsPackage.eINSTANCE.getUniqueConstraint()){
			sourceType = DataBaseObjectType.UNIQUECONSTRAINT;//20
		}else if(metaClass == SQLAccessControlPackage.eINSTANCE.getRole()){
			sourceType = DataBaseObjectType.ROLE;//22
		}else if(metaClass == SQLAccessControlPackage.eINSTANCE.getUser()){
			sourceType = DataBaseObjectType.USER;//23
		}else if(metaClass == SQLAccessControlPackage.eINSTANCE.getGroup()){
			sourceType = DataBaseObjectType.GROUP;//24
		}else if(metaClass == SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction()){
			sourceType = DataBaseObjectType.FUNCTION;//11
		}else if(metaClass == SQLRoutinesPackage.eINSTANCE.getProcedure()){
			sourceType = DataBaseObjectType.PROCEDURE;//12
		}
		
		return sourceType;
	}
	
	/**
	 * Maps a navigator folder node to the code of the objects it holds, using the folder's class
	 * except for aliases, which are matched by name.
	 */
	public static int getObjectTypeFromFlatFolder(FlatFolder folder){
		
		int returnType = -1;
		
		// The name test runs first and ignores case, so a folder named "aliases" of any class
		// yields ALIAS; folder must be non-null because getName is called before any instanceof
		// test.
		if ("Aliases".equalsIgnoreCase(folder.getName())) {
			returnType = DataBaseObjectType.ALIAS;
		} else if (folder instanceof Tables) {
			returnType = DataBaseObjectType.TABLE;
		} else if (folder instanceof Sequences) {
			returnType = DataBaseObjectType.SEQUENCE;
		} else if (folder instanceof Views) {
			returnType = DataBaseObjectType.VIEW;
		} else if (folder instanceof Schemas) {
			returnType = DataBaseObjectType.SCHEMA;
		} else if (folder instanceof Indexes) {
			returnType = DataBaseObjectType.INDEX;
		} else if (folder instanceof UserDefinedFunctions) {
			returnType = DataBaseObjectType.FUNCTION;
		} else if (folder instanceof Triggers) {
			returnType = DataBaseObjectType.TRIGGER;
		} else if (folder instanceof Roles) {
			returnType = DataBaseObjectType.ROLE;
		} else if (folder instanceof Users) {
			returnType = DataBaseObjectType.USER;
		} else if (folder instanceof Groups) {
			returnType = DataBaseObjectType.GROUP;
		} else if (folder instanceof StoredProcedures) {
			returnType = DataBaseObjectType.PROCEDURE;
		} else if (folder instanceof UserDefinedTypes) {
			returnType = DataBaseObjectType.SUDTYPE;
		}
		
		return returnType;
	}
	
}
