/*
 * Adds DB2 LUW-specific handling on top of the general Services helpers: LUW and federated object
 * kinds, their schemas and qualified names, multidimensional indexes, column default values and
 * data type commands. Each overridden method handles the LUW kinds it knows and hands every other
 * object or code to the superclass. The integer codes in fromDataBaseTypeToMetaClass,
 * fromMetaClassToDataBaseType and getSourceType are kept as matching pairs, so a code changed in
 * one must be changed in the others. The static helpers share only the constant lists below and
 * hold no mutable state.
 */
package com.ibm.datatools.ddl.service.util.luw;

import com.ibm.datatools.ddl.service.command.db2.luw.LUWDataTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWDataTypeCommand105;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWDataTypeCommand97;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2IndexType;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2MultidimensionalIndex;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWStorageGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;

public class LuwServices extends Services {

	/**
	 * Public so other code can recognise this keyword; it is also listed in DEFAULTS, so
	 * getDefaultColumnValue never quotes it.
	 */
	public static final String SYSTEM_DEFAULT = "SYSTEM_DEFAULT"; //$NON-NLS-1$

	/**
	 * Default-value keywords that getDefaultColumnValue returns unchanged; they must match the
	 * column's default text exactly, including case and spacing.
	 */
	private static final String[] DEFAULTS = new String[] {
		"SESSION_USER", //$NON-NLS-1$
		SYSTEM_DEFAULT, 
		"NULL", //$NON-NLS-1$
		"USER", //$NON-NLS-1$
		"CURRENT DATE", //$NON-NLS-1$
		"CURRENT TIME", //$NON-NLS-1$
		"CURRENT TIMESTAMP" //$NON-NLS-1$
	};

	/**
	 * Matched only after removeWhitespace, so "EMPTY_CLOB ( )" counts as a match for
	 * "EMPTY_CLOB()".
	 */
	private static final String[] SCALAR_FUNCTIONS = new String[] {
		"EMPTY_CLOB()", //$NON-NLS-1$
		"EMPTY_BLOB()", //$NON-NLS-1$
		"EMPTY_DBCLOB()", //$NON-NLS-1$
		"EMPTY_NCLOB()" //$NON-NLS-1$	
	};

	/**
	 * Built once from the arrays above, so the contains checks in getDefaultColumnValue use the
	 * same fixed entries on every call.
	 */
	private static final List<String> DEFAULT_COLUMN_VALUES = new ArrayList<String>(Arrays.asList(DEFAULTS));
	private static final List<String> SCALAR_FUNCTION_VALUES = new ArrayList<String>(Arrays.asList(SCALAR_FUNCTIONS));

	private final static String SINGLE_QUOTE = "'"; //$NON-NLS-1$

	public LuwServices() {}
	
	@Override
	public EClass fromDataBaseTypeToMetaClass(int dbobjType) {
		// The superclass mapping is checked first, so a code it resolves always takes precedence
		// over a case in the switch below.
		EClass metaClass = super.fromDataBaseTypeToMetaClass(dbobjType);
		if (metaClass != null) {
			return metaClass;
		} else {
			switch(dbobjType) {
			case 1:
				return LUWPackage.eINSTANCE.getLUWBufferPool();
			case 2:
				return LUWPackage.eINSTANCE.getLUWTableSpace();
			case 3:
				return LUWPackage.eINSTANCE.getLUWPartitionGroup();
			case 17:
				return LUWPackage.eINSTANCE.getLUWMaterializedQueryTable();
			case 8:
				return DB2ModelPackage.eINSTANCE.getDB2Alias();
			case 26:
				return DB2ModelPackage.eINSTANCE.getDB2Package();
			case 32:
				return LUWPackage.eINSTANCE.getLUWStorageGroup();
			case 27:
				return LUWPackage.eINSTANCE.getLUWWrapper();
			case 28:
				return LUWPackage.eINSTANCE.getLUWServer();
			case 29:
				return LUWPackage.eINSTANCE.getLUWUserMapping();
			case 30:
				return LUWPackage.eINSTANCE.getLUWGenericNickname();
			case 31:
				return LUWPackage.eINSTANCE.getFederatedProcedure();
			default:
				// Callers get null for a code that neither the superclass nor this switch knows.
				return null; // not supported
			}
		}
	}

