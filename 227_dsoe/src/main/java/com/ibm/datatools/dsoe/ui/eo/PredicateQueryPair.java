/*
 * Holds one predicate with an SQL text, plus a status string that is set only after construction
 * through setStatus.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;

public class PredicateQueryPair {

	EOPredicateData predicate;
	String sqlText;
	String status;
	
	public PredicateQueryPair(EOPredicateData predicate, String sqlText){
		this.predicate = predicate;
		this.sqlText = sqlText;
	}
	
	public void setStatus(String status){
		this.status = status;
	}
	
}
