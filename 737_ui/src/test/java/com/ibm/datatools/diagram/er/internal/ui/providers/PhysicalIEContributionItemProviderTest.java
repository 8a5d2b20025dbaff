/*
 * Checks that the physical diagram context-menu provider turns each menu id into the matching
 * action for an editor part. Four ids are checked by the action's class, the foreign-key parent
 * navigation by its label text, and an unrecognised id must give null.
 */
package com.ibm.datatools.diagram.er.internal.ui.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartDescriptor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.er.internal.ui.actions.AddColumnAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.SelectFKTableAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.ShowColumnAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.ShowIndexAction;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.er.internal.ui.util.ResourceLoader;

/** The context menu ids of physical diagrams give their actions: adding, compartments shown, navigation. */
class PhysicalIEContributionItemProviderTest {

	/**
	 * The shared platform setup of ERDiagramEditPartsTest runs once for the class, before any
	 * action is made.
	 */
	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void theActionsOfTheMenuIds() {
		PhysicalIEContributionItemProvider provider = new PhysicalIEContributionItemProvider();
		// The part descriptor names the physical diagram editor, with Object as its part class and
		// no workbench page.
		WorkbenchPartDescriptor part = new WorkbenchPartDescriptor("ERPhysicalDiagramEditor", Object.class, null); //$NON-NLS-1$

		assertInstanceOf(AddColumnAction.class, provider.getAction(PhysicalIEContributionItemProvider.ADD_COLUMN, part));
		assertInstanceOf(ShowColumnAction.class, provider.getAction(PhysicalIEContributionItemProvider.SHOW_COLUMN, part));
		assertInstanceOf(ShowIndexAction.class, provider.getAction(PhysicalIEContributionItemProvider.SHOW_INDEX, part));
		assertInstanceOf(SelectFKTableAction.class, provider.getAction(PhysicalIEContributionItemProvider.NAVIGATE_FK_CHILD, part));
		// The parent-table navigation is told apart by its text, not its class, so this line
		// breaks if its label key changes.
		assertEquals(ResourceLoader.DATATOOLS_ER_UI_NAVIGATE_RELATIONSHIP_PARENT_TABLE,
				provider.getAction(PhysicalIEContributionItemProvider.NAVIGATE_FK_PARENT, part).getText());
		// An id the provider does not know must give null, not throw.
		assertNull(provider.getAction("unknown", part)); //$NON-NLS-1$
	}
}
