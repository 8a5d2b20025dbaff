package com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging;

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
 *This class is the task assistant for configuring database logging
 */
public class ConfigureLoggingTA extends TaskAssistant {
	
	/**
	 * 
	 * @return Copyright statement as a string
	 */
	public static String copyright() {
		return  "Licensed Materials - Property of IBM " 
			+ "5724-X85 " 
			+ "\u00a9 Copyright IBM Corp. 2005, 2010. "//$NON-NLS-1$
			+ "All Rights Reserved. "//$NON-NLS-1$
			+ "US Government Users Restricted Rights - "//$NON-NLS-1$
			+ "Use, duplication or disclosure restricted "//$NON-NLS-1$
			+ "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	/**
	 * Editor id used to open this task assistant.
	 */
	public static final String EDITOR_ID = "datatools.adm.ui.ConfigLoggingEditor"; //$NON-NLS-1$
	public static final String GENERAL_DESCRIPTION = IAManager.CONFIG_LOGGING_GENERAL_DESCRIPTON;

	private SQLObject selection = null;
	
	/**
	 * Constructor
	 */
	public ConfigureLoggingTA() {
		super();
	}
	
	/**
	 * @return the general description of this task assistant
	 */
	protected String getGeneralDesc() {
		return GENERAL_DESCRIPTION;
	}
	
	/**
	 * Create the form page
	 */
	protected AbstractFormPage createFormPage(Composite parent) {
		// The page title is the logging title followed by the selected object's name.
		taPage = new TaskAssistantPage(this, parent, IAManager.CONFIG_LOGGING_TITLE + " " + selection.getName());//$NON-NLS-2$//$NON-NLS-1$
		// Registers a provider that exposes the objects affected by this task as the site
		// selection.
		getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
		return taPage;
	}
	
		
	/**
	 * Initialize this task assistant
	 * @param site the IEditorSite
	 * @param input the task assistant input
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		super.init(site, input);
		// selection is set here from the input's selected object. createFormPage reads its name,
		// so init must run before the page is created.
		selection = (SQLObject)((TaskAssistantInput)input).getSelectedObj();
		setPartName(IAManager.CONFIG_LOGGING_TITLE + " " + selection.getName());//$NON-NLS-2$//$NON-NLS-1$	
	}

}
