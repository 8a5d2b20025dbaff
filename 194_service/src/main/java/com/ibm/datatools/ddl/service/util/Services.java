/*
 * Gathers helpers that DDL change services use on DTP/DB2 SQL model objects: mapping object kinds
 * to integer codes and back, finding containers, schemas, tables and qualified names, comparing
 * data types, and simple set and string helpers. The static PKey provider and the helpers that use
 * it (convertToCatalogObject, getSchemaFromObject) identify an object by key and then resolve that
 * key against a Database. getAncestorByType walks the containment chain and feeds
 * getSchemaFromObject, which with getTableFromObject builds names in getFullyQualifiedName.
 * areDataTypesEqual compares types by name and then by length, precision, scale or semantic
 * annotation.
 */
package com.ibm.datatools.ddl.service.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.util.luw.LuwServices;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2View;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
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
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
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
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;


/**
 * Generic Utility holder for a hierarchy of general service characteristics.
 *
 */
public class Services
{
  /**
   * Read once when the class loads from the DataToolsPlugin singleton, so that plugin must be
   * started before Services is first touched; getAncestorByType does not use this field but asks
   * RDBCorePlugin for its containment service on each step.
   */
  public static final ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
  /**
   * One provider shared by every static and instance method here; both getPKeyProvider overloads
   * return it whatever arguments they are given.
   */
  private static final PKeyProvider pkeyProvider = DDLServicePlugin.getPKeyProvider();

  /**
   * Kept public and empty so subclasses such as the one built in getChangeManagementServices can
   * be created and can override the instance methods.
   */
  public Services() {
    //Do nothing by default.
  }

	/**
	 * Both parameters are ignored: every call builds a fresh LuwServices, so callers get a new
	 * instance rather than a cached one.
	 */
	public static Services getChangeManagementServices(String product, String version)
	{
		return new LuwServices();
	}
	
	public static PKeyProvider getPKeyProvider(Database db)
	{
	  return pkeyProvider;
	}
	
  public static PKeyProvider getPKeyProvider(String product, String version)
  {
    return pkeyProvider;
  }
  
	/**
	 * Maps a model object onto its counterpart in another Database by identifying it with a PKey
	 * and looking that key up in the given database.
	 */
	public static SQLObject convertToCatalogObject(SQLObject sqlobj, Database database)
	{
		if (sqlobj == null)
		{
			return null;
		}

    // A null key means the provider cannot identify this kind of object, and the method then
    // returns null rather than failing.
    PKey pkey = pkeyProvider.identify(sqlobj);
	  EObject eobject = pkey == null ? null : pkey.find(database);
	  
	  // A match that is not an SQLObject is also reported as null, so callers only need one null
	  // check.
	  return eobject instanceof SQLObject ? (SQLObject)eobject : null;
	}
	
	  /**
	   * This method is for mapping between database object number and EClass metaclass
	   * 
	   * @param dbobjType database object number
	   * 
	   * @return EClass, or null for an unknown number
	   */
	  public EClass fromDataBaseTypeToMetaClass(int dbobjType)
	  {
	    // Codes with no case, such as 0 (which getSourceType returns for a Database) or -1, leave
	    // this null.
	    EClass stype = null; 
	    switch(dbobjType)
	    {
	    case 4:
	      // Code 4 always gives PersistentTable, while fromMetaClassToDataBaseType sends both
	      // PersistentTable and Table to 4; so a round trip from Table gives 4 and then
	      // PersistentTable, not Table.
	      stype = SQLTablesPackage.eINSTANCE.getPersistentTable();
	      break;
	    case 9:
	      stype = SQLConstraintsPackage.eINSTANCE.getIndex();
	      break;
	    case 15:
	      stype = SQLDataTypesPackage.eINSTANCE.getStructuredUserDefinedType();
	      break;
	    case 21:
	      stype = SQLDataTypesPackage.eINSTANCE.getDistinctUserDefinedType();
	      break;
	    case 16:
	      stype = SQLTablesPackage.eINSTANCE.getViewTable();
	      break;
	    case 6:
	      stype = SQLConstraintsPackage.eINSTANCE.getForeignKey();
	      break;
	    case 5:
	      stype = SQLConstraintsPackage.eINSTANCE.getPrimaryKey();
	      break;
	    case 14:
	      stype = SQLTablesPackage.eINSTANCE.getTrigger();
	      break;
	    case 13:
	      stype = SQLSchemaPackage.eINSTANCE.getSequence();
	      break;
	    case 23:
	      stype = SQLAccessControlPackage.eINSTANCE.getUser();
	      break;
	    case 22:
	      stype = SQLAccessControlPackage.eINSTANCE.getRole();
	      break;
	    case 24:
	      stype = SQLAccessControlPackage.eINSTANCE.getGroup();
	      break;
	    case 20:
	      stype = SQLConstraintsPackage.eINSTANCE.getUniqueConstraint();
	      break;
	    case 25:
	      stype = SQLConstraintsPackage.eINSTANCE.getCheckConstraint();
	      break;
	    case 11:
	      stype = SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction();
	      break;  
	    case 12:
	      stype = SQLRoutinesPackage.eINSTANCE.getProcedure();
	      break;
	    case 19:
	      stype = SQLSchemaPackage.eINSTANCE.getSchema();
	      break;
	    case 18:
	      stype = SQLTablesPackage.eINSTANCE.getColumn();
	      break;
	    }
	    return stype;
	  }

