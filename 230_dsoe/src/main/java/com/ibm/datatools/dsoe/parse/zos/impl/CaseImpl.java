/*
 * Models a CASE expression in abstract form. It keeps the ELSE expression and a list of unary
 * operator strings, and leaves collecting distinct columns to subclasses. isNegative reads the
 * operator list, and dispose releases the ELSE expression and the list before calling
 * FormatObjectFactory.drop on the object.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.Case;
import com.ibm.datatools.dsoe.parse.zos.ValueExpr;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Model of CASE expression.
 *
 */
public abstract class CaseImpl extends AnnotationImpl implements Case, BuildProcess, FormatInterface, SetAnnotationInterface {
	
	/**
	 * Else expression component
	 */
	protected ValueExpr elseExpr;

	/**
	 * Unary operators
	 */
	protected ArrayList unaryOps;

	/**
	 * @see Case#isNegative()
	 */
	public boolean isNegative() {
		boolean flag = false;
		
		if(unaryOps == null)
			return flag;

		// Each "-" flips the sign, so ["-", "+", "-"] gives false, ["-"] gives true, and a null
		// list gives false.
		for(Iterator it = unaryOps.iterator(); it.hasNext();) {
			String op = (String) it.next();
			if(op.equals("-"))
				flag = !flag;
		}
		return flag;
	}

	/**
	 * @see Case#getElseExpr()
	 */
	public ValueExpr getElseExpr() {
		return elseExpr;
	}
	
	/**
	 * @see Case#getDistinctColumns()
	 */
	public abstract FMColumns getDistinctColumns();
	
	protected void setUnaryOps(ArrayList ops) {
		unaryOps = ops;
	}
	
	/**
	 * Dispose.
	 */
	public void dispose() {	
		super.dispose();	
		if(elseExpr != null) {
			((ValueExprImpl)elseExpr).dispose();
			elseExpr = null;
		}	
		if(unaryOps != null) {
			unaryOps.clear();
		}
		FormatObjectFactory.drop(this);	
	}

}
