/*
 * Each predicate getter forwards to the wrapped Predicate, and the kind drives the confidence
 * tests. Underflow state is set only by setUnderflowed and cleared only by dispose. The
 * no-argument constructor leaves predicate null, so setPreicate must run before any forwarding
 * getter, or that getter throws NullPointerException.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.util.SignificantPredicateConstants;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;

/**
 * Wraps a predicate with a significance kind from SignificantPredicateConstants and an optional
 * underflow marker.
 */
public class SignificantPredicate
{
	

	//predicate attributes
	private Predicate		predicate;

	
	//significant kind, please refer to SignificantPredicateConstants
	private int				kind;

	/**
	 * Changed only together with minimumFrequency and underflowedColumn, in setUnderflowed and
	 * dispose.
	 */
	private boolean			underflowed			= false;

	private double			minimumFrequency	= 0.0;

	private CSColgroup underflowedColumn	= null;

	//kinds up to this value are high confidence
	private static final int HIGH_CONFIDENCE_THRESHOLD = 100;

	
	////////////////////////////
	//getters of preicate's attributes
	public PredicateOperator getType()
	{
		return predicate.getOperator();
	}

	public SideType getLHS()
	{
		return predicate.getLHS();
	}

	public SideType getRHS()
	{
		return predicate.getRHS();
	}

	public TableRef getLeftTable()
	{
		return predicate.getLeftTable();
	}

	public TableRef getRightTable()
	{
		return predicate.getRightTable();
	}

	public Column getLeftColumn()
	{
		return predicate.getLeftColumn();
	}

	public Column getRightColumn()
	{
		return predicate.getRightColumn();
	}

	public double getFilterFactor()
	{
		return predicate.getFilterFactor();
	}

	public boolean getJoin()
	{
		return predicate.getJoin();
	}

	public boolean getMarker()
	{
		return predicate.getMarker();
	}

	public boolean getNegation()
	{
		return predicate.getNegation();
	}

	public String[] getLiterals()
	{
		return predicate.getLiterals();
	}

	public String getText()
	{
		return predicate.getText();
	}

	public int getNo()
	{
		return predicate.getNo();
	}

	public Predicate getParent()
	{
		return predicate.getParent();
	}

	public boolean getBooleanTerm()
	{
		return predicate.getBooleanTerm();
	}

	//////////////////////////////////////////
	//get the confidence level
	public boolean isHighConfidence() {
		// For any kind exactly one of isHighConfidence and isMediumConfidence is true: 100 is high
		// and 101 is medium. A new or disposed object has kind 0 and reads as high.
		if(kind <= HIGH_CONFIDENCE_THRESHOLD)
			return true;
		return false;
	}
	
	public boolean isMediumConfidence() {
		if(kind > HIGH_CONFIDENCE_THRESHOLD)
			return true;
		return false;
	}
	
	/**
	 * Independent of the threshold: true only for kinds COL_OP_LIT and COL_LIKE_OR_BETWEEN.
	 */
	public boolean isHistConfidence() {
		if((SignificantPredicateConstants.COL_OP_LIT == kind)
				||(SignificantPredicateConstants.COL_LIKE_OR_BETWEEN == kind))
			return true;
		return false;
	}
	
	public boolean canBecomeHighConfidence(){
		// True only for kinds COL_OP_MARKER, COL_EQ_MARKER and COL_IN_MARKER.
		if((SignificantPredicateConstants.COL_OP_MARKER== kind)
				|| (SignificantPredicateConstants.COL_EQ_MARKER == kind)
				|| (SignificantPredicateConstants.COL_IN_MARKER == kind))
			return true;
		return false;
	}
	
	public boolean isUnderflowed()
	{
		return underflowed;
	}

	public double getMinimumFrequency()
	{
		return minimumFrequency;
	}

	public CSColgroup getUnderflowedColumn()
	{
		return underflowedColumn;
	}

	/** the predicate with its significance kind (see SignificantPredicateConstants) */
	public SignificantPredicate(Predicate aPredicate, int aKind)
	{
		setPreicate(aPredicate, aKind);
	}

	public SignificantPredicate()
	{
	}

	public int getKind()
	{
		return kind;
	}

	public void setPreicate(Predicate aPredicate, int aKind)
	{
		// Predicate and kind change together here; the underflow state is left as it was.
		this.predicate = aPredicate;
		this.kind = aKind;
	}

	public void setUnderflowed(double minFreq, CSColgroup colgroup)
	{
		// A second call replaces the minimum frequency and colgroup; only dispose sets the flag
		// back to false.
		underflowed = true;
		minimumFrequency = minFreq;
		underflowedColumn = colgroup;
	}
	
	public void dispose()
	{
		// After this every field is at its default: kind 0 reads as high confidence, and each
		// forwarding getter throws NullPointerException until setPreicate runs again.
		predicate = null;

		kind = 0;

		underflowed = false;

		minimumFrequency = 0.0;

		underflowedColumn = null;
		
	}
	
}
