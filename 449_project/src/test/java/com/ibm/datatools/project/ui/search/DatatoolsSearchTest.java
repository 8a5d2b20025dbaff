/*
 * Tests the data model search outside the workbench. It covers how the default locator turns a
 * pattern into a matcher, how the matches of one query are kept in its result, and how an
 * EObjectInfo reads its matched field. A one-time setup makes the data tools plug-in. When no
 * registry exists, it also makes an extension registry that declares the containment extension
 * point the locator's containment service reads.
 */
package com.ibm.datatools.project.ui.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;

class DatatoolsSearchTest {

	/** The default locator's matcher, as init leaves it for a pattern. */
	private static boolean finds(String pattern, boolean caseSensitive, boolean regEx, String text) {
		DatatoolsSearchMatchLocator locator = new DatatoolsSearchMatchLocator();
		locator.init(pattern, caseSensitive, regEx);
		// Reads the locator's matcher field directly and calls find, which succeeds on a match
		// anywhere in the text and not only on the whole of it.
		return locator.fMatcher.reset(text).find();
	}

	/**
	 * Outside the workbench: the data tools plug-in and an extension registry that declares the
	 * containment extension point the locator's containment service reads.
	 */
	@BeforeAll
	static void plugin() throws Exception {
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (RegistryFactory.getRegistry() == null) {
			// One token serves as both master and user token, and the contribution below passes
			// the same one.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// Declared under the contributor below, the point's full id is that contributor's name
			// followed by .logicalContainment. No extensions to it are contributed.
			String xml = "<plugin><extension-point id=\"logicalContainment\" name=\"c\"/></plugin>";
			registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false,
					"test", null, token);
			// Makes the new registry the one that RegistryFactory.getRegistry returns from now on.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
	}

	@Test
	void wildcardPatternsMatchAnywhereInTheText() {
		// Without case sensitivity, "cust" finds the CUST inside MY_CUSTOMER. "c?st*r" also
		// matches, because ? takes one character and * any run: C, U for ?, ST, OME for *, then R.
		assertTrue(finds("cust", false, false, "MY_CUSTOMER"));
		assertTrue(finds("c?st*r", false, false, "MY_CUSTOMER"));
		// The same pattern fails once case counts, as the text is upper case.
		assertFalse(finds("cust", true, false, "MY_CUSTOMER"));
		// outside regular expression mode, dots and brackets are plain characters
		assertFalse(finds("A.B", false, false, "AXB"));
		assertTrue(finds("A[1]", false, false, "A[1]"));
		// an escaped star is a star
		assertTrue(finds("a\\*b", false, false, "a*b"));
		// The escaped star is no wildcard, so axb has no star to match it.
		assertFalse(finds("a\\*b", false, false, "axb"));
		// In regular expression mode, the dot stands for any character.
		assertTrue(finds("A.B", false, true, "AXB"));
	}

	@Test
	void matchesOfOneSearchAreListedAndReplacedFieldsReadBackTheModel() {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("CUSTOMER");
		table.setLabel("Customer table");
		// The last two arguments are null. The query is never run here; only its result object is
		// used.
		DatatoolsQuery query = new DatatoolsQuery("cust", false, false, null, null);
		DatatoolsSearchResult result = (DatatoolsSearchResult) query.getSearchResult();
		// A null resource is enough, since only the object and the field name are read.
		Match byName = new Match(null, table, "name");
		result.addMatch(byName);
		result.addMatch(new Match(null, table, "label"));

		// one entry per field matched, each with its own field
		assertEquals(2, result.getElements().length);
		assertSame(table, byName.getObject().getObject());
		// getMatchedField reads the current value of the field named by searchFor on the matched
		// object.
		assertEquals("CUSTOMER", byName.getObject().getMatchedField());
		assertEquals("name", byName.getObject().getFeature().getName());

		// the replace dialog reads the field again after its command has set it
		table.setName("CLIENT");
		assertEquals("CLIENT", byName.getObject().getMatchedField());

		result.removeAll();
		// After removeAll, the result holds no matches.
		assertEquals(0, result.getMatchCount());
	}

	@Test
	void aFieldTheObjectDoesNotHaveKeepsTheTextFound() {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		EObjectInfo info = new EObjectInfo(table);
		info.setSearchFor("abbreviation");
		info.setMatchString("CST");
		// A persistent table has no abbreviation feature, so getFeature is null. Both the matched
		// field and the label then fall back to the match string.
		assertEquals(null, info.getFeature());
		assertEquals("CST", info.getMatchedField());
		assertEquals("CST", info.getLabel());
	}
}
