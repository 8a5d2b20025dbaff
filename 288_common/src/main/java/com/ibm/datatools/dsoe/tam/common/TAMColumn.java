package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnValueGenerateType;

/**
 * 
 * @zInternalAPI
 */
public interface TAMColumn extends TAMObject {

	/**
	 * 
	 * @return the name of the column
	 */
	public String getName();
	
	/**
	 * 
	 * @return the ordinal number of the column, starting with 1
	 */
	public int getNum();
	
	/**
	 * 
	 * @return the schema qualifier of the data type of the column
	 */
	public String getTypeSchema();
	
	/**
	 * 
	 * @return the TAMColumnType of the type of the column,  
	 * i.e. INTEGER, DECIMAL,  or other
	 */
	public TAMColumnType getType();
	
	/**
	 * 
	 * @return the length of the column, 
	 * the precision of the column, if it is DECIMAL
	 */
	public int getLength();
	
	/**
	 * 
	 * @return the scale of the column, if it is DECIMAL, 
	 * the default value of column, if not DECIMAL
	 */	
	public int getScale();
	
	/**
	 * 
	 * @return whether the column is nullable
	 */
	public boolean isNullable();

	
	/**
	 * 
	 * @return the cardinality of the column
	 */
	public double getCardinality();
	
	/**
	 * 
	 * @return the second highest key value in the column, as a String
	 */
	public String getHigh2Key();
	
	/**
	 * 
	 * @return the second lowest key value in the column, as a String
	 */
	public String getLow2Key();	
	
	/**
	 * 
	 * @return the default value of the column
	 */
	public String getDefaultValue();
	
	/**
	 * 
	 * @return the number of NULLs in the column
	 */
	public long getNumNulls();
	
	/**
	 * 
	 * @return the parent TAMTable of the TAMColumn	
	 */
	public TAMTable getTAMTable();

	/**
	 * This overloads rather than overrides Object.equals, so it is chosen only when the argument's
	 * static type is TAMColumn; collections and hash maps still call equals(Object).
	 */
	public boolean equals(TAMColumn otherCol);

	/**
	 * Reports how values for this column are generated, as one of the TAMColumnValueGenerateType
	 * constants.
	 */
	public TAMColumnValueGenerateType getValueGenerateType();	

}
