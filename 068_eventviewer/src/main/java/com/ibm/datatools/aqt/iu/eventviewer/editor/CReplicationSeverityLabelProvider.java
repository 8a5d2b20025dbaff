package com.ibm.datatools.aqt.iu.eventviewer.editor;

import com.ibm.datatools.aqt.isaomodel2.CReplicationSeverity;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Names a severity of replication events (the lowest the viewer shows) by its label.
 */
public class CReplicationSeverityLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		return element instanceof CReplicationSeverity ? ((CReplicationSeverity) element).getNlsLabel() : super.getText(element);
	}
}
