/*
 * A JFace action that shows one SQL statement in a viewer dialog. The constructor sets its label,
 * icon and tooltip from shared messages and images and stores the statement.
 */
package com.ibm.datatools.dsoe.vph.common.ui.actions;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.api.IVPHUIAdaptor;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.SQLViewerDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;

import org.eclipse.jface.action.Action;

public class ViewSQLAction extends Action {
	private SQL sql = null;
	private IVPHUIAdaptor adaptor = null;

	public ViewSQLAction(IVPHUIAdaptor adaptor, SQL sql) {
		this.setText(Messages.ViewSQLAction_View_SQL_Action_Text);
		this.setImageDescriptor(UIPluginImages.VIEW_SQL);
		this.setToolTipText(Messages.ViewSQLAction_View_SQL_Action_Tooltip);
		this.sql = sql;
		this.adaptor = adaptor;
	}

	@Override
	public void run() {
		// Each run builds a new dialog on the statement given at construction.
		SQLViewerDialog dialog = new SQLViewerDialog(sql);
		dialog.open();
	}
}
