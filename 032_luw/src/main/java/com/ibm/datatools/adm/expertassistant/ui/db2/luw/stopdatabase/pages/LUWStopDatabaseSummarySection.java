/*
 * Builds the stop database summary section. createControls sets up the inherited section with the
 * tabbed sheet's widget factory and makes a flat form composite. It adds the summary page to that
 * composite as a GUI element only when the sheet is an expert assistant property sheet.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopdatabase.pages;

import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section that hosts the stop database summary page.
 */
public class LUWStopDatabaseSummarySection extends AbstractDMDetailsSection {

  public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
    Composite composite =
        getWidgetFactory().createFlatFormComposite(parent);
    // On any other kind of sheet the composite stays empty and no page is built.
    if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
      addGUIElement(new LUWStopDatabaseSummaryPage(composite, tabbedPropertySheetPage
          .getWidgetFactory()));
    }
  }
}
