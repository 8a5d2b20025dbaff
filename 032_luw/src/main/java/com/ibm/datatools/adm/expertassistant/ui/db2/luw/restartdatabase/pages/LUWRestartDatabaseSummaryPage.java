package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restartdatabase.pages;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Summary page for the restart database command: a title and a description. The command's model helper
 * fills in the command, so the page sets no values.
 */
public class LUWRestartDatabaseSummaryPage extends ExpertAssistantPage {

  public LUWRestartDatabaseSummaryPage(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
    super(parent, formToolkit, IAManager.RESTART_DATABASE_SUMMARY_TITLE);
    this.attachControlBelowPreviousControl(createFormText(this.outerMostComposite,
        IAManager.RESTART_DATABASE_SUMMARY_DESCRIPTION), null, AttachmentType.CONTAINER,
        AttachmentType.CONTAINER);
  }
}
