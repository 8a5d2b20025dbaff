/*
 * Finds objects in a target database model, builds dotted display names, and translates between
 * model object classes, EMF metaclasses, flat folder classes and integer type codes used during
 * compare and migrate. getObject identifies a source object with the shared static PKey provider,
 * moves its key under the given schema through the recursive replaceSchema, and looks that key up
 * in the target database. getSourceType, fromMetaClassToDataBaseType and
 * getObjectTypeFromFlatFolder share one set of codes, for example 4 for a DB2 table, the
 * persistent table metaclass and the Tables folder. fromDataBaseTypeToMetaClass maps codes back to
 * metaclasses, and -1 or null marks an unmapped kind.
 */
package com.ibm.datatools.uom.migration;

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
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2View;
import com.ibm.dbtools.cme.plugin.CMEDemoPlugin;
import com.ibm.dbtools.sql.internal.pkey.SQLSchemaPKey;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

public class Services {

	com.ibm.datatools.ddl.service.util.Services duplicate_service_class = null;
	
	// A convenience method for getting an equivalent in the target model to the given source object.
	public SQLObject getObject(Database targetDB, Schema schema, Object object) {
		// The object must be an EObject, or this cast throws; a null key means the provider cannot
		// identify it, and nothing is looked up.
		PKey objKey = pkp.identify((EObject) object);
		if (objKey == null) {
			return null;
		}
		// Rewriting the key before the lookup lets an object from schema S be matched with its
		// copy under another schema in the target.
		PKey newObjKey = replaceSchema(objKey, schema);
		
		return (SQLObject) newObjKey.find(targetDB);
	}
	
	/**
	 * Walks up the key's parent chain to the schema key, swaps it for a key of the given schema,
	 * then reparents each level on the way back down. For a column key S.T.C and schema X, the
	 * table key S.T recurses, its schema parent becomes X, giving X.T, and the column is
	 * reparented to X.T.C.
	 */
	private PKey replaceSchema(PKey key, Schema schema) {
		// A null schema, or a key already in that schema, needs no rewrite, so the same key object
		// is returned.
		if (schema == null || schema.getName().equals(key.getSchemaName())) {
			return key;
		}
		PKey parentKey = key.getParentPKey();
		if (parentKey == null) {
			// Top-level key, nothing to reparent
			return key;
		}
		
		PKey o = null;
		if (parentKey instanceof SQLSchemaPKey) {
			o = SQLSchemaPKey.factory(schema);
		} else {
			o = replaceSchema(parentKey, schema);
		}
		// When the rebuilt parent equals the old one, the key is returned as is and no reparent is
		// done.
		if (o.equals(parentKey)) {
			// No change we are done
			return key;
		}
		return key.reparent(o);
	}
	
	public SQLObject convertToCatalogObject(SQLObject object, Database targetDB){
		// Only a catalog-backed target database is searched; a plain model database gives null.
		if(!(targetDB instanceof ICatalogObject))
			return null;
		// Fetches the provider from the plugin on each call instead of using the static pkp field.
		PKeyProvider provider = CMEDemoPlugin.getDefault().getPKeyProvider();
		PKey key = provider.identify(object);
		return key!= null ? (SQLObject)key.find(targetDB) : null;
	}
	

	public boolean isSupportedType(Object object) {
		return  object instanceof BaseTable ||
				object instanceof Sequence ||
				object instanceof ViewTable ||
				object instanceof UserDefinedType ||
				object instanceof Schema ||
				object instanceof Column ||
				object instanceof Procedure ||
				object instanceof UserDefinedFunction ||
				object instanceof Index ||
				object instanceof Trigger ||
				object instanceof AuthorizationIdentifier ||
				object instanceof Sequence ||
				object instanceof ForeignKey || 
				object instanceof UniqueConstraint ||
				object instanceof CheckConstraint;
	}
	
