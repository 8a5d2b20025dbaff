/*
 * Writes a PACKAGE filter template into a temporary configuration folder and checks what
 * FilterManager reads from it: the conditions in file order with their operators, and the data
 * type of each column. It then checks the version fallback and the failure for a source lacking a
 * template. Finally it checks that createFilter keeps the type and conditions it is given.
 */
package com.ibm.datatools.dsoe.common.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.input.exception.FilterManagerInitializeFailException;

/** The package source's conditions and column kinds read from its filter template; a filter made from conditions. */
class FilterManagerTest {

	@Test
	void theTemplateGivesTheConditionsAndTheKindsOfData(@TempDir Path config) throws Exception {
		Properties props = new Properties();
		props.setProperty("WORKSPACE_PATH", config.toString() + File.separator);
		props.setProperty("CONFIG_PATH_READONLY", config.toString() + File.separator);
		// Both paths point at the temporary folder with a trailing separator, so the template
		// written under Input/Filter/Template is found there.
		DSOEConstants.initialize(props);
		Path dir = Files.createDirectories(config.resolve("Input").resolve("Filter").resolve("Template"));
		// The operator is written as &gt; in the XML and must come back as >.
		Files.writeString(dir.resolve("PACKAGE.xml"), "<FILTER TYPE=\"PACKAGE\">"
				+ "<CONDITION LHS=\"SYSIBM.SYSPACKAGE.COLLID\" OP=\"=\" RHS=\"\" DATATYPE=\"CHAR_DATA\"/>"
				+ "<CONDITION LHS=\"PROCMS\" OP=\"&gt;\" RHS=\"\" DATATYPE=\"INTEGER\"/></FILTER>");

		Condition[] conditions = FilterManager.listConditions(FilterType.PACKAGE);
		assertEquals(2, conditions.length);
		assertEquals("SYSIBM.SYSPACKAGE.COLLID", conditions[0].getLhs());
		assertEquals(">", conditions[1].getOp());
		assertEquals("CHAR_DATA", FilterManager.getColumnDataType(FilterType.PACKAGE, "SYSIBM.SYSPACKAGE.COLLID"));
		// The same data type can also be read from the PACKAGE_COLUMN_MAP field.
		assertEquals("INTEGER", FilterManager.PACKAGE_COLUMN_MAP.get("PROCMS"));
		assertNull(FilterManager.getColumnDataType(FilterType.PACKAGE, "NOSUCH"));
		// no template for a version of its own: the source's template
		assertEquals(2, FilterManager.listConditions(FilterType.PACKAGE, 11).length);
		// a source without a template cannot list conditions
		assertThrows(FilterManagerInitializeFailException.class, () -> FilterManager.listConditions(FilterType.QMF));

		ArrayList<Condition> list = new ArrayList<Condition>();
		list.add(new Condition("Q.OBJECT_DIRECTORY.OWNER", "=", "ME"));
		// QMF has no template here, yet a filter can still be made from given conditions.
		Filter filter = FilterManager.createFilter(FilterType.QMF, list);
		assertSame(FilterType.QMF, filter.getType());
		assertEquals("ME", filter.getConditions().get(0).getRhs());
	}
}
