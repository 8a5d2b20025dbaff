package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.KeyMigrationCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.FieldQualifierDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.Domain;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalQualifierType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.osgi.service.prefs.Preferences;

/**
 * 这是SQL对象属性的实用工具类。
 * 
 */
public class PropertyUtil {
	
	protected static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
	
	protected static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");

	private static final String TABLE_PATH_QUALIFIER = ".";

	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	/**
	 * PropertyUtil类的实例。
	 */
	public static final PropertyUtil INSTANCE = new PropertyUtil();
	
	/**
	 *此常量用于显式引用间隔数据类型的前导限定符。 
	 */
	public static final int LEADING_QUALIFIER = 0;

	/**
	 *此常量用于显式引用间隔数据类型的尾部限定符。 
	 */
	public static final int TRAILING_QUALIFIER = 1;
	
	/**
	 * This is an interface that defines terms for use on the UI when identifying percent free columns in an index.
	 * 此接口定义了在UI上标识索引中的percent free列时要使用的术语。
	 */
	public interface PercentFreeTerminology {
		/**
		 * Returned by producer if it uses PERCENT FREE terminology
		 * 如果PERCENT FREE使用特殊的术语，则该属性值由Producer赋值。
		 */
		public static final int percentFree = 1;

		/**
		 * Returned by producer if it uses FILLFACTOR terminology
		 * 如果FILLFACTOR使用特殊的术语，则该属性值由Producer赋值。
		 */
		public static final int fillFactor = 2;

		/**
		 * Returned by producer if it uses PERCENT_THRESHOLD terminology
		 * 如果PERCENT_THRESHOLD使用特殊的术语，则该属性值由Producer赋值。
		 */
		public static final int percentThreshold = 3;
	}

	/**
	 * This is an interface that defines terminology types for use on the UI when identifying deferral type for constraints types.	 * 此接口定义了在UI上标识约束类型的延迟类型时要使用的术语类型。
	 */
	public interface DeferralType {
		public static final int initiallyDeferred = 1;

		public static final int initiallyImmediate = 2;
	}

	/**
	 * Returns the parent database of the input Object
	 * 得到database的值。
	 * @param obj the element whose parent is sought
	 * @return - Database parent
	 * @see com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities#getDatabase(org.eclipse.datatools.modelbase.sql.schema.SQLObject)
	 */
	public static Database getDatabase(SQLObject obj) {
		return SQLObjectUtilities.getDatabase(obj);
	}
	
	/**
	 * Returns the schema qualified table name String from the provided Table.
	 * 得到qualifiedTableName。
	 * @param table The table whose fully qualified name is to be retrieved.
	 * @return - schema qualified table name
	 */
	public static String getFullyQualifiedTableName(Table table) {
		Schema schema = null;
		schema = table.getSchema();
		// Returns "" when the table has no schema or the schema has no name, rather than just the
		// table name.
		if ( (schema != null) && ((schema.getName() != null)) ) {
			return new StringBuffer(
						schema.getName()).append(
						TABLE_PATH_QUALIFIER).append(
						table.getName()).toString();
		}
		
		return "";
	}
	
	/**
	 * This returns the name of the SQLObject prefixed with the name of its container, if there is one
	 * 得到fullyQualifiedObjName。
	 * @param sqlObj
	 * @return the name of the SQLObject prefixed with the name of its container separated by a period
	 */
	public static String getFullyQualifiedObjectName(SQLObject sqlObj) {
		String fqn = "";
		// Only SQLObject containers add a prefix. A null container name shows up as "null."
		// because of String.valueOf.
		EObject containerObj = containmentService.getContainer((SQLObject)sqlObj);
		if (containerObj != null && containerObj instanceof SQLObject) {
			fqn = ((SQLObject)containerObj).getName();
			fqn = new StringBuffer(
					String.valueOf(fqn)).append(
					TABLE_PATH_QUALIFIER).toString();
		}
		fqn = new StringBuffer(
				fqn).append(
				sqlObj.getName()).toString();
		return fqn;
	}

	/** 
	 * Returns the predefined and user defined datatypes
	 * 取得预定义和用户定义的datatypes
	 * @param obj the element whose container is to be searched for datatypes
	 * @return - ArrayList of the datatype names
	 */
	public static ArrayList getAllDatatypes(SQLObject obj) {
		ArrayList dataTypes = new ArrayList();
		dataTypes.addAll(getLocalDatatypes(obj));
		dataTypes.addAll(getUserDefinedDatatypes(obj));
		return dataTypes;
	}
	
	/**
	 * Returns sorted list of datatypes
	 * 取得分类的datatypes列表
	 * @param obj the element whose container is to be searched for datatypes
	 * @return - String array of the sorted datatypes
	 */
	public static String[] getDatatypes(SQLObject obj) {
		// Local names come first, then user-defined names. Each half is sorted, but a name present
		// in both appears twice.
		ArrayList dataTypes = new ArrayList();
		dataTypes.addAll(getLocalDatatypes(obj));
		dataTypes.addAll(getUserDefinedDatatypes(obj));
	
		String[] datatypeNamesArray = (String[])dataTypes.toArray(new String[] {});
		return datatypeNamesArray;
	}
	
