package com.ibm.datatools.adm.db2.luw.ui.internal.restore.widget;

import com.ibm.datatools.adm.db2.luw.ui.internal.partition.LUWTaskAssistantInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.model.BackupImageInstance;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist.CheckBoxListWidget;

import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The backup images of the recovery history to restore from: the check box list of the
 * restore input's images, which tells the image listeners (the containers page) each time the
 * choice of images changes.
 */
public class BackupImageCheckBoxListWidget extends CheckBoxListWidget {

	public BackupImageCheckBoxListWidget(Group group, FormToolkit toolkit, LUWTaskAssistantInput input) {
		super(group, toolkit, input);
	}

	public void selectCheckBoxListItem(CheckBoxListItem item, boolean select) {
		super.selectCheckBoxListItem(item, select);
		selectionChanged();
	}

	protected void checkAllOnTree(boolean check) {
		super.checkAllOnTree(check);
		selectionChanged();
	}

	private void selectionChanged() {
		if (getInstanceModel() instanceof BackupImageInstance) {
			((BackupImageInstance) getInstanceModel()).selectionChange();
		}
	}
}
