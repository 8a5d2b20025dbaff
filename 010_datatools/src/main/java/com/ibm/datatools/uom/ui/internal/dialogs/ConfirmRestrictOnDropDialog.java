package com.ibm.datatools.uom.ui.internal.dialogs;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.db.models.db2.luw.LUWTable;


import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks to confirm dropping tables that are restricted on drop (their restriction is lifted by the drop's
 * DDL): it lists the tables; OK goes on, Cancel stops the drop.
 */
public class ConfirmRestrictOnDropDialog extends Dialog {

	private final java.util.List<LUWTable> tables;

	public ConfirmRestrictOnDropDialog(Shell parentShell, java.util.List<LUWTable> tables) {
		super(parentShell);
		this.tables = tables;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(IAManager.DSEDropAction_DialogHeaderRestrictOnDrop);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		Label message = new Label(area, SWT.WRAP);
		message.setText(IAManager.DSEDropAction_TablesHaveRestrictOnDropMessage == null ? "" //$NON-NLS-1$
				: IAManager.DSEDropAction_TablesHaveRestrictOnDropMessage);
		List list = new List(area, SWT.BORDER | SWT.V_SCROLL);
		for (LUWTable table : tables) {
			list.add(table.getSchema() == null ? table.getName() : table.getSchema().getName() + "." + table.getName()); //$NON-NLS-1$
		}
		list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return area;
	}
}
