/*
 * Tests SequenceType, the General-tab section that shows a sequence's data type in a combo and
 * sets whichever type is chosen. Setup runs once for the class. It loads a vendor database
 * definition from an XMI file on the test class path through the non-public constructor of
 * DatabaseDefinitionImpl. It then replaces the registry's static instance with a proxy that
 * answers every getDefinition call with that definition, whatever the arguments. Each test builds
 * a database, schema and sequence, adds them to a resource of the DataToolsPlugin resource set,
 * updates the section, and drives the combo with a selection event.
 */
package com.ibm.datatools.modeler.properties.sequence;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.dbdefinition.DatabaseDefinitionPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.modeler.properties.TestPlatform;

/**
 * A sequence's type on the General tab: the definition's sequence types in a combo; the one chosen
 * becomes the sequence's type.
 */
class SequenceTypeTest {

	/**
	 * The shell is shared by both tests and disposed once after all of them; each test adds its
	 * own composite to it.
	 */
	private static Shell shell;
	private static DatabaseDefinition definition;

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
		// Touching the package instance makes EMF initialise and register the definition model's
		// package before the XMI file is read.
		DatabaseDefinitionPackage.eINSTANCE.getName();
		Constructor<DatabaseDefinitionImpl> create = DatabaseDefinitionImpl.class.getDeclaredConstructor(String.class, String.class,
				String.class, String.class, String.class, URL.class);
		create.setAccessible(true);
		URL file = SequenceTypeTest.class.getClassLoader().getResource("runtime/vendors/DB2 UDB_9.7/DB2 UDB_9.7.xmi");
		// Spaces in the resource URL are encoded as %20 before the new URL is built, since the
		// folder and file names contain spaces.
		definition = create.newInstance("DB2 UDB", "V9.7", "DB2 UDB", "DB2 UDB", "V9.7", new URL(file.toString().replace(" ", "%20")));
		// Calls to any other registry method get null from the proxy.
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] { DatabaseDefinitionRegistry.class },
				(proxy, method, args) -> method.getName().equals("getDefinition") ? definition : null);
		shell = new Shell(Display.getDefault());
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	@Test
	void theTypeChosenInTheComboIsTheSequencesType() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		db.getSchemas().add(schema);
		Sequence sequence = SQLSchemaFactory.eINSTANCE.createSequence();
		sequence.setName("ORDER_NO");
		// The starting type is a predefined type taken from the loaded definition, so the combo is
		// expected to show its name.
		sequence.setContainedType(definition.getPredefinedDataType("DECIMAL"));
		schema.getSequences().add(sequence);
		Resource r = new XMIResourceImpl(URI.createURI("memory:/sequence.xmi"));
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		DataToolsPlugin.getDefault().getCommandManager().addContents(r, db);

		Composite tab = new Composite(shell, SWT.NONE);
		tab.setLayout(new FormLayout());
		new SequenceType(tab, new TabbedPropertySheetWidgetFactory()).update(sequence, false);
		CCombo combo = null;
		// The combo is searched for among the tab's direct children; if none were a CCombo, the
		// assertion below would throw a NullPointerException.
		for (Control c : tab.getChildren())
			if (c instanceof CCombo)
				combo = (CCombo) c;
		assertEquals("DECIMAL", combo.getText());

		combo.select(combo.indexOf("BIGINT"));
		// Selecting an item programmatically does not notify listeners in SWT, so a Selection
		// event is sent by hand to make the section act.
		combo.notifyListeners(SWT.Selection, new Event());
		assertEquals("BIGINT", sequence.getContainedType().getName());
		assertEquals("BIGINT", combo.getText());
	}

	@Test
	void aSequenceWithoutTypeTakesTheTypeChosen() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(schema);
		Sequence sequence = SQLSchemaFactory.eINSTANCE.createSequence();
		schema.getSequences().add(sequence);
		Resource r = new XMIResourceImpl(URI.createURI("memory:/untyped.xmi"));
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		DataToolsPlugin.getDefault().getCommandManager().addContents(r, db);

		Composite tab = new Composite(shell, SWT.NONE);
		tab.setLayout(new FormLayout());
		new SequenceType(tab, new TabbedPropertySheetWidgetFactory()).update(sequence, false);
		// Here the combo is taken as the tab's first child, an order the first test does not rely
		// on.
		CCombo combo = (CCombo) tab.getChildren()[0];
		combo.select(combo.indexOf("INTEGER"));
		combo.notifyListeners(SWT.Selection, new Event());
		assertEquals("INTEGER", sequence.getContainedType().getName());
	}
}
