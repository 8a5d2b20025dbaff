/*
 * Writes a hint validation report with toXML, parses that string with the JDK DOM parser and loads
 * its root element into a new model, checking that the statement text and the timestamp come back.
 */
package com.ibm.datatools.dsoe.vph.zos.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;

import java.io.StringReader;
import java.sql.Timestamp;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

/** A hint validation report kept as XML (as the validation returns it to the report page) and read back. */
class HintValidationtInfoModelTest {

	@Test
	void aValidationReportReadsBackWithItsStatementAndTime() throws Exception {
		HintValidationtInfoModel model = new HintValidationtInfoModel();
		model.setDb2version(DBVersion.V10);
		model.setDb2platform(DBPlatform.ZOS);
		model.setTimestamp(Timestamp.valueOf("2024-05-06 07:08:09.0"));
		HintValidationBasicInfo info = new HintValidationBasicInfo();
		info.setHintName("H1");
		info.setQueryno(7);
		info.setSqlText("SELECT C1 FROM T1");
		model.setBasicInfo(info);

		// A separate model reads the element, so every value checked must have travelled through
		// the XML.
		HintValidationtInfoModel read = new HintValidationtInfoModel();
		read.loadFromXMLDom(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(model.toXML()))).getDocumentElement());

		assertEquals("SELECT C1 FROM T1", read.getBasicInfo().getSqlText());
		// Timestamp equality includes the fractional part, so the time must read back with the
		// same nanoseconds.
		assertEquals(Timestamp.valueOf("2024-05-06 07:08:09.0"), read.getTimestamp());
	}
}
