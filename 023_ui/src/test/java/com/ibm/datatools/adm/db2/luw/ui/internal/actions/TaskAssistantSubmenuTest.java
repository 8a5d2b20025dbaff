package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.internal.navigator.extensions.CommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.db2.luw.ui.Activator;
import com.ibm.db.models.db2.luw.LUWFactory;

/**
 * The task assistants' submenus on the Data Source Explorer's menu (its slots): the Backup and
 * Restore submenu goes in before slot2, and the table space roll forward task finds it by its ID.
 */
public class TaskAssistantSubmenuTest {

	/** this plug-in (its image registry, on this thread's display) holds the task's icon */
	@BeforeAll
	public static void plugin() throws Exception {
		Display.getDefault();
		Activator plugin = new Activator();
		Field shared = Activator.class.getDeclaredField("plugin");
		shared.setAccessible(true);
		shared.set(null, plugin);
		plugin.getImageRegistry().put("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/rollForward.gif",
				ImageDescriptor.getMissingImageDescriptor());
	}

	/**
	 * the navigator's site of an action extension: a view site with a selection provider, no viewer
	 * (its content service is not read by these providers, so the site is made without one)
	 */
	private static ICommonActionExtensionSite site() throws Exception {
		ISelectionProvider selectionProvider = (ISelectionProvider) proxy(ISelectionProvider.class, null);
		Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		Object u = unsafe.get(null);
		Object site = u.getClass().getMethod("allocateInstance", Class.class).invoke(u, CommonActionExtensionSite.class);
		Field viewSite = CommonActionExtensionSite.class.getDeclaredField("commonViewerSite");
		viewSite.setAccessible(true);
		viewSite.set(site, proxy(ICommonViewerWorkbenchSite.class, selectionProvider));
		return (ICommonActionExtensionSite) site;
	}

	private static Object proxy(Class<?> type, Object answer) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(p, method, args) -> method.getName().startsWith("get") ? answer : null);
	}

	@Test
	public void rollForwardTableSpaceGoesIntoTheBackupAndRestoreSubmenu() throws Exception {
		MenuManager menu = new MenuManager();
		for (String slot : new String[] { "slot1", "slot2", "slot3", "slot4" }) {
			menu.add(new Separator(slot));
		}
		new BackupRestoreSubmenuActionProvider().fillContextMenu(menu);
		RollforwardTablespaceActionProvider provider = new RollforwardTablespaceActionProvider();
		provider.init(site());
		provider.setContext(new ActionContext(new StructuredSelection(LUWFactory.eINSTANCE.createLUWTableSpace())));
		provider.fillContextMenu(menu);

		IMenuManager submenu = menu.findMenuUsingPath(BackupRestoreSubmenuActionProvider.BACKUP_RESTORE_MENU_ID);
		assertNotNull(submenu);
		assertTrue(Arrays.asList(menu.getItems()).indexOf(submenu) < Arrays.asList(menu.getItems()).indexOf(menu.find("slot2")));
		boolean found = false;
		for (IContributionItem item : submenu.getItems()) {
			found |= item instanceof ActionContributionItem
					&& "Roll Forward Table Space...".equals(((ActionContributionItem) item).getAction().getText());
		}
		assertTrue(found);
	}
}
