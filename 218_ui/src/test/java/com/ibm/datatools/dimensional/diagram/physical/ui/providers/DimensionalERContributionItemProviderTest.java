/*
 * Asks a new contribution item provider for actions by menu id under a part descriptor that
 * carries the physical dimensional editor's id. The two dimensional ids give the bridge and
 * hierarchy actions, the ER add-column id gives the physical add column action, and an unknown id
 * gives null.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.providers;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartDescriptor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.er.internal.ui.actions.AddColumnAction;
import com.ibm.datatools.diagram.er.internal.ui.providers.PhysicalIEContributionItemProvider;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.dimensional.diagram.physical.ui.actions.AddBridgeAction;
import com.ibm.datatools.dimensional.diagram.physical.ui.actions.AddHierarchyAction;

/**
 * The context menu ids of physical dimensional diagrams give the dimensional actions (tables of each dimensional
 * kind, hierarchies), and the physical diagrams' ids the physical actions.
 */
class DimensionalERContributionItemProviderTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void theActionsOfTheMenuIds() {
		DimensionalERContributionItemProvider provider = new DimensionalERContributionItemProvider();
		// Only the editor id is real: the part class is Object and the part itself null, so these
		// actions are made with no open editor.
		WorkbenchPartDescriptor part = new WorkbenchPartDescriptor("DimensionalERPhysicalDiagramEditor", Object.class, null); //$NON-NLS-1$

		assertInstanceOf(AddBridgeAction.class, provider.getAction("com.ibm.datatools.dimensional.diagram.addBridge", part)); //$NON-NLS-1$
		assertInstanceOf(AddHierarchyAction.class, provider.getAction("com.ibm.datatools.dimensional.diagram.addHierarchy", part)); //$NON-NLS-1$
		// This id is the physical ER provider's own constant, so the dimensional provider answers
		// the physical menu ids as well as its own.
		assertInstanceOf(AddColumnAction.class, provider.getAction(PhysicalIEContributionItemProvider.ADD_COLUMN, part));
		assertNull(provider.getAction("unknown", part)); //$NON-NLS-1$
	}
}
