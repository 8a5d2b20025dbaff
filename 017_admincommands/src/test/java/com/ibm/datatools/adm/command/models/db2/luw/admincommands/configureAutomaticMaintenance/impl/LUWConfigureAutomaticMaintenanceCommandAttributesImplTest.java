/*
 * Shows that the current online maintenance policy is a containment reference: a policy object
 * belongs to one attributes object at a time, and setting it on another moves it. The test creates
 * two attributes objects and one policy from the shared factory, then checks the policy's
 * container and containing feature before and after the move.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation;

/** The maintenance policies the automatic maintenance attributes contain. */
public class LUWConfigureAutomaticMaintenanceCommandAttributesImplTest {

	@Test
	public void onlinePolicyMovedToOtherAttributesLeavesTheFirst() {
		LUWConfigureAutomaticMaintenanceCommandFactory factory = LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE;
		LUWConfigureAutomaticMaintenanceCommandAttributes first = factory.createLUWConfigureAutomaticMaintenanceCommandAttributes();
		LUWConfigureAutomaticMaintenanceCommandAttributes second = factory.createLUWConfigureAutomaticMaintenanceCommandAttributes();
		MaintenanceWindowsInformation policy = factory.createMaintenanceWindowsInformation();
		first.setCurrentOnlineMaintenancePolicy(policy);
		// eContainingFeature names the reference that holds the policy, so this proves the first
		// set made it a child of first through that feature.
		assertEquals(LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentOnlineMaintenancePolicy(),
				policy.eContainingFeature());
		// Setting an object that is already contained onto second takes it away from first,
		// because EMF keeps one container per object.
		second.setCurrentOnlineMaintenancePolicy(policy);
		// first's reference is now null rather than sharing the policy with second.
		assertNull(first.getCurrentOnlineMaintenancePolicy());
		assertSame(second, policy.eContainer());
	}
}
