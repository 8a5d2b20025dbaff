package com.ibm.datatools.adm.db2.luw.ui.internal.configure.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureConstants;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;

/** The database parameters' metadata tells which parameters can be AUTOMATIC and changed IMMEDIATE, each by its own id. */
class ConfigureMetadataTest {

	@Test
	void maxlocksCanBeAutomaticAndImmediate() throws Exception {
		String path = ConfigureMetadata.getFullPath(ConfigureConstants.ConfigureType.DATABASE, "SQL10055", false); //$NON-NLS-1$
		try (InputStream in = ConfigureMetadata.class.getClassLoader().getResourceAsStream(path)) {
			String[] info = new ConfigureMetadata(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in))
					.getDatabaseInfo("MAXLOCKS", false); //$NON-NLS-1$
			assertEquals("true", info[1]); //$NON-NLS-1$
			assertEquals("true", info[2]); //$NON-NLS-1$
			assertEquals("MAXLOCKS", info[7]); //$NON-NLS-1$
		}
	}
}
