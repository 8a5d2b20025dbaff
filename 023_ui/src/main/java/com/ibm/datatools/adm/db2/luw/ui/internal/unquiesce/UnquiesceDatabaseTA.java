/*
 * Editor for the unquiesce database task. init reads the selected SQL object from the task input,
 * and createFormPage later uses that object's name in the page title and registers a selection
 * provider.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.unquiesce;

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

public class UnquiesceDatabaseTA extends TaskAssistant {
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";	}


	public  static final String EDITOR_ID = "datatools.adm.db2.luw.ui.UnquiesceDatabaseEditor"; //$NON-NLS-N$
	public static final String GENERAL_DESCRIPTION = IAManager.DB2LuwUnQuiesceDatabase_General_Description;
	
 	/**
 	 * Set in init and read in createFormPage, so init must run first or building the page title
 	 * fails on a null selection.
 	 */
 	private SQLObject selection = null;
	protected String getGeneralDesc(){
		return GENERAL_DESCRIPTION ;
 	} 	
 	protected AbstractFormPage createFormPage(Composite parent) {
 		// The page title is the unquiesce label, a space and the object name, the same text that
 		// init sets as the part name.
 		taPage = new TaskAssistantPage(this, parent,
				IAManager.UnquiesceDatabaseTA_UnquiesceDatabase + " " + selection.getName()); //$NON-NLS-N$
		// Installs ImpactedObjectSelectionProvider on the site, so the editor site reports
		// selection through it.
		getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
 		return taPage;
 	} 	
 	public void init(IEditorSite site, IEditorInput input)
 			throws PartInitException {
 		// super.init runs first. The input must be a TaskAssistantInput whose selected object is
 		// an SQLObject, or the casts below throw.
 		super.init(site, input);
 		selection = (SQLObject) ((TaskAssistantInput) input).getSelectedObj();
 		setPartName(IAManager.UnquiesceDatabaseTA_UnquiesceDatabase
 					+ " " + selection.getName()); //$NON-NLS-N$
 	} 	
 
}
