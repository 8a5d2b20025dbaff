package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.ia.luw.IAStatement;
import com.ibm.datatools.dsoe.ia.luw.IAStatementIterator;
import com.ibm.datatools.dsoe.ia.luw.IAStatements;

/**
 * This class implements the IAStatements.
 * 
 */
public class IAStatementsImpl extends AbstractCollectionImpl implements IAStatements {

	/**
	 * Constructs a collection of IA Statements.
	 * 
	 */
	public IAStatementsImpl() {
	}

	/**
	 * returns the number of statements in the collection.
	 * 
	 * @return the size of the collection
	 */
	public int size() {
		return super.size();
	}

	/**
	 * returns the iterator to the collection.
	 * 
	 * @return the iterator to the collection
	 */
	public IAStatementIterator iterator() {
		// Each call returns a new iterator over the current contents of the collection.
		return new IAStatementIteratorImpl(super.iter());
	}

	/**
	 * adds a IA Statement to the collection.
	 * 
	 * @param stmt
	 *            is the IA Statement to be added
	 * @return true if added
	 */
	public boolean add(IAStatement stmt) {
		return super.add(stmt);
	}
	
	protected void disposeObj(Object obj)
	{
		// Only IAStatementImpl elements are disposed; null entries and other IAStatement
		// implementations are skipped without error.
		if (obj != null && obj instanceof IAStatementImpl) ((IAStatementImpl)obj).dispose();
		return;
	}


}
