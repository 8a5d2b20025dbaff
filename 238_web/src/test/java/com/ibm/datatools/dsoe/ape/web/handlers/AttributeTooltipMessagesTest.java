package com.ibm.datatools.dsoe.ape.web.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

/** An attribute with no tooltip text of its own shows the explorer's message for its key, or the key. */
class AttributeTooltipMessagesTest {

	@Test
	void aTooltipFallsBackOnTheExplorersMessages() {
		assertEquals("No access plan is cached for this view. Open the access plan again.",
				AttributeTooltipMessages.getMessage("%NO_CACAHED_DATA_FOUND", Locale.ENGLISH));
		assertEquals("db2luw.scan.COST", AttributeTooltipMessages.getMessage("db2luw.scan.COST", Locale.ENGLISH));
		assertEquals("COST", AttributeTooltipMessages.getString("db2luw.scan.COST", new Object[0], Locale.ENGLISH));
		assertEquals("", AttributeTooltipMessages.getMessage("", Locale.ENGLISH));
	}
}
