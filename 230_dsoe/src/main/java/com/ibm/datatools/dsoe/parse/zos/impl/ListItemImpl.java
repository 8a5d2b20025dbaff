/*
 * Base state for list items: the column a list item maps to inside a CTE or a table expression, a
 * column index and an optional correlation name. The two setup helpers copy the caller's shared
 * lookup maps and set into inherited fields and set withinSelect. Subclasses that build their own
 * content call them instead of repeating those assignments. dispose clears this state and disposes
 * the correlation object.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.ItemCorr;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class ListItemImpl extends AnnotationImpl implements ListItem, BuildProcess,
		FormatInterface, SetAnnotationInterface {

	/**
	 * Set by setupInCTEorTabExpr only when the item belongs to a CTE; columnInTableExpr takes the
	 * same argument otherwise.
	 */
	protected FMColumn columnInCTE;
	private int columnIndex;
	protected FMColumn columnInTableExpr;
	protected ItemCorr itemCorr;

	/**
	 * Only the correlation object is disposed. The CTE and table-expression columns are only
	 * unlinked, so whoever created them still owns them.
	 */
	public void dispose() {
		super.dispose();

		// Clear the FMColumn object which is created in CTE
		if (columnInCTE != null) {
			columnInCTE = null;
		}
		// Clear other variables
		columnIndex = 0;

		if (columnInTableExpr != null) {
			columnInTableExpr = null;
		}

		// Clear the ItemCorr object
		if (itemCorr != null) {
			((ItemCorrImpl) itemCorr).dispose();
			itemCorr = null;
		}

		// Drop me from factory
		FormatObjectFactory.drop(this);
	}

	protected FMColumn getColumnInCTE() {
		return columnInCTE;
	}

	protected int getColumnIndex() {
		return columnIndex;
	}

	protected FMColumn getColumnInTableExpr() {
		return columnInTableExpr;
	}

	/**
	 * Each subclass decides how to derive the distinct columns of its item.
	 */
	public abstract FMColumns getDistinctColumns();

	public ItemCorr getItemCorr() {
		return itemCorr;
	}

	protected void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
	}

	protected void setItemCorr(ItemCorr corr) {
		itemCorr = corr;
	}

	/**
	 * Stores references, not copies, so all items that share these maps see each other's updates.
	 * A null stmtType throws NullPointerException before any field is set.
	 */
	protected void setup(HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String stmtType, HashMap tnoQBNOHash, HashMap qblockHash,
			HashSet predicateSet) {
		// True for any statement type other than exactly "SELECT".
		withinSelect = !stmtType.equals("SELECT");

		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qblockHash;
		this.predicateSet = predicateSet;
	}

	protected void setupInCTEorTabExpr(HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String stmtType,
			FMColumn columnInCTE, boolean isCTE, HashMap tnoQBNOHash, HashMap qblockHash,
			HashSet predicateSet) throws DSOEException {

		// Exactly one of the two column fields is set per call, chosen by isCTE.
		if (isCTE)
			this.columnInCTE = columnInCTE;
		else
			columnInTableExpr = columnInCTE;

		withinSelect = !stmtType.equals("SELECT");

		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qblockHash;
		this.predicateSet = predicateSet;
	}
}
