package com.ibm.datatools.adm.explorer.ui.action.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Rename and Duplicate go only into the Manage Connection submenu, so the navigator fills their
 * providers after the one that adds the submenu.
 */
class ManageConnectionMenuTest {

	@Test
	void renameAndDuplicateAreFilledAfterTheManageConnectionSubmenu() throws Exception {
		try (InputStream in = ManageConnectionMenuTest.class.getResourceAsStream("/plugin.xml")) { //$NON-NLS-1$
			NodeList providers = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("actionProvider"); //$NON-NLS-1$
			int found = 0;
			for (int i = 0; i < providers.getLength(); i++) {
				Element provider = (Element) providers.item(i);
				String id = provider.getAttribute("id"); //$NON-NLS-1$
				if (id.endsWith(".rename") || id.endsWith(".duplicate")) { //$NON-NLS-1$ //$NON-NLS-2$
					assertEquals("com.ibm.datatools.adm.explorer.ui.manageConnection", provider.getAttribute("dependsOn"), id); //$NON-NLS-1$ //$NON-NLS-2$
					found++;
				}
			}
			assertEquals(2, found);
		}
	}
}
