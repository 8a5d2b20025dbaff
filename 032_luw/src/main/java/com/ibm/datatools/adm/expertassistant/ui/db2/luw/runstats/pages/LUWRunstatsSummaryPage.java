package com.ibm.datatools.adm.expertassistant.ui.db2.luw.runstats.pages;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Summary page for the runstats command: a title and a description. The command's model helper
 * fills in the command, so the page sets no values.
 */
public class LUWRunstatsSummaryPage extends ExpertAssistantPage {

  public LUWRunstatsSummaryPage(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
    super(parent, formToolkit, IAManager.RUNSTATS_SUMMARY_TITLE);
    this.attachControlBelowPreviousControl(createFormText(this.outerMostComposite,
        IAManager.RUNSTATS_SUMMARY_DESCRIPTION), null, AttachmentType.CONTAINER,
        AttachmentType.CONTAINER);
  }
}
