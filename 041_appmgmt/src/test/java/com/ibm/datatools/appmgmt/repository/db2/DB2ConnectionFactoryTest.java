/*
 * Checks that asking the DB2 connection factory for a profile name that does not exist fails with
 * a ConnectionException.
 */
package com.ibm.datatools.appmgmt.repository.db2;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Field;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.appmgmt.common.all.ConnectionException;

class DB2ConnectionFactoryTest {

	@Test
	void unknownProfileFailsWithConnectionException() throws Exception {
		// The profile list is replaced through reflection by an empty array, so the lookup can
		// find no profile.
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles"); //$NON-NLS-1$
		profiles.setAccessible(true);
		profiles.set(InternalProfileManager.getInstance(), new IConnectionProfile[0]);
		assertThrows(ConnectionException.class, () -> new DB2ConnectionFactory().getConnection("NO_SUCH_PROFILE")); //$NON-NLS-1$
	}
}
