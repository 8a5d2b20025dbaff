/*
 * Tests the server profile UI. They check that the settings tab factory picks a tab by product and
 * version, and that a DB2 z/OS tab copies its values from one profile to another. They check how
 * the view groups profiles by connection profile, that name validation rejects names leaving the
 * profiles folder, and that the repository reader joins sliced property values in order. Profiles
 * come from the helper, with one nature whose properties map holds the settings. The tests need a
 * display, an H2 driver and access to a field of the connectivity profile manager.
 */
package com.ibm.datatools.server.profile.framework.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkFactory;
import com.ibm.datatools.server.profile.framework.ui.configrepository.ServerProfileConfiguration;
import com.ibm.datatools.server.profile.framework.ui.configrepository.ServerProfileReader;
import com.ibm.datatools.server.profile.framework.ui.configrepository.ServerProfileWriter;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ApplicationSettingsTabContentFactory;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2.Z91ApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ids.IDSApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.util.ServerProfileManagerUIUtil;
import com.ibm.datatools.server.profile.framework.ui.view.GroupByConnectionProfileContentProvider;
import com.ibm.datatools.server.profile.framework.ui.view.nodes.ConnectionProfileNode;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.jupiter.api.Test;

class ServerProfileUITest {

	/**
	 * Nature id that every test profile carries; the settings tabs read and write its properties.
	 */
	private static final String NATURE = "com.ibm.datatools.server.profile.framework.core.dbconnection.nature";

	/**
	 * Builds a profile with a name, a connection profile name and one empty nature with the id
	 * above.
	 */
	private static IServerProfile profile(String name, String connection) {
		IServerProfile profile = ServerProfileFrameworkFactory.eINSTANCE.createIServerProfile();
		profile.setName(name);
		profile.setConnectionProfileName(connection);
		IServerProfileNature nature = ServerProfileFrameworkFactory.eINSTANCE.createIServerProfileNature();
		nature.setNatureId(NATURE);
		profile.getNatures().add(nature);
		return profile;
	}

