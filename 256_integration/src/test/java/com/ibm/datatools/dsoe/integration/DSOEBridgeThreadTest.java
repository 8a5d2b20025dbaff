package com.ibm.datatools.dsoe.integration;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A tuning request of a monitor: one that lacks what its source needs is dropped before the workbench is touched;
 * a complete one goes on to show the tuning perspective (here no workbench runs, so that step fails).
 */
class DSOEBridgeThreadTest {

	@Test
	void anIncompleteRequestIsDroppedAndACompleteOneGoesToTheWorkbench() {
		Map<String, String> request = new HashMap<String, String>();
		request.put("ALIAS", "SALES");
		request.put("SQL", "SELECT NAME FROM SALES.CUSTOMER");
		new DSOEBridgeThread(request).run();

		request.put("sid", "com.ibm.datatools.ompe");
		request.put("TUNINGTYPE", "DYNAMIC");
		request.put("SQLID", "SALES");
		new DSOEBridgeThread(request).run();

		request.put("sid", "com.ibm.datatools.dsd");
		assertThrows(IllegalStateException.class, () -> new DSOEBridgeThread(request).run());
	}
}
