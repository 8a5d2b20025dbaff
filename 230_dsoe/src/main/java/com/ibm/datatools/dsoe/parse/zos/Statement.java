package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;

/**
 * A SQL statement
 */
public interface Statement extends SQLObject, Annotation {

	/**
	 * Get the TabRef.
	 * 
	 * @return TabRef
	 */
	TabRefs getTabRefs();

	/**
	 * get all subqueries of statement. Note: Return a new list, the list information should not
	 * shared by other modules, final merge is needed
	 * 
	 * @return Subqueries
	 */
	Subqueries getSubqueries();

}
