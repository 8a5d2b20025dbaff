/*
 * Wires a bare workspace, whose root lies in a JUnit temporary folder, into the resources plug-in
 * by reflection, and sets up a preference plug-in over an empty store. The test creates an
 * internal project with a group, a statement and a version, and saves them. It checks that their
 * .config files exist under the internal project root, then rereads the group to find the
 * statement text. The static plug-in fields are cleared after all tests of the class.
 */
package com.ibm.datatools.dsoe.ui.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.DSOEProjectModel;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.HashMap;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;

/** The internal tuning projects, kept in a folder of the workspace's metadata. */
class ProjectManagerTest {

	/**
	 * Static, so JUnit makes one folder for the whole class before the BeforeAll method builds the
	 * workspace from it.
	 */
	@TempDir
	static Path workspaceDir;

	/** A workspace with no projects, its root the temporary folder. */
	static class EmptyWorkspace extends Workspace {
		/**
		 * Returns a new root proxy on each call. Its location is the temporary folder, and the
		 * project it hands out reports that it does not exist.
		 */
		public IWorkspaceRoot getRoot() {
			IProject none = (IProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IProject.class },
					(p, m, a) -> m.getName().equals("exists") ? false : null);
			return (IWorkspaceRoot) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkspaceRoot.class },
					(p, m, a) -> {
						switch (m.getName()) {
						// Converted to the Eclipse runtime Path type that a workspace location
						// uses.
						case "getLocation": return new org.eclipse.core.runtime.Path(workspaceDir.toString());
						case "getProject": return none;
						default: return null;
						}
					});
		}
	}

	@BeforeAll
	static void workspace() throws Exception {
		// the workspace class asks the platform for the operating system when it is loaded
		InternalPlatform internal = InternalPlatform.getDefault();
		// The current context is kept so it can be put back once the workspace is made.
		Object context = internal.getBundleContext();
		if (context == null)
			set(InternalPlatform.class, internal, "context", Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
					new Class<?>[] { BundleContext.class }, (p, m, a) -> m.getName().equals("getProperty") ? Platform.OS_LINUX : null));
		Workspace workspace = UnstartedWorkbench.unconstructed(EmptyWorkspace.class);
		set(InternalPlatform.class, internal, "context", context);
		// The nested customizer class is loaded by its binary name. The chain that follows is: the
		// customizer holds the workspace, the plug-in holds the customizer, and the static plugin
		// field holds the plug-in.
		Class<?> customizerType = Class.forName("org.eclipse.core.resources.ResourcesPlugin$WorkspaceInitCustomizer");
		Object customizer = UnstartedWorkbench.unconstructed(customizerType);
		set(customizerType, customizer, "workspace", workspace);
		ResourcesPlugin plugin = UnstartedWorkbench.unconstructed(ResourcesPlugin.class);
		set(ResourcesPlugin.class, plugin, "workspaceInitCustomizer", customizer);
		set(ResourcesPlugin.class, null, "plugin", plugin);
		// the preferences the new project and statement start from (their texts read with no plug-in instance)
		set(PrefUIPlugin.class, null, "plugin", null);
		// This text is read while the preference plug-in field is null, before the plug-in below
		// is made.
		PrefResource.getText("IDAA_PAGE_USE_VIRTUAL");
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
	}

	/**
	 * Clears both static plug-in fields so later test classes see neither this workspace nor this
	 * store.
	 */
	@AfterAll
	static void noWorkspace() throws Exception {
		set(ResourcesPlugin.class, null, "plugin", null);
		set(PrefUIPlugin.class, null, "plugin", null);
	}

	/**
	 * Writes a field by reflection, a static one when the target is null. getDeclaredField only
	 * finds fields declared on the given class itself, so each call names the declaring class.
	 */
	private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	@Test
	void anInternalProjectKeepsItsStatementGroupAndStatementInItsFolder() {
		// The project's folder lies under ProjectManager.internalPrjRoot, which the assertions
		// join with the project name.
		IProjectModel project = ProjectManager.createInternalProject();
		IStatementGroup group = (IStatementGroup) project.addGroup("Group1", 0);
		IStatement statement = group.addStatement("Query1");
		statement.setSQL(SQLManager.create("SELECT 1 FROM SYSIBM.SYSDUMMY1", new HashMap<String, Object>()));
		// The statement is saved before a version is added, and the version is then saved on its
		// own.
		statement.save();
		statement.addVersion("Version1").save();

		// The statement and its version each get a .config file in a folder path of group,
		// statement and version names.
		assertTrue(new File(ProjectManager.internalPrjRoot + project.getName(), "Group1/Query1/.config").isFile());
		assertTrue(new File(ProjectManager.internalPrjRoot + project.getName(), "Group1/Query1/Version1/.config").isFile());
		// A new project model over the same name finds the group again, and its statement's SQL
		// text comes back unchanged.
		IStatementGroup reread = (IStatementGroup) new DSOEProjectModel(project.getName(), 0, true).getGroup("Group1");
		assertEquals("SELECT 1 FROM SYSIBM.SYSDUMMY1", reread.getStatement("Query1").getSQL().getText());
	}
}
