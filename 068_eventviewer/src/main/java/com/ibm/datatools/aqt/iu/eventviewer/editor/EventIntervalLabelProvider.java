package com.ibm.datatools.aqt.iu.eventviewer.editor;

import com.ibm.datatools.aqt.iu.eventviewer.model.EventInterval;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Names a time window of the event viewer by its label.
 */
public class EventIntervalLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		return element instanceof EventInterval ? ((EventInterval) element).getLabel() : super.getText(element);
	}
}
