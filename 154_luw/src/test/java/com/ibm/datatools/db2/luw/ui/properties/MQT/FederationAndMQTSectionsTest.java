/*
 * Builds property sections on a plain shell and checks what their controls show once a model
 * object is set as input. It covers MQT details and the columns table, the MQT storage filter,
 * user mapping, wrapper and federated procedure details, and the nickname's server chooser. Each
 * section gets a Page from page() whose widget factory is set directly, is fed a selection by
 * show() through proxy workbench part and site objects, and has its controls collected by walking
 * the shell's composite tree. Each test gets a fresh shell that is disposed after it.
 */
package com.ibm.datatools.db2.luw.ui.properties.MQT;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.Platform;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedProcedure;
import com.ibm.datatools.db2.luw.ui.properties.federatedStoredProcedure.FSPRemoteDetails;
import com.ibm.datatools.db2.luw.ui.properties.nickname.ServerName;
import com.ibm.datatools.db2.luw.ui.properties.userMapping.UserMappingDetails;
import com.ibm.datatools.db2.luw.ui.properties.wrapper.WrapperDetails;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The sections that lay out the built MQT, user mapping, wrapper and federated procedure fields, and the MQT storage
 * filter.
 */
class FederationAndMQTSectionsTest {

	/** The tabbed page as far as a section uses it, its widget factory; made without its constructor, which reads the workbench's property contributors. */
	static class Page extends TabbedPropertySheetPage {
		/**
		 * Set directly by page(), and getWidgetFactory returns this field in place of the
		 * superclass's.
		 */
		TabbedPropertySheetWidgetFactory factory;

		/**
		 * page() never calls this constructor, so super(null) does not run in these tests.
		 */
		Page() {
			super(null);
		}

		public TabbedPropertySheetWidgetFactory getWidgetFactory() {
			return factory;
		}
	}

	private Shell shell;

	@BeforeAll
	static void platform() throws Exception {
		// the containment service a section asks of catalog objects
		Platform.start();
	}

	@BeforeEach
	void open() {
		// The plugin is constructed only when no default exists yet, so one instance is reused
		// across tests.
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		shell = new Shell(Display.getDefault());
	}

	@AfterEach
	void close() {
		shell.dispose();
	}

	@Test
	void mqtShowsItsRefreshAndMaintenanceTypes() throws Exception {
		LUWMaterializedQueryTable mqt = LUWFactory.eINSTANCE.createLUWMaterializedQueryTable();
		// The combos then hold the names of the new MQT's default refresh and maintenance types.
		show(new MQTDetails(), mqt);
		List<String> combos = new ArrayList<String>();
		for (Control control : controls(shell))
			if (control instanceof CCombo)
				combos.add(((CCombo) control).getText());
		// Compares against the model's own values, in tree order: refresh first, then maintenance.
		assertEquals(List.of(mqt.getRefresh().getName(), mqt.getMaintainedBy().getName()), combos);
	}

	@Test
	void mqtGetsItsColumnsTable() throws Exception {
		// the rows' data types come from the core UI's preferences, which the workbench provides
		new MQTColumnsDetails().createControls(shell, page());
		int tables = 0;
		for (Control control : controls(shell))
			if (control instanceof Table)
				tables++;
		assertEquals(1, tables);
	}

	@Test
	void mqtStorageSectionFromVersion10_5_4() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		database.setVendor("DB2 UDB"); //$NON-NLS-1$
		database.setVersion("V10.5"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setDatabase(database);
		LUWMaterializedQueryTable mqt = LUWFactory.eINSTANCE.createLUWMaterializedQueryTable();
		mqt.setSchema(schema);
		// The filter refuses the MQT when the database version is V10.5 and accepts it once the
		// version is V10.5.5. The plain table has no schema or database and is refused.
		assertFalse(new StorageTypeFilter().select(mqt));
		database.setVersion("V10.5.5"); //$NON-NLS-1$
		assertTrue(new StorageTypeFilter().select(mqt));
		assertFalse(new StorageTypeFilter().select(LUWFactory.eINSTANCE.createLUWTable()));
	}

	@Test
	void userMappingShowsItsRemoteAuthorizationId() throws Exception {
		LUWUserMapping mapping = LUWFactory.eINSTANCE.createLUWUserMapping();
		// The remote authorization id is stored as a REMOTE_AUTHID option on the mapping, and the
		// section must show it in its first Text.
		mapping.getOptions().add(option("REMOTE_AUTHID", "BOB")); //$NON-NLS-1$ //$NON-NLS-2$
		show(new UserMappingDetails(), mapping);
		List<String> texts = new ArrayList<String>();
		for (Control control : controls(shell))
			if (control instanceof Text)
				texts.add(((Text) control).getText());
		assertEquals("BOB", texts.get(0)); //$NON-NLS-1$
		// The section must hold exactly two Text controls.
		assertEquals(2, texts.size());
	}

