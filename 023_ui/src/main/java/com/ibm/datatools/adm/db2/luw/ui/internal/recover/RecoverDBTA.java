/*
 * Editor for the database recover task. init calls the base init, keeps the selected object from
 * the TaskAssistantInput, and names the editor tab with the recover title plus that object's name.
 * createFormPage builds the single TaskAssistantPage with the same title and registers a selection
 * provider for impacted-object viewers. createFormPage reads the selection field that init fills,
 * so if it ran first, the title would carry an empty name.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.recover;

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

public class RecoverDBTA extends TaskAssistant{
    /**
     * Method copyright.
     * @return String
     */
    static public String copyright() {
        
        return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
    }
public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.RecoverEditor";
	
	//Description
	public static final String GENERAL_DESCRIPTION = IAManager.DB_RECOVER_GENERAL_DESCRIPTION;

	protected String getGeneralDesc() {
		return GENERAL_DESCRIPTION;
	}

  	protected AbstractFormPage createFormPage(Composite parent) {
  		// Named model elements and connection profiles supply their names. Any other selection,
  		// including null, leaves the name empty, so the title ends in a trailing space.
  		String name = "";
		if (selection instanceof ENamedElement)
			name = ((ENamedElement)selection).getName();
		else if (selection instanceof IConnectionProfile)
			name = ((IConnectionProfile)selection).getName();
  		taPage=new TaskAssistantPage(this, parent,IAManager.DB_RECOVER_TITLE + " "  + name );
  		// Set selection provider for valid impacted object viewer selections.
  		this.getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
  		return taPage;
  	}
  	
  
  	/**
  	 * Set only in init. It stays null until then, and both name lookups treat null as "no name".
  	 */
  	private Object selection = null;
  	
  	@Override
  	public void init(IEditorSite site, IEditorInput input)
  			throws PartInitException {
  		super.init(site, input);
  		// The input must be a TaskAssistantInput, or the cast throws ClassCastException after the
  		// base init has already run.
  		selection = ((TaskAssistantInput)input).getSelectedObj();
  		String name = "";
		if (selection instanceof ENamedElement)
			name = ((ENamedElement)selection).getName();
		else if (selection instanceof IConnectionProfile)
			name = ((IConnectionProfile)selection).getName();
  		this.setPartName(IAManager.DB_RECOVER_TITLE + " "  + name );
  	}
 
}
