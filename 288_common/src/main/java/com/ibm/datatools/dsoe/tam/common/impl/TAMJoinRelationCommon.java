package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMJoinRelation;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The base class implementation of TAMJoinRelation.
 */
public class TAMJoinRelationCommon implements TAMJoinRelation {
	/**
	 * the columns involved in the JOIN clause.
	 */
	protected ArrayList<TAMColumn> lHSColumnAccesses;

	/**
	 * the columns involved in the JOIN clause.
	 */
	protected ArrayList<TAMColumn> rHSColumnAccesses;

	/**
	 * the predicates to be associated with each join column each predicate
	 * should have and only have one left operand and one right operand, where
	 * join columns are used. The join columns and predicates are sequenced
	 * accordingly.
	 */
	protected ArrayList<ArrayList<TAMPredicateJoin>> tamPredicateJoins;

	protected boolean alreadyDisposed = false;

	/**
	 * add join columns to LHS and RHS
	 * 
	 * @param lhsColAccess
	 * @param rhsColAccess
	 * @param joinPrd
	 */
	public void addJoinColumn(TAMColumn lhsColAccess, TAMColumn rhsColAccess, TAMPredicateJoin joinPrd) {
		// The first pair always starts at index 0 of all three lists.
		if (lHSColumnAccesses == null) {
			this.addLHSColumnAccess(lhsColAccess);
			this.addRHSColumnAccess(rhsColAccess);
			this.addTAMPredicateJoin(joinPrd, 0);
			return;
		}
		// If the column pair is already in the lists, the predicate is added
		// to the predicate list of that pair.
		int colListIdx = 0;
		boolean addedToList = false;
		ArrayList<TAMColumn> rhsColRefList = rHSColumnAccesses;

		// A matching pair is searched for across the whole list rather than stopping at the first
		// hit; if duplicates exist, the predicate is added to each of them.
		for (TAMColumn existLHSColRef : lHSColumnAccesses) {
			TAMColumn existRHSColRef = (TAMColumn) rhsColRefList.get(colListIdx);
			// Check if the two columns have been added in the list
			if (existLHSColRef.equals(lhsColAccess) && existRHSColRef.equals(rhsColAccess)) {
				addTAMPredicateJoin(joinPrd, colListIdx);
				addedToList = true;
			}
			colListIdx++;
		}

		if (addedToList == false) {
			addLHSColumnAccess(lhsColAccess);
			addRHSColumnAccess(rhsColAccess);
			// The index equals the new size, which is never below the predicate list's size, so
			// addTAMPredicateJoin appends a new list. With 2 pairs already present, the new pair
			// sits at index 2, and size 3 still appends at index 2.
			addTAMPredicateJoin(joinPrd, lHSColumnAccesses.size());
		}

	}

	/**
	 * Add a column used in LHS table
	 * 
	 * @param tamColumnAccess
	 *            access used in join from LHS table
	 */
	public void addLHSColumnAccess(TAMColumn tamColumnAccess) {
		if (lHSColumnAccesses == null)
			lHSColumnAccesses = new ArrayList<TAMColumn>();
		lHSColumnAccesses.add(tamColumnAccess);
	}

	/**
	 * Add a column used in RHS which is associated with a column in LHS in the
	 * join
	 * 
	 * @param tamColumnAccess
	 *            access used in join from RHS table
	 */
	public void addRHSColumnAccess(TAMColumn tamColumnAccess) {
		if (rHSColumnAccesses == null)
			rHSColumnAccesses = new ArrayList<TAMColumn>();
		rHSColumnAccesses.add(tamColumnAccess);
	}

