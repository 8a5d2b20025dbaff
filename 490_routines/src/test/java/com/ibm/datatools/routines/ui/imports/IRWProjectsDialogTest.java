package com.ibm.datatools.routines.ui.imports;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Collections;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Trigger;

/**
 * Import... on a Triggers folder (folder type 8): the routines UI's import wizard takes its trigger from another
 * data development project through the projects dialog, which gives back a trigger chosen and nothing else.
 */
class IRWProjectsDialogTest {

	@BeforeAll
	static void workbenchStandIns() throws Exception {
		DefinitionRegistryStandIn.install();
	}

	@Test
	void aTriggersFolderImportTakesOnlyATrigger() {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		IRWProjectsDialog dialog = new IRWProjectsDialog(null, Collections.emptyList(), 8, "TARGET", DB2Version.getSharedInstance(def)); //$NON-NLS-1$
		DB2Trigger trigger = DB2ModelFactory.eINSTANCE.createDB2Trigger();
		DB2Procedure procedure = DB2ModelFactory.eINSTANCE.createDB2Procedure();

		dialog.validatePage(new StructuredSelection(trigger));
		assertSame(trigger, dialog.getResultObject());

		dialog.validatePage(new StructuredSelection(procedure));
		assertNull(dialog.getResultObject());
	}
}
