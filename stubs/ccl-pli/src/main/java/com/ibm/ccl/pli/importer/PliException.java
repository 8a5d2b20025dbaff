// Stand-in for the PL/I importer's exception (the maker's PL/I model, not served): an include file the
// importer can't read.
package com.ibm.ccl.pli.importer;

import java.io.IOException;

public class PliException extends IOException {

	public PliException(String message) {
		super(message);
	}
}
