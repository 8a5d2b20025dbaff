/*
 * Declares operations on a set of EMF explorer adapters. These cover opening and closing models,
 * adding and removing children and diagrams, and updating, expanding and selecting nodes. They
 * also cover opening editors and sending overview diagram, pre-save and new root events.
 */
package com.ibm.datatools.core.ui.services;

import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.navigator.CommonViewer;

public interface IEMFExplorerAdapters {

	void openModel(IFile wsModelFile, Resource modelResource,
			boolean adjustExpansion);

	void closeModel(IFile wsModelFile, EObject model);
	void addChild(Object parent, Object child);
	void removeChild(EObject parent, Object child);

	void updateNode(Object newSelection);
	void expandNode(ISelection newSelection);
	void addDiagram(Object node, Diagram diagram);
	void removeDiagram(Object node, Diagram diagram);
	void expandParentAndSelect(Object preCommitDatabase);
	void selectNode(ISelection s);
	
	void sendCreateOverviewDiagramEvent(SQLObject object, boolean setSelection);
	
	void sendPreSavedModelEvent(Resource newResource);

	void dispose();

	/**
	 * The full adapter list is exposed alongside getAdapter, which picks the one adapter for a
	 * given CommonViewer.
	 */
	List getEMFAdapters();
	IEMFExplorerAdapter getAdapter(CommonViewer expandableViewer);
//	expand adapter to a specific navigator
	void expandAdapter(Object object);

	Object getModel(SQLObject object);
	void openEditor(Object model);

	void sendNewRootEvent(CommonViewer navigator, SQLObject schema);

	/**
	 * Returns the explorer ids as a raw List, so the element type is not fixed here.
	 */
	List getExplorersID();
}
