/*
 * Forwards explorer notifications (opening and closing models, child and diagram changes, node
 * updates, selection, expansion, editor and model events, disposal) to the explorer adapters that
 * ResourceAdapterManager holds for one file extension. Call initialize first to set that
 * extension. Each call then fetches the adapter list from the manager again, so an adapter
 * registered later is reached without rebuilding this object. The methods that take a CommonViewer
 * (getAdapter, the two-argument sendNewRootEvent, setEnableNodeUpdate) pick adapters by comparing
 * each adapter's viewer with equals.
 */
package com.ibm.datatools.core.internal.ui.services;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.core.ui.services.INodeUpdateAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Forwards notifications to all the explorer adapters registered in the
 * ResourceAdapterManager for the file extension.
 */
public class EMFExplorerAdapters implements IEMFExplorerAdapters,
		INodeUpdateAdapter {

	/**
	 * Key for every manager lookup; it stays null until initialize sets it.
	 */
	private String fileExtension = null;

	/**
	 * Returns this, so a caller can chain the extension setup with the first forwarded call.
	 */
	public IEMFExplorerAdapters initialize(String fileExtension) {
		this.fileExtension = fileExtension;
		return this;
	}

	private IEMFExplorerAdapter[] getAdapters() {
		List list = ResourceAdapterManager.getManager().getExplorerAdapter(
				fileExtension);
		// A missing list becomes an empty array, so every forwarding loop simply runs zero times
		// when nothing is registered for the extension.
		if (list != null)
			return (IEMFExplorerAdapter[]) list
					.toArray(new IEMFExplorerAdapter[list.size()]);
		return new IEMFExplorerAdapter[0];
	}

	public IEMFExplorerAdapter getAdapter(CommonViewer viewer) {
		IEMFExplorerAdapter adapter = null;
		List list = ResourceAdapterManager.getManager().getExplorerAdapter(
				fileExtension);
		if (list != null) {
			Iterator ite = list.iterator();
			while (ite.hasNext()) {
				adapter = (IEMFExplorerAdapter) ite.next();
				// Stops at the first adapter whose viewer equals the given one, so if several
				// share a viewer only the earliest in the manager's list is returned.
				if (adapter.getViewer().equals(viewer))
					return adapter;
			}
		}
		// Reached both when the manager has no list and when no adapter's viewer matches.
		return null;
	}

	public void openModel(IFile file, Resource res, boolean expand) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			adapters[i].openModel(file, res, expand);
		}

	}

	public void closeModel(IFile file, EObject eObject) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			adapters[i].closeModel(file, eObject);
		}

	}

	public void addChild(Object object, Object child) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			adapters[i].addChild(object, child);
		}

	}

	public void addDiagram(Object diagram, Diagram resource) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			adapters[i].addDiagram(diagram, resource);
		}

	}

	public void removeDiagram(Object diagram, Diagram resource) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			adapters[i].removeDiagram(diagram, resource);
		}

	}

	public void removeChild(EObject parent, Object child) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			adapters[i].removeChild(parent, child);
		}

	}

	public void updateNode(Object object) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			adapters[i].updateNode(object);
		}
	}

	public void expandNode(ISelection isel) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			adapters[i].expandNode(isel);
		}

	}

	public void expandParentAndSelect(Object object) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			adapters[i].expandParentAndSelect(object);
		}

	}

	public void selectNode(ISelection isel) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			adapters[i].selectNode(isel);
		}

	}

	public void sendCreateOverviewDiagramEvent(SQLObject sqlObject,
			boolean createOverview) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			adapters[i].sendCreateOverviewDiagramEvent(sqlObject,
					createOverview);
		}

	}

	public void sendPreSavedModelEvent(Resource theModel) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			adapters[i].sendPreSavedModelEvent(theModel);
		}
	}

	/**
	 * Disposes every adapter currently registered for the extension, not only those this object
	 * has forwarded to.
	 */
	public void dispose() {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			adapters[i].dispose();
		}

	}

	/**
	 * Hands back the manager's list as returned, so unlike getAdapters this can be null when
	 * nothing is registered.
	 */
	public List getEMFAdapters() {
		return ResourceAdapterManager.getManager().getExplorerAdapter(
				fileExtension);
	}

	public void expandAdapter(Object objectToBeExpanded) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			// Each adapter first maps the object to its own explorer element, and that element is
			// wrapped in a one-element selection before expanding, so adapters never receive the
			// raw model object.
			Object o = adapters[i].getAdapter(objectToBeExpanded);
			ISelection selection = new StructuredSelection(o);
			adapters[i].expandNode(selection);
		}

	}

	public Object getModel(SQLObject object) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			// Only the first adapter is consulted: with three adapters, adapters[0].getModel
			// decides the result and the others are skipped; with none, the loop ends and null is
			// returned.
			if (i == 0)
				return adapters[i].getModel(object);
		}
		return null;
	}

	public void openEditor(Object object) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			adapters[i].openEditor(object);
		}

	}

	/**
	 * send new root event for the specified SQLObject to all the
	 * explorers.
	 * 
	 * @param sqlObject
	 *            the new root SQLObject to be sent.
	 */
	public void sendNewRootEvent(SQLObject sqlObject) {
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			adapters[i].sendNewRootEvent(sqlObject);
		}
	}

	/**
	 * send new root event for the specified SQLObject. If no explorer
	 * viewer is given, use all the explorers
	 * 
	 * @param viewer
	 *            the explorer viewer, or null for all the explorers
	 * @param sqlObject
	 *            the new root SQLObject to be sent.
	 */
	public void sendNewRootEvent(CommonViewer viewer, SQLObject sqlObject) {
		// A null viewer broadcasts to all adapters, while a non-null viewer with no matching
		// adapter sends nothing.
		if (viewer != null) {
			IEMFExplorerAdapter adapter = getAdapter(viewer);
			if (adapter != null)
				adapter.sendNewRootEvent(sqlObject);
		} else {
			sendNewRootEvent(sqlObject);
		}

	}

	public List getExplorersID() {
		List lst = new ArrayList();
		IEMFExplorerAdapter[] adapters = getAdapters();
		for (int i = 0; i < adapters.length; i++) {
			// Yields one entry per adapter in array order, so duplicate IDs are kept and an empty
			// list means no adapters.
			lst.add(adapters[i].getExplorerID());
		}
		return lst;
	}

	public void setEnableNodeUpdate(boolean b, CommonViewer viewer) {
		List list = ResourceAdapterManager.getManager().getExplorerAdapter(
				fileExtension);
		if (list != null) {
			Iterator ite = list.iterator();
			while (ite.hasNext()) {
				IEMFExplorerAdapter adapter = (IEMFExplorerAdapter) ite.next();
				// Unlike getAdapter, the scan does not stop at a match, so every adapter bound to
				// an equal viewer receives the flag.
				if (adapter.getViewer().equals(viewer)) {
					adapter.setEnableNodeUpdate(b);
				}
			}
		}
	}

}
