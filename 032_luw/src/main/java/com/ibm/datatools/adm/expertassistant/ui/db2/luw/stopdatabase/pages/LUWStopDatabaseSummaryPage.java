package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopdatabase.pages;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Summary page for the stop database command: a title and a description. The command's model helper
 * fills in the command, so the page sets no values.
 */
public class LUWStopDatabaseSummaryPage extends ExpertAssistantPage {

  public LUWStopDatabaseSummaryPage(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
    super(parent, formToolkit, IAManager.STOP_DATABASE_PAGE_TITLE);
    this.attachControlBelowPreviousControl(createFormText(this.outerMostComposite,
        IAManager.STOP_DATABASE_PAGE_DESCRIPTION), null, AttachmentType.CONTAINER,
        AttachmentType.CONTAINER);
  }
}
