/*
 * Static helpers for DB2 routine parameter data types: they read and write length, precision,
 * scale, time zone and character-set details on model DataType objects, map types to JDBC codes
 * and Java type names, and build the list of ParameterType choices a database definition offers.
 * Two static maps, myAvailableTypes and allParameters, cache ParameterType lists per
 * DatabaseDefinition; callers share the cached objects, and several methods change their
 * for-bit-data flag. Overloads taking a Database look up its DatabaseDefinition through the plugin
 * registry and delegate to the definition-based version. The last group turns the host variables
 * of a parsed query into IN parameters of a routine and parses SQL text with a vendor-specific
 * parser.
 */
package com.ibm.datatools.routines.core.model;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSet;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSetSubtype;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionVariable;
import org.eclipse.datatools.modelbase.sql.query.helper.DataTypeHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import com.ibm.db.parsers.sql.query.SQLQueryParseResult;
import com.ibm.db.parsers.sql.query.SQLQueryParserManager;
import com.ibm.db.parsers.sql.query.SQLQueryParserManagerProvider;
import com.ibm.db.parsers.sql.query.postparse.DataTypeResolver;
import com.ibm.db.parsers.sql.query.postparse.TableReferenceResolver;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;
import org.eclipse.wst.rdb.internal.models.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.BinaryStringDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.CharacterStringDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.DataLinkDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.DataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.ExactNumericDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.NumericalDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.PredefinedDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.PrimitiveType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.TimeDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.XMLDataType;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;
import org.eclipse.wst.rdb.internal.models.sql.routines.ParameterMode;
import org.eclipse.wst.rdb.internal.models.sql.routines.Routine;
import org.eclipse.wst.rdb.internal.models.sql.routines.SQLRoutinesFactory;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;

public class ParameterUtil
{

   /**
    * LENGTH and MULTIPLIER index the two-slot array built by adjustLengthAndMultiplier: slot 0
    * holds the number as text, slot 1 the unit.
    */
   private static final int LENGTH = 0;
   private static final int MULTIPLIER = 1;
   /**
    * Units in ascending powers of 1024. adjustLengthAndMultiplier returns index i+1 after i
    * divisions, so it never returns 'B' at index 0; its byte unit is spelled "BYTE".
    */
   private static final char[] MULT_DESIGNATORS = new char[] {'B','K','M','G'};

   /**
    * Returns an array of strings, where the first entry is the length (usually an int), and
    * the second entry is either BYTE, K, M, or G.  For example, given length of 1024K, the length
    * would be returned as '1' with a multiplier of 'M'.  If the length is 64, the length would
    * be returned as 64 with a multiplier of BYTE.
    */
   static String[] adjustLengthAndMultiplier(int aLen) {
      int i = 0;
      String aMult = "BYTE";  // default is 'BYTE'
      String[] lenMult = new String [] { String.valueOf(aLen), aMult};

      // Zero and negative lengths skip the loop and come back unchanged with "BYTE".
      if (aLen > 0) {
         // Each pass removes one factor of 1024 while the length is still an exact multiple.
         // Example: 1048576 divides to 1024 (i=1), and 1024/1024 is 1, which is not a multiple of
         // 1024, so the result is "1" with MULT_DESIGNATORS[2], 'M'. A length such as 1536 fails
         // the first test and stays "1536" with "BYTE".
         while (i < MULT_DESIGNATORS.length && ((aLen % 1024) == 0)) {
            // Returns once a further division would leave a quotient that is not a multiple of
            // 1024, so the largest unit giving a whole number is chosen: 2048 gives "2" and 'K',
            // and 1073741824 gives "1" and 'G'.
            if (((aLen / 1024) % 1024) != 0) {
                lenMult[LENGTH] = Integer.toString(aLen / 1024);
                lenMult[MULTIPLIER] = String.valueOf(MULT_DESIGNATORS[i + 1]);
                return lenMult;
            }
            aLen = aLen / 1024;
            i++;
         }
      }
      return lenMult;
   }


   /**
    * Cache for getValidParameters, keyed by DatabaseDefinition and holding its sorted Vector of
    * ParameterType choices. Entries are added but never removed in this class, and every caller
    * gets the same ParameterType objects.
    */
   protected static HashMap myAvailableTypes = new HashMap();

   /**
    * Separate cache for determineParameterType, keyed by DatabaseDefinition and holding one
    * ParameterType per predefined type. determineParameterType appends to these Vectors and sets
    * the for-bit-data flag on their entries.
    */
   protected static HashMap allParameters = new HashMap();

   // data type aliases: used to convert user-specified values into
   // sql-legal equivalents.
   protected static HashMap myDataTypeAliases = new HashMap();

   // initializes the key datatype synonyms
   static {
      // Keys are stored in upper case because dataTypeAlias upper-cases its argument before the
      // lookup.
      myDataTypeAliases.put("CHARACTER LARGE OBJECT", "CLOB"); //SQL standard // $NON-NLS-1$ //$NON-NLS-2$
      myDataTypeAliases.put("CHAR LARGE OBJECT", "CLOB"); // alias // $NON-NLS-1$ //$NON-NLS-2$
      myDataTypeAliases.put("CHARACTER VARYING", "VARCHAR"); //SQL standard // $NON-NLS-1$ //$NON-NLS-2$
      myDataTypeAliases.put("CHAR VARYING", "VARCHAR"); // alias // $NON-NLS-1$ //$NON-NLS-2$
      myDataTypeAliases.put("VARCHAR FOR BIT DATA", "VARCHAR () FOR BIT DATA"); // alias // $NON-NLS-1$ //$NON-NLS-2$
      myDataTypeAliases.put("CHARACTER FOR BIT DATA", "CHARACTER () FOR BIT DATA"); // alias // $NON-NLS-1$ //$NON-NLS-2$
      myDataTypeAliases.put("GRAPHIC VARYING", "VARGRAPHIC"); // alias // $NON-NLS-1$ //$NON-NLS-2$
      myDataTypeAliases.put("BINARY LARGE OBJECT", "BLOB"); // alias // $NON-NLS-1$ //$NON-NLS-2$
      myDataTypeAliases.put("DOUBLE-BYTE CHARACTER LARGE OBJECT", "DBCLOB"); // $NON-NLS-1$ //$NON-NLS-2$
      myDataTypeAliases.put("DOUBLE PRECISION", "DOUBLE"); // $NON-NLS-1$ //$NON-NLS-2$
      myDataTypeAliases.put("TIMESTMP", "TIMESTAMP"); // $NON-NLS-1$ //$NON-NLS-2$
      myDataTypeAliases.put("VARG", "VARGRAPHIC"); // $NON-NLS-1$ //$NON-NLS-2$
      myDataTypeAliases.put("LONGVARG", "VARGRAPHIC"); // $NON-NLS-1$ //$NON-NLS-2$ 
      myDataTypeAliases.put("LONGVAR", "VARCHAR"); // $NON-NLS-1$ //$NON-NLS-2$ 
      
      myDataTypeAliases.put("BINARY VARYING", "VARBINARY"); // alias // $NON-NLS-1$ //$NON-NLS-2$
   }

   /**
    * Returns the datatype's primary or synonym.
    * Returns null if no synonym
    * @return String
    */
   public static String dataTypeAlias(String aDataTypeName)
   {
      // A null name comes back as null. So does any name that is not a key, including the
      // canonical targets: "clob" gives null, while "char varying" gives "VARCHAR".
      if (aDataTypeName == null)
         return aDataTypeName;
         
      return (String)myDataTypeAliases.get(aDataTypeName.toUpperCase());   
   }

   
   /**
    * Looks up the DatabaseDefinition for db in the plugin's definition registry and delegates.
    */
   public static ParameterType determineParameterType (Database db, DataType aMT)
   {
	   DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
	   return determineParameterType(dbDef,aMT);
   }
   
