package com.ibm.datatools.diagram.er.internal.properties.browser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.datanotation.DatanotationFactory;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The General tab of a data diagram's properties: its name and notation; the name is editable for diagrams of the
 * Data Project Explorer, and follows a rename made elsewhere while the tab shows it.
 */
class DiagramGeneralTest {

	private static Display display;

	private static Shell shell;

	/** Outside the workbench: the containment of the data tools and the core (its command manager), a shell. */
	@BeforeAll
	static void platform() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		display = Display.getDefault();
		shell = new Shell(display);
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	private static Text field(Composite parent, int index) {
		int found = 0;
		for (Control control : parent.getChildren()) {
			if (control instanceof Composite && !(control instanceof Text)) {
				Text text = field((Composite) control, index - found);
				if (text != null) {
					return text;
				}
			}
			if (control instanceof Text && found++ == index) {
				return (Text) control;
			}
		}
		return null;
	}

	private static TabbedPropertySheetWidgetFactory factory;

	/** The tabbed page as far as a section uses it, its widget factory; made without its constructor, which reads the workbench's property contributors. */
	static class Page extends TabbedPropertySheetPage {
		Page() {
			super(null);
		}

		public TabbedPropertySheetWidgetFactory getWidgetFactory() {
			return factory;
		}
	}

	private static TabbedPropertySheetPage page() throws Exception {
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		return (TabbedPropertySheetPage) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Page.class); //$NON-NLS-1$
	}

	@Test
	void showsTheDiagramsNameAndNotation() throws Exception {
		factory = new TabbedPropertySheetWidgetFactory();
		TabbedPropertySheetPage page = page();
		Composite parent = new Composite(shell, 0);
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setName("Orders"); //$NON-NLS-1$
		diagram.setNotation(DataDiagramNotation.IDEF1X_LITERAL);
		diagram.setViewKind(DataDiagramViewKind.PROJECT_EXPLORER_LITERAL);

		DiagramGeneral section = new DiagramGeneral();
		section.createControls(parent, page);
		section.setInput(null, new StructuredSelection(diagram));
		section.refresh();
		Text name = field(parent, 0);
		Text type = field(parent, 1);

		assertEquals("Orders", name.getText()); //$NON-NLS-1$
		assertTrue(name.getEditable());
		assertEquals("IDEF1X", type.getText()); //$NON-NLS-1$
		assertFalse(type.getEditable());

		diagram.setName("Sales orders"); //$NON-NLS-1$
		assertEquals("Sales orders", name.getText()); //$NON-NLS-1$

		section.dispose();
		diagram.setName("Archived orders"); //$NON-NLS-1$
		assertEquals("Sales orders", name.getText()); //$NON-NLS-1$
	}
}