	@Test
	void zOSV10ProfileGetsTheV9SettingsTabWhichKeepsItsRegisters() {
		Display display = Display.getDefault();
		// A shell to parent the form widgets; it is disposed in finally, even when an assertion
		// fails.
		Shell shell = new Shell(display);
		try {
			FormToolkit toolkit = new FormToolkit(display);
			ManagedForm form = new ManagedForm(toolkit, toolkit.createScrolledForm(shell));
			// A z/OS V10 product and version string must get the V9 tab class, as the assertion
			// below checks.
			ApplicationSettingsTabContent content = ApplicationSettingsTabContentFactory.createApplicationSettingsTabContent(
					"DB2 UDB zSeries", "V10 (New-Function Mode)", toolkit, form, form.getForm().getBody(), SWT.NONE);
			assertTrue(content instanceof Z91ApplicationSettingsTabContent);

			IServerProfile profile = profile("z", "zcon");
			// Values put straight into the nature's properties map stand for values saved earlier.
			Map<String, String> props = profile.getNatureById(NATURE).getProperties().map();
			props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.decfloatRoundingMode", "ROUND_HALF_EVEN");
			props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlid", "ADMF001");
			Z91ApplicationSettingsTabContent z91 = (Z91ApplicationSettingsTabContent) content;
			// Loads the two values from one profile and writes them into a second, fresh one; both
			// must arrive unchanged.
			z91.loadFromModel(profile);
			IServerProfile copy = profile("z2", "zcon");
			z91.updateModel(copy);
			Map<String, String> copied = copy.getNatureById(NATURE).getProperties().map();
			assertEquals("ROUND_HALF_EVEN", copied.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.decfloatRoundingMode"));
			assertEquals("ADMF001", copied.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlid"));

			// An Informix product gets the IDS tab.
			assertTrue(ApplicationSettingsTabContentFactory.createApplicationSettingsTabContent(
					"Informix", "11.50", toolkit, form, form.getForm().getBody(), SWT.NONE) instanceof IDSApplicationSettingsTabContent);
		} finally {
			shell.dispose();
		}
	}

	@Test
	void profilesAreGroupedUnderTheirConnectionProfile() throws Exception {
		// Reflection puts an empty array in the connectivity manager's profile list, so the test
		// starts with no connection profiles known.
		java.lang.reflect.Field known = org.eclipse.datatools.connectivity.internal.InternalProfileManager.class.getDeclaredField("mProfiles");
		known.setAccessible(true);
		known.set(org.eclipse.datatools.connectivity.internal.InternalProfileManager.getInstance(),
				new org.eclipse.datatools.connectivity.IConnectionProfile[0]);
		// A new empty temporary folder means no server profiles exist, so the provider returns
		// only the NO_PROFILES marker.
		com.ibm.datatools.server.profile.framework.core.ServerProfileManager.init(Files.createTempDirectory("profiles").toFile());
		GroupByConnectionProfileContentProvider provider = new GroupByConnectionProfileContentProvider();
		assertEquals(Arrays.asList(GroupByConnectionProfileContentProvider.NO_PROFILES), Arrays.asList(provider.getElements(null)));

		// Creates b and a under SAMPLE and c under OTHER, not in name order.
		for (String[] p : new String[][] { { "b", "SAMPLE" }, { "a", "SAMPLE" }, { "c", "OTHER" } }) {
			com.ibm.datatools.server.profile.framework.core.ServerProfileManager.getInstance().createProfile(profile(p[0], p[1]));
		}
		Object[] nodes = provider.getElements(null);
		// Two nodes, one per connection profile name, with OTHER before SAMPLE, so nodes come out
		// sorted by name.
		assertEquals(2, nodes.length);
		assertEquals("OTHER", ((ConnectionProfileNode) nodes[0]).getName());
		ConnectionProfileNode sample = (ConnectionProfileNode) nodes[1];
		assertEquals("SAMPLE", sample.getName());
		// SAMPLE holds both b and a; the parent of its first profile is a node with the same name.
		assertEquals(2, provider.getChildren(sample).length);
		assertEquals(sample.getName(), ((ConnectionProfileNode) provider.getParent(sample.getProfiles().get(0))).getName());
	}

	@Test
	void aProfileNameMustMakeAFileInTheProfilesFolder() throws Exception {
		File folder = Files.createTempDirectory("profiles").toFile();
		// A null result means valid: a name with a space passes, while names with ../ or / are
		// rejected with a message.
		assertNull(ServerProfileManagerUIUtil.isFileNameValid(folder, "MY PROFILE"));
		assertNotNull(ServerProfileManagerUIUtil.isFileNameValid(folder, "../outside"));
		assertNotNull(ServerProfileManagerUIUtil.isFileNameValid(folder, "a/b"));
		// Validation must leave no file behind in the folder.
		assertEquals(0, folder.list().length);
	}

	@Test
	void aValueOfTenOrMoreSlicesIsReadBackInOrder() throws Exception {
		// An in-memory H2 database, closed at the end of the try block.
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:repository")) {
			con.createStatement().execute("create schema IBMPDQ");
			// Creates the two repository tables, with the columns the writer and reader use.
			con.createStatement().execute("create table IBMPDQ.CONNECTION(NAME varchar(128), DATABASE varchar(128), DB_VENDOR varchar(128), DB_VERSION varchar(128), OS varchar(128), OWNER varchar(128), VERSION int)");
			con.createStatement().execute("create table IBMPDQ.CONNECTION_PROPS(NAME varchar(128), PROFILE_TYPE varchar(128), PROPERTY_KEY varchar(254), PROPERTY_VALUE varchar(254), FLAG varchar(254))");
			ServerProfileConfiguration config = new ServerProfileConfiguration("c", "DB2 UDB", "V9.7");
			config.getNatures().add(profile("p", "SAMPLE").getNatureById(NATURE));
			// The writer stores the configuration first; the slice rows are then added to it by
			// hand.
			new ServerProfileWriter(con).writeConfig(config);
			// Each slice is a row of configuration c with key concat_<n>_freeFormSQL and the
			// nature id in FLAG.
			PreparedStatement slice = con.prepareStatement("insert into IBMPDQ.CONNECTION_PROPS values ('c', 'SERVERPROFILE', ?, ?, ?)");
			StringBuilder value = new StringBuilder();
			// Twelve slices: as strings, concat_10 sorts before concat_2, so the expected "SET
			// 1;SET 2;…SET 12;" holds only if the reader orders slices by their number.
			for (int i = 1; i <= 12; i++) {
				slice.setString(1, "concat_" + i + "_freeFormSQL");
				slice.setString(2, "SET " + i + ";");
				slice.setString(3, NATURE);
				slice.executeUpdate();
				value.append("SET " + i + ";");
			}
			ServerProfileConfiguration read = new ServerProfileReader(con, "repository").read("c");
			// The joined slices must come back as the nature's single freeFormSQL property.
			assertEquals(value.toString(), read.getNatures().get(0).getProperties().get("freeFormSQL"));
		}
	}
}
