/*
 * Editor for the Stop Instance task. init reads the cached instance name from the
 * PartitionedTAInput and uses it in the part name, and createFormPage reuses that name in the page
 * title. init must therefore run before createFormPage, or the title reads "null".
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stopinstance;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

    /**
     * Class that contains StopInstance TA properties.
     */
    public class StopInstanceTA extends TaskAssistant {   
    	public static String copyright() {
    		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    	}	
    	
    	/**
    	 * Identifier under which this editor is opened.
    	 */
    	public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.StopInstanceEditor"; //$NON-NLS-1$
    	private EObject selection = null;
	
    	private String instancename = null;
    
    	protected String getGeneralDesc() {
    		return GENERAL_DESCRIPTION;
    	}
    	
        protected AbstractFormPage createFormPage(Composite parent) 
        {
             // The title joins the localized task label and the instance name with a single space.
             taPage= new TaskAssistantPage(this,parent, IAManager.StopInstanceTA_StopInstance
     				+ " " + instancename);
             
     		// set selection provider
     		getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
     		return taPage;
         }
        public void init(IEditorSite site, IEditorInput input) throws PartInitException {
	        super.init(site, input);
	    	// The input must be a PartitionedTAInput, or this cast throws ClassCastException.
	    	instancename = ((PartitionedTAInput)input).getCachedInstanceName();
	    	setPartName(IAManager.StopInstanceTA_StopInstance + " " + instancename);
        }   
    	/**
    	 * Text returned by getGeneralDesc.
    	 */
    	public static final String GENERAL_DESCRIPTION = IAManager.STOPINSTANCE_GENERAL_DESCRIPTION;
    	
    }  // end of StopInstanceTA class definition
