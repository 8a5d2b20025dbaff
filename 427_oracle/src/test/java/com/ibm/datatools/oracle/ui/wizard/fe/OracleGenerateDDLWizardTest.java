/*
 * Drives FEWizard through a WizardDialog on a real shell, with the platform pieces it reaches for
 * set up by hand. The BeforeAll step adds the wizard's and this plug-in's plugin.xml to the
 * extension registry and gives FEUiPlugin a bundle that names the core UI bundle. It also prepares
 * a workbench instance and a workspace whose root knows one project P. The test builds table
 * ORDERS with index ORDERS_IX, unchecks the indices option in the first page's tree, types P on
 * the file page and finishes. The workspace root records the script's path and the file keeps the
 * bytes written, so both can be checked after the dialog is gone.
 */
package com.ibm.datatools.oracle.ui.wizard.fe;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.FEUiPlugin;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FESelectFileWizardPage;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FEWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.Workbench;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objenesis.ObjenesisStd;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.oracle.ui.OutsideWorkbench;

/**
 * Generate DDL on an Oracle table (Xvfb): the wizard takes this plug-in's options page (registered in its
 * plugin.xml for the served Oracle definition's vendor), whose tree unchecks an element's option, and finishing
 * writes what the Oracle definition's DDL generator gives to the file named on the file page.
 */
class OracleGenerateDDLWizardTest {

	/**
	 * Built in workspace() and shared with the test, which adds the getFile answer that records
	 * paths.
	 */
	private static IWorkspaceRoot root;

	@BeforeAll
	static void platform() throws Exception {
		OutsideWorkbench.install();
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		// Each file is added with a bundle symbolic name as its contributor, so its extensions
		// count as that bundle's rather than the jar's.
		contribute(registry, FEWizard.class, "org.eclipse.datatools.connectivity.sqm.core.ui");
		contribute(registry, OracleWizardPageFactory.class, "com.ibm.datatools.oracle.ui");
		set(Plugin.class, FEUiPlugin.getDefault(), "bundle", Proxy.newProxyInstance(Bundle.class.getClassLoader(), //$NON-NLS-1$
				new Class<?>[] { Bundle.class }, (p, m, a) -> m.getName().equals("getSymbolicName") //$NON-NLS-1$
						? "org.eclipse.datatools.connectivity.sqm.core.ui" : null)); //$NON-NLS-1$
		workbench();
		workspace();
	}

