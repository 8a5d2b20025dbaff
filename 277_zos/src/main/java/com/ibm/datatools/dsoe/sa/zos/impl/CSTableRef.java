package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * <p>
 * Table reference for Statistics Advisor
 */
public class CSTableRef {

	/**
	 * Explain table reference
	 */
	private TableRef tableRef;

	/**
	 * Referenced table
	 */
	private CSTable table;

	/**
	 * List of interesting columns
	 */
	private LinkedList<CSColumnRef> interestingColumns = new LinkedList<CSColumnRef>();

	/**
	 * List of interesting column groups
	 */
	private LinkedList<CSColgroupRef> interestingColgroups = new LinkedList<CSColgroupRef>();

	/**
	 * Create Statistics Advisor query reference from explain table reference
	 */
	CSTableRef(TableRef ref, CSTable tbl) {
		this.tableRef = ref;
		this.table = tbl;
	}

	/**
	 * Returns table reference
	 */
	public TableRef getTableRef() {
		return tableRef;
	}

	/**
	 * Get table reference number
	 */
	public int getNo() {
		return tableRef.getTabNo();
	}

	/**
	 * Get table type
	 */
	public TabTypeInAccessPath getTableType() {
		return tableRef.getTableType();
	}

	/**
	 * Get associated plan
	 */
	public Plan getPlan() {
		return tableRef.getPlan();
	}

	/**
	 * Get correlation name
	 */
	public String getCorrelation() {
		return tableRef.getCorrelationName();
	}

	/**
	 * Returns qualified rows
	 */
	public double getQualifiedRows() {
		return tableRef.getQualifiedRows();
	}

	/**
	 * Returns referenced table
	 */
	public CSTable getReferencedTable() {
		return table;
	}

	/**
	 * Returns all interesting columns for this table
	 */
	public LinkedList<CSColumnRef> getInterestingColumns() {
		return interestingColumns;
	}

	/**
	 * Returns list of interesting local columns
	 */
	public ArrayList<CSColumnRef> getLocalColumns() {
		// A new list is built on every call, and it keeps the insertion order of the interesting
		// columns.
		ArrayList<CSColumnRef> list = new ArrayList<CSColumnRef>();
		for (Iterator<CSColumnRef> it = interestingColumns.iterator(); it
				.hasNext();) {
			CSColumnRef col = it.next();
			if (col.isLocalColumn()) {
				list.add(col);
			}
		}
		return list;
	}

	/**
	 * Returns list of interesting join columns
	 */
	public ArrayList<CSColumnRef> getJoinColumns() {
		ArrayList<CSColumnRef> list = new ArrayList<CSColumnRef>();
		for (Iterator<CSColumnRef> it = interestingColumns.iterator(); it
				.hasNext();) {
			CSColumnRef col = it.next();
			// Since join and local are complementary, the join and local lists split the
			// interesting columns with no overlap.
			if (col.isJoinColumn()) {
				list.add(col);
			}
		}
		return list;
	}

	/**
	 * Returns colgroups from table predicates
	 */
	public LinkedList<CSColgroupRef> getInterestingColgroups() {
		return interestingColgroups;
	}

	/**
	 * Adds interesting column to this query reference
	 */
	void addInterestingColumn(CSColumnRef col) {
		interestingColumns.add(col);
	}

	/**
	 * Adds colgroup to this query reference
	 */
	void addInterestingColgroup(CSColgroupRef colgroup) {
		interestingColgroups.add(colgroup);
	}
}
