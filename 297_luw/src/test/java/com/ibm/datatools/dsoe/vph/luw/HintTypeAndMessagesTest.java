/*
 * Tests two lookups: HintType.getHintType maps an exact name to its constant and any other name,
 * null included, to UNKNOWN_HINT, and Messages.getMessage fills a message's tokens in order.
 */
package com.ibm.datatools.dsoe.vph.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/**
 * The LUW plan hint profile types read back by name, and the plan hint messages with their
 * tokens.
 */
public class HintTypeAndMessagesTest
{
	@Test
	void hintTypesByName()
	{
		assertSame(HintType.FULL_HINT, HintType.getHintType("FullHint"));
		assertSame(HintType.INLINE_PARTIAL_HINT, HintType.getHintType("InlinePartialHint"));
		assertSame(HintType.EXTERNAL_PARTIAL_HINT, HintType.getHintType("ExternalPartialHint"));
		// The name lookup is case-sensitive: "fullhint" differs from "FullHint" only in case and
		// still gives UNKNOWN_HINT.
		assertSame(HintType.UNKNOWN_HINT, HintType.getHintType("fullhint"));
		assertSame(HintType.UNKNOWN_HINT, HintType.getHintType(null));
	}

	@Test
	void messagesWithTokens()
	{
		assertEquals("The hint deployment script could not be generated.", Messages.SCRIPT_ERROR);
		assertEquals("The index scan of table HR.EMP is not valid: the index's table differs",
				Messages.getMessage(Messages.INVALID_IXSCAN, new Object[] { "HR.EMP", "the index's table differs" }));
		// A null token array gives back the message text as it stands.
		assertEquals(Messages.CONNECTION_LOST, Messages.getMessage(Messages.CONNECTION_LOST, null));
	}
}
