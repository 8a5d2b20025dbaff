/*
 * Builds the summary page for dropping a database. The superclass receives the parent composite,
 * the widget factory and a summary title. The constructor then adds one form text holding the
 * summary description.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.dropdatabase.pages;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Summary page for the drop database command
 */
public class LUWDropDatabaseSummaryPage extends ExpertAssistantPage {

  public LUWDropDatabaseSummaryPage(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
    // The description text is created in the superclass's outerMostComposite and attached below
    // the previous control, with null as the control argument and CONTAINER for both attachment
    // types.
    super(parent, formToolkit, IAManager.DROP_DATABASE_SUMMARY_TITLE);

    // description
    this.attachControlBelowPreviousControl(createFormText(this.outerMostComposite,
        IAManager.DROP_DATABASE_SUMMARY_DESCRIPTION), null, AttachmentType.CONTAINER,
        AttachmentType.CONTAINER);

  }

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }
}
