package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages.SyncPage;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This TabbedPropertySectionBase contains GUI elements to set Hadr Synchronization 
 *  in the HADR Task Assistant Advisor Screen
 *  <ul>
 *  <li>SYNC</li>
 *  <li>NEARSYNC</li>
 *  <li>ASYNC</li>
 *  <li>TIMEOUT</li>
 *  <li>PEER WINDOW SIZE</li>
 *  </ul>
 *
 */
public class HadrSync extends AbstractTADetailsSection {  
  /**
   * Section for the synchronization step. It hosts a SyncPage.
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
          // The selection stays null unless the editor input is a TaskAssistantInput. Its selected
          // object must be an SQLObject, or the cast fails.
          if (ie != null && ie instanceof TaskAssistantInput) {
            sel = (SQLObject) ((TaskAssistantInput)ie).getSelectedObj();
          }
          super.createControls(parent, page);
          // SyncPage casts its input to HadrTAInput and calls getPrimaryDb on it right away, so a
          // null or other input fails there.
          Composite composite = getWidgetFactory().createFlatFormComposite(parent);
            //add all the elements to the formComposite here ...
          addGUIElement(new SyncPage(composite,page.getWidgetFactory(), composite, sel, (TaskAssistantInput)ie));
  }
}
