/*
 * Task assistant editor for a rollforward task. init stores the input's selected object, derives a
 * name from it and sets the tab title. The name comes from an ENamedElement or an
 * IConnectionProfile; any other type leaves it empty. createFormPage repeats the same lookup on
 * the stored selection to title the form page. It therefore depends on init having set selection
 * first; with selection still null the heading ends in a bare space.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.rollforward;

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

/**
 * This class describes the Task Assistant Editor.  Type definitions and a method to create its UI
 * are required.
 */

public class RollforwardDBTBTA extends TaskAssistant { 
	
	/**
	 * Selected object from the editor input, assigned in init and read by createFormPage; null
	 * until init runs.
	 */
	private Object selection = null;
	
	public static String copyright() {return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";} //$NON-NLS-1$

	public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.RollforwardEditor"; //$NON-NLS-1$
	
	public static final String GENERAL_DESCRIPTION = IAManager.DB_ROLLFORWARD_GENERAL_DESCRIPTION;

	protected String getGeneralDesc() {
		return GENERAL_DESCRIPTION;
	}
	
	/**
	 * Creates the Task Assistant's form page.
	 */
	protected AbstractFormPage createFormPage(Composite parent) {
		
		// Empty default: for any other selection type, including null, the heading is the
		// rollforward title followed by a space.
		String name = "";		 //$NON-NLS-1$
		
		// ENamedElement is tested first, so an object that is both types uses its ENamedElement
		// name.
		if ( selection instanceof ENamedElement ){
			name = ((ENamedElement) selection).getName();
		} else if ( selection instanceof IConnectionProfile?true:false){
			name  = ((IConnectionProfile) selection).getName();
		}
		
		taPage = new TaskAssistantPage(this,parent, IAManager.DB_ROLLFORWARD_TITLE+" "+ name); //$NON-NLS-1$
		
		// Installs a selection provider built on this assistant for the editor site.
		getSite().setSelectionProvider(new TaskAssistant.ImpactedObjectSelectionProvider(this));
		return taPage;
	}
	
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// Base initialisation completes before the input is read.
		super.init(site, input);
		String name = ""; //$NON-NLS-1$
		// Input must be a TaskAssistantInput, or the cast throws ClassCastException.
		selection = ((TaskAssistantInput)input).getSelectedObj();
		
		if ( selection instanceof ENamedElement ){
			name = ((ENamedElement) selection).getName();
		} else if ( selection instanceof IConnectionProfile?true:false){
			name  = ((IConnectionProfile) selection).getName();
		}
		// Same name rule as createFormPage, so the tab and the page heading show the same name.
		setPartName(IAManager.DB_ROLLFORWARD_TITLE+" "+ name); //$NON-NLS-1$
	}
	
}
