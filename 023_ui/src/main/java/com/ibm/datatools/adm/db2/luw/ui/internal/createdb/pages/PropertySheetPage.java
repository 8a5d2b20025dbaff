/*
 * Tabbed property sheet page that treats its contributor as a workbench part, so the global Undo
 * and Redo actions are routed to handlers created for that part. It forwards label provider
 * changes to the superclass only while the page control and its title widget both exist and the
 * title is not disposed.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb.pages;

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

public class PropertySheetPage extends TabbedPropertySheetPage {
	
	public static String copyright() { 
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
	}
	

	private IWorkbenchPart workbenchPart;

	/**
	 * The constructor
	 * 
	 * @param tabbedPropertySheetPageContributor
	 */
	public PropertySheetPage(ITabbedPropertySheetPageContributor tabbedPropertySheetPageContributor) {
		super(tabbedPropertySheetPageContributor);
		// The contributor must also be an IWorkbenchPart; otherwise this cast throws
		// ClassCastException during construction.
		workbenchPart = (IWorkbenchPart) tabbedPropertySheetPageContributor;
	}

	/**
	 * This is overridden to register the global actions for Undo and Redo.
	 */
	public void setActionBars(IActionBars actionBars) {
		// After the superclass sets up the bars, the two handlers below are registered under the
		// standard undo and redo ids, replacing any handler already set for those ids.
		super.setActionBars(actionBars);
		actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), GlobalActionManager.getInstance().createActionHandler(workbenchPart,
				GlobalActionId.UNDO));
		actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), GlobalActionManager.getInstance().createActionHandler(workbenchPart,
				GlobalActionId.REDO));
	}
	

	/**
	 * Passes label provider changes on only while the title is not disposed.
	 * @param event
	 */
	public void labelProviderChanged(LabelProviderChangedEvent event) {
		// getControl returns null before the page control exists, and the cast assumes that
		// control is a TabbedPropertyComposite.
		TabbedPropertyComposite c = (TabbedPropertyComposite) getControl();
		if (c != null) {
			TabbedPropertyTitle t = c.getTitle();
			if (t != null) {
				// If there is no control, no title, or the title has been disposed, the event is
				// dropped without notice.
				if (!t.isDisposed()) {
					super.labelProviderChanged(event);
				}
			}
		}
	}

}
