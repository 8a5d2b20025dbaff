/*
 * Rebind options form for the 9.1 command model, showing only the shared RESOLVE and REOPT rows
 * built by the base page.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rebind.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommand;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUW91RebindOptionsPage extends LUWRebindOptionsPage{

	public LUW91RebindOptionsPage(
			Composite parent,
			TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
			LUW91RebindCommand rebindCommand) {
		super(parent, tabbedPropertySheetWidgetFactory, rebindCommand);
	}


	/**
	 * Adds nothing, so the two-column grid holds just the base rows.
	 */
	@Override
	void createVersionSpecificRebindOptions() {
		//nothing
	}

}
