/*
 * Runs the add-tables job on a schema whose table list is empty and expects the job's status
 * message to be the empty-table error message.
 */
package com.ibm.datatools.aqt.dse.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSchema;

class AddTablesActionTest {

	@Test
	void schemaWithoutTablesEndsWithItsStatus() {
		// An anonymous subclass that overrides `getTables` to return an empty list, so no catalog
		// is needed.
		ZSeriesCatalogSchema schema = new ZSeriesCatalogSchema() {
			@Override
			public synchronized EList getTables() {
				return new BasicEList();
			}
		};
		// `run` is called directly on the test thread, not scheduled, so the returned status can
		// be checked at once.
		IStatus status = new AddTablesAction.AddTablesJob(new StructuredSelection(schema)).run(new NullProgressMonitor());
		assertEquals(DSEMessages.AddTablesAction_EmptyTableListErrMsg, status.getMessage());
	}
}
