/*
 * Editor for the database backup task assistant. init runs when the editor opens: it takes the
 * selected object from the TaskAssistantInput, keeps it in selection, and titles the editor tab
 * with the backup title plus that object's name. createFormPage reads the same stored selection to
 * give the form page the same title and makes an ImpactedObjectSelectionProvider the site's
 * selection provider.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.backup;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class BackupDBTBTA extends TaskAssistant {
  public static String copyright() {
    return
      "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
      "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication " + //$NON-NLS-1$
      "or disclosure restricted by GSA ADP Schedule Contract with " + //$NON-NLS-1$
      "IBM Corp." ; //$NON-NLS-1$
  }
	public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.BackupEditor"; //$NON-NLS-1$

	/**
	 * Object the task was opened on; only ENamedElement and IConnectionProfile values supply a
	 * name.
	 */
	private Object selection = null;
	
	public static final String GENERAL_DESCRIPTION = 
		IAManager.DB_BACKUP_GENERAL_DESCRIPTION;

	/**
	 * Returns the fixed localized backup description.
	 */
	protected String getGeneralDesc() {
		return GENERAL_DESCRIPTION;
	}	
	@Override
	protected AbstractFormPage createFormPage(Composite parent) {
		// A null selection or one of another type leaves the name empty, so the title ends in a
		// bare space.
		String dbName = ""; //$NON-NLS-1$
		if(this.selection instanceof ENamedElement){
			dbName = ((ENamedElement)selection).getName();
		}else if(selection instanceof IConnectionProfile){
			dbName = ((IConnectionProfile)selection).getName();	
		}
		taPage = new TaskAssistantPage(this, parent, IAManager.DB_BACKUP_TITLE + " " + dbName); //$NON-NLS-1$
		// Done while the page is created so the site publishes selections from this editor.
		getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
		return taPage;

	}
	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		super.init(site, input);
		// The input must be a TaskAssistantInput; any other input type makes this cast throw a
		// ClassCastException.
		this.selection = ((TaskAssistantInput)input).getSelectedObj();
		String dbName = ""; //$NON-NLS-1$
		if(this.selection instanceof ENamedElement)
				dbName = ((ENamedElement)selection).getName();
		else if(this.selection instanceof IConnectionProfile)
				dbName = ((IConnectionProfile)selection).getName();
		this.setPartName(IAManager.DB_BACKUP_TITLE + " " + dbName); //$NON-NLS-1$
	
	}
}