	/**
	 * The result is only as qualified as the object's links allow. A table T in schema S gives
	 * "S.T", a column C of that table gives "S.T.C", a schema gives its bare name, and an object
	 * of any other kind, or a column with no table, gives its bare name.
	 */
	public String getFullyQualifiedName(Object obj) {
		// Objects without a name produce an empty string rather than null.
		String objName = (obj instanceof ENamedElement ? ((ENamedElement)obj).getName() : "");
		
		if(obj instanceof Schema)
			return objName;
		
		// Every non-schema argument must be a SQLObject, or this cast throws.
		Schema schema = getSchemaFromObject((SQLObject)obj);
		Table table = getTableFromObject((EObject)obj);
		String schemaPrefix = schema != null ? schema.getName() + "." : "";
				
		if (obj instanceof BaseTable ||
			obj instanceof Sequence ||
			obj instanceof ViewTable ||
			obj instanceof UserDefinedType ||
			obj instanceof UserDefinedFunction || 
			obj instanceof Procedure) {
				return schemaPrefix + objName;
		} else if ((obj instanceof Column ||
				obj instanceof ForeignKey ||
				obj instanceof UniqueConstraint ||
				obj instanceof CheckConstraint || 
				obj instanceof Trigger || 
				obj instanceof Index) && schema != null && table != null) {
			// Both schema and table must be known here, so a detached column never yields a
			// half-qualified name such as ".C".
			return schemaPrefix + table.getName() + "." + objName;
		}
		else {
			return objName; 
		}
	}
	
	/**
	 * Objects owned by a table, such as columns and table constraints, take the schema of their
	 * table and give null when that table is unset. Null is also returned for null input and for
	 * any kind not listed.
	 */
	public Schema getSchemaFromObject(SQLObject obj) {
		if(obj instanceof Schema) {
			return (Schema)obj;
		}
		else if(obj instanceof Table) { 
			// Table covers both base tables and views, so ViewTable needs no branch of its own.
			return ((Table)obj).getSchema();
		}
		else if(obj instanceof Sequence) {
			return ((Sequence)obj).getSchema();
		}
		else if(obj instanceof Column) {
			return ((Column)obj).getTable() != null ? ((Column)obj).getTable().getSchema() : null; 
		}
		else if(obj instanceof UserDefinedType) {
			return ((UserDefinedType)obj).getSchema();
		}
		else if(obj instanceof Schema) { 
			return (Schema)obj;
		}
		else if(obj instanceof Index) {
			return ((Index)obj).getSchema();
		}
		else if(obj instanceof Routine) { 
			return ((Routine)obj).getSchema();
		} 
		else if(obj instanceof TableConstraint) {
 			return ((TableConstraint)obj).getBaseTable() != null ? ((TableConstraint)obj).getBaseTable().getSchema() : null;
		}
		else if(obj instanceof Trigger) {
			return ((Trigger)obj).getSchema();
		} 
		return null;
	}
	
	/**
	 * Returns -1 for kinds with no code, including tables and views that are not DB2 classes.
	 */
	public int getSourceType(SQLObject source) {
		if(source instanceof DB2Table) {
			return 4;
		} 
		else if(source instanceof DB2View) {
			return 16;
		}
		else if(source instanceof Sequence) { 
			return 13;
		}
		else if(source instanceof Index) {
			return 9;
		}
		else if(source instanceof Trigger) { 
			return 14;
		}
		
		else if(source instanceof StructuredUserDefinedType) { 
			return 15;
		}
		else if(source instanceof DistinctUserDefinedType) { 
			return 21;
		}
		else if(source instanceof UserDefinedFunction) { 
			return 11;
		}
		else if(source instanceof Procedure) {
			return 12;
		}
		else if(source instanceof DB2Schema) { 
			return 19;
		}
		else if(source instanceof Role) { 
			return 22;
		}
		else if(source instanceof User) {
			return 23;
		} 
		else if(source instanceof Group){
			return 24;
		}else if(source instanceof Database){ 
			return 0;
		}else if(source instanceof ForeignKey){
			return 6;
		}else if(source instanceof PrimaryKey){
			// The primary key test comes before the unique constraint test, because a primary key
			// is also a unique constraint in this model and would otherwise get 20.
			return 5;
		}else if(source instanceof UniqueConstraint){
			return 20;
		}else if (source instanceof CheckConstraint){
			return 25;
		}else if (source instanceof Column){
			return 18;
		}
		return -1;
	}
	
