package com.ibm.datatools.ddl.service.change.db2.luw;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EAnnotation;

/**
 * Helpers for foreign keys: whether a relationship is identifying, and whether child and parent
 * column types are compatible.
 */
public class RelationshipCheck {

	/**
	 * Check if the FK passed is an identifying relationship
	 * 
	 * @param fk foreign key constraint from child' point of view
	 * @return if relationship is identifying relationship
	 */
	public static boolean isIdentifyingRelationship(ForeignKey fk) {
		EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		// A foreign key with no modeling annotation is treated as non-identifying.
		if( annotation == null )
            return false;
		// A missing detail gives null, which parseBoolean turns into false; any value other than
		// "true", ignoring case, is also false.
		String strIsIdentifying = (String)annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
		return Boolean.parseBoolean( strIsIdentifying);
	}

	/**
	 * Determine column type match
	 * 
	 * for DB2 LUW determine match based on generic rules as well as some additional rules
	 * 
	 * for other databases use generic rules
	 * 
	 * @param c1 child column
	 * @param c2 parent column
	 * @return true if they match
	 */
	public static boolean matchColumnTypes( Column c1, Column c2) {
		// The vendor is read from the child column only, so the parent's database is never
		// consulted. The child column must be attached to a table, schema and database, or this
		// fails with a NullPointerException.
		return isDB2LUW(c1) ? matchColumnTypesBasedOnLUWRules(c1.getDataType(),c2.getDataType()) : matchColumnTypesBasedOnGenericRules(c1.getDataType(),c2.getDataType());
	}
	
	/**
	 * Determine LUW column type match
	 * 
	 * for DB2 LUW determine match based on generic rules as well as some additional rules
	 * 
	 * @param c1 child column
	 * @param c2 parent column
	 * @return true if they match
	 */
	public static boolean matchColumnTypesOnLUW(Column c1, Column c2)
	{
		return matchColumnTypesBasedOnLUWRules(c1.getDataType(),c2.getDataType());

	}

	//checks if DB2 LUW 
	private static boolean isDB2LUW(Column col){
		String vendor = col.getTable().getSchema().getDatabase().getVendor();

		// An exact, case-sensitive match; any other vendor string falls back to the generic rules.
		return vendor.equals("DB2 UDB");
	}
	
	/**
	 * Perform data type check for DB2 LUW, use LUW-specific rule + generic rules
	 */
	public static boolean matchColumnTypesBasedOnLUWRules(DataType type1, DataType type2)
	{
		//check if they're both predefined types
		if( type1 instanceof PredefinedDataType && type2 instanceof PredefinedDataType )
		{
			//check if they're all CHAR types
			if( isCharType(type1) && isCharType(type2) )
				return true;
			
			//check for Numeric types
			if( isNumericType(type1) && isNumericType(type2) )
				return true;
			
			//check for national character types
			if( isGraphicCharType(type1) && isGraphicCharType(type2) )
				return true;
		}

		//if we reach here then use generic rule 
		return matchColumnTypesBasedOnGenericRules(type1, type2);
	}
	
	/**
	 * The caller must pass a PredefinedDataType, or the cast throws ClassCastException.
	 */
	private static boolean isCharType(DataType colDT)
	{
		PrimitiveType ptype = ((PredefinedDataType)colDT).getPrimitiveType();
		if( ptype == PrimitiveType.CHARACTER_LITERAL || ptype == PrimitiveType.CHARACTER_VARYING_LITERAL )
			return true;
		return false;
	}
	
	private static boolean isNumericType(DataType colDT)
	{
		PrimitiveType ptype = ((PredefinedDataType)colDT).getPrimitiveType();
		if( ptype == PrimitiveType.DECIMAL_LITERAL || 
			ptype == PrimitiveType.NUMERIC_LITERAL || 
			ptype == PrimitiveType.SMALLINT_LITERAL || 
			ptype == PrimitiveType.INTEGER_LITERAL || 
			ptype == PrimitiveType.BIGINT_LITERAL || 
			ptype == PrimitiveType.REAL_LITERAL || 
			ptype == PrimitiveType.DOUBLE_PRECISION_LITERAL || 
			ptype == PrimitiveType.FLOAT_LITERAL )
			return true;
		return false;
	}
	
	private static boolean isGraphicCharType(DataType colDT)
	{
		PrimitiveType ptype = ((PredefinedDataType)colDT).getPrimitiveType();
		if( ptype == PrimitiveType.NATIONAL_CHARACTER_LITERAL || 
			ptype == PrimitiveType.NATIONAL_CHARACTER_VARYING_LITERAL )
			return true;
		return false;
	}
	
	/**
	 * Perform generic data type check for any databases
	 * 
	 * @param childColDT child column data type
	 * @param parentColDT parent column data type
	 * @return true if the type names are equal
	 */
	public static boolean matchColumnTypesBasedOnGenericRules(DataType childColDT, DataType parentColDT)
	{
		// A plain case-sensitive name comparison; a null child type or name throws
		// NullPointerException.
		return childColDT.getName().equals(parentColDT.getName());
	}
	
	public static String copyright()
	{
	  return "Licensed Materials - Property of Northwind 5724-X85 \ufffd Copyright Northwind Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
	}
}
