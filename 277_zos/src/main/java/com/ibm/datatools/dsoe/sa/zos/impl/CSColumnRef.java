package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;

/**
 * Advisor column reference for Statistics Advisor
 */
public class CSColumnRef implements Comparable<CSColumnRef> {
	
	/**
	 * Column name
	 */
	private String columnName;
	
	/**
	 * Predicate
	 */
	private SignificantPredicate predicate;
	
	/**
	 * Referenced Advisor Column
	 */
	private CSColumn referencedColumn;
	
	/**
	 * ctor
	 */
	CSColumnRef( String columnName, SignificantPredicate predicate) {
		this.columnName=columnName;
		this.predicate=predicate;		
	}

	/**
	 * Return column name
	 */
	public String getName() {
		return columnName;
	}

	/**
	 * Returns true if column contains in a join predicate
	 */
	public boolean isJoinColumn() {
		
		// Local and join are complementary: every column reference is exactly one of the two,
		// decided by the predicate's join flag.
		return predicate.getJoin();
	}
	
	/**
	 * Returns true if column contains in a local predicate
	 */
	public boolean isLocalColumn() {
		
		return !isJoinColumn();
	}
	
	/**
	 * Returns true if column contains in an equal predicate
	 */
	public boolean isEqualColumn() {
		if ( predicate.getType()==PredicateOperator.EQUAL)
			return true;
		else
			return false;
	}

	/**
	 * Returns true if column contains in range predicate
	 */
	public boolean isRangeColumn() {
		// LIKE and BETWEEN are counted as range predicates alongside RANGE itself.
		if ( predicate.getType()==PredicateOperator.RANGE || predicate.getType()==PredicateOperator.LIKE || predicate.getType()==PredicateOperator.BETWEEN )
			return true;
		else
			return false;
	}

	/**
	 * Returns true if column contains in in predicate
	 */
	public boolean isInColumn() {
		if ( predicate.getType()==PredicateOperator.IN )
			return true;
		else
			return false;
	}

	/**
	 * Returns true if column contains in a high confidence predicate
	 */
	public boolean isHighConfidence() {
		
		return predicate.isHighConfidence();
	}
	
	/**
	 * Returns true if column contains in a medium confidence predicate
	 */
	public boolean isMediumConfidence() {
		
		return predicate.isMediumConfidence();
	}
			
	/**
	 * Gets predicate
	 */
	public SignificantPredicate getPredicate() {
		return predicate;
	}

	/**
	 * Returns referenced column
	 */
	public CSColumn getReferencedColumn() {
		return referencedColumn;
	}

	/**
	 * Set referenced advisor column
	 */
	void setReferencedColumn( CSColumn col ) {
		this.referencedColumn=col;		
	}

	public int compareTo(CSColumnRef obj) {
		// Ordering and comparison go by column name only, so two references to the same column
		// from different predicates compare as equal.
		CSColumnRef that=(CSColumnRef)obj;
		return this.getName().compareTo( that.getName() );
	}
	
	
}