	/**
	 * Returns the owning table for table constraints, indexes, triggers and columns, and null for
	 * every other object or when that link is unset.
	 */
	public Table getTableFromObject(EObject obj) {
		Table returnValue = null;
		if(obj instanceof TableConstraint) {
			returnValue = ((TableConstraint)obj).getBaseTable();
		}
		else if(obj instanceof Index) {
			returnValue = ((Index)obj).getTable();
		}
		else if(obj instanceof Trigger) {
			returnValue = ((Trigger)obj).getSubjectTable();
		}
		else if(obj instanceof Column) {
			returnValue = ((Column)obj).getTable();
		}
		return returnValue;
	}
	
	public Collection<FlatFolder> filterFlatFoldersForCompareAndMigrate(Object[] children) {
		// A new list is returned on each call, so callers may add to it freely.
		return new ArrayList<>();
  }
	
	/**
	 * One set shared by all instances of this class; it starts empty.
	 */
	static HashSet<String> flatFolderClassNamesUsedForCompareAndMigrate = new HashSet<String>();
	
	/**
	 * Evaluated once when the class is initialized, so the plugin must be loaded before this class
	 * is first used.
	 */
	static final PKeyProvider pkp = CMEDemoPlugin.getDefault().getPKeyProvider();	
	
	
	
	/**
	 * Compares by identity, so only the exact metaclasses listed match; a subclass metaclass such
	 * as a vendor table class returns -1.
	 */
	public int fromMetaClassToDataBaseType(EClass metaClass){
		if (metaClass == SQLSchemaPackage.eINSTANCE.getSchema())
	      return 19;
	    else if (metaClass == SQLTablesPackage.eINSTANCE.getPersistentTable())
	      return 4;
	    else if (metaClass == SQLTablesPackage.eINSTANCE.getColumn())
	      return 18;
	    else if (metaClass == SQLTablesPackage.eINSTANCE.getViewTable())
	      return 16;
	    else if (metaClass == SQLTablesPackage.eINSTANCE.getTrigger())
	      return 14;
	    else if (metaClass == SQLConstraintsPackage.eINSTANCE.getIndex())
	      return 9;
	    else if (metaClass == SQLSchemaPackage.eINSTANCE.getSequence())
	      return 13;
	    else if (metaClass == SQLDataTypesPackage.eINSTANCE.getStructuredUserDefinedType())
	      return 15;
	    else if (metaClass == SQLDataTypesPackage.eINSTANCE.getDistinctUserDefinedType())
	      return 21;
	    else if (metaClass == SQLConstraintsPackage.eINSTANCE.getCheckConstraint())
	      return 25;
	    else if (metaClass == SQLConstraintsPackage.eINSTANCE.getPrimaryKey())
	      return 5;
	    else if (metaClass == SQLConstraintsPackage.eINSTANCE.getForeignKey())
	      return 6;
	    else if (metaClass == SQLConstraintsPackage.eINSTANCE.getUniqueConstraint())
	      return 20;
	    else if (metaClass == SQLAccessControlPackage.eINSTANCE.getRole())
	      return 22;
	    else if (metaClass == SQLAccessControlPackage.eINSTANCE.getUser())
	      return 23;
	    else if (metaClass == SQLAccessControlPackage.eINSTANCE.getGroup())
	      return 24;
	    else if (metaClass == SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction())
	      return 11;
	    else if (metaClass == SQLRoutinesPackage.eINSTANCE.getProcedure())
	      return 12;
	    return -1;
	  }
	
