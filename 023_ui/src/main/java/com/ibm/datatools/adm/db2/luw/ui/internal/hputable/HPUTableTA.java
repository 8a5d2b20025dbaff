package com.ibm.datatools.adm.db2.luw.ui.internal.hputable;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class HPUTableTA extends TaskAssistant {

	public static String copyright() { return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; } //$NON-NLS-1$
	
	public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.HPUTableEditor"; //$NON-NLS-1$
	
	private SQLObject selection = null;	
	
	public static final String GENERAL_DESCRIPTION = IAManager.DB_HPU_GENERAL_DESCRIPTION;
	protected String getGeneralDesc()
	{
		return GENERAL_DESCRIPTION;
	}
	
/**
 * Creates the task assistant form page titled with the selected object's name.
 */
protected AbstractFormPage createFormPage(Composite composite) {
	
	// Relies on init having already set selection; if it has not, the call on selection fails with
	// a NullPointerException.
	taPage = new TaskAssistantPage(this, composite, IAManager.DB_HPU_TITLE + " " +selection.getName());
	
	//Set impacted object as the selection provider
	getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
	return taPage;
}
	
/**
 * Called by the workbench framework to initialize the editor.  
 * This method ensures all the Editor Part setup and data is generated 
 * from the editor's input.
 */
public void init(IEditorSite site, IEditorInput input) throws PartInitException {
	// The framework's init must run first so the site and editor input are in place before they
	// are read below.
	super.init(site, input);
	// Assumes the input is a TaskAssistantInput whose selected object is an SQLObject; any other
	// input fails here with a ClassCastException.
	this.selection = (SQLObject) ((TaskAssistantInput)input).getSelectedObj();
	
	// The tab title and the page title built in createFormPage use the same text, so changing one
	// without the other makes them disagree.
	this.setPartName(IAManager.DB_HPU_TITLE + " " +selection.getName());
} 

}
