/*
 * Editor for the storage management task. init lets the base class set up the site and input, then
 * names the part from the input. createFormPage builds the TaskAssistantPage, titled with that
 * part name, and makes an ImpactedObjectSelectionProvider the site's selection provider.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class StorageManagementTA extends TaskAssistant 
{
	public static final String EDITOR_ID = "com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement.StorageManagementTA";

	public static String copyright()
  {
  	return "Licensed Materials - Property of Acme Software 5724-X85 \u00a9 Copyright Acme Software Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Corp."; 
  }

	protected String getGeneralDesc ( ) 
	{
		return IAManager.StorageManagementTA_General_Description;
	}

	protected AbstractFormPage createFormPage(Composite parent ) 
	{
		this.taPage = new TaskAssistantPage( this, parent, getPartName ( ) );
		this.getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
		return this.taPage;
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
		super.init(site, input);
		
		// The input must be a StorageManagementTAInput or the cast fails; for an input named
		// SAMPLE the part name becomes the localized part-name prefix, a space, then SAMPLE.
		this.setPartName(IAManager.StorageManagementTA_PartName + " " + ((StorageManagementTAInput)input).getName());
	
	}
}
