/*
 * Tests that a data set element loaded from XML repeats its properties once for each element of an
 * array in the context.
 */
package com.ibm.datatools.dsoe.tap.core.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class DataSetTest {

	/**
	 * Parses the XML text and returns its root element.
	 */
	private static Element element(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
	}

	@Test
	void aSetOverAnArrayOfNumbersGivesOneItemPerNumber() throws Exception {
		Map<String, Object> context = new HashMap<String, Object>();
		context.put("counts", new int[] {10, 20, 30});
		DataSet set = new DataSet();

		// The key "n" is bound to each element of the int array that "%counts" names, and the
		// count property reads "%n". The load returns true. Worked example: the array {10, 20, 30}
		// gives three items, and the second item's count is the string "20".
		assertTrue(set.load(element("<Set name=\"rows\" key=\"n\" value=\"%counts\"><Property name=\"count\" value=\"%n\"/></Set>"),
				context, new HashMap<String, String>(), new HashMap<String, String>(), new HashMap<String, String>()));

		assertEquals(3, set.getItems().size());
		assertEquals("20", ((Property) set.getItems().get(1).get("count")).getValue());
	}
}
