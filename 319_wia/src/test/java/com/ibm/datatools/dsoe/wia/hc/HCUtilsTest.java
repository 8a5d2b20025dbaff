package com.ibm.datatools.dsoe.wia.hc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

/**
 * The index house cleaning choice: of the indexes that may be dropped, the biggest are taken first
 * as long as the workload cost increase they cause together stays under the tolerance.
 */
public class HCUtilsTest {

	@Test
	void theBiggestIndexesAreDroppedWhileTheCostIncreaseStaysUnderTheTolerance() {
		int[] idx = { 1, 2, 3 };
		HashMap<Integer, Integer> size = new HashMap<>();
		size.put(1, 100);
		size.put(2, 500);
		size.put(3, 300);
		HashMap<Integer, Double> org = new HashMap<>();
		HashMap<Integer, Double> act = new HashMap<>();
		for (int i : idx)
			org.put(i, 1000.0);
		act.put(1, 1010.0);
		act.put(2, 1040.0);
		act.put(3, 1030.0);

		// the increase is taken over the statements' whole original cost (3000): the biggest adds
		// 1.33%, with the next one 2.33%, over a 2% tolerance, so it is passed over; the smallest then makes 1.67%
		assertArrayEquals(new int[] { 2, 1 }, HCUtils.findCombinationWithLargestSpace(idx.clone(), size, org, act, 0.02, 10));
		assertArrayEquals(new int[] { 2, 3, 1 }, HCUtils.findCombinationWithLargestSpace(idx.clone(), size, org, act, 0.03, 10));
		// the smallest alone adds 0.33%
		assertArrayEquals(new int[] { 1 }, HCUtils.findCombinationWithLargestSpace(idx.clone(), size, org, act, 0.01, 10));
		assertNull(HCUtils.findCombinationWithLargestSpace(idx.clone(), size, org, act, 0.003, 10));
	}

	@Test
	void theSearchFinishesWhenAllIndexesTogetherFillTheSpaceExactly() {
		// 1 MB and 2 MB for 3 MB: no set of indexes frees more, and the search ends (type 0)
		// instead of running on to the time limit (type 2)
		int[][] found = HCUtils.findCombination(new int[] { 1, 2 }, new int[] { 1024, 2048 }, 3072, 1);
		assertEquals(1, found.length);
		assertArrayEquals(new int[] { 0 }, found[0]);
	}
}
