/*
 * Places the restart database summary page on its tab: the base setup is given the sheet's widget
 * factory, a flat form composite is created under parent, and the page is built inside it.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restartdatabase.pages;

import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section that hosts the restart database summary page.
 */
public class LUWRestartDatabaseSummarySection extends AbstractDMDetailsSection {

  public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
    Composite composite =
        getWidgetFactory().createFlatFormComposite(parent);
    // The page is added as a GUI element only for an expert assistant sheet; on any other sheet
    // the composite is left blank.
    if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
      addGUIElement(new LUWRestartDatabaseSummaryPage(composite, tabbedPropertySheetPage
          .getWidgetFactory()));
    }
  }
}