   /**
    * Finds the cached ParameterType that stands for aMT and returns null when aMT is null or when
    * a predefined type has no match. For other kinds of type it creates an entry and caches it
    * when no entry matches by name.
    */
   public static ParameterType determineParameterType(DatabaseDefinition dbDef, DataType aMT) {
      ParameterType pt = null;

      if (aMT == null)
         return pt;

      // The iterator is obtained on every call but is used only when the cache for this definition
      // is still empty.
      Iterator pdti = dbDef.getPredefinedDataTypes();
      // Only initialize if necessary.
      Vector parms = (Vector)allParameters.get(dbDef);
      // The first call for a definition builds one ParameterType per predefined type definition
      // and stores the Vector in allParameters. Later calls reuse that Vector, including any
      // entries appended further down.
      if (parms == null)
      {
    	 for (parms = new Vector(29); pdti.hasNext();)
         {
    		PredefinedDataTypeDefinition typeDef =  (PredefinedDataTypeDefinition) pdti.next();
			PredefinedDataType type = dbDef.getPredefinedDataType(typeDef);
            ParameterType apt = new ParameterType(dbDef,type);
            if (apt != null)
               parms.add(apt);
         }
         allParameters.put(dbDef, parms);
      }

      // determine the ParameterType from the rdbmt. Check for bitdata too
    
      DataType mt = null;
      if (aMT instanceof PredefinedDataType)
      {
         // A predefined type with no name falls back to its primitive type name, so it can still
         // be compared with the names of the cached entries.
         String renderedString = aMT.getName();
         if (renderedString == null)
         {
           renderedString = DataTypeHelper.getPrimitiveTypeName(((PredefinedDataType)aMT).getPrimitiveType());
         }
         // The JDBC code of aMT is computed once and compared against the code of each cached
         // entry.
         int jdbcType = getJDBCEnumType(dbDef,aMT);
         DataType mtOther = null;

         // pt is set back to null after each miss, so running off the end of the loop returns
         // null.
         for (Iterator iter = parms.iterator(); iter.hasNext();)
         {
            pt = (ParameterType)iter.next();

            mt = pt.getType();
            mtOther = pt.getOtherType();

            // A match on the main type needs the exact rendered name and the same JDBC type code
            // as aMT.
            if ((mt != null) && isSameType(mt.getName(),renderedString) && (getJDBCEnumType(dbDef,mt) == jdbcType)
               && (mt.getName().equals(renderedString)))
               return pt;
            else if ((mtOther != null) && isSameType(mtOther.getName(),renderedString) && (getJDBCEnumType(dbDef,mtOther) == jdbcType)
               && (mtOther.getName().equals(renderedString)))
            {
               // A match on the other type marks aMT as the for-bit-data variant. The flag is set
               // on the shared cached entry and stays there for later callers of this method.
               pt.setForBitData(true);
               return pt;
            }
            // float matches float, numeric matches decimal, binary matches by name
            else if (((mt != null) && (jdbcType == Types.FLOAT) && (getJDBCEnumType(dbDef,mt) == Types.FLOAT)) || ((mt != null) && (jdbcType == Types.NUMERIC) && (getJDBCEnumType(dbDef,mt) == Types.DECIMAL)) || ((mt != null) && (jdbcType == Types.BINARY && mt.getName().equals(renderedString))))
            {
               // The first cached entry that meets one of these looser rules wins, so the order of
               // the cached Vector decides the result. For BINARY only the name is compared; the
               // entry's JDBC code is not checked.
               return pt;
            }
            else
               pt = null;
         }
      }
      else
      {
         // find the renderedName from the PDT matching the rdbmt

         for (Iterator iter = parms.iterator(); iter.hasNext();)
         {
            pt = (ParameterType)iter.next();

            mt = pt.getType();
            // Types that are not predefined match only by exact name against the entries' main
            // types. When nothing matches, a new ParameterType is appended to the cached Vector,
            // so the next lookup of the same name finds it.
            if ((mt != null) && aMT.getName().equals(mt.getName()))
               break;
            else 
               pt = null;
         }
         if (pt == null)
         {
            pt = new ParameterType(dbDef,aMT);
            parms.add(pt);
         }
      }

      return pt;
   }

   /**
    * Compares a java type name to a jdbc enum type.
    * @return boolean
    */
   public static boolean equal(String aJavaTypeName, int aJavaSqlType)
   {
      boolean isEqual = false;

      if (aJavaTypeName != null)
      {
         // Either the qualified or the short name matches. For Types.DECIMAL both
         // "java.math.BigDecimal" and "BigDecimal" give true, while "bigdecimal" gives false
         // because the comparison is case-sensitive.
         String[] names = jdbcEnumType2JavaNameAll(aJavaSqlType);
         for (int i = 0; i < names.length; i++)
         {
           if (aJavaTypeName.equals(names[i]))
           {
              isEqual = true;
              break;
           }
         }
      }

      return isEqual;
   }

   /**
    * Removes the parameter types whose data types are not allowed
    * for the given language and class type.
    * 
    * @param dbDef the Database to compare against
    * @param aPTs the parameters types
    * @param aLang the language
    * @param aClassType the Class
    */
   public static void filterAvailableDataTypes(DatabaseDefinition dbDef, Vector aPTs, String aLang, Class aClassType)
   {
      // Entries to drop are collected in a set and removed after the enumeration ends, so the
      // Vector is not changed while it is walked. Entries whose type is not predefined are never
      // checked and so never removed.
      HashSet parameterTypesToRemove = null;
      for (Enumeration e = aPTs.elements(); e.hasMoreElements();)
      {
         ParameterType pt = (ParameterType)e.nextElement();
         DataType mt = pt.getType();
         if (mt instanceof PredefinedDataType)
         {
            boolean allowableDataType = isAllowableDataType(dbDef,(PredefinedDataType)mt, aLang, aClassType);
            if (!allowableDataType)
            {
               if (parameterTypesToRemove == null)
                  parameterTypesToRemove = new HashSet();
               parameterTypesToRemove.add(pt);
            }
         }
      }
      // Remove all parameters that we do not allow
      if (parameterTypesToRemove != null)
      {
         // Vector.remove drops the first element equal to each collected entry.
         for (Iterator iterPT = parameterTypesToRemove.iterator(); iterPT.hasNext();)
            aPTs.remove(iterPT.next());
      }
   }


   public static String getCCSID(DatabaseDefinition dbDef, Parameter aParm)
   {
      return getCCSID(dbDef, aParm.getDataType());
   }

   public static String getCCSID(DatabaseDefinition dbDef, DataType dt)
   {
      String ccsid = null;
      // Only AS/400 definitions with a character string type yield a CCSID. Every other case
      // returns null, and so does a character type that has no character set yet.
      if (DB2Version.isDB2AS400(dbDef) && dt instanceof CharacterStringDataType)

      {
         ISeriesCharacterSet cs = (ISeriesCharacterSet)((CharacterStringDataType)dt).getCharacterSet();
         if (cs != null)
            ccsid = cs.getCcsid();
      }
      return ccsid;
   }
   
   /**
    * XML parameters are formatted from the whole Parameter. All others are formatted from the data
    * type and the parameter's locator flag.
    */
   public static String getDDLTypeString(Parameter aRlParm)
   {
      DataType mt = aRlParm.getDataType();
      if (mt instanceof XMLDataType)
        return ParameterTypeFormatter.getDDLTypeString(aRlParm);
      else
        return getDDLTypeString(mt, aRlParm.isLocator());
   }

   public static String getDDLTypeString(DataType aMT)
   {
     return getDDLTypeString(aMT, false);
   }
   
   /**
    * Distinct and predefined types are formatted by ParameterTypeFormatter. Null and any other
    * kind of type give an empty string.
    */
   public static String getDDLTypeString(DataType aMT, boolean isLocator)
   {
      if (aMT == null)
         return ""; //$NON-NLS-1$

      else if (aMT instanceof DistinctUserDefinedType)
         return ParameterTypeFormatter.getDDLTypeString((DistinctUserDefinedType)aMT,isLocator);
      else if (aMT instanceof PredefinedDataType)
         return ParameterTypeFormatter.getDDLTypeString((PredefinedDataType)aMT,isLocator);
      else
         return ""; //$NON-NLS-1$
   }
    
   /**
    * Returns an empty string unless a type name is given and the length is positive, so a length
    * of zero produces no DDL.
    */
   public static String getDDLTypeString(String typeName, int length)
   {
      if (typeName != null && length > 0)

         return ParameterTypeFormatter.getDDLForXMLAsClob(typeName, length);
      else
         return ""; //$NON-NLS-1$
   }
   
   public static String getEncodingScheme(DatabaseDefinition dbDef, Parameter aParm)
   {
      return getEncodingScheme(dbDef, aParm.getDataType());
   }

