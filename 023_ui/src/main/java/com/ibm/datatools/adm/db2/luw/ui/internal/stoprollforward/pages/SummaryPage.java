/*
 * Builds the details section of the stop-rollforward task by placing a
 * DB2LuwStopRollforwardSummaryPage in a flat form composite. The editor input and selected object
 * are looked up only when the tabbed page is a PropertySheetPage; otherwise both stay null.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stoprollforward.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class SummaryPage extends AbstractTADetailsSection
{
   public static String copyright()
   {
      return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
   }
   
   public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
   {
      IEditorInput editorInput = null;
      SQLObject sqlObject = null;
      // Only a TaskAssistantInput supplies a selected object, and only a database or tablespace
      // selection becomes sqlObject; anything else leaves it null.
      if((Object)aTabbedPropertySheetPage instanceof PropertySheetPage)
      { 
          editorInput = ((PropertySheetPage)(Object)aTabbedPropertySheetPage).getInputEditor();
         Object selectedObject = null;
         if (editorInput != null && editorInput instanceof TaskAssistantInput)
          {
             selectedObject = ((TaskAssistantInput)editorInput).getSelectedObj();
          }
         if (selectedObject instanceof Database)
          {
          sqlObject = (Database)selectedObject;
          }
         else if (selectedObject instanceof LUWTableSpace)
         {
             sqlObject = (LUWTableSpace) selectedObject;
         }
      
      }
      // The inherited controls are created before the summary composite is added to the parent.
      super.createControls(parent, aTabbedPropertySheetPage);
      Composite composite = getWidgetFactory().createFlatFormComposite(parent);
      {
            // The summary page receives the editor input as a TaskAssistantInput and reads all its
            // data from it; the SQL object is passed on but not used there.
            addGUIElement(
               new DB2LuwStopRollforwardSummaryPage(
                  composite, 
                  aTabbedPropertySheetPage.getWidgetFactory(), 
                  null,sqlObject,
                  (TaskAssistantInput)editorInput));
      }
   }
}
