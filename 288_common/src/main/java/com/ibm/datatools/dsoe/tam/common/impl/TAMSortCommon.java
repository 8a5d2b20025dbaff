/*
 * Holds one sort: the statement it belongs to, its ordered sort keys and the column-access type
 * giving its reasons. Keys are appended through addTAMSortKey into a list created on first use.
 * print renders the statement ID, the reasons and each numbered key, and dispose releases the
 * reasons, every key and the statement once.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMSort;
import com.ibm.datatools.dsoe.tam.common.TAMSortKey;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnAccessType;

import java.util.ArrayList;

public abstract class TAMSortCommon implements TAMSort {

	protected TAMStatement tAMStatement;

	protected ArrayList<TAMSortKey> tAMSortKeys;

	protected TAMColumnAccessType sortReasons;

	protected boolean alreadyDisposed = false;

	public void addTAMSortKey(TAMSortKey tamSortKey) {
		if (tAMSortKeys == null) {
			tAMSortKeys = new ArrayList<TAMSortKey>();
		}
		tAMSortKeys.add(tamSortKey);
	}

	public void setTAMStatement(TAMStatement statement) {
		this.tAMStatement = statement;
	}

	public void setSortReasons(TAMColumnAccessType sortReasons) {
		this.sortReasons = sortReasons;
	}

	/**
	 * Needs statement, reasons and the key list set, since each is read without a null check. Keys
	 * are numbered from 1, separated by an extra line break, and printed four spaces deeper than
	 * the header.
	 */
	public String print(String indent) {

		String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();

		String indent2 = "    " + indent;

		sb.append(indent).append("Statement ID : ").append(this.tAMStatement.getStmtID());
		sb.append(lineSeparator);

		sb.append(sortReasons.print(indent));
		sb.append(indent).append("Total Sort Keys : ").append(this.tAMSortKeys.size());
		sb.append(lineSeparator);

		for (int i = 0; i < this.tAMSortKeys.size(); i++) {
			if (i > 0) {
				sb.append(lineSeparator);
			}
			sb.append(indent2).append("Sort Key ").append(i + 1);
			sb.append(lineSeparator);

			sb.append(this.tAMSortKeys.get(i).print(indent2));
		}

		return sb.toString();
	}

	/**
	 * The flag is set before the cascade, so a cycle that reaches this sort again returns at once.
	 * The statement is disposed as well, not just unlinked.
	 */
	public void dispose() {
		if (this.alreadyDisposed)
			return;

		this.alreadyDisposed = true;

		if (this.sortReasons != null) {
			this.sortReasons.dispose();
			this.sortReasons = null;
		}

		if (this.tAMSortKeys != null) {
			for (int i = 0; i < this.tAMSortKeys.size(); i++) {
				this.tAMSortKeys.get(i).dispose();
			}
			this.tAMSortKeys.clear();
			this.tAMSortKeys = null;
		}
		if (this.tAMStatement != null) {
			this.tAMStatement.dispose();
			this.tAMStatement = null;
		}

	}

	public TAMStatement getTAMStatement() {
		return tAMStatement;
	}

	/**
	 * Returns a new array copy, empty when no key has been added.
	 */
	public TAMSortKey[] getTAMSortKeys() {
		if (tAMSortKeys == null)
			return new TAMSortKey[0];
		return tAMSortKeys.toArray(new TAMSortKey[tAMSortKeys.size()]);
	}

	public TAMColumnAccessType getSortReasons() {
		return this.sortReasons;
	}
}