	@Test
	void wrapperShowsItsFencedMode() throws Exception {
		LUWWrapper wrapper = LUWFactory.eINSTANCE.createLUWWrapper();
		// The fenced mode comes from the DB2_FENCED option. The loop ORs the selection of every
		// Button, so one selected button is enough for the test to pass.
		wrapper.getOptions().add(option("DB2_FENCED", "y")); //$NON-NLS-1$ //$NON-NLS-2$
		show(new WrapperDetails(), wrapper);
		boolean fenced = false;
		for (Control control : controls(shell))
			if (control instanceof Button)
				fenced |= ((Button) control).getSelection();
		assertTrue(fenced);
	}

	@Test
	void federatedProcedureShowsTheRemoteProcedure() throws Exception {
		// A catalog procedure object is shown; its remote schema and procedure name must fill the
		// first two Text controls, in that order.
		LUWCatalogFederatedProcedure procedure = new LUWCatalogFederatedProcedure();
		procedure.setRemoteSchema("RSCHEMA"); //$NON-NLS-1$
		procedure.setRemoteProcedureName("RPROC"); //$NON-NLS-1$
		show(new FSPRemoteDetails(), procedure);
		List<String> texts = new ArrayList<String>();
		for (Control control : controls(shell))
			if (control instanceof Text)
				texts.add(((Text) control).getText());
		assertEquals(List.of("RSCHEMA", "RPROC"), texts.subList(0, 2)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void nicknameMovesToTheServerChosen() throws Exception {
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setDatabase(database);
		LUWNickname nickname = LUWFactory.eINSTANCE.createLUWNickname();
		nickname.setSchema(schema);
		for (String name : List.of("S1", "S2")) { //$NON-NLS-1$ //$NON-NLS-2$
			LUWServer server = LUWFactory.eINSTANCE.createLUWServer();
			server.setName(name);
			database.getServers().add(server);
		}
		nickname.setServer((LUWServer) database.getServers().get(0));
		// The element is built without a section, and update(nickname, false) must fill its combo
		// with the database's servers in list order.
		ServerName element = new ServerName(shell, page().getWidgetFactory(), null);
		element.update(nickname, false);
		Combo combo = (Combo) element.getAttachedControl();
		combo.select(1);
		// Selecting index 1 and firing Selection by hand drives the listener as a user's choice
		// would. The nickname must then point at S2 while S1 keeps its name, so the choice moves
		// the nickname instead of renaming its old server.
		combo.notifyListeners(SWT.Selection, new Event());
		assertSame(database.getServers().get(1), nickname.getServer());
		assertEquals("S1", ((LUWServer) database.getServers().get(0)).getName()); //$NON-NLS-1$
	}

	/**
	 * Builds an unattached option with the given name and value, ready to add to an object's
	 * options list.
	 */
	private static LUWOption option(String name, String value) {
		LUWOption option = LUWFactory.eINSTANCE.createLUWOption();
		option.setName(name);
		option.setValue(value);
		return option;
	}

	private static Page page() throws Exception {
		// Gets sun.misc.Unsafe through its theUnsafe field and calls allocateInstance
		// reflectively. This yields a Page whose constructors never ran and whose fields all hold
		// default values; the factory is then set by hand.
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Page page = (Page) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Page.class); //$NON-NLS-1$
		page.factory = new TabbedPropertySheetWidgetFactory();
		return page;
	}

	private void show(AbstractDMDetailsSection section, Object element) throws Exception {
		section.createControls(shell, page());
		// The site proxy answers getId with the property sheet view's id and returns null for
		// every other method. The part proxy answers only getSite, with that site.
		IWorkbenchPartSite site = (IWorkbenchPartSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPartSite.class },
				(proxy, method, args) -> "getId".equals(method.getName()) ? "org.eclipse.ui.views.PropertySheet" : null); //$NON-NLS-1$ //$NON-NLS-2$
		IWorkbenchPart part = (IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPart.class },
				(proxy, method, args) -> "getSite".equals(method.getName()) ? site : null); //$NON-NLS-1$
		section.setInput(part, new StructuredSelection(element));
		// refresh after setInput pushes the input's values into the controls that the tests read.
		section.refresh();
	}

	/**
	 * Walks depth-first in child order, listing each parent before its children. A CCombo is
	 * itself a Composite, but its inner parts are not walked, so it counts as one control.
	 */
	private static List<Control> controls(Composite composite) {
		List<Control> all = new ArrayList<Control>();
		for (Control control : composite.getChildren()) {
			all.add(control);
			if (control instanceof Composite && !(control instanceof CCombo))
				all.addAll(controls((Composite) control));
		}
		return all;
	}
}
