package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.WIAStatement;
import com.ibm.datatools.dsoe.wia.WIAStatementIterator;
import com.ibm.datatools.dsoe.wia.WIAStatements;

import java.util.ListIterator;

/**
 * Statements of the workload an index serves. The statements belong to the analysis result, so
 * disposing the collection leaves them alone.
 */
public class WIAStatementsImpl extends AbstractCollectionImpl implements WIAStatements {
	WIAStatementsImpl() {
		super();
	}

	protected void disposeObj(Object obj) {
	}

	public int size() {
		return super.size();
	}

	public WIAStatementIterator iterator() {
		final ListIterator itr = super.iter();
		return new WIAStatementIterator() {
			public boolean hasNext() {
				return itr.hasNext();
			}

			public WIAStatement next() {
				return (WIAStatement) itr.next();
			}
		};
	}

	public boolean add(WIAStatement statement) {
		return super.add(statement);
	}

	protected void disposeCollection() {
		super.disposeCollection();
	}
}