	  /**
	   * This method is for mapping between EClass metaclass and database object number
	   * 
	   * @param metaClass EClass type
	   * @return integer, -1 for an unknown metaclass
	   */
	  public int fromMetaClassToDataBaseType(EClass metaClass)
	  {
	    // Compares by identity with the package singletons, so only these exact metaclasses match;
	    // a subclass's EClass falls through to -1.
	    if (metaClass == SQLSchemaPackage.eINSTANCE.getSchema())
	    {
	      return 19;
	    }
	    else if (metaClass == SQLTablesPackage.eINSTANCE.getPersistentTable())
	    {
	      return 4;
	    }
	    else if (metaClass == SQLTablesPackage.eINSTANCE.getTable())
	    {
	      return 4;
	    }
	    else if (metaClass == SQLTablesPackage.eINSTANCE.getColumn())
	    {
	      return 18;
	    }
	    else if (metaClass == SQLTablesPackage.eINSTANCE.getViewTable())
	    {
	      return 16;
	    }
	    else if (metaClass == SQLTablesPackage.eINSTANCE.getTrigger())
	    {
	      return 14;
	    }
	    else if (metaClass == SQLConstraintsPackage.eINSTANCE.getIndex())
	    {
	      return 9;
	    }
	    else if (metaClass == SQLSchemaPackage.eINSTANCE.getSequence())
	    {
	      return 13;
	    }
	    else if (metaClass == SQLDataTypesPackage.eINSTANCE.getStructuredUserDefinedType())
	    {
	      return 15;
	    }
	    else if (metaClass == SQLDataTypesPackage.eINSTANCE.getDistinctUserDefinedType())
	    {
	      return 21;
	    }
	    else if (metaClass == SQLConstraintsPackage.eINSTANCE.getCheckConstraint())
	    {
	      return 25;
	    }
	    else if (metaClass == SQLConstraintsPackage.eINSTANCE.getPrimaryKey())
	    {
	      return 5;
	    }
	    else if (metaClass == SQLConstraintsPackage.eINSTANCE.getForeignKey())
	    {
	      return 6;
	    }
	    else if (metaClass == SQLConstraintsPackage.eINSTANCE.getUniqueConstraint())
	    {
	      return 20;
	    }
	    else if (metaClass == SQLAccessControlPackage.eINSTANCE.getRole())
	    {
	      return 22;
	    }
	    else if (metaClass == SQLAccessControlPackage.eINSTANCE.getUser())
	    {
	      return 23;
	    }
	    else if (metaClass == SQLAccessControlPackage.eINSTANCE.getGroup())
	    {
	      return 24;
	    }
	    else if (metaClass == SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction())
	    {
	      return 11;
	    }
	    else if (metaClass == SQLRoutinesPackage.eINSTANCE.getProcedure())
	    {
	      return 12;
	    }
	    return -1;
	  }
	  
