/*
 * Tests of the navigation menu model. The first test builds a menu category holding a separator
 * and a submenu, puts an item in the submenu, finds it from the category and copies it. The second
 * test puts listeners on a submenu and an item and checks which property changes reach them when
 * the item is added and disabled twice.
 */
package com.ibm.datatools.dsoe.workflow.ui.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The workflow editor's navigation menus: entries found by id in nested submenus, changes told to the edit parts, copies for another editor. */
class NavigationMenuTest {

	@Test
	void anEntryIsFoundInASubmenuAndItsViewRegistrationIsCopied() {
		MenuCategory tune = new MenuCategory("tune", "Tune", "", null);
		Submenu advisors = new Submenu("advisors", "Advisors", "", null);
		TuningFunctionViewRegisterInfo view = new TuningFunctionViewRegisterInfo();
		view.setId("invoke");
		view.setClassName("com.example.InvokeView");
		MenuItem invoke = new MenuItem("Invoke", "Invoke Advisors", "", null, view);
		advisors.add(invoke);
		tune.add(new Separator());
		tune.add(advisors);

		// The key is padded with spaces and written in lower case, yet it still finds the item
		// built as "Invoke", one level down inside the submenu.
		assertSame(invoke, tune.getMenuItemByID(" invoke "));
		// Adding the item to the submenu is what makes the submenu its parent.
		assertSame(advisors, invoke.getParent());
		MenuItem copy = (MenuItem) invoke.getCopy();
		// The copy gets its own view registration object rather than sharing the original's, but
		// keeps the same class name.
		assertNotSame(view, copy.getTuningFunctionViewRegisterInfo());
		assertEquals("com.example.InvokeView", copy.getTuningFunctionViewRegisterInfo().getClassName());
	}

	@Test
	void theEditPartsAreToldOfAddedEntriesAndDisabledItems() {
		Submenu menu = new Submenu("m", "M", "", null);
		MenuItem item = new MenuItem("i", "I", "", null);
		List<String> events = new ArrayList<String>();
		menu.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
		item.addPropertyChangeListener(e -> events.add(e.getPropertyName() + "=" + e.getNewValue()));
		menu.add(item);
		// The second call repeats the same value and fires no event, so only one "ENABLE=false" is
		// recorded after the menu's children event.
		item.setEnabled(false);
		item.setEnabled(false);
		assertEquals(List.of(AbstractContainer.PROPERTY_CHILDREN, "ENABLE=false"), events);
	}
}
