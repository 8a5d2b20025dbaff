/*
 * Checks the rank that ScriptDecoratorExtensionPointManager gives the first vendor and version
 * pair against the second pair. No vendor and no version ranks 0, and a vendor matched regardless
 * of case ranks 1. Vendor and version both matched rank 2, while any mismatch, or a version given
 * without a vendor, ranks -1.
 */
package com.ibm.datatools.changecmd.core.script.export;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ScriptDecoratorExtensionPointManagerTest {

	@Test
	void handlersAreChosenByVendorThenVersion() {
		assertEquals(0, ScriptDecoratorExtensionPointManager.rank(null, null, "DB2 UDB", "V9.7"));
		assertEquals(1, ScriptDecoratorExtensionPointManager.rank("db2 udb", null, "DB2 UDB", "V9.7"));
		assertEquals(2, ScriptDecoratorExtensionPointManager.rank("DB2 UDB", "V9.7", "DB2 UDB", "V9.7"));
		assertEquals(-1, ScriptDecoratorExtensionPointManager.rank("DB2 UDB", "V10.1", "DB2 UDB", "V9.7"));
		assertEquals(-1, ScriptDecoratorExtensionPointManager.rank("Oracle", null, "DB2 UDB", "V9.7"));
		assertEquals(-1, ScriptDecoratorExtensionPointManager.rank(null, "V9.7", "DB2 UDB", "V9.7"));
	}
}
