/*
 * Checks which options section a DB2 for z/OS inline SQL scalar function gets, and that the
 * section builds and fills its controls for one. The filters are tried on functions that differ in
 * vendor or version only. The section is then built on a bare shell with a page allocated without
 * its constructor, and its input comes from proxy workbench parts. Labels are gathered from the
 * resulting widget tree and checked. Platform.start must run before any filter call, so it sits in
 * a BeforeAll method.
 */
package com.ibm.datatools.server.routines.properties.options;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.db2.Platform;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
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
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Options tab of an inline SQL scalar function of DB2 for z/OS, which the function options section leaves out.
 */
class ZSeriesInlineSQLScalarUDFSectionTest {

	/** The tabbed page as far as a section uses it, its widget factory; made without its constructor, which reads the workbench's property contributors. */
	static class Page extends TabbedPropertySheetPage {
		/**
		 * Null until the test sets it, since the page is allocated without running any constructor
		 * or field initializer.
		 */
		TabbedPropertySheetWidgetFactory factory;

		Page() {
			// Never runs in this test, because the page is created through allocateInstance.
			super(null);
		}

		/**
		 * Hands the section the factory the test put in the field, so createControls draws its
		 * widgets with it.
		 */
		public TabbedPropertySheetWidgetFactory getWidgetFactory() {
			return factory;
		}
	}

	/**
	 * Builds a function whose schema belongs to a database of the given vendor, with SQL as its
	 * language and a scalar character string return; the cases below vary only the vendor or the
	 * version.
	 */
	private static DB2UserDefinedFunction function(String vendor) {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		database.setVendor(vendor);
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setDatabase(database);
		DB2UserDefinedFunction function = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		function.setSchema(schema);
		function.setLanguage("SQL"); //$NON-NLS-1$
		function.setReturnScalar(SQLRoutinesFactory.eINSTANCE.createParameter());
		function.getReturnScalar().setContainedType(SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType());
		return function;
	}

	@BeforeAll
	static void platform() throws Exception {
		// the containment service the filter finds a routine's database by
		Platform.start();
	}

	@Test
	void zosInlineSQLScalarFunctionsGetTheirOptions() throws Exception {
		ZSeriesInlineSQLScalarUDFSectionFilter filter = new ZSeriesInlineSQLScalarUDFSectionFilter();
		DB2UserDefinedFunction zos = function("DB2 UDB zSeries"); //$NON-NLS-1$
		assertTrue(filter.select(zos));
		assertFalse(new FunctionOptionsSectionFilter().select(zos));
		assertFalse(filter.select(function("DB2 UDB"))); //$NON-NLS-1$
		// Setting a version on the same z/OS function is enough to turn the filter's answer from
		// true to false.
		zos.setVersion("V1"); // a compiled SQL function //$NON-NLS-1$
		assertFalse(filter.select(zos));

		Shell shell = new Shell(Display.getDefault());
		// Reflection reaches the singleton of sun.misc.Unsafe, whose allocateInstance creates an
		// object without calling any constructor.
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Page page = (Page) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Page.class); //$NON-NLS-1$
		// Must be set before createControls, which takes its widget factory from the page.
		page.factory = new TabbedPropertySheetWidgetFactory();
		ZSeriesInlineSQLScalarUDFSection section = new ZSeriesInlineSQLScalarUDFSection();
		section.createControls(shell, page);
		// The site proxy answers getId with the Properties view's id and returns null for every
		// other method.
		IWorkbenchPartSite site = (IWorkbenchPartSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPartSite.class },
				(proxy, method, args) -> "getId".equals(method.getName()) ? "org.eclipse.ui.views.PropertySheet" : null); //$NON-NLS-1$ //$NON-NLS-2$
		// The part proxy answers getSite with the site above and returns null for anything else.
		IWorkbenchPart part = (IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPart.class },
				(proxy, method, args) -> "getSite".equals(method.getName()) ? site : null); //$NON-NLS-1$
		// A fresh z/OS function is used, since zos now carries a version that the filter rejects.
		section.setInput(part, new StructuredSelection(function("DB2 UDB zSeries"))); //$NON-NLS-1$
		section.refresh();
		List<String> labels = new ArrayList<String>();
		// Gathers every CLabel text under the shell, at any depth.
		collect(shell, labels);
		// The gathered labels are the failure message, so a miss shows what the section did draw.
		assertTrue(labels.contains(ServerRoutinesMessages.DATAACCESS_LABEL_TEXT), labels.toString());
		assertTrue(labels.contains(ServerRoutinesMessages.NULL_CALL_LABEL_TEXT), labels.toString());
		shell.dispose();
	}

	/**
	 * Walks depth first and adds the labels in the order of each composite's children, descending
	 * into every nested Composite.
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
