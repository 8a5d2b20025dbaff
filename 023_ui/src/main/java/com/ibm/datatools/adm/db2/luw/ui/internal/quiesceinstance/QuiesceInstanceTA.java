/*
 * Editor for the quiesce instance task assistant. init reads the instance name cached in the
 * QuiesceInstanceTAInput and uses it for the tab name. createFormPage reuses that name in the page
 * title and installs an ImpactedObjectSelectionProvider on the site. The title therefore shows the
 * cached name, not a name entered later through setInstanceName.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.quiesceinstance;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class QuiesceInstanceTA extends TaskAssistant {

	public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.QuiesceInstanceEditor"; //$NON-NLS-0$
	
	public static String copyright(){
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-0$
	}

	private EObject selection = null;
	/**
	 * Stays null until init; if the page were created first, string concatenation would put the
	 * text "null" in the title.
	 */
	private String instancename = null;

	public static final String GENERAL_DESCRIPTION = IAManager.DB2LuwQuiesceInstance_General_Description;
	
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
		taPage = new TaskAssistantPage(this, parent, IAManager.QuiesceInstanceTA_QuiesceInstance+" "+instancename); //$NON-NLS-0$//$NON-NLS-1$
		getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
		return taPage;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.ui.internal.editor.TaskAssistant#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		// The input must be a QuiesceInstanceTAInput. Its cached name comes from the connection
		// profile and falls back to the DB_INSTANCE_UNKNOWN label when none is found, so it is not
		// null here.
		instancename = ((QuiesceInstanceTAInput)input).getCachedInstanceName();
		setPartName(IAManager.QuiesceInstanceTA_QuiesceInstance +" "+instancename);//$NON-NLS-1$
	}
}
