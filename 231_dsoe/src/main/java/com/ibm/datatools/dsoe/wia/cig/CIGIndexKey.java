/*
 * Wraps one column reference as an index key and gives it a weight from that column. The weight is
 * zero with no predicate, the join predicate weight for a JOIN predicate, and the sum of equal and
 * IN weights for any other predicate. compareTo and compareCardTo rank keys by weight, filter
 * factor and cardinality in two different orders and then by column number. equals and both
 * comparisons treat keys on the same column number as equal.
 */
package com.ibm.datatools.dsoe.wia.cig;

import com.ibm.datatools.dsoe.wia.db.ColumnRefType;
import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateType;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.util.MathUtil;

public class CIGIndexKey implements Comparable<CIGIndexKey> {

	private double weight;

	private WIAColumnRefData colRef;

	/**
	 * Throws WIAInternalException with no cause when colRef or its column data is null, so a
	 * constructed key starts with a column to read.
	 */
	CIGIndexKey(WIAColumnRefData colRef) throws WIAInternalException {
		if (colRef == null || colRef.getColumnData() == null) {
			throw new WIAInternalException((Throwable) null);
		}
		this.colRef = colRef;

		WIAColumnData col = colRef.getColumnData();
		WIAPredicateData predicate = colRef.getPredicateData();
		if (predicate == null) {
			weight = 0;
		} else if (predicate.getType() == WIAPredicateType.JOIN) {
			weight = col.getJoinPredWeight();
		} else {
			// adjust to priority for equal
			weight = col.getEqualPredWeight() + col.getInPredWeight();
		}
	}

	/**
	 * Puts the preferred key first. With weights 3.0 and 1.5, Double.compare(1.5, 3.0) is
	 * negative, so the 3.0 key sorts ahead. Cardinality is compared with the arguments swapped so
	 * the larger one leads. Same-column keys return 0 before any other test, matching equals.
	 */
	@Override
	public int compareTo(CIGIndexKey another) {
		// 1.column no.
		if (this.getColNo() == another.getColNo()) {
			return 0;
		}

		// 2.col weight (bigger first)
		int ret = Double.compare(another.weight, this.weight);
		if (ret != 0) {
			return ret;
		}

		// 3.filter factor (smaller first)
		ret = compareKeyFF(this, another);
		if (ret != 0) {
			return ret;
		}

		// 4.cardinality (bigger first)
		ret = compareKeyCard(another, this);
		if (ret != 0) {
			return ret;
		}

		// 5.sorted by col no.
		return this.getColNo() - another.getColNo();
	}

	// Like compareTo, but compares cardinality before filter factor
	public int compareCardTo(CIGIndexKey another) {
		// 1.column no.
		if (this.getColNo() == another.getColNo()) {
			return 0;
		}

		// 2.col weight (bigger first)
		int ret = Double.compare(another.weight, this.weight);
		if (ret != 0) {
			return ret;
		}

		// 3.cardinality (bigger first)
		ret = compareKeyCard(another, this);
		if (ret != 0) {
			return ret;
		}

		// 4.filter factor (smaller first)
		ret = compareKeyFF(this, another);
		if (ret != 0) {
			return ret;
		}

		// 5.sorted by col no.
		return this.getColNo() - another.getColNo();
	}

	/**
	 * Compares the filter factors of the predicates of both keys; 0 when either has no predicate.
	 */
	private static int compareKeyFF(CIGIndexKey first, CIGIndexKey second) {

		WIAPredicateData firstPredicate = first.colRef.getPredicateData();
		WIAPredicateData secondPredicate = second.colRef.getPredicateData();
		if (firstPredicate != null && secondPredicate != null) {

			double firstFF = firstPredicate.getFilterFactor();
			double secondFF = secondPredicate.getFilterFactor();

			// A smaller filter factor gives a negative result, so compareKeyFF(this, another)
			// places the more selective predicate first.
			return Double.compare(firstFF, secondFF);
		} else {
			return 0;
		}
	}

	/**
	 * Compares the column cardinalities of both keys; 0 when either has no column.
	 */
	private static int compareKeyCard(CIGIndexKey first, CIGIndexKey second) {

		WIAColumnData col0 = first.getColumn();
		WIAColumnData col1 = second.getColumn();

		if (col0 != null && col1 != null) {

			double colcardf0 = col0.getCardinality();
			double colcardf1 = col1.getCardinality();

			// Plain ascending comparison; callers pass (another, this) to get the larger
			// cardinality first.
			return Double.compare(colcardf0, colcardf1);
		} else {
			return 0;
		}
	}

	@Override
	public boolean equals(Object o) {
		// Only column numbers are compared; weight and predicate do not matter.
		if (o instanceof CIGIndexKey) {
			if (this.getColNo() == ((CIGIndexKey) o).getColNo()) {
				return true;
			}
			return false;
		}
		// For any other type, including null, this is Object.equals, which is false because o is
		// not this key.
		return super.equals(o);
	}

	@Override
	public String toString() {
		return this.getColNoStr();
	}

	public WIAColumnData getColumn() {
		return this.colRef.getColumnData();
	}

	public String getOrdering() {
		// Every key reports the same ordering code "A".
		return "A";
	}

	public WIAPredicateType getPredicateType() {
		WIAPredicateData predicateData = colRef.getPredicateData();
		return predicateData == null ? null : predicateData.getType();
	}

	public ColumnRefType getColumnRefType() {
		return colRef.getType();
	}

	public String getColNoStr() {
		// toString returns this hex text of the column number.
		return MathUtil.toHexStringWithLeadingZeros(this.getColumn().getColumnNo());
	}

	public int getColNo() {
		return this.getColumn().getColumnNo();
	}

	public double getWeight() {
		return weight;
	}

	public WIAColumnRefData getColumnRef() {
		return colRef;
	}

}