	/**
	 * Add a predicate and its position on the base column it associates with.
	 * 
	 * @param tamPredicateJoin
	 *            TAMPredicateJoin object
	 */
	public boolean addTAMPredicateJoin(TAMPredicateJoin tamPredicateJoin, int idxOnColumnAccessList) {
		if (tamPredicateJoins == null) {
			ArrayList<TAMPredicateJoin> prdList = new ArrayList<TAMPredicateJoin>();
			prdList.add(tamPredicateJoin);
			tamPredicateJoins = new ArrayList<ArrayList<TAMPredicateJoin>>();
			tamPredicateJoins.add(prdList);
			return true;
		}

		ArrayList<ArrayList<TAMPredicateJoin>> prdListList = tamPredicateJoins;
		// Any index at or beyond the end appends a single new list instead of placing it at that
		// index, so callers must pass the next index to keep pairs and predicate lists aligned.
		if (idxOnColumnAccessList >= prdListList.size()) {
			ArrayList<TAMPredicateJoin> prdList = new ArrayList<TAMPredicateJoin>();
			prdList.add(tamPredicateJoin);
			prdListList.add(prdList);
		} else {
			List<TAMPredicateJoin> prdList = (List<TAMPredicateJoin>) prdListList.get(idxOnColumnAccessList);
			// A list created here is never stored back into prdListList, so the predicate is kept
			// only when a list already exists at that index.
			if (prdList == null) {
				prdList = new ArrayList<TAMPredicateJoin>();
				prdList.add(tamPredicateJoin);
			} else
				prdList.add(tamPredicateJoin);
		}
		return true;
	}

	/*
	 * Merge the join predicates from the input join relation object. Currently
	 * the method only supports that both objects should have the same number of
	 * columns and every input column pair is found in this object.
	 */
	public boolean mergeJoinPredicates(TAMJoinRelation tamJoin) {
		boolean merged = false;
		// TODO to consider other merged conditions, for example, if the LHS and
		// RHS have the same lists but the orders of joins are different
		ArrayList<TAMColumn> lhsJoinColumns = tamJoin.getLHSColumns();
		ArrayList<TAMColumn> rhsJoinColumns = tamJoin.getRHSColumns();
		ArrayList<ArrayList<TAMPredicateJoin>> prdJoinList = tamJoin.getTAMPredicateJoins();

		ArrayList<TAMColumn> existLHSJoinColumns = this.getLHSColumns();
		ArrayList<TAMColumn> existRHSJoinColumns = this.getRHSColumns();
		ArrayList<ArrayList<TAMPredicateJoin>> existPrdJoinList = this.getTAMPredicateJoins();
		// Merging needs both relations non-empty and internally aligned, with equal pair, column
		// and predicate-list counts; on any mismatch false is returned and nothing changes.
		if (existLHSJoinColumns == null || existRHSJoinColumns == null || existPrdJoinList == null)
			return merged;
		if (existLHSJoinColumns.size() != existRHSJoinColumns.size())
			return merged;
		if (existLHSJoinColumns.size() != existPrdJoinList.size())
			return merged;

		if (lhsJoinColumns == null || rhsJoinColumns == null || prdJoinList == null)
			return merged;
		if (lhsJoinColumns.size() != rhsJoinColumns.size())
			return merged;
		if (lhsJoinColumns.size() != prdJoinList.size())
			return merged;

		if (existLHSJoinColumns.size() != lhsJoinColumns.size()
				|| existRHSJoinColumns.size() != rhsJoinColumns.size())
			return merged;

		// add the join predicates if the columns can be matched
		for (int i = 0; i < lhsJoinColumns.size(); i++) {
			TAMColumn lhsColumn = lhsJoinColumns.get(i);
			TAMColumn rhsColumn = rhsJoinColumns.get(i);
			// Both columns must match an existing pair at the same index, so the second loop
			// finds a pair for every input index.
			boolean pairFound = false;
			for (int existIdx = 0; existIdx < existLHSJoinColumns.size(); existIdx++)
				if (existLHSJoinColumns.get(existIdx).equals(lhsColumn)
						&& existRHSJoinColumns.get(existIdx).equals(rhsColumn))
					pairFound = true;
			if (!pairFound)
				return merged;
		}
		// Only set after every input pair passes the check, so the merge is all or nothing as far
		// as the check reaches.
		merged = true;
		for (int i = 0; i < lhsJoinColumns.size(); i++) {
			TAMColumn lhsJoinColumn = lhsJoinColumns.get(i);
			TAMColumn rhsJoinColumn = rhsJoinColumns.get(i);
			List<TAMPredicateJoin> prdList = prdJoinList.get(i);
			for (int existIdx = 0; existIdx < existLHSJoinColumns.size(); existIdx++) {
				TAMColumn existLHSJoinColumn = existLHSJoinColumns.get(existIdx);
				TAMColumn existRHSJoinColumn = existRHSJoinColumns.get(existIdx);
				List<TAMPredicateJoin> existPrdList = existPrdJoinList.get(existIdx);
				if (existLHSJoinColumn.equals(lhsJoinColumn) && existRHSJoinColumn.equals(rhsJoinColumn)) {
					// The input's predicate objects are added to this object, not copied, so both
					// relations then refer to them and disposing either one disposes them.
					existPrdList.addAll(prdList);
					break;
				}
			}
		}

		return merged;
	}

