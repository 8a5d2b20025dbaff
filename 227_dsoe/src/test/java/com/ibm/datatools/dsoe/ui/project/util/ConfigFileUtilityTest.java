/*
 * Feeds ConfigFileUtility two XML layouts as strings: an oscproject document and a config document
 * holding proj_options. It also uses temporary files to check the typed readers, the database-type
 * lookup on a project folder, and setProcessor. setProcessor must rewrite one section while
 * keeping the project element's type attribute and a sibling section.
 */
package com.ibm.datatools.dsoe.ui.project.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.project.ProjectType;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/** Importing a tuning project reads its kind, database type and version from the project's files. */
class ConfigFileUtilityTest {

	@Test
	void readsTheKindAndDatabaseOfAnImportedProject() throws Exception {
		String older = "<oscproject><project_type>workload</project_type><workload>PAYROLL</workload></oscproject>";
		assertEquals(ProjectType.workload, ConfigFileUtility.getProjectType(older));
		assertEquals("PAYROLL", ConfigFileUtility.getWorkloadName(older));
		// An oscproject with no project_type element gives ProjectType.unknown rather than null.
		assertEquals(ProjectType.unknown, ConfigFileUtility.getProjectType("<oscproject/>"));

		// The dbtype text comes from getSymbolic, so getDBType has to map the symbolic name back
		// to the same enum constant.
		String config = "<config><project><proj_options><dbtype>" + DatabaseType.DB2LUW.getSymbolic()
				+ "</dbtype><OEVersion>4.1</OEVersion></proj_options></project></config>";
		assertEquals(DatabaseType.DB2LUW, ConfigFileUtility.getDBType(config));
		assertEquals("4.1", ConfigFileUtility.getOEVersion(config));

		// a project folder whose .config names no type is of unknown type
		File project = Files.createTempDirectory("qtproject").toFile();
		Files.writeString(new File(project, ".config").toPath(), "<config><project><proj_options/></project></config>");
		// This reader returns the symbolic string, not the enum. A proj_options with no dbtype
		// gives UNKNOWN's symbolic name.
		assertEquals(DatabaseType.UNKNOWN.getSymbolic(), ConfigFileUtility.getProjectDatabaseType(project));
	}

	@Test
	void readsAWorkloadNameWithCharactersBeyondAscii() {
		String older = "<oscproject><project_type>workload</project_type><workload>GEHÄLTER</workload></oscproject>";
		assertEquals("GEHÄLTER", ConfigFileUtility.getWorkloadName(older));
	}

	@Test
	void savingTheProjectOptionsKeepsTheTypeAndTheOtherSections() throws Exception {
		File config = Files.createTempFile("qtproject", ".config").toFile();
		Files.writeString(config.toPath(), "<config><project type=\"0\"><proj_options><dbtype>DB2ZOS</dbtype></proj_options></project>"
				+ "<tutorial_options><path>/demo/</path></tutorial_options></config>");

		Properties options = new Properties();
		options.setProperty("dbtype", "DB2LUW");
		Map<String, Properties> map = new HashMap<String, Properties>();
		map.put("proj_options", options);
		// The map's keys name subsections of the "project" element. Here proj_options' dbtype
		// changes from DB2ZOS to DB2LUW.
		ConfigFileUtility.setProcessor(config, "project", map);

		assertEquals("DB2LUW", ConfigFileUtility.loadProperty(config, "/config/project/proj_options/dbtype"));
		// "@type" selects the project element's attribute, which must survive the rewrite with its
		// value "0".
		assertEquals("0", ConfigFileUtility.loadProperty(config, "/config/project/@type"));
		assertEquals("/demo/", ConfigFileUtility.loadProperty(config, "/config/tutorial_options/path"));
	}
}
