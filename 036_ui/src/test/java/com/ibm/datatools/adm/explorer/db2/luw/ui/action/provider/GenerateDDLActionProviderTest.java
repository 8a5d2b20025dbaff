/*
 * Drives GenerateDDLActionProvider the way the explorer would. Each test puts one selection into
 * both the provider's selectionProvider field and its action context, calls fillContextMenu on a
 * MenuManager that already holds named separators, and inspects the ForwardEngineerAction added
 * right after "additions". The selections are a new database, two tables, and two connection
 * profiles whose connections are unusable. The profiles are dynamic proxies that answer only the
 * one method the next link is fetched by and return null for everything else. In every test the
 * field and the context are set before fillContextMenu is called.
 */
package com.ibm.datatools.adm.explorer.db2.luw.ui.action.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.actions.popup.ForwardEngineerAction;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.actions.ActionContext;
import org.junit.jupiter.api.Test;

class GenerateDDLActionProviderTest {

	/** The explorer's selection, as init takes it from the view's site. */
	private static ISelectionProvider selectionProvider(StructuredSelection selection) {
		// A JDK dynamic proxy in which getSelection returns the given selection and every other
		// method returns null. For this interface, the remaining methods are the void listener and
		// setSelection methods.
		return (ISelectionProvider) Proxy.newProxyInstance(ISelectionProvider.class.getClassLoader(),
				new Class[] { ISelectionProvider.class },
				(proxy, method, args) -> method.getName().equals("getSelection") ? selection : null);
	}

	/** A database selected in the explorer: its context menu gets Generate DDL after the additions, enabled for it. */
	@Test
	void contextMenuOffersGenerateDDLForTheSelectedDatabase() {
		// An empty database model object from the EMF factory, with no name and no schemas. The
		// test shows this is enough for the action to be enabled.
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		StructuredSelection selection = new StructuredSelection(database);
		GenerateDDLActionProvider provider = new GenerateDDLActionProvider();
		// The field is assigned directly instead of through init, so no view site is needed. It
		// and setContext are given the same selection.
		provider.selectionProvider = selectionProvider(selection);
		provider.setContext(new ActionContext(selection));

		MenuManager menu = new MenuManager();
		// The "end" separator after "additions" shows where the item goes: between the two, not at
		// the end of the menu.
		menu.add(new Separator("additions"));
		menu.add(new Separator("end"));
		provider.fillContextMenu(menu);

		IContributionItem[] items = menu.getItems();
		// Three items means the two separators plus exactly one entry contributed for a database.
		assertEquals(3, items.length);
		assertEquals("additions", items[0].getId());
		// Index 1 is the slot right after "additions". The cast fails if the provider put
		// something other than an action item there.
		ForwardEngineerAction action = assertInstanceOf(ForwardEngineerAction.class,
				((ActionContributionItem) items[1]).getAction());
		assertTrue(action.isEnabled());
	}

	/** Two tables selected in the explorer: Generate DDL takes both. */
	@Test
	void generateDDLTakesEverySelectedTable() throws Exception {
		// Two distinct persistent tables in one selection, so the test can see whether any is
		// dropped or merged.
		StructuredSelection selection = new StructuredSelection(new Object[] {
				SQLTablesFactory.eINSTANCE.createPersistentTable(), SQLTablesFactory.eINSTANCE.createPersistentTable() });
		GenerateDDLActionProvider provider = new GenerateDDLActionProvider();
		provider.selectionProvider = selectionProvider(selection);
		provider.setContext(new ActionContext(selection));

		MenuManager menu = new MenuManager();
		menu.add(new Separator("additions"));
		provider.fillContextMenu(menu);

		ForwardEngineerAction action = (ForwardEngineerAction) ((ActionContributionItem) menu.getItems()[1]).getAction();
		// getDeclaredMethod only finds getSQLObjects if ForwardEngineerAction itself declares it.
		// A rename or a new parameter there fails this test with NoSuchMethodException.
		Method objects = ForwardEngineerAction.class.getDeclaredMethod("getSQLObjects");
		objects.setAccessible(true);
		assertEquals(2, ((List<?>) objects.invoke(action)).size());
	}

	/** A profile that is not connected: its managed connection holds no connection, and the menu still opens, Generate DDL disabled. */
	@Test
	void contextMenuOpensOnAProfileThatIsNotConnected() {
		// Every method answers null, so getConnection yields no connection. This is how a profile
		// that is not connected is modelled here.
		IManagedConnection managed = (IManagedConnection) Proxy.newProxyInstance(IManagedConnection.class.getClassLoader(),
				new Class[] { IManagedConnection.class }, (proxy, method, args) -> null);
		// Any method other than getManagedConnection returns null. A method with a primitive
		// return type would throw NullPointerException through the proxy.
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class[] { IConnectionProfile.class },
				(proxy, method, args) -> method.getName().equals("getManagedConnection") ? managed : null);
		StructuredSelection selection = new StructuredSelection(profile);
		GenerateDDLActionProvider provider = new GenerateDDLActionProvider();
		provider.selectionProvider = selectionProvider(selection);
		provider.setContext(new ActionContext(selection));

		MenuManager menu = new MenuManager();
		menu.add(new Separator("additions"));
		provider.fillContextMenu(menu);

		ForwardEngineerAction action = assertInstanceOf(ForwardEngineerAction.class,
				((ActionContributionItem) menu.getItems()[1]).getAction());
		// The action is still contributed for the profile, but it is disabled.
		assertFalse(action.isEnabled());
	}

	/** A profile whose connection failed: its connection info holds no database, and the menu still opens on the profile. */
	@Test
	void contextMenuOpensOnAProfileWhoseConnectionFailed() {
		// The chain runs from profile to managed connection, then connection, then raw connection.
		// It is built from the inner end outward and ends in a ConnectionInfo whose every method
		// returns null, so there is no database.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(ConnectionInfo.class.getClassLoader(),
				new Class[] { ConnectionInfo.class }, (proxy, method, args) -> null);
		IConnection connection = (IConnection) Proxy.newProxyInstance(IConnection.class.getClassLoader(),
				new Class[] { IConnection.class }, (proxy, method, args) -> method.getName().equals("getRawConnection") ? info : null);
		IManagedConnection managed = (IManagedConnection) Proxy.newProxyInstance(IManagedConnection.class.getClassLoader(),
				new Class[] { IManagedConnection.class }, (proxy, method, args) -> method.getName().equals("getConnection") ? connection : null);
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class[] { IConnectionProfile.class },
				(proxy, method, args) -> method.getName().equals("getManagedConnection") ? managed : null);
		StructuredSelection selection = new StructuredSelection(profile);
		GenerateDDLActionProvider provider = new GenerateDDLActionProvider();
		provider.selectionProvider = selectionProvider(selection);
		provider.setContext(new ActionContext(selection));

		MenuManager menu = new MenuManager();
		menu.add(new Separator("additions"));
		provider.fillContextMenu(menu);

		// Only that the action is present is asserted; its enabled state is not checked in this
		// case.
		assertInstanceOf(ForwardEngineerAction.class, ((ActionContributionItem) menu.getItems()[1]).getAction());
	}
}
