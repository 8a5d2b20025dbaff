/*
 * Builds a UserDefinedFunctions folder on a connection profile whose chain of proxies ends in one
 * ConnectionInfo. It fills NewUDFActionProvider's context menu for that folder and checks the
 * NewUDFAction placed after "slot1": it must carry the NewUDF label and find that very
 * ConnectionInfo. Before the tests, a process-wide extension registry is created once, if none
 * exists, with the two points the folder reads. The proxy helper answers calls by method name
 * only. NewUDFActionAccess reaches the action's findConnectionInfo by reflection.
 */
package com.ibm.datatools.adm.explorer.db2.luw.ui.action.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.actions.ActionContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.explorer.db2.luw.ui.action.NewUDFAction;
import com.ibm.datatools.adm.explorer.db2.luw.ui.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedFunctions;

/**
 * The User-Defined Functions folder of a database in the explorer: its menu offers the new function, which is made
 * on the connection of the folder's connection profile.
 */
class NewUDFActionProviderTest {

	/** Outside the workbench: an extension registry with the data tools' containment and database definition points the folders read. */
	@BeforeAll
	static void registry() throws Exception {
		// The registry is process-wide. If another test or the platform already made one, it is
		// kept and the points are not added again.
		if (RegistryFactory.getRegistry() == null) {
			// One token serves as both the master and the user token, and the same object is
			// passed to each addContribution below.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			for (String point : new String[] { "logicalContainment", "databaseDefinition" }) {
				// Each point is contributed as a minimal plugin.xml with only the extension-point
				// element, so the point exists but has no extensions.
				String xml = "<plugin><extension-point id=\"" + point + "\" name=\"" + point + "\"/></plugin>";
				// The contributor's name is the namespace the simple point ids resolve under,
				// giving for example
				// org.eclipse.datatools.connectivity.sqm.core.logicalContainment.
				registry.addContribution(new ByteArrayInputStream(xml.getBytes("UTF-8")),
						ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
			}
			// From here on, RegistryFactory.getRegistry returns this registry.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, java.util.function.Function<String, Object> answers) {
		// Arguments are ignored, and any name the function doesn't match returns null.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type },
				(p, method, args) -> answers.apply(method.getName()));
	}

	@Test
	void theFoldersMenuOffersANewFunctionOnTheFoldersConnection() throws Exception {
		// The inner end of the chain. Each later proxy returns the previous one from the single
		// method it answers.
		ConnectionInfo connectionInfo = proxy(ConnectionInfo.class, name -> null);
		IConnection connection = proxy(IConnection.class, name -> name.equals("getRawConnection") ? connectionInfo : null);
		IManagedConnection managed = proxy(IManagedConnection.class, name -> name.equals("getConnection") ? connection : null);
		IConnectionProfile profile = proxy(IConnectionProfile.class, name -> name.equals("getManagedConnection") ? managed : null);
		UserDefinedFunctions folder = new UserDefinedFunctions(profile);
		StructuredSelection selection = new StructuredSelection(folder);

		NewUDFActionProvider provider = new NewUDFActionProvider();
		provider.selectionProvider = proxy(ISelectionProvider.class, name -> name.equals("getSelection") ? selection : null);
		provider.setContext(new ActionContext(selection));
		MenuManager menu = new MenuManager();
		// The provider's item is expected right after this separator, at index 1.
		menu.add(new Separator("slot1"));
		provider.fillContextMenu(menu);

		NewUDFAction action = assertInstanceOf(NewUDFAction.class, ((ActionContributionItem) menu.getItems()[1]).getAction());
		assertEquals(IAManager.ContextMenuActions_NewUDF, action.getText());
		// assertSame requires the very object at the end of the chain, not an equal one, so the
		// action must reach it through the folder's profile.
		assertSame(connectionInfo, new NewUDFActionAccess(action).connectionInfo());
	}

	/** The action's own look-up of the connection of the folder it was given. */
	private static final class NewUDFActionAccess {
		private final NewUDFAction action;

		NewUDFActionAccess(NewUDFAction action) {
			this.action = action;
		}

		ConnectionInfo connectionInfo() throws Exception {
			// The method is looked up by name with no parameters, on NewUDFAction itself. A rename
			// or a new parameter there fails the test with NoSuchMethodException.
			java.lang.reflect.Method find = NewUDFAction.class.getDeclaredMethod("findConnectionInfo");
			find.setAccessible(true);
			return (ConnectionInfo) find.invoke(action);
		}
	}
}
