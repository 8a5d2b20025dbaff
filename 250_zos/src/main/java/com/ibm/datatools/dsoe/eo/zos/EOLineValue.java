/*
 * Wraps one annotated line and adds two facts that the selectivity analysis sets on it: whether
 * its predicate is a candidate, and that candidate's predicate data. Every AnnotateLineValue
 * method is passed straight to the wrapped line.
 */
package com.ibm.datatools.dsoe.eo.zos;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;

import java.util.List;

/**
 * A line of the annotated statement, and whether its predicate is a candidate for filter factor
 * estimation (with the candidate's data).
 */
public class EOLineValue implements AnnotateLineValue {
	private final AnnotateLineValue lineValue;
	/**
	 * candidate starts false and eoPredicateData starts null until their setters are called.
	 */
	private boolean candidate;
	private EOPredicateData eoPredicateData;

	/**
	 * The wrapped line is kept as given; if it is null, every delegating getter throws
	 * NullPointerException.
	 */
	public EOLineValue(AnnotateLineValue lineValue) {
		this.lineValue = lineValue;
	}

	public AnnotateLineValue getLineValue() {
		return lineValue;
	}

	public boolean isCandidate() {
		return candidate;
	}

	public void setCandidate(boolean candidate) {
		this.candidate = candidate;
	}

	public EOPredicateData getEoPredicateData() {
		return eoPredicateData;
	}

	public void setEoPredicateData(EOPredicateData eoPredicateData) {
		this.eoPredicateData = eoPredicateData;
	}

	// an EO line is the annotated line it holds

	public String getAnnotations() {
		return lineValue.getAnnotations();
	}

	public String getText() {
		return lineValue.getText();
	}

	public int getLineNo() {
		return lineValue.getLineNo();
	}

	public int getEndLine() {
		return lineValue.getEndLine();
	}

	public int getClauseEndLine() {
		return lineValue.getClauseEndLine();
	}

	public String getType() {
		return lineValue.getType();
	}

	public String getName() {
		return lineValue.getName();
	}

	/**
	 * Returns the wrapped line's raw List unchanged.
	 */
	public List getRelevantRows() {
		return lineValue.getRelevantRows();
	}

	public boolean isDataSkewed() {
		return lineValue.isDataSkewed();
	}

	public boolean isDefaultValue() {
		return lineValue.isDefaultValue();
	}

	public List getDataSkewedColumns() {
		return lineValue.getDataSkewedColumns();
	}

	public List getDefaultValueColumns() {
		return lineValue.getDefaultValueColumns();
	}

	public String getComments() {
		return lineValue.getComments();
	}

	/**
	 * This is the wrapped line's predicate number, which is kept separately from the predicate
	 * number held in eoPredicateData.
	 */
	public int getPredicateNo() {
		return lineValue.getPredicateNo();
	}
}
