package com.ibm.datatools.cac.repl.ui.views;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

import com.ibm.datatools.cac.server.oper.impl.OperServer;

/**
 * Rows of a CF metrics table: the user query processor metrics (UserQPMetric) the server collected.
 */
public class QPMetricContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof OperServer)
			return ((OperServer) inputElement).getUserQPMetrics().toArray();
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
