package com.ibm.datatools.dsoe.parse.zos;

/**
 * A RowChangeExpr. If a Statement is an insert/update/delete with row change time as row access.
 * <p>
 * <tt>RowChangeExpr= 'ROW' 'CHANGE' 'Timestamp'|'Token' [TableDesignator]</tt>
 * 
 * 
 */
public interface RowChangeExpr extends SQLObject, Annotation, Expression {

	/**
	 * Get TabRef
	 * 
	 * @return TabRef
	 */
	TabRef getTableDesignator();

	/**
	 * Return whether it is TAMPSTAMP or not. If it is not TIMESTAMP, it is TOKEN.
	 * 
	 * @return true if Timestamp, otherwise false.
	 */
	boolean isTimestamp();
}
