/*
 * Creates the property-section controls for the drop-database summary. After the base section
 * setup, it makes a flat form composite. Only when the hosting sheet page is an
 * ExpertAssistantPropertySheetPage does it add a summary page built on that composite as a GUI
 * element.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.dropdatabase.pages;

import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWDropDatabaseSummarySection extends AbstractDMDetailsSection {

  /*
   * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection# createControls(org.eclipse.swt.widgets.Composite,
   * org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
   */
  public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    // The base setup runs with the sheet page's widget factory before the composite is created
    // from getWidgetFactory.
    super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
    Composite composite =
        getWidgetFactory().createFlatFormComposite(parent);
    // For any other kind of sheet page, the composite is created but left empty and no GUI element
    // is registered.
    if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
      addGUIElement(new LUWDropDatabaseSummaryPage(composite, tabbedPropertySheetPage
          .getWidgetFactory()));
    }
  }

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }
}
