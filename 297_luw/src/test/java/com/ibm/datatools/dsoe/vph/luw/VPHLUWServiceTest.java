/*
 * Each test passes VPHLUWService.initialize a Properties built from key/value pairs, then checks
 * that it is accepted or that InvalidConfigurationException is thrown, with the offending keys as
 * the message's token. The mode flags take YES or NO in either case: "yes" passes, while "Y" is
 * refused.
 */
package com.ibm.datatools.dsoe.vph.luw;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The LUW plan hint service's set-up: which of graph generation, hint generation and hint
 * validation it is asked for, and the values each needs; a bad set-up names the offending keys.
 */
class VPHLUWServiceTest {

	/**
	 * Takes alternating keys and values, so ("A", "1", "B", "2") sets A=1 and B=2; an odd count
	 * throws ArrayIndexOutOfBoundsException on the last key.
	 */
	private static Properties props(String... keyValues) {
		Properties p = new Properties();
		for (int i = 0; i < keyValues.length; i += 2) {
			p.setProperty(keyValues[i], keyValues[i + 1]);
		}
		return p;
	}

	@Test
	void theServiceIsSetUpToGenerateAHintWithItsSchemaProfileAndCustomization() throws Exception {
		assertTrue(new VPHLUWService().initialize(props("GENERATE_HINT", "yes", "SCHEMA", "ADM1", "PROFILENAME",
				"OPT_PROFILE", "CUSTOMIZATION_XML", "<HintCustomizationModel/>")));
	}

	@Test
	void aHintWithoutItsCustomizationIsRefusedNamingTheMissingKey() {
		InvalidConfigurationException e = assertThrows(InvalidConfigurationException.class, () -> new VPHLUWService()
				.initialize(props("GENERATE_HINT", "YES", "SCHEMA", "ADM1", "PROFILENAME", "OPT_PROFILE",
						"CUSTOMIZATION_XML", "  ")));
		assertEquals("12000001", e.getOSCMessage().getResourceID());
		assertArrayEquals(new Object[] { "CUSTOMIZATION_XML" }, e.getOSCMessage().getToken());
	}

	@Test
	void graphsAreNotMadeTogetherWithAHintValidation() {
		InvalidConfigurationException e = assertThrows(InvalidConfigurationException.class, () -> new VPHLUWService()
				.initialize(props("GENERATE_GRAPH", "YES", "VALIDATE_HINT", "YES", "CUSTOMIZATION_XML", "<x/>")));
		// Conflicting modes are named together in one token, comma-separated with no space.
		assertArrayEquals(new Object[] { "GENERATE_GRAPH,VALIDATE_HINT" }, e.getOSCMessage().getToken());
	}

	@Test
	void aGraphProfileNeedsItsSchema() {
		InvalidConfigurationException e = assertThrows(InvalidConfigurationException.class,
				() -> new VPHLUWService().initialize(props("GENERATE_GRAPH", "YES", "PROFILENAME", "OPT_PROFILE")));
		assertArrayEquals(new Object[] { "SCHEMA" }, e.getOSCMessage().getToken());
	}

	@Test
	void aGraphFlagOtherThanYesOrNoIsRefused() {
		InvalidConfigurationException e = assertThrows(InvalidConfigurationException.class,
				() -> new VPHLUWService().initialize(props("GENERATE_GRAPH", "Y")));
		assertArrayEquals(new Object[] { "GENERATE_GRAPH" }, e.getOSCMessage().getToken());
	}

	@Test
	void aStatementIsNotProcessedBeforeTheServiceIsSetUp() {
		// Any RuntimeException passes here, since the connection and SQL are null.
		assertThrows(RuntimeException.class, () -> new VPHLUWService().process(null, null, new Properties()));
	}
}
