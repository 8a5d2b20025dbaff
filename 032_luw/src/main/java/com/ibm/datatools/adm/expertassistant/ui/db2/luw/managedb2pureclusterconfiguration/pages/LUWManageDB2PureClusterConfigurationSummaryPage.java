package com.ibm.datatools.adm.expertassistant.ui.db2.luw.managedb2pureclusterconfiguration.pages;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Summary page for the manage cluster configuration command: a title and a description. The command's model helper
 * fills in the command, so the page sets no values.
 */
public class LUWManageDB2PureClusterConfigurationSummaryPage extends ExpertAssistantPage {

  public LUWManageDB2PureClusterConfigurationSummaryPage(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
    super(parent, formToolkit, IAManager.MANAGE_DB2_PURECLUSTER_CONFIGURATION_OPTIONS_PAGE_TITLE);
    this.attachControlBelowPreviousControl(createFormText(this.outerMostComposite,
        IAManager.MANAGE_DB2_PURECLUSTER_CONFIGURATION_OPTIONS_PAGE_DESCRIPTION), null, AttachmentType.CONTAINER,
        AttachmentType.CONTAINER);
  }
}