	@Override
	public int fromMetaClassToDataBaseType(EClass metaClass) {
		// Compares EClass objects by identity, which works because each package singleton returns
		// the same meta-class instance each time.
		if (metaClass == LUWPackage.eINSTANCE.getLUWMaterializedQueryTable()) {
			return 17;	
		} else if (metaClass == LUWPackage.eINSTANCE.getLUWTableSpace()) {
			return 2;
		} else if (metaClass == LUWPackage.eINSTANCE.getLUWBufferPool()) {
			return 1;
		} else if (metaClass == LUWPackage.eINSTANCE.getLUWStorageGroup()) {
			return 32;
		} else if (metaClass == LUWPackage.eINSTANCE.getLUWPartitionGroup()) {
			return 3;
		} else if (metaClass == DB2ModelPackage.eINSTANCE.getDB2Alias()) {
			return 8;
		} else if (metaClass == DB2ModelPackage.eINSTANCE.getDB2Package()) {
			return 26;
		} else if (metaClass == LUWPackage.eINSTANCE.getLUWWrapper()) {
			return 27;
		} else if (metaClass == LUWPackage.eINSTANCE.getLUWServer()) {
			return 28;
		} else if (metaClass == LUWPackage.eINSTANCE.getLUWUserMapping()) {
			return 29;
		} else if (metaClass == LUWPackage.eINSTANCE.getLUWGenericNickname()) {
			return 30;
		} else if (metaClass == LUWPackage.eINSTANCE.getFederatedProcedure()) {
			return 31;
		}
		else {
			return super.fromMetaClassToDataBaseType(metaClass);
		}
	}

	/**
	 * Only aliases, materialized query tables and packages are resolved here; every other object
	 * is left to the superclass.
	 */
	@Override
	public Schema getSchemaFromObject(SQLObject obj) {
		if (obj instanceof DB2Alias) {
			return ((DB2Alias) obj).getSchema();
		} else if (obj instanceof LUWMaterializedQueryTable) {
			return ((LUWMaterializedQueryTable) obj).getSchema();
		} else if (obj instanceof DB2Package) {
			return ((DB2Package) obj).getSchema();
		} else {
			return super.getSchemaFromObject(obj);
		}
	}

	/**
	 * Returns a new list, possibly empty, in the table's index order; the table's own index list
	 * is not modified.
	 */
	public static List<Index> getMultidimensionalIndexes(Table table) {
		List<Index> mdcs = new ArrayList<Index>();
		List<Index> indexes = table.getIndex();
		for (Index index : indexes) {
			if (isIndexMultidimensional(index)) {
				mdcs.add(index);
			}
		}
		return mdcs;
	}

	/**
	 * An index counts as multidimensional if it is a DB2MultidimensionalIndex or a DB2Index whose
	 * type is DIMENSION_LITERAL.
	 */
	private static boolean isIndexMultidimensional(Index index) {
		if (index instanceof DB2MultidimensionalIndex) {
			return true;
		}
		else if (index instanceof DB2Index && ((DB2Index)index).getIndexType() == DB2IndexType.DIMENSION_LITERAL) {
			return true;
		}
		return false;
	}
		
	public static String getDefaultColumnValue(Column column) {
		String defaultValue = column.getDefaultValue();
		// A non-empty default is wrapped only when every exemption fails. For example, on a
		// VARCHAR column, abc is wrapped, 'abc' and CURRENT DATE are kept, and 5 on an INTEGER
		// column is kept. Null and empty defaults are returned as they are.
		if (defaultValue != null && !defaultValue.isEmpty()
				 && !isNumericColumn(column)
				 && !DEFAULT_COLUMN_VALUES.contains(defaultValue) 
				 && !SCALAR_FUNCTION_VALUES.contains(removeWhitespace(defaultValue))
				 && !isCastFunction(defaultValue)
				 && !(defaultValue.startsWith(SINGLE_QUOTE) && defaultValue.endsWith(SINGLE_QUOTE))) {
			// Only this branch changes the value; every exempt value comes back exactly as the
			// column stores it.
			defaultValue = ModelPrimitives.makeCharacterConstant(defaultValue);
		}
		return defaultValue;
	}
	
