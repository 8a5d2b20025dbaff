package com.ibm.datatools.server.profile.framework.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkFactory;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ApplicationSettingsTabContentFactory;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2.Z91ApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ids.IDSApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.util.ServerProfileManagerUIUtil;
import com.ibm.datatools.server.profile.framework.ui.view.GroupByConnectionProfileContentProvider;
import com.ibm.datatools.server.profile.framework.ui.view.nodes.ConnectionProfileNode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.jupiter.api.Test;

class ServerProfileUITest {

	private static final String NATURE = "com.ibm.datatools.server.profile.framework.core.dbconnection.nature";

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
		Shell shell = new Shell(display);
		try {
			FormToolkit toolkit = new FormToolkit(display);
			ManagedForm form = new ManagedForm(toolkit, toolkit.createScrolledForm(shell));
			ApplicationSettingsTabContent content = ApplicationSettingsTabContentFactory.createApplicationSettingsTabContent(
					"DB2 UDB zSeries", "V10 (New-Function Mode)", toolkit, form, form.getForm().getBody(), SWT.NONE);
			assertTrue(content instanceof Z91ApplicationSettingsTabContent);

			IServerProfile profile = profile("z", "zcon");
			Map<String, String> props = profile.getNatureById(NATURE).getProperties().map();
			props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.decfloatRoundingMode", "ROUND_HALF_EVEN");
			props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlid", "ADMF001");
			Z91ApplicationSettingsTabContent z91 = (Z91ApplicationSettingsTabContent) content;
			z91.loadFromModel(profile);
			IServerProfile copy = profile("z2", "zcon");
			z91.updateModel(copy);
			Map<String, String> copied = copy.getNatureById(NATURE).getProperties().map();
			assertEquals("ROUND_HALF_EVEN", copied.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.decfloatRoundingMode"));
			assertEquals("ADMF001", copied.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlid"));

			assertTrue(ApplicationSettingsTabContentFactory.createApplicationSettingsTabContent(
					"Informix", "11.50", toolkit, form, form.getForm().getBody(), SWT.NONE) instanceof IDSApplicationSettingsTabContent);
		} finally {
			shell.dispose();
		}
	}

	@Test
	void profilesAreGroupedUnderTheirConnectionProfile() throws Exception {
		java.lang.reflect.Field known = org.eclipse.datatools.connectivity.internal.InternalProfileManager.class.getDeclaredField("mProfiles");
		known.setAccessible(true);
		known.set(org.eclipse.datatools.connectivity.internal.InternalProfileManager.getInstance(),
				new org.eclipse.datatools.connectivity.IConnectionProfile[0]);
		com.ibm.datatools.server.profile.framework.core.ServerProfileManager.init(Files.createTempDirectory("profiles").toFile());
		GroupByConnectionProfileContentProvider provider = new GroupByConnectionProfileContentProvider();
		assertEquals(Arrays.asList(GroupByConnectionProfileContentProvider.NO_PROFILES), Arrays.asList(provider.getElements(null)));

		for (String[] p : new String[][] { { "b", "SAMPLE" }, { "a", "SAMPLE" }, { "c", "OTHER" } }) {
			com.ibm.datatools.server.profile.framework.core.ServerProfileManager.getInstance().createProfile(profile(p[0], p[1]));
		}
		Object[] nodes = provider.getElements(null);
		assertEquals(2, nodes.length);
		assertEquals("OTHER", ((ConnectionProfileNode) nodes[0]).getName());
		ConnectionProfileNode sample = (ConnectionProfileNode) nodes[1];
		assertEquals("SAMPLE", sample.getName());
		assertEquals(2, provider.getChildren(sample).length);
		assertEquals(sample.getName(), ((ConnectionProfileNode) provider.getParent(sample.getProfiles().get(0))).getName());
	}

	@Test
	void aProfileNameMustMakeAFileInTheProfilesFolder() throws Exception {
		File folder = Files.createTempDirectory("profiles").toFile();
		assertNull(ServerProfileManagerUIUtil.isFileNameValid(folder, "MY PROFILE"));
		assertNotNull(ServerProfileManagerUIUtil.isFileNameValid(folder, "../outside"));
		assertNotNull(ServerProfileManagerUIUtil.isFileNameValid(folder, "a/b"));
		assertEquals(0, folder.list().length);
	}
}
