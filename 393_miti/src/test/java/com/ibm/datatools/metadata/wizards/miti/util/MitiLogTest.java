package com.ibm.datatools.metadata.wizards.miti.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The log of a bridge run as the import and export summaries show it (behind the licence check). */
class MitiLogTest {

	@Test
	void eachMessageOfTheReplyIsOneLineWithItsType() {
		String reply = "<?xml version='1.0' encoding='UTF-8'?><RunMimbResponse><Log>"
				+ "<Message type='INFO'>Model read</Message><Message type='WARNING'>Column C1 has no type</Message>"
				+ "</Log></RunMimbResponse>";
		assertEquals("<INFO>\tModel read\n<WARNING>\tColumn C1 has no type\n", new MitiLog(reply).getLog());
	}
}
