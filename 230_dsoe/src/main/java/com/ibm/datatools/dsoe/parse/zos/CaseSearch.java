/*
 * Case variant whose branches are CaseSearchContent items, each a predicate with a result.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.CaseSearchContents;

public interface CaseSearch extends Case {

	public CaseSearchContents getCaseSearchContents();
	
}
