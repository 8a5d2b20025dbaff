/*
 * Collection of WIAStatement objects on AbstractCollectionImpl, iterated through
 * WIAStatementIteratorImpl.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.WIAStatement;
import com.ibm.datatools.dsoe.ia.zos.WIAStatementIterator;
import com.ibm.datatools.dsoe.ia.zos.WIAStatements;

public class WIAStatementsImpl extends AbstractCollectionImpl implements
		WIAStatements {
	
	public WIAStatementsImpl () {
		
	}

	public int size() {
		return super.size() ;
	}	
	
	public WIAStatementIterator iterator() {
        return new WIAStatementIteratorImpl(super.iter());
	}
	
	public boolean add(WIAStatement stmt) {
		return super.add(stmt);
	}

	/**
	 * Only WIAStatementImpl elements get dispose called; other WIAStatement implementations are
	 * left as they are.
	 */
	protected void disposeObj(Object obj) {
		if(obj!=null && obj instanceof WIAStatementImpl) {
			WIAStatementImpl stmt = (WIAStatementImpl)obj; 
			stmt.dispose();
		}
	}
}
