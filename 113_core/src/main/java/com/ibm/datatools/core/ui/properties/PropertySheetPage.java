/*
 * Extends the tabbed property sheet page in two ways: the workbench Undo and Redo global actions
 * are bound to the contributing part, and label provider changes are passed on only while the
 * page's title widget exists and is not disposed. The constructor keeps the contributor as the
 * workbench part, which setActionBars then uses to build both handlers.
 */
package com.ibm.datatools.core.ui.properties;

import org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyComposite;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyTitle;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * Extends DataToolsTabbedPropertySheetPage to include undo and redo actions
 */
public class PropertySheetPage extends DataToolsTabbedPropertySheetPage
{
  public static String CONTRIBUTOR_ID="com.ibm.datatools.properties";//$NON-NLS-1$
  /**
   * the workbench part
   */
  private IWorkbenchPart workbenchPart;
  
  /**
   * Constructor.
   *  
   * @param tabbedPropertySheetPageContributor ITabbedPropertySheetPageContributor
   */
  public PropertySheetPage(
    ITabbedPropertySheetPageContributor tabbedPropertySheetPageContributor)
  {
    super(tabbedPropertySheetPageContributor);
    // The contributor must also be an IWorkbenchPart, or this cast throws ClassCastException
    // during construction.
    workbenchPart = (IWorkbenchPart)tabbedPropertySheetPageContributor;
  }
  
  /**
   * Set action bars.
   * 
   * @param actionBars IActionBars
   */
  public void setActionBars(IActionBars actionBars)
  {
    // The base page sets up its action bars first, and the undo and redo handlers are bound
    // afterwards.
    super.setActionBars(actionBars);
    // Each handler comes from the GMF global action manager for the stored part, so undo and redo
    // act in that part's context.
    actionBars.setGlobalActionHandler(
    		ActionFactory.UNDO.getId(),
      GlobalActionManager.getInstance().createActionHandler(
				workbenchPart,
        GlobalActionId.UNDO));
    actionBars.setGlobalActionHandler(
    		ActionFactory.REDO.getId(),
      GlobalActionManager.getInstance().createActionHandler(
				workbenchPart,
        GlobalActionId.REDO));
  }
  
  
  /**
   * Handles changes to the source model 
   * present in the label provider.
   */
  public void labelProviderChanged(LabelProviderChangedEvent event) {
  	
  	//check for disposability before updating the page
  	TabbedPropertyComposite c = (TabbedPropertyComposite)getControl();
  	
	  // getControl gives null before the page control exists, and then the event is dropped.
	  if ( c != null ) {
	  	TabbedPropertyTitle  title= c.getTitle();
	  
	  	// Passing the event on only while the title is live keeps the update off a title widget
	  	// that has been disposed.
	  	if ( title != null && !title.isDisposed())
	  		super.labelProviderChanged(event);
	  }
  }
  
  
}
