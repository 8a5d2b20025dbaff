/*
 * Checks that the documentation link service picks the constructor an extension names for a vendor
 * and version, with an extension registry built in memory outside the workbench. The setup
 * contributes the plug-in's manifest from the class path plus one extension naming V97Links, then
 * the test asks for that version twice and for a version nothing registers.
 */
package com.ibm.dbtools.common.link.constructor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DocumentationLinkConstructorServiceTest {

	/** The links a plug-in would make for DB2 9.7. */
	public static class V97Links implements IDocumentationLinkConstructor {
		/**
		 * Only the overview link is made here, so a lookup that reaches this class gets an anchor
		 * for overviews and null for syntax.
		 */
		public String getCommandOverviewHTMLLink(Object command) {
			return "<a href=\"https://docs.example.com/v97/" + command + "\">" + command + "</a>";
		}

		public String getCommandSyntaxHTMLLink(Object command) {
			return null;
		}
	}

	/** Outside the workbench: a registry of this plug-in and one that registers the 9.7 links. */
	@BeforeAll
	static void registry() throws Exception {
		Object token = new Object();
		// The same object serves as master and user token, and each addContribution below passes
		// it back.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		try (InputStream in = DocumentationLinkConstructorService.class.getClassLoader().getResourceAsStream("plugin.xml")) {
			// false keeps the contribution from being persisted; the two nulls are its name and
			// translation bundle.
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.dbtools.common"), false, null, null, token);
		}
		String links = "<?xml version=\"1.0\"?><plugin><extension point=\"com.ibm.dbtools.common.documentationLinkConstructor\">"
				+ "<linkConstructor vendor=\"DB2 UDB\" version=\"V9.7\" class=\"" + V97Links.class.getName() + "\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(links.getBytes(StandardCharsets.UTF_8)), ContributorFactorySimple.createContributor("links.v97"), false, null, null, token);
		// From here on RegistryFactory.getRegistry() answers with this registry.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/** The links of a registered version are made by its constructor, once made kept; other versions get none. */
	@Test
	void findsTheConstructorOfTheVendorAndVersion() {
		IDocumentationLinkConstructor v97 = DocumentationLinkConstructorService.INSTANCE.getDocumentationLinkConstructor("DB2 UDB", "V9.7");
		assertEquals("<a href=\"https://docs.example.com/v97/BACKUP\">BACKUP</a>", v97.getCommandOverviewHTMLLink("BACKUP"));
		// A second lookup gives the same instance, so the constructor is kept once made.
		assertSame(v97, DocumentationLinkConstructorService.INSTANCE.getDocumentationLinkConstructor("DB2 UDB", "V9.7"));

		// Nothing registers V10.5, yet the service still returns a constructor, one whose links
		// are null.
		IDocumentationLinkConstructor v10 = DocumentationLinkConstructorService.INSTANCE.getDocumentationLinkConstructor("DB2 UDB", "V10.5");
		assertNull(v10.getCommandOverviewHTMLLink("BACKUP"));
		assertNull(v10.getCommandSyntaxHTMLLink("BACKUP"));
	}
}
