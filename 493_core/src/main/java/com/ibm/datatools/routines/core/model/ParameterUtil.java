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
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import com.ibm.db.parsers.sql.query.SQLQueryParseResult;
import com.ibm.db.parsers.sql.query.SQLQueryParserManager;
import com.ibm.db.parsers.sql.query.SQLQueryParserManagerProvider;
import com.ibm.db.parsers.sql.query.postparse.DataTypeResolver;
import com.ibm.db.parsers.sql.query.postparse.TableReferenceResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataLinkDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.ExactNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class ParameterUtil {

	
	
	private static final int LENGTH = 0;
	private static final int MULTIPLIER = LENGTH + 1;
	private static final char[] MULT_DESIGNATORS = {'B', 'K', 'M', 'G'};
	
	/*
	 * Check if length given could be displayed in squeezed 
	 * form, like 4096 bytes is represented as 4 Kb, etc.
	 */
	static String[] adjustLengthAndMultiplier(
		int           aLen
		) {
		String  aMult;        // return multiplier
		// The default result is the plain byte count with multiplier "BYTE", returned for zero,
		// negative or non-multiple-of-1024 lengths. For example 4096 gives {"4","K"}, 3145728
		// gives {"3","M"} and 1000 gives {"1000","BYTE"}.
		String[] lenMult = {String.valueOf(aLen), aMult = "BYTE"};
		if (aLen > 0) {
			for (int i = 0; i < MULT_DESIGNATORS.length; i++) {
				// Each pass divides by 1024 once more and stops at the largest unit that leaves a
				// whole count not itself divisible by 1024.
				if (aLen % 1024 == 0) {
					if (((aLen / 1024) % 1024) != 0) {
						lenMult[LENGTH] = Integer.toString(aLen / 1024);
						// i + 1 is in range only while i is below 3; with four designators, a
						// length of 1024^4 would overflow an int before it could reach here.
						lenMult[MULTIPLIER] = String.valueOf(MULT_DESIGNATORS[i + 1]);
						return lenMult;
					}
					aLen /= 1024;
				} else {
					return lenMult;
				}
			}
		}
		return lenMult;
	}
	
	/**
	 * Hashmap to hold data type aliases
	 */
	protected static HashMap myDataTypeAliases = new HashMap();
	
	static {
		// Instantiate the myDataTypeAliases map, which maps aliases
		// to their full (non-alias) type names.
		myDataTypeAliases.put("CHARACTER LARGE OBJECT", "CLOB");
		myDataTypeAliases.put("CHAR LARGE OBJECT", "CLOB");
		myDataTypeAliases.put("CHARACTER VARYING", "VARCHAR");
		myDataTypeAliases.put("CHAR VARYING", "VARCHAR");
		myDataTypeAliases.put("VARCHAR FOR BIT DATA", "VARCHAR () FOR BIT DATA");
		myDataTypeAliases.put("CHARACTER FOR BIT DATA", "CHARACTER () FOR BIT DATA");
		myDataTypeAliases.put("GRAPHIC VARYING", "VARGRAPHIC");
		myDataTypeAliases.put("BINARY LARGE OBJECT", "BLOB");
		myDataTypeAliases.put("DOUBLE-BYTE CHARACTER LARGE OBJECT", "DBCLOB");
		myDataTypeAliases.put("DOUBLE PRECISION", "DOUBLE");
		myDataTypeAliases.put("TIMESTMP", "TIMESTAMP");	
		//for JCC related 
		myDataTypeAliases.put("VARG", "VARGRAPHIC");
		myDataTypeAliases.put("LONGVARG", "VARGRAPHIC");
		myDataTypeAliases.put("LONGVAR", "VARCHAR");		
		
	}
	
	/**
	 * Hashmap to hold available PDTs for a database definition.
	 * Key is the DatabaseDefinition instance, and value is Vector of ParameterTypes.
	 * */    
	protected static HashMap myAvailableTypes = new HashMap();


	
	/**
	 * This method will parse a string containing SQL and generate the
	 * appropriate structures and subcomponents.
	 * The Parser can resolve dependencies and/or unknown object types 
	 * for SQL statements that 
	 * 1. match a certain patten
	 * 2. if the depending tables are already in the model.
	 * 3. If the model.owner is set.
	 * 
	 * @param aStmt: the query statement
	 * @param aDb: the database used to resolve table references
	 * @param generateSchema: false to omit the current schema name in the formatted source
	 * @param aCurrentSchemaName: current schema name
	 */
	public static SQLQueryParseResult getSQLParseResult(String aStmt, Database aDb, boolean generateSchema, String aCurrentSchemaName){
		return getSQLParseResult(aStmt, aDb, generateSchema, aCurrentSchemaName, true);
	}

	/** As above; the table reference and data type resolvers run only with useResolvers. */
	public static SQLQueryParseResult getSQLParseResult(String aStmt, Database aDb, boolean generateSchema, String aCurrentSchemaName,
			boolean useResolvers){
		List postParseProcessors = null;
		if (useResolvers) {
			postParseProcessors = new ArrayList();
			// The resolver order is fixed: table references are resolved before data types.
			postParseProcessors.add(0, new TableReferenceResolver(aDb, aCurrentSchemaName));
			postParseProcessors.add(1, new DataTypeResolver());
		}
		
		SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();  
		// Omitting the schema only affects how the parsed source is formatted, not how references
		// are resolved.
		if (generateSchema == false){
			sourceFormat.setOmitSchema(aCurrentSchemaName);
		}
		// The parser is chosen by the database's vendor and version, so aDb must not be null.
		SQLQueryParserManager parserManager = SQLQueryParserManagerProvider
        .getInstance()
        .getParserManager(aDb.getVendor(), aDb.getVersion()); 
		parserManager.configParser(sourceFormat, postParseProcessors);
		SQLQueryParseResult parseResult = parserManager.parseQuery(aStmt);
		return parseResult;
	}

	/**
	 * The statement parsed by the parser of a database definition (no database at hand: no table
	 * references resolved; data types resolved with useResolvers).
	 */
	public static SQLQueryParseResult getSQLParseResult(String aStmt, DatabaseDefinition aDbDef, boolean generateSchema,
			String aCurrentSchemaName, boolean useResolvers){
		List postParseProcessors = null;
		if (useResolvers) {
			postParseProcessors = new ArrayList();
			postParseProcessors.add(new DataTypeResolver());
		}
		SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();
		if (generateSchema == false){
			sourceFormat.setOmitSchema(aCurrentSchemaName);
		}
		SQLQueryParserManager parserManager = SQLQueryParserManagerProvider
        .getInstance()
        .getParserManager(aDbDef.getProduct(), aDbDef.getVersion());
		parserManager.configParser(sourceFormat, postParseProcessors);
		return parserManager.parseQuery(aStmt);
	}

	/**
	 * Replace any existing parameter in the parm list with 
	 * the same name, then add the given parm to the list.
	 * @param parmList
	 * @param parm
	 */
	
	public static void addParmameter(List parmList, Parameter parm){
		Parameter p = null;
		for (int i = 0; i < parmList.size(); i++){
			Parameter parameter = (Parameter)parmList.get(i);
			// Matching is by exact, case-sensitive name; parm.getName() must not be null. The
			// replaced parameter is removed and the new one goes to the end, so the order changes.
			if (parm.getName().equals(parameter.getName())){
				p =parameter;
				break;
			}
		}
		if (p!=null){
			parmList.remove(p);
		}
		parmList.add(parm);
	}
	
	/**
	 * Create a parameter for each ValueExpressionVariable in the query that has a data type, 
	 * and add it to the parameters of the given routine. The name of the parameter will be set to
	 * the name of the ValueExpressionVariable;
	 * the mode of the parameter will be in
	 * the dataType of the parameter will be a copy of the data type of the ValueExpressionVariable 
	 * @param aQueryStmt
	 * @param routine : the routine whose parameter list receives the parameters.
	 * */
	public static void setRoutineHostVariables(QueryStatement aQueryStmt, Routine routine){
		List parameters = routine.getParameters();
		List hostVariables = StatementHelper.getAllVariablesInQueryStatement(aQueryStmt);
		for (int i = 0; i < hostVariables.size(); i++){
			ValueExpressionVariable expVar = (ValueExpressionVariable)hostVariables.get(i);
			DataType dt = expVar.getDataType();
			// Variables whose data type could not be resolved are skipped, so the routine can end
			// up with fewer parameters than the statement has variables.
			if (dt != null){
				Parameter parm = SQLRoutinesFactory.eINSTANCE.createParameter();
				parm.setName(expVar.getName());
				parm.setMode(ParameterMode.IN_LITERAL);
				// The data type is copied because a contained EMF object can have only one
				// container; assigning the original would move it out of the query model.
				parm.setDataType((DataType)EcoreUtil.copy(dt));
				addParmameter(parameters,parm);
			}
		}
	}
	
	public static String dataTypeAlias(String aDataTypeName) {
		// Lookup is case-insensitive on the key; an unknown name returns null, the same as a null
		// input.
		if (aDataTypeName == null) return aDataTypeName;
		return (String)myDataTypeAliases.get(aDataTypeName.toUpperCase());
	}


	//	Provide the ParameterType that corresponds to the aMT member parameter
	//    If the DataType is a PredefinedDataType, return the available ParameterType
	//      whose type (or other type) has the same SQL name and JDBC type, or whose
	//      type has a compatible numeric JDBC type; otherwise return null.
	//    If the DataType is not a PredefinedDataType, return the available ParameterType
	//      with the same name. If it is not found in availableTypes, then 
	//      create a ParameterType and add it to availableTypes.
	// return null for null parameter
	//
	
	public static ParameterType determineParameterType(Database db,DataType aMT){
		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
		return determineParameterType(dbDef, aMT);
	}
	
	public static ParameterType determineParameterType(
		DatabaseDefinition dbDef, DataType aMT)
	{
		ParameterType pt = null;
		if (aMT != null) {
			java.util.Vector parms = getValidParameters(dbDef);
			DataType mt, mtOther;
			String renderedString, name;
			boolean checkOther;
			
			name = aMT.getName();
			mt = null;
			
			if (aMT instanceof PredefinedDataType) {
				renderedString = aMT.getName(); // get the sql name
								
				int jdbcType = getJDBCEnumType(dbDef,aMT);
	
				mtOther = null;
	
				Iterator iter = parms.iterator();
	
				while(iter.hasNext()) {
					pt = (ParameterType)iter.next();
					mt = pt.getType();
					mtOther = pt.getOtherType();
					checkOther = mtOther != null;
					
					// The first match on SQL name and JDBC type wins, so the order of the cached
					// list decides the result when several entries qualify.
					if ((mt != null) && isSameType(mt.getName(), renderedString) &&
						(getJDBCEnumType(dbDef,mt) == jdbcType) && mt.getName().equals(name)) {
	 	       			return pt;
					}
	
					if (checkOther && isSameType(mtOther.getName(), renderedString) &&
						(getJDBCEnumType(dbDef,mtOther) == jdbcType) && mtOther.getName().equals(name)) {
							// A match on the other type means the for-bit-data variant was wanted;
							// the flag is set on the shared cached instance, and
							// getValidParameters clears it on its next call.
							pt.setForBitData(true);
	       					return pt;
					}
	
					// accept a compatible numeric JDBC type
					if (((mt != null) && (jdbcType == java.sql.Types.FLOAT) && 
						 (getJDBCEnumType(dbDef,mt) == java.sql.Types.FLOAT)) ||
						((mt != null) && (jdbcType == java.sql.Types.NUMERIC) &&
						 (getJDBCEnumType(dbDef,mt) == java.sql.Types.DECIMAL))) {
	
						return pt;
					}
	
					// The loop ends with pt null, so a predefined type with no match returns null
					// and is never added to the cache.
					pt = null;
				}
	
				return pt;
			}
	
			Iterator iter = parms.iterator();
	
			while(iter.hasNext()) {
				pt = (ParameterType)iter.next();
				mt = pt.getType();
			
				if (mt != null) {
					String pdtName = mt.getName(); 
			    	  		
					if (aMT.getName().equals(pdtName)) {
						break;
					}
				}
	
				pt = null;
			}
	
			// Non-predefined types (for example distinct types) with no name match are appended to
			// the cached vector, so later calls for the same definition see them too.
			if (pt == null) {
				pt = new ParameterType(dbDef, aMT);
				parms.add(pt);
			}
	
			return pt;
		}
	
		return pt;
	}
	
	/**
	 * Returns true if aJavaTypeName is one of the Java names of the JDBC type aJavaSqlType.
	 */

	public static boolean equal(String aJavaTypeName, int aJavaSqlType) {

		boolean isEqual = false;
		if (aJavaTypeName != null) {
			// An unmapped JDBC type yields only "Object", so "Object" matches every such type.
			String[] names = jdbcEnumType2JavaNameAll(aJavaSqlType);
			for (int i = 0; i < names.length; i++) {
				if (aJavaTypeName.equals(names[i])) {
					// we have a match
					isEqual = true;
					break;
				}
			}
		}
	
		return isEqual;
	}
	
	public static void filterAvailableDataTypes(DatabaseDefinition dbDef,java.util.Vector aPTs, String aLang, Class aClassType) {
		java.util.HashSet parameterTypesToRemove = null;
	
		// Removal is put off until after the enumeration so the vector is not changed while it is
		// being walked.
		java.util.Enumeration e = aPTs.elements();
		while(e.hasMoreElements()) {
			ParameterType pt = (ParameterType)e.nextElement();
			DataType mt = pt.getType();
	
			if (mt instanceof PredefinedDataType) {
				boolean allowableDataType = isAllowableDataType(dbDef,(PredefinedDataType)mt, aLang, aClassType);
	
				if (!allowableDataType) {
					if (parameterTypesToRemove == null) {
						parameterTypesToRemove = new java.util.HashSet();
					}
					parameterTypesToRemove.add(pt);
				}
			}
		}
	
		// now we have to go through and remove the items from the vector
		if (parameterTypesToRemove != null) {
			Iterator iterPT = parameterTypesToRemove.iterator();
	
			while(iterPT.hasNext()) {
				aPTs.remove(iterPT.next());
			}
		}
	}
	
	public static String getCCSID(DatabaseDefinition dbDef,Parameter aParm) {
		return getCCSID(dbDef,aParm.getDataType());
	}
	
	public static String getCCSID(DatabaseDefinition dbDef,DataType dt) {
		String ccsid = null;
	
		// Only AS/400 character strings carry a CCSID; everything else returns null.
		if (DB2Version.isDB2AS400(dbDef) && dt instanceof CharacterStringDataType) {
			ISeriesCharacterSet cs = (ISeriesCharacterSet)((CharacterStringDataType)dt).getCharacterSet();
			if (cs != null) {
				ccsid = cs.getCcsid();
			}
		}
		
		return ccsid;
	}
	
	/**
	 * This function takes in a Parameter rather than a DataType because it contains additional
	 * information needed for the generating the correct string -- for XML types that depends
	 * on whether it is an IN or OUT parameter
	 */ 
	public static String getDDLTypeString(Parameter aRlParm) {
		DataType mt = aRlParm.getDataType();

		if (mt instanceof XMLDataType) {
			return ParameterTypeFormatter.getDDLTypeString(aRlParm);
		}
		else {
			return getDDLTypeString(mt, aRlParm.isLocator());	
		}		
	}
 
	public static String getDDLTypeString(DataType aMT) {
		return getDDLTypeString(aMT, false);
	}
	
	/**
	 * Returns the DDL type string for distinct and predefined data types,
	 * and an empty string for any other or a null data type.
	 * @param aMT
	 * @param isLocator
	 */
	public static String getDDLTypeString(DataType aMT, boolean isLocator) {
		String rlDtString = null;

		if (aMT == null) {
			return "";
		}
		else if (aMT instanceof DistinctUserDefinedType) {
			rlDtString = ParameterTypeFormatter.getDDLTypeString((DistinctUserDefinedType)aMT, isLocator);
		}
		else if (aMT instanceof PredefinedDataType) {
			rlDtString = ParameterTypeFormatter.getDDLTypeString((PredefinedDataType)aMT, isLocator);
		}
		else {
			return "";
		}

		return rlDtString;
	}
	
	/**
	 * The DDL type string of a predefined or distinct data type, where the caller decides whether a length and a
	 * FOR BIT DATA clause may be written; an empty string for any other or a null data type.
	 */
	public static String getDDLTypeString(DataType aMT, boolean isLocator, boolean isLengthPermitted, boolean isForBitDataPermitted) {
		if (aMT instanceof PredefinedDataType) {
			return ParameterTypeFormatter.getDDLTypeString((PredefinedDataType)aMT, isLocator, isLengthPermitted, isForBitDataPermitted);
		}
		return getDDLTypeString(aMT, isLocator);
	}

	public static String getDDLTypeString(String typeName, int length) {
		if ((typeName != null) && (length > 0)) 
		{ 
			return ParameterTypeFormatter.getDDLForXMLAsClob(typeName, length);
		}
		else {
			return "";
		}
	}
	
	public static String getEncodingScheme(DatabaseDefinition dbDef,Parameter aParm) {
		return getEncodingScheme(dbDef,aParm.getDataType());
	}
	
	public static String getEncodingScheme(DatabaseDefinition dbDef,DataType dt) {
		String encodingScheme = null;
	
		if (DB2Version.isDB2OS390(dbDef)) {
			// The cast is unconditional, so on OS/390 a non-character data type throws
			// ClassCastException. An encoding scheme other than the three listed returns null.
			CharacterStringDataType csdt = (CharacterStringDataType)dt;
			ZSeriesCharacterSet zscs = (ZSeriesCharacterSet)csdt.getCharacterSet();
			if (zscs != null) {
				ZSeriesCharacterSetEncodingScheme es = zscs.getEncodingScheme();
				// A null encoding scheme on an existing character set throws here.
				if (es.equals(ZSeriesCharacterSetEncodingScheme.EBCDIC_LITERAL)) {
					encodingScheme = "EBCDIC";
				} else
				   if (es.equals(ZSeriesCharacterSetEncodingScheme.ASCII_LITERAL)) {
						encodingScheme = "ASCII";
				} else
					if (es.equals(ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL)) {
						encodingScheme = "UNICODE";
				}
			}
		}
		
		return encodingScheme;
	}
	
	public static int getLength(Parameter aRlParm) {
		return getLength(aRlParm.getDataType());
	}
	
	public static int getLength(DataType aMT) {
		int len;
		if (aMT instanceof BinaryStringDataType) {
			len = ((BinaryStringDataType)aMT).getLength();
		} else
			if (aMT instanceof CharacterStringDataType) {
				len = ((CharacterStringDataType)aMT).getLength();
		} else
			if (aMT instanceof DataLinkDataType) {
				len = ((DataLinkDataType)aMT).getLength();
		} else {
			len = 0;
		}	
		return len;
	}

	/** 
	 * Method returns an encoded length if the parameter represents a type
	 * for which we can show the length more concisely using multiples 
	 * of 1024: KB, MB, etc. 
	 */
	public static String[] getLengthWithMultiplier(Parameter aRlParm){
		return getLengthWithMultipler(aRlParm.getDataType());
	}
	
	public static String[] getLengthWithMultipler(DataType aMT) {
		// Get the length with multiplier (if appropriate).
		int len = getLength(aMT);
		String[] lenMult = new String[]{String.valueOf(len), null};
		if (aMT instanceof PredefinedDataType) {
			int definedType = ((PredefinedDataType)aMT).getPrimitiveType().getValue();
			switch (definedType)
			{
			// Other types keep a null multiplier in slot 1, so callers must handle null as well as
			// "BYTE".
			case 2:
			case 5:
			case 8:
				lenMult = adjustLengthAndMultiplier(len);
				break;
			default:
				break;
			}
		}
		return lenMult;
	}
	
	
	public static int getJDBCEnumType(Database db, DataType aMT) {
		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
		return getJDBCEnumType(dbDef,aMT);
	}
	
	public static int getJDBCEnumType(DatabaseDefinition dbDef, DataType aMT) {
		int jdbcEnum = java.sql.Types.OTHER;
		PredefinedDataTypeDefinition typeDef = null;
	
		if (aMT != null) {
			if (aMT instanceof PredefinedDataType) {
				// A predefined type whose name the definition does not know throws here, because
				// typeDef is not checked.
				typeDef = dbDef.getPredefinedDataTypeDefinition(aMT.getName());
				jdbcEnum = typeDef.getJdbcEnumType();
			} else
				if (aMT instanceof DistinctUserDefinedType) {
					PredefinedDataType st = ((DistinctUserDefinedType)aMT).getPredefinedRepresentation();
	    	 
					if (st != null) {
						// For a distinct type this returns the java.sql.Types constant of its
						// predefined representation.
						jdbcEnum = getJDBCEnumType(dbDef, st);
					}
			}
		}
	
		return jdbcEnum;
	}
	
	/**
	 * Returns the Vector of PTypes that is available based on the provided mapping information.
	 * If an appropriate Vector is not available, return an empty Vector.
	 */
	public static java.util.Vector getParameterTypesForJavaName(Database db,
			String aJavaTypeName) 
	{
		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
		return getParameterTypesForJavaName(dbDef, aJavaTypeName);
	}
	
	
	public static java.util.Vector getParameterTypesForJavaName(DatabaseDefinition dbDef, 
										String aJavaTypeName) 
	{
		java.util.Vector availableJavaTypes = new java.util.Vector(); //return this vector;
		if (aJavaTypeName == null) {
			return availableJavaTypes;
		}

		java.util.Vector availableTypes = getValidParameters(dbDef);
		java.util.Enumeration e = availableTypes.elements();

		while (e.hasMoreElements()) {
			ParameterType pType = (ParameterType)e.nextElement();
			DataType mt = pType.getType();

			if (mt == null)  {
				// An entry with no type flips its for-bit-data flag, which is expected to expose
				// the other rendering through getType.
				pType.setForBitData(!pType.isForBitData());
				mt = pType.getType();
			}

			if  (mt instanceof PredefinedDataType) {
				PredefinedDataType rdbType = (PredefinedDataType)mt;
				PredefinedDataType rdbOtherType = (PredefinedDataType)pType.getOtherType();
				if (rdbType!=null){
					PredefinedDataTypeDefinition typeDef = dbDef.getPredefinedDataTypeDefinition(rdbType.getName());
					if (equal(aJavaTypeName,typeDef.getJdbcEnumType())) {
						availableJavaTypes.add(pType);
					}
				}
				if (rdbOtherType!=null){
					PredefinedDataTypeDefinition typeDef = dbDef.getPredefinedDataTypeDefinition(rdbOtherType.getName());
					if (equal(aJavaTypeName,typeDef.getJdbcEnumType())) {
						// Adding the other-type match flips the shared instance's flag; a pair
						// where both renderings match is added twice and ends up flipped.
						pType.setForBitData(!pType.isForBitData());
						availableJavaTypes.add(pType);
					}
				}
			}
		}
		return availableJavaTypes; 
	}
	
	public static int getPrecision(Parameter aRlParm) {
		return getPrecision(aRlParm.getDataType());
	}
	
	public static int getPrecision(DataType aMT) {
		int len;
		if (aMT instanceof NumericalDataType) {
			len = ((NumericalDataType)aMT).getPrecision();
		} else
			if (aMT instanceof TimeDataType) {
				len = ((TimeDataType)aMT).getFractionalSecondsPrecision();
		} else {
			len = 0;
		}	
		return len;
	}

	public static int getScale(Parameter aRlParm) {
		return getScale(aRlParm.getDataType());
	}
	
	public static int getScale(DataType aMT) {
		if (aMT instanceof ExactNumericDataType) {
			return ((ExactNumericDataType)aMT).getScale();
		}
		else {
			return 0;
		}
	}

	public static int getPrimitiveType(DataType aMT) {
		// -1 means null, or neither predefined nor distinct, or a distinct type with no
		// representation.
		int typeEnum = -1;
	
		if (aMT != null) {
			if (aMT instanceof PredefinedDataType) {
				typeEnum = ((PredefinedDataType)aMT).getPrimitiveType().getValue();
			} else 
				if (aMT instanceof DistinctUserDefinedType) {
					PredefinedDataType st = ((DistinctUserDefinedType)aMT).getPredefinedRepresentation();

					if (st != null) {
						typeEnum = st.getPrimitiveType().getValue();
					}
			}
		}

		return typeEnum;
	}
	
	public static String getSubtype(DatabaseDefinition dbDef,DataType dt) {
		String strSubtype = "";
	
		if (DB2Version.isDB2OS390(dbDef)) {
			// Like getEncodingScheme, this casts without a type check; a null subtype on an
			// existing character set throws. An unmatched subtype returns "", not null.
			CharacterStringDataType csdt = (CharacterStringDataType)dt;
			ZSeriesCharacterSet zscs = (ZSeriesCharacterSet)csdt.getCharacterSet();
			if (zscs != null) {
				ZSeriesCharacterSetSubtype subtype = zscs.getSubtype();
				if (subtype.equals(ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL)) {
					strSubtype = "FOR SBCS DATA";
				} else
				   if (subtype.equals(ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL))
						strSubtype = "FOR MIXED DATA";
				}
		} else
			if (DB2Version.isDB2AS400(dbDef)) {
				CharacterStringDataType csdt = (CharacterStringDataType)dt;
				ISeriesCharacterSet iscs = (ISeriesCharacterSet)csdt.getCharacterSet();
				if (iscs != null) {
					ISeriesCharacterSetSubtype subtype = iscs.getSubtype();
					if (subtype.equals(ISeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL)) {
						strSubtype = "FOR SBCS DATA";
					} else
					   if (subtype.equals(ISeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL))
							strSubtype = "FOR MIXED DATA";
					else
						if (subtype.equals(ISeriesCharacterSetSubtype.DEFINED_BY_CCSID_NOT_NORMALIZED_LITERAL))
							strSubtype = "CCSID";
				}
			}
 
		return strSubtype;
	}
	
	public static java.util.Vector getValidParameters(DatabaseDefinition dbDef) {
		boolean supportXML = dbDef.supportsXML();
		// Results are cached per DatabaseDefinition in a static map for the life of the class and
		// never evicted; a cache hit resets every entry's for-bit-data flag, because other methods
		// in this class toggle it on the shared instances.
		java.util.Vector vec = (java.util.Vector)myAvailableTypes.get(dbDef);
	
		
		if (vec == null) {
			List availTypes = new ArrayList();
			java.util.HashSet jdbcTypeSet = new java.util.HashSet();
			java.util.HashMap renderedNameMap = new java.util.HashMap();
		
			Iterator iter = dbDef.getPredefinedDataTypes();
			
			while(iter.hasNext()) {
				PredefinedDataTypeDefinition typeDef = (PredefinedDataTypeDefinition)iter.next();
				PredefinedDataType type = dbDef.getPredefinedDataType(typeDef);

				if (type != null) {
					String renderedName = trimTypeStringForBitData(type.getName());
					int jdbcType = typeDef.getJdbcEnumType();
				
					// The types recorded here are marked as already seen, so they
					// are not added to the available types below.
					if ((jdbcType == -1) 
							||	(jdbcType == java.sql.Types.LONGVARBINARY)) { 
						renderedNameMap.put(renderedName,new ParameterType(dbDef,type));
						jdbcTypeSet.add(new Integer(jdbcType));
					} else
						if (type.getPrimitiveType().getValue() == 22) {
							renderedNameMap.put(renderedName,new ParameterType(dbDef,type));
							jdbcTypeSet.add(new Integer(jdbcType));
						} else
						if ((jdbcType == java.sql.Types.BIGINT) && ("DECIMAL".equals(renderedName)) && (DB2Version.isDB2OS390(dbDef))) {
							renderedNameMap.put(renderedName,new ParameterType(dbDef,type));
							jdbcTypeSet.add(new Integer(jdbcType));
						} else
						if ((jdbcType == java.sql.Types.DOUBLE) && ("DOUBLE PRECISION".equals(renderedName)) && DB2Version.isDB2AS400(dbDef)) {
							renderedNameMap.put(renderedName,new ParameterType(dbDef,type));
							jdbcTypeSet.add(new Integer(jdbcType));
						} else
						if (jdbcType == java.sql.Types.NUMERIC) {
							renderedNameMap.put(renderedName,new ParameterType(dbDef,type));
							jdbcTypeSet.add(new Integer(jdbcType));
						} 
						// CLOB and BLOB on Cloudscape
						else
							if (((jdbcType == java.sql.Types.CLOB) || (jdbcType == java.sql.Types.BLOB)) && (DB2Version.isDBCloudscape(dbDef))) {
								renderedNameMap.put(renderedName,new ParameterType(dbDef,type));
								jdbcTypeSet.add(new Integer(jdbcType));
						} else if ("XML".equalsIgnoreCase(renderedName) && (!supportXML || DB2Version.isDB2OS390(dbDef))) {
							renderedNameMap.put(renderedName,new ParameterType(dbDef,type));
							jdbcTypeSet.add(new Integer(jdbcType));
						}
					
					// A rendered name seen for the first time becomes available only if its JDBC
					// type is new; the first definition returned by the iterator wins, so the
					// iteration order decides which alias represents a JDBC type.
					if (!renderedNameMap.containsKey(renderedName)) {
						ParameterType pType = new ParameterType(dbDef,type);

						if (jdbcTypeSet.contains(new Integer(jdbcType)) == false) {
							// we shouldn't try to continue to add JDBC types that are duplicated 
							renderedNameMap.put(renderedName, pType);
							jdbcTypeSet.add(new Integer(jdbcType));
							availTypes.add(pType);
						} else {
							// We need to keep track of the fact that we have seen this rendering of
							// this type, since we need to make sure we put in the ordering fields.
							// We won't add this type to the availableTypes list however,
							// if the JDBC type is an aliased version of CHAR FOR BIT DATA
							renderedNameMap.put(renderedName, pType);

							// let the following pass through -- these are the only ones that will have 
							// actual subtypes, apart from the Cloudscape-specific LONG VARCHAR and LONG-VARCHAR FOR BIT data,
							// the aliases of CHAR, VARCHAR, CLOB, GG and DOUBLE
							if (!DB2Version.isDBCloudscape(dbDef) && ("ROWID".equals(renderedName) ||
									"DBCLOB".equals(renderedName) ||
									"GRAPHIC".equals(renderedName) ||
									"VARGRAPHIC".equals(renderedName) ||
									"CLOB".equals(renderedName) ||
									"CHAR".equals(renderedName) || 
									"VARCHAR".equals(renderedName) ||
									"DOUBLE".equals(renderedName))) {
								availTypes.add(pType);
							}
						} 
					} else {
						// the type has already been added, must have two ways of being 
						// rendered. Make sure the JDBC type and the jdbc types are
						// the same for each.
						if (jdbcTypeSet.contains(new Integer(jdbcType)) == false) {
							jdbcTypeSet.add(new Integer(jdbcType));

							if ((jdbcType != java.sql.Types.TINYINT) && (jdbcType != java.sql.Types.BIT)) {
								ParameterType pt = (ParameterType)renderedNameMap.get(renderedName);
								pt.setType(type);
								pt.setForBitData(false);
							}
						}
					}
				}
			}

			// The ParameterType ordering sets the display order; the sorted list is what gets
			// cached.
			Collections.sort(availTypes);
			vec = new java.util.Vector(availTypes);
			myAvailableTypes.put(dbDef,vec);
		} else {
			Iterator iter = vec.iterator();

			while(iter.hasNext()) {
				((ParameterType)iter.next()).setForBitData(false);
			}
		}

		return vec;
	}

	/**
	* Verify that the data type is allowable based on the language 
	* and platform. Currently every data type is allowed.
	*/
	public static boolean isAllowableDataType(DatabaseDefinition dbDef,PredefinedDataType aType, 
				String aLang, Class aClassType) 
	{
		boolean allowableDataType = true;
		
		 
			if (DB2Version.isDB2OS390(dbDef)) {
				if ("SQL".equals(aLang) ) {
					int primitiveTypeValue = aType.getPrimitiveType().getValue();
				}
			} else {
				DB2Version.isDB2AS400(dbDef);
			}
			
		
		return allowableDataType;
	}


	public static boolean isBitData(Parameter aRlParm) {
		return isBitData(aRlParm.getDataType());
	}
	
	/**
	 * This method provides information as to whether this data type 
	 * requires CCSID as part of its specification. 
	 */
	public static boolean isCcsidRequired(DatabaseDefinition dbDef,DataType aMT) {
		return isISeriesCharStringType(dbDef,aMT);
	}
	
	public static boolean isBitData(DataType aMT) {
		if (aMT instanceof BinaryStringDataType) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * This method provides information as to whether this data type 
	 * requires an encoding scheme as part of its specification. 
	 */
	public static boolean isEncodingRequired(DatabaseDefinition dbDef,DataType aMT) {
		return isZSeriesCharStringType(dbDef, aMT);
	}
	
	/**
	 * Checks whether the full type specified is bit data
	 */
	public static boolean isForBitDataRequired(DatabaseDefinition dbDef,DataType aMT) {
		if (aMT == null) {
			return false;
		}

		// Distinct types are checked through their predefined representation.
		int type = getPrimitiveType(aMT);
		if ((type == 6) ||
			(type == 7)) {
		} else {
			return false;
		}

		return true;
	}
	
	public static boolean isLengthRequired(DataType aMT) {
		if (aMT == null) {
			return false;
		}

		int type = getPrimitiveType(aMT);
		if ((type == 0) || 
			(type == 6) ||
			(type == 2) ||
			(type == 1) ||
			(type == 7) ||
			(type == 8) ||
			(type == 3) ||
			(type == 5) ||
			(type == 4)) {
		} else {
			return false;
		}

		return true;
	}
	
	/**
	 * Call this method passing in the database whenever possible to ensure correct resolution in the
	 * case of user-defined data types.  The database definition will be indicated, but it should be
	 * provided anyway in case that information does not exist
	 */
	public static boolean isMagnitudeRequired(Database db,DataType aMT) {
		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
		return isMagnitudeRequired(dbDef, aMT);
	}
	
	/**
	 * The method returns true if this data type requires a magnitude specification -- 
	 *     currently only LOBs
	 *     Warning! Currently, this method returns false for all instances of user-defined 
	 *              Data types with a LOB underlying the actual type
	 * */
	public static boolean isMagnitudeRequired(DatabaseDefinition dbDef,DataType aMT) {
		if (aMT == null) {
			return false;
		}

		int type = getPrimitiveType(aMT);
		int jdbcType = getJDBCEnumType(dbDef,aMT);
	
		// This decision uses only the JDBC type, so a distinct type resolves through its
		// primitive-type value rather than a JDBC code.
		if (!((jdbcType == java.sql.Types.CLOB) ||
			  (jdbcType == java.sql.Types.BLOB))) {
				return false;
		}

		return true;
	}
	
	public static boolean isPrecisionRequired(DataType aMT) {
		if (aMT == null) {
			return false;
		}

		int type = getPrimitiveType(aMT);
		if ((type == 10) ||
			(type == 14) ||
			(type == 9)) {
		} else {
			return false;
		}

		return true;
	}
	
	/**
	 *	Method handles SQL abbreviated types INTEGER = INT, DECIMAL = DEC,
	 * NUMERIC = NUM, CHARACTER = CHAR, CHARACTER VARYING = CHAR VARYING = VARCHAR,
	 * DOUBLE PRECISION = DOUBLE
	 */
	public static boolean isSameType(String aType1, String aType2) {
		boolean isSameType = false;

		if ((aType1 != null) && (aType2 != null)) {
			isSameType = aType1.equals(aType2);

			if (!isSameType) {
				// Only the listed synonyms match, and only in exact upper case; "CHARACTER" and
				// "VARCHAR" do not match each other.
				if ((aType1.equals("INT") && aType2.equals("INTEGER")) ||
					(aType2.equals("INT") && aType1.equals("INTEGER"))) {
					isSameType = true;
				} else
					// DOUBLE and DOUBLE PRECISION mean the same thing.
					if ((aType1.equals("DOUBLE") && aType2.equals("DOUBLE PRECISION")) ||
						(aType2.equals("DOUBLE") && aType1.equals("DOUBLE PRECISION"))) {
						isSameType = true;
					} else
						if ((aType1.equals("DEC") && aType2.equals("DECIMAL")) ||
							(aType2.equals("DEC") && aType1.equals("DECIMAL"))) {
							isSameType = true;
						} else
							if ((aType1.equals("NUM") && aType2.equals("NUMERIC")) ||
								(aType2.equals("NUM") && aType1.equals("NUMERIC"))) {
								isSameType = true;
					} else
							// CHAR VARYING, CHARACTER VARYING and VARCHAR are considered the same
							if ((aType1.equals("CHAR VARYING") && aType2.equals("CHARACTER VARYING")) ||
								(aType2.equals("CHAR VARYING") && aType1.equals("CHARACTER VARYING")) ||
								(aType1.equals("CHAR VARYING") && aType2.equals("VARCHAR")) ||
								(aType2.equals("CHAR VARYING") && aType1.equals("VARCHAR")) ||
								(aType1.equals("VARCHAR") && aType2.equals("CHARACTER VARYING")) ||
								(aType2.equals("VARCHAR") && aType1.equals("CHARACTER VARYING"))) {
								isSameType = true;
							} else
								if ((aType1.equals("CHAR") && aType2.equals("CHARACTER")) ||
								    (aType2.equals("CHAR") && aType1.equals("CHARACTER"))) {
									isSameType = true;
								}
			}
		}
		return isSameType;
}
	
	public static boolean isScaleRequired(DataType aMT) {
		if (aMT == null) {
			return false;
		}

		int type = getPrimitiveType(aMT);
		if ((type == 10) ||
			(type == 9)) {
			} else {
				return false;
		}
		return true;
	}
	
	/**
	 * Returns true if you need to specify a subtypes before allowing this data type
	 */
	public static boolean isSubtypesRequired(DatabaseDefinition dbDef,DataType aMT) {
		return isZorISeriesCharStringType(dbDef,aMT);
	}

	public static boolean isTimezone(Parameter aRlParm) {
		return isTimezone(aRlParm.getDataType());
	}
	
	public static boolean isTimezone(DataType aMT){
		boolean b = false;
		if (aMT instanceof TimeDataType){
			b = ((TimeDataType)aMT).isTimeZone();
		}
		return b;
	}

	private static String getDB2XMLType()
	  {
		  return "com.ibm.db2.jcc.DB2Xml";
	    }

	/** 
	 * Return corresponding Java data type for the numeric value in aJdbcEnumType
	 */	
	public static String jdbcEnumType2JavaName(int aJdbcEnumType) {
		// The first name is the qualified form, for example "java.math.BigDecimal"; a short form,
		// when there is one, is second.
		return jdbcEnumType2JavaNameAll(aJdbcEnumType)[0];
	}
		
	//	 Return corresponding Java data type(s) for the numeric value in aJdbcEnumType
	public static String[] jdbcEnumType2JavaNameAll(int aJdbcEnumType) {
		String name = null;
		String name2 = null;	
					
		switch (aJdbcEnumType) {
			case java.sql.Types.VARCHAR:
			case java.sql.Types.CHAR:
			case java.sql.Types.LONGVARCHAR:
				name = "String";
				break;
				
			case java.sql.Types.VARBINARY:
			case java.sql.Types.BINARY:
			case java.sql.Types.LONGVARBINARY:
				name = "byte[]";
				name2 = "byte";
				break;
	
			case java.sql.Types.BIT:
				name = "boolean";
				break;
	
			case java.sql.Types.SMALLINT:
			case java.sql.Types.TINYINT:
				name = "short";
				break;
	
			case java.sql.Types.INTEGER:
				name = "int";
				break;
	
			case java.sql.Types.BIGINT:
				name = "long";
				break;
	
			 case java.sql.Types.DECIMAL:
			case java.sql.Types.NUMERIC:
				name = "java.math.BigDecimal";
				name2 = "BigDecimal";
				break;
	
			case java.sql.Types.REAL:
				name = "float";
				break;
				
			case java.sql.Types.FLOAT:
			case java.sql.Types.DOUBLE:
				name = "double";
				break;
	
	
			case java.sql.Types.DATE:
				name = "java.sql.Date";
				name2 = "Date";
				break;
	
			case java.sql.Types.TIMESTAMP:
				name = "java.sql.Timestamp";
				name2 = "Timestamp";
				break;
	
			case java.sql.Types.TIME:
				name = "java.sql.Time";
				name2 = "Time";
				break;
	
			case java.sql.Types.CLOB:
				name = "java.sql.Clob";
				name2 = "Clob";
				break;
				
			case java.sql.Types.BLOB:
				name = "java.sql.Blob";
				name2 = "Blob";
				break;
			// OTHER maps to the JCC XML class, and getJDBCEnumType also returns OTHER for
			// unresolved types, so those map to it as well.
			case java.sql.Types.OTHER:
				name = getDB2XMLType();
				name2 = "Xml";
				break;
	
			default:
				name = "Object";
			break;
		}
		
		if (name2==null) return new String[]{name};
		
		return new String[] {name,name2};
	}

	
	/**
	* Return string identifier for the display list of available PTypes with
	* the current environment parameters (platform type and JRoutine signature).
	*                   
	*/
	public static String makeAvailableTypesKey( DatabaseDefinition dbDef, String aLang, Class aClassType,
										boolean allowDistinctTypes) {
		StringBuffer sb = new StringBuffer();
		String host;

		if (DB2Version.isDB2OS390(dbDef)) {
			host = "OS390";           
		} else
			if (DB2Version.isDB2AS400(dbDef)) {
				host = "AS400";
			} else {
				host = "UNO";
			}
		// Key layout is platform, version, language, class name and flag, with no separators;
		// aClassType must not be null.
		sb.append(host).append(dbDef.getVersion()).
			append(aLang).append(aClassType.getName()).
			append(String.valueOf(allowDistinctTypes));
	
		return sb.toString();
	}

	public static String memberType2JavaName(Database db,DataType aMType) {
		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
		return memberType2JavaName(dbDef, aMType);
	}
	
	public static String memberType2JavaName(DatabaseDefinition dbDef,DataType aMType) {
		String name;
		PredefinedDataTypeDefinition typeDef;
	
		if (aMType != null && aMType instanceof PredefinedDataType ) {
			typeDef = dbDef.getPredefinedDataTypeDefinition(aMType.getName());
		} else {
			return "";
		}
	
		// This test is always true here, because other types return "" above, so the jdbc branch
		// is never reached.
		if (aMType instanceof PredefinedDataType ) {
			name = predefinedType2JavaName(dbDef,(PredefinedDataType )aMType);
		} else {
			name = jdbcEnumType2JavaName(typeDef.getJdbcEnumType());
		}
	
		return name;
	}
	
	// Return the Java type name for a predefined data type; FLOAT maps to
	// float or double depending on its precision.
	public static String predefinedType2JavaName(DatabaseDefinition dbDef, PredefinedDataType aPDType) {
	
		PredefinedDataTypeDefinition typeDef = dbDef.getPredefinedDataTypeDefinition(
											aPDType.getName());
		String name;
	
		if (aPDType.getPrimitiveType().equals(PrimitiveType.FLOAT_LITERAL))
		{
			// Use float below the cutoff precision, double otherwise.
			ApproximateNumericDataType aFloat = (ApproximateNumericDataType)aPDType;
			int precision = aFloat.getPrecision();
			int cutoffPrecision = typeDef.getCutoffPrecision();
					
			// Precision equal to the cutoff already maps to double.
			if (precision < cutoffPrecision) {
				name = "float";
			} else {
				name = "double";
			}
		} else {
			name = jdbcEnumType2JavaName(typeDef.getJdbcEnumType());
		}
	
		return name;
	}

	public static void setCCSID(DatabaseDefinition dbDef,Parameter aRlParm, String aCCSID) {
		setCCSID(dbDef,aRlParm.getDataType(),aCCSID);
	
	}
	
	public static void setCCSID(DatabaseDefinition dbDef,DataType dt, String aCCSID) {
	
		if (DB2Version.isDB2AS400(dbDef)) {
			if ((dt != null) && (dt instanceof CharacterStringDataType)) {
				CharacterStringDataType csdt = (CharacterStringDataType)dt;

				// A missing character set is created first so the cast below has an object to act
				// on.
				if (csdt.getCharacterSet() == null) {
					ModelFactory.getInstance().createCharacterSet(dbDef, csdt);
				}

				ISeriesCharacterSet iscs = (ISeriesCharacterSet)csdt.getCharacterSet();
				iscs.setCcsid(aCCSID);

			} 
		}
	}

	public static void setCharacterSetByteSize(DatabaseDefinition dbDef,DataType aDataType, int aCharSetSize) 
	{
		if (aDataType != null && aDataType instanceof CharacterStringDataType) 
		{

			CharacterStringDataType csdt = (CharacterStringDataType)aDataType;

			if (csdt.getCharacterSet() == null) 
			{
				// Size 5 with no character set returns early, leaving the type without one; the
				// other sizes create it.
				if (aCharSetSize == 5)
				{
					return;
				}
				ModelFactory.getInstance().createCharacterSet(dbDef, csdt);
			}

			// On OS/390, size 4 and size 5 both fall to UNDEFINED; only AS/400 has the CCSID and
			// no-translation subtypes.
			if (DB2Version.isDB2OS390(dbDef)) 
			{
				ZSeriesCharacterSet zscs = (ZSeriesCharacterSet)csdt.getCharacterSet();
				switch (aCharSetSize) 
				{
				case 2: 
					zscs.setSubtype(ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL);
					break;
				case 3: 
					zscs.setSubtype(ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL);
					break;
				default: 
					zscs.setSubtype(ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL);
					break;
				}
			} else 
				if (DB2Version.isDB2AS400(dbDef)) 
				{
					ISeriesCharacterSet iscs = (ISeriesCharacterSet)csdt.getCharacterSet();
					switch (aCharSetSize) 
					{
					case 2: 
						iscs.setSubtype(ISeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL);
						break;
					case 3: 
						iscs.setSubtype(ISeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL);
						break;
					case 4: 
						iscs.setSubtype(ISeriesCharacterSetSubtype.DEFINED_BY_CCSID_NOT_NORMALIZED_LITERAL);
						break;
					case 5:
						// This indicates we don't want to do any translation 
						iscs.setSubtype(ISeriesCharacterSetSubtype.NO_CHARSET_XLATION_LITERAL);
						break;

					default: 
						iscs.setSubtype(ISeriesCharacterSetSubtype.UNDEFINED_LITERAL);
						break;
					}
				}
		}
	}
	

	public static void setEncodingScheme(DatabaseDefinition dbDef,Parameter aRlParm, String aEncodingScheme) {
		setEncodingScheme(dbDef,aRlParm.getDataType(),aEncodingScheme);
	}
	
	public static void setEncodingScheme(DatabaseDefinition dbDef,DataType dt, String aEncodingScheme) {
	
		if (DB2Version.isDB2OS390(dbDef)) {
			if ((dt != null) && (dt instanceof CharacterStringDataType)) {
				CharacterStringDataType csdt = (CharacterStringDataType)dt;
				
				if (csdt.getCharacterSet() == null) {
					// A null scheme with no character set changes nothing; with an existing set,
					// null or "" resets it to DEFAULT, and any other unknown value leaves it as it
					// is.
					if (aEncodingScheme == null) {
						return;
					}
					ModelFactory.getInstance().createCharacterSet(dbDef, csdt);
				}
				
				ZSeriesCharacterSet zscs = (ZSeriesCharacterSet)csdt.getCharacterSet();
				
				if ((aEncodingScheme == null) || aEncodingScheme.equals("")) {
					zscs.setEncodingScheme(ZSeriesCharacterSetEncodingScheme.DEFAULT_LITERAL);
				} else
					if (aEncodingScheme.equals("EBCDIC")) {
						zscs.setEncodingScheme(ZSeriesCharacterSetEncodingScheme.EBCDIC_LITERAL);
					} else
					   if (aEncodingScheme.equals("ASCII")) {
							zscs.setEncodingScheme(ZSeriesCharacterSetEncodingScheme.ASCII_LITERAL);
						} else
							if (aEncodingScheme.equals("UNICODE")) {
								zscs.setEncodingScheme(ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL);
						}
			}
		}
	}
	
	public static void setSubtype(DatabaseDefinition dbDef,DataType aDataType, String aSubtype) {
		if (aDataType != null && aDataType instanceof CharacterStringDataType) {
			CharacterStringDataType csdt = (CharacterStringDataType)aDataType;

			if (csdt.getCharacterSet() == null) {
				// Any non-null subtype creates a character set; unknown text sets UNDEFINED
				// instead of being ignored.
				if (aSubtype == null) {
					return;
				}
				ModelFactory.getInstance().createCharacterSet(dbDef, csdt);
			}

			if (DB2Version.isDB2OS390(dbDef)) {
				ZSeriesCharacterSet cs = (ZSeriesCharacterSet)csdt.getCharacterSet();
				if ("FOR SBCS DATA".equals(aSubtype)) {
					cs.setSubtype(ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL);
				} else
					if ("FOR MIXED DATA".equals(aSubtype)) {
						cs.setSubtype(ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL);
					} else {
						cs.setSubtype(ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL);
					}
			} else
				if (DB2Version.isDB2AS400(dbDef)) {
					ISeriesCharacterSet cs = (ISeriesCharacterSet)csdt.getCharacterSet();
					if ("FOR SBCS DATA".equals(aSubtype)) {
						cs.setSubtype(ISeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL);
					} else
						if ("FOR MIXED DATA".equals(aSubtype)) {
							cs.setSubtype(ISeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL);
						} else
							if ("CCSID".equals(aSubtype)) {
								cs.setSubtype(ISeriesCharacterSetSubtype.DEFINED_BY_CCSID_NOT_NORMALIZED_LITERAL);
							} else {
								cs.setSubtype(ISeriesCharacterSetSubtype.UNDEFINED_LITERAL);
							}
				}
		}
	}
	
	public static void setLength(Parameter aRlParm, int aLen) {
		setLength(aRlParm.getDataType(),aLen);
	}
	
	public static void setLength(DataType aMT, int aLen) {
		if (aMT instanceof BinaryStringDataType) {
			((BinaryStringDataType)aMT).setLength(aLen);
		}
		else if (aMT instanceof CharacterStringDataType) {
			((CharacterStringDataType)aMT).setLength(aLen);
		}
		else if (aMT instanceof DataLinkDataType) {
			((DataLinkDataType)aMT).setLength(aLen);
		}
	}

	/** Given a length D and multiplier designator K or M or G, 
	    depending on what it is, get the corresponding number of 
	    bytes for it, then set the length of the given dataType.
	*/
	public static void setLengthWithMultipler(Parameter aRlParm, int aLen, String multipler)
	{
		setLengthwithMultipler(aRlParm.getDataType(), aLen, multipler);
	}

	public static void setLengthwithMultipler(DataType aMT, int aLen, String multipler) 
	{
		if (aMT instanceof PredefinedDataType) {
			int definedType = ((PredefinedDataType)aMT).getPrimitiveType().getValue();
			switch (definedType)
			{
			// Only these primitive-type values take a K/M/G multiplier; this must stay in step
			// with the same case list in getLengthWithMultipler.
			case 2:
			case 5:
			case 8:
				if (multipler != null && multipler.length() > 0) {
					char mult = multipler.charAt(0);
					switch (mult)
					{
					case 'G':
					case 'g':
						// The multiplication is in int, so a length of 2 or more with 'G'
						// overflows (2 * 1073741824 wraps negative); unknown designators leave
						// aLen unchanged.
						aLen *= 1073741824;
						break;
					case 'K':
					case 'k':
						aLen *= 1024;
						break;
					case 'M':
					case 'm':
						aLen *= 1048576;
						break;
					}
				}
				break;
			default:
				break;
			}
		}
		
		// Types that have no length, such as numeric ones, ignore this quietly in setLength.
		setLength(aMT,aLen);
	}
		
	public static void setPrecision(Parameter aRlParm, int aLen) {
		setPrecision(aRlParm.getDataType(),aLen);
	}
	
	public static void setPrecision(DataType aMT, int aLen) {
		if (aMT instanceof NumericalDataType) {
			((NumericalDataType)aMT).setPrecision(aLen);
		}
		else if (aMT instanceof TimeDataType){
			((TimeDataType)aMT).setFractionalSecondsPrecision(aLen);
		}
	}
	public static void setScale(Parameter aRlParm, int aLen) {
		setScale(aRlParm.getDataType(),aLen);
	}
	
	public static void setScale(DataType aMT, int aLen) {
		if (aMT instanceof ExactNumericDataType) {	
			((ExactNumericDataType)aMT).setScale(aLen);
		}
	}

	public static void setTimezone(Parameter aRlParm, boolean aBol){
		setTimezone(aRlParm.getDataType(),aBol);
	}
	
	public static void setTimezone(DataType aMT, boolean aBol){
		if (aMT instanceof TimeDataType) {
			((TimeDataType)aMT).setTimeZone(aBol);
		}
	}
	
	/**
	Strip the part of a data type string that indicates that the full type is 
	bit data, in either form ("FOR BIT DATA", "()FOR BIT DATA" 
	or "() FOR BIT DATA") so the base data type can be compared with existing
	types.
	*/
	
	public static String trimTypeStringForBitData(String typeString) {
		
		int leftParenPos = typeString.indexOf('(');
		if (leftParenPos != -1) {
			// If the first '(' is at position 0, leftParenPos - 1 is -1 and substring throws; the
			// slice also drops the character just before '(', so "VARCHAR () FOR BIT DATA" becomes
			// "VARCHAR".
			return typeString.substring(0, leftParenPos - 1).trim();
		} else {
			int forBitDataPos = typeString.indexOf("FOR BIT DATA");
			if (forBitDataPos == -1) {
				return typeString.trim();
			} else {
				// Same rule without parentheses: the character before "FOR BIT DATA" is dropped,
				// so "CHAR FOR BIT DATA" gives "CHAR"; a string starting with "FOR BIT DATA" makes
				// substring throw.
				return typeString.substring(0, forBitDataPos - 1).trim();
			}
		}
	}
	
	private static boolean isZorISeriesCharStringType(DatabaseDefinition dbDef,DataType dt){
		if (isZSeriesCharStringType(dbDef,dt) || isISeriesCharStringType(dbDef,dt)){
			return true;
		}else{
			return false;
		}
	}
	
	private static boolean isZSeriesCharStringType(DatabaseDefinition dbDef,DataType dt) {
		if ((dt instanceof CharacterStringDataType) && (DB2Version.isDB2OS390(dbDef))) {
			return true;
		}else{
			return false;
		}
	}

	private static boolean isISeriesCharStringType(DatabaseDefinition dbDef,DataType dt) {
		if ((dt instanceof CharacterStringDataType) && (DB2Version.isDB2AS400(dbDef))) {
			return true;
		}else{
			return false;
		}
	}


	

	// The forms below take the routine's language and object type (5 for a procedure, 7 for a
	// function, as getObjectType gives them): the types offered are those of the database
	// definition that the language allows for that kind of routine (filterAvailableDataTypes),
	// and the requirements of a type are those of its database definition.

	public static int getObjectType(Object object) {
		return (object instanceof Procedure) ? 5 : 7;
	}

	/**
	 * Whether a parameter of a routine takes an XML document as its value (its data type is XML), so that its
	 * run value is edited as an XML document.
	 */
	public static boolean isXMLAble(Routine routine, Parameter parameter) {
		return isXMLSuitable(parameter);
	}

	/**
	 * Whether a value of the parameter can be given as an XML document: its data type is XML. The database and the
	 * kind of routine are not looked at (see isXMLAble with a database definition).
	 */
	public static boolean isXMLSuitable(Parameter parameter) {
		DataType type = parameter == null ? null : parameter.getDataType();
		return type instanceof XMLDataType || (type != null && "XML".equalsIgnoreCase(type.getName())); //$NON-NLS-1$
	}

	/**
	 * Whether a value of the parameter can be given as an XML document on a database: the parameter is XML-suitable
	 * and the database definition, when there is one, supports XML.
	 */
	public static boolean isXMLAble(Routine routine, Parameter parameter, DatabaseDefinition dbDef) {
		return isXMLSuitable(parameter) && (dbDef == null || dbDef.supportsXML());
	}

	/** The object type of a routine of a language on a database (the same codes: 5 procedure, 7 function). */
	public static int getObjectType(Object object, DatabaseDefinition dbDef, String language) {
		return getObjectType(object);
	}

	/**
	 * The name of an object type, as the routineParameterGUI extensions give it (object_type): procedure,
	 * function; null for another code.
	 */
	public static String getObjectName(int objectType) {
		if (objectType == 5)
			return "procedure"; //$NON-NLS-1$
		if (objectType == 7)
			return "function"; //$NON-NLS-1$
		return null;
	}

	private static Class getRoutineClass(int objectType) {
		return (objectType == 5) ? Procedure.class : UserDefinedFunction.class;
	}

	public static java.util.Vector getValidParameters(DatabaseDefinition dbDef, String language, int objectType) {
		java.util.Vector vec = new java.util.Vector(getValidParameters(dbDef));
		filterAvailableDataTypes(dbDef, vec, language, getRoutineClass(objectType));
		return vec;
	}

	public static java.util.Vector getValidParameters(DatabaseDefinition dbDef, Iterator<PredefinedDataTypeDefinition> dataTypes) {
		java.util.HashSet<String> names = new java.util.HashSet<String>();
		while (dataTypes.hasNext()) {
			PredefinedDataType type = dbDef.getPredefinedDataType(dataTypes.next());
			if (type != null) {
				names.add(trimTypeStringForBitData(type.getName()));
			}
		}
		java.util.Vector vec = new java.util.Vector();
		Iterator iter = getValidParameters(dbDef).iterator();
		while (iter.hasNext()) {
			ParameterType pt = (ParameterType) iter.next();
			if (pt.getType() != null && names.contains(trimTypeStringForBitData(pt.getType().getName()))) {
				vec.add(pt);
			}
		}
		return vec;
	}

	public static ParameterType determineParameterType(DatabaseDefinition dbDef, DataType aMT, String language, int objectType) {
		ParameterType pt = determineParameterType(dbDef, aMT);
		if (pt != null && aMT instanceof PredefinedDataType
				&& !isAllowableDataType(dbDef, (PredefinedDataType) aMT, language, getRoutineClass(objectType))) {
			return null;
		}
		return pt;
	}

	public static String getDDLTypeString(DatabaseDefinition dbDef, String language, int objectType, Parameter aRlParm) {
		return getDDLTypeString(aRlParm);
	}

	public static String getDDLTypeString(Parameter aRlParm, DatabaseDefinition dbDef, DatabaseDefinition typeDBDef, String language, int objectType) {
		return getDDLTypeString(aRlParm);
	}

	public static String getDDLTypeString(DataType aMT, boolean isLocator, DatabaseDefinition dbDef, DatabaseDefinition typeDBDef, String language, int objectType) {
		return getDDLTypeString(aMT, isLocator);
	}

	public static boolean isEncodingRequired(DatabaseDefinition dbDef, DataType aMT, String language, int objectType) {
		return isEncodingRequired(dbDef, aMT);
	}

	public static boolean isForBitDataRequired(DataType aMT, DatabaseDefinition dbDef, String language, int objectType) {
		return isForBitDataRequired(dbDef, aMT);
	}

	public static boolean isLengthRequired(DataType aMT, DatabaseDefinition dbDef, String language, int objectType) {
		return isLengthRequired(aMT);
	}

	public static boolean isMagnitudeRequired(DataType aMT, DatabaseDefinition dbDef, String language, int objectType) {
		return isMagnitudeRequired(dbDef, aMT);
	}

	public static boolean isPrecisionRequired(DataType aMT, DatabaseDefinition dbDef, String language, int objectType) {
		return isPrecisionRequired(aMT);
	}

	public static boolean isScaleRequired(DataType aMT, DatabaseDefinition dbDef, String language, int objectType) {
		return isScaleRequired(aMT);
	}

	// What the database definition's type definition says a predefined type takes.

	private static PredefinedDataTypeDefinition getTypeDefinition(DatabaseDefinition dbDef, DataType aMT) {
		if (dbDef == null || !(aMT instanceof PredefinedDataType) || aMT.getName() == null) {
			return null;
		}
		return dbDef.getPredefinedDataTypeDefinition(aMT.getName());
	}

	public static boolean isLengthSupported(DatabaseDefinition dbDef, DataType aMT) {
		PredefinedDataTypeDefinition typeDef = getTypeDefinition(dbDef, aMT);
		return typeDef != null && typeDef.isLengthSupported();
	}

	public static boolean isPrecisionSupported(DatabaseDefinition dbDef, DataType aMT) {
		PredefinedDataTypeDefinition typeDef = getTypeDefinition(dbDef, aMT);
		return typeDef != null && typeDef.isPrecisionSupported();
	}

	public static boolean isScaleSupported(DatabaseDefinition dbDef, DataType aMT) {
		PredefinedDataTypeDefinition typeDef = getTypeDefinition(dbDef, aMT);
		return typeDef != null && typeDef.isScaleSupported();
	}

	/** Sets a type's length to the longest its database definition allows. */
	public static void setMaxLength(DatabaseDefinition dbDef, DataType aMT) {
		PredefinedDataTypeDefinition typeDef = getTypeDefinition(dbDef, aMT);
		if (typeDef != null && typeDef.isLengthSupported()) {
			setLength(aMT, typeDef.getMaximumLength());
		}
	}

	/** Sets a type's length to the one its database definition gives when none is written. */
	public static void setDefaultLength(DatabaseDefinition dbDef, DataType aMT) {
		PredefinedDataTypeDefinition typeDef = getTypeDefinition(dbDef, aMT);
		if (typeDef != null && typeDef.isLengthSupported()) {
			setLength(aMT, typeDef.getDefaultLength());
		}
	}

	/** Sets a type's precision to the largest its database definition allows. */
	public static void setMaxPrecision(DatabaseDefinition dbDef, DataType aMT) {
		PredefinedDataTypeDefinition typeDef = getTypeDefinition(dbDef, aMT);
		if (typeDef != null && typeDef.isPrecisionSupported()) {
			setPrecision(aMT, typeDef.getMaximumPrecision());
		}
	}

	/** The precision a type's database definition gives when none is written, or -1 when it takes none. */
	public static int getDefaultPrecision(DatabaseDefinition dbDef, DataType aMT) {
		PredefinedDataTypeDefinition typeDef = getTypeDefinition(dbDef, aMT);
		return typeDef != null && typeDef.isPrecisionSupported() ? typeDef.getDefaultPrecision() : -1;
	}

	/** Sets a type's precision to the one its database definition gives when none is written. */
	public static void setDefaultPrecision(DatabaseDefinition dbDef, DataType aMT) {
		int precision = getDefaultPrecision(dbDef, aMT);
		if (precision >= 0) {
			setPrecision(aMT, precision);
		}
	}

	/** Sets a type's scale to the largest its database definition allows. */
	public static void setMaxScale(DatabaseDefinition dbDef, DataType aMT) {
		PredefinedDataTypeDefinition typeDef = getTypeDefinition(dbDef, aMT);
		if (typeDef != null && typeDef.isScaleSupported()) {
			setScale(aMT, typeDef.getMaximumScale());
		}
	}

	/**
	 * The parameter type a routine of the language and object type (5 procedure, 7 function) may
	 * take whose SQL name is the one given (any of the type's names, case aside), or null.
	 */
	public static ParameterType getParameterTypeBySQLName(String sqlName, DatabaseDefinition dbDef, String language, int objectType) {
		if (sqlName == null || dbDef == null) {
			return null;
		}
		return getParameterTypeBySQLName(sqlName, getValidParameters(dbDef, language, objectType));
	}

	/**
	 * The parameter type among the given ones whose SQL name is the one given (any of the type's names, case
	 * aside), or null.
	 */
	public static ParameterType getParameterTypeBySQLName(String sqlName, java.util.Vector validTypes) {
		if (sqlName == null || validTypes == null) {
			return null;
		}
		Iterator iter = validTypes.iterator();
		while (iter.hasNext()) {
			ParameterType pt = (ParameterType) iter.next();
			if (pt.getType() != null && pt.getType().getName() != null && isSameType(pt.getType().getName(), sqlName.trim().toUpperCase())) {
				return pt;
			}
		}
		return null;
	}

	/**
	 * Whether a type of this name takes FOR BIT DATA: the fixed and varying character types
	 * (under any of their names) and LONG VARCHAR.
	 */
	public static boolean appendForBitData(String typeName) {
		if (typeName == null) {
			return false;
		}
		String name = typeName.trim().toUpperCase();
		return isSameType(name, "CHARACTER") || isSameType(name, "CHARACTER VARYING") //$NON-NLS-1$ //$NON-NLS-2$
				|| "LONG VARCHAR".equals(name); //$NON-NLS-1$
	}

	/**
	 * The parameter types a routine of the language and object type may take on the target database
	 * (its definition typeDBDef; the selected database's when none is given).
	 */
	public static java.util.Vector getValidParameters(DatabaseDefinition dbDef, DatabaseDefinition typeDBDef, String language, int objectType) {
		return getValidParameters(typeDBDef != null ? typeDBDef : dbDef, language, objectType);
	}

	public static String getDDLTypeString(Parameter aRlParm, DatabaseDefinition dbDef, String language, int objectType) {
		return getDDLTypeString(aRlParm);
	}

	public static String getDDLTypeString(DataType aMT, boolean isLocator, DatabaseDefinition dbDef, String language, int objectType) {
		return getDDLTypeString(aMT, isLocator);
	}

	/** The longest length a type's database definition allows, or -1 when it takes none. */
	public static int getMaxLength(DatabaseDefinition dbDef, DataType aMT) {
		PredefinedDataTypeDefinition typeDef = getTypeDefinition(dbDef, aMT);
		return typeDef != null && typeDef.isLengthSupported() ? typeDef.getMaximumLength() : -1;
	}

	/** The largest precision a type's database definition allows, or -1 when it takes none. */
	public static int getMaxPrecision(DatabaseDefinition dbDef, DataType aMT) {
		PredefinedDataTypeDefinition typeDef = getTypeDefinition(dbDef, aMT);
		return typeDef != null && typeDef.isPrecisionSupported() ? typeDef.getMaximumPrecision() : -1;
	}

	/** The largest scale a type's database definition allows, or -1 when it takes none. */
	public static int getMaxScale(DatabaseDefinition dbDef, DataType aMT) {
		PredefinedDataTypeDefinition typeDef = getTypeDefinition(dbDef, aMT);
		return typeDef != null && typeDef.isScaleSupported() ? typeDef.getMaximumScale() : -1;
	}
}
