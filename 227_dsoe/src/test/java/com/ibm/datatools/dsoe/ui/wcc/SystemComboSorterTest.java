/*
 * Sorts subsystems with a combo sorter through Arrays.sort, passing null as the viewer. One test
 * sets a static default subsystem, which the @AfterEach clears so it cannot leak into the other
 * test. The other test marks two enabled subsystems as tutorial ones.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemManager;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The subsystems of the workload views' combo: the default one first, the others by alias, case ignored. */
class SystemComboSorterTest {

	private static Subsystem subsystem(String alias) {
		Subsystem s = new Subsystem();
		s.setAlias(alias);
		return s;
	}

	@AfterEach
	void noDefault() {
		SubsystemManager.setDefaultSubsystem(null);
	}

	@Test
	void theDefaultSubsystemComesFirstThenTheOthersByAlias() {
		Subsystem b = subsystem("dsnb"), a = subsystem("DSNA"), c = subsystem("dsnc");
		SubsystemManager.setDefaultSubsystem(c);
		Object[] items = { b, c, a };
		// With c as the default, c comes first, then DSNA before dsnb, because case is ignored.
		Arrays.sort(items, (x, y) -> new SystemComboSorter().compare(null, x, y));
		assertArrayEquals(new Object[] { c, a, b }, items);
	}

	@Test
	void tutorialSubsystemsComeLastAndSortByAliasAmongThemselves() {
		Subsystem b = subsystem("tutb"), a = subsystem("TUTA"), c = subsystem("dsnc");
		for (Subsystem s : new Subsystem[] { a, b, c }) {
			s.setEnabled(true);
		}
		a.setTutorial(true);
		b.setTutorial(true);
		Object[] items = { b, a, c };
		Arrays.sort(items, (x, y) -> new SystemComboSorter().compare(null, x, y));
		// dsnc is not a tutorial subsystem, so it comes first even though d sorts after t; then
		// TUTA before tutb, case ignored.
		assertArrayEquals(new Object[] { c, a, b }, items);
	}
}
