package com.ibm.datatools.metadata.wizards.miti.pages;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

/**
 * Makes the widgets of the wizard pages' option tables.
 */
class RSCCoreUIWidgetFactory {

	static final RSCCoreUIWidgetFactory INSTANCE = new RSCCoreUIWidgetFactory();

	Table createTable(Composite parent, int style) {
		return new Table(parent, style);
	}
}
