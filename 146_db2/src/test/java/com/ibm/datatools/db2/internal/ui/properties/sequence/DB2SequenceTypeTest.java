/*
 * Builds a real DB2 V9.7 definition from its XMI on the class path and installs it behind a proxy
 * registry that hands out that one definition. A sequence typed INTEGER with a maximum of 100000
 * sits in a schema beside two distinct types. The database is added through the data tools command
 * manager into an in-memory resource. The type section is then laid out on a form-layout
 * composite, and its combo is found by walking the widget tree. Items are chosen by firing
 * Selection events, and the sequence model is checked after each choice.
 */
package com.ibm.datatools.db2.internal.ui.properties.sequence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.net.URL;
import java.util.Arrays;

import org.eclipse.core.internal.preferences.PreferencesOSGiUtils;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.dbdefinition.DatabaseDefinitionPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;

/**
 * The General section's type of a DB2 sequence: the sequence types of the DB2 definition and the
 * distinct types on them; a smaller type lowers the maximum to the type's, a distinct type is
 * referenced instead of a contained predefined type.
 */
class DB2SequenceTypeTest {

	private static Shell shell;
	/**
	 * This is the one DB2 definition loaded from the vendor XMI. The proxy registry returns it for
	 * every getDefinition call, and the INTEGER and VARCHAR types used in the test come from it.
	 */
	private static DatabaseDefinition db2;

	@BeforeAll
	static void platform() throws Exception {
		com.ibm.datatools.db2.Platform.start();
		// The preference service is given location trackers before the definition and registry are
		// set up.
		preferences();
		// Reading eINSTANCE initialises and registers the definition package with EMF, which
		// loading the vendor XMI depends on.
		DatabaseDefinitionPackage.eINSTANCE.getName();
		// The constructor is reached by reflection through its six parameter types and made
		// accessible before use.
		Constructor<DatabaseDefinitionImpl> create = DatabaseDefinitionImpl.class.getDeclaredConstructor(String.class, String.class,
				String.class, String.class, String.class, URL.class);
		create.setAccessible(true);
		URL file = DB2SequenceTypeTest.class.getClassLoader().getResource("runtime/vendors/DB2 UDB_9.7/DB2 UDB_9.7.xmi");
		// The path contains spaces, so they are escaped as %20 before the string is turned back
		// into a URL.
		db2 = create.newInstance("DB2 UDB", "V9.7", "DB2 UDB", "DB2 UDB", "V9.7", new URL(file.toString().replace(" ", "%20")));
		// The registry singleton is replaced by a proxy. Every getDefinition call returns db2, and
		// every other method returns null.
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] { DatabaseDefinitionRegistry.class },
				(proxy, method, args) -> method.getName().equals("getDefinition") ? db2 : null);
		shell = new Shell(Display.getDefault());
	}

	/** The preferences service outside OSGi: no configuration or instance location, nodes in memory. */
	private static void preferences() throws Exception {
		// This bundle context answers only createFilter, which the ServiceTracker constructor
		// calls to build its filter; everything else returns null.
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> method.getName().equals("createFilter")
						? FrameworkUtil.createFilter((String) args[0]) : null);
		// This location answers true only to isReadOnly and false to other boolean queries. It
		// returns null for getURL and every other non-boolean call.
		Location none = (Location) Proxy.newProxyInstance(Location.class.getClassLoader(), new Class<?>[] { Location.class },
				(proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.valueOf(method.getName().equals("isReadOnly")) : null);
		// Both tracker fields of the preferences utility are swapped for trackers whose getService
		// returns the empty location without being opened.
		for (String name : new String[] { "configurationLocationTracker", "instanceLocationTracker" }) {
			Field field = PreferencesOSGiUtils.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(PreferencesOSGiUtils.getDefault(), new ServiceTracker<Object, Object>(context, Location.class.getName(), null) {
				public Object getService() {
					return none;
				}
			});
		}
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	/**
	 * Searches the widget tree depth-first for the first CCombo, since the section nests its combo
	 * inside composites. It returns null if there is none.
	 */
	private static CCombo combo(Control control) {
		if (control instanceof CCombo)
			return (CCombo) control;
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren()) {
				CCombo found = combo(child);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * In SWT, select does not notify listeners, so a Selection event is sent by hand to make the
	 * section react to the choice.
	 */
	private static void choose(CCombo combo, String item) {
		combo.select(combo.indexOf(item));
		combo.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void aSmallerTypeLowersTheMaximumAndADistinctTypeIsReferenced() {
		// The vendor and version match the definition that the proxy registry returns.
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		db.getSchemas().add(schema);
		DistinctUserDefinedType counter = SQLDataTypesFactory.eINSTANCE.createDistinctUserDefinedType();
		counter.setName("COUNTER");
		counter.setPredefinedRepresentation(db2.getPredefinedDataType("INTEGER"));
		schema.getUserDefinedTypes().add(counter);
		DistinctUserDefinedType text = SQLDataTypesFactory.eINSTANCE.createDistinctUserDefinedType();
		text.setName("NOTE");
		text.setPredefinedRepresentation(db2.getPredefinedDataType("VARCHAR"));
		schema.getUserDefinedTypes().add(text);
		Sequence sequence = SQLSchemaFactory.eINSTANCE.createSequence();
		sequence.setName("ORDER_NO");
		sequence.setContainedType(db2.getPredefinedDataType("INTEGER"));
		IdentitySpecifier identity = SQLSchemaFactory.eINSTANCE.createIdentitySpecifier();
		// 100000 fits INTEGER but exceeds SMALLINT's 32767, so choosing SMALLINT must lower it.
		identity.setMaximum(BigInteger.valueOf(100000));
		sequence.setIdentity(identity);
		schema.getSequences().add(sequence);
		// The memory: URI names a resource that the test never saves. addContents places the
		// database in it through the command manager.
		Resource r = new XMIResourceImpl(URI.createURI("memory:/sequence.xmi"));
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		DataToolsPlugin.getDefault().getCommandManager().addContents(r, db);

		Composite tab = new Composite(shell, SWT.NONE);
		tab.setLayout(new FormLayout());
		DB2SequenceType type = new DB2SequenceType(tab, new TabbedPropertySheetWidgetFactory());
		type.update(sequence, false);
		CCombo combo = combo(tab);
		assertEquals("INTEGER", combo.getText());
		assertTrue(Arrays.asList(combo.getItems()).containsAll(Arrays.asList("SMALLINT", "BIGINT", "S.COUNTER")));
		// NOTE rests on VARCHAR, which is not among the offered sequence types, so it is left out
		// and indexOf gives -1.
		assertEquals(-1, combo.indexOf("S.NOTE"));

		// Trace: 100000 is greater than 32767, so the maximum drops to 32767, and the data type
		// becomes the predefined SMALLINT.
		choose(combo, "SMALLINT");
		assertEquals("SMALLINT", ((PredefinedDataType) sequence.getDataType()).getName());
		assertEquals(BigInteger.valueOf(32767), identity.getMaximum());

		// A distinct type is set as the data type itself, and the contained predefined type is
		// cleared to null.
		choose(combo, "S.COUNTER");
		assertSame(counter, sequence.getDataType());
		assertNull(sequence.getContainedType());
	}
}