   public static String getEncodingScheme(DatabaseDefinition dbDef, DataType dt)
   {
      String encodingScheme = null;
      // On z/OS dt is cast without a check, so it must be a character string type there;
      // isEncodingRequired tests exactly that pairing. Other platforms, a missing character set,
      // and any scheme other than the three listed all give null.
      if (DB2Version.isDB2OS390(dbDef))
      {
         CharacterStringDataType csdt = (CharacterStringDataType)dt;

         ZSeriesCharacterSet zscs = (ZSeriesCharacterSet)csdt.getCharacterSet();
         if (zscs != null)
         {
            ZSeriesCharacterSetEncodingScheme es = zscs.getEncodingScheme();
            if (es.equals(ZSeriesCharacterSetEncodingScheme.EBCDIC_LITERAL))
               encodingScheme = "EBCDIC"; // $NON-NLS-1$
            else if (es.equals(ZSeriesCharacterSetEncodingScheme.ASCII_LITERAL))
               encodingScheme = "ASCII"; // $NON-NLS-1$
            else if (es.equals(ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL))
               encodingScheme = "UNICODE"; // $NON-NLS-1$
         }
      }
      return encodingScheme;
   }


   public static int getLength(Parameter aRlParm)
   {
      return getLength(aRlParm.getDataType());
   }


   /**
    * Only binary, character and datalink types carry a length. All other types report 0, which
    * getLengthWithMultipler shows as "0".
    */
   public static int getLength(DataType aMT)
   {
      int len;

      if (aMT instanceof BinaryStringDataType)
         len = ((BinaryStringDataType)aMT).getLength();
      else if (aMT instanceof CharacterStringDataType)
         len = ((CharacterStringDataType)aMT).getLength();
      else if (aMT instanceof DataLinkDataType)
         len = ((DataLinkDataType)aMT).getLength();
      else
         len = 0;

      return len;
   }
   
   
   public static String[] getLengthWithMultiplier(Parameter aRlParm)
   {
      return getLengthWithMultipler(aRlParm.getDataType());
   }

   
   public static String[] getLengthWithMultipler(DataType aMT)
   {
  
      int len = getLength(aMT); 
      String[] lenMult = new String[]{String.valueOf(len), null};

      // The multiplier slot stays null unless the type is predefined with primitive value 2, 5 or
      // 8. Only those values go through adjustLengthAndMultiplier and get a unit, so 2097152
      // becomes "2" with 'M'. setLengthwithMultipler reverses this for the same three values.
      if (aMT instanceof PredefinedDataType)
      {
         int definedType = ((PredefinedDataType)aMT).getPrimitiveType().getValue();
         switch(definedType)
         {
            case 2:
            {
               lenMult= ParameterUtil.adjustLengthAndMultiplier(len);        
               break;
            }
            case 5:
            {
               lenMult= ParameterUtil.adjustLengthAndMultiplier(len);
               break;
            }
            case 8:
            {
               lenMult= ParameterUtil.adjustLengthAndMultiplier(len);
               break;
            }
         }
      }
      
      return lenMult;
   }
   
   

   public static int getJDBCEnumType(Database database, DataType aMT)
   {
	   DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
	   return getJDBCEnumType(dbDef,aMT);
   }
   
   /**
    * The result is Types.OTHER when either argument is null, when the type has no name and no
    * primitive type name, when the definition has no entry for the name, and for types that are
    * neither predefined nor distinct.
    */
   public static int getJDBCEnumType(DatabaseDefinition dbDef,DataType aMT)
   {
      int jdbcEnum = Types.OTHER;
      
      PredefinedDataTypeDefinition typeDef = null;
      
      if (aMT == null || dbDef == null)
         return jdbcEnum;
      
      if (aMT instanceof PredefinedDataType)
      {
         String name = aMT.getName();
         
         if (name == null  && aMT instanceof PredefinedDataType )
         {
            name = DataTypeHelper.getPrimitiveTypeName(((PredefinedDataType)aMT).getPrimitiveType());
            if (name == null)
               return jdbcEnum;
         }
         // If the definition has no entry for this name, typeDef is null and the result stays
         // Types.OTHER.
         typeDef = dbDef.getPredefinedDataTypeDefinition(name);
         if( typeDef != null )
         {
        	 jdbcEnum = typeDef.getJdbcEnumType();
         }
   
         
      }
      else if (aMT instanceof DistinctUserDefinedType)
      {
         // For a distinct type this returns the java.sql.Types constant of its predefined source
         // type, so it can be compared directly against JDBC constants elsewhere.
         PredefinedDataType st = ((DistinctUserDefinedType)aMT).getPredefinedRepresentation();
         if (st != null)
            jdbcEnum = getJDBCEnumType(dbDef, st);
      }
      return jdbcEnum;
   }

   /**
    * Same registry lookup as the other Database overloads, then delegates.
    */
   public static Vector getParameterTypesForJavaName(Database db, String aJavaTypeName)
   {
	   DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
	   return getParameterTypesForJavaName(dbDef,aJavaTypeName);
   }
   
   /**
    * Collects the valid ParameterTypes whose main type or other type maps to aJavaTypeName through
    * the JDBC-code-to-Java-name table. A null name gives an empty Vector. As a side effect, the
    * for-bit-data flag is flipped on the shared cached entries, and getValidParameters clears it
    * again on its next call.
    */
   public static Vector getParameterTypesForJavaName(DatabaseDefinition dbDef, String aJavaTypeName)
   {
      Vector availableJavaTypes = new Vector();
      if (aJavaTypeName == null)
         return availableJavaTypes;
      Vector availableTypes = getValidParameters(dbDef);
      for (Enumeration e = availableTypes.elements(); e.hasMoreElements();)
      {
         ParameterType pType= (ParameterType)e.nextElement();
         
         DataType mt = pType.getType();
         // An entry that has no type under its current flag is flipped to the other setting and
         // read again.
         if (mt == null)
         {
            pType.setForBitData(pType.isForBitData()?false:true);
            mt=pType.getType();
         }
         if (mt instanceof PredefinedDataType)
         {
            PredefinedDataType rdbType = (PredefinedDataType)mt;
            if (rdbType != null)
            {
	           PredefinedDataTypeDefinition typeDef = dbDef.getPredefinedDataTypeDefinition(rdbType.getName());
               // Example: for "String", an entry whose definition has Types.VARCHAR matches,
               // because jdbcEnumType2JavaNameAll lists "String" for that code.
               if (equal(aJavaTypeName, typeDef.getJdbcEnumType()))
                  availableJavaTypes.add(pType);
            }
            // The other type is checked as well, and the flag is flipped before the entry is
            // added. An entry whose two types both match is therefore added twice.
            PredefinedDataType rdbOtherType = (PredefinedDataType)pType.getOtherType();
            if (rdbOtherType != null)
            {
               PredefinedDataTypeDefinition typeDef = dbDef.getPredefinedDataTypeDefinition(rdbOtherType.getName());
               if (equal(aJavaTypeName, typeDef.getJdbcEnumType()))
               {
                  pType.setForBitData(pType.isForBitData()?false:true);
                  availableJavaTypes.add(pType);
               }
            }
            
         }
      }
      return availableJavaTypes;
   }

   public static int getPrecision(Parameter aRlParm)
   {
      return getPrecision(aRlParm.getDataType());
   }

   /**
    * Precision is the numeric precision for numerical types and the fractional-seconds precision
    * for time types; other types give 0.
    */
   public static int getPrecision(DataType aMT)
   {
      int len;
      
      if (aMT instanceof NumericalDataType)
         len = ((NumericalDataType)aMT).getPrecision();
      else if (aMT instanceof TimeDataType)
         len = ((TimeDataType)aMT).getFractionalSecondsPrecision();
      else
         len = 0;
      
      return len;
   }

   public static int getScale(Parameter aRlParm)
   {
      return getScale(aRlParm.getDataType());
   }

   public static int getScale(DataType aMT)
   {
      // Only exact numeric types carry a scale; everything else, null included, gives 0.
      if (aMT instanceof ExactNumericDataType)
         return ((ExactNumericDataType)aMT).getScale();
      else
         return 0;
   }

