package com.ibm.datatools.outputview.xml;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The "..." button of a cell of the DB2 result tables opens the value in the XML editor when it is an XML document,
 * else hands it to the default listener (the whole value shown as text).
 */
class XmlDataEllipsisListenerTest {

	@Test
	void onlyAnXmlDocumentGoesToTheXmlEditor() {
		XmlDataEllipsisListener listener = new XmlDataEllipsisListener();
		assertTrue(listener.isXMLData("<order id=\"7\"><item>pen</item></order>")); //$NON-NLS-1$
		assertFalse(listener.isXMLData("pen, 7")); //$NON-NLS-1$
	}
}
