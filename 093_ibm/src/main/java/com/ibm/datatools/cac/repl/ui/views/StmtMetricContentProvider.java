package com.ibm.datatools.cac.repl.ui.views;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

import com.ibm.datatools.cac.server.oper.impl.OperServer;

/**
 * Rows of a CF metrics table: the user statement metrics (UserStmtMetric) the server collected.
 */
public class StmtMetricContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof OperServer)
			return ((OperServer) inputElement).getUserStmtMetrics().toArray();
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
