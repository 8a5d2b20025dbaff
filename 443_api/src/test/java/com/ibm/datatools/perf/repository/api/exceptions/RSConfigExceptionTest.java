/*
 * Checks how an RSConfigException builds its message and keeps its message ID, both when it is
 * created from an ID with arguments and when it wraps another profile exception.
 */
package com.ibm.datatools.perf.repository.api.exceptions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.profile.exceptions.ExceptionType;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

class RSConfigExceptionTest {

	/** The message names its ID and arguments (the tree holds no translated texts); a wrapper keeps the ID. */
	@Test
	void aConfigurationErrorReportsItsMessageIdAndArguments() {
		RSConfigException refused = new RSConfigException("com.ibm.datatools.perf.repository.api",
				RSApiMessageId.CDPMA1167E_RSCON_OPM_REPOSITORY_SWITCH_NOT_POSSIBLE, "jdbc:db2://h:1/B", "jdbc:db2://h:1/A");

		// The expected text is the ID's code followed by the arguments, in the order passed and
		// joined by a comma and a space.
		assertEquals("CDPMA1167E jdbc:db2://h:1/B, jdbc:db2://h:1/A", refused.getMessage());
		assertEquals(ExceptionType.ERROR, refused.getExceptionType());
		assertSame(RSApiMessageId.CDPMA1167E_RSCON_OPM_REPOSITORY_SWITCH_NOT_POSSIBLE, new RSConfigException(refused).getRSApiMessageId());

		// Wrapping a plain ProfileBaseException is expected to yield the generic CDPMA1130E ID,
		// while the message still begins with the wrapped code and its argument.
		ProfileBaseException other = new ProfileBaseException("x", "XYZ0001E", new Object[] { "a" }, ExceptionType.ERROR);
		RSConfigException wrapped = new RSConfigException(other);
		assertSame(RSApiMessageId.CDPMA1130E_RSCON_UNKNOW_PROFILE_BASE_EXCEPTION, wrapped.getRSApiMessageId());
		assertTrue(wrapped.getMessage().startsWith("XYZ0001E a"));
	}
}
