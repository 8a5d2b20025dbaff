/*
 * Exercises the AqtDefs model through its XML processor and factory. A mart model document is
 * loaded from a string, checked, edited and saved again, and an unknown version literal passed to
 * createFromString is refused with the message assembled from the factory's texts.
 */
package com.ibm.datatools.aqt.aqtdefs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.math.BigInteger;

import org.eclipse.emf.ecore.resource.Resource;
import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

import com.ibm.datatools.aqt.aqtdefs.util.AqtDefsXMLProcessor;

class AqtDefsTest {

	/** A mart's query table definitions, as the accelerator hands them over, read into the model and written back. */
	@Test
	void readAndWriteMartModel() throws Exception {
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<dwa:martModel xmlns:dwa=\"http://www.ibm.com/xmlns/prod/dwa/intern\" version=\"1.0\">"
				+ "<mart id=\"7\" name=\"SALES\">"
				+ "<aqt id=\"1\" sqlExpression=\"SELECT C1 FROM T1\"/>"
				+ "<aqt id=\"2\" sqlExpression=\"SELECT C2 FROM T2\"/>"
				+ "</mart></dwa:martModel>";
		AqtDefsXMLProcessor processor = new AqtDefsXMLProcessor();
		Resource r = processor.load(new InputSource(new StringReader(xml)), null);
		// The resource's first content is the document root; the top element is reached through
		// getMartModel.
		DocumentRoot root = (DocumentRoot) r.getContents().get(0);
		MartModelType model = root.getMartModel();
		assertTrue(model.isSetVersion());
		// The attribute text "1.0" maps to the enum literal _10.
		assertEquals(VersionType._10, model.getVersion());
		MartType mart = model.getMart();
		assertEquals("SALES", mart.getName());
		assertEquals(BigInteger.valueOf(7), mart.getId());
		assertEquals(2, mart.getAqt().size());
		assertEquals("SELECT C2 FROM T2", mart.getAqt().get(1).getSqlExpression());

		// T1 appears only in the first query, so its absence from the saved text shows that the
		// removal reached the output.
		mart.getAqt().remove(0);
		String saved = processor.saveToString(r, null);
		assertTrue(saved.contains("name=\"SALES\""), saved);
		assertFalse(saved.contains("T1"), saved);
		assertTrue(saved.contains("sqlExpression=\"SELECT C2 FROM T2\""), saved);
	}

	/** An unknown version is refused with the factory's message. */
	@Test
	void unknownVersionRefused() {
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> AqtDefsFactory.eINSTANCE.createFromString(AqtDefsPackage.Literals.VERSION_TYPE, "2.0"));
		// The message is built from the Messages texts with the rejected literal and the enum's
		// name filled in.
		assertEquals("The value '2.0' is not a valid enumerator of 'VersionType'", e.getMessage());
	}
}
