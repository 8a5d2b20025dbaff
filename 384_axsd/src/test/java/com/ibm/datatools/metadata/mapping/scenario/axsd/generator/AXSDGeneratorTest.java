/*
 * Checks that removing an element from an annotation's application information also reaches the
 * second appinfo element, not only the first. The annotation is mocked to return a list holding
 * two appinfo DOM elements, and after the removal the second must have no children left.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.xsd.XSDAnnotation;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Writing the annotated XML schema of a mapping. */
class AXSDGeneratorTest {

	@Test
	@SuppressWarnings("unchecked")
	void anElementOfTheSecondAppinfoIsRemoved() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element first = doc.createElement("appinfo"); //$NON-NLS-1$
		Element second = doc.createElement("appinfo"); //$NON-NLS-1$
		// table is the only child of the second appinfo; the first has none, so finding table
		// needs a look past the first.
		Element table = (Element) second.appendChild(doc.createElement("table")); //$NON-NLS-1$
		EList appinfos = new BasicEList();
		appinfos.add(first);
		appinfos.add(second);
		XSDAnnotation annotation = mock(XSDAnnotation.class);
		when(annotation.getApplicationInformation()).thenReturn(appinfos);

		new AXSDGenerator().removeElementFromAnnotationAppinfo(annotation, table);

		assertEquals(0, second.getChildNodes().getLength());
	}
}
