/*
 * Case variant holding a tested value expression and a list of CaseSimpleContent branches.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.CaseSimpleContents;

public interface CaseSimple extends Case {

	public ValueExpr getValueExpr();

	public CaseSimpleContents getCaseSimpleContents();
	
}
