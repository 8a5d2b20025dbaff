/*
 * Defines the configuration editor, which opens on a ConfigureInput. init registers the editor
 * with that input and titles the part with the selected object's name. createFormPage builds the
 * page and installs a selection provider on the site. A boolean dirty flag is set from outside
 * through modified and read back through configureIsDirty.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class ConfigureTaskAssistant extends TaskAssistant {
	
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Vendor " +
				"5724-X85 " +
				"\u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. " +
				"US Government Users Restricted Rights - Use, duplication or disclosure " +
				"restricted by GSA ADP Schedule Contract with Example Vendor.";
	}

	/**
	 * Identifier under which this editor is opened.
	 */
	public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.ConfigureEditor";

	public static final String GENERAL_DESCRIPTION = IAManager.Configure_General_Description;

	/**
	 * Written only through modified; ConfigureInput.updateUI sets it back to false after a
	 * refresh.
	 */
	private boolean configureIsDirty;

	/**
	 * @see com.ibm.datatools.adm.ui.internal.editor.TaskAssistant#getGeneralDesc()
	 */
	protected String getGeneralDesc() {
		// Assumes the editor input is a ConfigureInput. A data server version string starting with
		// "V9.8" gets its own instruction text instead of the general description.
		if ( ((ConfigureInput) getEditorInput()).getDatabaseModel().getDataServerVersion().startsWith("V9.8") ) {
			return IAManager.ConfigureTaskAssistant_ConfigureInstructionForCoralSupport;
		} else {
			return GENERAL_DESCRIPTION;
		}
	}
	
	/** 
	 * 
	 * @see com.ibm.datatools.adm.ui.internal.editor.TaskAssistant#createFormPage(org.eclipse.swt.widgets.Composite)
	 * 
	 */
	protected AbstractFormPage createFormPage(Composite parent) {
		taPage = new ConfigureTaskAssistantPage(this, parent,
				IAManager.Configure_Title);

		// The selection provider is registered on the editor site each time the page is created.
		getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
		return taPage;
	}

	/**
	 * Initialize the TaskAssistant.
	 * 
	 * @param site
	 *            the editor site
	 * @param input
	 *            the editor input
	 * @throws PartInitException
	 * @see #getEditorInput()
	 */
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {

		// super.init runs first so the input is attached before this editor registers itself with
		// it for later updateUI calls.
		super.init(site, input);
		((ConfigureInput) input).setEditor(this);

		EObject selection = null;
		selection = (EObject) ((TaskAssistantInput) input)
				.getSelectedObj();

		// With a selection that is not an SQLObject the name stays empty, and the part name ends
		// with a trailing space.
		String name = "";
		if (selection instanceof SQLObject)
			name = ((SQLObject) selection)
					.getName();

		setPartName(IAManager.ConfigureTaskName + " " + name);
		
	}

	public void modified(boolean isModified) {

		configureIsDirty = isModified;

	}

	public boolean configureIsDirty() {

		return configureIsDirty;
	}

}
