package com.ibm.datatools.visualexplain.common.viewer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.SQLException;

import org.junit.jupiter.api.Test;

/** A visual explain failure carries the text of its message key and the exception behind it. */
class VEExceptionTest {

	@Test
	void aFailureIsShownWithTheTextOfItsKey() {
		SQLException cause = new SQLException("driver limitation", "42601", -104);
		VEException e = new VEException("ERROR_JCC_DRIVER_LIMITATION", cause);
		assertEquals("The JDBC driver of this connection cannot run the explain of this statement.", e.getMessage());
		assertEquals("ERROR_JCC_DRIVER_LIMITATION", e.getMessageKey());
		assertEquals("NO_SUCH_KEY: no message found for the key", new VEException("NO_SUCH_KEY").getMessage());
	}
}
