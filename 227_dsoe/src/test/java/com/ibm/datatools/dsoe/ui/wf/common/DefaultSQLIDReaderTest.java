/*
 * Points CONFIG_PATH at a temp folder, restoring it in finally. It writes profile-keyed properties
 * through DefaultSqlidCacheManager and reads them back through DefaultSQLIDReader. Before the
 * write, nothing is found; after it, PROD's SQLID is "TUNER", its empty schema reads as null, and
 * profile TEST has nothing.
 */
package com.ibm.datatools.dsoe.ui.wf.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager;

import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** New connections of a profile start with the SQLID and schema saved for that profile. */
class DefaultSQLIDReaderTest {

	@Test
	void savedDefaultsOfTheProfileOnly(@TempDir Path dir) throws Exception {
		String saved = DSOEConstants.CONFIG_PATH;
		DSOEConstants.CONFIG_PATH = dir.toString();
		try {
			DefaultSQLIDReader reader = new DefaultSQLIDReader();
			assertNull(reader.getDefaultSQLID("PROD"));

			Properties values = new Properties();
			// Each key is the profile name followed by a suffix taken from DBCResource, the same
			// key form the reader looks up.
			values.setProperty("PROD" + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"), "TUNER");
			// An empty schema value is written, and reading it back is expected to give null
			// rather than "".
			values.setProperty("PROD" + DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX"), "");
			DefaultSqlidCacheManager.writeProperties(values);

			assertEquals("TUNER", reader.getDefaultSQLID("PROD"));
			assertNull(reader.getDefaultSchema("PROD"));
			assertNull(reader.getDefaultSQLID("TEST"));
		} finally {
			DSOEConstants.CONFIG_PATH = saved;
		}
	}
}
