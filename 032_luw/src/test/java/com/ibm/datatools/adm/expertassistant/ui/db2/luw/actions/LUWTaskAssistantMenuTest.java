/*
 * Builds a context menu with two named separators and runs the Backup and Restore submenu
 * provider, then the backup command provider, against it for one selected table space. The tests
 * then read the first action item of that submenu. Each provider is given a site made without a
 * constructor and a selection that holds only that table space. The @BeforeAll method sets up the
 * plug-in and its image registry once for the class, before any provider runs.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;


import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.internal.navigator.extensions.CommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus.LUWBackupRestoreSubmenuActionProvider;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

/**
 * The task assistants on the Administration Explorer's menu: Backup is put into the Backup and
 * Restore submenu, and is not offered for temporary table spaces.
 */
public class LUWTaskAssistantMenuTest {

	private static final String BACKUP_ICON = "platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/backupDatabase.gif";

	/** the plug-in's image registry (on this thread's display) holds the action's icon */
	@BeforeAll
	public static void plugin() throws Exception {
		TestPlatform.install();
		// Replaces whatever Activator TestPlatform.install put in the static plugin field, so the
		// registry written below is the one the shared instance returns.
		Activator plugin = new Activator();
		Field shared = Activator.class.getDeclaredField("plugin");
		shared.setAccessible(true);
		shared.set(null, plugin);
		// The key is the icon's platform: address. The missing-image descriptor is put under it so
		// the lookup finds an entry without reading that address.
		plugin.getImageRegistry().put(BACKUP_ICON, ImageDescriptor.getMissingImageDescriptor());
	}

	/** the navigator's site of an action extension (its content service and viewer are not read by these providers) */
	private static ICommonActionExtensionSite site() throws Exception {
		// allocateInstance makes a CommonActionExtensionSite without running any constructor, so
		// all its fields keep their default values, null for references.
		Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		Object u = unsafe.get(null);
		return (ICommonActionExtensionSite) u.getClass().getMethod("allocateInstance", Class.class).invoke(u, CommonActionExtensionSite.class);
	}

	private static IMenuManager menuFor(Object selected) throws Exception {
		MenuManager menu = new MenuManager();
		menu.add(new Separator("slot1"));
		menu.add(new Separator("slot2"));
		ICommonActionExtensionSite site = site();
		// The submenu provider comes first, so the Backup and Restore submenu is already on the
		// menu when the backup command provider fills its part.
		for (CommonActionProvider provider : new CommonActionProvider[] { new LUWBackupRestoreSubmenuActionProvider(),
				new LUWBackupCommandActionProvider() }) {
			// For each provider the site is set before the context, and the context, holding only
			// the selected object, is set before fillContextMenu.
			provider.init(site);
			provider.setContext(new ActionContext(new StructuredSelection(selected)));
			provider.fillContextMenu(menu);
		}
		return menu;
	}

	/**
	 * Looks the submenu up by its id, and the assertion fails the test if the submenu provider did
	 * not add it. It then returns the first ActionContributionItem in the submenu, skipping
	 * separators and other items, or null when there is none.
	 */
	private static ActionContributionItem backup(IMenuManager menu) throws Exception {
		IMenuManager submenu = menu.findMenuUsingPath(LUWBackupRestoreSubmenuActionProvider.BACKUP_RESTORE_MENU_ID);
		assertNotNull(submenu);
		for (IContributionItem item : submenu.getItems()) {
			if (item instanceof ActionContributionItem) {
				return (ActionContributionItem) item;
			}
		}
		return null;
	}

	/**
	 * A table space with only a name and a type, in no database, so the type is the only thing
	 * that tells the regular case from the temporary ones.
	 */
	private static LUWTableSpace tableSpace(TableSpaceType type) {
		LUWTableSpace tableSpace = LUWFactory.eINSTANCE.createLUWTableSpace();
		tableSpace.setName("TS1");
		tableSpace.setTablespaceType(type);
		return tableSpace;
	}

	@Test
	public void backupIsOfferedInTheBackupAndRestoreSubmenu() throws Exception {
		ActionContributionItem item = backup(menuFor(tableSpace(TableSpaceType.REGULAR_LITERAL)));
		assertNotNull(item);
		assertEquals("Back Up...", item.getAction().getText());
		assertTrue(item.getAction().isEnabled());
	}

	@Test
	public void temporaryTableSpacesCannotBeBackedUp() throws Exception {
		// Both temporary kinds still get the item in the submenu; only its action is disabled.
		assertFalse(backup(menuFor(tableSpace(TableSpaceType.USER_TEMP_LITERAL))).getAction().isEnabled());
		assertFalse(backup(menuFor(tableSpace(TableSpaceType.SYSTEM_TEMP_LITERAL))).getAction().isEnabled());
	}
}