   /**
    * Retrieves the primitive type's value
    * If not defined, the default value is -1
    * @return int
    */
   public static int getPrimitiveType(DataType aMT)
   {
      // -1 stands for null, for types that are neither predefined nor distinct, and for distinct
      // types with no predefined source. The is...Required checks below therefore return false for
      // these.
      int typeEnum = -1;
      
      if (aMT != null)
      {
         
         if (aMT instanceof PredefinedDataType)
            typeEnum = ((PredefinedDataType)aMT).getPrimitiveType().getValue();
      
         else if (aMT instanceof DistinctUserDefinedType)
         {
            PredefinedDataType st = ((DistinctUserDefinedType)aMT).getPredefinedRepresentation();
            if (st != null)
               typeEnum = st.getPrimitiveType().getValue();
         }
      }
      return typeEnum;
   }
   
   /**
    * Returns the subtype clause of a character string type, or an empty string.
    */
   public static String getSubtype(DatabaseDefinition dbDef, DataType dt)
   {
      // Every path that finds no subtype returns an empty string rather than null, including
      // platforms other than z/OS and AS/400.
      String strSubtype = "";  //$NON-NLS-1$
      if (DB2Version.isDB2OS390(dbDef))
      {
         // As in getEncodingScheme, dt is cast without a check on z/OS and AS/400, so it must be a
         // character string type there; isSubtypesRequired tests that pairing. The returned
         // strings are the same ones setSubtype accepts.
         CharacterStringDataType csdt = (CharacterStringDataType) dt;
         ZSeriesCharacterSet zscs = (ZSeriesCharacterSet) csdt.getCharacterSet();
         if (zscs != null)
         {
            ZSeriesCharacterSetSubtype subtype =  zscs.getSubtype();
            if (subtype.equals(ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL))
               strSubtype="FOR SBCS DATA"; //$NON-NLS-1$
            else if (subtype.equals(ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL))
               strSubtype="FOR MIXED DATA"; //$NON-NLS-1$
         }
      }
      else if (DB2Version.isDB2AS400(dbDef))
      {
         CharacterStringDataType csdt = (CharacterStringDataType) dt;
         ISeriesCharacterSet iscs = (ISeriesCharacterSet) csdt.getCharacterSet();
         if (iscs != null)
         {
            ISeriesCharacterSetSubtype subtype =  iscs.getSubtype();
            if (subtype.equals(ISeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL))
               strSubtype="FOR SBCS DATA"; //$NON-NLS-1$
            else if (subtype.equals(ISeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL))
               strSubtype="FOR MIXED DATA"; //$NON-NLS-1$
            else if (subtype.equals(ISeriesCharacterSetSubtype.DEFINED_BY_CCSID_NOT_NORMALIZED_LITERAL))
               strSubtype="CCSID"; //$NON-NLS-1$
         }
      }
      return strSubtype;
   }

