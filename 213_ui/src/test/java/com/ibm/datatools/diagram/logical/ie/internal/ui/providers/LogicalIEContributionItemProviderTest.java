/*
 * Asks LogicalIEContributionItemProvider for actions by ActionIDs constants and checks the class,
 * label or id of each action it returns, plus a null for an unknown id. The part descriptor has id
 * "IEDiagram", class Object and a null page, so actions are created without a workbench page and
 * are never run.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartDescriptor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.FilterForeignKeyAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.ReassignGeneralizationSetAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.SelectRelationshipEntityAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.ShowAttributeAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.SortNaturalPKAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ActionIDs;

/** The context menu items of logical IE diagrams: the actions of the ids their plugin.xml names. */
class LogicalIEContributionItemProviderTest {

	@BeforeAll
	static void platform() throws Exception {
		// Reuses the ER edit parts test's platform setup, once for the class.
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void theActionsOfTheMenuIds() {
		LogicalIEContributionItemProvider provider = new LogicalIEContributionItemProvider();
		// The null page is enough because the actions are only created and inspected here.
		WorkbenchPartDescriptor part = new WorkbenchPartDescriptor("IEDiagram", Object.class, null); //$NON-NLS-1$

		assertInstanceOf(ShowAttributeAction.class, provider.getAction(ActionIDs.SHOW_NONKEY, part));
		assertInstanceOf(SortNaturalPKAction.class, provider.getAction(ActionIDs.SORT_NATURALPK, part));
		assertInstanceOf(FilterForeignKeyAction.class, provider.getAction(ActionIDs.FILTER_FOREIGNKEY, part));
		assertInstanceOf(ReassignGeneralizationSetAction.class, provider.getAction(ActionIDs.REASSIGN_GENERALIZATION_SET, part));
		// The parent-navigation action is checked only by its label, while the child-navigation
		// action is checked by its class.
		assertEquals("Parent Entity", provider.getAction(ActionIDs.NAVIGATE_FK_PARENT, part).getText()); //$NON-NLS-1$
		assertInstanceOf(SelectRelationshipEntityAction.class, provider.getAction(ActionIDs.NAVIGATE_FK_CHILD, part));
		// The action's id matches the menu id it was requested with.
		assertEquals(ActionIDs.FILTER_FOREIGNKEY, provider.getAction(ActionIDs.FILTER_FOREIGNKEY, part).getId());
		// An id the provider does not know yields null rather than an exception.
		assertNull(provider.getAction("unknown", part)); //$NON-NLS-1$
	}

	@Test
	void theDescriptionCompartmentItemReadsDescription() {
		WorkbenchPartDescriptor part = new WorkbenchPartDescriptor("IEDiagram", Object.class, null); //$NON-NLS-1$
		// The description compartment item is identified by its "Description" label.
		assertEquals("Description", new LogicalIEContributionItemProvider().getAction(ActionIDs.SHOW_DESCRIPTION, part).getText()); //$NON-NLS-1$
	}
}
