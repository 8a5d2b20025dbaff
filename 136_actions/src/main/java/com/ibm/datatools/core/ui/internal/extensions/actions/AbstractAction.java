package com.ibm.datatools.core.ui.internal.extensions.actions;

import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERTableEditPart;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Base for workbench actions whose enablement and input come from the last selection handed to
 * selectionChanged; subclasses decide enablement in updateAction and which model objects count
 * through isSupported.
 */
public abstract class AbstractAction implements IWorkbenchWindowActionDelegate {

	/**
	 * Holds the most recent selection and is replaced on every selectionChanged; it may be null or
	 * not structured, in which case getSelection returns an empty array.
	 */
	protected ISelection selection;

	/**
	 * Default constructor 
	 */
	public AbstractAction() {
		super();
	}

	/**
	 * Intended for clients to override.  Subclass overriders will do action-specific updating 
	 * 
	 * @param action  the current selection's IAction  
	 */
	protected abstract void updateAction(final IAction action);

	/**
	 * Intended for clients to override.  Subclass overriders will do an action-specific support 
	 * 
	 * @param sqlObject a SQLObject with an underlying MMI-implementation class
	 * @return true - if the SQLObject is supported by this action
	 */
	protected abstract boolean isSupported(SQLObject sqlObject);

	/**
	 * Does nothing other than satisfy the contract IWorkbenchWindowActionDelegate.dispose()
	 */
	public void dispose() {
		// Do nothing
	}

	/**
	 * Does nothing other than satisfy the contract IWorkbenchWindowActionDelegate.init() 
	 */
	public void init(IWorkbenchWindow window) {
		// Do nothing
	}

	/**
	 * Retrieves the SQLObject that backs the given ITarget
	 * @param element the ITarget whose SQLObject will be extracted
	 * @return SQLObject - will cause NPE is client code attempts to pass a null object as itarget 
	 */
	private SQLObject getSQLObject(ITarget element)
	{
		// element must be non-null, since it is dereferenced here with no check.
		ITargetSynchronizer vizAdapter = element
				.getTargetSynchronizer();
		// Only a synchronizer that is an ISQLObjectAdapter can give the backing SQLObject; any
		// other kind yields null, so callers must accept null.
		return vizAdapter instanceof ISQLObjectAdapter ? ((ISQLObjectAdapter) vizAdapter)
				.getSQLObject()
				: null;
	}

	/**
	 * Retrieves the SQLObject that backs the given Neotation View
	 * @param view the Neotation View whose SQLObject will be extracted
	 * @return SQLObject may return null
	 */
	private SQLObject getSQLObject(View view) {
		EObject element = ViewUtil.resolveSemanticElement(view);
		// Semantic elements that are ITargets go through their synchronizer, while plain
		// SQLObjects are returned directly; anything else, including an unresolved element, gives
		// null.
		return element instanceof ITarget ? getSQLObject((ITarget)element) : 
			element instanceof SQLObject ? (SQLObject)element : null;
	}

	/**
	 * Hacker to get to the core model across layers of abstraction.
	 * @param selectedList a list of model objects
	 * @param editPart the object whose model is to be added to the selectedList
	 */
	private void getDiagramChildren(final List selectedList, final DiagramEditPart editPart) {
		for (Iterator iterator = editPart.getChildren().iterator(); iterator
				.hasNext();) {
			Object child = iterator.next();

			// ERTableEditPart is tested before ShapeNodeEditPart so ER tables take the direct
			// semantic-element path instead of the notation-view lookup.
			if (child instanceof ERTableEditPart) {
				ERTableEditPart childEditPart = (ERTableEditPart) child;
				// This cast assumes an ER table always resolves to a SQLObject; a different
				// semantic type throws ClassCastException here.
				SQLObject obj = (SQLObject) childEditPart.resolveSemanticElement();
				if (isSupported(obj)) {
					selectedList.add(obj);
				}
			}  else if (child instanceof ShapeNodeEditPart) {
				// obj may be null, so isSupported has to accept null and return false for it.
				SQLObject obj = getSQLObject(((ShapeNodeEditPart) child).getNotationView());
					if (isSupported(obj)) {
						selectedList.add(obj);
					}
			}
		}
	}

	/**
	 * Hacker to get to the core model across layers of abstraction.
	 * @param selectedList a list of model objects
	 * @param editPart the object whose model is to be added to the selectedList
	 */
	private void addEditParts(final List selectedList, final IGraphicalEditPart editPart) {
		// copy all of the selected items into a flattened list
		if (editPart instanceof DiagramEditPart) {
			// Selecting the whole diagram counts as selecting its top-level children; only direct
			// children are visited, not nested ones.
			getDiagramChildren(selectedList, (DiagramEditPart)editPart);
		} else if (editPart instanceof ERTableEditPart) {
			EObject model = editPart.resolveSemanticElement();
			// Unlike the diagram-children path, this path checks the type before casting, so a
			// non-SQLObject table element is skipped rather than thrown.
			if (model instanceof SQLObject && isSupported((SQLObject)model)) {
				selectedList.add(model);
			}
		} else // all other shape nodes
		if (editPart instanceof ShapeNodeEditPart) {
			SQLObject obj = getSQLObject(((ShapeNodeEditPart) editPart).getNotationView());
			if (isSupported(obj)) {
				selectedList.add(obj);
			}
		}
	}

	/**
	 * Flattens the list and filters out <code>EModelElement</code>s found in the selection.  In the case of a diagram selection,
	 * iterates through the list of children.
	 *
	 * @return an array of selected objects
	 */
	protected Object[] getSelection() {
		List selectedList = new LinkedList();
		if (selection instanceof IStructuredSelection) {
			Iterator iterator = ((IStructuredSelection) selection).iterator();
			while (iterator.hasNext()) {
				Object selected = iterator.next();
				// Edit parts are swapped for their supported model objects, and unsupported ones
				// are dropped. Any other selected object, such as a tree item, is kept as is,
				// without an isSupported check.
				if (selected instanceof IGraphicalEditPart) {
					// process this IGraphicalEditPart
					addEditParts(selectedList, (IGraphicalEditPart)selected);
				} else {
					selectedList.add(selected);
				}
			}
		}
		// The order follows the selection, with diagram children expanded in place; duplicates are
		// not removed.
		return selectedList.toArray(new Object[selectedList.size()]);
	}

	/**
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(final IAction action, final ISelection _selection) {

		selection = _selection;

		// The selection is stored before updateAction runs, because subclasses read it through the
		// field or getSelection.
		updateAction(action);

	}

}
