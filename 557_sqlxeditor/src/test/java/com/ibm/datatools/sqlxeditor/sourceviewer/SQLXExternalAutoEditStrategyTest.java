package com.ibm.datatools.sqlxeditor.sourceviewer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.DocumentCommand;
import org.eclipse.jface.text.IDocument;
import org.junit.jupiter.api.Test;

/** The embeddable SQL viewer's indentation of a new line. */
class SQLXExternalAutoEditStrategyTest {

	private static String newLineAfter(String text) {
		IDocument doc = new Document(text);
		DocumentCommand command = new DocumentCommand() {
		};
		command.offset = text.length();
		command.length = 0;
		command.text = "\n";
		command.doit = true;
		new SQLXExternalAutoEditStrategy().customizeDocumentCommand(doc, command);
		return command.text;
	}

	/** Inside a statement the new line keeps the indentation; after a terminated statement it starts at column 0. */
	@Test
	void newLineIndentsInsideAStatementOnly() {
		assertEquals("\n    ", newLineAfter("SELECT A,\n    B,"));
		assertEquals("\n", newLineAfter("SELECT A,\n    B FROM T;"));
	}
}
