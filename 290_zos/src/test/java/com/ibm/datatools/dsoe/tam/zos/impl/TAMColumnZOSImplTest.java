/*
 * Round-trips a column through the saved access model's text record. The column is written with
 * toTAMString, its values are matched to the header's names by TAMCommonUtil.splitToData, and a
 * fresh column is loaded from those properties.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnType;
import com.ibm.datatools.dsoe.tam.common.util.TAMCommonUtil;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/** A z/OS column written as a record of the saved access model and read back by the header's names. */
class TAMColumnZOSImplTest {

	@Test
	void aColumnWithoutADefaultReadsBackWithoutOne() {
		TAMColumnZOSImpl column = new TAMColumnZOSImpl();
		column.setName("C1");
		column.setColType(TAMColumnType.CHARACTER);

		String header = TAMColumnZOSImpl.getMetaData4TAMString().toString();
		Properties data = new Properties();
		// The header is quoted names joined by commas; cutting off the outer quotes and splitting
		// on the quote-comma-quote separator leaves the bare names.
		TAMCommonUtil.splitToData(header.substring(1, header.length() - 1).split("\",\""), column.toTAMString().toString(), data);
		TAMColumnZOSImpl read = new TAMColumnZOSImpl();
		read.loadData(data);

		assertEquals("C1", read.getName());
		assertNull(read.getDefaultValue());
	}
}
