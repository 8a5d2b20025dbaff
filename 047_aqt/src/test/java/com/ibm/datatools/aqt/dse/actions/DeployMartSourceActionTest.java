/*
 * Checks that the Deploy Mart action enables itself only for a selection of exactly one
 * accelerator. A single action instance receives three selections in turn. Its enablement must
 * therefore be computed afresh on each `selectionChanged`.
 */
package com.ibm.datatools.aqt.dse.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

/**
 * Deploy Mart... of an accelerator's menu in the Data Source Explorer: offered on one accelerator only.
 */
class DeployMartSourceActionTest {

	/**
	 * A proxy profile with the fixed name DB1, a disconnected state, the constant hash code 1 and
	 * identity equality; every other method returns null.
	 */
	private static IConnectionProfile profile() {
		return (IConnectionProfile) Proxy.newProxyInstance(DeployMartSourceActionTest.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getName": //$NON-NLS-1$
						return "DB1"; //$NON-NLS-1$
					case "getConnectionState": //$NON-NLS-1$
						return IConnectionProfile.DISCONNECTED_STATE;
					case "hashCode": //$NON-NLS-1$
						return 1;
					case "equals": //$NON-NLS-1$
						return proxy == args[0];
					default:
						return null;
					}
				});
	}

	@Test
	void deployMartIsOfferedOnOneAccelerator() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DB1"); //$NON-NLS-1$
		// Both accelerators belong to this category, and the category itself is also used as a
		// selection.
		AcceleratorCategory category = new AcceleratorCategory(profile(), db, StoredProcVersion.V5, false);
		Accelerator accel1 = new Accelerator("ACCEL1", category); //$NON-NLS-1$
		Accelerator accel2 = new Accelerator("ACCEL2", category); //$NON-NLS-1$
		DeployMartSourceAction action = new DeployMartSourceAction("Deploy Mart..."); //$NON-NLS-1$

		// One accelerator is selected, so the action is enabled.
		action.selectionChanged(new StructuredSelection(accel1));
		assertTrue(action.isEnabled());
		// Two accelerators are selected, so it is disabled even though each one alone would pass.
		action.selectionChanged(new StructuredSelection(new Object[] { accel1, accel2 }));
		assertFalse(action.isEnabled());
		// The category is a node of another kind, so the action stays disabled.
		action.selectionChanged(new StructuredSelection(category));
		assertFalse(action.isEnabled());
	}
}
