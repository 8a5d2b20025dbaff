/*
 * Task assistant editor for a restore task. init derives a display name from the editor input and
 * sets the editor tab title from it. createFormPage later reuses that name in the page heading.
 * The name comes from the input's database object when one is present, and otherwise from its
 * connection profile. createFormPage relies on init having run first; otherwise name is still null
 * and the heading would end with "null".
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restoretb;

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
 * This class describes the Task Assistant Editor.  Type definitions and a method to create its UI
 * are required.
 */

public class RestoreTBTA extends TaskAssistant {

	public static String copyright() {return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";} //$NON-NLS-1$

	/**
	 * Display name, set in init and read by createFormPage.
	 */
	private String name;

	public static final String EDITOR_ID = "datatools.adm.ui.RestoreTbEditor"; //$NON-NLS-1$
	public static final String GENERAL_DESCRIPTION = IAManager.DB_RESTORE_GENERAL_DESCRIPTION;

	protected String getGeneralDesc() {
		return GENERAL_DESCRIPTION;
	}

	/**
	 * Creates the Task Assistant's form page.
	 */
	protected AbstractFormPage createFormPage(Composite parent) {
		// Heading is the localized restore title, a space, then the name; with name SAMPLE it is
		// the title followed by " SAMPLE".
		taPage = new TaskAssistantPage(this,parent, IAManager.DB_RESTORE_TITLE+" "+name); //$NON-NLS-1$
		// Installs a selection provider built on this assistant as the site's selection provider.
		getSite().setSelectionProvider(new TaskAssistant.ImpactedObjectSelectionProvider(this));
		return taPage;
	}

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// Base initialisation runs before the input is read and the part name is set.
		super.init(site, input);
		// Input must be a TaskAssistantInput; a non-null getDb result is cast to SQLObject for its
		// name.
		Object obj = ((TaskAssistantInput)input).getDb();
		if(obj!= null)
			name = ((SQLObject)obj).getName();
		else
			name = ((TaskAssistantInput)input).getCp().getName();

		// Tab title uses the same title-plus-name format as the form page heading.
		setPartName(IAManager.DB_RESTORE_TITLE+" "+name); //$NON-NLS-1$
	}
}