	  /**
	   * Reverses fromMetaClassToDataBaseType: for example 4 gives the persistent table metaclass,
	   * which maps back to 4. Codes with no case return null.
	   */
	  public EClass fromDataBaseTypeToMetaClass(int p_dataObjType)
	  {
	    switch (p_dataObjType) {
	      case 4:
	        return SQLTablesPackage.eINSTANCE.getPersistentTable();
	      case 5:
	        return SQLConstraintsPackage.eINSTANCE.getPrimaryKey();
	      case 6:
	        return SQLConstraintsPackage.eINSTANCE.getForeignKey();
	      case 18:
	        return SQLTablesPackage.eINSTANCE.getColumn();
	      case 16:
	        return SQLTablesPackage.eINSTANCE.getViewTable();
	      case 9:
	        return SQLConstraintsPackage.eINSTANCE.getIndex();
	      case 20:
	        return SQLConstraintsPackage.eINSTANCE.getUniqueConstraint();
	      case 11:
	        return SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction();
	      case 12:
	        return SQLRoutinesPackage.eINSTANCE.getProcedure(); 
	      case 14:
	        return SQLTablesPackage.eINSTANCE.getTrigger();
	      case 13:
	        return SQLSchemaPackage.eINSTANCE.getSequence();
	      case 15:
	    	  return SQLDataTypesPackage.eINSTANCE.getStructuredUserDefinedType();
	      case 21:
	    	 return  SQLDataTypesPackage.eINSTANCE.getDistinctUserDefinedType();
	      case 19: 
	        return SQLSchemaPackage.eINSTANCE.getSchema();
	      case 22:
	        return SQLAccessControlPackage.eINSTANCE.getRole();
	      case 23:
	        return SQLAccessControlPackage.eINSTANCE.getUser();
	      case 24:
	        return SQLAccessControlPackage.eINSTANCE.getGroup();
	      case 25:
	          return SQLConstraintsPackage.eINSTANCE.getCheckConstraint();
	    }
	    
	       return null;
	  }
	  
	  /**
	   * Both type folders map to 15, the code of structured user-defined types. Folders not listed
	   * give -1.
	   */
	  public int getObjectTypeFromFlatFolder(FlatFolder folder) {
		  if (folder instanceof Tables) 
			  return 4;
		  else if (folder instanceof Sequences) 
			  return 13;
		  else if (folder instanceof Views)
			  return 16;
		  else if (folder instanceof Schemas) 
			  return 19;
		  else if (folder instanceof Indexes) 
			  return 9;
		  else if(folder instanceof UserDefinedFunctions)
			  return 11;
		  else if(folder instanceof Triggers)
			  return 14;
		  else if (folder instanceof Roles)
			  return 22;
		  else if (folder instanceof Users)
			  return 23;
		  else if (folder instanceof Groups)
			  return 24;
		  else if( folder instanceof StoredProcedures)
			  return 12;
		  else if(folder instanceof UserDefinedTypes)
			  return 15;
		  return -1;
	  }
	  
	  /**
	   * The result depends only on the metaclass; schemas, groups and users are the kinds for
	   * which it returns true.
	   */
	  public boolean ignoreSchema(int actionType, EClass metaClass){
      if (metaClass == SQLSchemaPackage.eINSTANCE.getSchema() ||
            metaClass == SQLAccessControlPackage.eINSTANCE.getGroup() ||
            metaClass == SQLAccessControlPackage.eINSTANCE.getUser())
          return true;
     return false;
	  }
	  
	  
	  /**
	   * Returns true for every argument, including null.
	   */
	  public boolean isCopyPasteSupported(Object obj){
		 return true;
	  }
	  
	  public void setTableSpaceValues(EObject child, EObject parent){
		  
	  }
	  
	  
	  /**
	   * Returns a fixed legal notice string built from two literals.
	   */
	  public static String copyright() {
		    String copyrightString = 
		            "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users " +
		            "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
		        return copyrightString;
		    }
}
