/*
 * Editor for the Unquiesce Instance task. init reads the cached instance name from the
 * UnquiesceInstanceTAInput and uses it in the editor tab title. createFormPage uses the same name
 * in the page title and registers a selection provider for the impacted objects. createFormPage
 * depends on init having run; otherwise the title would end in the text "null".
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.unquiesceinstance;

import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * Task Assistant for UnQuiesce Instance.
 * 
 */
public class UnquiesceInstanceTA extends TaskAssistant
{
	/**
	 * Identifier for this editor, kept as a public constant so other code can refer to it.
	 */
	public final static String EDITOR_ID = "datatools.adm.db2.luw.ui.UnquiesceInstanceEditor"; //$NON-NLS-1$

	private EObject selection = null;
	
	private String instancename = null;
	
	/**
	 * Description text returned by getGeneralDesc.
	 */
	public final static String GENERAL_DESCRIPTION = com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.DB2LuwUnQuiesceInstance_General_Description;
	
	protected String getGeneralDesc() {
        return GENERAL_DESCRIPTION;
    }
    
	@Override
	protected AbstractFormPage createFormPage(Composite parent) 
    {
		// The page is stored in the inherited taPage field and titled, for example, with the
		// unquiesce label followed by the instance name.
		taPage = new TaskAssistantPage(this, parent, com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.UnquiesceInstanceTA_UnquiesceInstance + " " + instancename);
		
		// Exposes the task's impacted objects as this editor's selection to the workbench.
		getSite().setSelectionProvider(new TaskAssistant.ImpactedObjectSelectionProvider(this));

		return taPage;
	}
    
	@Override
    public void init(IEditorSite siteArg, IEditorInput input) throws PartInitException
	{
		// The superclass init must run first so the site and input are set up before the name is
		// read.
		super.init(siteArg, input);
		
		// The cast fails for any other input type; the cached name is never null because the input
		// falls back to an unknown-instance label.
		instancename = ((UnquiesceInstanceTAInput)input).getCachedInstanceName();
		
		setPartName(com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.UnquiesceInstanceTA_UnquiesceInstance + " " + instancename);
	}    

	/**
     * This method is included for tracking the copyright.
     */
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. " +
        		"All Rights Reserved. " +
        		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
        		"GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
