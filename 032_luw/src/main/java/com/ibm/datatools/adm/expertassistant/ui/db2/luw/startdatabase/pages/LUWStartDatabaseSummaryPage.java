package com.ibm.datatools.adm.expertassistant.ui.db2.luw.startdatabase.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Summary page of the start database command: what activating the database does. The command has
 * no options to set.
 */
public class LUWStartDatabaseSummaryPage extends ExpertAssistantPage {

	public LUWStartDatabaseSummaryPage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, LUWStartDatabaseCommand command) {
		super(parent, widgetFactory, IAManager.START_DATABASE_PAGE_TITLE);
		attachControlBelowPreviousControl(createFormText(outerMostComposite, IAManager.START_DATABASE_PAGE_DESCRIPTION), null,
				AttachmentType.CONTAINER, AttachmentType.CONTAINER);
	}
}
