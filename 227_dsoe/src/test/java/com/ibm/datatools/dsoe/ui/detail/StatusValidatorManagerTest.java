package com.ibm.datatools.dsoe.ui.detail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The composed check of a dialog's parts: they are asked in the order added and the check stops
 * at the first that fails; only when all pass is the status message cleared.
 */
class StatusValidatorManagerTest {

	@Test
	void stopsAtTheFirstFailingPartAndClearsTheStatusWhenAllPass() {
		List<String> asked = new ArrayList<String>();
		int[] resets = new int[1];
		StatusValidatorManager manager = new StatusValidatorManager();
		manager.setStatusChanger(new IStatusChanger() {
			public void setStatusMsg(boolean errorOrInfo, String statusMsg) {
			}

			public void resetStatusMsg() {
				resets[0]++;
			}

			public void setBtnOkStatus(boolean status) {
			}
		});
		boolean[] secondOk = { false };
		manager.add(() -> asked.add("first") || true);
		manager.add(() -> asked.add("second") && secondOk[0]);
		manager.add(() -> asked.add("third"));

		assertFalse(manager.validate());
		assertEquals(List.of("first", "second"), asked);
		assertEquals(0, resets[0]);

		secondOk[0] = true;
		asked.clear();
		assertTrue(manager.validate());
		assertEquals(List.of("first", "second", "third"), asked);
		assertEquals(1, resets[0]);
	}
}
