/*
 * Tests that the configure helper for a database of version "V10.5" reads the database parameters'
 * metadata, and that SORTHEAP is marked in it as automatic and online. A further test checks that
 * filling SORTHEAP from that metadata makes it default to an immediate change. helperOfVersion105
 * builds the helper with only the version stubbed and calls initializeMetadata before returning
 * it, so every test starts from freshly read metadata.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWDatabaseParameter;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;

/**
 * Configure reads the parameters' metadata of the database's version before it lists the parameters.
 */
public class LUWConfigureMetadataTest {

	/**
	 * Each call makes a new command and helper, so the tests share no state.
	 */
	private static LUWConfigureCommandModelHelper helperOfVersion105() {
		final LUWConfigureCommand command = LUWConfigureCommandFactory.eINSTANCE.createLUWConfigureDatabaseCommand();
		LUWConfigureCommandModelHelper helper = new LUWConfigureCommandModelHelper() {
			{
				adminCommand = command;
				configureCommand = command;
				connectionProfileUtilities = new ConnectionProfileUtilities(command) {
					// Only the version is stubbed. It selects which metadata initializeMetadata
					// reads.
					public String getDatabaseVersion() {
						return "V10.5";
					}
				};
			}
		};
		// The metadata is read here, for database parameters, before any test reads
		// helper.metadata.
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
		// In the row for SORTHEAP, index 1 holds the Automatic column and index 2 the Immediate
		// column, both as the strings "true" or "false".
		Object[] info = helperOfVersion105().metadata.getDatabaseInfo(sortheap);
		assertEquals("true", info[1]);
		assertEquals("true", info[2]);
	}

	/** a parameter the metadata marks as online starts out set to change online */
	@Test
	public void sortheapDefaultsToAnOnlineChange() throws Exception {
		LUWConfigureCommandModelHelper helper = helperOfVersion105();
		LUWConfigureCommandAttributes attributes = LUWConfigureCommandFactory.eINSTANCE.createLUWConfigureCommandAttributes();
		// The helper is given the attributes' parameter attribute list, where populateFromDOM
		// records each parameter's attributes by name.
		helper.parameterAttributesList = attributes.getParameterAttributes();
		// category, range and hints are set through the workbench's command stack, which does not run here
		LUWConfigureMetadataHelper populator = new LUWConfigureMetadataHelper(null, helper.configureCommand) {
			protected void setParameterCategory(LUWConfigurationParameter parameter, Object[] parameterMetadata) {
			}
			protected void setRangeAndUnits(LUWConfigurationParameter parameter, Object[] parameterMetadata) {
			}
			protected void setTooltipHints(LUWConfigurationParameter parameter) {
			}
		};
		// The populator is given the same helper, so it writes into the list that the assertion
		// reads.
		populator.helper = helper;
		LUWDatabaseParameter sortheap = LUWConfigureCommandFactory.eINSTANCE.createLUWDatabaseParameter();
		sortheap.setName("SORTHEAP");
		populator.populateFromDOM(sortheap, helper.metadata);
		// The attributes recorded under "SORTHEAP" say it defaults to immediate, following the
		// "true" Immediate column.
		assertTrue(helper.parameterAttributesList.get("SORTHEAP").isDefaultImmediate());
	}
}
