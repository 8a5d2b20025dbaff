/*
 * Editor for the force-applications task assistant of one selected SQL object. init must run
 * before createFormPage: it stores the selected object from the TaskAssistantInput and names the
 * part after it. createFormPage then uses that object's name in the page title and installs an
 * ImpactedObjectSelectionProvider as the site's selection provider.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.applications;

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

/**
 * Task assistant for applications view
 */
public class ApplicationsTA extends TaskAssistant{
	
	public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.ApplicationsEditor";
	
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	//TASK ASSISTANT WINDOW TEXT FIELDS
	public static final String GENERAL_DESCRIPTION = IAManager.DB2LuwApplications_General_Description;
	
	protected String getGeneralDesc(){
		return GENERAL_DESCRIPTION;
	}
	
	/**
	 * Null until init sets it; createFormPage reads its name, so calling it earlier throws
	 * NullPointerException.
	 */
	private SQLObject selection = null;
	
	
	protected AbstractFormPage createFormPage(Composite parent) {
		
		// taPage is an inherited field; the title is the localized force-applications label, a
		// space, then the object's name, matching the part name set in init.
		taPage = new TaskAssistantPage(this, parent, (IAManager.ApplicationsTA_ForceApplications+" "+selection.getName()));
		
		getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));

		return taPage;

	}
	
	
	
	/**
	 * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		// Assumes a TaskAssistantInput whose selected object is an SQLObject; any other input
		// fails here with ClassCastException.
		selection = (SQLObject)((TaskAssistantInput)input).getSelectedObj();
		setPartName((IAManager.ApplicationsTA_ForceApplications+" "+selection.getName())); //$NON-NLS-1$
	}
 
}
