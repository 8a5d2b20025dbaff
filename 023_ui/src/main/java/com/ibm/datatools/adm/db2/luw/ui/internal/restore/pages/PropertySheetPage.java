/*
 * Swaps in undo and redo handlers from the GMF global action manager for the workbench part, and
 * passes label-provider changes on only while the page's title widget still exists. The
 * constructor keeps the contributor as a workbench part, and setActionBars uses it as the target
 * of both handlers.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restore.pages;

import org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyComposite;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyTitle;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * 
 * This class extends TabbedPropertySheetPage to overrides
 * the setActionBars and labelProviderChanged methods.
 * 
 * This class extends TabbedPropertySheetPage.
 */
public class PropertySheetPage extends TabbedPropertySheetPage{

	/**
	 * Target part for the undo and redo handlers; set once in the constructor.
	 */
	private IWorkbenchPart workbenchPart=null;
	
	 /**
     * @return copyright info
     */
  public static String copyright() {
      return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
	
	/**
	 * @param tabbedPropertySheetPageContributor
	 */
	public PropertySheetPage(ITabbedPropertySheetPageContributor tabbedPropertySheetPageContributor) {
		super(tabbedPropertySheetPageContributor);
		// The cast throws ClassCastException unless the contributor is also an IWorkbenchPart.
		workbenchPart=(IWorkbenchPart)tabbedPropertySheetPageContributor;
	}

	public void setActionBars(IActionBars actionBars)
	{
		// The base registration runs first, so the two handlers set below replace anything it set
		// for the undo and redo ids.
		super.setActionBars(actionBars);
		actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(),
		  	GlobalActionManager.getInstance().createActionHandler(workbenchPart, GlobalActionId.UNDO));
		
		actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(),
		  	GlobalActionManager.getInstance().createActionHandler(workbenchPart, GlobalActionId.REDO));

	}
	
	  // Only forward the event while the title widget is still alive
	  public void labelProviderChanged(LabelProviderChangedEvent event)
	  {
	    // getControl() is null until the page's control is created, so the event is dropped in
	    // that case; a non-null control must be a TabbedPropertyComposite or the cast fails.
	    TabbedPropertyComposite comp = (TabbedPropertyComposite) getControl();
	    if (comp != null)
	    {
	      TabbedPropertyTitle title = comp.getTitle();
	      if (title != null && !title.isDisposed())
	      {
	        super.labelProviderChanged(event);
	      }
	    }
	  }

}
