package com.ibm.datatools.dsoe.tam.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/** A record of the access model's exported text files read into its fields by the header's names. */
class TAMCommonUtilTest {

	@Test
	void splitsAQuotedRecordByTheHeadersFields() {
		Properties data = new Properties();
		TAMCommonUtil.splitToData(new String[] { "SCHEMA", "NAME", "CARD" }, "\"\",\"T1\",\"42\"", data);
		assertEquals("", data.get("SCHEMA"));
		assertEquals("T1", data.get("NAME"));
		assertEquals("42", data.get("CARD"));
	}

	@Test
	void aRecordWithAnotherFieldCountIsNotRead() {
		Properties data = new Properties();
		data.put("OLD", "x");
		TAMCommonUtil.splitToData(new String[] { "SCHEMA", "NAME" }, "\"S\",\"T1\",\"42\"", data);
		assertTrue(data.isEmpty());
	}
}
