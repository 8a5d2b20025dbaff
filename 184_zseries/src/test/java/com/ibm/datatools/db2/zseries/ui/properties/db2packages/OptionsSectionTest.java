/*
 * Builds an OptionsSection into a bare shell, gives it a package whose dynamic rule is BIND, and
 * checks the labels it renders. A Page made without running its constructor supplies only the
 * widget factory. Two dynamic proxies act as the workbench part and its site, and each answers
 * just one method. The steps run in a fixed order: create the controls, set the input, refresh,
 * then walk the whole widget tree with collect.
 */
package com.ibm.datatools.db2.zseries.ui.properties.db2packages;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.DynamicRuleType;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

/**
 * The z/OS options of a z/OS package on the property sheet's Details tab.
 */
class OptionsSectionTest {

	/** The tabbed page as far as a section uses it, its widget factory; made without its constructor, which reads the workbench's property contributors. */
	static class Page extends TabbedPropertySheetPage {
		/**
		 * Assigned directly after the page is allocated, since no constructor or initializer of
		 * Page runs; getWidgetFactory returns it as is, so it is null until that assignment.
		 */
		TabbedPropertySheetWidgetFactory factory;

		Page() {
			super(null);
		}

		public TabbedPropertySheetWidgetFactory getWidgetFactory() {
			return factory;
		}
	}

	@Test
	void packageShowsItsDynamicRules() throws Exception {
		// the core's editing domain, which a section listens to
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		Shell shell = new Shell(Display.getDefault());
		// Unsafe.allocateInstance, reached by reflection, creates the Page without running any
		// constructor of Page or TabbedPropertySheetPage, so every field of the page starts at its
		// default value.
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Page page = (Page) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Page.class); //$NON-NLS-1$
		// The factory has to be in place before createControls, so that the section gets this
		// factory rather than null from getWidgetFactory.
		page.factory = new TabbedPropertySheetWidgetFactory();
		OptionsSection section = new OptionsSection();
		section.createControls(shell, page);

		ZSeriesDatabasePackage dbpackage = ZSeriesFactory.eINSTANCE.createZSeriesDatabasePackage();
		dbpackage.setDynamicRule(DynamicRuleType.BIND_LITERAL);
		// The site answers getId with the property sheet's view id and returns null for every
		// other method.
		IWorkbenchPartSite site = (IWorkbenchPartSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPartSite.class },
				(proxy, method, args) -> "getId".equals(method.getName()) ? "org.eclipse.ui.views.PropertySheet" : null); //$NON-NLS-1$ //$NON-NLS-2$
		// The part answers getSite with the proxy site above and returns null for everything else.
		IWorkbenchPart part = (IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPart.class },
				(proxy, method, args) -> "getSite".equals(method.getName()) ? site : null); //$NON-NLS-1$
		// The selection holds the one package; refresh afterwards makes the section show it.
		section.setInput(part, new StructuredSelection(dbpackage));
		section.refresh();

		List<String> texts = new ArrayList<String>();
		collect(shell, texts);
		// Each assertion prints every collected label text when it fails, which shows what the
		// section actually rendered.
		assertTrue(texts.contains(ResourceLoader.ZSeries_Package_Options_DYNAMICRULES), texts.toString());
		assertTrue(texts.contains(ResourceLoader.ZSeries_Package_Options_DYNAMICRULES_B), texts.toString());
		assertTrue(texts.contains(ResourceLoader.ZSeries_Package_Options_Type), texts.toString());
		shell.dispose();
	}

	/**
	 * Depth-first walk that adds the text of each CLabel in child order; because CLabel is itself
	 * a Composite, its children are searched as well.
	 */
	private static void collect(Composite composite, List<String> texts) {
		for (Control control : composite.getChildren()) {
			if (control instanceof CLabel)
				texts.add(((CLabel) control).getText());
			if (control instanceof Composite)
				collect((Composite) control, texts);
		}
	}
}
