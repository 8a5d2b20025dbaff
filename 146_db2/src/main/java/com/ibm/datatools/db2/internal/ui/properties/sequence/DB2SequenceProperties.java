package com.ibm.datatools.db2.internal.ui.properties.sequence;

import com.ibm.datatools.modeler.properties.sequence.SequenceProperties;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The start, increment, minimum, maximum and cycle options of a DB2 sequence or identity column
 * (the properties plug-in's sequence properties; DB2's cache and order options have their own
 * sections).
 */
public class DB2SequenceProperties extends SequenceProperties {

	public DB2SequenceProperties(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(parent, factory, attachedControl);
	}
}
