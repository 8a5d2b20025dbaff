/*
 * Property-sheet section for the introduction of the import table task. createControls pulls the
 * selected SQL object out of a TaskAssistantInput editor input and calls the base setup. It then
 * adds an ImportTableIntroductionPage, built on a new flat form composite, as this section's GUI
 * element.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.importTable.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.importTable.pages.ImportTableIntroductionPage;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ImportTableImagePage extends AbstractTADetailsSection {
  public ImportTableImagePage() {
    super();
  }

  public void createControls(Composite parent, TabbedPropertySheetPage page) {
    // Casting to PropertySheetPage is needed because the editor input is read from that type.
    IEditorInput ie = ((PropertySheetPage) page).getInputEditor();
    SQLObject sel = null;
    // Any other input type, or none, leaves sel null for the page.
    if (ie != null && ie instanceof TaskAssistantInput) {
      sel = (SQLObject) ((TaskAssistantInput) ie).getSelectedObj();
    }
    // The base section is set up before getWidgetFactory creates the composite.
    super.createControls(parent, page.getWidgetFactory());
    Composite composite = getWidgetFactory().createFlatFormComposite(parent);
  
    // The composite is handed over twice, as the parent and as the attached control.
    addGUIElement(new ImportTableIntroductionPage(composite, page.getWidgetFactory(), composite, sel, (TaskAssistantInput) ie));
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 " + //$NON-NLS-1$
        "\u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  }
}
