package com.ibm.datatools.metadata.wizards.miti.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import MITI.util.Message;

/** The log a bridge run writes to: messages and exceptions, one a line. */
class MIMBLogTest {

	@Test
	void messagesAndExceptionsAreOneLineEach() {
		MIMBLog log = new MIMBLog();
		log.addMessage(new Message("Model read"));
		log.addException(new IOException("file not found"), new Message("Import failed"));
		assertEquals("Model read\nImport failed: file not found\n", log.getLogText());
	}
}
