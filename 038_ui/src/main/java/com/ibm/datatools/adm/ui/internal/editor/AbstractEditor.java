package com.ibm.datatools.adm.ui.internal.editor;

import com.ibm.datatools.adm.ui.internal.util.ConnectionService;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.properties.PropertySheetPage;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * AbstractEditor is the superclass of the Task Assistant editors.  
 * It has the following functions:
 * 
 * 1.  Init the input (must be a TaskAssistantInput type).
 * 2.  Create the Editor form page.
 * 3.  Provide basic methods/functions - editor needs these.
 * 
 * All functions that are specific to the editor page are 
 * found in the AbstractFormPage class.  These can be overridden in the called
 * class.
 *
 */
public abstract class AbstractEditor extends EditorPart implements
		ITabbedPropertySheetPageContributor {
	
	/** The form for this editor */
	protected AbstractFormPage form;
	
	private IUndoContext undoContext;
	
	public static String copyright(){
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
	}
	
	/**
	 * Populate the editor form page with content.
	 */
	protected void createForm(Composite parent) {
		// The form page must be built before content is filled; dispose and setFocus allow for a
		// null form when this has not run.
		form = createFormPage(parent);
		form.createFormContent(getEditorInput());
	}
	
	/**
	 * This installs the undo and redo handlers for this editor; dispose removes them again.
	 */
	private void connectGlobalActions() {
		IActionBars actionBars = getEditorSite().getActionBars();
		if (actionBars != null) {	
			IWorkbenchPart activePart = this;
			actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(),
					GlobalActionManager.getInstance().createActionHandler(activePart, GlobalActionId.UNDO));
			actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(),
					GlobalActionManager.getInstance().createActionHandler(activePart, GlobalActionId.REDO));
			// The bars and the menu are refreshed so the new handlers take effect at once.
			actionBars.updateActionBars();
			actionBars.getMenuManager().update();
		}
	}
	
	/**
	 * Return the UndoContext for this editor.
	 * 
	 * @return
	 */	
	private IUndoContext getUndoContext() {
		return DataToolsPlugin.getDefault().getCommandManager().getUndoContext();
	}
	
	/**
	 * This is the implementation of the abstract method which should populate the editor form page with content.
	 */
	protected abstract AbstractFormPage createFormPage(Composite parent);

	/**
	 * This is the abstract method for cleanup of the editor.
	 */
	public abstract void cleanup();

	/**
	 * Creates the toolkit for creating the various editor Sections.
	 */	
	protected FormToolkit createToolkit(Display mDisplay) {
		return new FormToolkit(mDisplay);
	}

	public void doSave(IProgressMonitor monitor) {
		// Saving is not necessary for the Task Assistant.
	}

	/*
	 * @see org.eclipse.ui.part.WorkbenchPart#getAdapter(java.lang.Class)
	 */	
	public Object getAdapter(Class c) {
		// A new property sheet page is returned on every request and is not cached.
		if (c == IPropertySheetPage.class) {
			return new PropertySheetPage(this);
		}
		if (c == IUndoContext.class) {
			// All editors share the plugin command manager's undo context, not one context per
			// editor.
			return getUndoContext();
		}
		return super.getAdapter(c);
	}
	
	/**
	 * Not used here as there is no 'save as' for this editor.
	 */
	public void doSaveAs() {
		// SaveAs is not necessary for the Task Assistant.
	}
	
	/**
	 * Save As is not supported by this editor.
	 * 
	 * @return  'isSaveAsAllowed' is false always.
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * We can never get in the Dirty state, should return false.
	 * 
	 * @return  'isDirty' is false always.
	 */	
	public boolean isDirty() {
		return false;
	}	
	
	/**
	 * Initialization of the editor.  
	 * This involves getting the input (TaskAssistantInput) 
	 * and setting the part name and title image from the selected object.
	 */		
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		// Any other input type fails the editor opening, so later casts to TaskAssistantInput
		// always succeed.
		if (!(input instanceof TaskAssistantInput)) {
			throw new PartInitException(
					"Input should be of type TaskAssistantInput");
		}

		setSite(site);
		setInput(input);
		
		// The selected object names the tab; an unmatched type keeps the default part name.
		Object selection = null;
		// Set the part name to the selected object's name
		selection  = ((TaskAssistantInput) input).getSelectedObj();
		if (selection  instanceof SQLObject) {
			setPartName(((SQLObject)selection).getName());
		}	
		else if (selection instanceof ENamedElement){
			setPartName (((ENamedElement)selection).getName());
		}
		else if (selection  instanceof IConnectionProfile) {		
			IConnectionProfile cp = (IConnectionProfile) selection;
			setPartName(cp.getName());
		}

		// The icon comes from the label service even when no name branch matched.
		setTitleImage(IDataToolsUIServiceManager.INSTANCE.getLabelService(
				selection).getIcon());
	}
		
	/**
	 * createPartControl
	 */		
	public void createPartControl(Composite parent) {
		// The global actions are connected later on the UI thread, after part creation finishes,
		// when the site's action bars are ready.
		Display.getDefault().asyncExec(new Runnable() {
		    public void run() {		
				connectGlobalActions();
		    }
		});		
			
		createForm(parent);
	}
	
	/**
	 * The dispose method is called when the editor is closing.
	 * Removes the undo/redo handlers and disposes the form.
	 */		
	public void dispose() {
		// The handlers are cleared before the form is disposed so undo and redo no longer reach
		// this closing editor.
		IActionBars bars = getEditorSite().getActionBars();
		bars.setGlobalActionHandler(ActionFactory.UNDO.getId(), null);
		bars.setGlobalActionHandler(ActionFactory.REDO.getId(), null);
		
		if (form != null) {
			form.dispose();
		}
		super.dispose();
	}

	/**
	 * Give the current form focus.
	 */		
	public void setFocus() {
		if (form != null) {
			form.setFocus();
		}
	}
	
	/**
	 * This should be overridden and 'cleanup' should be called 
	 * to undo all previous actions in a generic way.
	 */		
	protected abstract void undo();

	/**
	 * Utility to get a ConnectionInfo object based on the given Object 
	 * 
	 * @param selected - The current object.
	 * 
	 * @return ConnectionInfo - The available ConnectionInfo from the object.
	 */	
	public static ConnectionInfo getConnectionInfo(EObject selected) {
		// This returns null when a SQLObject has no root, when an object is in no connected database or when selected is null.
		ConnectionInfo connectionInfo = null;
		IConnectionProfile cp = null;
		
		if (selected instanceof SQLObject) {
			EObject root = ContainmentServiceImpl.INSTANCE.getRootElement((EObject)selected);
			if (root instanceof EObject) {
		       	connectionInfo = (ConnectionInfo)ConnectionUtil.getConnectionForEObject((EObject)root);
			}
		}
		else if (selected instanceof EObject){
			// The profile is the one whose connection holds the database that contains the object.
			ConnectionInfo objectConnection = (ConnectionInfo)ConnectionUtil.getConnectionForEObject((EObject) selected);
			cp = objectConnection == null ? null : objectConnection.getConnectionProfile();
			if (cp != null) {
			   // retrieve connection info
			String databaseName = cp.getProperties(cp.getProviderId()).getProperty("org.eclipse.datatools.connectivity.db.databaseName");//$NON-NLS-1$

			   connectionInfo = 
			     ConnectionService.getConnectionInfo(
			      databaseName);
			}
		}

		return connectionInfo;
	}	
}