	/**
	 * delete the object
	 */
	public void dispose() {
		if (alreadyDisposed)
			return;
		// Columns, and every predicate in every nested list, are disposed here, so they must not
		// be shared with a relation still in use, such as a clone.
		alreadyDisposed = true;
		if (lHSColumnAccesses != null) {
			for (int i = 0; i < lHSColumnAccesses.size(); i++)
				lHSColumnAccesses.get(i).dispose();
			lHSColumnAccesses = null;
		}
		if (rHSColumnAccesses != null) {
			for (int i = 0; i < rHSColumnAccesses.size(); i++)
				rHSColumnAccesses.get(i).dispose();
			rHSColumnAccesses = null;
		}
		if (tamPredicateJoins != null) {
			for (int i = 0; i < tamPredicateJoins.size(); i++) {
				List<TAMPredicateJoin> joinPrdList = tamPredicateJoins.get(i);
				for (TAMPredicateJoin prd : joinPrdList) {
					prd.dispose();
				}
				joinPrdList.clear();
			}
			tamPredicateJoins.clear();
			tamPredicateJoins = null;
		}

	}

	/**
	 * 
	 * @return left table schema
	 */
	public String getLHSTableSchema() {
		String schemaName = null;
		// The LHS table is read from the first LHS column only; all columns on one side are taken
		// to belong to the same table.
		if (lHSColumnAccesses != null && lHSColumnAccesses.size() > 0) {
			TAMColumn column = lHSColumnAccesses.get(0);
			if (column.getTAMTable() != null)
				schemaName = column.getTAMTable().getSchema();
		}
		return schemaName;
	}

	/**
	 * 
	 * @return left table name
	 */
	public String getLHSTableName() {
		String name = null;
		if (lHSColumnAccesses != null && lHSColumnAccesses.size() > 0) {
			TAMColumn column = lHSColumnAccesses.get(0);
			if (column.getTAMTable() != null)
				name = column.getTAMTable().getName();
		}
		return name;
	}

	/**
	 * 
	 * @return left TAMTable object
	 */
	public TAMTable getLHSTAMTable() {
		TAMTable table = null;
		if (lHSColumnAccesses != null && lHSColumnAccesses.size() > 0) {
			TAMColumn column = lHSColumnAccesses.get(0);
			table = column.getTAMTable();
		}
		return table;
	}

	public TAMTable getRHSTAMTable() {
		TAMTable table = null;
		if (rHSColumnAccesses != null && rHSColumnAccesses.size() > 0) {
			TAMColumn column = rHSColumnAccesses.get(0);
			table = column.getTAMTable();
		}
		return table;
	}

	/**
	 * 
	 * @return right table schema
	 */
	public String getRHSTableSchema() {
		String name = null;

		if (rHSColumnAccesses != null && rHSColumnAccesses.size() > 0) {
			TAMColumn column = rHSColumnAccesses.get(0);
			if (column.getTAMTable() != null)
				name = column.getTAMTable().getSchema();
		}
		return name;
	}

	/**
	 * 
	 * @return right table name
	 */
	public String getRHSTableName() {
		String name = null;
		if (rHSColumnAccesses != null && rHSColumnAccesses.size() > 0) {
			TAMColumn column = rHSColumnAccesses.get(0);
			if (column.getTAMTable() != null)
				name = column.getTAMTable().getName();
		}
		return name;
	}

	public ArrayList<TAMColumn> getLHSColumns() {
		// Returns the live list, or null when empty, unlike the empty-list getters in
		// TAMJoinCommon.
		return lHSColumnAccesses;
	}

