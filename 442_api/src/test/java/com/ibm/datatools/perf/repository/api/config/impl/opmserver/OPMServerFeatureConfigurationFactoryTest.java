/*
 * Round-trips the monitor server's feature configuration through its serialized string and its
 * factory, expecting a new object with the same settings and the feature whose ID is the
 * configuration interface's name. It also expects the factory to refuse a string written for
 * another kind of object.
 */
package com.ibm.datatools.perf.repository.api.config.impl.opmserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.config.impl.Serializer;
import com.ibm.datatools.perf.repository.api.config.opmserver.IOPMServerFeatureConfiguration;

/**
 * The monitor server's feature configuration stored as its serialized string and read back by its factory, as the
 * repository keeps feature configurations.
 */
class OPMServerFeatureConfigurationFactoryTest {

	@Test
	void aConfigurationIsReadBackFromItsSerializedString() {
		OPMServerFeatureConfigurationFactory factory = new OPMServerFeatureConfigurationFactory();
		OPMServerFeatureConfiguration configuration = factory.createNewFeatureConfiguration();
		configuration.setCMXControllerPort(5000);
		configuration.acceptUCRException(true);
		configuration.setModificationTimestamp(new Timestamp(1000));

		OPMServerFeatureConfiguration read = factory.deserializeFeatureConfiguration(configuration.getSerializedString());

		assertNotSame(configuration, read);
		assertEquals(5000, read.getCMXControllerPort());
		// Only the controller port was set, to 5000; the monitor port, never set, is expected back
		// as 5001.
		assertEquals(5001, read.getCMXMonitorPort());
		assertTrue(read.isUCRExceptionAccepted());
		assertEquals(new Timestamp(1000), read.getModificationTimestamp());
		assertEquals(OPMServerFeatureConfigurationFactory.FEATURE, read.getFeature());
		assertEquals(IOPMServerFeatureConfiguration.class.getName(), read.getFeature().getFeatureID());
	}

	@Test
	void anotherObjectIsNotReadAsThisConfiguration() {
		// A string written by the shared serializer, as configurations are, but holding a plain
		// String; the factory is expected to throw IllegalStateException when reading it.
		String text = Serializer.getInstance().objectToString("not a configuration");
		assertThrows(IllegalStateException.class, () -> new OPMServerFeatureConfigurationFactory().deserializeFeatureConfiguration(text));
	}
}
