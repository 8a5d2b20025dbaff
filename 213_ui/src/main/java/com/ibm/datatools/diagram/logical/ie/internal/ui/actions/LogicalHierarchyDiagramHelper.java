package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.internal.core.commands.IHierarchyDiagramHelper;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PackageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A class to provide contents for hierarchy dialog specialized for logical.
 */

class LogicalHierarchyDiagramHelper implements IHierarchyDiagramHelper {

	/**
	 * Case-insensitive name order, for example "apple" sorts before "Banana".
	 */
	private class AlphabeticalComparator implements Comparator<SQLObject> {
		public final int compare(final SQLObject pFirst, final  SQLObject pSecond) {
			return pFirst.getName().compareToIgnoreCase(pSecond.getName());
		}
	}
	
	/**
	 * Gets the child elements from a Logical Model Package In General, it returns
	 * sub-packages if any and then the entities in a sorted order (Alphabetically)
	 */
	public List getChildren(SQLObject object) {
		// Sub-packages always come before entities, each group sorted alphabetically; any
		// non-package gets an empty list.
		if (object instanceof Package) {
			List subPkgList = this
					.getSubPackage((Package) object);
			List entityList = this.getEntities((Package) object);
			Collections.sort(subPkgList, new AlphabeticalComparator());
			Collections.sort(entityList, new AlphabeticalComparator());
			List result = new ArrayList(subPkgList.size() + entityList.size());
			result.addAll(subPkgList);
			result.addAll(entityList);
			return result;
		}
		return (List) Collections.EMPTY_LIST;
	}
	
	/**
	 * Gets a list containing all the sub-packages whose descendants
	 * contain entities, if any.
	 * Returns empty list if no such sub-packages 
	 */
	private List getSubPackage(Package thePackage) {
		List packageList = thePackage.getChildren();
		List subPackage = new ArrayList(packageList.size());
		for (Iterator packageContentIterator = packageList.iterator(); packageContentIterator.hasNext();) {
			Object obj = packageContentIterator.next();
			// Skips sub-packages with no entity anywhere below them, so the tree shows no empty
			// branches.
			if (obj instanceof Package && containsEntitiesRecursively((Package) obj)) {
				subPackage.add(obj);
			}
		}
		return subPackage;
	}

	/**
	 * Checks if entity exists in this package recursively, return true, if true.
	 */
	private boolean containsEntitiesRecursively(Package thePackage) {
		for(Iterator packageContentIterator = thePackage.getContentsRecursively().iterator(); packageContentIterator.hasNext();) {
			PackageContent packageContent = (PackageContent)packageContentIterator.next();
			if(packageContent instanceof Entity) {
				return true;
			}    		
		}    	
		return false;
	}
	
	/**
	 * Gets the list of entities defined in the Logical model package.
	 * Returns an empty list, if there are no entities in this package.
	 */
	private List getEntities(Package thePackage) {
		Vector entityVector = new Vector();
		for(Iterator packageContentIterator = thePackage.getContents().iterator(); packageContentIterator.hasNext();) {
			PackageContent packageContent = (PackageContent)packageContentIterator.next();
			if(packageContent instanceof Entity) {
				Entity currentEntity = (Entity)packageContent;
				// Adds each entity only once, even if the contents list holds it more than once.
				if(!entityVector.contains(currentEntity)) {
					entityVector.add(currentEntity);
				}
			}    		
		}   
		return entityVector;
	}
	
	/**
	 * Returns true, if the Logical Model element has any child A child can be
	 * either Subpackage with contents or just Entities residing in the Package.
	 */
	public boolean hasChildren(SQLObject obj) {
		if(obj instanceof Package) {
			// Counts any recursive content, not only entities, so this can return true for a
			// package whose getChildren list is empty.
			if(((Package)obj).getContentsRecursively().size() > 0) {
				return true;
			} 
		}
		return false;
	}

	/**
	 * Leaf node always refers to the Logical model object which is NOT a package
	 */
	public boolean isLeafObject(SQLObject obj) {
		if(obj instanceof Package) 
			return false;
		
		return true;
	}
}