	public ArrayList<TAMColumn> getRHSColumns() {
		return rHSColumnAccesses;
	}

	public ArrayList<ArrayList<TAMPredicateJoin>> getTAMPredicateJoins() {
		return tamPredicateJoins;
	}

	/**
	 * Print the Join Relation information into a string
	 * 
	 * @param indent
	 *            , indent
	 * @return String the string representation of the subobject, the actual
	 *         result format is dependent on implementation of that method.
	 *         example Use Clause: LHSSCHEMA.LHSTAB LHS Col: <a,b> RHSSchema.RHSTAB
	 *         RHSCol <x,y> Predicates: <1,1> <1,2> <2,1> <2,2> LHS col <a,b>
	 *         join with RHS <x,y> by  Pred<1,1>, Pred<1,2>, where a
	 *         join with x; b join with y; <c, d> : a statement locator to a
	 *         statement; "a.x>(select count(x) from y where y.x>a.x)" " < a , b
	 *         > : table or column name
	 */
	public String printJoinRelation(String indent) {
		String lineSeparator = System.getProperty("line.separator"); //$NON-NLS-1$

		StringBuffer sb = new StringBuffer();
		String indent2 = "    " + indent; //$NON-NLS-1$

		// Null parts print as "null", e.g. "null.null" when no columns have been added.
		String LHSTable = getLHSTableSchema() + "." + getLHSTableName(); //$NON-NLS-1$
		String RHSTable = getRHSTableSchema() + "." + getRHSTableName(); //$NON-NLS-1$

		sb.append(indent + "LHS Table :" + LHSTable); //$NON-NLS-1$
		sb.append(lineSeparator);

		sb.append(indent + "LHS columns: "); //$NON-NLS-1$
		int count = 0;
		// Throws NullPointerException if no column has been added.
		for (TAMColumn column : lHSColumnAccesses) {
			String colName = column.getName();
			if (count > 0)
				sb.append(","); //$NON-NLS-1$
			sb.append(colName);
			count++;
		}
		sb.append(lineSeparator);
		sb.append(indent + "RHS Table :" + RHSTable); //$NON-NLS-1$
		sb.append(lineSeparator);

		sb.append(indent + "RHS columns: "); //$NON-NLS-1$
		count = 0;
		for (TAMColumn column : rHSColumnAccesses) {
			String colName = column.getName();
			if (count > 0)
				sb.append(","); //$NON-NLS-1$
			sb.append(colName);
			count++;
		}
		sb.append(lineSeparator);

		if (tamPredicateJoins != null && tamPredicateJoins.size() > 0) {
			for (int i = 0; i < tamPredicateJoins.size(); i++) {
				List<TAMPredicateJoin> prdList = tamPredicateJoins.get(i);
				for (TAMPredicateJoin joinPrd : prdList) {
					sb.append(indent2 + "Join Predicate " + "<" + joinPrd.getStmtID() + ","
							+ joinPrd.getID() + ">: "); //$NON-NLS-1$
					sb.append(joinPrd.getText() + lineSeparator);
				}
			}
		}

		return sb.toString();
	}

	/**
	 * to clone the content of the object. This cloning only performs shallow
	 * copy without implementing the java.lang.Cloneable interface for the
	 * underlying objects in the lists.
	 * 
	 */
	public TAMJoinRelationCommon clone() {
		TAMJoinRelationCommon newObj = new TAMJoinRelationCommon();
		if (this.lHSColumnAccesses != null)
			newObj.lHSColumnAccesses = (ArrayList<TAMColumn>) this.lHSColumnAccesses.clone();
		if (this.rHSColumnAccesses != null)
			newObj.rHSColumnAccesses = (ArrayList<TAMColumn>) this.rHSColumnAccesses.clone();
		if (this.tamPredicateJoins != null) {
			newObj.tamPredicateJoins = new ArrayList<ArrayList<TAMPredicateJoin>>();
			for (ArrayList<TAMPredicateJoin> predList : tamPredicateJoins)
				newObj.tamPredicateJoins.add((ArrayList<TAMPredicateJoin>) predList.clone());

		}
		return newObj;

	}
}
