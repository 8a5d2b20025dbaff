package com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.virtual.ISeriesMQTFolderNode;

import org.eclipse.jface.viewers.ILabelProvider;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The iSeries navigator content of the Data Source Explorer, which the explorer asks for the labels of
 * every DB2 schema it triggers on, names a label provider that labels its folders.
 */
class ISeriesExplorerContentLabelsTest {

	@Test
	void theExplorerContentLabelsItsFolders() throws Exception {
		String labelProvider = null;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("fragment.xml")) {
			NodeList contents = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("navigatorContent");
			for (int i = 0; i < contents.getLength(); i++) {
				Element content = (Element) contents.item(i);
				if (content.getAttribute("id").equals("com.ibm.datatools.db2.iseries.ui.explorer.ServerExplorerContent")) {
					labelProvider = content.getAttribute("labelProvider");
				}
			}
		}
		ILabelProvider labels = (ILabelProvider) Class.forName(labelProvider).getDeclaredConstructor().newInstance();
		assertEquals("Materialized Query Tables", labels.getText(new ISeriesMQTFolderNode(null, "mqts", "Materialized Query Tables")));
	}
}
