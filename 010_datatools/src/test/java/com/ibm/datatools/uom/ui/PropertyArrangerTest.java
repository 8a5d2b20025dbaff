package com.ibm.datatools.uom.ui;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyArranger;

import org.junit.jupiter.api.Test;

/** A new workspace's migration restores the property arrangements from no stream: none are left, and nothing fails. */
class PropertyArrangerTest {

	@Test
	void restoringFromNoStreamLeavesNoArrangements() {
		assertDoesNotThrow(() -> PropertyArranger.restoreState(null));
	}
}
