package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumnAccess;
import com.ibm.datatools.dsoe.tam.common.TAMJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTable;

import java.util.ArrayList;

/**
 * The base class implementation of TAMJoin.
 */
public abstract class TAMJoinCommon implements TAMJoin {

	protected TAMStatement tAMStatement;
	protected TAMTable lHSTAMTable;

	protected TAMTable rHSTAMTable;

	/**
	 * LHS and RHS column accesses are kept as parallel lists: the entry at index i on each side
	 * forms one column pair of the join.
	 */
	protected ArrayList<TAMColumnAccess> lHSColumnAccesses;

	protected ArrayList<TAMColumnAccess> rHSColumnAccesses;
	/**
	 * Predicates are appended in the same call as their column pair by addJoinColumns, so index i
	 * usually matches the column pair at i; addTAMPredicateJoin and addAllTAMPredicateJoin can add
	 * predicates on their own and break that alignment.
	 */
	protected ArrayList<TAMPredicateJoin> tamPredicateJoins;
	/**
	 * Makes dispose idempotent, so a second call, or a cycle of objects disposing each other,
	 * returns at once instead of disposing children twice.
	 */
	protected boolean alreadyDisposed = false;

	/**
	 * add join columns to LHS and RHS
	 * 
	 * @param lhsColAccess
	 * @param rhsColAccess
	 * @param joinPrd
	 */
	public void addJoinColumns(TAMColumnAccess lhsColAccess, TAMColumnAccess rhsColAccess, TAMPredicateJoin joinPrd) {
		// The three adds keep the LHS, RHS and predicate lists the same length; calling the single
		// adds separately can leave them out of step.
		this.addLHSColumnAccess(lhsColAccess);
		this.addRHSColumnAccess(rhsColAccess);
		this.addTAMPredicateJoin(joinPrd);
	}

	/**
	 * Add a column used in LHS table
	 * 
	 * @param tamColumnAccess
	 *            access used in join from LHS table
	 */
	public void addLHSColumnAccess(TAMColumnAccess tamColumnAccess) {
		// Lists are created lazily, so a join with no columns holds null rather than an empty
		// list; the getters hide this from callers.
		if (lHSColumnAccesses == null)
			lHSColumnAccesses = new ArrayList<TAMColumnAccess>();
		lHSColumnAccesses.add(tamColumnAccess);
	}

	/**
	 * Add a column used in RHS which is associated with a column in LHS in the
	 * join
	 * 
	 * @param tamColumnAccess
	 *            access used in join from RHS table
	 */
	public void addRHSColumnAccess(TAMColumnAccess tamColumnAccess) {
		if (rHSColumnAccesses == null)
			rHSColumnAccesses = new ArrayList<TAMColumnAccess>();
		rHSColumnAccesses.add(tamColumnAccess);
	}

	/**
	 * Add the predicate on which the table join relation bases.
	 * 
	 * @param tamPredicateJoin
	 *            the predicate on which the table join relation bases.
	 */
	public void addTAMPredicateJoin(TAMPredicateJoin tamPredicateJoin) {
		if (tamPredicateJoins == null)
			tamPredicateJoins = new ArrayList<TAMPredicateJoin>();
		tamPredicateJoins.add(tamPredicateJoin);
	}

	/**
	 * Add all the predicates on which the table join relation bases.
	 * 
	 * @param tamPredicates
	 *            the predicates on which the table join relation bases.
	 */
	public void addAllTAMPredicateJoin(ArrayList<TAMPredicateJoin> tamPredicates) {
		if (tamPredicateJoins == null)
			tamPredicateJoins = new ArrayList<TAMPredicateJoin>();
		tamPredicateJoins.addAll(tamPredicates);
	}

	/**
	 * set TAMStatement object for the join
	 * 
	 * @param tamStatement
	 *            TAMStatement object
	 */
	public void setTAMStatement(TAMStatement tamStatement) {
		tAMStatement = tamStatement;
	}

	/**
	 * set left TAMTable Object in the join
	 * 
	 * @param table
	 *            left TAMTable object
	 */
	public void setLHSTAMTable(TAMTable table) {
		lHSTAMTable = table;
	}

	/**
	 * set Right TAMTable Object in the join
	 * 
	 * @param table
	 *            Right TAMTable object
	 */
	public void setRHSTAMTable(TAMTable table) {
		rHSTAMTable = table;
	}

