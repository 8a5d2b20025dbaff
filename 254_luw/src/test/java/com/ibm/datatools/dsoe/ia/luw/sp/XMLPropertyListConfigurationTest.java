package com.ibm.datatools.dsoe.ia.luw.sp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

/**
 * The design advisor procedure's input and output lists: a saved list reads back with its string
 * and integer values; a key with no value is refused with the procedure's message.
 */
class XMLPropertyListConfigurationTest {

	@Test
	void aSavedListReadsBackWithItsTypes() throws Exception {
		XMLPropertyListConfiguration out = new XMLPropertyListConfiguration();
		out.addProperty("WORKLOAD", "IA_1 <tuned>");
		out.addProperty("TIME_LIMIT", Integer.valueOf(5));
		StringWriter sw = new StringWriter();
		out.save(sw);

		XMLPropertyListConfiguration in = new XMLPropertyListConfiguration();
		in.load(new StringReader(sw.toString()));
		assertEquals("IA_1 <tuned>", in.getProperty("WORKLOAD"));
		assertEquals(Integer.valueOf(5), in.getProperty("TIME_LIMIT"));
	}

	@Test
	void aKeyWithoutValueIsRefused() {
		String xml = "<plist version=\"1.0\"><dict><key>A</key><key>B</key><string>x</string></dict></plist>";
		ConfigurationException e = assertThrows(ConfigurationException.class,
				() -> new XMLPropertyListConfiguration().load(new StringReader(xml)));
		assertEquals("The input XML of the design advisor procedure cannot be parsed.", e.toString());
	}
}
