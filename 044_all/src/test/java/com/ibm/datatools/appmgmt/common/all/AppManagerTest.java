/*
 * Checks the application manager on a Derby repository in schema MD that is made before each test
 * and dropped after it, so every test starts with no applications. It covers creating, listing and
 * removing applications that share a name but differ in version, and the messages for a duplicate
 * or a missing one.
 */
package com.ibm.datatools.appmgmt.common.all;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.appmgmt.common.all.api.App;
import com.ibm.datatools.appmgmt.common.all.api.AppManager;
import com.ibm.datatools.appmgmt.common.all.api.ManagerFactory;
import com.ibm.datatools.appmgmt.common.all.api.exception.AppDoesNotExistException;
import com.ibm.datatools.appmgmt.common.all.api.exception.AppExistsException;

import java.nio.file.Path;
import java.sql.Connection;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class AppManagerTest {
	@TempDir Path dir;
	Connection c;
	AppManager am;

	@BeforeEach
	void open() throws Exception {
		c = Repository.create(dir, "MD");
		am = ManagerFactory.getAppManager(c, "MD");
	}

	@AfterEach
	void close() {
		Repository.shutdown(c, dir);
	}

	@Test
	void applicationsAreCreatedListedAndRemoved() throws Exception {
		App billing = am.createApp("Billing", "1.0");
		am.createApp("Billing", null);
		am.createApp("Payroll", "2.0");

		List<App> apps = am.getApps();
		assertEquals(3, apps.size());
		// The manager lists Billing 1.0, then Billing with no version, then Payroll, so index 1 is
		// the unversioned one.
		assertEquals("Billing", apps.get(1).getName());
		assertNull(apps.get(1).getVersion());
		assertEquals(List.of(), am.listFilesFor(billing));

		am.removeApp(billing);
		// Removing Billing 1.0 leaves the unversioned Billing, so removal matches the version as
		// well as the name.
		assertEquals(List.of("Billing", "Payroll"), am.getApps().stream().map(App::getName).toList());
		assertNull(am.getApps().get(0).getVersion());
	}

	@Test
	void anExistingApplicationOrVersionIsRefused() throws Exception {
		am.createApp("Billing", "1.0");
		am.createApp("Billing", null);
		AppExistsException e = assertThrows(AppExistsException.class, () -> am.createApp("Billing", "1.0"));
		assertEquals("Application Billing version 1.0 already exists.", e.getMessage());
		// With a null version the message leaves the version out.
		e = assertThrows(AppExistsException.class, () -> am.createApp("Billing", null));
		assertEquals("Application Billing already exists.", e.getMessage());
	}

	@Test
	void aMissingApplicationCannotBeRemovedOrListed() throws Exception {
		App ghost = am.createApp("Ghost", "1");
		am.removeApp(ghost);
		// ghost still holds the removed row's name and version, so a second removal finds nothing.
		AppDoesNotExistException e = assertThrows(AppDoesNotExistException.class, () -> am.removeApp(ghost));
		assertEquals("Application Ghost version 1 does not exist.", e.getMessage());
		assertThrows(AppDoesNotExistException.class, () -> am.listFilesFor(ghost));
	}
}
