/*
 * Offers the console explorer's connected servers, as the content service reports them when the
 * dialog is built, under their display names for multiple selection.
 */
package com.ibm.datatools.cac.console.ui.dialogs;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.ListSelectionDialog;

import com.ibm.datatools.cac.console.ui.services.IServicesManager;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;

/**
 * Chooses among the connected data servers of the console explorer.
 */
public class ConnectedServerDialog extends ListSelectionDialog {

	public ConnectedServerDialog() {
		// Uses the active shell of the current display, so the dialog must be built on the UI
		// thread, where Display.getCurrent() is not null.
		super(Display.getCurrent().getActiveShell(),
				IServicesManager.INSTANCE.getConsoleExplorerContentService().getAllConnectedServers(),
				new ArrayContentProvider(), new LabelProvider() {
					public String getText(Object element) {
						// Every element is cast to IOperatorNode, since the input comes from
						// getAllConnectedServers.
						return ((IOperatorNode) element).getDisplayName();
					}
				}, Messages.CONNECTED);
		setTitle(Messages.CONNECTED);
	}

	public IOperatorNode[] getSelectedServers() {
		Object[] result = getResult();
		// getResult is null when the dialog was cancelled, which gives an empty array.
		List<Object> selected = result == null ? List.of() : Arrays.asList(result);
		return selected.toArray(new IOperatorNode[selected.size()]);
	}
}
