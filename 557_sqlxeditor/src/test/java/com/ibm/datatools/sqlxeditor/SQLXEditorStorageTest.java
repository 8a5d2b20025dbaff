package com.ibm.datatools.sqlxeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The in-memory storage of a script opened without a file. */
class SQLXEditorStorageTest {

	/** The editor reads the storage, and saving the editor's state reads the same script again. */
	@Test
	void theScriptIsReadAgainAfterTheEditorReadIt() throws Exception {
		SQLXEditorStorage storage = new SQLXEditorStorage("Script", "SELECT * FROM T");
		storage.getContents().readAllBytes();
		assertEquals("SELECT * FROM T", storage.getContentsString());
	}
}
