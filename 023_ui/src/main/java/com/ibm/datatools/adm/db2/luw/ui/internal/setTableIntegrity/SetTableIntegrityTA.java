/*
 * Provides the editor for the set integrity command on one selected SQL object. init stores the
 * object chosen in the TaskAssistantInput and names the editor with the title followed by the
 * object's name. createFormPage builds the TaskAssistantPage under the same title and registers an
 * ImpactedObjectSelectionProvider on the site. getGeneralDesc supplies the fixed description text.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.setTableIntegrity;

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
 * <p>
 * A task assistant for set table integrity command.
 * </p>
 *  
 */
public class SetTableIntegrityTA extends TaskAssistant {

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

	public static final String EDITOR_ID = "datatools.adm.ui.SetIntegrityEditor";  //$NON-NLS-1$
	public static final String GENERAL_DESCRIPTION = IAManager.SETINTEGRITY_GENERAL_DESCRIPTION; 
	/**
	 * Stays null until init runs; createFormPage calls getName on it, so init must come first or a
	 * NullPointerException follows.
	 */
	private SQLObject selection = null;

	protected String getGeneralDesc() {
		return GENERAL_DESCRIPTION;
	}

	protected AbstractFormPage createFormPage (Composite parent) {
		// The page title matches the part name set in init: the set integrity title, one space,
		// then the selected object's name.
		this.taPage = new TaskAssistantPage(this, parent, IAManager.SETINTEGRITY_TITLE + ' '+ selection.getName());
		getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
		return this.taPage;
	}
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		// Requires the input to be a TaskAssistantInput whose selected object is an SQLObject; any
		// other type throws ClassCastException here.
		selection = (SQLObject)((TaskAssistantInput)input).getSelectedObj();
		setPartName(IAManager.SETINTEGRITY_TITLE + ' '+selection.getName());
	}
}