	/**
	 *取得当地的datatypes列表
	 * @param obj the element whose container is to be searched for datatypes
	 * @return - TreeSet of datatypes
	 */
	public static TreeSet getLocalDatatypes(SQLObject obj) {
		// Each predefined type contributes only its first name, so aliases are left out. TreeSet
		// sorts the names and removes duplicates.
		TreeSet datatypeNamesSet = new TreeSet();
		if (obj == null) {
		    return datatypeNamesSet;
		}

		Database db = getDatabase(obj);

		if (db != null) {
		    Iterator datatypeIterator = 
		    	DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
						db).getPredefinedDataTypes();
			while(datatypeIterator.hasNext()) {
			    Object type = datatypeIterator.next();
				if (type instanceof PredefinedDataTypeDefinition) {
					PredefinedDataTypeDefinition pdf = (PredefinedDataTypeDefinition) type;
					// An empty name list throws IndexOutOfBoundsException.
					datatypeNamesSet.add(pdf.getName().get(0));
				}
			}
		    return datatypeNamesSet;
		}
		return datatypeNamesSet;
	}
	
	/**
	 *取得UserDefinedTypes
	 * @param obj the element whose container is to be searched for datatypes
	 * @return - TreeSet of datatypes
	 */
	public static TreeSet getUserDefinedDatatypes(SQLObject obj){
		TreeSet datatypeNamesSet = new TreeSet();
		if (obj == null) {
		    return datatypeNamesSet;
		}
		    
		Database db = getDatabase(obj);

		if (db != null) {
			Iterator userDefinedItor = db.getUserDefinedTypes().iterator();
			while (userDefinedItor.hasNext()) {
				Object type = userDefinedItor.next();
					
				// Every entry is assumed to be a UserDefinedType. Any other object throws
				// ClassCastException.
				UserDefinedType udt = (UserDefinedType) type;
				datatypeNamesSet.add(udt.getName());
			}
			return datatypeNamesSet;
		}
		return datatypeNamesSet;
	}
	
	/**
	 *取得FKParentTable
	 * @param fk the ForeignKey whose parent table is needed
	 * @return - BaseTable
	 */
	public static BaseTable getFKParentTable(ForeignKey fk) {
		BaseTable baseTable = null;
		// A referenced unique constraint wins over a unique index, and the index wins over the
		// referenced table. An index on a non-base table yields null.
		UniqueConstraint uc = fk.getUniqueConstraint();
		Index ui = fk.getUniqueIndex();
		if (uc != null) {
			baseTable = uc.getBaseTable();
		} else if ( ui != null) {
			Table table = ui.getTable();
			if (table instanceof BaseTable) {
				baseTable = (BaseTable) table;
			}
		} else {
			baseTable = fk.getReferencedTable();
		}
		return baseTable;
	}
	
	/**
	 * Gets a table from the schema by its fully qualified name or just the table name
	 * 取得表名
	 * @param db The database to search
	 * @param fullName The name of the table to search for
	 * @return the table found or null
	 */
	public static Table getTableByName(Database db, String fullName) {
		// Splits at the first period, so "S.T" looks up table "T" in schema "S" and "S.T.U" looks
		// up table "T.U" in schema "S". A leading period or no period searches every schema for
		// the whole string. Matching is exact and case-sensitive. The first table found wins.
		int dotIndex = fullName.indexOf(TABLE_PATH_QUALIFIER);
		int qualifierLength = TABLE_PATH_QUALIFIER.length();
		String tableName = null;
		String schemaName = null;
		
		if (dotIndex > 0) {
			tableName = fullName.substring(dotIndex + qualifierLength);
			schemaName = fullName.substring(0, dotIndex);
		} else {
			tableName = fullName;
		}
		
		Schema theSchema = null;
		Table theTable = null;
		if (schemaName != null) {
			Iterator itor = db.getSchemas().iterator();
			while (itor.hasNext()) {
				Schema schema = (Schema)itor.next();
				// A schema with a null name throws NullPointerException here.
				if (schema.getName().equals(schemaName)) {
					theSchema = schema;
					break;
				}
			}
			if (theSchema != null) {
				return getTableByName(theSchema, tableName);
			}
			return null;
		}
		Iterator schemaItor = db.getSchemas().iterator();
		while (schemaItor.hasNext()) {
			Schema schema = (Schema)schemaItor.next();
			if ( (theTable = getTableByName(schema, tableName)) != null) {
				return theTable;
			}
		}
		return theTable;
	}
	
	/*
	 * Gets a table from the schema by its schema name and table name
	 */
	private static Table getTableByName(Schema schema, String tableName) {
		Iterator tableItor = schema.getTables().iterator();
		Table table = null;
		while (tableItor.hasNext()) {
			table = (Table)tableItor.next();
			if (table != null && table.getName().equals(tableName)) {
				return table;
			}
		}
		return null;
	}
	
	/**
	 * Returns true if the column has an identity specifier
	 * @param col
	 * @return - boolean 
	 */
	public static boolean isIdentity(Column col) {
		IdentitySpecifier is = col.getIdentitySpecifier();
		if (is != null) {
			return true;
		}
		return false;
	}
	
	/**
	 *判断dataType is largeValueSpecifier支持基于数据类型和数据库类型定义
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @return - boolean
	 */
	public static boolean isLargeValueSpecifierSupported(SQLObject obj, PredefinedDataType dataType) {
		if (obj == null || dataType == null) {
			return false;
		}
		
		Database db = getDatabase(obj);
		if (db == null) {
			return false;
		}
		
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		if (pdtDef == null) {
			return false;
		}
		
		return pdtDef.isLargeValueSpecifierSupported();
	}
	
	/**
	 * Returns the largeValueSpecifierName based on the datatype and Database definition
	 * 取得dataType largeValueSpecifierName基于数据类型和数据库类型定义
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @return - String
	 */
	public static String getLargeValueSpecifierName(SQLObject obj, PredefinedDataType dataType) {
		if (obj == null || dataType == null) {
			return "";
		}
		
		Database db = getDatabase(obj);
		if (db == null) {
			return "";
		}
		
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		if (pdtDef == null) {
			return "";
		}
		
		return pdtDef.getLargeValueSpecifierName();
	}
	
	/**
	 * Returns the largeValueSpecifierLength based on the datatype and Database definition
	 * 取得dataType largeValueSpecifierLength基于数据类型和数据库类型定义
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @return - int
	 */
	public static int getLargeValueSpecifierLength(SQLObject obj, PredefinedDataType dataType) {
		if (obj == null || dataType == null) {
			return 0;
		}
		Database db = getDatabase(obj);
		
		if (db  == null) {
			return 0;
		}
		
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		if (pdtDef == null) {
			return 0;
		}
		
		return pdtDef.getLargeValueSpecifierLength();
	}
	
	/**
	 * Tells whether the length of the datatype for the given SQLObject is supported or not
	 * 告诉长度的数据类型的SQLObject是否支持或 不 
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @return - boolean
	 */
	public static boolean isLengthSupported(SQLObject obj, PredefinedDataType dataType) {
		if (obj == null || dataType == null) {
			return false;
		}
		Database db = getDatabase(obj);
		
		if (db  == null) {
			return false;
		}
		
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		if (pdtDef == null) {
			return false;
		}
		return pdtDef.isLengthSupported();
	}
	
	/**
	 * Returns whether the leading field qualifier of an interval data type is supported or not
	 * 取得leadingQualifierSupported支持基于数据类型和SQLObject数据库类型定义
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @return - boolean
	 */
	public static boolean isLeadingFieldQualifierSupported(SQLObject obj, PredefinedDataType dataType) {
		if (obj == null || dataType == null) {
			return false;
		}
		Database db = getDatabase(obj);
		if (db  == null) {
			return false;
		}
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		if (pdtDef == null) {
			return false;
		}
		return pdtDef.isLeadingFieldQualifierSupported();
	}
	
	/**
	 * Returns whether the trailing field qualifier of an interval data type is supported or not
	 * 返回interval数据类型的trailing field 限定符是否支持 。
	 * @param obj
	 * @param dataType
	 * @return - boolean
	 */
	public static boolean isTrailingFieldQualifierSupported(SQLObject obj, PredefinedDataType dataType) {
		if (obj == null || dataType == null) {
			return false;
		}
		Database db = getDatabase(obj);
		if (db  == null) {
			return false;
		}
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		if (pdtDef == null) {
			return false;
		}
		return pdtDef.isTrailingFieldQualifierSupported();
	}
	
	/**
	 *判断leading interval precision支持基于数据类型和SQLObject数据库类型定义
	 * @param obj SQLObject
	 * @param dataType PredefinedDataType
	 * @return - boolean
	 */
	public static boolean isLeadingPrecisionSupported(SQLObject obj, PredefinedDataType dataType)
	{
		boolean supportsLeadingPrecision = false;
		
		if(obj == null || dataType == null){
			return false;
		}
		
		// Only interval types can report leading precision. Other types return false even when the
		// database supports precision for them.
		if (dataType instanceof IntervalDataType) {
			IntervalDataType idt = (IntervalDataType)dataType;
			
			IntervalQualifierType iqt = idt.getLeadingQualifier();
			FieldQualifierDefinition fieldDef = getLeadingFieldQualifierDefinition(obj, idt, iqt);
			
			if (fieldDef != null) {
				return fieldDef.isPrecisionSupported();
			}
		}
		
		return supportsLeadingPrecision;
	}
	
	/**
	 * Returns whether the trailing precision of an interval data type is supported or not
	 * 判断一个间隔类型的尾部精度支持基于数据类型和SQLObject数据库类型定义
	 * @param obj SQLObject
	 * @param dataType PredefinedDataType
	 * @return - boolean
	 */
	public static boolean isTrailingPrecisionSupported(SQLObject obj, PredefinedDataType dataType)
	{
		boolean supportsTrailingPrecision = false;
		
		if(obj == null || dataType == null){
			return false;
		}
		
		if (dataType instanceof IntervalDataType) {
			IntervalDataType idt = (IntervalDataType)dataType;
			
			IntervalQualifierType iqt = idt.getTrailingQualifier();
			FieldQualifierDefinition fieldDef = getTrailingFieldQualifierDefinition(obj, idt, iqt);
			
			if (fieldDef != null) {
				return fieldDef.isPrecisionSupported();
			}
		}
		
		return supportsTrailingPrecision;
	}
	
	/**
	 *取得leading field qualifier定义
	 * @param obj SQLObject
	 * @param dataType IntervalDataType
	 * @param qualifierType IntervalQualifierType
	 * @return - FieldQualifierDefinition
	 */
	protected static FieldQualifierDefinition getLeadingFieldQualifierDefinition(SQLObject obj, IntervalDataType dataType, IntervalQualifierType qualifierType) {
		// pdtDef is not null-checked. An interval type missing from the definition throws
		// NullPointerException. Qualifiers are compared with equals against the definition's name
		// object.
		Database db = getDatabase(obj);
		if (db  != null) {
			PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
			Iterator leadingQItor = pdtDef.getLeadingFieldQualifierDefinition().iterator();
			while (leadingQItor.hasNext()) {
				FieldQualifierDefinition fieldDef = (FieldQualifierDefinition)leadingQItor.next();
				if (fieldDef.getName().equals(qualifierType)) {
					return fieldDef;
				}
			}
		}
		return null;
	}
	
	/**
	 *取得trailing field field qualifier定义
	 * @param obj SQLObject
	 * @param dataType IntervalDataType
	 * @param qualifierType IntervalQualifierType
	 * @return - FieldQualifierDefinition
	 */
	protected static FieldQualifierDefinition getTrailingFieldQualifierDefinition(SQLObject obj, IntervalDataType dataType, IntervalQualifierType qualifierType) {
		Database db = getDatabase(obj);
		if (db  != null) {
			PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
			Iterator leadingQItor = pdtDef.getTrailingFieldQualifierDefinition().iterator();
			while (leadingQItor.hasNext()) {
				FieldQualifierDefinition fieldDef = (FieldQualifierDefinition)leadingQItor.next();
				if (fieldDef.getName().equals(qualifierType)) {
					return fieldDef;
				}
			}
		}
		return null;	
	}
	
	/**
	 * 返回一个给定数据类型的datatype 精度是否支持。
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @return - boolean
	 */
	public static boolean isPrecisionSupported(SQLObject obj, PredefinedDataType dataType)
	{
		// "Precision" depends on the kind of type: numeric precision, fractional seconds for time
		// types, or leading-field precision for intervals.
		if (dataType instanceof NumericalDataType) {
			return isPrecisionSupportedType(obj,  dataType);
		} else if (dataType instanceof TimeDataType) {
			return isFractionalSecondsPrecisionSupported(obj,  dataType);
		} else if (dataType instanceof IntervalDataType) {
			return isLeadingPrecisionSupported(obj, dataType);
		}
		return false;
	}
	
	/**
	 * 返回一个给定数据类型的datatype 精度是否支持基于数据类型和sqlObject数据库定义。 
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @return - boolean
	 */
	public static boolean isPrecisionSupportedType(SQLObject obj, PredefinedDataType dataType)
	{
		if(obj == null || dataType == null){
			return false;
		}
		Database db = getDatabase(obj);
		if (db  == null) {
			return false;
		}
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		if (pdtDef == null) {
			return false;
		}
		return pdtDef.isPrecisionSupported();
	}
	
	/**
	 * 返回fractional second precision支持一个给定的数据类型基于数据库和SQLObject数据类型定义。
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @return - boolean
	 */
	public static boolean isFractionalSecondsPrecisionSupported(SQLObject obj, PredefinedDataType dataType)
	{
		if(obj == null || dataType == null){
			return false;
		}
		Database db = getDatabase(obj);
		if (db  == null) {
			return false;
		}
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		if (pdtDef == null) {
			return false;
		}
		return pdtDef.isPrecisionSupported();
	}
	
	/**
	 * 返回指定数据类型的数据类型比例支持基于数据类型和sqlObject db的定义。
	 * @param obj SQLObject
	 * @param dataType PredefinedDataType
	 * @return - boolean
	 */
	public static boolean isScaleSupported(SQLObject obj, PredefinedDataType dataType)
	{
		if(obj == null || dataType == null){
			return false;
		}
		Database db = getDatabase(obj);
		if (db  == null) {
			return false;
		}
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		if (pdtDef == null) {
			return false;
		}
		return pdtDef.isScaleSupported();
	}
	
	/**
	 * Returns the length of a given data type
	 * 返回数据类型的长度
	 * @return - int
	 */
	public static int getLength(PredefinedDataType dataType) {
		// Read through reflection because PredefinedDataType itself has no length accessor. Types
		// without getLength, or with a null value, print a stack trace and return 0.
		try {
			Method method = dataType.getClass().getMethod("getLength", (Class[]) null);
		
			Object obj = method.invoke(dataType, (Object[]) null);
		
			return ((Integer) obj).intValue();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Returns the precision of a given data type
	 * 返回给定数据类型的精度
	 * @param dataType the PredefinedDataType to check precision
	 * @return - int
	 */
	public static int getPrecision(PredefinedDataType dataType)
	{
		// Mirrors isPrecisionSupported, and returns 0 for types with no precision notion.
		if (dataType instanceof NumericalDataType) {
			NumericalDataType vpdt = (NumericalDataType) dataType;
			return vpdt.getPrecision();
		} else if (dataType instanceof TimeDataType) {
			TimeDataType tdt = (TimeDataType) dataType;
			return tdt.getFractionalSecondsPrecision();
		} else if (dataType instanceof IntervalDataType) {
			IntervalDataType idt = (IntervalDataType) dataType;
			return idt.getLeadingFieldPrecision();
		}
		return 0;
	}

	/**
	 * Returns the maximum length of a given data type
	 * 返回给定数据类型的最大长度。
	 * @param obj sqlObject
	 * @param dataType the PredefinedDataType to check
	 * @return - int
	 */
	public static int getMaximumLength(SQLObject obj, PredefinedDataType dataType)
	{
		// -1 means no maximum is available: missing input, no database or definition, or length
		// not supported.
		if(obj == null || dataType == null){
			return -1;
		}
		
		Database db = getDatabase(obj);		
		if (db == null) {
			return -1;
		}
		
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		if (pdtDef == null) {
			return -1;
		}
		
		if (isLengthSupported(obj, dataType)) {
				return pdtDef.getMaximumLength();
		}
		
		return -1;
	}

	/**
	 *返回maximum precision of a given数据类型
	 * @param dataType
	 * @return - int
	 */
	public static int getMaximumPrecision(SQLObject obj, PredefinedDataType dataType)
	{
		if(obj == null || dataType == null){
			return -1;
		}
		
		Database db = getDatabase(obj);
		if (db == null) {
			return -1;
		}
		
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		if (pdtDef == null) {
			return -1;
		}
		return pdtDef.getMaximumPrecision();
	}
	
	/**
	 * Returns the maximum precision of the given leading field qualifier of the data type.
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @param leadingQualifier IntervalQualifierType
	 * @return - int
	 */
	public static int getMaximumLeadingPrecision(SQLObject obj, PredefinedDataType dataType, IntervalQualifierType leadingQualifier)
	{
		// No null checks. A null object, database, or unknown type name throws
		// NullPointerException. Returns -1 when the qualifier is not listed.
		Database db = getDatabase(obj);
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		Iterator leadingQItor = pdtDef.getLeadingFieldQualifierDefinition().iterator();
		while (leadingQItor.hasNext()) {
			FieldQualifierDefinition fieldDef = (FieldQualifierDefinition)leadingQItor.next();
			
			if (fieldDef.getName().equals(leadingQualifier)) {
				return fieldDef.getMaximumPrecision();
			}
		}
		return -1;
	}
	
	/**
	 * Shortcut method used by UI: looks up the leading field qualifier from an interval qualifier string.
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @param intervalQualifier
	 * @return - int
	 */
	public static int getMaximumLeadingPrecision(SQLObject obj, PredefinedDataType dataType, String intervalQualifier)
	{
		// Returns -1 when the qualifier string does not match any pair, because
		// getMaximumPrecision(null) returns -1.
		return getMaximumPrecision(getLeadingQualifier(getFieldQualifiers(obj, dataType, intervalQualifier)));
	}
	
	/**
	 * Shortcut method used by UI: looks up the trailing field qualifier from an interval qualifier string.
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @param intervalQualifier
	 * @return - int
	 */
	public static int getMaximumTrailingPrecision(SQLObject obj, PredefinedDataType dataType, String intervalQualifier)
	{
		return getMaximumPrecision(getTrailingQualifier(getFieldQualifiers(obj, dataType, intervalQualifier)));
	}
	
	/**
	 * Utility method used by other methods
	 * 其他方法使用的工具方法。
	 * @param fieldQualifier
	 * @return - int
	 */
	public static int getMaximumPrecision(FieldQualifierDefinition fieldQualifier) {
		if(fieldQualifier == null){
			return -1;
		}
		else{
			return fieldQualifier.getMaximumPrecision();
		}
	}
	
	/**
	 * Returns the Max scale of given datatype.
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @return - int
	 */
	public static int getMaximumScale(SQLObject obj, PredefinedDataType dataType)
	{
		if(obj == null || dataType == null){
			return -1;
		}
		
		Database db = getDatabase(obj);		
		if (db == null) {
			return -1;
		}
		
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		if (pdtDef == null) {
			return -1;
		}
		
		return pdtDef.getMaximumScale();
		
	}

	/**
	 * Returns the max trailing precision for the data type and trailing field qualifier.
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @param trailingQualifier  IntervalQualifierType 
	 * @return - int
	 */
	public static int getMaximumTrailingPrecision(SQLObject obj, PredefinedDataType dataType, IntervalQualifierType trailingQualifier)
	{
		Database db = getDatabase(obj);
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		Iterator trailingQItor = pdtDef.getTrailingFieldQualifierDefinition().iterator();
		while (trailingQItor.hasNext()) {
			FieldQualifierDefinition fieldDef = (FieldQualifierDefinition)trailingQItor.next();
			
			if (fieldDef.getName().equals(trailingQualifier)) {
				return fieldDef.getMaximumPrecision();
			}
		}
		return -1;		
	}
	
	/**
	 * Returns the trailing data type precision
	 * 返回后面的datatype的值。
	 * @param dataType the PredefinedDataType to get precision
	 * @return - int
	 */
	public static int getTrailingPrecision(PredefinedDataType dataType)
	{
		if (dataType instanceof IntervalDataType) {
			IntervalDataType idt = (IntervalDataType) dataType;
			return idt.getTrailingFieldPrecision();
		}
		
		return 0;
	}
	
	/**
	 * Returns the leading precision of a given data type
	 * 返回的领先的precision of a given datatype。
	 * @param dataType the PredefinedDataType to get precision
	 * @return - int
	 */
	public static int getLeadingPrecision(PredefinedDataType dataType)
	{
		if (dataType instanceof IntervalDataType) {
			IntervalDataType idt = (IntervalDataType) dataType;
			return idt.getLeadingFieldPrecision();
		}
		return 0;
	}
	

	/**
	 * Returns the default leading data type precision for the specified type and qualifier
	 * 返回默认的领先的datatype的精度指定数据类型和qualifier。
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @param leadingQualifier IntervalQualifierType
	 * @return int
	 */
	public static int getDefaultLeadingPrecision(SQLObject obj, PredefinedDataType dataType, IntervalQualifierType leadingQualifier)
	{
		Database db = getDatabase(obj);
		if (db  != null) {
			PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
			Iterator leadingQItor = pdtDef.getLeadingFieldQualifierDefinition().iterator();
			while (leadingQItor.hasNext()) {
				FieldQualifierDefinition fieldDef = (FieldQualifierDefinition)leadingQItor.next();
				if (fieldDef.getName().equals(leadingQualifier)) {
					return fieldDef.getDefaultPrecision();
				}
			}
		}
		return 0;
	}
	
	/**
	 * Returns the default trailing data type precision for the specified type and qualifier
	 * 返回默认的尾巴the datatype precision指定类型和qualifier。
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @param trailingQualifier IntervalQualifierType
	 * @return int
	 */
	public static int getDefaultTrailingPrecision(SQLObject obj, PredefinedDataType dataType, IntervalQualifierType trailingQualifier)
	{
		Database db = getDatabase(obj);
		if (db  != null) {
			PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
			Iterator trailingQItor = pdtDef.getTrailingFieldQualifierDefinition().iterator();
			while (trailingQItor.hasNext()) {
				FieldQualifierDefinition fieldDef = (FieldQualifierDefinition)trailingQItor.next();
				if (fieldDef.getName().equals(trailingQualifier)) {
					return fieldDef.getDefaultPrecision();
				}
			}
		}
		return 0;
	}

	/**
	 * Returns the qualifier of the start date and/or time items of an interval data type.
	 * 返回开始date和/ 时间的 qualifier of an interval数据类型。  
	 * @param dataType
	 * @return - IntervalQualifierType
	 */
	public static IntervalQualifierType getLeadingQualifier(PredefinedDataType dataType)
	{
		if (dataType instanceof IntervalDataType) {
			IntervalDataType idt = (IntervalDataType) dataType;
			return idt.getLeadingQualifier();
		}
		return null;
	}
	
	/**
	 * Returns the qualifier of the end date and/or time items of an interval data type.
	 * 返回结束date 和/or 时间的 qualifier of an interval数据类型。  
	 * @param dataType
	 * @return - IntervalQualifierType
	 */
	public static IntervalQualifierType getTrailingQualifier(PredefinedDataType dataType)
	{
		if (dataType instanceof IntervalDataType) {
			IntervalDataType idt = (IntervalDataType) dataType;
			return idt.getTrailingQualifier();
		}
		return null;
	}
	
	/**
	 * Returns the String used to separate the leading and trailing field qualifiers for a given data type
	 * 返回分离的 String 用于来分离the leading 和 trailing qualifiers 给指定的数据类型
	 * @param dataType
	 * @return - String 
	 */
	public static String getFieldQualifierSeparator(SQLObject obj, PredefinedDataType dataType)
	{
		if(obj == null || dataType == null){
			return "";
		}
		
		Database db = getDatabase(obj);
		if (db  == null) {
			return "";
		}
		
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		if (pdtDef == null) {
			return "";
		}
		
		return pdtDef.getFieldQualifierSeparator();
	}

 	/**
	 * Returns a list of all interval qualifiers supported by the data type.
	 * 返回 all interval qualifiers的数据类型。 
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @return - Vector
	 */
	public static Vector getListIntervalQualifiers(SQLObject obj, PredefinedDataType dataType)
	{
		// Builds display strings such as "YEAR" + separator + "MONTH" for every valid pair. Order
		// follows HashMap iteration.
		Map intervalQualifiers = getIntervalQualifiers(obj, dataType);
		
		Vector listIntervalQualifiers = new Vector();
		
		String separator = getFieldQualifierSeparator(obj, dataType);
		
		Iterator itLeading = intervalQualifiers.keySet().iterator();
		
		while (itLeading.hasNext())
		{
			FieldQualifierDefinition leadingField = (FieldQualifierDefinition)itLeading.next();
						
			Iterator itTrailing = ((List)intervalQualifiers.get(leadingField)).iterator();

			while(itTrailing.hasNext())
			{
				FieldQualifierDefinition trailingField = (FieldQualifierDefinition)itTrailing.next();
				
				IntervalQualifierType iqtLeading = (IntervalQualifierType) leadingField.getName();
				IntervalQualifierType iqtTrailing = (IntervalQualifierType) trailingField.getName();
			
				listIntervalQualifiers.add(new StringBuffer(
						iqtLeading.getName()).append(
						separator).append(
						iqtTrailing.getName()).toString());
				
			}

		}
		
		return listIntervalQualifiers;
	}
	
	/**
	 * Returns a Map of all Leading and trailing interval qualifiers supported by the data type.
	 * 返回 a Map of所有leading 和 trailing interval qualifiers这是一个数据类型。 
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @return - Map
	 */
	public static Map getIntervalQualifiers(SQLObject obj, PredefinedDataType dataType)
	{		
		// Maps each leading FieldQualifierDefinition to a Vector of its valid trailing
		// definitions. Leading qualifiers with no valid trailing ones get no entry. HashMap
		// iteration order means callers see pairs in no fixed order.
		Map intervalQualifiers = new HashMap();
		
		if(obj == null || dataType == null){
			return intervalQualifiers;
		}
		
		if (dataType instanceof IntervalDataType) {
			
			Database db = getDatabase(obj);
			if (db  == null) {
				return intervalQualifiers;
			}
			
			PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
			if (pdtDef == null) {
				return intervalQualifiers;
			}
			
			List leadingQualifiers = pdtDef.getLeadingFieldQualifierDefinition();
			// The returned separator is discarded.
			pdtDef.getFieldQualifierSeparator();
			
			List trailingFields = null;
			
			Iterator itLeading = leadingQualifiers.iterator();
			while (itLeading.hasNext())
			{
				FieldQualifierDefinition leadingField = (FieldQualifierDefinition)itLeading.next();
				
				List trailingQualifiers = leadingField.getValidTrailingFieldQualifierDefinitions();
				
				Iterator itTrailing = trailingQualifiers.iterator();
				while (itTrailing.hasNext())
				{
					FieldQualifierDefinition trailingField = (FieldQualifierDefinition)itTrailing.next();
										
					trailingFields = (List)intervalQualifiers.get(leadingField);
					if (trailingFields == null)
					{
						trailingFields = new Vector();
					}
					
					trailingFields.add(trailingField);
					
					intervalQualifiers.put(leadingField, trailingFields);
					
				}
			}
			return intervalQualifiers;
		}
		else{
			return intervalQualifiers;
		}
	}
	
 	/**
	 * Utility method used by other methods:提取 leading qualifier of column 
	 * @param fieldQualifiers
	 * @return - FieldQualifierDefinition
	 */
	public static FieldQualifierDefinition getLeadingQualifier(List fieldQualifiers) {
		// Returns null for a null or empty list, because any exception, including
		// IndexOutOfBoundsException or NullPointerException, maps to null.
		try {
			return (FieldQualifierDefinition) fieldQualifiers.get(0);
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Utility method used by other methods:提取 trailing qualifier of column 
	 * @param fieldQualifiers
	 * @return - FieldQualifierDefinition
	 */
	public static FieldQualifierDefinition getTrailingQualifier(List fieldQualifiers) {
		// The trailing qualifier is index 1, as getFieldQualifiers stores [leading, trailing].
		try {
			return (FieldQualifierDefinition) fieldQualifiers.get(1);
		} catch (Exception e) {
			return null;
		}
	}
	
 	/**
	 * Returns the leading field qualifier
	 * 返回 leading field qualifier 
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @param intervalQualifier  String
	 * @return - FieldQualifierDefinition
	 */
	public static FieldQualifierDefinition getLeadingFieldQualifier(SQLObject obj, PredefinedDataType dataType, String intervalQualifier)
	{
		return getLeadingQualifier(getFieldQualifiers(obj, dataType, intervalQualifier));
 	}
		
	/**
	 * Returns the trailing field qualifier
	 * 返回 the trailing field qualifier 
	 * @param obj sqlObject
	 * @param dataType PredefinedDataType
	 * @param intervalQualifier
	 * @return - FieldQualifierDefinition
	 */
	public static FieldQualifierDefinition getTrailingFieldQualifier(SQLObject obj, PredefinedDataType dataType, String intervalQualifier)
	{
		return getTrailingQualifier(getFieldQualifiers(obj, dataType, intervalQualifier));
	}
	
	/**
	 * Returns the leading and trailing field qualifiers matching the interval qualifier string
	 * @param obj
	 * @param dataType
	 * @param intervalQualifier
	 * @return - List
	 */
	public static List getFieldQualifiers(SQLObject obj, PredefinedDataType dataType, String intervalQualifier)
	{
		// Returns [leading, trailing] for the first pair whose "LEADING" + separator + "TRAILING"
		// text matches intervalQualifier, ignoring case. It returns null when there is no match or
		// the input is not an interval type. A null intervalQualifier throws NullPointerException.
		List fieldQualifiers = null;
		
		if(obj == null || dataType == null){
			return fieldQualifiers;
		}
		
		if (dataType instanceof IntervalDataType) {
			
			Database db = getDatabase(obj);
			if (db  == null) {
				return fieldQualifiers;
			}
			
			PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
			if (pdtDef == null) {
			  return fieldQualifiers;
			}
			
			List leadingQualifiers = pdtDef.getLeadingFieldQualifierDefinition();
			String separator = pdtDef.getFieldQualifierSeparator();
			
			fieldQualifiers = new Vector();
			IntervalQualifierType iqtLeading = null;
			IntervalQualifierType iqtTrailing = null;
			FieldQualifierDefinition trailingField = null;
			
			Iterator itLeading = leadingQualifiers.iterator();
			while (itLeading.hasNext())
			{
				FieldQualifierDefinition leadingField = (FieldQualifierDefinition)itLeading.next();
				
				List trailingQualifiers = leadingField.getValidTrailingFieldQualifierDefinitions();
				
				Iterator itTrailing = trailingQualifiers.iterator();
				while (itTrailing.hasNext())
				{
					trailingField = (FieldQualifierDefinition)itTrailing.next();

					iqtLeading = (IntervalQualifierType) leadingField.getName();
					iqtTrailing = (IntervalQualifierType) trailingField.getName();
				
					String strIntervalQualifier = new StringBuffer(
							iqtLeading.getName()).append(
							separator).append(
							iqtTrailing.getName()).toString();

					// equalsIgnoreCase lets UI input in any case match the definition names.
					if (intervalQualifier.equalsIgnoreCase(strIntervalQualifier)) {
						fieldQualifiers.add(leadingField);
						fieldQualifiers.add(trailingField);
						// The break leaves only the inner loop. Later leading qualifiers keep
						// being compared, so a second match would append two more entries after
						// the first pair.
						break;
					}
				}
			}
		}
		
		if(fieldQualifiers != null && fieldQualifiers.size() == 0){
			return null;
		}
		else{
			return fieldQualifiers;
		}
	}
	
	/**
	 *  Returns the dataType's precision
	 * 返回 the dataType的精度值。
	 * @param dataType
	 * @return - int
	 */
	public static int getFractionalSecondsPrecision(PredefinedDataType dataType)
	{
        // Only interval types are read here. Time types return 0 even though they have a
        // fractional seconds precision.
        if (dataType instanceof IntervalDataType) {
            IntervalDataType idt = (IntervalDataType) dataType;
            return idt.getFractionalSecondsPrecision();
        }
        return 0;
	}
	
	/**
	 * Sets the length of a given data type
	 * 设置给定数据类型的长度。
	 * @param selObj
	 * @param dataType
	 * @param length
	 */
	public static void setLength(SQLObject selObj,PredefinedDataType dataType, int length)
	{
		// Sets length through an undoable command together with any key migration. It does nothing
		// when length is unsupported or the value is unchanged. The feature is looked up by name,
		// so types without a "length" attribute are skipped.
		if (isLengthSupported(selObj, dataType)) {
			
			int val = getLength(dataType);
			if(length == val){
				return;
			}
		
			EStructuralFeature feature = dataType.eClass().getEStructuralFeature("length");
		
			if (feature != null) {
				String label = ResourceLoader.LENGTH_CHANGE;
				DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
			
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(label,
																 dataType,
																 feature,
																 new Integer(length)));
		
				doKeyMigration(selObj, label, cmd);
					
				if (cmd.canExecute()) {
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}
		}
	}
	
	/**
	 * Sets the precision and length of a given data type
	 * 设置给定数据类型的精度和长度。
	 * @param selObj
	 * @param dataType
	 * @param val
	 */
	public static void setPrecisionAndLength(SQLObject selObj,PredefinedDataType dataType, int val)
	{
		// Precision is set before length. A type that supports both gets the same value twice, in
		// two separate commands.
		setPrecision(selObj, dataType, val);
		
		setLength(selObj, dataType, val);
	}
	
	/**
	 * Sets the trailing precision and scale
	 * 设置后面的precision和比例值
	 * @param selObj
	 * @param dataType
	 * @param val
	 */
	public static void setTrailingPrecisionAndScale(SQLObject selObj,PredefinedDataType dataType, int val)
	{
		// Trailing precision is set before scale, and each happens only when that property is
		// supported.
		setTrailingPrecision(selObj, dataType, val);
		
		setScale(selObj, dataType, val);
	}

	
	/**
	 * Sets the scale of a given data type
	 * 设置一个给定数据类型的比例值。
	 * @param selObj
	 * @param dataType
	 * @param val
	 */
	public static void setScale(SQLObject selObj,PredefinedDataType dataType,int val)
	{
		// Negative values and unchanged values are ignored. A type that reports scale support must
		// be a FixedPrecisionDataType, or the cast fails.
		if (isScaleSupported(selObj, dataType)) {
			FixedPrecisionDataType sdt = (FixedPrecisionDataType) dataType;
	
			if(sdt == null){
				return;
			}
	    
			Integer scaleInt = new Integer(val);
	
			if (scaleInt.intValue() != sdt.getScale() && val >= 0) {
			
				String label = ResourceLoader.SCALE_CHANGE;
				DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
	    
				EStructuralFeature feature = sdt.eClass().getEStructuralFeature("scale");
	    
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, sdt, feature, scaleInt));
		
				doKeyMigration(selObj, label, cmd);
		
				if (cmd.canExecute()) {
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}
		}
	}
	
	/**
	 * Sets the data type.
	 * 设置数据类型。
	 * @param obj
	 * @param col
	 * @param dataType
	 */
	public static void setDataType(SQLObject obj, TypedElement col, String dataType) 
	{
		if(obj == null || dataType == null){
			return;
		}
	
		Database db = getDatabase(obj);
		if (db  == null) {
			return;
		}
		
		String label = ResourceLoader.DATATYPE_CHANGE;
	
		DataToolsCompositeCommand cmd  = new DataToolsCompositeCommand(label);
	
		// A name that is not predefined is matched exactly against the database's user-defined
		// types. When nothing matches, the command holds only key migration.
		PredefinedDataType pdt = 
			AbstractGUIElement.getDBDefinition(db).getPredefinedDataType(dataType);
				
		if(pdt == null){
	    	Iterator udtIter = db.getUserDefinedTypes().iterator();
	    
			while (udtIter.hasNext()){
				UserDefinedType udt = (UserDefinedType) udtIter.next();
			
				if (udt.getName().equals(dataType)) {
					cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(label, col, udt));
					break;
				}
			}
		}
		else{
			cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(label, col, pdt));
		}
		
		doKeyMigration(obj, label, cmd);
		
		if (cmd.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	/**
	 * Sets the precision of a given data type
	 * 设置给定数据类型的精度。
	 * @param selObj
	 * @param dataType
	 * @param val
	 */
	public static void setPrecision(SQLObject selObj,PredefinedDataType dataType,int val)
	{	
		if (dataType instanceof NumericalDataType) {
			setPrecisionType(selObj, dataType, val);
		} else if (dataType instanceof IntervalDataType) {
			setLeadingPrecision(selObj, dataType, val);
		} else if (dataType instanceof TimeDataType) {
			setFractionalSecondsPrecision(selObj, dataType, val);
		}
	}
	
	/**
	 * Sets the precision type of a given data type
	 * 设置给定数据类型的精度值。
	 * @param selObj
	 * @param dataType
	 * @param val
	 */
	public static void setPrecisionType(SQLObject selObj,PredefinedDataType dataType,int val)
	{
		if (isPrecisionSupported(selObj, dataType)) {

			Integer precisionInt = new Integer(val);

			if (dataType instanceof NumericalDataType) {
				NumericalDataType vpdt = (NumericalDataType) dataType;

				// Negative values and unchanged values are ignored.
				if (precisionInt.intValue() != vpdt.getPrecision() && val >= 0) {

					String label = ResourceLoader.PRECISION_CHANGE;

					DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

					EStructuralFeature feature = vpdt.eClass().getEStructuralFeature("precision");

					cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, vpdt, feature,	precisionInt));

					doKeyMigration(selObj, label, cmd);

					if (cmd.canExecute()) {
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
				}
			}
		}
	}
	
	/**
	 * Sets the leading precision of a given data type
	 * 设置leading precision of the给定数据类型。
	 * @param selObj
	 * @param dataType
	 * @param val
	 */
	public static void setLeadingPrecision(SQLObject selObj,PredefinedDataType dataType,int val)
	{
		if (isLeadingFieldQualifierSupported(selObj, dataType)) {
			if (dataType instanceof IntervalDataType) {
				Integer precisionInt = new Integer(val);
				IntervalDataType idt = (IntervalDataType) dataType;

				if (precisionInt.intValue() != idt.getLeadingFieldPrecision() && val >= 0) {
					String label = ResourceLoader.LEADING_PRECISION_CHANGE;

					DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

					EStructuralFeature feature = idt.eClass().getEStructuralFeature("leadingFieldPrecision");

					cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, idt, feature, precisionInt));

					doKeyMigration(selObj, label, cmd);

					if (cmd.canExecute()) {
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}

				}

			}
		}
	}
	
	/**
	 * Sets the trailing precision of a given data type
	 * 插入the trailing precision of 指定的数据类型。
	 * @param selObj
	 * @param dataType
	 * @param val
	 */
	public static void setTrailingPrecision(SQLObject selObj,PredefinedDataType dataType,int val)
	{
		if (isTrailingFieldQualifierSupported(selObj, dataType)) {
			if (dataType instanceof IntervalDataType) {
				Integer precisionInt = new Integer(val);
				IntervalDataType idt = (IntervalDataType) dataType;

				if (precisionInt.intValue() != idt.getTrailingFieldPrecision() && val >= 0) {
					String label = ResourceLoader.TRAILING_PRECISION_CHANGE;
					DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
					EStructuralFeature feature = idt.eClass().getEStructuralFeature("trailingFieldPrecision");

					cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, idt, feature, precisionInt));

					doKeyMigration(selObj, label, cmd);

					if (cmd.canExecute()) {
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}

				}

			}
		}
	}
	
	/**
	 * Sets the fractional seconds precision of a given data type
	 * 设置 fractional seconds precision of 指定的数据类型。
	 * @param selObj
	 * @param dataType
	 * @param val
	 */
	public static void setFractionalSecondsPrecision(SQLObject selObj,PredefinedDataType dataType, int val)
	{
        if (isFractionalSecondsPrecisionSupported(selObj, dataType)) {
            if (dataType instanceof TimeDataType) {
                Integer precisionInt = new Integer(val);
                TimeDataType tdt = (TimeDataType) dataType;
                // Unlike the other precision setters, this has no check for negative values.
                if (precisionInt.intValue() != tdt.getFractionalSecondsPrecision()) {
                    String label = ResourceLoader.PRECISION_CHANGE;
                    
                    DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
                    
                    EStructuralFeature feature = tdt.eClass().getEStructuralFeature("fractionalSecondsPrecision");
                    
                    cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, tdt, feature, precisionInt));
                    
                    
                    doKeyMigration(selObj, label, cmd);
                    
                    
                    if (cmd.canExecute()) {
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }                
                }
            }
        }
	}
	
	/**
	 * Sets the Leading Qualifier of a column
	 * 设置leading qualifier of a column
	 * @param selObj
	 * @param dataType
	 * @param val
	 */
	public static void setLeadingQualifier(SQLObject selObj,PredefinedDataType dataType, IntervalQualifierType val)
	{
		if (isLeadingFieldQualifierSupported(selObj, dataType)) {
			if (dataType instanceof IntervalDataType) {
				
				IntervalDataType idt = (IntervalDataType) dataType;
				
				// Compared by identity, which works for EMF enumeration literals such as
				// IntervalQualifierType.
				if (val != idt.getLeadingQualifier()) {
					String label = ResourceLoader.LEADING_QUALIFIER_CHANGE;
					
					DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
					
					EStructuralFeature feature = idt.eClass().getEStructuralFeature("leadingQualifier");
					cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, idt, feature, val));
					
					doKeyMigration(selObj, label, cmd);
					
					if (cmd.canExecute()) {
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
	
				}
			}
		}
	}
	
	/**
	 * Sets the trailing qualifier of a given data type
	 * 设置指定的数据类型 trailing qualifier。
	 * @param selObj
	 * @param dataType
	 * @param val
	 */
	public static void setTrailingQualifier(SQLObject selObj,PredefinedDataType dataType, IntervalQualifierType val)
	{
		if (isTrailingFieldQualifierSupported(selObj, dataType)) {
			if (dataType instanceof IntervalDataType) {

				IntervalDataType idt = (IntervalDataType) dataType;
				
				if (val != idt.getTrailingQualifier()) {
					String label = ResourceLoader.TRAILING_QUALIFIER_CHANGE;
					
					DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
					
					EStructuralFeature feature = idt.eClass().getEStructuralFeature("trailingQualifier");
					cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, idt, feature, val));
					
					doKeyMigration(selObj, label, cmd);
					
					if (cmd.canExecute()) {
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
	
				}
			}
		}
	}

	/**
	 * 
	 * Legacy method to have keyMigration on every value change of column
	 * 方法需要每个值变量改变keyMigration。
	 * @param selObj
	 * @param label
	 */
	public static void doKeyMigration(SQLObject selObj, String label)
	{
		// Runs key migration as its own undoable command, separate from whatever value change came
		// before it.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		
		doKeyMigration(selObj, label, cmd);

		if (cmd.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	
	/** 
	 * Check and perform key migration
	 * 检查和执行KEYMIGRATION操作。
	 * @param selObj
	 * @param label
	 * @param cmd
	 */
	public static void doKeyMigration(SQLObject selObj, String label, DataToolsCompositeCommand cmd)
	{
		// Key migration applies only to columns that belong to a unique constraint, and only when
		// the preference is on. The preference defaults to true when it is unset.
		if(!(selObj instanceof Column)){
			return;
		}
		
		Column col = (Column)selObj;
		// Columns outside any unique constraint skip key migration.
		if(!col.isPartOfUniqueConstraint() ||
			!instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION", true)){
			return;
		}
		
		// For each unique constraint containing the column, every foreign key that references it
		// and has the modeling annotation gets a migration command. -1 for both indexes means a
		// value change, not a position change.
		Iterator itor = ((BaseTable)col.getTable()).getConstraints().iterator();
		while (itor.hasNext()) {
			Object obj = itor.next();
			if (obj instanceof UniqueConstraint) {
				UniqueConstraint uc = (UniqueConstraint) obj;
				if (uc.getMembers().contains(col)) {
					Iterator fkItor = uc.getForeignKey().iterator();
					while ( fkItor.hasNext() ) {
						ForeignKey fk = (ForeignKey) fkItor.next();
						EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
						if (annotation != null) {
							// A missing identifying flag is read as false, because
							// Boolean.valueOf(null) returns false.
							String isIdentifyingString = (String)annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
							ICommand keyMigrationCmd = new KeyMigrationCommand(label, uc, fk, Boolean.valueOf(isIdentifyingString), col, -1, -1);
							if (keyMigrationCmd.canExecute()) {
								cmd.compose(keyMigrationCmd);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Queries if the column is changeable to be a primary key
	 * 查询栏是否是主键
	 * @param col
	 * @return
	 */
	public static boolean queryIsPrimaryKeyChangeable(Column col) {
		if (col.isPartOfForeignKey()) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Queries if the column is changeable to be an identity column.
	 * 查询栏是否是可更改的成为一个identity column
	 * @param col
	 * @return boolean
	 */
	public static boolean queryIsIdentityChangeable(Column col) {
		org.eclipse.datatools.modelbase.sql.datatypes.DataType dataType = col.getDataType();
		
		if (dataType == null) {
			return true;
		} else {
			// Only predefined types count here. A user-defined type makes identity unchangeable.
			PredefinedDataType pdf = AbstractGUIElement.getDBDefinition(col.getTable().getSchema().getDatabase()).getPredefinedDataType(col.getDataType().getName());
			if(pdf == null) {
				return false;
			}
			
			if (col.isPartOfForeignKey()) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Queries if the column is changeable to define a length 
	 * 查询栏是否是可更改的定义长度
	 * @param col
	 * @return
	 */
	public static boolean queryIsLengthChangeable(Column col) {
		PredefinedDataType pdf = AbstractGUIElement.getDBDefinition(col.getTable().getSchema().getDatabase()).getPredefinedDataType(col.getDataType().getName());
		if(pdf == null) {
			return false;
		}
		
		if (col.isPartOfForeignKey()) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Queries if the column is changeable to be a precision
	 * 查询栏是否是可更改的精度值。
	 * @param col
	 * @return
	 */
	public static boolean queryIsPrecisionChangeable(Column col) {
		PredefinedDataType pdf = AbstractGUIElement.getDBDefinition(col.getTable().getSchema().getDatabase()).getPredefinedDataType(col.getDataType().getName());
		if(pdf == null) {
			return false;
		}
		
		if (col.isPartOfForeignKey()) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Queries if the column is changeable to be a scale
	 * 查询this column是否是可更改的比例值值 
	 * @param col
	 * @return
	 */
	public static boolean queryIsScaleChangeable(Column col) {
		PredefinedDataType pdf = AbstractGUIElement.getDBDefinition(col.getTable().getSchema().getDatabase()).getPredefinedDataType(col.getDataType().getName());
		if(pdf == null) {
			return false;
		}
		
		if (col.isPartOfForeignKey()) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Queries whether this column can have a default value.
	 * 查询 this column 是否能有一个默认值
	 * @return
	 */
	public static boolean queryCanBeDefaulted(Column col) {
		org.eclipse.datatools.modelbase.sql.datatypes.DataType dataType = col.getDataType();
		if(dataType instanceof Domain) {
			PredefinedDataType pdt = ((Domain)dataType).getPredefinedRepresentation();
			if (pdt != null) {
				return queryCanBeDefaulted(col, pdt);
			} else {
				return false;
			}
		}
		
		if (dataType instanceof PredefinedDataType) {
			return queryCanBeDefaulted(col, (PredefinedDataType)dataType);
		}
		
		return false;
	}
	
	/**
	 * Returns whether this column can have a default value.
	 * 查询 this column 是否能有一个默认值
	 * @return
	 */
	public static boolean queryCanBeDefaulted(Column col, PredefinedDataType dataType) {
		DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(col.getTable().getSchema().getDatabase());
		PredefinedDataTypeDefinition pdtDef = dbDef.getPredefinedDataTypeDefinition(dataType.getName());
		
		if (pdtDef != null) {
			// Identity columns never take a default value, whatever the type allows.
			if (pdtDef.isDefaultSupported() && !PropertyUtil.isIdentity(col)) {
				return true;
			} else {
				return false;
			}
		} 
		
		return false;
	}

	/**
	 * Returns an Iterator for the possible default value types of this column (see DefaultValueType.java)
	 * 发现可能的默认值类型的这一栏
	 * @return Iterator
	 */
	public static Iterator queryDefaultValueTypes(Column col) {
		org.eclipse.datatools.modelbase.sql.datatypes.DataType dataType = col.getDataType();		
		PredefinedDataTypeDefinition pdtDef = null;
		
		if (dataType != null) {
			Table table = col.getTable();
			
			if (table != null) {
				Schema schema = table.getSchema();
				
				if (schema != null) {
					pdtDef = AbstractGUIElement.getDBDefinition(schema.getDatabase()).getPredefinedDataTypeDefinition(dataType.getName());
				}
			}
		}
		 
		if (pdtDef != null) {
			return pdtDef.getDefaultValueTypes().iterator();
		}
		
		// Returns null, not an empty iterator, when the type has no definition or the column is
		// detached.
		return null;
	}
	
	/**
	 * Queries whether the default value of this column is changeable
	 * @param col
	 * @return
	 */
	public static boolean queryIsDefaultValueChangeable(Column col) {
		org.eclipse.datatools.modelbase.sql.datatypes.DataType dataType = col.getDataType();
		
		if (dataType instanceof PredefinedDataType) {
			return true;
		}
		
		if (dataType instanceof Domain) {
			return true;
		}
		
		if (dataType instanceof StructuredUserDefinedType) {
			return false;
		}

		return true;
	}
	
	/**
	 * Query the complete dataType for this column, the dataType object of
	 * the current column must be determined before calling
	 * 查询完整的数据类型的这列，对象数据类型这个列必须是确定的调用之前
	 * @param dbDef
	 * @param dataType
	 * @return String
	 */
	public static String getCompleteDataType(DatabaseDefinition dbDef, org.eclipse.datatools.modelbase.sql.datatypes.DataType dataType) {

		String completeStr = "";
		if (dataType != null) {
			if (dataType instanceof PredefinedDataType) {
				completeStr = dbDef.getPredefinedDataTypeFormattedName((PredefinedDataType) dataType);
			} else {
				completeStr = dataType.getName();
			}
		}
		return completeStr;
	}

	/**
	 * Query complete data type for specified column
	 * 查询指定列的完整数据类型
	 * @return
	 */
	public static String getCompleteDataType(Column col) {
		
		Database db = SQLObjectUtilities.getDatabase(col);
		DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(db);
		org.eclipse.datatools.modelbase.sql.datatypes.DataType dt = col.getDataType();
		
		if (dt != null) {
			return getCompleteDataType(dbDef, dt);
		} else {
			return "";
		}
	}
	
	/**
	 * Queries whether the data type can be FOR BIT DATA
	 * @param col
	 * @return
	 */
	public static boolean queryCanBeForBitData(Column col) {
		Database db = col.getTable().getSchema().getDatabase();
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(col.getDataType().getName());
		// No null check. An unknown type name throws NullPointerException.
		return pdtDef.isBitDataSupported();
	}
	
	/**
	 * Queries whether this column can be in a primary key constraint.
	 * 查询这列是否可以在一个主键约束
	 * @return
	 */
    public static boolean queryCanBeInPrimaryKeyConstraint(Column col) {
    	return queryCanBeInUniqueKeyConstraint(col);
    }


    public static boolean queryCanBeInPrimaryKeyConstraint(Column col, Database db) {
    	return queryCanBeInUniqueKeyConstraint(col, db);
    }

	/**
	 * Queries whether this column can be in a unique key constraint.
	 * 查询这列是否可以unique key约束。
	 * @return
	 */
    public static boolean queryCanBeInUniqueKeyConstraint(Column col) {
		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
		col.getTable().getSchema().getDatabase());

		return dbDef.isKeyConstraintSupported(col.getDataType());
    }

    public static boolean queryCanBeInUniqueKeyConstraint(Column col, Database db) {
		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);

		return dbDef.isKeyConstraintSupported(col.getDataType());
    }

	/**
	 * Queries if this column can be an identity column.
	 * 查询这列是否可以是一个identity列
	 * @return
	 */
    public static boolean queryCanBeIdentityColumn(Column col) {
    	return queryCanBeInIdentityConstraint(col);
    }

    public static boolean queryCanBeIdentityColumn(Column col, Database db) {
    	// The database argument is ignored, and the type's own database is used.
    	return queryCanBeInIdentityConstraint(col);
    }

	/**
	 * Queries if this column can be in an identity constraint.
	 * 查询这列是否可以是一个identity约束。
	 * @return
	 */
	public static boolean queryCanBeInIdentityConstraint(Column col) {
		org.eclipse.datatools.modelbase.sql.datatypes.DataType dataType = col.getDataType();
		
		if (dataType instanceof Domain) {
			PredefinedDataType pdt = ((Domain)dataType).getPredefinedRepresentation();
			if (pdt != null) {
				return queryCanBeIdentityColumn(col, pdt);
			} else {
				return false;
			}
		}
		
		if (dataType instanceof PredefinedDataType) {
			return queryCanBeIdentityColumn(col, (PredefinedDataType)dataType);
		}
		
		return false;
	}
	
	/**
	 * Queries if the specified column with the specified 'pdt'
	 * can be an identity column.
	 * @return
	 */
	public static boolean queryCanBeIdentityColumn(Column col, PredefinedDataType pdt) {
		DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(col.getTable().getSchema().getDatabase());

		// An unknown type name throws NullPointerException, because the definition is not checked.
		return dbDef.getPredefinedDataTypeDefinition(pdt.getName()).isIdentitySupported();
	}

	/**
	 * Queries if this column can be NULL.
	 * 查询这个列是否是null
	 * @return
	 */
	public static boolean queryCanBeNullable(Column col) {
		org.eclipse.datatools.modelbase.sql.datatypes.DataType dataType = col.getDataType();
		
		if (dataType instanceof PredefinedDataType) {
			return queryCanBeNullable(col, (PredefinedDataType)dataType);
		}
		
		if (dataType instanceof Domain) { 
			PredefinedDataType pdt = ((Domain)dataType).getPredefinedRepresentation();
			
			if (pdt != null) {
				return queryCanBeNullable(col, pdt);
			} else {
				// A domain without a predefined representation is treated as nullable.
				return true;
			}
        }
		
		return true;
	}

	/**
	 * Queries if this column can be NULL.
	 * 查询这个列是否是null
	 * @return
	 */
	public static boolean queryCanBeNullable(Column col, Database db) {
		org.eclipse.datatools.modelbase.sql.datatypes.DataType dataType = col.getDataType();
		
		if (dataType != null) {
			if (dataType instanceof PredefinedDataType) {
				return queryCanBeNullable(col, (PredefinedDataType)dataType, db);
			}
			
			if (dataType instanceof Domain) { 
				// A domain without a predefined representation passes null, which throws
				// NullPointerException in the next overload.
				return queryCanBeNullable(col, ((Domain) dataType).getPredefinedRepresentation(), db);
	        }
		} 
		
		return true;
	}

	/**
	 * Queries if this column can be NULL.
	 * 查询这个列是否是null
	 * @return
	 */
	public static boolean queryCanBeNullable(Column col, PredefinedDataType pdt) {
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(col.getTable().getSchema().getDatabase()).getPredefinedDataTypeDefinition(pdt.getName());
		
		if (pdtDef != null) {
			return pdtDef.isNullableSupported();
		} 
		return false;
	}

	/**
	 * Queries if this column can be NULL.
	 * 查询这个列是否是null
	 * @return
	 */
	public static boolean queryCanBeNullable(Column col, PredefinedDataType pdt, Database db) {
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(pdt.getName());
		
		if (pdtDef != null) {
			return pdtDef.isNullableSupported();
		} 
		return false;
	}

	/**
	 * Queries whether the NULL property of this column is changeable.
	 * 查询 null属性是否能被更改
	 * @param col
	 * @return boolean
	 */
	public static boolean queryIsNullableChangeable(Column col) {
		// Generated columns and foreign-key members have a fixed NULL setting.
		if (col.getGenerateExpression() == null) {
			if (!col.isPartOfForeignKey()) {
				return true;
			} 
		}
		 
		return false;
	}
	   
	/**
	 * Queries whether the NULL property of this column is enabled. 
	 * 查询这个列的null属性是否有效
	 * @param col
	 * @return boolean
	 */
	public static boolean queryIsNullableEnabled(Column col) {
		// Key members are always NOT NULL, so the option is disabled for them.
		if (!col.isPartOfPrimaryKey() && !col.isPartOfUniqueConstraint()) {
			return true;
		}
		 
		return false;
	}

	/**
	 * Queries whether the given constraint (TableConstraint) can be deleted
	 * 查询是否给的约束(TableConstraint)可以删除
	 * @param constraint
	 * @return boolean
	 */
	public static boolean queryEnableDelete(TableConstraint constraint) {
		return true;
	}
	
	public static boolean queryEnableDeleteTrigger(Trigger trigger) {
		return true;
	}

	/**
	 * Queries whether the data type of this column is changeable.
	 * 查询datatype是否可以被更改
	 * @param col
	 * @return
	 */
	public static boolean queryIsDataTypeChangeble(Column col) {
		
		PredefinedDataType pdf = AbstractGUIElement.getDBDefinition(col.getTable().getSchema().getDatabase()).getPredefinedDataType(col.getDataType().getName());
		if (pdf == null) {
			return false;
		} 
		if (col.isPartOfForeignKey()) {
			return false;
		} 
		
		return true;
	}

	/**
	 * Returns the max identifier length for the database
	 * 返回最大的identifier length for the database
	 * @param db
	 * @return - int
	 */
	public static int queryMaxIdentifierLength(Database db) {
		return DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
			db).queryMaxIdentifierLength();
	}
	
	/**
	 * Queries whether the database supports multiple triggers per event
	 * 查询数据库是否支持多个trigger per事件
	 * @param db
	 * @return - boolean
	 */
    public static boolean querySupportsMultipleTriggers (Database db) {	
		return false;
    }
	
	/**
	 * Returns the max comment length for the database
	 * 返回最大注释的长度为数据库
	 * @param db
	 * @return - int
	 */
	public static int queryMaxCommentLength(Database db) {
 		return DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db).queryMaxCommentLength();
	}

	/**
	 * Queries whether the database supports key constraints
	 * 查询数据库是否支持键约束 
	 * @param table
	 * @return - boolean
	 */
   public static boolean querySupportsKeyConstraints(Table table) {
   		// Key constraints count as supported when at least one column's type allows them.
   		return isSuggestedUniqueConstraintAvailable(table);
   }
   
	/**
	 *验证是否建议unique约束为该列是可用的
	 * @param table
	 * @return
	 */
	public static boolean isSuggestedUniqueConstraintAvailable(Table table) {
		Iterator itor = table.getColumns().iterator();
		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(table.getSchema().getDatabase());
		
		while (itor.hasNext())
		{
			Column col = (Column)itor.next();
			
			if (dbDef.isKeyConstraintSupported(col.getDataType())) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Only reads the data type; the for bit data property is not changed.
	 * @param isForBitData
	 */
	public static void setForBitData(Column col, boolean isForBitData) {
		col.getDataType();
	}
	
	/**
	 * Sets/unsets the identity property of this column.
	 * @param isIdentity
	 */
	public static void setIdentity(Column col, boolean isIdentity) {
		// Generated columns cannot become identity columns. Adding or removing happens only when
		// the state actually changes.
		if (col.getGenerateExpression() != null) {
			return;
		}
		
        try {
            IdentitySpecifier is = col.getIdentitySpecifier();
            
            if (isIdentity) {
                if (is == null) {         
                	ICommand cmd = CommandFactory.INSTANCE.createAddIdentitySpecifierCommand(ResourceLoader.IDENTITY_CHANGE, col);
                	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                }
            } else {
                if (is != null) {
                			
                	EStructuralFeature feature = col.eClass().getEStructuralFeature("identitySpecifier");
                    ICommand cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.IDENTITY_CHANGE, col, feature, is);
                 	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);  
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * Sets/unsets the NULL property of this column.
	 * 设置/取消 NULL属性有这一栏。
	 * @param isNull
	 */
	public static void setNullable(Column col, boolean isNull) {
		col.setNullable(isNull); 
	}
	
	/**
	 * Sets the precision of this numeric data type to the specified value.
	 * 设置精度的这个数字数据类型指定的值。
	 * @param datatype
	 * @param precision
	 */
	public static void setPrecision(FixedPrecisionDataType datatype, int precision) {
		 datatype.setPrecision(precision); 
	}

	/**
	 * PK
	 * Sets/unsets the primary key property of this column.
	 * 设置/取消属性为主键的这一栏。
	 * @param isPrimaryKey
	 */
	public static void setPrimaryKey(Column col, boolean isPrimaryKey) {
		// Generated columns are left untouched. Otherwise it adds or removes the column from the
		// table's primary key, creating the key when the table has none. It then composes key
		// migration, deletion of an emptied key and relationship-type updates into one further
		// command. Exceptions are printed and swallowed.
		if (col.getGenerateExpression() != null) {
			return;
		}
		try {
			Table table = col.getTable();
			
			if (!(table instanceof BaseTable)) {
				return;
			}
			
			PrimaryKey pk = ((BaseTable) table).getPrimaryKey();
			String label = ResourceLoader.PRIMARYKEY_CHANGE;
			int colIndex = -1;
			
			if (pk == null) {
				// A new key is created with this column as its only member, so index 0. This path
				// runs whether isPrimaryKey is true or false.
				colIndex = 0;
				IDataToolsCommand createCmd = CommandFactory.INSTANCE.createAddPrimaryKeyConstraintCommand(label,(BaseTable) table, col);
				DataToolsPlugin.getDefault().getCommandManager().execute(createCmd);
				// The first affected object of the create command is taken to be the new primary
				// key.
				pk = (PrimaryKey) createCmd.getAffectedObjects().iterator().next();
				final PrimaryKey currentPK = pk;
				// Foreign keys that already reference this table are attached to the new key, each
				// in its own runCommand outside the undoable create command.
				Iterator fkItor = ((BaseTable)col.getTable()).getReferencingForeignKeys().iterator();
				
				while (fkItor.hasNext())
				{
					final ForeignKey fk = (ForeignKey) fkItor.next();
					DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
                        public void run() {
                            currentPK.getForeignKey().add(fk);
                        }
                    });					
				}

			} else {

				EStructuralFeature feature = pk.eClass().getEStructuralFeature("members");
				
				ICommand addCmd = null;
				ICommand removeCmd = null;
				
				if (isPrimaryKey) {
					
					addCmd = CommandFactory.INSTANCE.createAddPrimaryKeyColumnCommand(label, pk, col);
					// The new member's index is the member count before the add, for example 2
					// when the key already has 2 columns.
					colIndex = pk.getMembers().size();
					
					DataToolsPlugin.getDefault().getCommandManager().execute(addCmd);
				} else {
					// The index is captured before removal so key migration knows which position
					// the column left. It is -1 when the column was not a member.
					colIndex = pk.getMembers().indexOf(col);
					
					removeCmd = CommandFactory.INSTANCE.createRemoveCommand(label, pk, feature, col);
					DataToolsPlugin.getDefault().getCommandManager().execute(removeCmd);
					
					// re-read the primary key after the removal
					pk = ((BaseTable) table).getPrimaryKey();
			
				}
			}
			
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
			
			int oldIndex, newIndex;
			
			// Key migration gets old and new positions. -1 on one side means the column was added
			// to the key, or removed from it.
			if (isPrimaryKey)
			{
				oldIndex = -1;
				newIndex = colIndex;
			}
			else
			{
				newIndex = -1;
				oldIndex = colIndex;
			}
								
			if (pk != null && instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION", true)) {
				ICommand keyMigrationCmd = CommandFactory.INSTANCE.createKeyMigrationCommand(label, pk, col, oldIndex, newIndex);
				if (keyMigrationCmd.canExecute()) {
					cmd.compose(keyMigrationCmd);
				}
			}
				
			// A key left with no members is deleted in the same composite command as the
			// migration.
			if (pk.getMembers().isEmpty()) {
				cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(label, pk));
			}
			
			ICommand updateRelCmd = UpdateRelationshipType(label, col, isPrimaryKey);
					
			if (updateRelCmd.canExecute()) {
				cmd.compose(updateRelCmd);
			}
			
			if (cmd.canExecute()) {
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * This function is used to change(if needed) the Relationship Type (i.e. Identifying/Non-Identifying).
	 * If the input changedKeyColumn is a member of  FK then check each and make the required changes if needed.
	 */
	public static ICommand UpdateRelationshipType(final String label, final Column changedKeyColumn, final boolean isPrimaryKey) {
		// Recomputes the identifying flag for each foreign key that contains the changed column.
		// The flag is true only when every member is in the primary key or a unique constraint,
		// treating the changed column as isPrimaryKey says. Returns the first annotation command
		// produced, or an empty composite command.
		if ( changedKeyColumn.isPartOfForeignKey() ) {
			Iterator fkItor = ((BaseTable) changedKeyColumn.getTable()).getForeignKeys().iterator();
			
			while (fkItor.hasNext()) {
				final ForeignKey fk = (ForeignKey) fkItor.next();
					
				//Check if changed Key column is one of the FK's columns.
				EList fkMembers = fk.getMembers();
				if ( fkMembers.contains(changedKeyColumn) ) {
					//Check if all Key columns in the source table is part of PK. If yes is  identifying else non-identifying.
					Iterator colItor = fkMembers.iterator();
					boolean allPartOfPK = true;
					
					while (colItor.hasNext()) {						
						Column aCol = (Column) colItor.next();
						
						if ((aCol).equals(changedKeyColumn)) {
							// The changed column's old key membership is ignored. Its new state
							// comes from isPrimaryKey.
							allPartOfPK = (isPrimaryKey ? true : false);
						} else if (aCol.isPartOfPrimaryKey() || aCol.isPartOfUniqueConstraint()) {
							allPartOfPK = true;
						} else {
							allPartOfPK = false;
						}
						
						if (!allPartOfPK) {
							break;
						}
					}
					//Make the required changes.
					EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
					final boolean pkSetting = allPartOfPK;
					final EAnnotation annotation2 = annotation;
					RunnableWithResult result = null;
					
					DataToolsCommandManager commandManager = DataToolsPlugin.getDefault().getCommandManager();
					RunnableWithResult.Impl runnable = new RunnableWithResult.Impl() {
						public void run() {						
							if (annotation2 != null && annotation2.getDetails().containsKey(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP)) {
								String value = (String) annotation2.getDetails().get( RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP );

								// The annotation is written directly inside runCommand, and an
								// add-annotation command with the same value is also returned.
								// Executing that command sets the value again, and its undo record
								// is what restores the old value.
								if ( pkSetting  && !value.equalsIgnoreCase("true") ) {
									annotation2.getDetails().put(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, "true");
									setResult(CommandFactory.INSTANCE.createAddAnnotationEntryCommand(label, fk, RDBCorePlugin.FK_MODELING_RELATIONSHIP, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, "true"));
								} else if ( !pkSetting && value.equalsIgnoreCase("true") ) {
									annotation2.getDetails().put(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, "false");
									setResult(CommandFactory.INSTANCE.createAddAnnotationEntryCommand(label, fk, RDBCorePlugin.FK_MODELING_RELATIONSHIP, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, "false"));
								}
							}
						}
					};
					result = runnable;
					commandManager.runCommand(runnable);
					// Only the first foreign key whose flag actually changes is returned. Later
					// foreign keys in the loop are not examined.
					if (result != null && result.getResult() != null) {
						return (ICommand) result.getResult();
					}
					
				}
			}
		}
		
		return new DataToolsCompositeCommand(label);
	}
	
	/**
	 * Sets the scale of this numeric data type to the specified value.
	 * 设置比例的这个数字数据类型指定的值。
	 * @param datatype
	 * @param scale
	 */
	public static void setScale(FixedPrecisionDataType datatype, int scale) {
		 datatype.setScale(scale); 
	}
	
	/**
	 * The schema of a trigger: its own, else the schema of the table it is on.
	 */
	public static Schema getTriggerSchema(Trigger trigger)
	{
		if (trigger.getSchema() != null) {
			return trigger.getSchema();
		}
		Table table = trigger.getSubjectTable();
		return table != null ? table.getSchema() : null;
	}

	/**
	 * Whether the data type takes a length semantic in the object's database (the length of a
	 * string counted in characters, octets or code units, as its definition lists them).
	 */
	public static boolean isLengthSemanticSupported(SQLObject obj, PredefinedDataType dataType)
	{
		if (obj == null || dataType == null) {
			return false;
		}
		Database db = obj instanceof Database ? (Database) obj : getDatabase(obj);
		if (db == null) {
			return false;
		}
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
		return pdtDef != null && pdtDef.isLengthSemanticSupported();
	}

	/**
	 * The length semantic of a string type, as its database's definition keeps it with the type;
	 * an empty string when it has none or the type is in no database.
	 */
	public static String getLengthQualifier(PredefinedDataType dataType)
	{
		if (!(dataType instanceof CharacterStringDataType) || !(dataType.eContainer() instanceof SQLObject)) {
			return ""; //$NON-NLS-1$
		}
		Database db = getDatabase((SQLObject) dataType.eContainer());
		if (db == null) {
			return ""; //$NON-NLS-1$
		}
		String semantic = AbstractGUIElement.getDBDefinition(db).getLenghtSemantic((CharacterStringDataType) dataType);
		return semantic == null ? "" : semantic; //$NON-NLS-1$
	}

	/**
	 * Sets the length semantic of the object's string type through the command manager, so it can
	 * be undone; types without length semantic are left alone.
	 */
	public static void setLengthSemantic(SQLObject obj, PredefinedDataType dataType, final String semantic)
	{
		if (!(dataType instanceof CharacterStringDataType) || !isLengthSemanticSupported(obj, dataType)) {
			return;
		}
		final DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(getDatabase(obj));
		final CharacterStringDataType stringType = (CharacterStringDataType) dataType;
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				dbDef.setLenghtSemantic(stringType, semantic);
			}
		});
	}

	/**
	 * Returns the scale of a given data type
	 * 返回scale 给的数据类型
	 * @return - int
	 */
	public static int getScale(PredefinedDataType dataType) {
		try {
			// Reflection as in getLength. Types without getScale print a stack trace and return 0.
			Method method = dataType.getClass().getMethod("getScale", (Class[]) null);
		
			Object obj = method.invoke(dataType, (Object[]) null);
		
			return ((Integer) obj).intValue();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Sets/unsets the unique key property of this column.
	 * 设置/取消 the unique 关键属性值的这一栏。
	 * @param isUnique
	 */
	public static void setUniqueKey(Column col, boolean isUnique) {
		if (col.getGenerateExpression() != null) {
			return;
		}
		
		try {
			Table table = col.getTable();
			
			if (!(table instanceof BaseTable)) {
				return;
			}
			
			if (!isUnique) {
				EList constraints = ((BaseTable) table).getConstraints();
				Iterator itor = constraints.iterator();
				
				while (itor.hasNext()) {
					TableConstraint constraint = (TableConstraint) itor.next();
					
					if (constraint instanceof UniqueConstraint && !(constraint instanceof PrimaryKey)) {
						EList cols = ((UniqueConstraint) constraint).getMembers();
						// Only a non-primary unique constraint with this column as its sole member
						// is deleted. Multi-column constraints are kept, and only the first match
						// is removed.
						if (cols.size() == 1 && cols.contains(col)) {
							 ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(ResourceLoader.UNIQUECONSTRAINT_CHANGE, constraint);
							 DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
							 return;
						}
					}
				}
				
				return;
			}

			// Adding does not check for an existing single-column unique constraint.
			ICommand cmd = CommandFactory.INSTANCE.createAddUniqueConstraintCommand(ResourceLoader.UNIQUECONSTRAINT_CHANGE, (BaseTable)table, col);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns an iterator of available domains which this column can depend on.
	 * 返回迭代器可用域 this column能依赖。
	 * @return Iterator
	 */
	public static Iterator queryAvailableDependingOnDomains(Column col) {
		return col.getTable().getSchema().getDatabase().getUserDefinedTypes().iterator();
	}

	/**
	 * Returns an iterator of available domains which this function can depend on.
	 * @return Iterator
	 */
	public static Iterator queryAvailableDependingOnDomains(Function f) {
		return f.getSchema().getDatabase().getUserDefinedTypes().iterator();
	}

	/*
	 * Check if computed expressions are supported
	 * 检查是否支持computed表达式
	 */
	public static boolean querySupportsComputedExpression(Column col) {
		return AbstractGUIElement.getDBDefinition(col.getTable().getSchema().getDatabase()).supportsComputedColumns();
	}

	public static void setUniqueConstraint(ForeignKey fk, UniqueConstraint rc) {
		String label = ResourceLoader.UNIQUECONSTRAINT_CHANGE;
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		
		cmd.compose(CommandFactory.INSTANCE.createSetUniqueConstraintCommand(label, fk, rc));
		if (cmd.canExecute())
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		
		DataToolsCompositeCommand keyMigrationCmd = new DataToolsCompositeCommand(label);
		// Key migration runs after the unique constraint has been set, and only when the
		// preference is on. It is a separate command, so undo takes two steps.
		if ( instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION", true)) {
			keyMigrationCmd.compose(CommandFactory.INSTANCE.createKeyMigrationCommand(label, rc));
		}
		
		if (keyMigrationCmd.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(keyMigrationCmd);
		}
	}
	
	public static void setUniqueIndexAsConstraint(ForeignKey fk, Index index) {
		ICommand cmd = CommandFactory.INSTANCE.createSetUniqueIndexAsConstraintCommand(ResourceLoader.UNIQUEINDEX_CHANGE, fk, index);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	public DataType DataType(Column col, String datatype, Database db) {
		return new DataType(col, datatype, db);
	}

	/**
	 * Unlike the column variant, this does not check for 0 before setLength. A length of 0 is
	 * skipped rather than defaulted to 1.
	 */
	public boolean setCompleteDataType(AttributeDefinition attDef, String completeDataType, Database db)
	{
		DataType datatype = DataType(null, completeDataType, db);
		
		if (datatype.isValid()) {
			PredefinedDataType pDBType = 
				AbstractGUIElement.getDBDefinition(db).getPredefinedDataType(datatype.nameStr);
		
			if (pDBType != null) {
				String label = ResourceLoader.DATATYPE_CHANGE;
				DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
				cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(label, attDef, pDBType));
				
				doKeyMigration(attDef, label, cmd);
				
				if (cmd.canExecute()) {
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}
	    
			if (datatype.isLengthConfigurable() &&
		 			datatype.getLength() != 0) {
				// The database is passed as the SQL object, and its database is presumably itself,
				// so the support check runs against db. pDBType is the definition's instance,
				// which may not be the object attached to attDef.
				setLength(db, pDBType, datatype.getLength());
			}
	    
			if (datatype.isPrecisionConfigurable()) {
				setPrecision((FixedPrecisionDataType)attDef.getDataType(),  
					datatype.getPrecision());
					
			}
	    
			if (datatype.isScaleConfigurable()) {
				setScale((FixedPrecisionDataType)attDef.getDataType(), 
					 	datatype.getScale());
			}
			
			return true;	    
		} else {
			Iterator udtItor = db.getUserDefinedTypes().iterator();
			while(udtItor.hasNext()) {
				UserDefinedType type = (UserDefinedType) udtItor.next();
 
				if(type.getName().equals(datatype.nameStr)) {
					ICommand cmd = CommandFactory.INSTANCE.createAddDataTypeCommand(ResourceLoader.DOMAIN_CHANGE, attDef, type);
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					break;
				}
			}
	
			return true;	    
		}
		
	}
	
	
	/**
	 * Sets the type of a field of a row type: a predefined type with its length, precision and
	 * scale, or a user-defined type of the database or, for a row type in an LUW module, of that
	 * module.
	 */
	public boolean setCompleteDataType(org.eclipse.datatools.modelbase.sql.datatypes.Field field, String completeDataType, Database db,
			org.eclipse.datatools.modelbase.sql.datatypes.RowDataType rowType)
	{
		DataType datatype = DataType(null, completeDataType, db);

		if (datatype.isValid()) {
			PredefinedDataType pDBType =
				AbstractGUIElement.getDBDefinition(db).getPredefinedDataType(datatype.nameStr);

			if (pDBType != null) {
				ICommand cmd = CommandFactory.INSTANCE.createAddDataTypeCommand(ResourceLoader.DATATYPE_CHANGE, field, pDBType);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}

			if (field.getDataType() instanceof PredefinedDataType) {
				PredefinedDataType fieldType = (PredefinedDataType) field.getDataType();
				if (datatype.isLengthConfigurable() && datatype.getLength() != 0) {
					setLength(field, fieldType, datatype.getLength());
				}
				if (datatype.isPrecisionConfigurable()) {
					setPrecision((FixedPrecisionDataType) fieldType, datatype.getPrecision());
				}
				if (datatype.isScaleConfigurable()) {
					setScale((FixedPrecisionDataType) fieldType, datatype.getScale());
				}
			}
			return true;
		} else {
			java.util.List udts = new java.util.ArrayList(db.getUserDefinedTypes());
			if (rowType instanceof com.ibm.db.models.db2.luw.LUWModuleRowDataType
					&& ((com.ibm.db.models.db2.luw.LUWModuleRowDataType) rowType).getModule() != null) {
				udts.addAll(((com.ibm.db.models.db2.luw.LUWModuleRowDataType) rowType).getModule().getModuleObjects());
			}
			Iterator udtItor = udts.iterator();
			while(udtItor.hasNext()) {
				Object type = udtItor.next();
				if(type instanceof UserDefinedType && ((UserDefinedType) type).getName().equals(datatype.nameStr)) {
					ICommand cmd = CommandFactory.INSTANCE.createAddDataTypeCommand(ResourceLoader.DOMAIN_CHANGE, field, (UserDefinedType) type);
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					break;
				}
			}
			return true;
		}
	}

	public boolean setCompleteDataType(Column col, String completeDataType)
	{
		Database db = col.getTable().getSchema().getDatabase();
		
		return setCompleteDataType(col, completeDataType, db);
	}
	
	/**
	 * Applies a full type expression to a column. It also drops primary key, identity, unique and
	 * NOT NULL settings the new type cannot support. Returns true even when no type or
	 * user-defined type matched.
	 */
	public boolean setCompleteDataType(Column col, String completeDataType, Database db)
	{
		DataType datatype = DataType(col, completeDataType, db);
		
		if (datatype.isValid()) {
			DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(db);
		
			PredefinedDataType pDBType = 
				dbDef.getPredefinedDataType(datatype.nameStr);
		
			if (pDBType != null) {
				String label = ResourceLoader.DATATYPE_CHANGE;
				
				DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
				
				org.eclipse.datatools.modelbase.sql.datatypes.DataType oldType = col.getDataType();
				// When the old type is predefined, setColumnDataType carries its length, precision
				// and scale over and may remove identity, all in the same command.
				if (oldType instanceof PredefinedDataType) 
					setColumnDataType(label, cmd, dbDef, col, (PredefinedDataType)oldType, pDBType);
				else
					cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(label, col, pDBType));
				
				// A column in the primary key composes key migration with -1 for both indexes.
				// This propagates the type change to referencing foreign keys without moving the
				// column's position.
				if (col.isPartOfPrimaryKey()) {
					ICommand keyMigrationCmd = CommandFactory.INSTANCE.createKeyMigrationCommand(label, ((BaseTable)col.getTable()).getPrimaryKey(), col, -1, -1);
					if (keyMigrationCmd.canExecute()) { 
						cmd.compose(keyMigrationCmd);
					}
				}		
				
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
			
			// These run after the type change has executed, so the queries see the new data type.
			if (!queryCanBeInPrimaryKeyConstraint(col, db) && col.isPartOfPrimaryKey()) {
				setPrimaryKey(col, false);
			}

			if (!queryCanBeIdentityColumn(col, db)) {
				setIdentity(col, false);
			}
			
			if (!queryCanBeInUniqueKeyConstraint(col, db)) {
				setUniqueKey(col, false);
			}
			
			if (!queryCanBeNullable(col, db)) {
				setNullable(col, false);
			}
			
			if (datatype.isLengthConfigurable()) {
				if (datatype.getLength() == 0) {
					// An expression with no length gets length 1, but only when the new type
					// currently reports length 0. An existing nonzero length is kept.
					if (pDBType != null && 
			 			getLength(pDBType) == 0) {
						int defaultLength = 1;
						setLength(col, pDBType, defaultLength);
					}
				} else {
					setLength(col, pDBType, datatype.getLength());
				}
			}
	    
			// Precision and scale here are set directly on the model, outside any command, so they
			// are not part of the undoable data-type change.
			if (datatype.isPrecisionConfigurable()) {
				setPrecision((FixedPrecisionDataType)col.getDataType(),  
					datatype.getPrecision());
					
			}
	    
			if (datatype.isScaleConfigurable()) {
				setScale((FixedPrecisionDataType)col.getDataType(), 
					 	datatype.getScale());
			}
  	    
			// setForBitData only reads the data type, so this branch changes nothing in the model.
			if (datatype.isForBitData()) {
				setForBitData(col, true);
			}
			
			return true;	    
		} else {
			Iterator udtItor = db.getUserDefinedTypes().iterator();
			while(udtItor.hasNext()) {
				UserDefinedType type = (UserDefinedType) udtItor.next();
 
				if (type.getName().equals(datatype.nameStr)) {
					ICommand cmd = CommandFactory.INSTANCE.createAddDataTypeCommand(ResourceLoader.DOMAIN_CHANGE, col, type);
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					break;
				}
			}
	
			return true;	    
		}
		
	}
	
	
	public boolean setCompleteDataType(Parameter param, String completeDataType, Database db)
	{
		DataType datatype = DataType(null, completeDataType, db);
		
		if (datatype.isValid()) {
			PredefinedDataType pDBType = 
				AbstractGUIElement.getDBDefinition(db).getPredefinedDataType(datatype.nameStr);
		
			if (pDBType != null) {
				String label = ResourceLoader.DATATYPE_CHANGE;
				
				DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
				cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(label, param, pDBType));
				
				if (cmd.canExecute()) {
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}
	    
			// A missing length becomes 1 here without checking the type's current length. This
			// differs from the column variant.
			if (datatype.isLengthConfigurable()) {
				if (datatype.getLength() == 0) {
					int defaultLength = 1;
					// setLength receives the database as the SQL object and pDBType as the type.
					// pDBType may be null if the name resolved only as a definition, in which case
					// the support check returns false.
					setLength(db, pDBType, defaultLength);
				} else {
					setLength(db, pDBType, datatype.getLength());
				}

			}
	    
			if (datatype.isPrecisionConfigurable()) {
				setPrecision((FixedPrecisionDataType)param.getDataType(),  
					datatype.getPrecision());
					
			}
	    
			if (datatype.isScaleConfigurable()) {
				setScale((FixedPrecisionDataType)param.getDataType(), 
					 	datatype.getScale());
			}
			
			return true;	    
		} else {
			Iterator udtItor = db.getUserDefinedTypes().iterator();
			while(udtItor.hasNext()) {
				UserDefinedType type = (UserDefinedType) udtItor.next();
 
				if (type.getName().equals(datatype.nameStr)) {
					String label = ResourceLoader.DATATYPE_CHANGE;
					
					DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
					
					cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(label, param, type));
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					break;
				}
			}
	
			return true;	    
		}
		
	}

	/*
	 * When the column is part of a FK, the parent multiplicity of the relationship is updated as well
	 */
	public static void setColumnNullable(Column column, boolean isNullable) {
		DataToolsPlugin.getDefault().getCommandManager().execute(nullableCommand(column, isNullable));
	}

	/** Composes the nullable change into the caller's command, which the caller executes. */
	public static void setColumnNullable(Column column, boolean isNullable, com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand into) {
		into.compose(nullableCommand(column, isNullable));
	}

	private static DataToolsCompositeCommand nullableCommand(Column column, boolean isNullable) {

		// Builds one command that sets the column's nullable flag. For each foreign key of the
		// table it also updates the parent-multiplicity annotation: ONE when the key is mandatory,
		// ZERO_TO_ONE when it is not.
		String label = ResourceLoader.NULLABLE_CHANGE;
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		if (column.isPartOfForeignKey()) {
			Iterator fkItor = ((BaseTable) column.getTable()).getForeignKeys().iterator();
		
			while (fkItor.hasNext()) {
				ForeignKey fk = (ForeignKey) fkItor.next();
				boolean isMandatory = true;
				
				// Making the column nullable marks every foreign key of the table optional. This
				// includes foreign keys that do not contain this column.
				if (isNullable) {
					isMandatory = false;
				} else {
					// Making it not-null leaves a foreign key mandatory only when no other member
					// column is nullable.
					if (fk.getMembers().contains(column)) {
						
						Iterator memItor = fk.getMembers().iterator();
						while (memItor.hasNext()) {
							Column aMember = (Column) memItor.next();
							if (aMember.isNullable() && !aMember.equals(column)) {
								isMandatory = false;
								break;
							}
						}
					}
				}
				
				String multiplicity = null;
								
				if (isMandatory) {
					multiplicity = RDBCorePlugin.ONE;
				} else {
					multiplicity = RDBCorePlugin.ZERO_TO_ONE;
				}
				
				EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
				// Every foreign key of the table is expected to carry the modeling-relationship
				// annotation. A key without one throws NullPointerException here.
				String parentMultiplicity = (String) annotation.getDetails().get(RDBCorePlugin.FK_PARENT_MULTIPLICITY);
				
				if (multiplicity != null) {
					if (!multiplicity.equals(parentMultiplicity)) {
						cmd.compose(CommandFactory.INSTANCE.createAddAnnotationEntryCommand(label, fk, RDBCorePlugin.FK_MODELING_RELATIONSHIP, RDBCorePlugin.FK_PARENT_MULTIPLICITY, multiplicity));
					}
				}
			}
		}
		
		EStructuralFeature feature = column.eClass().getEStructuralFeature("nullable");

		cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, column, feature, new Boolean(isNullable)));
		return cmd;
	}

	/**
	 * Copies length, or else precision and scale, from the old type onto the new type object
	 * through reflection. It does this before the add-data-type command is composed, so the new
	 * type already carries the values when it is attached. Both types must have definitions in
	 * dbDefinition, or the isXxxSupported calls throw NullPointerException.
	 */
	public static void setColumnDataType(String label, ICommand cmd, DatabaseDefinition dbDefinition, Column col, PredefinedDataType oldType, PredefinedDataType newType ) {
		PredefinedDataTypeDefinition oldDTDef = dbDefinition.getPredefinedDataTypeDefinition(oldType.getName());
		PredefinedDataTypeDefinition newDTDef = dbDefinition.getPredefinedDataTypeDefinition(newType.getName());
		
		// carry the length, precision and scale over from the old type to the new type
		
		if (oldDTDef.isLengthSupported() && newDTDef.isLengthSupported()) {
			int oldLen = getLength(oldType);
			// When the old length equals the old type's large-value-specifier length, the new type
			// gets its own specifier length instead. That swaps one type's maximum marker for the
			// other's, rather than copying the raw number.
			if (oldLen == getLargeValueSpecifierLength(col,oldType) && isLargeValueSpecifierSupported(col, newType)){ 
				try {
					oldLen = getLargeValueSpecifierLength(col, newType);
						Method method = newType.getClass().getMethod("setLength", new Class[] {int.class});
					
						method.invoke(newType, new Object[] {new Integer(oldLen)});
				}
				catch (Exception e) {
						e.printStackTrace();
				}
			} else if (oldLen >= 0) {
				try {
					Method method = newType.getClass().getMethod("setLength", new Class[] {int.class});

					method.invoke(newType, new Object[] {new Integer(oldLen)});
				}
				catch (Exception e) {
						e.printStackTrace();
				}
			}
		}
		
		else {
			if (oldDTDef.isPrecisionSupported() && newDTDef.isPrecisionSupported()) {
				int oldPre = getPrecision(oldType);
				try {
						Method method = newType.getClass().getMethod("setPrecision", new Class[] {int.class});
						
						method.invoke(newType, new Object[] {new Integer(oldPre)});
						
						// The values read back here are not used afterwards.
						oldPre = getPrecision(newType);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			if (oldDTDef.isScaleSupported() && newDTDef.isScaleSupported()) {
				int oldScale = getScale(oldType);
				try {
						Method method = newType.getClass().getMethod("setScale", new Class[] {int.class});

						method.invoke(newType, new Object[] {new Integer(oldScale)});
					
						oldScale = getScale(newType);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		//check identity
		IdentitySpecifier sp = col.getIdentitySpecifier();
		// The identity specifier is removed inside the same composite command when the new type
		// cannot be an identity column, so both changes undo together.
		if(sp != null && !PropertyUtil.queryCanBeIdentityColumn(col, newType)) {
			EStructuralFeature feature = col.eClass().getEStructuralFeature("identitySpecifier"); //$NON-NLS-1$
			cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, col, feature, sp));			
		}
		cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(label, col, newType));
		
	}

	/**
	 * The type of an element as the type lists show it: a user-defined type as SCHEMA.NAME (its
	 * bare name when it has no named schema), any other type by its complete name.
	 */
	public static String getFullyQualifiedDataType(TypedElement element) {
		if (element == null || element.getDataType() == null) {
			return ""; //$NON-NLS-1$
		}
		Database db = SQLObjectUtilities.getDatabase(element);
		return getFullyQualifiedDataType(db == null ? null : AbstractGUIElement.getDBDefinition(db), element.getDataType());
	}

	public static String getFullyQualifiedDataType(DatabaseDefinition dbDef, org.eclipse.datatools.modelbase.sql.datatypes.DataType dataType) {
		if (dataType instanceof UserDefinedType) {
			Schema schema = ((UserDefinedType) dataType).getSchema();
			if (schema != null && schema.getName() != null && schema.getName().length() > 0) {
				return schema.getName() + TABLE_PATH_QUALIFIER + dataType.getName();
			}
			return dataType.getName();
		}
		if (dbDef == null) {
			return dataType == null ? "" : dataType.getName(); //$NON-NLS-1$
		}
		return getCompleteDataType(dbDef, dataType);
	}

	/** The user-defined type of the database named SCHEMA.NAME, or by its bare name; null if none. */
	private static UserDefinedType findUserDefinedType(Database db, String name) {
		UserDefinedType bare = null;
		for (Iterator it = db.getUserDefinedTypes().iterator(); it.hasNext();) {
			Object type = it.next();
			if (type instanceof UserDefinedType) {
				UserDefinedType udt = (UserDefinedType) type;
				if (name.equals(getFullyQualifiedDataType(null, udt))) {
					return udt;
				}
				if (bare == null && name.equals(udt.getName())) {
					bare = udt;
				}
			}
		}
		return bare;
	}

	/** Sets the chosen type on an element of the object (a function's return value, say). */
	public static boolean setFullyQualifiedDataType(SQLObject obj, TypedElement element, String fullyQualifiedDataType) {
		return INSTANCE.setFullyQualifiedDataType(element, fullyQualifiedDataType, getDatabase(obj));
	}

	/** Sets the type chosen in a type list (see getFullyQualifiedDataType) on the element. */
	public boolean setFullyQualifiedDataType(TypedElement element, String fullyQualifiedDataType) {
		return setFullyQualifiedDataType(element, fullyQualifiedDataType, SQLObjectUtilities.getDatabase(element));
	}

	public boolean setFullyQualifiedDataType(TypedElement element, String fullyQualifiedDataType, Database db) {
		if (element == null || fullyQualifiedDataType == null || db == null) {
			return false;
		}
		UserDefinedType udt = findUserDefinedType(db, fullyQualifiedDataType);
		if (udt != null) {
			String label = ResourceLoader.DATATYPE_CHANGE;
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
			cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(label, element, udt));
			doKeyMigration(element, label, cmd);
			if (cmd.canExecute()) {
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
			return true;
		}
		if (element instanceof Column) {
			return setCompleteDataType((Column) element, fullyQualifiedDataType, db);
		}
		if (element instanceof Parameter) {
			return setCompleteDataType((Parameter) element, fullyQualifiedDataType, db);
		}
		if (element instanceof AttributeDefinition) {
			return setCompleteDataType((AttributeDefinition) element, fullyQualifiedDataType, db);
		}
		return false;
	}

	/** Whether the column's type is the predefined ROWID type. */
	public static boolean isRowIDType(Column col) {
		if (col == null) {
			return false;
		}
		org.eclipse.datatools.modelbase.sql.datatypes.DataType dt = col.getDataType();
		return dt instanceof PredefinedDataType && "ROWID".equalsIgnoreCase(dt.getName()); //$NON-NLS-1$
	}

	/**
	 * Makes the column generated or not: an identity column where the column can be one, else a
	 * generated column; turning it off removes its identity and its generate expression.
	 */
	public static void setGenerated(Column col, boolean isGenerated) {
		if (isGenerated) {
			if (queryCanBeIdentityColumn(col)) {
				setIdentity(col, true);
			} else {
				DataToolsPlugin.getDefault().getCommandManager().execute(
						CommandFactory.INSTANCE.createSetGeneratedColumnCommand(ResourceLoader.GENERATED_CHANGE, col, true));
			}
		} else {
			if (col.getIdentitySpecifier() != null) {
				setIdentity(col, false);
			}
			if (col.getGenerateExpression() != null) {
				DataToolsPlugin.getDefault().getCommandManager().execute(
						CommandFactory.INSTANCE.createSetGeneratedColumnCommand(ResourceLoader.GENERATED_CHANGE, col, false));
			}
		}
	}

	/** Whether the column's type is a large object (BLOB, CLOB, DBCLOB or NCLOB). */
	public static boolean isLOBType(Column col) {
		if (col == null || !(col.getDataType() instanceof PredefinedDataType))
			return false;
		org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType type = ((PredefinedDataType) col.getDataType()).getPrimitiveType();
		return type == org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType.BINARY_LARGE_OBJECT_LITERAL
				|| type == org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL
				|| type == org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType.NATIONAL_CHARACTER_LARGE_OBJECT_LITERAL;
	}

	/**
	 * Whether the column may be nullable as far as unique keys go: a column of no unique
	 * constraint may; one of a unique constraint only where the database lets unique keys hold nulls.
	 */
	public static boolean isUniqueKeyNullable(Column col) {
		if (col == null || !col.isPartOfUniqueConstraint())
			return true;
		Database db = SQLObjectUtilities.getDatabase(col);
		DatabaseDefinition def = db == null ? null : AbstractGUIElement.getDBDefinition(db);
		return def == null || def.isUniqueKeyNullable();
	}

	/** Whether the column's type is XML. */
	public static boolean isXMLType(Column col) {
		return col != null && col.getDataType() instanceof org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
	}

	/**
	 * Make a shallow look at the datatype without doing many checkings. 
	 */
	private class DataType {
		private int precision = 0;
		private int scale = 0;
		private String nameStr = "";
		private boolean forBitData = false;
		private Column column;
		private boolean canBeParsed = true;
		private Database db = null;
		private PredefinedDataTypeDefinition pdtDef = null;

		/**
		 * Builds a parsed view of a type expression such as "DECIMAL(10, 2)". Any Exception is
		 * printed and leaves the fields as far as parsing got. Any other Throwable marks the
		 * expression as unparseable, so isValid() then returns false.
		 */
		DataType(Column column, String expression, Database database) {
			try {
				this.column = column;
				this.db = database;
				parseDataTypeExpression(expression);
				pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(nameStr);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable e) {
				canBeParsed = false;
			}
		}
		
		public String getDataTypeName() {
			return nameStr;
		}

		/**
		 * Length and precision share one field. A single number in parentheses serves as either,
		 * depending on what the type supports.
		 */
		public int getLength() {
			return precision;
		}
		
		public int getPrecision() {
			return precision;
		}
		
		public int getScale() {
			return scale;
		}
		
		public boolean isForBitData() {
			return forBitData;
		}
		
		/**
		 * The name must resolve through getPredefinedDataTypeDefinition. It must also equal the
		 * first name of some predefined type. Negative numbers are rejected, and so is a precision
		 * or scale the type cannot take.
		 */
		public boolean isValid() {
			if (!canBeParsed) {
				return false;
			}

			PredefinedDataTypeDefinition pdt = 
				AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(nameStr);
				
			if (pdt == null) {
				return false;
			}

			Iterator defaultValItor = 
				AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypes();
			
			boolean resolvable = false;
			while (defaultValItor.hasNext()) {
				PredefinedDataTypeDefinition pdtDef = ((PredefinedDataTypeDefinition) defaultValItor.next());
				if(pdtDef.getName().get(0).equals(nameStr)){
					resolvable = true;
					break;
				}
			}
			
	    	if(!resolvable) {
			    return false;
	    	}
	    
			if ( (precision < 0) || (scale < 0)) {
				return false;
			} else if (precision > 0 && 
						!pdt.isPrecisionSupported() && !pdt.isLengthSupported()) {
				return false;
			} else if (scale > 0 && !pdt.isScaleSupported()) {
				return false;
			}
			
	    	return true;
		}

		/**
		 * Length configurability ignores the parsed value. Callers check getLength() for 0
		 * themselves.
		 */
		public boolean isLengthConfigurable() {
			if (pdtDef == null) {
				return false;
			}

			return pdtDef.isLengthSupported();
		}
		
		public boolean isPrecisionConfigurable() {
			if (pdtDef == null) {
				return false;
			}
			// Precision counts as configurable only when it is greater than 0, so "NAME" or a
			// parsed 0 leaves the current precision untouched.
			if (precision > 0 && pdtDef.isPrecisionSupported()) {
				return true;
			} 
			return false;
		}

		public boolean isScaleConfigurable() {
			if (pdtDef == null) {
				return false;
			}
			if (scale > 0 && pdtDef.isScaleSupported()) {
				return true;
			}
			return false;
		}

		/*
		 * Parses expressions of the form NAME, NAME(precision) or NAME(precision, scale),
		 * optionally followed by FOR BIT DATA
		 */
		private void parseDataTypeExpression(String expression) {
			// Recognised forms are NAME, NAME(p), NAME(p, s) and NAME() FOR BIT DATA. For example
			// "DECIMAL(10, 2)" gives nameStr "DECIMAL", precision 10 and scale 2. A non-numeric p
			// or s throws NumberFormatException, which the constructor catches.
			int index = 0;
 			index = expression.indexOf("(");
			
			if (index < 0) {
				scale = 0;
				precision = 0;
	    
				// With no parenthesis the whole expression becomes nameStr, even when it contains
				// FOR BIT DATA. Only forBitData tells the two cases apart.
				index = expression.indexOf("FOR BIT DATA");
	    
				if (index < 0) {
					nameStr = expression;
		    		forBitData = false;
				} else {
					nameStr = expression;    
					forBitData = true;
				}
	    
			} else {
				nameStr = expression.substring(0, index).trim();
				expression = expression.substring(index + 1).trim();
			
				index = expression.indexOf(",");
			
				if (index < 0) {
					
					index = expression.indexOf(")");
		
			    	// A missing closing parenthesis ends parsing early. Precision and scale then
			    	// keep 0 and the name is kept.
			    	if (index < 0) {
						return;
					} else if (index == 0) {
						// Empty parentheses, as in "CHAR()", give a precision of 5 rather than 0.
						precision = 5;
		    		} else {
						precision = Integer.parseInt(expression.substring(0, index).trim());
		    		}
					
					scale = 0;
						
					expression = expression.substring(index + 1).trim();
						
					if (expression.equalsIgnoreCase("FOR BIT DATA")) {
						forBitData =true;
							// The suffix is appended to the name, so "CHAR(10) FOR BIT DATA" gives
							// nameStr "CHAR () FOR BIT DATA". The definition lookup then uses that
							// longer name.
							nameStr += " () FOR BIT DATA";
					} else {
						forBitData = false;
					}
				} else {	
					precision = Integer.parseInt(expression.substring(0, index).trim());
		    	
					expression = expression.substring(index+1).trim();
		    
					index = expression.indexOf(")");
		    
					if (index < 0) {
						return;    
					}
		    
					scale = Integer.parseInt(expression.substring(0, index).trim());    
		    
					expression = expression.substring(index +1).trim();
		    
					if (expression.equalsIgnoreCase("FOR BIT DATA")) {
			    		forBitData = true;
							nameStr += " () FOR BIT DATA";
					} else {
						forBitData = false;
					}
				}
			}
		}
	}
}
