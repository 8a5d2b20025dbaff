package com.ibm.datatools.adm.expertassistant.db2.luw.configure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWDatabaseParameter;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;

/**
 * Configure reads the parameters' metadata of the database's version before it lists the parameters.
 */
public class LUWConfigureMetadataTest {

	private static LUWConfigureCommandModelHelper helperOfVersion105() {
		final LUWConfigureCommand command = LUWConfigureCommandFactory.eINSTANCE.createLUWConfigureDatabaseCommand();
		LUWConfigureCommandModelHelper helper = new LUWConfigureCommandModelHelper() {
			{
				adminCommand = command;
				configureCommand = command;
				connectionProfileUtilities = new ConnectionProfileUtilities(command) {
					public String getDatabaseVersion() {
						return "V10.5";
					}
				};
			}
		};
		helper.initializeMetadata(LUWConfigurationParameterType.DATABASE);
		return helper;
	}

	@Test
	public void theDatabaseParametersMetadataOfVersion105IsRead() {
		assertNotNull(helperOfVersion105().metadata);
	}

	/** the Automatic and Immediate columns mark a parameter the metadata names as automatic and online */
	@Test
	public void sortheapCanBeAutomaticAndSetOnline() throws Exception {
		LUWDatabaseParameter sortheap = LUWConfigureCommandFactory.eINSTANCE.createLUWDatabaseParameter();
		sortheap.setName("SORTHEAP");
		Object[] info = helperOfVersion105().metadata.getDatabaseInfo(sortheap);
		assertEquals("true", info[1]);
		assertEquals("true", info[2]);
	}
}
