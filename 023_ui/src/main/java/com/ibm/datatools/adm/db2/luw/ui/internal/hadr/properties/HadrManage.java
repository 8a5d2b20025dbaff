package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages.ManagePage;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This TabbedPropertySectionBase contains GUI elements for managing HADR database roles.
 * The selection is only passed on when it is a database or a tablespace.
 *
 */
public class HadrManage extends AbstractTADetailsSection {  
  /**
   * Section for managing database roles. Unlike the sibling sections, it checks the page type
   * before casting.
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
          IEditorInput ie = null;
          SQLObject sel = null;
          // For any other page type, both the input and the selection stay null, and ManagePage
          // receives nulls.
          if(page instanceof PropertySheetPage) {
            ie = ((PropertySheetPage)page).getInputEditor();
            Object selection = null;
            if (ie != null && ie instanceof TaskAssistantInput) {
              selection = ((TaskAssistantInput)ie).getSelectedObj();
            }
            // Only a Database or an LUWTableSpace is passed on. Any other selected object becomes
            // null here instead of failing a cast.
            if(selection instanceof Database) {
              sel = (Database)selection;
            }
            else if(selection instanceof LUWTableSpace) {
              sel = (LUWTableSpace)selection;
            }
          }
          super.createControls(parent, page);
          Composite composite = getWidgetFactory().createFlatFormComposite(parent);
            //add all the elements to the formComposite here ...
          addGUIElement(new ManagePage(composite,page.getWidgetFactory(), composite, sel, (TaskAssistantInput)ie));
  }
}
