package com.ibm.datatools.viz.sqlmodel.ui.internal.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.jface.action.MenuManager;
import org.junit.jupiter.api.Test;

/** The context menu of a UML data diagram gets no items of its own (its contributions are declared). */
class SQLModelDiagramContextMenuProviderTest {

	@Test
	void contributesNothingOfItsOwn() {
		SQLModelDiagramContextMenuProvider provider = new SQLModelDiagramContextMenuProvider(null, null, null);
		MenuManager menu = new MenuManager();
		provider.buildContextMenu(menu);
		assertEquals(0, menu.getItems().length);
	}
}
