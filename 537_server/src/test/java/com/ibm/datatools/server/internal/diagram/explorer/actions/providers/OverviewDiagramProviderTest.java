/*
 * Checks that the provider's context-menu contribution offers the overview diagram action, enabled
 * only on an overview diagram node. Setup reuses the content provider test's registry and core
 * plug-ins and adds a core UI plug-in on a proxy bundle. The tree nodes come from the real content
 * provider. The menu is filled by a provider subclass whose viewer is a Mockito mock and whose
 * selection is fixed.
 */
package com.ibm.datatools.server.internal.diagram.explorer.actions.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.INavigatorContentService;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.server.internal.diagram.explorer.actions.OverviewDiagramAction;
import com.ibm.datatools.server.internal.diagram.explorer.providers.content.impl.ServerExplorerContentProviderNav;
import com.ibm.datatools.server.internal.diagram.explorer.providers.content.impl.ServerExplorerContentProviderNavTest;
import com.ibm.datatools.server.internal.diagram.explorer.providers.layout.LayoutExtensionProvider;

/** The context menu of the Data Source Explorer offers Open Overview Diagram on a schema's overview diagram node. */
class OverviewDiagramProviderTest {

	/**
	 * Runs once before the tests, and each step is skipped when its part already exists. That way
	 * running after the content provider test builds no second registry or plug-in.
	 */
	@BeforeAll
	static void dataToolsCore() throws Exception {
		// outside the workbench: the data tools core plug-ins, whose containment service groups the schema
		ServerExplorerContentProviderNavTest.dataToolsCore();
		// the core UI plug-in whose texts the explorer actions read, on a bundle answering entries from its jar
		if (DMPlugin.getDefault() == null) {
			DMPlugin plugin = new DMPlugin();
			URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			// getEntry answers the location holding DMPlugin for any path, so the texts under it
			// are found. Primitive returns get false or zero, since a proxy returning null there
			// throws.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) ? location //$NON-NLS-1$
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui" //$NON-NLS-1$ //$NON-NLS-2$
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// Sets Plugin's private bundle field by reflection because no framework starts this
			// plug-in.
			Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(plugin, bundle);
		}
	}

	/** The context menu items the provider gives for the selection, in a menu holding the diagram group. */
	private static IContributionItem[] menuOn(Object selected) {
		StructuredSelection selection = new StructuredSelection(selected);
		CommonViewer commonViewer = mock(CommonViewer.class);
		INavigatorContentService service = mock(INavigatorContentService.class);
		when(commonViewer.getNavigatorContentService()).thenReturn(service);
		// The mock viewer reports the Data Source Explorer navigator's id as its content service's
		// viewer id; every other call on the mocks gets Mockito defaults.
		when(service.getViewerId()).thenReturn("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"); //$NON-NLS-1$
		OverviewDiagramProvider provider = new OverviewDiagramProvider() {
			{
				// The instance initializer fills the provider's viewer and selection provider
				// fields and only then calls initActionContributionItem, so both are set when the
				// action item is built.
				viewer = commonViewer;
				selectionProvider = new ISelectionProvider() {
					public void addSelectionChangedListener(ISelectionChangedListener l) { }
					public ISelection getSelection() { return selection; }
					public void removeSelectionChangedListener(ISelectionChangedListener l) { }
					public void setSelection(ISelection s) { }
				};
				initActionContributionItem();
			}
		};
		provider.setContext(new ActionContext(selection));
		MenuManager menu = new MenuManager();
		// The menu starts with the group.diagram marker, so getItems lists the marker first and
		// the provider's contribution after it.
		menu.add(new GroupMarker("group.diagram")); //$NON-NLS-1$
		provider.fillContextMenu(menu);
		return menu.getItems();
	}

	@Test
	void openOverviewDiagramOnTheOverviewNodeOnly() {
		ServerExplorerContentProviderNav content = new ServerExplorerContentProviderNav();
		content.enableLayout(new LayoutExtensionProvider().getCurrentLayout());
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		database.getSchemas().add(schema);
		// The first child of the schema is its Diagrams folder, and the first child of that folder
		// is the schema's overview node.
		Object folder = content.load(schema)[0];
		Object overview = content.load(folder)[0];

		IContributionItem[] items = menuOn(overview);
		// The two items are the group marker and one action item, so items[1] is the action.
		assertEquals(2, items.length);
		OverviewDiagramAction action = (OverviewDiagramAction) ((ActionContributionItem) items[1]).getAction();
		assertEquals("Open Overview Diagram", action.getText()); //$NON-NLS-1$
		// Enabled because the selection holds exactly one IOverviewDiagramNode, the condition
		// OverviewDiagramAction.selectionChanged checks.
		assertTrue(action.isEnabled());

		// the folder holding it is no diagram: the shared action is offered disabled
		assertFalse(((ActionContributionItem) menuOn(folder)[1]).getAction().isEnabled());
	}
}
