package com.ibm.datatools.dsoe.wapc.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The regression ratio of a compared statement's estimated processing time.
 */
class CompUtilTest {

	@Test
	void aTimeThatDropsToZeroIsAFullImprovement() {
		assertEquals(-1.0, CompUtil.getRegressRatio(40, 0));
	}
}
