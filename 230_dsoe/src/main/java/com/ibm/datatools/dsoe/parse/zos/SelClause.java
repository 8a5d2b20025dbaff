package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.ListItems;

/**
 * A SELECT clause or an subquery of INSERT, UPDATE, CREATE VIEW, CREATE TABLE <br>
 * <tt> SelCClause = SELECT [ALL|DISTINCT] ListItems</tt>
 * 
 */
public interface SelClause extends SQLObject, Annotation {

	/**
	 * Get the ListItems.
	 * 
	 * @return ListItems
	 */
	ListItems getListItems();

	/**
	 * Test if the select is distinct or not.
	 * @return the distinct
	 */
	boolean isDistinct();

	/**
	 * @return asterisk
	 */
	boolean isAsterisk();
}
