/*
 * Editor for the quiesce database task assistant. init runs first: it takes the selected SQLObject
 * from the TaskAssistantInput and names the editor tab after it. createFormPage later builds the
 * form page with the same title and registers an ImpactedObjectSelectionProvider as the site's
 * selection provider. Both rely on the selection field, so the page can only be built after init.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.quiesce;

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

public class QuiesceDatabaseTA extends TaskAssistant {

	public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.QuiesceDatabaseEditor";//$NON-NLS-0$
	
	public static String copyright(){
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-0$
	}


	public static final String GENERAL_DESCRIPTION = IAManager.DB2LuwQuiesceDatabase_General_Description;
	/**
	 * Stays null until init assigns it from the editor input.
	 */
	private SQLObject selection = null;
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.ui.internal.editor.TaskAssistant#getGeneralDesc()
	 */
	protected String getGeneralDesc() {
		return GENERAL_DESCRIPTION;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.ui.internal.editor.TaskAssistant#createFormPage(org.eclipse.swt.widgets.Composite)
	 */
	protected AbstractFormPage createFormPage(Composite parent) {
		// The title is the localized quiesce label, a space, and the object name; for example, a
		// database named SAMPLE gives the label followed by " SAMPLE". selection.getName() throws
		// NullPointerException if init has not run.
		taPage = new TaskAssistantPage(this, parent, IAManager.QuiesceDatabaseTA_QuiesceDatabase+" "+selection.getName()); //$NON-NLS-0$//$NON-NLS-1$
		getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
		return taPage;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.ui.internal.editor.TaskAssistant#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		// The input must be a TaskAssistantInput whose selected object is an SQLObject, otherwise
		// a ClassCastException aborts initialization.
		selection = (SQLObject)((TaskAssistantInput)input).getSelectedObj();
		setPartName(IAManager.QuiesceDatabaseTA_QuiesceDatabase+" "+selection.getName());
	}
}
