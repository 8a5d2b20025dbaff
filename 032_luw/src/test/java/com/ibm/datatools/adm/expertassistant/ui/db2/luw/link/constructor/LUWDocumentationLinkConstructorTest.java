/*
 * Asks the per-version documentation link constructors for command overview links and version
 * qualifiers and compares them with fixed strings. For 10.1, runstats and revalidate give full
 * path-and-label texts, backup is checked by its path prefix only, and quiesce has no overview, so
 * null comes back. The 9.5 and 9.8 constructors are checked only by their qualifiers.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.link.constructor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandFactory;

/**
 * The documentation pages of the task assistants' commands by version: the overview of each
 * command, labelled with this plug-in's link texts (those of the commands it adds too).
 */
public class LUWDocumentationLinkConstructorTest {

	@Test
	public void overviewsOfTheV101Commands() {
		LUW101DocumentationLinkConstructor links = new LUW101DocumentationLinkConstructor();
		// The result joins the page path and its label text with a closing quote and angle bracket
		// between them.
		assertEquals("/com.ibm.db2.luw.admin.perf.doc/doc/c0005083.html\">Learn about collecting statistics",
				links.getLUWCommandOverviewHTMLLink(LUWRunstatsCommandFactory.eINSTANCE.createLUWRunstatsCommand()));
		assertEquals("/com.ibm.db2.luw.admin.dbobj.doc/doc/c0055269.html\">Learn about revalidating database objects",
				links.getLUWCommandOverviewHTMLLink(LUWRevalidateCommandFactory.eINSTANCE.createLUWRevalidateCommand()));
		// Only the path part of the backup link is fixed here; its label is not compared.
		assertTrue(links.getLUWCommandOverviewHTMLLink(LUWBackupCommandFactory.eINSTANCE.createLUWBackupCommand())
				.startsWith("/com.ibm.db2.luw.admin.ha.doc/doc/c0006150.html\">"));
		// A command with no overview page gives null, not an empty link.
		assertNull(links.getLUWCommandOverviewHTMLLink(LUWQuiesceCommandFactory.eINSTANCE.createLUWQuiesceCommand()));
		assertTrue(links.getLUWVersionQualifier().startsWith("SSEPGG_10"));
	}

	@Test
	public void eachVersionHasItsDocumentation() {
		// The 9.5 qualifier is compared whole, the 9.8 one by prefix only.
		assertEquals("SSEPGG_9.5.0", new LUW95DocumentationLinkConstructor().getLUWVersionQualifier());
		assertTrue(new LUW98DocumentationLinkConstructor().getLUWVersionQualifier().startsWith("SSEPGG_9.8"));
	}
}
