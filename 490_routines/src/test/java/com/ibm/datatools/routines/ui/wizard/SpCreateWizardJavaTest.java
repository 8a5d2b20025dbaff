package com.ibm.datatools.routines.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageOptions;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageStart;
import com.ibm.datatools.routines.core.ui.commonwidgets.BrowseJarNamesDialog;
import com.ibm.db.models.db2.DB2Source;

/**
 * New Stored Procedure's start page offers the languages of the launcher's wizards of its category (as the plug-in
 * registers them); Java is one of them, and the launcher goes on to the Java stored procedure wizard.
 */
public class SpCreateWizardJavaTest {

	@Test
	void theLauncherOffersJavaAndGoesOnToTheJavaWizard() throws Exception {
		Display.getDefault(); // a wizard's images live in JFace's registry of the display
		String at = RoutinesPlugin.class.getProtectionDomain().getCodeSource().getLocation().toString();
		NodeList wizards;
		try (InputStream in = new URL(at.endsWith(".jar") ? "jar:" + at + "!/plugin.xml" : at.replaceFirst("/?$", "/plugin.xml")).openStream()) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			wizards = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("wizard"); //$NON-NLS-1$
		}
		String java = null;
		for (int i = 0; i < wizards.getLength(); i++) {
			Element wizard = (Element) wizards.item(i);
			if ("new-stored-procedure".equals(wizard.getAttribute("category")) && "Java".equals(wizard.getAttribute("language"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				java = wizard.getAttribute("class"); //$NON-NLS-1$
		}
		IWizard wizard = (IWizard) Class.forName(String.valueOf(java)).getDeclaredConstructor().newInstance();
		assertEquals(RoutinesMessages.SP_CREATE_WIZARD_TITLE_JAVA, wizard.getWindowTitle());
	}

	/** Finish names a new Java procedure's source file in the project, in the start page's package (its folders under JavaSource/SCHEMA). */
	@Test
	void theSourceFileIsInTheStartPagesPackage() throws Exception {
		assertEquals("JavaSource/SALES/shop/orders/ADD_ORDER.java", sourceFileName("shop.orders")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A procedure of no package has its source file directly in JavaSource/SCHEMA. */
	@Test
	void withoutAPackageTheSourceFileIsInTheSchemaFolder() throws Exception {
		assertEquals("JavaSource/SALES/ADD_ORDER.java", sourceFileName("")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A name ending in a digit whose source file is taken gets its suffix before the file's extension. */
	@Test
	void aTakenSourceFileGetsItsSuffixBeforeTheExtension() throws Exception {
		SpCreateWizardJava wizard = wizard("", "SALES.ADD_ORDER2"); //$NON-NLS-1$ //$NON-NLS-2$
		File taken = new File(wizard.myProject.getLocation().toFile(), "JavaSource/SALES/ADD_ORDER2.java"); //$NON-NLS-1$
		taken.getParentFile().mkdirs();
		taken.createNewFile();
		wizard.getAssist().setSourceFile();
		assertEquals("JavaSource/SALES/ADD_ORDER2_1.java", ((DB2Source) wizard.getSP().getSource()).getFileName()); //$NON-NLS-1$
	}

	/** Browse... of the options page's jar ID opens the jar chooser on a project that has no JARs folder. */
	@Test
	void browseOpensTheJarChooserWithoutAJarsFolder() throws Exception {
		InternalPlatform platform = InternalPlatform.getDefault(); // the OS the routine project helper reads
		if (platform.getBundleContext() == null) {
			Field context = InternalPlatform.class.getDeclaredField("context"); //$NON-NLS-1$
			context.setAccessible(true);
			context.set(platform, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { BundleContext.class },
					(p, m, a) -> "getProperty".equals(m.getName()) ? Platform.OS_LINUX : null)); //$NON-NLS-1$
		}
		boolean[] opened = new boolean[1];
		Display.getDefault().asyncExec(() -> { // closes the chooser once it is open
			for (Shell shell : Display.getDefault().getShells())
				if (shell.getData() instanceof BrowseJarNamesDialog)
					opened[0] = ((BrowseJarNamesDialog) shell.getData()).close();
		});
		new SpCreatePageOptions("Options") { //$NON-NLS-1$
			{
				setWizard(wizard("")); //$NON-NLS-1$
				Shell shell = new Shell();
				txtJarID = SmartFactory.createSmartText(shell, SWT.SINGLE, SmartConstants.SQL_IDENTIFIER);
				btnBrowseJars = new Button(shell, SWT.PUSH);
				Event click = new Event();
				click.widget = btnBrowseJars;
				widgetSelected(new SelectionEvent(click));
			}
		};
		assertTrue(opened[0]);
	}

	private String sourceFileName(String javaPackage) throws Exception {
		SpCreateWizardJava wizard = wizard(javaPackage);
		wizard.getAssist().setSourceFile();
		return ((DB2Source) wizard.getSP().getSource()).getFileName();
	}

	private SpCreateWizardJava wizard(String javaPackage) throws Exception {
		return wizard(javaPackage, "SALES.ADD_ORDER"); //$NON-NLS-1$
	}

	private SpCreateWizardJava wizard(String javaPackage, String routineName) throws Exception {
		com.ibm.datatools.core.testing.DefinitionRegistryStandIn.install();
		Display.getDefault();
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		Object[] profile = new Object[1];
		profile[0] = SpCreateWizardSQLTest.proxy(IConnectionProfile.class, def, profile);
		File location = Files.createTempDirectory("proj").toFile(); //$NON-NLS-1$
		SpCreateWizardJava wizard = new SpCreateWizardJava();
		wizard.connectionInfo = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def, profile);
		wizard.connectionProfile = (IConnectionProfile) profile[0];
		wizard.myProject = (IProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IProject.class },
				(p, m, a) -> m.getName().equals("getLocation") ? new Path(location.getPath()) : m.getName().equals("getLocationURI") ? location.toURI() : null); //$NON-NLS-1$ //$NON-NLS-2$
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(SpCreatePageStart.CONNECTION_PROFILE, profile[0]);
		data.put(SpCreatePageStart.ROUTINE_NAME, routineName);
		data.put(SpCreatePageStart.PACKAGE_NAME, javaPackage);
		wizard.setInitializationData(null, "class", data); //$NON-NLS-1$
		wizard.addPages();
		return wizard;
	}
}
