/*
 * Builds a small logical model in memory before each test, in which person holds two
 * generalization sets, the first being its default and holding the one generalization that puts
 * employee under person. Each test lays out a details section on a fresh shell and then checks the
 * check boxes and tables found anywhere below that shell. show drives a section in the order the
 * Properties view uses: createControls with a page, then setInput with a selection of the element,
 * then refresh. The page is a bare TabbedPropertySheetPage that only hands out a widget factory,
 * and the part is a proxy whose site reports the Properties view's id. The shell is disposed after
 * each test, which takes every control the sections made with it.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.Platform;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.properties.attributeGroup.GroupAttributeDetails;
import com.ibm.datatools.logical.ui.properties.common.PackageDetails;
import com.ibm.datatools.logical.ui.properties.generalizationSet.GeneralizationSetDetails;
import com.ibm.datatools.logical.ui.properties.generalizationSet.GeneralizationsDetails;
import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The sections that lay out the built entity, generalization set and package rows: an entity's persistent flag and
 * generalization sets, a generalization set's default flag and generalizations, an attribute group's attributes, a package's namespace
 * enabled flag.
 */
class EntitySectionsTest {

	/** The tabbed page as far as a section uses it, its widget factory; made without its constructor, which reads the workbench's property contributors. */
	static class Page extends TabbedPropertySheetPage {
		/**
		 * Filled in by page() right after the page is allocated; until then it is null, because no
		 * constructor or field initializer runs on that instance.
		 */
		TabbedPropertySheetWidgetFactory factory;

		/**
		 * page() never calls this constructor; it allocates the page without any constructor, so
		 * neither this nor the superclass constructor runs in the tests.
		 */
		Page() {
			super(null);
		}

		/**
		 * Sections ask the page for its widget factory; this returns the one page() stored rather
		 * than anything the superclass would have built.
		 */
		public TabbedPropertySheetWidgetFactory getWidgetFactory() {
			return factory;
		}
	}

	/**
	 * The singleton EMF factory, so every model object here comes from the same generated package.
	 */
	private final LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
	/**
	 * A new shell is made before each test and disposed after it, so the check boxes and tables of
	 * one test never show up in another.
	 */
	private Shell shell;
	/**
	 * The supertype: it owns both generalization sets and is the generalization's supertype.
	 */
	private Entity person;
	/**
	 * The person's default set, which holds the single generalization.
	 */
	private GeneralizationSet set;

	@BeforeEach
	void model() throws Exception {
		// the extension registry (containment) and the core and properties plug-ins
		Platform.start();
		// The plug-in singletons are created only when missing, so several tests in one JVM share
		// the first instances.
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		if (LogicalUIPlugin.getDefault() == null)
			new LogicalUIPlugin();
		if (PropertiesUIPlugin.getDefault() == null)
			new PropertiesUIPlugin();
		shell = new Shell(Display.getDefault());
		Package pkg = f.createPackage();
		person = f.createEntity();
		Entity employee = f.createEntity();
		pkg.getContents().add(person);
		pkg.getContents().add(employee);
		set = f.createGeneralizationSet();
		person.getGeneralizationSets().add(set);
		// A second, empty set, so person has two generalization sets; the entity test expects a
		// table with 2 rows.
		person.getGeneralizationSets().add(f.createGeneralizationSet());
		// Makes set the default, which the generalization set test expects to find as its last
		// selected check box.
		person.setDefaultSet(set);
		Generalization generalization = f.createGeneralization();
		generalization.setSupertype(person);
		employee.getGeneralizations().add(generalization);
		// After this, set holds exactly one generalization, which is the 1 row expected in the
		// generalizations table.
		set.getGeneralizations().add(generalization);
	}

	@AfterEach
	void close() {
		shell.dispose();
	}

	@Test
	void entityShowsItsPersistenceAndGeneralizationSets() throws Exception {
		person.setPersistent(true);
		show(new PersistentDetails(), person);
		show(new GeneralizationSets(), person);
		// Requires only that some check box below the shell is selected, so any other check boxes
		// the two sections lay out do not affect the result.
		assertTrue(checked(shell).contains(Boolean.TRUE));
		// Exactly one table across both sections, with 2 rows for person's two generalization
		// sets.
		assertEquals(List.of(2), rows(shell));
	}

