/*
 * Builds the roll-forward section of the restore editor. When the hosting sheet page is the admin
 * editor's property page, it reads the editor input and keeps the selected object if it is a
 * Database or LUWTableSpace. It then lets the base section create its controls, makes a flat form
 * composite from the section's widget factory, and hands the composite, the page's factory, the
 * selection and the input to a DB2LuwRestoreRollForwardPage, which is registered with
 * addGUIElement.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restore.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class RollForwardPage
  extends AbstractTADetailsSection
{
  public static String copyright()
  {
    return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

  public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
  {

    // Stays null unless the selection is a Database or LUWTableSpace; both are later passed on
    // through a cast to SQLObject.
    Object db = null;
    IEditorInput m_editorInput = null;

    // For any other page type, db and m_editorInput stay null, and the roll-forward page is built
    // with null for both.
    if (aTabbedPropertySheetPage instanceof com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage)
    {
      com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage propSheetPage = (com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage) aTabbedPropertySheetPage;
      m_editorInput = propSheetPage.getInputEditor();
      Object selectedObj = null;
      // Only a TaskAssistantInput exposes a selection, so other inputs leave selectedObj null.
      if (m_editorInput != null && m_editorInput instanceof TaskAssistantInput)
      {
        selectedObj = ((TaskAssistantInput) m_editorInput).getSelectedObj();
      }
      if (selectedObj instanceof Database)
      {
        db = (Database) selectedObj;
      }
      else if (selectedObj instanceof LUWTableSpace)
      {
        db = (LUWTableSpace) selectedObj;
      }
    }

    super.createControls(parent, aTabbedPropertySheetPage);

    TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
    Composite composite = factory.createFlatFormComposite(parent);
    // The cast of m_editorInput throws ClassCastException if the input is non-null but not a
    // TaskAssistantInput.
    DB2LuwRestoreRollForwardPage rollFwdPage = new DB2LuwRestoreRollForwardPage(composite,
                                                                                aTabbedPropertySheetPage.getWidgetFactory(),
                                                                                null, (SQLObject) db,
                                                                                (TaskAssistantInput) m_editorInput);
    addGUIElement(rollFwdPage);
  }
}
