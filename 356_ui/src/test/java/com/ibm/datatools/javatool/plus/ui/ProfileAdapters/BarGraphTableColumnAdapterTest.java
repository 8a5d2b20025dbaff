/*
 * Checks a bar-graph adapter that wraps the explain column adapter. Records added to it set each
 * column's maximum, and getPaintValue gives a cell's value divided by that maximum. A helper
 * builds explain records with a chosen cost and cardinality and fixed counts. shouldPaint is
 * checked with the default choice of painted columns and again after a custom paint array replaces
 * it.
 */
package com.ibm.datatools.javatool.plus.ui.ProfileAdapters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TreeView.ExplainTableColumnAdapter;

import org.junit.jupiter.api.Test;

/** The outline's explain columns drawn as bars: each cell a fraction of its column's largest value. */
class BarGraphTableColumnAdapterTest {

	/**
	 * Every record made here has join count 1, index scan count 2 and a null table scan count, so
	 * only cost and cardinality differ between records.
	 */
	private static IExplainRecord record(double cost, long cardinality) {
		return new IExplainRecord() {
			public Double getCost() { return cost; }
			public Long getCardinality() { return cardinality; }
			public Integer getJoinCount() { return 1; }
			public Integer getTbScanCount() { return null; }
			public Integer getIxScanCount() { return 2; }
		};
	}

	@Test
	void explainCellsAreScaledToTheColumnMaximum() {
		BarGraphTableColumnAdapter bars = new BarGraphTableColumnAdapter(new ExplainTableColumnAdapter());
		IExplainRecord cheap = record(25.0, 10);
		IExplainRecord costly = record(100.0, 40);
		// The maximum of each column is taken over the records added, here 100 for cost and 40 for
		// cardinality.
		bars.addObject(cheap);
		bars.addObject(costly);

		// 25 / 100 = 0.25 for the cheaper record, and the costly record is the maximum itself,
		// giving 1.0.
		assertEquals(0.25, bars.getPaintValue(cheap, 1));
		assertEquals(1.0, bars.getPaintValue(costly, 1));
		// 10 / 40 = 0.25, so the second column is scaled by its own maximum, not by the first
		// column's.
		assertEquals(0.25, bars.getPaintValue(cheap, 2));
		// a count no record gave has no bar
		assertEquals(0.0, bars.getPaintValue(cheap, 4));
		// the label column is text, the figures are numbers
		assertFalse(bars.shouldPaint(0, cheap));
		assertTrue(bars.shouldPaint(1, cheap));

		// The array is indexed by column and only index 2 is true, so column 1 stops painting and
		// column 3, past the array's end, is not painted either.
		bars.setCustomPaintArray(new boolean[] { false, false, true });
		assertFalse(bars.shouldPaint(1, cheap));
		assertTrue(bars.shouldPaint(2, cheap));
		assertFalse(bars.shouldPaint(3, cheap));
	}

	@Test
	void aColumnOfZerosHasNoBar() {
		BarGraphTableColumnAdapter bars = new BarGraphTableColumnAdapter(new ExplainTableColumnAdapter());
		IExplainRecord free = record(0.0, 0);
		bars.addObject(free);

		// With every value zero the maximum is zero, and the cell gives 0.0 rather than NaN, which
		// would fail this assertion.
		assertEquals(0.0, bars.getPaintValue(free, 1));
	}
}
