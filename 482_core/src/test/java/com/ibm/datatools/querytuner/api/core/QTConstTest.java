/*
 * Checks that the action names come from the messages and that binding the cannot-instantiate
 * message puts both the action id and its display name into the text.
 */
package com.ibm.datatools.querytuner.api.core;

import static org.junit.jupiter.api.Assertions.*;

import org.eclipse.osgi.util.NLS;
import org.junit.jupiter.api.Test;

class QTConstTest {

	@Test
	void actionNamesComeFromTheMessages() {
		assertEquals("Generate tuning report", QTConst.IQTAPI_TUNE_AND_REPORT_NAME);
		assertEquals("Run workload accelerator advisor", QTConst.IQTAPI_WAQT_ADVISOR_NAME);
		String msg = NLS.bind(QTMsgs.CANNOT_INSTANTIATE_QTAPI, new String[] { QTConst.IQTAPI_WAQT_ADVISOR, QTConst.IQTAPI_WAQT_ADVISOR_NAME });
		assertTrue(msg.contains("RunWAQTAdvisor") && msg.contains("Run workload accelerator advisor"), msg);
	}
}
