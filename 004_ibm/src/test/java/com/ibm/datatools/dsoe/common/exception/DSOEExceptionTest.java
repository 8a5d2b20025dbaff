package com.ibm.datatools.dsoe.common.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.SQLException;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

class DSOEExceptionTest {

	/** The exception tells its messages in order; one whose text cannot be read is told by its id. */
	@Test
	void messagesAreToldInOrder() {
		SQLException cause = new SQLException("boom");
		OSCMessage first = new OSCMessage("01000001", new Object[] { "T1" },
				"com.ibm.datatools.dsoe.common.exception.testmessages");
		DSOEException e = new DSOEException(cause, first);
		e.appendMessage(new OSCMessage("99999999", new Object[0], "no.such.bundle"));
		assertEquals(first, e.getOSCMessage());
		assertEquals(cause, e.getCause());
		assertEquals("The table T1 has no statistics\n99999999", e.getMessages());
		assertNull(new DSOEException(cause).getOSCMessage());
	}

	/** A message whose id is not in its bundle is told by its id as well. */
	@Test
	void aMessageMissingFromItsBundleIsToldByItsId() {
		DSOEException e = new DSOEException(new SQLException("boom"), new OSCMessage("01000002",
				new Object[] { "T1" }, "com.ibm.datatools.dsoe.common.exception.testmessages"));
		assertEquals("01000002", e.getMessages());
	}
}
