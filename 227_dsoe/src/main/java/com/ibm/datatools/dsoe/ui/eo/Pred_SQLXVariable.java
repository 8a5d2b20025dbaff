/*
 * Pairs a predicate's text with a host variable so the variable table can show both in one row.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.sqlxeditor.util.SQLXVariable;

public class Pred_SQLXVariable {

	private String predicateText;
	/**
	 * Trims on every read, so surrounding whitespace in the stored text never reaches the table.
	 */
	public String getPredicateText() {
		return predicateText.trim();
	}
	public SQLXVariable getVar() {
		return var;
	}
	private SQLXVariable var;
	
	public Pred_SQLXVariable(String predicateText, SQLXVariable var) {
		this.predicateText = predicateText;
		this.var = var;		
	}

}
