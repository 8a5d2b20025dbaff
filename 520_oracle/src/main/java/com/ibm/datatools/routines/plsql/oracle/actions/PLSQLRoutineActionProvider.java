package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.INodeObject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.oracle.inodes.IPLSQLFunctionNode;
import com.ibm.datatools.project.dev.plsql.oracle.inodes.IPLSQLProcedureNode;
import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;

/**
 * Base class for the PL/SQL routine providers. It tracks the viewer selection, owns a clipboard
 * and builds the subclass actions once in init.
 */
public abstract class PLSQLRoutineActionProvider extends CommonActionProvider implements ISelectionChangedListener{
	protected ISelectionProvider selectionProvider;

	/** The most recent selection, may be <code>null</code> */
	protected IStructuredSelection selection;

	//denotes whether the actions are invoked from the project explorer.
	protected boolean fromProjectExplorer;

	//the most recent selection event.
	protected SelectionChangedEvent event;
	protected Clipboard clipboard;
	protected Shell shell;
	
	//Fills menu with action(s).
	public abstract void fillContextMenu(IMenuManager menu);

	/**
	 * Called once from init, after shell, clipboard, selectionProvider and fromProjectExplorer are
	 * set.
	 */
	abstract protected void makeActions();
	/**
	 * Stores the selection and pushes it into the actions. Called from init, selectionChanged,
	 * setContext and the subclasses' fillContextMenu, so the actions must already exist.
	 */
	abstract protected void setSelectionOnActions(ISelection aSelection);
	abstract protected boolean isValidSelectionType(Object aSelection);

	/* 
	 * (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
	 */
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		ICommonViewerSite csite = aSite.getViewSite();
		shell = csite.getShell();

		// determine whether this is being called from the project explorer and if so,
		// set the fromProjectExplorer flag
		StructuredViewer sv = aSite.getStructuredViewer();
		// Project-explorer mode depends only on the viewer class and selects the stricter checks
		// in isEnabled.
		if (sv instanceof ProjectExplorerViewer) {
			fromProjectExplorer = true;
		} else {
			fromProjectExplorer = false;
		}
		selectionProvider = aSite.getViewSite().getSelectionProvider();
		selectionProvider.addSelectionChangedListener(this);
		// This provider owns the clipboard and disposes it in dispose().
		this.clipboard = new Clipboard(Display.getDefault());

		// Must run before setSelectionOnActions, because the subclasses dereference the action
		// fields there.
		makeActions();
		
		setSelectionOnActions(selectionProvider.getSelection());
	}
	
	/**
	 * Returns the current selection.
	 * @return The current selection.
	 */
	protected IStructuredSelection getSelection() {
		return selection;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		this.event = event;
		ISelection aSelection = event.getSelection();
		// Anything that is not a structured selection becomes the empty selection, so selection is
		// non-null after any event.
		this.selection = (aSelection instanceof IStructuredSelection ? (IStructuredSelection) aSelection
				: StructuredSelection.EMPTY);
		setSelectionOnActions(this.selection);
	}

	/**
	 * Return whether or not this object can be enabled.  
	 * @param aSelection
	 * @return false if, from the project explorer, the selection is an unsupported routine
	 *         or does not belong to a database development project
	 */
	protected boolean isEnabled(IStructuredSelection aSelection, boolean isFromProjectExplorer) {
		// Outside the project explorer this always returns true.
		IProject project = null;
		boolean isEnabled = true;
		if (isFromProjectExplorer) {
			// Find what IProject the operation can be invoked upon. 
			Object firstElement = aSelection.getFirstElement();
			// A virtual folder yields a project only when its direct parent is a database
			// development project.
			if (firstElement instanceof IVirtual){
				IVirtual virtualFolder = (IVirtual)aSelection.getFirstElement();
				if (virtualFolder.getParent() instanceof IDatabaseDevelopmentProject){
					IDatabaseDevelopmentProject projNode = (IDatabaseDevelopmentProject)virtualFolder.getParent();
					project = (IProject) projNode.getResource();
				} 
			} else if (firstElement instanceof IPLSQLProcedureNode){
				// Unsupported procedures disable the actions.
				if (!isSupportedType(((IPLSQLProcedureNode)firstElement).getPLSQLProcedure())){
					isEnabled = false;
				}
				// An unsupported routine still gets its project looked up. isEnabled is already
				// false, and the nature check cannot set it back to true.
				INodeObject node = ((INodeObject)firstElement);
				project = node.getResource().getProject();

			} else if (firstElement instanceof IPLSQLFunctionNode){
				// Unsupported functions disable the actions.
				if (!isSupportedType(((IPLSQLFunctionNode)firstElement).getPLSQLFunction())){
					isEnabled = false;
				}
				INodeObject node = ((INodeObject)firstElement);
				project = node.getResource().getProject();

			}

			try {
				// A null project disables the actions. This covers an empty selection, a first
				// element of any other type, or a folder outside a development project. A
				// CoreException from the nature check also disables them.
				if(project != null && project.hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature")) //$NON-NLS-1$
				{
				} else {
					isEnabled = false;
				}
			} catch (CoreException e) {
				isEnabled = false;
			}
		} 
		return isEnabled;
	}

	//Determines whether the routine is a PL/SQL procedure or function.
	public boolean isSupportedType(Routine routine) {
		boolean bSupported = false;

		if ((routine!=null)
				&&(routine.getLanguage()!=null)
				&&(routine.getLanguage().equalsIgnoreCase("PL/SQL"))
				&&((routine instanceof Procedure)||(routine instanceof UserDefinedFunction))){ 

			bSupported = true;
		}

		return bSupported;
	}


	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonActionProvider#setContext(org.eclipse.ui.actions.ActionContext)
	 */
	public void setContext(ActionContext context) {
		super.setContext(context);
		// The context selection goes through the same path as events and replaces the stored
		// selection.
		this.setSelectionOnActions(context.getSelection());
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.actions.ActionGroup#dispose()
	 */
	public void dispose() {
		// Fields are set to null after cleanup, so a second dispose() call does nothing.
		if (this.selectionProvider != null) {
			selectionProvider.removeSelectionChangedListener(this);
			this.selectionProvider = null;
		} // if
		if (this.clipboard != null){
			clipboard.dispose();
			clipboard = null;
		} // if
	}

}
