/*
 * Handles a double-click in the profile table. The first selected element is cast to SQLRow and
 * passed to the inherited getSourceLocationInfo, and any exception from that lookup is only
 * written to the plugin log.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLRow;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ProfileTableDoubleClick extends ProfileDoubleClick {

	
	public void openFile(SQLRow row) {
		try {
			getSourceLocationInfo(row);
		} catch (Exception e) {
			PlusUIPlugin.writeLog(IStatus.ERROR, 0,
					"###Error..ProfileTableDoubleClick()..Exception..", e);
		}
	}

	@Override
	public void doubleClick(DoubleClickEvent event) {
		IStructuredSelection selection = (IStructuredSelection) event
				.getSelection();
		Object selectedObject = selection.getFirstElement();
		SQLRow row = (SQLRow) selectedObject;
		openFile(row);
	}

}
