/*
 * Checks that the logical dimensional contribution item provider builds, from their ids, both its
 * own Add Hierarchy action and an IE action, Sort Natural. A workbench part descriptor with a null
 * page stands for the part. The platform is started once before the test.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.providers;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartDescriptor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.SortNaturalAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ActionIDs;
import com.ibm.datatools.dimensional.diagram.logical.ui.actions.AddHierarchyAction;

/** The context menu of entity shapes on logical dimensional diagrams: Add Hierarchy, then the IE items. */
class DimensionalLogicalIEContributionItemProviderTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void theHierarchyActionsBesideTheIEOnes() {
		DimensionalLogicalIEContributionItemProvider provider = new DimensionalLogicalIEContributionItemProvider();
		// The descriptor has a null page, so the actions are only built and checked by class,
		// never run.
		WorkbenchPartDescriptor part = new WorkbenchPartDescriptor("DimensionalDiagram", Object.class, null); //$NON-NLS-1$
		assertInstanceOf(AddHierarchyAction.class, provider.getAction("com.ibm.datatools.dimensional.diagram.addHierarchy", part)); //$NON-NLS-1$
		// An IE action id still resolves through this provider, so ids it does not own itself are
		// not lost.
		assertInstanceOf(SortNaturalAction.class, provider.getAction(ActionIDs.SORT_NATURAL, part));
	}
}