	/** The workbench the pages ask for their help system: one not started, as the pages only set help IDs. */
	private static void workbench() throws Exception {
		if (PlatformUI.isWorkbenchRunning())
			return;
		// Unsafe.allocateInstance makes a Workbench without running any constructor, so all its
		// fields keep their default values.
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		Field instance = Workbench.class.getDeclaredField("instance"); //$NON-NLS-1$
		instance.setAccessible(true);
		// Workbench.instance is filled only while it is still null, so a second call keeps the
		// first object.
		if (instance.get(null) == null)
			instance.set(null, unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Workbench.class)); //$NON-NLS-1$
	}

	/** A workspace with one open project P, where no script exists yet. */
	private static void workspace() throws Exception {
		org.eclipse.core.internal.runtime.InternalPlatform internal = org.eclipse.core.internal.runtime.InternalPlatform.getDefault();
		// A bundle context already set is kept. Otherwise a proxy is set whose only non-null
		// answer is Platform.OS_LINUX for getProperty("osgi.os"). The method name is checked
		// first, so calls without arguments never read a[0].
		if (internal.getBundleContext() == null) {
			org.osgi.framework.BundleContext context = (org.osgi.framework.BundleContext) Proxy.newProxyInstance(
					org.osgi.framework.BundleContext.class.getClassLoader(), new Class<?>[] { org.osgi.framework.BundleContext.class },
					(p, m, a) -> "getProperty".equals(m.getName()) && "osgi.os".equals(a[0]) ? org.eclipse.core.runtime.Platform.OS_LINUX : null); //$NON-NLS-1$ //$NON-NLS-2$
			set(org.eclipse.core.internal.runtime.InternalPlatform.class, internal, "context", context); //$NON-NLS-1$
		}
		// The root lists one project that is open, exists and has full path /P, and getProject
		// returns it for any name.
		root = mock(IWorkspaceRoot.class);
		IProject project = mock(IProject.class);
		when(project.isOpen()).thenReturn(true);
		when(project.exists()).thenReturn(true);
		when(project.getFullPath()).thenReturn(new Path("/P")); //$NON-NLS-1$
		when(root.getProjects()).thenReturn(new IProject[] { project });
		when(root.getProject(anyString())).thenReturn(project);
		// exists is true for /P alone, so every other path, a file under the project included,
		// reads as absent.
		when(root.exists(any(IPath.class))).thenAnswer(a -> a.getArgument(0).toString().equals("/P")); //$NON-NLS-1$
		Workspace workspace = mock(Workspace.class);
		when(workspace.getRoot()).thenReturn(root);
		// Objenesis builds ResourcesPlugin and its WorkspaceInitCustomizer without running their
		// constructors. The customizer gets the workspace, the plugin gets the customizer, and the
		// plugin goes into ResourcesPlugin's static plugin field.
		ObjenesisStd objenesis = new ObjenesisStd();
		ResourcesPlugin plugin = objenesis.newInstance(ResourcesPlugin.class);
		Class<?> customizerType = Class.forName("org.eclipse.core.resources.ResourcesPlugin$WorkspaceInitCustomizer"); //$NON-NLS-1$
		Object customizer = objenesis.newInstance(customizerType);
		set(customizerType, customizer, "workspace", workspace); //$NON-NLS-1$
		set(ResourcesPlugin.class, plugin, "workspaceInitCustomizer", customizer); //$NON-NLS-1$
		set(ResourcesPlugin.class, null, "plugin", plugin); //$NON-NLS-1$
	}

	/**
	 * Writes the field declared on exactly type, not one it inherits, past its access checks;
	 * target is null for a static field.
	 */
	private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle) throws Exception {
		// The plugin.xml is read beside the class's code source. For a jar it is reached through a
		// jar: URL; otherwise it is resolved against the classes directory, so .../classes/ gives
		// .../classes/plugin.xml.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, DefinitionRegistryStandIn.TOKEN);
		}
	}

	@Test
	void generateDdlRunsThroughTheOraclePageAndWritesTheGeneratedDdlToTheNamedFile() throws Exception {
		// A plain Database with vendor Oracle and version 11. Its schema S holds ORDERS with
		// column ID and index ORDERS_IX on ID, which the final assertions expect to be left out.
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DB");
		db.setVendor("Oracle");
		db.setVersion("11");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		db.getSchemas().add(schema);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("ORDERS");
		Column id = SQLTablesFactory.eINSTANCE.createColumn();
		id.setName("ID");
		table.getColumns().add(id);
		schema.getTables().add(table);
		Index index = SQLConstraintsFactory.eINSTANCE.createIndex();
		index.setName("ORDERS_IX");
		index.setTable(table);
		IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
		member.setColumn(id);
		index.getMembers().add(member);
		schema.getIndices().add(index);

		// The file reports the name script.sql. getFile records every path it is asked for and
		// always returns this file, and create reads the whole stream as UTF-8 into written.
		IFile file = mock(IFile.class);
		when(file.getName()).thenReturn("script.sql"); //$NON-NLS-1$
		List<String> written = new ArrayList<>();
		List<IPath> paths = new ArrayList<>();
		when(root.getFile(any(IPath.class))).thenAnswer(a -> {
			paths.add(a.getArgument(0));
			return file;
		});
		doAnswer(a -> written.add(new String(((InputStream) a.getArgument(0)).readAllBytes(), StandardCharsets.UTF_8)))
				.when(file).create(any(InputStream.class), anyBoolean(), any());

		Shell shell = new Shell(Display.getDefault());
		EngineeringOption indexes;
		try {
			FEWizard wizard = new FEWizard(new ArrayList<>(Collections.singletonList(table)));
			WizardDialog dialog = new WizardDialog(shell, wizard);
			// create builds the dialog and, through the wizard, the pages' controls, which the
			// tree lookup below searches.
			dialog.create();
			IWizardPage[] pages = wizard.getPages();
			assertInstanceOf(OracleSelectObjectsWizardPage.class, pages[0]);
			assertInstanceOf(FESelectFileWizardPage.class, pages[1]);

			Tree tree = tree((Composite) pages[0].getControl());
			TreeItem item = null;
			// Each item carries its EngineeringOption as data. The last item whose option id is
			// GENERATE_INDICES is kept; if none matches, item stays null and the next line throws.
			for (TreeItem i : tree.getItems())
				if ("GENERATE_INDICES".equals(((EngineeringOption) i.getData()).getId())) //$NON-NLS-1$
					item = i;
			indexes = (EngineeringOption) item.getData();
			assertFalse(item.getText().contains("&"), item.getText()); //$NON-NLS-1$
			item.setChecked(false);
			// setChecked alone notifies nothing, so a Selection event naming the item is sent. Its
			// detail is left at 0, not SWT.CHECK, and the option must still end up false.
			Event event = new Event();
			event.item = item;
			tree.notifyListeners(SWT.Selection, event);
			assertFalse(indexes.getBoolean());
			assertTrue(pages[0].isPageComplete());

			dialog.showPage(pages[1]);
			// the generic file page names no folder: the user types the project's
			((Text) ((Composite) pages[1].getControl()).getChildren()[1]).setText("P"); //$NON-NLS-1$
			assertTrue(pages[1].isPageComplete(), pages[1].getErrorMessage());
			// The assertions after finally rely on performFinish having created the file before it
			// returns.
			assertTrue(wizard.performFinish());
		} finally {
			shell.dispose();
		}
		// The recorded path is the folder typed on the file page joined with script.sql, with no
		// leading slash.
		assertTrue(paths.get(0).toString().equals("P/script.sql"), paths.toString()); //$NON-NLS-1$
		String ddl = written.get(0);
		assertTrue(ddl.contains("CREATE TABLE ORDERS"), ddl); //$NON-NLS-1$
		assertFalse(ddl.contains("CREATE INDEX"), ddl); //$NON-NLS-1$
	}

	/**
	 * Returns the first Tree found in a depth-first walk of the children, going into each nested
	 * Composite before its later siblings; returns null when none is found.
	 */
	private static Tree tree(Composite composite) {
		for (Control c : composite.getChildren()) {
			if (c instanceof Tree)
				return (Tree) c;
			if (c instanceof Composite) {
				Tree t = tree((Composite) c);
				if (t != null)
					return t;
			}
		}
		return null;
	}
}
