/*
 * Supplies a two-level tree to a JFace viewer. The root is always the database given to the
 * constructor, whatever input the viewer holds. That database's children are the schemas that the
 * shared containment service reports as displayable, sorted by name. Any element that is not a
 * database gets no children, so schemas appear as leaves, and parents are looked up through the
 * same containment service.
 */
package com.ibm.datatools.transform.ui.wizards;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class provides the tree contents for a database.  It will only provide data
 * for two levels of the tree; the database and the schemas.
 */

public class DatabaseTreeContentProvider implements ITreeContentProvider {

	/**
	 * Orders schemas by String.compareTo on their names, which is case-sensitive: "Sales" sorts
	 * before "hr" because uppercase letters have lower code points.
	 */
	private class SchemaComparator implements Comparator{

		public int compare(Object schema, Object anotherSchema) {
			
			return ((Schema)schema).getName().compareTo(((Schema)anotherSchema).getName());
		}
		
	}
	
	public static ContainmentService service = DataToolsPlugin.getDefault().getContainmentService();
	private Database rootDatabase;
	
	public DatabaseTreeContentProvider(Database rootDatabase){
		this.rootDatabase = rootDatabase;
	}
	
	public Object[] getElements(Object inputElement) {
		
		List rootElements = new ArrayList();
		rootElements.add(this.rootDatabase);
		
		return rootElements.toArray();
	}

	public Object[] getChildren(Object parent) {
		
		List children = new ArrayList();
		
		if(parent instanceof Database){
			
			// Contained elements that are not Schema instances are dropped, so no other kind of
			// object shows at this level.
			Iterator childrenItor = service.getContainedDisplayableElements((EObject)(parent)).iterator();
			while(childrenItor.hasNext()){
				Object aChild = childrenItor.next();
				if(aChild instanceof Schema)
					children.add(aChild);
			}
			
			//sort the Schema alphabetically
			Collections.sort(children, new SchemaComparator());
		}
		
		return children.toArray();
	}

	public Object getParent(Object element) {
		
		return service.getContainer((EObject)(element));
	}

	/**
	 * Builds and sorts the full child list only to test its size, so this is true just for a
	 * database holding at least one schema.
	 */
	public boolean hasChildren(Object element) {
		if(getChildren(element).length > 0)
		    return true;
		
		return false;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
