package com.ibm.datatools.adm.db2.luw.ui.internal.configure.model;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A parameter that the metadata gives no range takes any whole number, and refuses a word. */
class DatabaseParameterTest {

	@Test
	void aParameterWithoutRangeTakesANumberAndRefusesAWord() {
		DatabaseParameter logbufsz = new DatabaseParameter();
		logbufsz.setDatatype("INTEGER"); //$NON-NLS-1$
		assertTrue(logbufsz.checkType("4096")); //$NON-NLS-1$
		assertFalse(logbufsz.checkType("xyz")); //$NON-NLS-1$
	}
}
