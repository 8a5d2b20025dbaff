/*
 * Picks a DeployStatesConfigurator for a server profile by turning its product and version into a
 * DB2Version, then testing the server family and, within it, version thresholds. Each call returns
 * a new configurator, while the factory itself is one shared instance reached through getInstance.
 */
package com.ibm.datatools.deployment.provider.routines.deploy.configurator;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2.I53DeployStatesConfigurator;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2.I54DeployStatesConfigurator;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2.Luw82DeployStatesConfigurator;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2.Luw91DeployStatesConfigurator;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2.Luw95DeployStatesConfigurator;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2.Luw97DeployStatesConfigurator;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2.Z10DeployStatesConfigurator;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2.Z81DeployStatesConfigurator;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2.Z91DeployStatesConfigurator;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.ids.IDSDeployStatesConfigurator;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.oracle.OracleDeployStatesConfigurator;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

/**
 * Singleton class to give a new DeployStatesConfigurator instance that is appropriate
 * for the target server.
 *
 */
public class DeployStatesConfiguratorFactory {

	/**
	 * Created eagerly when the class loads; the private constructor means no other instance can be
	 * made outside this class.
	 */
	protected static DeployStatesConfiguratorFactory INSTANCE = new DeployStatesConfiguratorFactory();

	private DeployStatesConfiguratorFactory() {}

	public static DeployStatesConfiguratorFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * Get a configurator instance based on the server profile
	 * @param profile used to determine the version and product
	 * @return the appropriate instance.
	 */
	public DeployStatesConfigurator getDeployStatesConfigurator(IServerProfile profile) {
		// Product and version come from the profile itself, not from a live connection.
		DB2Version version = DB2Version.getSharedInstance(profile.getProduct(), profile.getVersion());
		// Within each family the thresholds run from newest to oldest, so the highest one met
		// wins; for example, a z/OS version 9 fails isAtLeast(10) and gets the Z91 configurator.
		if (version.isDB390()) {
			if (version.isAtLeast(10)) {
				return new Z10DeployStatesConfigurator();
			} else if (version.isAtLeast(9)) {
				return new Z91DeployStatesConfigurator();
			} else if (version.isAtLeast(8)) {
				return new Z81DeployStatesConfigurator();
			}
		} else if (version.isUNO()) {
			if (version.isAtLeast(9, 7)) {
				return new Luw97DeployStatesConfigurator();
			} else if (version.isAtLeast(9, 5)) {
				return new Luw95DeployStatesConfigurator();
			} else if (version.isAtLeast(9, 1)) {
				return new Luw91DeployStatesConfigurator();
			} else if (version.isAtLeast(8, 2)) {
				return new Luw82DeployStatesConfigurator();
			}
		} else if (version.isOracle()) {
			// Oracle and IDS each get a single configurator with no version check.
			return new OracleDeployStatesConfigurator();
		} else if (version.isDB400()) {
			if (version.isAtLeast(5, 4)) {
				return new I54DeployStatesConfigurator();
			} else if (version.isAtLeast(5, 3)) {
				return new I53DeployStatesConfigurator();
			}
		} else if (version.isIDS()) {
			return new IDSDeployStatesConfigurator();
		}

		// Reached for any other product, or when a z/OS version is below 8, an LUW version below
		// 8.2 or an i version below 5.3.
		return new DefaultDeployStatesConfigurator();
	}
}