	  /**
	   * This method is to find the ancestor by type for a Ecore object
	   * 
	   * @param obj object for search
	   * @param clazz class typ
	   * 
	   * @return T is the type
	   */
	  public static  <T> T getAncestorByType(Object obj, Class<T> clazz)
	  {
	    // Each step climbs one containment level, so the loop ends at the root or at the first
	    // object that is not an EObject.
	    EObject eo;
	    while (obj != null) {
	      // The starting object counts as its own ancestor: a Database passed with Database.class
	      // comes straight back, and the unchecked cast is guarded by this isInstance test.
	      if (clazz.isInstance(obj)) {
	        return (T) obj;
	      }
	      if (obj instanceof EObject) {
	        eo = (EObject)obj;
	        // Uses the RDBCorePlugin containment service on each step, not the static
	        // containmentService field.
	        obj = RDBCorePlugin.getDefault().getContainmentService().getContainer(eo);
	      }
	      else {
	        obj = null;
	      }
	    }
	    return null;
	  }
	  
	  /**
	   * This method is to find schema object for a Ecore object
	   * @param obj object for search
	   * 
	   * @return Schema
	   */
	  public Schema getSchemaFromObject(SQLObject obj)
	  {
	    // Returns null when the object has no PKey, is not inside a Database, or the key cannot
	    // resolve a schema in that database.
	    Schema schema = null;
      PKey key = pkeyProvider.identify(obj);
      if (key != null) {
        // The key needs the enclosing Database to resolve its schema, so an object detached from
        // any database yields no schema.
        Database db = getAncestorByType(obj, Database.class);
        if (db != null) {
          schema = key.getSchema(db);
          if (schema != null) {
            return schema;
          }
        }
      }
	    return schema;
	  }

    /**
     * Returns a new Set of objects that are in both sets. The intersection may be empty.
     */
    public static <T> Set<T> getIntersection(Set<T> set1, Set<T> set2) {
      // Copying set1 into a new HashSet leaves both inputs unchanged; for example {A,B,C} and
      // {B,C,D} give {B,C}.
      Set<T> intersection = new HashSet<T>(set1);
      intersection.retainAll(set2);
      return intersection;
    }
    
    /**
     * @param set1 A {@link Set} of objects. Intersection objects are removed from this set.
     * @param set2 Another {@link Set} of objects. Intersection objects are removed from this set.
     */
    public static <T> void removeIntersection(Set<T> set1, Set<T> set2) {
      // The shared part is computed first because after set1.removeAll(set2) there would be no
      // record of what to take out of set2; {A,B,C} and {B,C,D} become {A} and {D}.
      Set<T> intersection = getIntersection(set1, set2);
      set1.removeAll(intersection);
      set2.removeAll(intersection);
    }
    
    /**
     * Performs a logical compare on two given datatypes.
     */
    public static boolean areDataTypesEqual(DataType type1, DataType type2) {
      // Identity covers both-null and same-instance cases before any attribute is read.
      if (type1 == type2) {
        return true;
      }
      if (type1 == null || type2 == null) {
        return false;
      }
      
      if (type1 instanceof PredefinedDataType) {
        // For predefined types the names must match before any type-specific attribute is checked,
        // and type2 is then read through the same subtype as type1.
        if (!type1.getName().equals(type2.getName())) {
          return false;
        }
        
        // Check some additional attributes
        PrimitiveType pt = ((PredefinedDataType) type1).getPrimitiveType();
        // Primitive types with no case here, such as INTEGER, are equal once their names match.
        switch (pt.getValue()) {
          case PrimitiveType.CHARACTER:
          case PrimitiveType.CHARACTER_VARYING:
          case PrimitiveType.CHARACTER_LARGE_OBJECT:
          case PrimitiveType.NATIONAL_CHARACTER:   
          case PrimitiveType.NATIONAL_CHARACTER_VARYING:
          case PrimitiveType.NATIONAL_CHARACTER_LARGE_OBJECT: {
            CharacterStringDataType charType1 = (CharacterStringDataType) type1;
            CharacterStringDataType charType2 = (CharacterStringDataType) type2;
            // Character types also differ when their length semantics annotation differs; for
            // example CHAR(10) and CHAR(10) with different LENGTH_SEMANTIC_TYPE values are
            // unequal.
            if (isCharacterSemanticTypeChanged(charType1, charType2) ||
                charType1.getLength() != charType2.getLength()) {
              return false;
            }
            break;
          }
          case PrimitiveType.BINARY_LARGE_OBJECT:
          case PrimitiveType.BINARY_VARYING:
          case PrimitiveType.BINARY: {
            BinaryStringDataType binstrType1 = (BinaryStringDataType) type1;
            BinaryStringDataType binstrType2 = (BinaryStringDataType) type2;
            if (binstrType1.getLength() != binstrType2.getLength()) {
              return false;
            }
            break;
          }
          case PrimitiveType.DECIMAL:
          case PrimitiveType.NUMERIC : {
            FixedPrecisionDataType fptype1 = (FixedPrecisionDataType) type1;
            FixedPrecisionDataType fptype2 = (FixedPrecisionDataType) type2;
            // DECIMAL(10,2) against DECIMAL(10,3) fails here on scale even though name and
            // precision agree.
            if (fptype1.getPrecision() != fptype2.getPrecision() || fptype1.getScale() != fptype2.getScale()) {
              return false;
            }
            break;
          }
          case PrimitiveType.FLOAT : {
            ApproximateNumericDataType anumtype1 = (ApproximateNumericDataType) type1;
            ApproximateNumericDataType anumtype2 = (ApproximateNumericDataType) type2;
            if (anumtype1.getPrecision() != anumtype2.getPrecision()) {
              return false;
            }
            break;
          }
        } // END-switch
      }
      else if (type1 instanceof UserDefinedType) {
        if (!(type2 instanceof UserDefinedType)) {
          return false;
        }
        UserDefinedType udt1 = (UserDefinedType) type1;
        UserDefinedType udt2 = (UserDefinedType) type2;
        // User-defined types are matched by schema name plus type name, not by instance, so copies
        // from two models compare equal.
        if (udt1.getSchema().getName().equals(udt2.getSchema().getName()) && udt1.getName().equals(udt2.getName())) {
          return true;
        }
        else {
          return false;
        }
      }
      
      // Reached for matching predefined types and for any type1 that is neither predefined nor
      // user-defined, which counts as equal without further checks.
      return true;
    } // END-areDataTypesEqual()
    
