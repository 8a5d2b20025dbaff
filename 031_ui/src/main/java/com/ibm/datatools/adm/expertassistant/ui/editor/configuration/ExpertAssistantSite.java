/*
 * Presents the expert assistant editor as a view site. It is built on the editor's existing
 * PartSite model and returns the editor's own action bars, so contributions made through this site
 * land there. It has no secondary id.
 */
package com.ibm.datatools.adm.expertassistant.ui.editor.configuration;

import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.internal.PartSite;

public class ExpertAssistantSite extends PartSite implements IViewSite  {

	IEditorPart expertAssistantEditor = null;
	
	public ExpertAssistantSite(
			IWorkbenchPartReference workbenchPartReference,
			IWorkbenchPart workbenchPart) 
	{
		// The part's current site must be a PartSite, and the part itself must be an IEditorPart;
		// otherwise the casts here and on the next line throw ClassCastException.
		super(((PartSite) workbenchPart.getSite()).getModel(), workbenchPart, workbenchPartReference, null);
		this.expertAssistantEditor = (IEditorPart)workbenchPart;
	}
	
	public IActionBars getActionBars() 
	{
		return expertAssistantEditor.getEditorSite().getActionBars();
	}

	/**
	 * @see IViewSite#getSecondaryId()
	 */
	public String getSecondaryId() 
	{
		return null;
	}

}
