/*
 * Builds deadlock and lock-wait alerts directly from participants and checks their English
 * descriptions. It then drives NewLockEventAlertAccess through its temporary objects, turning raw
 * owner, requestor and workload context data into alerts. The participant helper derives each
 * application handle from the participant ID, so the descriptions can tell participants apart. The
 * last test replaces the configuration cache with one whose getAllDatabases answers with no
 * databases.
 */
package com.ibm.datatools.perf.repository.api.access.alerts.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.access.alerts.EventAlertType;
import com.ibm.datatools.perf.repository.api.access.alerts.IAlert;
import com.ibm.datatools.perf.repository.api.access.alerts.LockEventParticipant;
import com.ibm.datatools.perf.repository.api.access.alerts.LockEventParticipantType;
import com.ibm.datatools.perf.repository.api.access.alerts.LockWorkloadContext;
import com.ibm.datatools.perf.repository.api.access.filter.AlertFilter;
import com.ibm.datatools.perf.repository.api.access.impl.RSConfigCache;
import com.ibm.datatools.perf.repository.api.config.alerts.AlertSeverity;

/** Lock event alerts read from the repository describe themselves and their participants. */
class LockEventAlertTest {

	/**
	 * The ID also becomes the suffix of the application handle, so ID 4 gives "appl-4"; the
	 * application name fills two context fields, and the last constructor argument is passed as
	 * null.
	 */
	private static LockEventParticipant participant(LockEventParticipantType type, long id, String dbId, String application) {
		return new LockEventParticipant(type, id, dbId, new LockWorkloadContext(application, "appl-" + id, "auth", "user", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"ws", application, "acct"), null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void aDeadlockDescribesItsHolderAndRequestor() {
		LockEventParticipant holder = participant(LockEventParticipantType.OWNER, 1, "*LOCAL.DB2.1", "payroll"); //$NON-NLS-1$ //$NON-NLS-2$
		LockEventParticipant requestor = participant(LockEventParticipantType.REQUESTOR, 2, "*LOCAL.DB2.2", "billing"); //$NON-NLS-1$ //$NON-NLS-2$
		// The requestor is passed again after the two participant arrays; the holder is expected
		// to be described as holding the lock and the requestor as requesting it.
		DeadlockEventAlert alert = new DeadlockEventAlert(EventAlertType.NEWDEADLOCK.toString(), Calendar.getInstance(), "SAMPLE", 7, 42L, //$NON-NLS-1$
				AlertSeverity.PROBLEM, 1001L, null, new LockEventParticipant[] { holder }, new LockEventParticipant[] { requestor }, requestor);
		assertEquals("Deadlock", alert.getEventAlertDescription(Locale.ENGLISH)); //$NON-NLS-1$
		assertEquals("Deadlock: participant 1 (*LOCAL.DB2.1, application payroll) holds the lock", //$NON-NLS-1$
				alert.getParticipantDescription(Locale.ENGLISH, holder));
		assertEquals("Deadlock: participant 2 (*LOCAL.DB2.2, application billing) requests the lock", //$NON-NLS-1$
				alert.getParticipantDescription(Locale.ENGLISH, requestor));
	}

	@Test
	void aLockWaitNamesItsWaiterAndAParticipantOfNoKnownRoleIsRefused() {
		LockEventParticipant holder = participant(LockEventParticipantType.OWNER, 3, "*LOCAL.DB2.3", "orders"); //$NON-NLS-1$ //$NON-NLS-2$
		LockEventParticipant waiter = participant(LockEventParticipantType.REQUESTOR, 4, "*LOCAL.DB2.4", "stock"); //$NON-NLS-1$ //$NON-NLS-2$
		LockEventAlert alert = new LockEventAlert(EventAlertType.LOCKWAIT.toString(), Calendar.getInstance(), "SAMPLE", 7, 43L, //$NON-NLS-1$
				AlertSeverity.WARNING, 1002L, null, new LockEventParticipant[] { holder }, new LockEventParticipant[] { waiter });
		// The same requestor role is worded as waiting in a lock-wait alert, not as requesting as
		// in a deadlock.
		assertEquals("Lock wait over threshold", alert.getEventAlertDescription(Locale.ENGLISH)); //$NON-NLS-1$
		assertEquals("Lock wait: participant 4 (*LOCAL.DB2.4, application stock) waits for the lock", //$NON-NLS-1$
				alert.getParticipantDescription(Locale.ENGLISH, waiter));
		// A null participant type matches neither the owner nor the requestor role, so asking for
		// its description is expected to throw IllegalArgumentException.
		LockEventParticipant other = participant(null, 5, "*LOCAL.DB2.5", "x"); //$NON-NLS-1$ //$NON-NLS-2$
		assertThrows(IllegalArgumentException.class, () -> alert.getParticipantDescription(Locale.ENGLISH, other));
	}

	@Test
	void aDeadlockWhoseVictimHasNoCachedApplicationIsStillCreated() throws Exception {
		// The overridden getAllDatabases answers with an empty set, so the cache reports no
		// database.
		NewLockEventAlertAccess access = new NewLockEventAlertAccess(new AlertFilter(), new RSConfigCache() {
			@Override
			public synchronized Set<Integer> getAllDatabases() {
				return Collections.emptySet();
			}
		});
		// The temporary objects are inner classes, so each is created through the access instance.
		LockEventAlertAccessBase.LockEventAlertTempObject deadlock = access.new LockEventAlertTempObject(1003L);
		deadlock.setAlertTypeId(EventAlertType.NEWDEADLOCK.toString());
		deadlock.setDbEventId(Long.valueOf(44L));
		// Owner and requestor share the handle appl-1, so one workload context in the map serves
		// both.
		deadlock.addLockOwner(Long.valueOf(1L), "appl-1"); //$NON-NLS-1$
		deadlock.addLockRequestor(Long.valueOf(2L), "appl-1"); //$NON-NLS-1$
		// Victim number 9 matches neither participant 1 nor participant 2; the alert must still be
		// created, with a null victim participant.
		deadlock.setVictimNo(Long.valueOf(9L));
		LockEventAlertAccessBase.LockWorkloadContextTempObject context = access.new LockWorkloadContextTempObject("appl-1"); //$NON-NLS-1$
		context.setApplName("payroll"); //$NON-NLS-1$
		context.setAuthId("auth"); //$NON-NLS-1$
		Map<String, LockEventAlertAccessBase.LockWorkloadContextTempObject> contexts = new HashMap<>();
		contexts.put("appl-1", context); //$NON-NLS-1$
		// The contexts are looked up by application handle; one temporary object is expected to
		// give exactly one alert.
		List<IAlert> alerts = access.createLockEventAlert(Collections.singletonList(deadlock), contexts);
		assertEquals(1, alerts.size());
		assertNull(((DeadlockEventAlert) alerts.get(0)).getDeadlockVictimParticipant());
	}
}
