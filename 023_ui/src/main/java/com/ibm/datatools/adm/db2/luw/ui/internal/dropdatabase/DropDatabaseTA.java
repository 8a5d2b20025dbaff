/*
 * Editor for the drop-database task. init reads the selected SQL object from the
 * TaskAssistantInput and names the editor tab after it. createFormPage later builds a
 * TaskAssistantPage with the same title and registers an ImpactedObjectSelectionProvider on the
 * editor site, so it depends on init having set the selection first.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.dropdatabase;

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

public class DropDatabaseTA extends TaskAssistant {
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
    

	final static public String EDITOR_ID = "datatools.adm.db2.luw.ui.DropDatabaseEditor";
	final static public String GENERAL_DESCRIPTION = IAManager.DB2LuwDropDatabase_General_Description;
	/**
	 * Holds the object being dropped; it stays null until init runs, so createFormPage and every
	 * getName call on it must come after init.
	 */
	private SQLObject selection = null;

	@Override
	protected String getGeneralDesc() {
		return GENERAL_DESCRIPTION;
	}

	@Override
	protected AbstractFormPage createFormPage(Composite parent) {
		// The title is the localized drop label, a space, then the object name, for example the
		// label followed by " SAMPLE" for a database named SAMPLE. The page is kept in the
		// inherited taPage field and also returned.
		taPage = new TaskAssistantPage(this, parent, IAManager.DropDatabaseTA_DropDatabase + " " + selection.getName());
		getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
		return taPage;
	}
	
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		// The input must be a TaskAssistantInput whose selected object is an SQLObject; otherwise
		// one of the casts throws ClassCastException.
		selection = (SQLObject) ((TaskAssistantInput) input).getSelectedObj();
		setPartName(IAManager.DropDatabaseTA_DropDatabase + " " + selection.getName());
	}	
}
