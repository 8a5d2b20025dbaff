/*
 * Property-sheet section for the XML options of the import table task. createControls takes the
 * selected SQL object from a TaskAssistantInput editor input and runs the base setup. It then adds
 * an ImportTableXmlOptionsPage, created on a new flat form composite, as the section's GUI
 * element.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.importTable.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.importTable.pages.ImportTableXmlOptionsPage;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class XmlOptionsPage extends AbstractTADetailsSection {
  public XmlOptionsPage() {
    super();
  }

  public void createControls(Composite parent, TabbedPropertySheetPage page) {
    // The cast to PropertySheetPage gives access to the editor input.
    IEditorInput ie = ((PropertySheetPage) page).getInputEditor();
    SQLObject sel = null;
    // Without a TaskAssistantInput, sel remains null and is passed on as such.
    if (ie != null && ie instanceof TaskAssistantInput) {
      sel = (SQLObject) ((TaskAssistantInput) ie).getSelectedObj();
    }
    // The base setup is called before the flat form composite is built from the widget factory.
    super.createControls(parent, page.getWidgetFactory());
    Composite composite = getWidgetFactory().createFlatFormComposite(parent);
 
    // The composite acts as both the parent and the attached control of the XML options page.
    addGUIElement(new ImportTableXmlOptionsPage(composite, page.getWidgetFactory(), composite, sel, (TaskAssistantInput) ie));
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 " + //$NON-NLS-1$
        "\u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  }
}
