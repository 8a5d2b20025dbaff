/*
 * Defines the editor for the uncatalog task assistant. init fixes the part name to the localized
 * uncatalog command, and createFormPage builds a TaskAssistantPage, stores it in taPage and
 * registers a selection provider on the site.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.uncatalog;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class UncatalogTA extends TaskAssistant {
	public static final String EDITOR_ID = "com.ibm.datatools.adm.db2.luw.ui.internal.uncatalog.UncatalogTA";
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	protected String getGeneralDesc() {
		return IAManager.UncatalogTA_General_Description;
	}

	protected AbstractFormPage createFormPage(Composite parent) {
		taPage = new TaskAssistantPage(this, parent, getPartName());
		// The selection provider is built from this editor and registered on the site each time a
		// page is created.
		getSite().setSelectionProvider(new TaskAssistant.ImpactedObjectSelectionProvider(this));
		return taPage;
	}

	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		// setPartName is called after super.init, so this name replaces any part name the
		// superclass set.
		super.init(site, input);	
		
		// Set the part name	
		setPartName(IAManager.Uncatalog_Command);
	}
}
