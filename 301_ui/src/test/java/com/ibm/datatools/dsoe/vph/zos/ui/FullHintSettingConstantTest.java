package com.ibm.datatools.dsoe.vph.zos.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.vph.zos.PlanTableConstant;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The choices the z/OS table access page offers are the values the plan hint's plan table
 * constants accept for the same settings, so a hint made from the page can be written to the plan
 * table.
 */
public class FullHintSettingConstantTest {

	private static void assertAccepted(String column, List<VPHCustomizationPropertyInfo> choices) {
		PlanTableConstant.IHintColumnValueConstraint constraint = PlanTableConstant.instance
				.getHintColumnValueConstraintByName(column);
		assertFalse(choices.isEmpty());
		for (VPHCustomizationPropertyInfo choice : choices)
			assertTrue(constraint.isValid(choice.getKey()), column + " " + choice.getKey());
	}

	@Test
	public void everyChoiceIsAValueOfItsPlanTableColumn() {
		assertAccepted("ACCESS_TYPE", FullHintSettingConstant.getAllAvailableAccessTypes());
		assertAccepted("PAGE_RANGE", FullHintSettingConstant.getAllAvailablePageRangeType());
		assertAccepted("PREFETCH", FullHintSettingConstant.getAllAvailablePrefetchTypes());
		assertAccepted("SORTN_JOIN", FullHintSettingConstant.getAllAvailablSORT_JOINN());
		assertAccepted("SORTC_JOIN", FullHintSettingConstant.getAllAvailablSORT_JOINC());
		assertAccepted("PARALLELISM_MODE", FullHintSettingConstant.getAllAvailabelParallelismModes());
	}

	@Test
	public void settingValuesShowByTheirChoiceNames() {
		assertEquals(Messages.PROP_TBSCAN_NAME, FullHintSettingConstant.getAccessTypeName("ACCESS_TYPE", "TBSCAN"));
		// a value that is no choice (the plan's own "NULL") shows as it is
		assertEquals("NULL", FullHintSettingConstant.getAccessTypeName("ACCESS_TYPE", "NULL"));
		assertTrue(FullHintSettingConstant.isTableReferenceKey("CORRELATION_NAME"));
		assertFalse(FullHintSettingConstant.isTableReferenceKey("ACCESS_TYPE"));
	}
}
