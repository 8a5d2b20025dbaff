/*
 * Holds one failed SQL entry, its predicate text, SQL text and reason, which SQLFailDialog reads
 * directly.
 */
package com.ibm.datatools.dsoe.ui.eo;

public class SQLFailReasonPair {
	
	String predicateText;
	String sqlText;
	String reason;
	
	public SQLFailReasonPair(String predicateText,String sqlText,String reason){
        this.predicateText = predicateText;
        this.sqlText = sqlText;	
        this.reason = reason;
	}	

}
