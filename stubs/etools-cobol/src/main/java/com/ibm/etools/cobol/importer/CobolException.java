// Stand-in for the COBOL importer's exception (another product's COBOL data model, not served): a copybook
// the importer can't read, with a note on where.
package com.ibm.etools.cobol.importer;

import java.io.IOException;

public class CobolException extends IOException {

	private final String messageNote;

	public CobolException(String message, String messageNote) {
		super(message);
		this.messageNote = messageNote;
	}

	/** Where the error is, or what to do about it ("" when the message says it all). */
	public String getMessageNote() {
		return messageNote;
	}
}
