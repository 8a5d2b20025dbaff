package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;

/**
 * References a {@link WLCSColumn}.
 * 
 */
public class WLCSColumnRef implements Comparable<WLCSColumnRef> {

	/**
	 * This name is the only field used by compareTo, so it must be set before the reference goes
	 * into a TreeSet, or compareTo throws NullPointerException.
	 */
	private String columnName;
	private WLSignificantPredicate predicate;
	private WLCSColumn referencedColumn;
	/**
	 * Copied from the predicate in setPredicate and kept at 0 while there is no predicate. A kind
	 * of 0 matches neither the range kinds nor the in-list kinds.
	 */
	private int kind = 0;
	

	/**
	 * Returns the name of the referenced column.
	 * 
	 * @return the name of the referenced column
	 */
	public String getName() {

		return this.columnName;
	}


	/**
	 * Returns true if the referenced column is used in a join predicate.
	 * 
	 * @return true if the referenced column is used in a join predicate
	 */
	public boolean isJoinColumn() {
		if (this.predicate == null)
			return false;
		return this.predicate.getJoin();
	}


	/**
	 * Returns true if the referenced column is used in a local predicate.
	 * 
	 * @return true if the referenced column is used in a local predicate
	 */
	public boolean isLocalColumn() {
		if (this.predicate == null)
			return false;
		// Once the predicate is known to be non-null, local means the same as not join.
		return !isJoinColumn();
	}

	/**
	 * Returns true if it is a equal pred.
	 * 
	 * @return true if it is a equal pred
	 */
	public boolean isEqualColumn() {
		
		if (this.predicate == null)
			return false;
		
		if (this.predicate.getType() == PredicateOperator.EQUAL)
			return true;
		return false;
	}



	/**
	 * Returns true if the referenced column is used in a local predicate as Range predicates
	 * 
	 * @return true if the referenced column is used in a local predicate as Range predicates
	 */
	
	public boolean isRangeColumn() {

		// Tests the cached kind rather than the predicate, so it still works without a predicate
		// and returns false then.
		if (kind == 110 || kind == 5
				|| kind == 105) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * Returns true if the referenced column is used in a local predicate as IN predicates
	 * 
	 * @return true if the referenced column is used in a local predicate as IN predicates
	 */
	
	public boolean isInColumn() {
		if (kind == 3 || kind == 103
				|| kind == 108 || kind == 109
				|| kind == 2 || kind == 102
				|| kind == 4 || kind == 104) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * Returns true if the column is used in high confidence predicates.
	 * 
	 * @return true if the column is used in high confidence predicates
	 */
	public boolean isHighConfidence() {
		if (this.predicate == null)
			return false;
		return this.predicate.isHighConfidence();

	}


	/**
	 * Returns true if the column is used in medium confidence predicates.
	 * 
	 * @return true if the column is used in medium confidence predicates
	 */
	public boolean isMediumConfidence() {
		if (this.predicate == null)
			return false;
		return this.predicate.isMediumConfidence();

	}


	public boolean isHistConfidence() {
		if (this.predicate == null)
			return false;
		return this.predicate.isHistConfidence();
	}
	
	/**
	 * Returns the predicate referencing the referenced column.
	 * 
	 * @return the predicate referencing the referenced column
	 */
	public WLSignificantPredicate getPredicate() {

		return this.predicate;
	}


	/**
	 * Returns the referenced column.
	 * 
	 * @return the referenced column
	 */
	public WLCSColumn getReferencedColumn() {

		return this.referencedColumn;
	}


	/**
	 * Sets the name of the referenced column.
	 * 
	 * @param columnName
	 *            the name of the referenced column
	 */
	void setName(String columnName) {

		this.columnName = columnName;
	}


	/**
	 * Sets the predicate referencing the referenced column.
	 * 
	 * @param predicate
	 *            the predicate referencing the referenced column
	 */
	void setPredicate(WLSignificantPredicate predicate) {

		this.predicate = predicate;
		// Fails with NullPointerException on a null predicate. A reference without a predicate has
		// to be left unset instead, which is how isGroupByDistinct recognises it.
		this.kind = predicate.getKind();
	}


	/**
	 * Sets the referenced column.
	 * 
	 * @param col
	 *            the referenced column
	 */
	void setReferencedColumn(WLCSColumn col) {

		this.referencedColumn = col;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(WLCSColumnRef o) {

		// Two references with equal names compare as equal, whatever their predicates. In a
		// TreeSet the second one is then dropped.
		return this.getName().compareTo(o.getName());
	}
	
	/**
	 * Returns true if it is group by distinct
	 * @return true for group by distinct
	 */
	public boolean isGroupByDistinct(){
		// Having no predicate is the only marker for group by distinct.
		if (this.predicate == null)
			return true;
		return false;
	}

	public int getKind(){
		return this.kind;
	}
}
