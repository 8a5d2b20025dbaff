/*
 * Checks that deploying a DB2 procedure to a DB2 for z/OS profile sets the configurator's external
 * security to "DB2". The procedure carries only an extended-options entry made by the generic DB2
 * model factory. The profile's nature turns on taking routine options from the artifact.
 */
package com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.routines.deploy.AdvancedOptions;
import com.ibm.datatools.db2.routines.deploy.workspace.DeployStatesWorkspace;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkFactory;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;

/**
 * The routine options that a DB2 for z/OS server profile's deploy takes from the routine itself.
 */
class Z81DeployStatesConfiguratorTest {

	@Test
	void routineWithoutZSeriesOptionsDeploysWithDb2ExternalSecurity() {
		DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		sp.setName("TWICE"); //$NON-NLS-1$
		sp.setLanguage("JAVA"); //$NON-NLS-1$
		sp.getExtendedOptions().add(DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions());
		IServerProfileNature nature = ServerProfileFrameworkFactory.eINSTANCE.createIServerProfileNature();
		nature.getProperties().put("com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_JDBC", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		// The dynamic proxy returns the nature for getNatureById and null for every other call, so
		// the configurator may ask the profile only for its nature.
		IServerProfile profile = (IServerProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IServerProfile.class }, (p, m, args) -> "getNatureById".equals(m.getName()) ? nature : null); //$NON-NLS-1$
		Z81DeployStatesConfigurator configurator = new Z81DeployStatesConfigurator();
		// modifyRoutineOptions writes into this field, so the test gives it a fresh instance and
		// reads the result back from it.
		configurator.advancedOptions = new AdvancedOptions();

		configurator.modifyRoutineOptions(new DeployStatesWorkspace(null, false), sp, profile, null);

		assertEquals("DB2", configurator.advancedOptions.getExternalSecurity()); //$NON-NLS-1$
	}
}
