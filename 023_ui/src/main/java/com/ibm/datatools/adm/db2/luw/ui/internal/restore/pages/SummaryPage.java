package com.ibm.datatools.adm.db2.luw.ui.internal.restore.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * 
 * 
 * The SummaryPage class extends 
 * AbstractTADetailsSection which is contains the controls and logic of the TABbedProperties Window
 * 
 * The class is responsible for building and presenting the UI for the DB2LuwRestoreSummaryPage
 * in a TABbed environment.
 *
 */
public class SummaryPage extends AbstractTADetailsSection {

  /**
     * @return copyright info
     */
  public static String copyright() {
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

    // Set only when the selection is a Database or an LUWTableSpace; otherwise the summary page is
    // handed a null SQLObject.
    Object db = null;
    IEditorInput m_editorInput = null;
    
    // Only this editor's property sheet page exposes the editor input; for any other page the
    // input and the object both stay null.
    if (aTabbedPropertySheetPage instanceof com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage) {
    	com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage propSheetPage = (com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage) aTabbedPropertySheetPage;
    	m_editorInput = propSheetPage.getInputEditor();
		Object selectedObj = null;
    	// Other input types leave the selection null, but the TaskAssistantInput cast when
    	// building the summary page would still fail on them.
    	if (m_editorInput!=null && m_editorInput instanceof TaskAssistantInput){
    		selectedObj = ((TaskAssistantInput)m_editorInput).getSelectedObj();
    	}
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
    // The summary composite is created after the superclass controls so that it is laid out
    // beneath them in the same parent.
    Composite composite = factory.createFlatFormComposite(parent);
    // The summary page works from the selected object and from the task assistant input, either of
    // which may be null.
    DB2LuwRestoreSummaryPage sumPage = new DB2LuwRestoreSummaryPage(composite,aTabbedPropertySheetPage.getWidgetFactory(), null, (SQLObject) db,(TaskAssistantInput)m_editorInput);
    addGUIElement(sumPage);
  }
}
