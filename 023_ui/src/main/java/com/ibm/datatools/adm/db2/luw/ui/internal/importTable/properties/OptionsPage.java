/*
 * Property-sheet section for the general options of the import table task. It reads the selected
 * object from a TaskAssistantInput editor input and performs the base setup. It then registers an
 * ImportTableOptionsPage, laid out in a new flat form composite, as its GUI element.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.importTable.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.importTable.pages.ImportTableOptionsPage;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class OptionsPage extends AbstractTADetailsSection {
  public OptionsPage() {
    super();

  }

  public void createControls(Composite parent, TabbedPropertySheetPage page) {
    // Editor input comes from the page after it is cast to PropertySheetPage.
    IEditorInput ie = ((PropertySheetPage) page).getInputEditor();
    SQLObject sel = null;
    // The selection is read only from a TaskAssistantInput; otherwise sel is null.
    if (ie != null && ie instanceof TaskAssistantInput) {
      sel = (SQLObject) ((TaskAssistantInput) ie).getSelectedObj();
    }
    // The base call comes first, then the composite is made from getWidgetFactory.
    super.createControls(parent, page.getWidgetFactory());
    Composite composite = getWidgetFactory().createFlatFormComposite(parent);
 
    // The options page receives the composite as both parent and attached control, along with the
    // selection and the input.
    addGUIElement(new ImportTableOptionsPage(composite, page.getWidgetFactory(), composite, sel, (TaskAssistantInput) ie));
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 " + //$NON-NLS-1$
        "\u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  }
}
