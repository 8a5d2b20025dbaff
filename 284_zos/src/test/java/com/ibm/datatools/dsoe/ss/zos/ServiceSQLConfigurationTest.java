/*
 * Checks that ServiceSQLConfiguration keeps the settings of its last successful load when a later
 * load fails.
 */
package com.ibm.datatools.dsoe.ss.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The service SQL's configuration file: a load that fails leaves the configuration of the last
 * good load in place.
 */
class ServiceSQLConfigurationTest {

	@Test
	void aFailedLoadKeepsTheLastLoadedConfiguration(@TempDir File dir) throws Exception {
		File good = new File(dir, "good");
		good.mkdirs();
		// load takes a folder and reads ServiceSQL.properties inside it, so the file is written
		// under good and only the folder path is passed.
		Files.write(new File(good, "ServiceSQL.properties").toPath(), "SCOPE=DDL_ONLY\n".getBytes(StandardCharsets.ISO_8859_1));
		ServiceSQLConfiguration.load(good.getPath());
		// The folder none is never created, so this load throws; the next assertion then shows
		// that SCOPE still holds DDL_ONLY from the earlier load.
		assertThrows(InvalidConfigurationFileException.class, () -> ServiceSQLConfiguration.load(new File(dir, "none").getPath()));
		assertEquals("DDL_ONLY", ServiceSQLConfiguration.listConfig().getProperty("SCOPE"));
	}
}