    public static boolean isCharacterSemanticTypeChanged(PredefinedDataType beforeObject, 
                                                         PredefinedDataType afterObject){
      String beforeSemanticType = getCharacterSemanticType(beforeObject); 
      
      String afterSemanticType = getCharacterSemanticType(afterObject);
      
      // Null-safe comparison: two null semantics count as unchanged, while null against a non-null
      // value counts as changed.
      if(beforeSemanticType == null ? afterSemanticType == null : beforeSemanticType.equals(afterSemanticType)){
        return false;
      }
      return true;
    }
    
    /**
     * Returns true iff the version number of the target database is greater then or equal to the specified parameter.
     * @param obj
     * @param majorVer
     * @param minorVer
     * @param fixlevel
     * @return
     */
    public static boolean isVersionGreaterThen(EObject obj, int majorVer, int minorVer, int fixlevel) {
      // With no version found in the model the answer is false; otherwise isAtLeast decides, so
      // per the doc comment an equal version also passes.
      DB2Version dbVersion = ModelUtility.getDatabaseVersion(obj);
      if(dbVersion!=null )
        if (dbVersion.isAtLeast(majorVer, minorVer, fixlevel))
           return true;
      return false;
    }
    
    public static String getCharacterSemanticType(PredefinedDataType predefType){
      // Callers must pass a character string type, as areDataTypesEqual does only in its character
      // cases; any other predefined type fails this cast.
      CharacterStringDataType characterType = (CharacterStringDataType)predefType;
      // Get the annotation "LENGTH_SEMANTIC".  It might not exist if the model does
      // not support it.
      EAnnotation annotation = characterType.getEAnnotation("LENGTH_SEMANTIC");//$NON-NLS-1$
      String semanticType = "";//$NON-NLS-1$
      if(annotation != null){
        // The annotation may exist without this detail key, in which case the map lookup gives
        // null rather than the default.
        semanticType = (String)annotation.getDetails().get("LENGTH_SEMANTIC_TYPE");//$NON-NLS-1$
      }
      return semanticType;
    }
    /**
     * Only objects of the listed kinds pass; PrimaryKey is not among them, so a primary key object
     * is reported as unsupported.
     */
    public static boolean isSupportedType(Object object){
      //This can be modified to support a certain kinds of object
      if(     (object instanceof BaseTable) 
           || (object instanceof Sequence)
           || (object instanceof ViewTable)
           || (object instanceof UserDefinedType)
           || (object instanceof Schema)
           || (object instanceof Column)
           || (object instanceof Procedure)
           || (object instanceof UserDefinedFunction)
           || (object instanceof Index)
           || (object instanceof Trigger)
           || (object instanceof AuthorizationIdentifier)
           || (object instanceof Sequence)
           || (object instanceof ForeignKey)
           || (object instanceof UniqueConstraint)
           || (object instanceof CheckConstraint)){
            return true;
      }
      return false;
    }
    
