/*
 * Narrows the inherited foreign-key action. The action is disabled after the superclass handles
 * the event, and it is enabled again only for a DB2Table whose getTemporalTable() returns null.
 * Exceptions are logged.
 */
package com.ibm.datatools.db2.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddForeignKeyAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class AddDB2ForeignKeyAction extends AddForeignKeyAction {

	public void selectionChanged(SelectionChangedEvent event) {
		try {
			Object obj = ((IStructuredSelection)event.getSelection()).getFirstElement();
			super.selectionChanged(event);
			this.setEnabled(false);

			if (obj instanceof DB2Table) {
				DB2Table db2Table = (DB2Table) obj;
				if (db2Table.getTemporalTable() == null)
					this.setEnabled(true);
			}
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

}
