/*
 * Drives DataProjectGeneratorPage on a real SWT shell against a project made of dynamic proxies,
 * whose .projInfo file is held in memory and whose location is a new temporary folder. Before a
 * page is built, preferences installs a preferences service by filling internal trackers with ones
 * whose getService returns fixed objects. page installs an unstarted workbench, a definition
 * registry and the UI plug-in instance. Each test reads the widgets' first state, changes some,
 * calls performOk and reads the settings back through the project helpers. cleanUp then clears the
 * stored script path, the project-level properties and the cached project properties.
 */
package com.ibm.datatools.javatool.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.internal.preferences.PreferencesOSGiUtils;
import org.eclipse.core.internal.preferences.PreferencesService;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.impl.PlatformResourceURIHandlerImpl;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

import com.ibm.datatools.common.util.CoreProjectHelper;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.ProjectPropertiesHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.UnstartedWorkbench;

/** The data project's generator settings page (Xvfb): it shows the project's settings and OK writes them back. */
class DataProjectGeneratorPageTest {

	/**
	 * Set by page() so that cleanUp can undo what the test stored for this project.
	 */
	private IProject project;
	private Shell shell;

	/**
	 * A data project of the name whose .projInfo file holds the text, in a folder of its own; the file is written
	 * through the workspace root that EMF's platform resource streams ask for.
	 */
	private static IProject project(String name, String projInfo) throws Exception {
		// A real folder, so files the page writes, such as pdq.properties, can be read back from
		// disk.
		Path location = new Path(Files.createTempDirectory(name).toString());
		// A one-element array lets the proxy's lambda replace the bytes: setContents and create
		// swap them, and later getContents calls read the new text.
		byte[][] info = { projInfo.getBytes(StandardCharsets.ISO_8859_1) };
		IFile file = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class[] { IFile.class },
				(p, m, a) -> switch (m.getName()) {
					case "exists", "isSynchronized" -> true; //$NON-NLS-1$ //$NON-NLS-2$
					case "getContents" -> new ByteArrayInputStream(info[0]); //$NON-NLS-1$
					// The file's parent folder always reports that it exists.
					case "getParent" -> Proxy.newProxyInstance(IFolder.class.getClassLoader(), new Class[] { IFolder.class }, //$NON-NLS-1$
							(f, fm, fa) -> "exists".equals(fm.getName()) ? Boolean.TRUE : null); //$NON-NLS-1$
					// The given stream is read fully and becomes the file's content.
					case "setContents", "create" -> info[0] = ((java.io.InputStream) a[0]).readAllBytes(); //$NON-NLS-1$ //$NON-NLS-2$
					default -> null;
				});
		IWorkspaceRoot root = (IWorkspaceRoot) Proxy.newProxyInstance(IWorkspaceRoot.class.getClassLoader(),
				new Class[] { IWorkspaceRoot.class }, (p, m, a) -> "getFile".equals(m.getName()) ? file : null); //$NON-NLS-1$
		// Marks EMF's cached workspace root as initialized and sets it to the proxy root. That
		// root answers getFile with the one proxy file whatever the path.
		for (String[] field : new String[][] { { "cachedWorkspaceRootInitialized" }, { "cachedWorkspaceRoot" } }) { //$NON-NLS-1$ //$NON-NLS-2$
			Field f = PlatformResourceURIHandlerImpl.class.getDeclaredField(field[0]);
			f.setAccessible(true);
			// The boolean field gets TRUE and the other field gets the root.
			f.set(null, f.getType() == boolean.class ? Boolean.TRUE : root);
		}
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class[] { IProject.class },
				(p, m, a) -> switch (m.getName()) {
					case "getName" -> name; //$NON-NLS-1$
					case "getLocation" -> location; //$NON-NLS-1$
					// Only ".projInfo" is answered, and other names give null.
					case "getFile" -> ".projInfo".equals(a[0]) ? file : null; //$NON-NLS-1$ //$NON-NLS-2$
					// Adapting to IProject gives the proxy itself, which is how setElement's
					// project is found.
					case "getAdapter" -> a[0] == IProject.class ? p : null; //$NON-NLS-1$
					// Every folder reports that it is missing, so the project has no source
					// folder.
					case "getFolder" -> Proxy.newProxyInstance(IFolder.class.getClassLoader(), new Class[] { IFolder.class }, //$NON-NLS-1$
							(f, fm, fa) -> "exists".equals(fm.getName()) ? Boolean.FALSE : null); //$NON-NLS-1$
					// Identity hash and equality let the proxy serve as a map key, for example in
					// cached project properties.
					case "hashCode" -> System.identityHashCode(p); //$NON-NLS-1$
					case "equals" -> p == a[0]; //$NON-NLS-1$
					case "toString" -> name; //$NON-NLS-1$
					// Workspace checks see a closed project that does not exist.
					case "isAccessible", "isOpen", "exists" -> false; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					default -> null;
				});
	}

	/** The platform's preferences service outside the workbench, so that the project scope is found. */
	private static void preferences() throws Exception {
		// The service is installed only once per JVM, and later tests reuse it.
		if (Platform.getPreferencesService() != null)
			return;
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> null);
		// its configuration and instance areas in a new folder
		URL area = Files.createTempDirectory("prefs").toUri().toURL(); //$NON-NLS-1$
		// getURL answers the temporary folder, methods returning boolean answer false, and all
		// others answer null.
		Location location = (Location) Proxy.newProxyInstance(Location.class.getClassLoader(), new Class<?>[] { Location.class },
				(proxy, method, args) -> "getURL".equals(method.getName()) ? area //$NON-NLS-1$
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		// The configuration scope and the instance scope both resolve to the same temporary
		// folder.
		for (String name : new String[] { "configurationLocationTracker", "instanceLocationTracker" }) { //$NON-NLS-1$ //$NON-NLS-2$
			Field field = PreferencesOSGiUtils.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(PreferencesOSGiUtils.getDefault(), new ServiceTracker<Object, Object>(context, FrameworkUtil.createFilter("(type=area)"), null) { //$NON-NLS-1$
				public Object getService() {
					return location;
				}
			});
		}
		// Platform.getPreferencesService reads the service from this tracker.
		Field tracker = InternalPlatform.class.getDeclaredField("preferencesTracker"); //$NON-NLS-1$
		tracker.setAccessible(true);
		tracker.set(InternalPlatform.getDefault(), new ServiceTracker<IPreferencesService, IPreferencesService>(context,
				FrameworkUtil.createFilter("(type=preferences)"), null) { //$NON-NLS-1$
			public IPreferencesService getService() {
				return PreferencesService.getDefault();
			}
		});
	}

	private DataProjectGeneratorPage page(IProject p) throws Exception {
		// The workbench, the definitions and the plug-in are put in place before the page is
		// constructed.
		UnstartedWorkbench.install();
		DefinitionRegistryStandIn.install();
		if (DataUIPlugin.getDefault() == null)
			new DataUIPlugin();
		project = p;
		shell = new Shell(Display.getDefault());
		// the page colours its description from the active shell's display
		shell.open();
		shell.forceActive();
		// Drains pending events until none remain, so the shell is active before the page reads
		// its display.
		while (Display.getDefault().readAndDispatch()) {
			// settle
		}
		DataProjectGeneratorPage page = new DataProjectGeneratorPage();
		// The page finds its project through this element's adapter.
		page.setElement((IAdaptable) p);
		page.createControl(shell);
		return page;
	}

	@AfterEach
	void cleanUp() throws Exception {
		if (shell != null)
			shell.dispose();
		if (project != null) {
			// Runs after the shell is disposed, so no page is still using the project.
			ProjectPropertiesHelper.setSaveCmdScriptPath(project, null);
			DataProjectGeneratorPage.removeProjLevelProps(project);
			CoreProjectHelper.getInstance().removeProjProperty(project);
		}
	}

	@Test
	void theProjectSettingsAreShownAndOkWritesThemBack() throws Exception {
		preferences();
		// The file holds capturing off, bind-on-save off, implementation treated as user code, and
		// project level 2.2.
		IProject p = project("GenPage1", "enableSqlCapturing=false\npdqxmlBindOnSave=false\nimplTreatedAsUserCode=true\n" //$NON-NLS-1$
				+ "DSProjectLevel=2.2\n"); //$NON-NLS-1$
		ProjectPropertiesHelper.setSaveCmdScriptPath(p, "/scripts/bind"); //$NON-NLS-1$
		DataProjectGeneratorPage page = page(p);

		assertTrue(page.implTreatedAsUserCode.getSelection());
		assertFalse(page.profiler.isProfiler());
		assertFalse(page.pdqxmlWidget.bindOnSave());
		assertEquals("/scripts/bind", page.saveBindCmdWidget.getSavePath()); //$NON-NLS-1$
		assertFalse(page.enableProjProps.getSelection());
		assertFalse(page.sqlSeverityCombo.isEnabled());

		page.profiler.setIsProfiler(true);
		page.pdqxmlWidget.setBindOnSave(true);
		page.saveBindCmdWidget.setSavePath("/scripts/other"); //$NON-NLS-1$
		assertTrue(page.performOk());

		// read again from the project's .projInfo file
		CoreProjectHelper.getInstance().removeProjProperty(p);
		assertTrue(ProjectHelper.isEnableSQLCapturing(p));
		// capturing on: the runtime's properties, in the profiler's folder (the project's, as it has no source folder)
		assertTrue(Files.readString(p.getLocation().append("pdq.properties").toFile().toPath()).contains("pdq.captureMode=ON")); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(ProjectHelper.getPdqXmlBindOnSave(p));
		assertEquals("/scripts/other", ProjectPropertiesHelper.getSaveCmdScriptPath(p)); //$NON-NLS-1$
		// Project-specific compilation settings were not chosen, so none are stored.
		assertFalse(ProjectPropertiesHelper.hasProjectLevelCompilationSettings(p));
	}

	@Test
	void capturingOnCannotBeTurnedOff() throws Exception {
		preferences();
		IProject p = project("GenPage2", "enableSqlCapturing=true\n"); //$NON-NLS-1$
		DataProjectGeneratorPage page = page(p);
		assertTrue(page.profiler.isProfiler());
		// Once capturing is on, the capture box is disabled.
		assertFalse(findCaptureBoxEnabled(page));
	}

	@Test
	void projectSpecificCompilationSettingsAreKeptOnlyWhileChosenAndUncheckedBindScriptsDropTheirFolder() throws Exception {
		preferences();
		IProject p = project("GenPage3", "enableSqlCapturing=false\n"); //$NON-NLS-1$
		ProjectPropertiesHelper.setSaveCmdScriptPath(p, "/scripts/bind"); //$NON-NLS-1$
		DataProjectGeneratorPage page = page(p);
		// Unchecking the box makes getSavePath return null.
		page.saveBindCmdWidget.setIsBindCommandEnabled(false);
		page.enableProjProps.setSelection(true);
		// setSelection fires no event, so the listener that enables the severity combo is
		// triggered by hand.
		page.enableProjProps.notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
		assertTrue(page.sqlSeverityCombo.isEnabled());
		// the values shown are those in force, so no rebuild is asked for
		page.performOk();
		assertTrue(ProjectPropertiesHelper.hasProjectLevelCompilationSettings(p));

		// Removed because the unchecked widget returned null for the path.
		assertNull(ProjectPropertiesHelper.getSaveCmdScriptPath(p));

		// Clearing the choice and pressing OK again removes the project-level settings.
		page.enableProjProps.setSelection(false);
		page.performOk();
		assertFalse(ProjectPropertiesHelper.hasProjectLevelCompilationSettings(p));
	}

	/** Whether the profiler widget's capture check box can be clicked. */
	private static boolean findCaptureBoxEnabled(DataProjectGeneratorPage page) {
		// Returns the enablement of the first check box among the profiler's children.
		for (org.eclipse.swt.widgets.Control c : page.profiler.getChildren())
			if (c instanceof org.eclipse.swt.widgets.Button b && (b.getStyle() & org.eclipse.swt.SWT.CHECK) != 0)
				return b.getEnabled();
		throw new AssertionError("no capture check box"); //$NON-NLS-1$
	}
}