	/**
	 * True only for text that starts with the quoted SYSIBM schema and contains one of the four
	 * quoted type names BLOB, DATE, TIME or TIMESTAMP.
	 */
	private static boolean isCastFunction(String defaultValue) {
		if (defaultValue.startsWith("\"SYSIBM\"") && (defaultValue.contains("\"BLOB\"") || 
			defaultValue.contains("\"DATE\"") ||
			defaultValue.contains("\"TIME\"") ||
			defaultValue.contains("\"TIMESTAMP\""))) { //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		}
		return false;
	}
	

	// The objective is to return true for NumericalDataType (both pre-defined and user-defined)
	// For DUDT, we need to check whether its predefined representation is NumericalDataType
	private static boolean isNumericColumn(Column column) {
		DataType dataType = column.getDataType();
		if (dataType instanceof NumericalDataType) {
			return true;
		}
		// A distinct type counts as numeric only if its predefined representation is numerical;
		// its own class is not used.
		if (dataType instanceof DistinctUserDefinedType) {
			return (((DistinctUserDefinedType)dataType).getPredefinedRepresentation() instanceof NumericalDataType);
		}
		return false;
	}
	
	/**
	 * Static, so it does not override anything; it adds the LUW kinds listed here to whatever
	 * Services.isSupportedType accepts.
	 */
	public static boolean isSupportedType(Object obj) {
		if (Services.isSupportedType(obj) || obj instanceof DB2Alias || obj instanceof DB2Package || obj instanceof LUWMaterializedQueryTable
		|| obj instanceof LUWBufferPool || obj instanceof LUWStorageGroup || obj instanceof LUWTableSpace || obj instanceof LUWPartitionGroup ||
		obj instanceof LUWWrapper|| obj instanceof LUWServer || obj instanceof LUWUserMapping) {
			return true;
		}
		return false;
	}

	@Override
	public String getFullyQualifiedName(Object obj) {
		String objName = ""; //$NON-NLS-1$
		if (obj instanceof ENamedElement) {
			objName = ((ENamedElement)obj).getName();
		}
		
		// The cast assumes the argument is an SQLObject; the schema lookup then goes through the
		// overridden getSchemaFromObject above.
		Schema schema = getSchemaFromObject((SQLObject)obj);

		String schemaPrefix = ""; //$NON-NLS-1$
		if (schema != null) {
			// With schema S and object name T this gives "S.T"; with no schema it gives just "T".
			// A null schema name becomes the text "null" through String.valueOf.
			schemaPrefix = new StringBuilder(String.valueOf(schema.getName())).append(".").toString(); //$NON-NLS-1$
		}

		String fqName = new StringBuilder(schemaPrefix).append(objName).toString();
		
		// Only the kinds listed here use the schema-prefixed name built above; any other object is
		// named by the superclass, so the work above is discarded for it.
		if (obj instanceof DB2Alias || obj instanceof DB2Package || obj instanceof DB2MaterializedQueryTable || obj instanceof LUWTableSpace || obj instanceof LUWBufferPool || obj instanceof LUWStorageGroup
			 ||	obj instanceof LUWPartitionGroup || obj instanceof LUWWrapper || obj instanceof LUWServer || obj instanceof LUWUserMapping) {
			return fqName;
		}
		else {
			return super.getFullyQualifiedName(obj);
		}
	}
	
	/**
	 * Method for LUW Source Type
	 * 
	 * @param source the source object
	 * @return source type 
	 */
	public static int getSourceType(SQLObject source) {
		
		// Uses instanceof, so subclasses map to the same code as their parent. The order of the
		// tests decides the code for an object that matches more than one type.
		if (source instanceof LUWPartitionGroup) {
			return 3;
		} else if (source instanceof LUWBufferPool) {
			return 1;
		} else if (source instanceof LUWStorageGroup) {
			return 32;
		} else if (source instanceof LUWMaterializedQueryTable) {
			return 17;
		} else if (source instanceof LUWTableSpace) {
			return 2;
		} else if (source instanceof DB2Alias) {
			return 8;
		} else if (source instanceof DB2Package) {
			return 26;
		} else if (source instanceof LUWWrapper) {
			return 27;
		} else if (source instanceof LUWServer) {
			return 28;
		} else if (source instanceof LUWUserMapping) {
			return 29;
		} else if (source instanceof LUWNickname) {
			return 30;
		} else if (source instanceof FederatedProcedure) {
			return 31;
		}

		// Objects of any type not tested above fall through to the general Services mapping.
		return Services.getSourceType(source);
	}
	
	
	/**
	 * Returns the DataTypeCommand for a given data type
	 * @param type the data type
	 * @return the command matching the database version of the type
	 */
	public static LUWDataTypeCommand getDataTypeCommandForType(DataType type) {
		// A null type skips the version checks and gets the base command.
		if (type != null) {
			// Thresholds are checked from newest down: version 10.5 or later gives the 105
			// command, 10.1 gives the 97 command, and 9.5 gives the base command.
			if (ModelPrimitives.getDatabaseVersionAsFloat(type) >= 10.5f){
				return new LUWDataTypeCommand105(type);
			} else if (ModelPrimitives.getDatabaseVersionAsFloat(type) >= 9.7f){
				return new LUWDataTypeCommand97(type);
			}
		} 
		
		return new LUWDataTypeCommand(type);
	}

	/**
	 * Returns a fixed notice string and reads no state.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved."
				+ " US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
				+ "GSA ADP Schedule Contract with IBM Corp.";
	}
}
