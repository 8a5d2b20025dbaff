package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

/**
 * 
 * The source table used in the merge statement
 * 
 * <tt>SourceTable = ( ValuesRow [ColumnItems] ) CorrelationName | Table CorrelationName | 'TABLE' '(' SelClause | FromClause | SubFromClause ')' CorrelationName </tt>
 * 
 */
public interface SourceTable extends SQLObject, Annotation {
	
	/**
	 * When the SourceTable is a values row, get the values row info.
	 * 
	 * @return the valuesRow
	 */
	public ValuesRow getValuesRow();
	
	/**
	 * The table, include correlate name, example: <tt>mary.vehicle x</tt>.
	 * Null if values rows clause is specified
	 * 
	 * @return tabRef
	 */
	String getName();
	
	/**
	 * The correlation name of source data. 
	 * 
	 * When the SourceTable is a values row, the columns are specified in the corresponding tabCorr;
	 * If the SourceTable is not a values row, then the columns are from the source data reference.
	 * 
	 * @return tabCorrColumns
	 */  
	FMColumns getColumns();

}
