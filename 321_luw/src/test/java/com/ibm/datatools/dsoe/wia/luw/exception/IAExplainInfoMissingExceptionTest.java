package com.ibm.datatools.dsoe.wia.luw.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.sql.SQLException;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

class IAExplainInfoMissingExceptionTest {

	@Test
	void missingExplainTablesReachTheCallerAsAnAdvisorErrorWithTheirMessage() {
		SQLException cause = new SQLException("SQL0204N");
		DSOEException e = new IAExplainInfoMissingException(cause,
				new OSCMessage("08100108", new Object[] { "DB2ADMIN" }));

		assertSame(cause, e.getCause());
		assertEquals("08100108", e.getOSCMessage().getResourceID());
		assertEquals("DB2ADMIN", e.getOSCMessage().getToken()[0]);
		// no text in the message bundle here: the message is given by its identifier
		assertEquals("08100108", e.getMessages());
	}
}
