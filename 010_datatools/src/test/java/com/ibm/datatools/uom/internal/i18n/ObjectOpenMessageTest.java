package com.ibm.datatools.uom.internal.i18n;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.MessageFormat;

import org.junit.jupiter.api.Test;

/** The object list's refresh warning names the database whose objects are open: its message keeps the placeholder it is formatted with. */
class ObjectOpenMessageTest {

	@Test
	void theWarningNamesTheDatabase() {
		assertTrue(MessageFormat.format(IAManager.OLRefresh_ObjectOpen, "SHOPDB").contains("SHOPDB")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
