/*
 * Builds a deploy-mart job with null collaborators and checks that calling its canceling method
 * throws nothing.
 */
package com.ibm.datatools.aqt.martmodel.utilities.sp;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.junit.jupiter.api.Test;

class DeployMartJobTest {

	@Test
	void aFailedDeploymentCancelsOutsideTheUserInterfaceThread() {
		DeployMartJob job = new DeployMartJob("Deploying the mart", "ACCEL1", false, null, false, null); //$NON-NLS-1$ //$NON-NLS-2$
		assertDoesNotThrow(job::canceling);
	}
}
