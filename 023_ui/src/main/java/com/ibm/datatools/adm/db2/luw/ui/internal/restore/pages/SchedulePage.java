/*
 * Builds the schedule section of the restore editor with the same steps as the roll-forward
 * section. It takes the selected Database or LUWTableSpace from a TaskAssistantInput found through
 * the admin property page. After the base section creates its controls, it places a
 * DB2LuwRestoreSchedulePage in a new flat form composite and registers it.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restore.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SchedulePage
  extends AbstractTADetailsSection
{
  public static String copyright()
  {
    return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
  /**
   * 
   * Overrides the createControls method in the AbstractTADetailsSection class 
   * to create controls inside this PropertySheetPage.
   *
   * @param parent the composite of the PropertySheetPage in this ExtendedPropertySheetPage.
   * @param aTabbedPropertySheetPage the PropertySheetPage in this ExtendedPropertySheetPage.
   */
  public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage){

    // Remains null when nothing usable is selected; the schedule page then receives null as its
    // object.
    Object db = null;
    IEditorInput m_editorInput = null;
    
    // Other sheet page types skip this block, leaving both the selection and the editor input
    // null.
    if (aTabbedPropertySheetPage instanceof com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage) {
    	com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage propSheetPage = (com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage) aTabbedPropertySheetPage;
    	m_editorInput = propSheetPage.getInputEditor();
		Object selectedObj = null;
    	// instanceof is false for null, so a missing input leaves selectedObj null.
    	if (m_editorInput!=null && m_editorInput instanceof TaskAssistantInput){
    		selectedObj = ((TaskAssistantInput)m_editorInput).getSelectedObj();
    	}
    	// A Database is tested first; a table space is the only other kind kept.
    	if (selectedObj instanceof org.eclipse.datatools.modelbase.sql.schema.Database) {
    		db = (org.eclipse.datatools.modelbase.sql.schema.Database) selectedObj;
		}
    	else if (selectedObj instanceof LUWTableSpace){
    		db = (LUWTableSpace)selectedObj;
    	}
	}

    // create the controls on the super class
    super.createControls(parent, aTabbedPropertySheetPage);
 
    
    // add the GUI elements
    TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
    Composite composite = factory.createFlatFormComposite(parent);
    // The third argument is always null here. The input is cast to TaskAssistantInput, which
    // throws if it is some other non-null IEditorInput.
    DB2LuwRestoreSchedulePage schedulePage = new DB2LuwRestoreSchedulePage(composite,aTabbedPropertySheetPage.getWidgetFactory(), null, (SQLObject) db, (TaskAssistantInput)m_editorInput);
    addGUIElement(schedulePage);
  }
}
