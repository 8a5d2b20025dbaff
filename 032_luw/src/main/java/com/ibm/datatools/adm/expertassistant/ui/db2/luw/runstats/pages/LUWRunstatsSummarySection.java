/*
 * Adds the runstats summary page to its property tab: the inherited setup gets the sheet's widget
 * factory first, and getWidgetFactory() then makes the flat form composite the page is built in.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.runstats.pages;

import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section that hosts the runstats summary page.
 */
public class LUWRunstatsSummarySection extends AbstractDMDetailsSection {

  public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
    Composite composite =
        getWidgetFactory().createFlatFormComposite(parent);
    // Other sheet types get the composite with no page in it.
    if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
      addGUIElement(new LUWRunstatsSummaryPage(composite, tabbedPropertySheetPage
          .getWidgetFactory()));
    }
  }
}
