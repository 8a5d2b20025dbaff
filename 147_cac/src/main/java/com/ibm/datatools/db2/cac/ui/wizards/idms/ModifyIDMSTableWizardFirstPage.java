package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.db.models.db2.cac.CACIDMSTable;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;

/**
 * The first page of the wizard that maps a CA-IDMS table anew: the table's model and schema
 * (fixed), and the schema and subschema reports it was mapped from (its file references),
 * which may be replaced by others; leaving the page parses them as for a new table.
 */
public class ModifyIDMSTableWizardFirstPage extends TableIDMSWizardFirstPage {

	private CACIDMSTable idmsTable = null;

	public ModifyIDMSTableWizardFirstPage(ISelection selection) {
		super("ModifyIDMSTableWizardFirstPage", selection); //$NON-NLS-1$
		setTitle(Messages.ModifyIDMSTableWizardFirstPage_2);
		setDescription(Messages.ModifyIDMSTableWizardFirstPage_3);
		if (selection instanceof IStructuredSelection
				&& ((IStructuredSelection) selection).getFirstElement() instanceof CACIDMSTable) {
			idmsTable = (CACIDMSTable) ((IStructuredSelection) selection).getFirstElement();
		}
	}

	public void createControl(Composite parent) {
		super.createControl(parent);
		if (idmsTable != null) {
			// the references the table was mapped from (subschema, schema)
			if (idmsTable.getFileReference2() != null && idmsTable.getFileReference2().length() > 0) {
				getLocalSchemaText().setText(idmsTable.getFileReference2());
			}
			if (idmsTable.getFileReference() != null && idmsTable.getFileReference().length() > 0) {
				getLocalSubschemaText().setText(idmsTable.getFileReference());
			}
		}
		// the table stays in its model and schema
		modelChoice.setEnabled(false);
		dialogChanged();
	}
}
