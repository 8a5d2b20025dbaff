package com.ibm.datatools.diagram.internal.er.forwardmigration;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * This handler deletes the DiagramName and Description child views of SQL object views.
 *
 */
public class DeleteUnnecessaryViewsHandler implements IDiagramMigrationHandler{

	/**
	 * Only views bound to SQL objects are cleaned; other top-level nodes and edges keep their
	 * children.
	 */
	@Override
	public void migrate(Diagram diagram) {
		//delete children views of children nodes
		EList children = diagram.getPersistedChildren();				
		for (Iterator childIterator = children.iterator(); childIterator.hasNext();) {

			View diagramChild = (View) childIterator.next();
			if (diagramChild.getElement() instanceof SQLObject) {
				deleteChildrenViews(diagramChild);
			} 
		}
		//delete children views of edge
		EList edges = diagram.getPersistedEdges();
		for (Iterator edgeIterator = edges.iterator(); edgeIterator.hasNext();) {
			View diagramEdge = (View) edgeIterator.next();
			if (diagramEdge.getElement() instanceof SQLObject) {
				deleteChildrenViews(diagramEdge);
			} 
		}
		
	}
	
	/**
	 * Removes through the iterator so the list can be changed while it is walked; removed views
	 * are not descended into.
	 */
	private void deleteChildrenViews(View parent){
		EList children = parent.getPersistedChildren();
		for (Iterator iterator = children.iterator(); iterator.hasNext();){

			View view2 = (View) iterator.next();
			if("DiagramName".equals(view2.getType()) || "Description".equals(view2.getType())){ //$NON-NLS-1$ //$NON-NLS-2$
				iterator.remove();
			}else{
				//recursively delete children views
				deleteChildrenViews(view2);				
			}			
		}	
	}
}