   /**
    * Builds, once per definition, the sorted list of ParameterTypes offered for parameters,
    * folding types that share a rendered name or a JDBC code into one entry. Later calls return
    * the cached Vector.
    */
   public static Vector getValidParameters(DatabaseDefinition dbDef)
   {
	  boolean supportXML = dbDef.supportsXML();
	  Vector vec =  (Vector) myAvailableTypes.get(dbDef);
      
      if (vec == null)
      {
         List availTypes = new ArrayList();
         
         // jdbcTypeSet records which JDBC codes already have an entry, and renderedNameMap maps
         // each rendered name to its ParameterType. A type whose name is already in the map never
         // becomes a new list item.
         HashSet jdbcTypeSet = new HashSet();
       
         HashMap renderedNameMap = new HashMap();
         Iterator iter = dbDef.getPredefinedDataTypes();
         while (iter.hasNext()) 
         {
            PredefinedDataTypeDefinition typeDef = (PredefinedDataTypeDefinition) iter.next();
            PredefinedDataType type = dbDef.getPredefinedDataType(typeDef);
            // Definitions with no model type are skipped.
            if( type == null ) continue;
            int jdbcType = typeDef.getJdbcEnumType();
            String renderedName = type.getName();
            // A name carrying a length or FOR BIT DATA is reduced to its base name, so a bit-data
            // variant uses the same key as the plain type: "CHARACTER FOR BIT DATA" becomes
            // "CHARACTER".
            if (trimTypeStringForBitData(renderedName).length() < renderedName.length())
            	renderedName = trimTypeStringForBitData(renderedName);
            
            // Types registered here beforehand are kept out of the available list
            if (jdbcType != Types.LONGVARCHAR && jdbcType != Types.LONGVARBINARY){
               // Besides primitive value 22, this step registers BIGINT named DECIMAL on z/OS,
               // DOUBLE PRECISION on AS/400, every NUMERIC code, CLOB and BLOB when isDBCloudscape
               // is true, and XML where XML is unsupported or on z/OS.
               if (type.getPrimitiveType().getValue() == 22)
               {
                  
                  renderedNameMap.put(renderedName, new ParameterType(dbDef,type));
                  jdbcTypeSet.add(new Integer(jdbcType));
               }
               else
            	   if(( jdbcType == Types.BIGINT  ) && "DECIMAL".equals(renderedName) && DB2Version.isDB2OS390(dbDef))  //$NON-NLS-1$
            	   {
            		   renderedNameMap.put(renderedName, new ParameterType(dbDef,type));
                       jdbcTypeSet.add(new Integer(jdbcType));
            	   }
            	   else if(( jdbcType == Types.DOUBLE  ) && "DOUBLE PRECISION".equals(renderedName) && DB2Version.isDB2AS400(dbDef))  //$NON-NLS-1$
            	   {
            		   renderedNameMap.put(renderedName, new ParameterType(dbDef,type));
                       jdbcTypeSet.add(new Integer(jdbcType));
            	   }
            	   else if ( jdbcType == Types.NUMERIC )
            	   {
            		   renderedNameMap.put(renderedName, new ParameterType(dbDef,type));
                       jdbcTypeSet.add(new Integer(jdbcType));
            	   }
                       else if (( jdbcType == Types.CLOB   || jdbcType == Types.BLOB)   && DB2Version.isDBCloudscape(dbDef))
                       {
                    	   renderedNameMap.put(renderedName, new ParameterType(dbDef,type));
                           jdbcTypeSet.add(new Integer(jdbcType));
                       }                       
                       // XML is left out if it is not supported or on z/OS
                       else if ("XML".equalsIgnoreCase(renderedName) && ((!supportXML)||DB2Version.isDB2OS390(dbDef))) //$NON-NLS-1$
                       {
                           renderedNameMap.put(renderedName, new ParameterType(dbDef,type));
                           jdbcTypeSet.add(new Integer(jdbcType));
                       }	
            }
            else
            {
               // LONGVARCHAR and LONGVARBINARY codes take this branch on every platform.
               renderedNameMap.put(renderedName, new ParameterType(dbDef,type));
               jdbcTypeSet.add(new Integer(jdbcType));
            }
               // A name not yet registered becomes a new entry. If its JDBC code already has an
               // entry and the type is neither a binary nor a character string, it is listed only
               // when isDBCloudscape is false and the name is one of those below. Otherwise the
               // entry is registered and listed.
               if (!renderedNameMap.containsKey(renderedName))
               {
                  ParameterType pType = new ParameterType(dbDef,type);
                  
                  if (jdbcTypeSet.contains(new Integer(jdbcType)) && ! (type instanceof BinaryStringDataType) && ! (type instanceof CharacterStringDataType))
                  {
                      renderedNameMap.put(renderedName, pType); 
                      if ((!DB2Version.isDBCloudscape(dbDef)) &&("ROWID".equals(renderedName) || "DBCLOB".equals(renderedName) || "GRAPHIC".equals(renderedName)|| "VARGRAPHIC".equals(renderedName) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    		|| "CLOB".equals(renderedName) || "CHAR".equals(renderedName) || "VARCHAR".equals(renderedName) || //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    		"DOUBLE".equals(renderedName) || "DECFLOAT".equals(renderedName) || "BINARY".equals(renderedName) || "VARBINARY".equals(renderedName))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                      	availTypes.add(pType);
                  }
                  else
                  {
                     renderedNameMap.put(renderedName, pType);
                     jdbcTypeSet.add(new Integer(jdbcType));
                     availTypes.add(pType);
                  }
               } else if (!jdbcTypeSet.contains(new Integer(jdbcType)))
               {
                  // A known name that arrives with a new JDBC code takes over the existing entry's
                  // data type and clears its flag. TINYINT and BIT codes are the exception and
                  // only record the code.
                  jdbcTypeSet.add(new Integer(jdbcType));
                  if (jdbcType != Types.TINYINT && jdbcType != Types.BIT )
                  {
                	  ParameterType pt = (ParameterType) renderedNameMap.get(renderedName);
                	  pt.setType(type);
                	  pt.setForBitData(false);
                  }
               } else if (type instanceof BinaryStringDataType)
               {
            	   // A binary string type whose name and code are both known replaces the data
            	   // type of the entry already registered under that name.
            	   ParameterType pt = (ParameterType) renderedNameMap.get(renderedName);
            	   pt.setType(type);
            	   pt.setForBitData(false);
               }
         }
         // Sorting uses ParameterType's natural ordering, so ParameterType must be Comparable. The
         // sorted copy is what gets cached and returned.
         Collections.sort(availTypes);
         vec = new Vector(availTypes);
		 myAvailableTypes.put(dbDef, vec);
         return vec;
      }
      else
      {
         // Cached entries are shared, and getParameterTypesForJavaName flips their for-bit-data
         // flag, so the flag is cleared on every cache hit before returning.
         Iterator iter = vec.iterator(); // make sure none of them are for bit data
         while (iter.hasNext())
         {
            ((ParameterType) iter.next()).setForBitData(false);
         }
         return vec;
      }
      
   }

   public static boolean isAllowableDataType(DatabaseDefinition dbDef, PredefinedDataType aType, String aLang, Class aClassType)
   {
      boolean allowableDataType = true;
      if (DB2Version.isDB2OS390(dbDef))
      {
         if ("SQL".equals(aLang)) //$NON-NLS-1$
         {
            int type = aType.getPrimitiveType().getValue();
            
         }

      }
      else if (DB2Version.isDB2AS400(dbDef))
      {
      }
      return allowableDataType;
   }

   public static boolean isBitData(Parameter aRlParm)
   {
      return isBitData(aRlParm.getDataType());
   }

   /**
    * A CCSID is required only for character string types on AS/400.
    */
   public static boolean isCcsidRequired(DatabaseDefinition dbDef, DataType aMT)
   {
      return isISeriesCharStringType(dbDef, aMT);
   }

   
   /**
    * Only binary string types count as bit data here; a character string type returns false
    * whatever its declaration.
    */
   public static boolean isBitData(DataType aMT)
   {
      if (aMT instanceof BinaryStringDataType)
         return true;
      else
         return false;
   }
   
   /**
    * An encoding scheme is required only for character string types on z/OS.
    */
   public static boolean isEncodingRequired(DatabaseDefinition dbDef, DataType aMT)
   {
      return isZSeriesCharStringType(dbDef, aMT);
   }

   public static boolean isForBitDataRequired(DatabaseDefinition dbDef, DataType aMT)
   {
      if (aMT == null )
         return false;
         
      int type = getPrimitiveType(aMT);
      // GRAPHIC types never need bit data.
      String name = aMT.getName();
      if (name == null && aMT instanceof PredefinedDataType)
         name = DataTypeHelper.getPrimitiveTypeName(((PredefinedDataType)aMT).getPrimitiveType());
      // The test is a substring search, so any name containing "GRAPHIC", such as "VARGRAPHIC",
      // returns false before the primitive value is looked at.
      if(name.indexOf("GRAPHIC")> -1 )  //$NON-NLS-1$
    	  return false;
      // Primitive values 0 and 1 always qualify. Values 6 and 7 qualify only when the name starts
      // with "CHAR" or "VARCHAR" respectively, so a value-6 type with another name returns false.
      if ((type == 0) || (type == 1) ||
            ((type == 6) && (name.startsWith("CHAR"))) //$NON-NLS-1$
               || ((type == 7) && (name.startsWith("VARCHAR"))))  //$NON-NLS-1$
            return true;
      else
         return false;
   }

   public static boolean isLengthRequired(DataType aMT)
   {
      if (aMT == null)
         return false;
      
      int type = getPrimitiveType(aMT);
      
      // The nine listed values are exactly 0 through 8. The -1 that getPrimitiveType returns for
      // unknown types gives false.
      if ((type == 0) || (type == 6) || (type == 2)
         || (type == 1) || (type == 7) || (type == 8)  
         || (type == 3) || (type == 5) || (type == 4))

      {
         return true;
      }
      else
         return false;
   }

   /**
    * Same registry lookup as the other Database overloads, then delegates.
    */
   public static boolean isMagnitudeRequired(Database db, DataType aMT)
   {
	   DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
	   return isMagnitudeRequired(dbDef,aMT);
   }
   
   
   public static boolean isMagnitudeRequired(DatabaseDefinition dbDef, DataType aMT)
   {
      if (aMT == null)
         return false;
      
      int type = getPrimitiveType(aMT);
      int jdbcType = getJDBCEnumType(dbDef, aMT);
      // Only the CLOB and BLOB JDBC codes need a magnitude. A distinct type answers by its source
      // type's code, through getJDBCEnumType.
      if (jdbcType ==  Types.CLOB || jdbcType ==  Types.BLOB)
      {
         return true;
      }
      else
         return false;
   }
   
   public static boolean isPrecisionRequired(DataType aMT)
   {
      if (aMT == null)
         return false;
      
      int type = getPrimitiveType(aMT);
      
      // Precision is required for primitive values 9, 10 and 14 only.
      if ((type == 10) || (type == 14) || (type == 9))
      {
         return true;
      }
      else
         return false;
   }

  /**
   * True for an exact match or for one of the synonym pairs written out below, in either order;
   * null on either side gives false. "INT" and "INTEGER" match, as do "VARCHAR" and "CHAR
   * VARYING". "DEC" and "NUMERIC" do not match, because only the listed pairs count.
   */
  public static boolean isSameType(String aType1, String aType2){
 	 boolean isSameType = false;
  	 if (aType1 != null && aType2 != null){
	 	isSameType = aType1.equals(aType2);
	 	if (!isSameType)
            if (aType1.equals("INT") && aType2.equals("INTEGER") || (aType2.equals("INT") && aType1.equals("INTEGER"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            {
               isSameType = true;
            }
            else if (aType1.equals("DOUBLE") && aType2.equals("DOUBLE PRECISION") || //$NON-NLS-1$ //$NON-NLS-2$
                   (aType2.equals("DOUBLE") && aType1.equals("DOUBLE PRECISION"))) //$NON-NLS-1$ //$NON-NLS-2$
            {
               isSameType = true;
            }
            else if (aType1.equals("DEC") && aType2.equals("DECIMAL") || //$NON-NLS-1$ //$NON-NLS-2$
                   (aType2.equals("DEC") && aType1.equals("DECIMAL"))) //$NON-NLS-1$ //$NON-NLS-2$
            {
               isSameType = true;
            }
            else if (aType1.equals("NUM") && aType2.equals("NUMERIC") || //$NON-NLS-1$ //$NON-NLS-2$
                   (aType2.equals("NUM") && aType1.equals("NUMERIC"))) //$NON-NLS-1$ //$NON-NLS-2$
            {
               isSameType = true;
            }
            else if (aType1.equals("CHAR VARYING") && aType2.equals("CHARACTER VARYING") || //$NON-NLS-1$ //$NON-NLS-2$
                   (aType2.equals("CHAR VARYING") && aType1.equals("CHARACTER VARYING")) ||  //$NON-NLS-1$ //$NON-NLS-2$
                   (aType1.equals("CHAR VARYING") && aType2.equals("VARCHAR")) ||  //$NON-NLS-1$ //$NON-NLS-2$
                   (aType2.equals("CHAR VARYING") && aType1.equals("VARCHAR")) ||  //$NON-NLS-1$ //$NON-NLS-2$
                   (aType1.equals("VARCHAR") && aType2.equals("CHARACTER VARYING")) ||  //$NON-NLS-1$ //$NON-NLS-2$
                   (aType2.equals("VARCHAR") && aType1.equals("CHARACTER VARYING")) )  //$NON-NLS-1$  //$NON-NLS-2$
            {
               isSameType = true;
            }
            else if (aType1.equals("CHAR") && aType2.equals("CHARACTER") || //$NON-NLS-1$ //$NON-NLS-2$
                   (aType2.equals("CHAR") && aType1.equals("CHARACTER"))) //$NON-NLS-1$ //$NON-NLS-2$
            {
               isSameType = true;
            }
  		}
  		return isSameType;
  }

   public static boolean isScaleRequired(DataType aMT)
   {
      if (aMT == null)
         return false;
      int type = getPrimitiveType(aMT);
      
      // Scale is required for values 9 and 10, a subset of the values that need precision, so
      // value 14 has a precision but no scale.
      if ((type == 10) || (type == 9)) 
      {
         return true;
      }
      else
         return false;
   }
  /**
   * Subtypes apply to character string types on z/OS and on AS/400.
   */
  public static boolean isSubtypesRequired(DatabaseDefinition dbDef, DataType aMT)
  {
    
    return isZorISeriesCharStringType(dbDef, aMT);
  }

   public static boolean isTimezone(Parameter aRlParm)
   {
      return isTimezone(aRlParm.getDataType());
   }

   public static boolean isTimezone(DataType aMT)
   {
      boolean b = false;
      
      // Types other than time types report no time zone.
      if (aMT instanceof TimeDataType)
         b = ((TimeDataType)aMT).isTimeZone();
      return b;
   }

   public static String jdbcEnumType2JavaName(int aJdbcEnumType)
   {
      // Returns the first array element, the preferred name. Every code yields at least one
      // element because of the default branch.
      return jdbcEnumType2JavaNameAll(aJdbcEnumType)[0];
   }

   public static String[] jdbcEnumType2JavaNameAll(int aJdbcEnumType)
   {
      String[] javaName = null;
      switch (aJdbcEnumType)
      {
         // TINYINT shares "short" with SMALLINT, and FLOAT further down shares "double" with
         // DOUBLE.
         case Types.TINYINT :
         case Types.SMALLINT :
            {
               javaName = new String[]{ "short" }; //$NON-NLS-1$
               break;
            }
         case Types.INTEGER :
            {
               javaName = new String[]{ "int" }; //$NON-NLS-1$
               break;
            }
         case Types.BIGINT :
            {
               javaName = new String[]{ "long" }; //$NON-NLS-1$
               break;
            }
         case Types.REAL :
            {
               javaName = new String[]{ "float" }; //$NON-NLS-1$
               break;
            }
         case Types.DOUBLE :
         case Types.FLOAT :
            {
               javaName = new String[]{ "double" }; //$NON-NLS-1$
               break;
            }
         case Types.DECIMAL :
         case Types.NUMERIC :
            {
               // Where a qualified and a short name exist, the qualified one comes first, so
               // jdbcEnumType2JavaName returns the qualified form.
               javaName = new String[]{ "java.math.BigDecimal", "BigDecimal" }; //$NON-NLS-1$ //$NON-NLS-2$
               break;
            }
         case Types.CHAR :
         case Types.VARCHAR :
         case Types.LONGVARCHAR :
            {
               javaName = new String[]{ "java.lang.String", "String" }; //$NON-NLS-1$ //$NON-NLS-2$
               break;
            }
         case Types.DATE :
            {
               javaName = new String[]{ "java.sql.Date", "Date" }; //$NON-NLS-1$ //$NON-NLS-2$
               break;
            }
         case Types.TIME :
            {
               javaName = new String[]{ "java.sql.Time", "Time" }; //$NON-NLS-1$ //$NON-NLS-2$
               break;
            }
         case Types.TIMESTAMP :
            {
               javaName = new String[]{ "java.sql.Timestamp", "Timestamp" }; //$NON-NLS-1$ //$NON-NLS-2$
               break;
            }
         case Types.OTHER:
         {             
              // Types.OTHER maps to the DB2 XML class returned by getDB2XMLType, with the short
              // name "Xml". Types.OTHER is also what getJDBCEnumType returns for types it cannot
              // resolve.
              javaName = new String[]{ getDB2XMLType(),"Xml"}; //$NON-NLS-1$
              break;
         }

         case Types.CLOB :
            {
               javaName = new String[]{ "java.sql.Clob", "Clob" }; //$NON-NLS-1$ //$NON-NLS-2$
               break;
            }
         case Types.BLOB :
            {
               javaName = new String[]{ "java.sql.Blob", "Blob" }; //$NON-NLS-1$ //$NON-NLS-2$
               break;
            }
         case Types.BINARY :
         case Types.VARBINARY :
         case Types.LONGVARBINARY :
            {
               // All three binary codes map to "byte[]", with "byte" as the short name.
               javaName = new String[]{ "byte[]", "byte" }; //$NON-NLS-1$  //$NON-NLS-2$
               break;
            }
        
       case Types.BIT:
         {
             javaName = new String[]{ "boolean" }; //$NON-NLS-1$
             break;
         }
        
         // Codes not listed above, such as ARRAY or STRUCT, fall back to "Object".
         default :
            javaName = new String[] { "Object" }; //$NON-NLS-1$
            break;
      }
      return javaName;
   }
   
   private static String getDB2XMLType() {
       return "com.ibm.db2.jcc.DB2Xml"; //$NON-NLS-1$
   }
   
   public static String makeAvailableTypesKey(DatabaseDefinition dbDef, String aLang, Class aClassType, boolean allowDistinctTypes)
   {
      StringBuffer sb = new StringBuffer();
      String host;
      // Any definition that is neither z/OS nor AS/400 is grouped under "UNO".
      if (DB2Version.isDB2OS390(dbDef))
         host = "OS390"; //$NON-NLS-1$
      else if (DB2Version.isDB2AS400(dbDef))
         host = "AS400"; //$NON-NLS-1$
      else
         host = "UNO"; //$NON-NLS-1$
      // The parts are joined with no separator, and aClassType must be non-null because its name
      // is read. For AS/400, language "SQL", class java.lang.Object and true, the key is "AS400",
      // then the version string, then "SQLjava.lang.Objecttrue".
      sb.append(host).append(dbDef.getVersion()).append(aLang).append(aClassType.getName()).append(String.valueOf(allowDistinctTypes));
      return sb.toString();
   }  

   public static String memberType2JavaName(Database db, DataType aMType)
   {
	   DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
	   return memberType2JavaName(dbDef,aMType);
   }
   
   public static String memberType2JavaName(DatabaseDefinition  dbDef, DataType aMType)
   {
      String name;
      // Only predefined types get a name, and always through predefinedType2JavaName; null and
      // other kinds of type give "".
      if (aMType != null && aMType instanceof PredefinedDataType)
      {
    	  PredefinedDataTypeDefinition typeDef = dbDef.getPredefinedDataTypeDefinition(aMType.getName());
    	  if (aMType instanceof PredefinedDataType)
             name = predefinedType2JavaName(dbDef, (PredefinedDataType)aMType);
          else
             name = jdbcEnumType2JavaName(typeDef.getJdbcEnumType());
      }
      else
         name = ""; //$NON-NLS-1$
      return name;
   }
   
   public static String predefinedType2JavaName(DatabaseDefinition dbDef, PredefinedDataType aPDType)
   {
	  // The definition must have an entry for aPDType's name, because its Java class name is read
	  // without a null check.
	  PredefinedDataTypeDefinition typeDef = dbDef.getPredefinedDataTypeDefinition(aPDType.getName());
      String name;
      String javaClassName = typeDef.getJavaClassName();
      // FLOAT types whose class is not BigDecimal are named by comparing precision with the
      // definition's cutoff. If the cutoff were 25, precision 24 would give "float" and 25 would
      // give "double". The cast requires such types to be ApproximateNumericDataType.
      if (aPDType.getPrimitiveType().equals(PrimitiveType.FLOAT_LITERAL) && !"java.math.BigDecimal".equals(javaClassName)) //$NON-NLS-1$
      {
         int precision = ((ApproximateNumericDataType)aPDType).getPrecision();
         int cutoffPrecision = typeDef.getCutoffPrecision(); 
         if (precision < cutoffPrecision)
            name = "float"; //$NON-NLS-1$
         else
            name = "double"; //$NON-NLS-1$
      }
      else
      {
    	  
         // Otherwise the definition's Java class name is used, and the name comes from the JDBC
         // code only when that class name is null.
         if (javaClassName != null) 
         {
            name = javaClassName;
         }
         else
        	name = jdbcEnumType2JavaName(typeDef.getJdbcEnumType());
      }
         
      return name;
   }
   
   public static void setCCSID(DatabaseDefinition dbDef, Parameter aRlParm, String aCCSID)
   {
      setCCSID(dbDef, aRlParm.getDataType(), aCCSID);

   }

   public static void setCCSID(DatabaseDefinition dbDef, DataType dt, String aCCSID)
   {
      // Only AS/400 character string types take a CCSID; every other call does nothing.
      if (DB2Version.isDB2AS400(dbDef) && dt != null)
      {
         if (dt instanceof CharacterStringDataType)
         {
            CharacterStringDataType csdt = (CharacterStringDataType) dt;
            // A missing character set is created through ModelFactory first. The read that follows
            // relies on that call attaching the set to csdt.
            if (csdt.getCharacterSet() == null)
               ModelFactory.getInstance().createCharacterSet(dbDef, csdt);
            ISeriesCharacterSet iscs = (ISeriesCharacterSet)csdt.getCharacterSet();
            iscs.setCcsid(aCCSID);
         }
      }
   }
   public static void setCharacterSetByteSize(DatabaseDefinition dbDef, DataType aDataType, int aCharSetSize)
   {
      if (aDataType != null && aDataType instanceof CharacterStringDataType)
      {
         CharacterStringDataType csdt = (CharacterStringDataType) aDataType;
         if (csdt.getCharacterSet() == null)
         {
            // Size 5 with no existing character set returns early, so no set is created just for
            // it. When a set already exists, size 5 is applied below.
            if (aCharSetSize == 5)
               return;
            ModelFactory.getInstance().createCharacterSet(dbDef, csdt);
         }
         // On z/OS, sizes 2 and 3 select SBCS and mixed data, and any other size resets the
         // subtype to undefined. AS/400 also accepts 4 and 5. On other platforms a set may be
         // created here, but nothing is set on it.
         if (DB2Version.isDB2OS390(dbDef))
         {
            ZSeriesCharacterSet zscs = (ZSeriesCharacterSet) csdt.getCharacterSet();
            switch (aCharSetSize)
            {
               case 2 :
                  zscs.setSubtype(ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL);
                  break;
               case 3 :
                  zscs.setSubtype(ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL);
                  break;

               default :
                  zscs.setSubtype(ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL);
                  break;
            }
         }

         else if (DB2Version.isDB2AS400(dbDef))
         {
            ISeriesCharacterSet iscs = (ISeriesCharacterSet) csdt.getCharacterSet();
            switch (aCharSetSize)
            {
               case 2 :
                  iscs.setSubtype(ISeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL);
                  break;
               case 3 :
                  iscs.setSubtype(ISeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL);
                  break;
               case 4 :
                  iscs.setSubtype(ISeriesCharacterSetSubtype.DEFINED_BY_CCSID_NOT_NORMALIZED_LITERAL);
                  break;
               case 5 :
                  iscs.setSubtype(ISeriesCharacterSetSubtype.NO_CHARSET_XLATION_LITERAL);
                  break;

               default :
                  iscs.setSubtype(ISeriesCharacterSetSubtype.UNDEFINED_LITERAL);
                  break;
            }
         }
      }
   }

    public static void setEncodingScheme(DatabaseDefinition dbDef, Parameter aRlParm, String aEncodingScheme)
    {
       setEncodingScheme(dbDef, aRlParm.getDataType(), aEncodingScheme);
    }

    public static void setEncodingScheme(DatabaseDefinition dbDef, DataType dt, String aEncodingScheme)
    {         
       if (DB2Version.isDB2OS390(dbDef) && dt != null)
       {
          if (dt instanceof CharacterStringDataType)
          {
             CharacterStringDataType csdt = (CharacterStringDataType) dt;
             if (csdt.getCharacterSet() == null)
             {
                // A null scheme with no character set returns without creating one. With an
                // existing set, null leads to the default literal just as "" does.
                if (aEncodingScheme == null)
                  return;
                ModelFactory.getInstance().createCharacterSet(dbDef, csdt);
             }
             ZSeriesCharacterSet zscs = (ZSeriesCharacterSet)csdt.getCharacterSet();

             // an empty scheme selects the default literal
             if((aEncodingScheme != null)&&(!aEncodingScheme.equals(""))) // $NON-NLS-1$ 
            {
               // Matching is case-sensitive, and a non-empty string other than these three leaves
               // the current scheme unchanged.
               if (aEncodingScheme.equals("EBCDIC")) //$NON-NLS-1$
                  zscs.setEncodingScheme(ZSeriesCharacterSetEncodingScheme.EBCDIC_LITERAL);
               else if (aEncodingScheme.equals("ASCII")) //$NON-NLS-1$
                  zscs.setEncodingScheme(ZSeriesCharacterSetEncodingScheme.ASCII_LITERAL);
               else if (aEncodingScheme.equals("UNICODE")) //$NON-NLS-1$
                  zscs.setEncodingScheme(ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL);
            }
            else
            {
            	zscs.setEncodingScheme(ZSeriesCharacterSetEncodingScheme.DEFAULT_LITERAL);
            }
          }
       }	
    }

    public static void setSubtype(DatabaseDefinition dbDef, DataType aDataType, String aSubtype)
    {
       if (aDataType != null && aDataType instanceof CharacterStringDataType)
       {
          CharacterStringDataType csdt= (CharacterStringDataType) aDataType;
          if (csdt.getCharacterSet() == null)
          {
             // A null subtype with no character set returns without creating one.
             if (aSubtype == null)
                return;
             ModelFactory.getInstance().createCharacterSet(dbDef, csdt);
          }
          if (DB2Version.isDB2OS390(dbDef))
          {
                 ZSeriesCharacterSet cs = (ZSeriesCharacterSet) csdt.getCharacterSet();
                 // The comparisons are case-sensitive and accept exactly the strings getSubtype
                 // produces. Any other value, including a lowercase spelling, resets the subtype
                 // to undefined.
                 if (aSubtype.equals("FOR SBCS DATA"))//$NON-NLS-1$
                    cs.setSubtype(ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL);
                 else if (aSubtype.equals("FOR MIXED DATA"))//$NON-NLS-1$
                    cs.setSubtype(ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL);
                 else
               	     cs.setSubtype(ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL);
          }
          else if (DB2Version.isDB2AS400(dbDef))
          {
                 ISeriesCharacterSet cs = (ISeriesCharacterSet) csdt.getCharacterSet();
                 if (aSubtype.equals("FOR SBCS DATA"))//$NON-NLS-1$
                    cs.setSubtype(ISeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL);
                 else if (aSubtype.equals("FOR MIXED DATA"))//$NON-NLS-1$
                    cs.setSubtype(ISeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL);
                 else if (aSubtype.equals("CCSID"))//$NON-NLS-1$
                    cs.setSubtype(ISeriesCharacterSetSubtype.DEFINED_BY_CCSID_NOT_NORMALIZED_LITERAL);
                 else
                	 cs.setSubtype(ISeriesCharacterSetSubtype.UNDEFINED_LITERAL);
             }
        }
    }
   public static void setLength(Parameter aRlParm, int aLen)
   {
      setLength(aRlParm.getDataType(), aLen);
   }
   
   /**
    * Types without a length field are left untouched, matching getLength, which reports 0 for
    * them.
    */
   public static void setLength(DataType aMT, int aLen)
   {
      if (aMT instanceof BinaryStringDataType)
         ((BinaryStringDataType)aMT).setLength(aLen);
      else if (aMT instanceof CharacterStringDataType)
         ((CharacterStringDataType)aMT).setLength(aLen);
      else if (aMT instanceof DataLinkDataType)
         ((DataLinkDataType)aMT).setLength(aLen);
   }
   
   public static void setLengthWithMultipler(Parameter aRlParm, int aLen, String multipler)
   {
      setLengthwithMultipler(aRlParm.getDataType(), aLen ,   multipler);
   }
   
   public static void setLengthwithMultipler(DataType aMT, int aLen, String multipler)
   {
      
      if (aMT instanceof PredefinedDataType)
      {
         // Only primitive values 2, 5 and 8 apply the unit; for all others aLen is stored as
         // given.
         int definedType = ((PredefinedDataType)aMT).getPrimitiveType().getValue();
         switch(definedType)
         {
            case 2:
            {
               if (multipler !=null && multipler.length()>0)
               {
                  // Only the first character of the unit counts, in either case. "BYTE" or "B"
                  // from getLengthWithMultipler leaves the length unchanged, and "Mb" counts as M.
                  // Example: 2 with "K" stores 2048.
                  char mult = multipler.charAt(0);
                  switch (mult)
                  {
                     case 'k':
                     case 'K':
                        aLen = aLen * 1024;
                        break;
                     case 'm':
                     case 'M':
                        aLen = aLen * 1024 * 1024;
                        break;
                     case 'g':
                     case 'G':
                        // The products are int arithmetic, so results beyond Integer.MAX_VALUE
                        // wrap: 1 with "G" stores 1073741824, while 2 with "G" gives -2147483648.
                        aLen = aLen * 1024 * 1024 * 1024;
                        break;                                               
                  }
               }
               
               break;
            }
            case 5:
            {
               if (multipler !=null && multipler.length()>0)
               {
                  char mult = multipler.charAt(0);
                  switch (mult)
                  {
                     case 'k':
                     case 'K':
                        aLen = aLen * 1024;
                        break;
                     case 'm':
                     case 'M':
                        aLen = aLen * 1024 * 1024;
                        break;
                     case 'g':
                     case 'G':
                        aLen = aLen * 1024 * 1024 * 1024;
                        break;                                               
                  }
               }

               break;
            }
            case 8:
            {
               if (multipler !=null && multipler.length()>0)
               {
                  char mult = multipler.charAt(0);
                  switch (mult)
                  {
                     case 'k':
                     case 'K':
                        aLen = aLen * 1024;
                        break;
                     case 'm':
                     case 'M':
                        aLen = aLen * 1024 * 1024;
                        break;
                     case 'g':
                     case 'G':
                        aLen = aLen * 1024 * 1024 * 1024;
                        break;
                  }
               }

               break;
            }
         }
      }
      // The scaled length is written through setLength, which ignores types that have no length.
      setLength(aMT,aLen);
   }
   
   
   public static void setPrecision(Parameter aRlParm, int aLen)
   {
      setPrecision(aRlParm.getDataType(), aLen);
   }

   /**
    * Mirrors getPrecision: numeric precision or fractional-seconds precision, and no change for
    * other types.
    */
   public static void setPrecision(DataType aMT, int aLen)
   {
      if (aMT instanceof NumericalDataType)
         ((NumericalDataType)aMT).setPrecision(aLen);
      else if (aMT instanceof TimeDataType)
         ((TimeDataType)aMT).setFractionalSecondsPrecision(aLen);
   }
  
   public static void setScale(Parameter aRlParm, int aLen)
   {
      setScale(aRlParm.getDataType(), aLen);
   }

   public static void setScale(DataType aMT, int aLen)
   {
      // Only exact numeric types take a scale; other types are left unchanged.
      if (aMT instanceof ExactNumericDataType)
         ((ExactNumericDataType)aMT).setScale(aLen);
   }

   public static void setTimezone(Parameter aRlParm, boolean aBol)
   {
      setTimezone(aRlParm.getDataType(), aBol);
   }

   public static void setTimezone(DataType aMT, boolean aBol)
   {
      if (aMT instanceof TimeDataType)
         ((TimeDataType)aMT).setTimeZone(aBol);
   }
		// strip the length and FOR BIT DATA off a type name
		public static String trimTypeStringForBitData(String typeString)
		{
			// A '(' marks a length. The character just before it is dropped too and the rest is
			// trimmed, so "VARCHAR () FOR BIT DATA" gives "VARCHAR"; this expects a space before
			// the parenthesis.
			int leftParenPos = typeString.indexOf('(');
			if (leftParenPos != -1) {
				return typeString.substring(0, leftParenPos - 1).trim();
			}
			else {
				// Without a parenthesis, the text is cut from the character before "FOR BIT DATA"
				// onward, so "CHARACTER FOR BIT DATA" gives "CHARACTER". A name with neither
				// marker is only trimmed.
				int forBitDataPos = typeString.indexOf("FOR BIT DATA"); //$NON-NLS-1$
				if (forBitDataPos == -1)
					return typeString.trim();
				else
					return typeString.substring(0, forBitDataPos - 1).trim();
			}
		}

   /**
    * Examines the statement and adds any missing parameters to the stored procedure as parameters of IN type.
    * @param aQueryStmt Query statement to be examined for host variables.
    * @param aRoutine Routine to which the parameter must be added.
    */
   public static void setRoutineHostVariables(QueryStatement aQueryStmt, Routine aRoutine)
   {
      // Changes go directly into the list returned by aRoutine.getParameters().
      List parameters = aRoutine.getParameters();
      List hostVariables = StatementHelper.getAllVariablesInQueryStatement(aQueryStmt);

      for (int i = 0; i < hostVariables.size(); i++)
      {
         // generate new parameter
         ValueExpressionVariable expVar = (ValueExpressionVariable)hostVariables.get(i);
         
         DataType dt = expVar.getDataType();
         // Variables whose data type is still null are skipped and add no parameter.
         if(dt != null)
         {
        	Parameter parm = SQLRoutinesFactory.eINSTANCE.createParameter();
            parm.setName(expVar.getName());
            parm.setMode(ParameterMode.IN_LITERAL);
            // The parameter gets its own copy of the DataType instead of the object held by the
            // query variable.
            parm.setDataType((DataType) EcoreUtil.copy(dt));
         
            // An existing parameter with the same name is replaced, so a variable that occurs
            // several times leaves one parameter, from the occurrence processed last.
            addParmameter(parameters, parm);
         }
         
      }
   }
   public static void addParmameter(List aParmList, Parameter aParm)
   {
      Parameter p = null;
      // Finds the first parameter with the same name. aParm must have a non-null name, because
      // equals is called on it.
      for ( int i = 0; i < aParmList.size(); i++)
      {
         Parameter parameter = (Parameter)aParmList.get(i);
         if (aParm.getName().equals(parameter.getName()))
         {
              p = parameter;
              break;
         }
      }
      // The old parameter is removed and the new one appended, so a replaced parameter moves to
      // the end of the list rather than keeping its position.
      if (p != null)
         aParmList.remove(p);
      aParmList.add(aParm);
   }
   
   public static com.ibm.db.parsers.sql.query.SQLQueryParseResult getSQLParseResult(String aStmt, Database aDb, boolean generateSchema, String aCurrentSchemaName) 
   {
      // Uses the table reference and data type resolvers by default.
      return getSQLParseResult(aStmt, aDb, generateSchema, aCurrentSchemaName, true); 
   }
   
   public static com.ibm.db.parsers.sql.query.SQLQueryParseResult getSQLParseResult(String aStmt, Database aDb, boolean generateSchema, String aCurrentSchemaName,
         boolean useResolvers) 
   {
      List postParseProcessors = null;
      // With resolvers enabled, the table reference resolver comes before the data type resolver
      // in the post-parse list. With them disabled, the list passed to the parser stays null.
      if(useResolvers)
      {
         TableReferenceResolver resolver = new TableReferenceResolver(aDb, aCurrentSchemaName);
         DataTypeResolver resolver1 = new DataTypeResolver();
         postParseProcessors = new ArrayList();
         postParseProcessors.add(0, resolver);
         postParseProcessors.add(1, resolver1);
      }
      // The format comes from copyDefaultFormat. When generateSchema is false, omit-schema is then
      // set to the current schema name.
      SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();
      
      if(!generateSchema){
         sourceFormat.setOmitSchema(aCurrentSchemaName);
      }
      
      // The parser manager is chosen by the database's vendor and version. configParser must run
      // before parseQuery so that this format and these processors apply to the parse.
      SQLQueryParserManager parserManager = SQLQueryParserManagerProvider.getInstance().getParserManager(
            aDb.getVendor(),  
			aDb.getVersion());

      parserManager.configParser(sourceFormat, postParseProcessors);
      SQLQueryParseResult parseResult = parserManager.parseQuery(aStmt);
     
  
      return parseResult;
   }
   
  /**
   * True when either helper below matches, that is, for a character string type on z/OS or on
   * AS/400.
   */
  private static boolean isZorISeriesCharStringType(DatabaseDefinition dbDef, DataType dt) { 
    
     if (isZSeriesCharStringType(dbDef, dt) || isISeriesCharStringType(dbDef, dt))
       return true;
     else
       return false;
  }

  private static boolean isZSeriesCharStringType(DatabaseDefinition dbDef, DataType dt) { 
    if(dt instanceof CharacterStringDataType && (DB2Version.isDB2OS390(dbDef)))
       return true;
    else
       return false;
  }

  private static boolean isISeriesCharStringType(DatabaseDefinition dbDef, DataType dt) { 
    if(dt instanceof CharacterStringDataType && (DB2Version.isDB2AS400(dbDef)))
      return true;
    else
      return false;
  }
}
