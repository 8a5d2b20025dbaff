package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages.ClientReroutePage;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This TabbedPropertySectionBase contains GUI elements to set client reroute options
 * in the HADR Task Assistant Advisor Screen
 *
 */
public class HadrClientReroute extends AbstractTADetailsSection {  
  /**
   * Section for the client reroute step. It wraps a ClientReroutePage in a flat form composite.
   */
  public static String copyright(){
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  /** 
   * This method is center for adding GUI elements to this property Page. 
   */
  @Override
  public void createControls(Composite parent,
              TabbedPropertySheetPage page) {
          // The cast assumes page is a PropertySheetPage; any other page type throws
          // ClassCastException.
          IEditorInput ie = ((PropertySheetPage)page).getInputEditor();
          SQLObject sel = null;
          // A null or non-task-assistant input leaves the selection null. The same input is still
          // cast and passed to the page below, and a null passes the cast unchanged.
          if (ie != null && ie instanceof TaskAssistantInput) {
            sel = (SQLObject) ((TaskAssistantInput)ie).getSelectedObj();
          }
          super.createControls(parent, page);
          Composite composite = getWidgetFactory().createFlatFormComposite(parent);
            //add all the elements to the formComposite here ...
          addGUIElement(new ClientReroutePage(composite,page.getWidgetFactory(), composite, sel, (TaskAssistantInput)ie));
  }
}
