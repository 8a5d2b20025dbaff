/*
 * Checks the context menu of the accelerators folder. With a folder over a new database selected,
 * fillContextMenu adds three actions after a slot1 marker: the two add-accelerator actions, then a
 * save-trace action that is disabled while no accelerators are known.
 */
package com.ibm.datatools.aqt.dse2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.ActionContext;
import org.junit.jupiter.api.Test;

/** The context menu of the accelerators folder of a database in the Data Source Explorer. */
class AcceleratorsFolderActionProviderTest {

	@Test
	void theFolderOffersToAddAcceleratorsAndSaveTheTrace() {
		// Display.getDefault creates the SWT display if none exists, before any action is built.
		Display.getDefault();
		final Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		// The folder is a lambda whose single method returns the database.
		IAcceleratorsFlatFolder folder = () -> db;
		AcceleratorsFolderActionProvider provider = new AcceleratorsFolderActionProvider();
		provider.setContext(new ActionContext(new StructuredSelection(folder)));
		MenuManager menu = new MenuManager();
		// The marker stays at the first index, so the provider's three actions follow it and there
		// are four items in all.
		menu.add(new GroupMarker("slot1"));
		provider.fillContextMenu(menu);
		IContributionItem[] items = menu.getItems();
		assertEquals(4, items.length);
		assertEquals(Messages.ADD_ACCELERATOR_3P, ((ActionContributionItem) items[1]).getAction().getText());
		assertEquals(Messages.AcceleratorsFolderActionProvider_AddVirtualAccel, ((ActionContributionItem) items[2]).getAction().getText());
		// the database has no accelerators known: nothing to save the trace of
		assertFalse(((ActionContributionItem) items[3]).getAction().isEnabled());
	}
}
