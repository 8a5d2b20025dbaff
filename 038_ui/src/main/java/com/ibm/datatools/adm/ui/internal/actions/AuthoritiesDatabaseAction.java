package com.ibm.datatools.adm.ui.internal.actions;

import com.ibm.datatools.adm.ui.internal.i18n.IAManager;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The explorer's menu item for a database's authorities; like the create database action it only
 * tells that the task is still to be completed. Enabled for a single selected object.
 */
public class AuthoritiesDatabaseAction extends Action implements ISelectionChangedListener {

	private CommonViewer viewer;

	public AuthoritiesDatabaseAction() {
		super(IAManager.AuthoritiesDatabaseAction_Label);
	}

	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		setEnabled(event.getSelection() instanceof IStructuredSelection
				&& ((IStructuredSelection) event.getSelection()).size() == 1);
	}

	public void run() {
		MessageDialog.openInformation(viewer.getControl().getShell(), IAManager.AuthoritiesDatabaseAction_Error,
				IAManager.AuthoritiesDatabaseAction_ToBeCompleted);
	}
}
