/*
 * Creates the options section of the set-integrity task assistant in the same way as the intro
 * section. It takes the selected object from the editor input only for a PropertySheetPage whose
 * input is a TaskAssistantInput. A Database or LUWTable selection is kept, and any other object
 * becomes null. The section then places a DB2LuwSetIntegrityOptionsPage on a flat form composite
 * and registers it.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.setTableIntegrity.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class OptionsPage extends AbstractTADetailsSection {

  public static String copyright() { return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; }

  @Override
  public void createControls(Composite parent, TabbedPropertySheetPage page) {
    IEditorInput ie = null;
    Database o_database = null;
    LUWTable o_table    = null;
    /**
     * Get editor Input from tabbedPropertySheetPage
     */
    if (page instanceof PropertySheetPage){
      ie = ((PropertySheetPage) page).getInputEditor(); 
      
      Object selObj = null;
      if ((null != ie) && (ie instanceof TaskAssistantInput)) {
        selObj = ((TaskAssistantInput) ie).getSelectedObj();
      }  
      if (selObj instanceof Database) {
        o_database = (Database) selObj;
      } else if (selObj instanceof LUWTable) {
        o_table    = (LUWTable) selObj;
      } 
    }  
    super.createControls(parent, page);

    // create the GUI based element that will add the created fields
    Composite composite = getWidgetFactory().createFlatFormComposite(parent);
    // Only one of the two locals can be set, so this passes the database, the table or null, along
    // with the editor input.
    addGUIElement(new DB2LuwSetIntegrityOptionsPage(composite, page.getWidgetFactory(), null, o_database != null ? o_database : o_table , (TaskAssistantInput) ie));    
  }

}
