/*
 * Tabbed property sheet page that remembers the editor input it was built for and treats its
 * contributor as the workbench part. When action bars are supplied, it routes the global Undo and
 * Redo actions to handlers created for that part. It passes label-provider changes on only while
 * the page's title widget still exists.
 */
package com.ibm.datatools.adm.ui.internal.editor.properties;

import org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyComposite;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyTitle;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PropertySheetPage extends TabbedPropertySheetPage 
{
	public static String copyright()
	{return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}

	/**
	 * Editor input given to the constructor; getInputEditor exposes it and nothing else here uses
	 * it.
	 */
	protected IEditorInput inputEditor;
	
	public IEditorInput getInputEditor() {
		return inputEditor;
	}
	/**
	 * The contributor must also implement IWorkbenchPart because it is cast to one here; any other
	 * contributor makes the constructor throw ClassCastException.
	 */
	public PropertySheetPage(ITabbedPropertySheetPageContributor tabbedPropertySheetPageContributor, IEditorInput input) {
		super(tabbedPropertySheetPageContributor);
		inputEditor = input;
		workbenchPart = (IWorkbenchPart) tabbedPropertySheetPageContributor;
	}

	private IWorkbenchPart workbenchPart;
	
	/**
	 * The base page's setup runs first. Undo and Redo are then bound to handlers created by the
	 * global action manager for the part stored in the constructor.
	 */
	public void setActionBars(IActionBars actionBars) {
		super.setActionBars(actionBars);
		actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), 
			GlobalActionManager.getInstance().createActionHandler(workbenchPart, GlobalActionId.UNDO));
		actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), 
			GlobalActionManager.getInstance().createActionHandler(workbenchPart, GlobalActionId.REDO));
	}

	/**
	 * Only a live title gets the event. The control is cast to TabbedPropertyComposite, and events
	 * that arrive before the control exists or after its title is disposed are dropped.
	 */
	public void labelProviderChanged(LabelProviderChangedEvent event) {
		Control c = this.getControl();
		if (c != null) {
			TabbedPropertyTitle title = ((TabbedPropertyComposite)c).getTitle();
			if (title != null && !title.isDisposed())
				super.labelProviderChanged(event);
		}			
	}
}