	/**
	 * get the RHS column accesses
	 * 
	 * @return ArrayList
	 */
	public ArrayList<TAMColumnAccess> getRHSColumnAccessesList() {
		// On null a new empty list is returned, so adding to it does not change this join; once
		// the list exists, the live list is returned and changes to it do change the join.
		if (rHSColumnAccesses == null)
			return new ArrayList<TAMColumnAccess>();
		return rHSColumnAccesses;
	}

	/**
	 * To include at least one predicate join associated to the join relation
	 * object.
	 * 
	 * @return the the list of TAMPredicateJoin objects
	 */
	public ArrayList<TAMPredicateJoin> getTAMPredicateJoinList() {
		if (tamPredicateJoins == null)
			return new ArrayList<TAMPredicateJoin>();
		return tamPredicateJoins;
	}

	/**
	 * get the LHS column accesses
	 * 
	 * @return ArrayList
	 */
	public ArrayList<TAMColumnAccess> getLHSColumnAccessesList() {
		if (lHSColumnAccesses == null)
			return new ArrayList<TAMColumnAccess>();
		return lHSColumnAccesses;
	}

	/**
	 * delete the object
	 */
	public void dispose() {
		// Set before any child is disposed, so a child that calls back into this object's dispose
		// sees the flag and returns.
		if (alreadyDisposed)
			return;
		alreadyDisposed = true;
		if (lHSColumnAccesses != null) {
			for (int i = 0; i < lHSColumnAccesses.size(); i++)
				lHSColumnAccesses.get(i).dispose();
			lHSColumnAccesses = null;
		}
		// The tables, statement and column accesses are disposed along with the join, so they must
		// not be shared with objects still in use.
		if (lHSTAMTable != null) {
			lHSTAMTable.dispose();
			lHSTAMTable = null;
		}
		if (rHSColumnAccesses != null) {
			for (int i = 0; i < rHSColumnAccesses.size(); i++)
				rHSColumnAccesses.get(i).dispose();
			rHSColumnAccesses = null;
		}
		if (rHSTAMTable != null) {
			rHSTAMTable.dispose();
			rHSTAMTable = null;
		}
		if (tamPredicateJoins != null) {
			for (int i = 0; i < tamPredicateJoins.size(); i++)
				tamPredicateJoins.get(i).dispose();
			tamPredicateJoins.clear();
			tamPredicateJoins = null;
		}
		if (tAMStatement != null) {
			tAMStatement.dispose();
			tAMStatement = null;
		}

	}

	/**
	 * get the TAMStatement object associated with the Join.
	 * 
	 * @return the associated TAMStatement object
	 */
	public TAMStatement getTAMStatement() {
		return this.tAMStatement;
	}

	/**
	 * 
	 * @return left table schema
	 */
	public String getLHSTableSchema() {
		// Throws NullPointerException if no LHS table has been set; the same applies to the other
		// table getters that read schema or name.
		return lHSTAMTable.getSchema();
	}

	/**
	 * 
	 * @return left table name
	 */
	public String getLHSTableName() {
		return lHSTAMTable.getName();
	}

	/**
	 * 
	 * @return left TAMTable object
	 */
	public TAMTable getLHSTAMTable() {
		return lHSTAMTable;
	}

	public TAMTable getRHSTAMTable() {
		return rHSTAMTable;
	}

	/**
	 * 
	 * @return right table schema
	 */
	public String getRHSTableSchema() {
		return rHSTAMTable.getSchema();
	}

	/**
	 * 
	 * @return right table name
	 */
	public String getRHSTableName() {
		return rHSTAMTable.getName();
	}

	/**
	 * get the LHS column accesses
	 * 
	 * @return TAMColumnAccess[]
	 */
	public TAMColumnAccess[] getLHSColumnAccesses() {

		if (lHSColumnAccesses == null)
			return new TAMColumnAccess[0];
		// Returns a new array, so changing its slots does not change the stored list, although the
		// elements are the same objects.
		return lHSColumnAccesses.toArray(new TAMColumnAccess[lHSColumnAccesses.size()]);
	}

	public TAMColumnAccess[] getRHSColumnAccesses() {
		if (rHSColumnAccesses == null)
			return new TAMColumnAccess[0];
		return rHSColumnAccesses.toArray(new TAMColumnAccess[rHSColumnAccesses.size()]);
	}

