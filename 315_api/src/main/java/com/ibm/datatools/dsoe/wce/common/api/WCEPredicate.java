/*
 * Describes one predicate of a statement: statement ID, predicate ID and text fixed at
 * construction, plus a settable filter factor, how-applied values, after-join value and indexable
 * flag. Instances order by statement, then by text.
 */
package com.ibm.datatools.dsoe.wce.common.api;

public class WCEPredicate implements Comparable<WCEPredicate>
{
	private double ff;
	private String[] howApplied;
	private String after_join;
	private int stmtID;
	private String predicateText;
	private int predcateID;
	private boolean indexable;
	public boolean isIndexable() {
		return indexable;
	}

	public void setIndexable(boolean indexable) {
		this.indexable = indexable;
	}

	public int getPredcateID() {
		return predcateID;
	}

	public WCEPredicate(int stmtID,int predcateID,String predicateText)
	{
		this.stmtID=stmtID;
		this.predcateID=predcateID;
		this.predicateText=predicateText;
	}
	
	public int getStmtID()
	{
		return this.stmtID;
	}
	
	public String getPredicateText()
	{
		return this.predicateText;
	}
	
	public double getFf() {
		return ff;
	}

	public void setFf(double ff) {
		this.ff = ff;
	}

	public String[] getHowApplied() {
		return howApplied;
	}

	public void setHowApplied(String[] howApplied) {
		this.howApplied = howApplied;
	}

	public String getAfter_join() {
		return after_join;
	}

	public void setAfter_join(String after_join) {
		this.after_join = after_join;
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(WCEPredicate o) {	
		// Orders by statement ID first, then by the predicate text. The result is 0 only when both
		// are equal.
		if (this.stmtID != o.stmtID) {
			return this.stmtID < o.stmtID ? -1 : 1;
		}
		// Uses String.compareTo, so the order is case-sensitive and a null text on either side
		// throws; with statement 3 on both, text "A = 1" sorts before "B = 2".
		return this.getPredicateText().compareTo(o.getPredicateText());
	}
}
