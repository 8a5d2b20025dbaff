package com.ibm.datatools.diagram.internal.core.actions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Superclass of GMF-based diagram actions that add new view+element pairs to 
 * a diagram. This class provides support for the following features:
 * <ul>
 * <li>enabled state determination
 * <li>adding a view/element pair to a diagram
 * <li>editing added Element on creation
 * <li>command and request bookkeeping for consistency and code reuse
 * </ul>
 * 
 */
public abstract class AbstractViewElementAction extends DiagramAction {
	private IElementType elementType;

	/**
	 * @param workbenchPage
	 * @param elementType
	 * @param id
	 * @param label
	 * @param imageDescriptor
	 */
	
	public AbstractViewElementAction(IWorkbenchPage workbenchPage, IElementType elementType, String id, String label, ImageDescriptor imageDescriptor) {
		super(workbenchPage);
		this.elementType = elementType;
		setId(id);
		setText(label);
		setToolTipText(label);
		setImageDescriptor(imageDescriptor);
	}

	/**
	 * Return whether or not this particular action supports the argument
	 * 
	 * @param part IGraphicalEditPart for which this action is determining support
	 * @return <code>boolean</code> true if the action should be enabled, otherwise false
	 */
	
	protected abstract boolean isSupported(IGraphicalEditPart part);
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction#doRun(org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected void doRun(IProgressMonitor progressMonitor) {
		// Built from the target request, which selectAddedObject later reads to find what was
		// created.
		Command command = getCommand();

		// add a new view + element pair and execute
		getDiagramGraphicalViewer().getEditDomain().getCommandStack().execute(command);

		selectAddedObject();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gef.ui.actions.WorkbenchPartAction#calculateEnabled()
	 */
	protected boolean calculateEnabled() {
		List parts = getSelectedObjects();
		// Enabled only for exactly one selected graphical edit part, and only when the subclass
		// supports it and the base class agrees.
		if (!parts.isEmpty() && parts.size() == 1 && (parts.get(0) instanceof IGraphicalEditPart)) {
			IGraphicalEditPart part = (IGraphicalEditPart) parts.get(0);

			if (!isSupported(part))
				return false;

			if (super.calculateEnabled())
				return true;
			else
				return false;
		} else
			return false;
	}

	/**
	 * Select the added view + element pairs and start direct editing the first one
	 */
	private void selectAddedObject() {
		// After execution the create request holds the new view adapters; anything other than a
		// collection means nothing to select.
		Object model = ((CreateRequest) getTargetRequest()).getNewObject();
		if (model == null || !(model instanceof Collection)) {
			return;
		}
		Iterator models = ((Collection) model).iterator();

		// Set the selection in the diagram to the added view + element pair
		IDiagramGraphicalViewer viewer = getDiagramGraphicalViewer();
		if (viewer == null) {
				return;
		}
		final List editparts = new ArrayList();

		while (models.hasNext()) {
			IAdaptable viewAdapter = (IAdaptable) models.next();
			if (viewAdapter == null) {
				continue;
			}

			Map editPartRegistry = viewer.getEditPartRegistry();
			// Edit parts are looked up by the created View; adapters without a registered edit
			// part are skipped.
			Object editPart = editPartRegistry.get(viewAdapter.getAdapter(View.class));
			if (editPart != null) {
				editparts.add(editPart);
			}
		}

		if (!editparts.isEmpty()) {
			viewer.setSelection(new StructuredSelection(editparts));
			// Direct edit is deferred so the viewer can finish processing the new selection first;
			// only the first added part is edited.
			Display.getCurrent().asyncExec(new Runnable() {
				public void run() {
					EditPart editPart = (EditPart) editparts.get(0);
					editPart.performRequest(new Request("direct edit")); // start editing //$NON-NLS-1$
				}
			});
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction#createTargetRequest()
	 */
	protected Request createTargetRequest() {
		// Uses the same preference hint that UiPlugin registers, so new views take the ER diagram
		// preferences.
		return new CreateViewAndElementRequest(elementType, new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$

	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPart#isSelectionListener()
	 */
	protected boolean isSelectionListener() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction#updateTargetRequest() */
	protected void updateTargetRequest() {
		// Clearing on every update makes the next getTargetRequest build a fresh creation request,
		// so one run's new objects never carry over to the next.
		clearTargetRequest();
	}
}