    /**
     * Checks run in order and the first match wins; only the DB2-specific table, view and schema
     * classes are tested, so a plain Table or Schema from another model returns -1.
     */
    public static int getSourceType(SQLObject source) {
      if (source instanceof DB2Table) {
        return 4;
      }
      if (source instanceof DB2View) {
        return 16;
      }
      if (source instanceof Sequence) {
        return 13;
      }
      if (source instanceof Index) {
        return 9;
      }
      if (source instanceof Trigger) {
        return 14;
      }
      if (source instanceof StructuredUserDefinedType) {
        return 15;
      }
      if (source instanceof DistinctUserDefinedType) {
        return 21;
      }
      if (source instanceof UserDefinedFunction) {
        return 11;
      }
      if (source instanceof Procedure) {
        return 12;
      }
      if (source instanceof DB2Schema) {
        return 19;
      }
      if (source instanceof Role) {
        return 22;
      } 
      if (source instanceof User) {
        return 23;
      }
      if (source instanceof Group) {
        return 24;
      }
      if (source instanceof Database) {
        // 0 has no entry in fromDataBaseTypeToMetaClass, so passing this result there gives null.
        return 0;
      }
      if (source instanceof ForeignKey) {
        return 6;
      }
      if (source instanceof PrimaryKey) {
        return 5;
      }
      if (source instanceof UniqueConstraint) {
        return 20;
      }
      if (source instanceof CheckConstraint) {
        return 25;
      }
      if (source instanceof Column) {
        return 18;
      }
      return -1;
    }
    
    public String getFullyQualifiedName(Object obj) {
      
      // Objects that are not named elements get an empty name, but the later casts still expect an
      // SQLObject and EObject.
      String objName = obj instanceof ENamedElement ? ((ENamedElement)obj).getName() : "";

    // Schemas are returned unqualified, since they have no schema prefix of their own.
    if (obj instanceof Schema) {
      return objName;
    }
    
    Schema schema = getSchemaFromObject((SQLObject) obj);
    Table table =  getTableFromObject((EObject) obj);
    
    String schemaPrefix = schema != null ? schema.getName() + "." : "";
   
    // Schema-level objects get one qualifier; for example table T in schema S gives "S.T", and
    // with no schema found just "T".
    if (obj instanceof BaseTable || 
        obj instanceof Sequence || 
        obj instanceof ViewTable || 
        obj instanceof UserDefinedType || 
        obj instanceof UserDefinedFunction || 
        obj instanceof Procedure) {
      return  schemaPrefix + objName;
    } else if (obj instanceof Column || 
        obj instanceof ForeignKey || 
        obj instanceof UniqueConstraint || 
        obj instanceof CheckConstraint|| 
        obj instanceof Trigger || 
        obj instanceof Index) {
      // Objects inside a table get two qualifiers, so column C1 of table S.T gives "S.T.C1"; if
      // either the schema or the table cannot be found, only the bare name is returned.
      if (schema != null && table != null) {
        return schemaPrefix + table.getName() + "." + objName;
      }      
    }
    
    return objName;
    }

    /**
     * Each kind keeps its owning table in a different feature, so this picks the right one per
     * kind; other objects give null.
     */
    public Table getTableFromObject(EObject obj) {
      if (obj instanceof TableConstraint) {
        // Covers every constraint that is a TableConstraint, including foreign keys, unique and
        // check constraints.
        return ((TableConstraint)obj).getBaseTable();
      } else if (obj instanceof Index) {
        return ((Index)obj).getTable();
      } else if (obj instanceof Trigger) {
        return ((Trigger)obj).getSubjectTable();
      } else if (obj instanceof Column) {
        return ((Column)obj).getTable();
      }
      return null;
    }

    public static String removeWhitespace(String string) {
        // The regex \s matches space, tab, newline, carriage return, form feed and vertical tab,
        // so "A B\tC" becomes "ABC"; a null argument throws.
        return string.replaceAll("\\s", "");
    }
    
    public static String copyright() {
          return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