	/**
	 * get the names of the LHS columns
	 * 
	 * @return String[]
	 */
	public String[] getLHSColumnNames() {

		String[] returnNameList = null;

		if (lHSColumnAccesses == null)
			return new String[0];
		// Column names keep list order, so the i-th LHS name pairs with the i-th RHS name from
		// getRHSColumnNames.
		returnNameList = new String[lHSColumnAccesses.size()];
		ArrayList<TAMColumnAccess> colAcessList = lHSColumnAccesses;
		for (int i = 0; i < colAcessList.size(); i++) {
			TAMColumnAccess colAccess = (TAMColumnAccess) colAcessList.get(i);
			// Throws NullPointerException if a null access was added or an access has no column.
			returnNameList[i] = colAccess.getTAMColumn().getName();
		}
		return returnNameList;
	}

	/**
	 * get the names of the RHS columns
	 * 
	 * @return String[]
	 */
	public String[] getRHSColumnNames() {

		String[] returnNameList = null;

		if (rHSColumnAccesses == null)
			return new String[0];
		returnNameList = new String[rHSColumnAccesses.size()];
		ArrayList<TAMColumnAccess> colAcessList = rHSColumnAccesses;
		for (int i = 0; i < colAcessList.size(); i++) {
			TAMColumnAccess colAccess = (TAMColumnAccess) colAcessList.get(i);
			returnNameList[i] = colAccess.getTAMColumn().getName();
		}
		return returnNameList;
	}

	/**
	 * To get a list of predicate joins on which the join relation is created
	 * upon.
	 * 
	 * @return
	 */
	public TAMPredicateJoin[] getTAMPredicateJoins() {
		if (tamPredicateJoins == null)
			return new TAMPredicateJoin[0];
		return tamPredicateJoins.toArray(new TAMPredicateJoin[tamPredicateJoins.size()]);
	}

	/**
	 * 
	 * @param indent
	 *            , indent
	 * @return String the string representation of the subobject, the actual
	 *         result format is dependent on implementation of that method.
	 */
	public String print(String indent) {
		String lineSeparator = System.getProperty("line.separator"); //$NON-NLS-1$

		StringBuffer sb = new StringBuffer();
		String indent2 = "    " + indent; //$NON-NLS-1$
		String indent3 = "    " + indent2; //$NON-NLS-1$

		// Needs the statement and both tables set; on a disposed join these are null and print
		// throws NullPointerException.
		String LHSTable = lHSTAMTable.getSchema() + "." + lHSTAMTable.getName(); //$NON-NLS-1$
		String RHSTable = rHSTAMTable.getSchema() + "." + rHSTAMTable.getName(); //$NON-NLS-1$

		sb.append(indent + "Stmt ID :" + tAMStatement.getStmtID()); //$NON-NLS-1$ 
		sb.append(lineSeparator);

		sb.append(indent + "LHS Table :" + LHSTable); //$NON-NLS-1$
		sb.append(lineSeparator);

		sb.append(indent + "LHS columns: "); //$NON-NLS-1$
		String[] strings = this.getLHSColumnNames();
		for (int i = 0; i < strings.length; i++) {
			if (i > 0)
				sb.append(","); //$NON-NLS-1$
			sb.append(strings[i]);
		}
		sb.append(lineSeparator);

		sb.append(indent + "RHS Table :" + RHSTable); //$NON-NLS-1$
		sb.append(lineSeparator);

		sb.append(indent + "RHS columns: "); //$NON-NLS-1$
		strings = this.getRHSColumnNames();
		for (int i = 0; i < strings.length; i++) {
			if (i > 0)
				sb.append(","); //$NON-NLS-1$
			sb.append(strings[i]);
		}
		sb.append(lineSeparator);

		if (tamPredicateJoins != null && tamPredicateJoins.size() > 0) {
			for (int i = 0; i < tamPredicateJoins.size(); i++) {
				// Predicates are numbered from 1 in list order, e.g. the first prints as "Join
				// Predicate 1: ".
				sb.append(indent + "Join Predicate " + (i + 1) + ": "); //$NON-NLS-1$
				TAMPredicateJoin joinPrd = tamPredicateJoins.get(i);
				sb.append(joinPrd.getText() + lineSeparator);
			}
		}

		return sb.toString();
	}

}