	@Test
	void generalizationSetShowsItIsTheDefaultAndItsGeneralizations() throws Exception {
		show(new GeneralizationSetDetails(), set);
		// The last check box in the depth-first walk is taken as the default flag; set was made
		// person's default in model().
		assertTrue(checked(shell).get(checked(shell).size() - 1), "default"); //$NON-NLS-1$
		show(new GeneralizationsDetails(), set);
		// Two sections are now on the shell, but only the generalizations one holds a table: one
		// row for the single generalization.
		assertEquals(List.of(1), rows(shell));
	}

	@Test
	void attributeGroupGetsItsAttributeTable() throws Exception {
		// the table's rows come with the logical data types, which the workbench's logical plug-ins provide
		new GroupAttributeDetails().createControls(shell, page());
		// Only createControls runs, with no input, so the single table is expected to exist and be
		// empty.
		assertEquals(List.of(0), rows(shell));
	}

	@Test
	void packageShowsWhetherItsNamespaceIsEnabled() throws Exception {
		// the workbench plug-in, whose display the namespace flag takes its grey from
		if (WorkbenchPlugin.getDefault() == null)
			new WorkbenchPlugin();
		// A separate package outside the model built in model(), with only the namespace flag set.
		Package pkg = f.createPackage();
		pkg.setNamespaceSupported(true);
		show(new PackageDetails(), pkg);
		// The exact list means the package section lays out a single check box, and that box is
		// selected.
		assertEquals(List.of(Boolean.TRUE), checked(shell));
	}

	/**
	 * sun.misc.Unsafe.allocateInstance makes a Page without calling any constructor, so the
	 * superclass constructor is skipped entirely; each call gets its own new widget factory.
	 */
	private static Page page() throws Exception {
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Page page = (Page) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Page.class); //$NON-NLS-1$
		page.factory = new TabbedPropertySheetWidgetFactory();
		return page;
	}

	/**
	 * A section sees the part only through these proxies. The site answers getId with the
	 * Properties view's id, the part answers getSite with that site, and every other call on
	 * either proxy returns null.
	 */
	private void show(AbstractDMDetailsSection section, Object element) throws Exception {
		section.createControls(shell, page());
		IWorkbenchPartSite site = (IWorkbenchPartSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPartSite.class },
				(proxy, method, args) -> "getId".equals(method.getName()) ? "org.eclipse.ui.views.PropertySheet" : null); //$NON-NLS-1$ //$NON-NLS-2$
		IWorkbenchPart part = (IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPart.class },
				(proxy, method, args) -> "getSite".equals(method.getName()) ? site : null); //$NON-NLS-1$
		section.setInput(part, new StructuredSelection(element));
		section.refresh();
	}

	/**
	 * Walks the tree depth-first in child order and collects the selection of each check-style
	 * button, so the last entry is the last check box laid out.
	 */
	private static List<Boolean> checked(Composite composite) {
		List<Boolean> all = new ArrayList<Boolean>();
		for (Control control : composite.getChildren()) {
			// A button is not a Composite, so each check box is counted once and its children are
			// never searched.
			if (control instanceof Button && (control.getStyle() & SWT.CHECK) != 0)
				all.add(((Button) control).getSelection());
			if (control instanceof Composite)
				all.addAll(checked((Composite) control));
		}
		return all;
	}

	/**
	 * Collects the item count of each table in depth-first order, so the list's length is the
	 * number of tables found.
	 */
	private static List<Integer> rows(Composite composite) {
		List<Integer> all = new ArrayList<Integer>();
		for (Control control : composite.getChildren()) {
			// Table is itself a Composite, so the else keeps the walk from searching inside a
			// table once it is counted.
			if (control instanceof Table)
				all.add(((Table) control).getItemCount());
			else if (control instanceof Composite)
				all.addAll(rows((Composite) control));
		}
		return all;
	}
}
