package com.ibm.datatools.dsoe.ui.project.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.project.ProjectType;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Importing a tuning project reads its kind, database type and version from the project's files. */
class ConfigFileUtilityTest {

	@Test
	void readsTheKindAndDatabaseOfAnImportedProject() throws Exception {
		String older = "<oscproject><project_type>workload</project_type><workload>PAYROLL</workload></oscproject>";
		assertEquals(ProjectType.workload, ConfigFileUtility.getProjectType(older));
		assertEquals("PAYROLL", ConfigFileUtility.getWorkloadName(older));
		assertEquals(ProjectType.unknown, ConfigFileUtility.getProjectType("<oscproject/>"));

		String config = "<config><project><proj_options><dbtype>" + DatabaseType.DB2LUW.getSymbolic()
				+ "</dbtype><OEVersion>4.1</OEVersion></proj_options></project></config>";
		assertEquals(DatabaseType.DB2LUW, ConfigFileUtility.getDBType(config));
		assertEquals("4.1", ConfigFileUtility.getOEVersion(config));

		// a project folder whose .config names no type is of unknown type
		File project = Files.createTempDirectory("qtproject").toFile();
		Files.writeString(new File(project, ".config").toPath(), "<config><project><proj_options/></project></config>");
		assertEquals(DatabaseType.UNKNOWN.getSymbolic(), ConfigFileUtility.getProjectDatabaseType(project));
	}
}
