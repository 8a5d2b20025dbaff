package com.ibm.datatools.om.common;

import com.ibm.db.models.db2.luw.LUWModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * Records each expanded object as a Parent with its direct children, and after categorize holds
 * the objects ordered so that children come before their parents.
 */
public class SQLObjectTree {

	private List<Parent> parents = new ArrayList<Parent>();

    private List<PersistentTable> all_tables = new ArrayList<PersistentTable>();
    private List<Routine> all_routines = new ArrayList<Routine>();
    private List<ViewTable> all_views = new ArrayList<ViewTable>();
    private List<ViewTable> all_modules = new ArrayList<ViewTable>();
    private List<SQLObject> all_objects = new ArrayList<SQLObject>();


	/**
	 * Checks if the specified SQLObject is contained in the tree.
	 * */
	public boolean contains(SQLObject sqlobject) {
		boolean bool = false;
		Iterator iterator = parents.iterator();
		while (iterator.hasNext()) {
			Parent aParent = (Parent)iterator.next();
			// Parent.equals compares the wrapped ancestor with the given SQLObject; Object.equals
			// is not overridden.
			if (aParent.equals(sqlobject)) {
				bool = true;
				break;
			}
		}
		return bool;
	}

	/**
	 * Saves the specified SQLObject as a parent in the tree.
	 * */
	public void addParent(SQLObject parent) {
		parents.add(new Parent(parent));
	}

	/**
	 * Saves the specified SQLObject as a child (descendant) under its
	 * parent SQLObject node.
	 * */
	public void addChild(SQLObject parent, SQLObject child) {
		Iterator iterator = parents.iterator();
		while (iterator.hasNext()) {
			Parent aParent = (Parent)iterator.next();
			// Only the first Parent for this object receives the child; with no matching Parent
			// the call does nothing.
			if (aParent.equals(parent)) {
				aParent.addDescendant(child);
				break;
			}
		}
	}

	/**
	 * Returns all SQLObjects collected by categorize().
	 * */
	public SQLObject[] getSQLObjects() {
		List<SQLObject> result = getAll_objects();
		return result.toArray(new SQLObject[result.size()]);
	}

	/**
	 * Like getDescendantsOf(SQLObject) when recursive; otherwise only the parent nodes that hold
	 * the object directly.
	 * */
	public SQLObject[] getDescendantsOf(SQLObject ancestor, boolean recursive) {
		if (recursive)
			return getDescendantsOf(ancestor);
		List<SQLObject> result = new ArrayList<SQLObject>();
		Iterator iterator = parents.iterator();
		while (iterator.hasNext()) {
			Parent aParent = (Parent)iterator.next();
			if (ancestor != null && aParent.isDirectDescendant(ancestor) && aParent.getAncestor() != null
					&& !result.contains(aParent.getAncestor()))
				result.add(aParent.getAncestor());
		}
		return result.toArray(new SQLObject[result.size()]);
	}

	/**
	 * Returns the SQLObject[] of parent nodes that, directly or indirectly,
	 * hold the given object as a child, in reverse order of discovery.
	 * */
	public SQLObject[] getDescendantsOf(SQLObject ancestor) {
		List<SQLObject>result = new ArrayList<SQLObject>();
		getDescendants(ancestor, result);
		// Reversed so ancestors found last in the upward walk come first.
		Collections.reverse(result);
		return result.toArray(new SQLObject[result.size()]);
	}

	/**
	 * Recursive call to populate the collection with the parent nodes
	 * holding the provided SQLObject as a child.
	 * */
	private void getDescendants(SQLObject sqlObject, List<SQLObject> result) {
		Iterator iterator = parents.iterator();
		while (iterator.hasNext()) {
			Parent aParent = (Parent)iterator.next();
			getDescendants(aParent, sqlObject, result);
		}
	}

	/**
	 * Recursive call to populate the collection of dependents from the
	 * provided root parent SQLObject.
	 * */
	private void getDescendants(
			Parent parent, SQLObject sqlObject, List<SQLObject> dependents) {

		// Recursion climbs one level per call; the contains check on dependents keeps each parent
		// once and climbs from it only the first time, so a cycle in the recorded edges ends.
		if (parent != null && sqlObject != null && parent.isDirectDescendant(sqlObject)) {
			SQLObject parentNode = parent.getAncestor();
			if (parentNode == null) return;
			if (!dependents.contains(parentNode)) {
				dependents.add(parentNode);
				getDescendants(parentNode, dependents);
			}
		}
	}

	class Parent {
		private SQLObject ancestor = null;
		private List<Child> descendants = new ArrayList<Child>();

		Parent(SQLObject ancestor) {
			this.ancestor = ancestor;
		}

		private void addDescendant(SQLObject child) {
			descendants.add(new Child(child));
		}

		private SQLObject getAncestor() {
			return ancestor;
		}

		public boolean equals(SQLObject parent) {
			return ancestor.equals(parent);
		}

		private List<Child> getDescendants() {
			return descendants;
		}

		private boolean isDirectDescendant(SQLObject sqlObject) {
			//one level down
			Iterator iterator = descendants.iterator();
			boolean result = false;
			SQLObject object;
			while (iterator.hasNext()) {
				Child child = (Child)iterator.next();
				object = child.getSQLObject();
				if (object.equals(sqlObject) ) {
					result = true;
					break;
				}
			}
			return result;
		}

		class Child {
			private SQLObject sqlObject = null;

			Child(SQLObject sqlObject) {
				this.sqlObject = sqlObject;
			}

			private SQLObject getSQLObject() {
				return sqlObject;
			}

		}
	}

    private final void categorize(SQLObject sqlObject){
    	if (sqlObject != null) {
    		if (sqlObject instanceof PersistentTable){
    	        addToCollection(all_tables, sqlObject);
    		}else if (sqlObject instanceof ViewTable){
    	        addToCollection(all_views, sqlObject);
    		}else if (sqlObject instanceof Routine){
            	addToCollection(all_routines, sqlObject);
    		}
    		// A module is tested separately so it can also land in one of the lists above; all
    		// objects also go to all_objects.
    		if (sqlObject instanceof LUWModule){
            	addToCollection(all_modules, sqlObject);
    		}
    		addToCollection(all_objects, sqlObject);
    	}
    }


    private final static void addToCollection(List collection, SQLObject sqlObject){
    	// Duplicates are dropped by equals, so repeated categorize calls do not add an object
    	// twice.
    	if (!collection.contains(sqlObject)){
    		collection.add(sqlObject);
    	}
    }


    private final static void addToCollection(List collection, SQLObject sqlObject, int index) {
    	if (!collection.contains(sqlObject)){
    		collection.add(index, sqlObject);
    	}
    }

	public List<PersistentTable> getAll_tables() {
		return all_tables;
	}

	public List<Routine> getAll_routines() {
		return all_routines;
	}

	public List<ViewTable> getAll_views() {
		return all_views;
	}

	public List<ViewTable> getAll_modules() {
		return all_modules;
	}

	public List<SQLObject> getAll_objects() {
		return all_objects;
	}
    
	/**
	 * Orders objects so each child sits ahead of its parent. Example: parent P with children A and
	 * B gives A, B, P when P is not yet listed; if P is already at index 2, a new child is
	 * inserted at 2 and P moves to 3.
	 */
	public void categorize(){
		List<SQLObject> sqlObjects = new ArrayList<SQLObject>();
		Iterator iterator = parents.iterator();
		int parentIndx = -1;
		SQLObject aParent = null;
		while (iterator.hasNext()) {
			Parent parent = (Parent)iterator.next();
			List< Parent.Child> children = parent.getDescendants();
			aParent = parent.getAncestor();
			parentIndx = sqlObjects.indexOf(aParent);
			Iterator iterator2 = children.iterator();
			while (iterator2.hasNext()) {
				Parent.Child child = (Parent.Child)iterator2.next();;
				SQLObject aChild = child.getSQLObject();
				int childIndx = sqlObjects.indexOf(aChild);
				// A new child goes just ahead of a listed parent, or at the end when the parent is
				// not yet listed.
				if (childIndx == -1 && parentIndx != -1){
					addToCollection(sqlObjects, aChild, parentIndx);
				} else if (childIndx == -1 && parentIndx == -1){
					addToCollection(sqlObjects, aChild);
				} else if (childIndx > parentIndx && parentIndx != -1) {
					sqlObjects.remove(aChild);
					sqlObjects.add(parentIndx, aChild);
				}

				// Insertions ahead of the parent shift its position
				parentIndx = sqlObjects.indexOf(aParent);
			}
			// A parent with no listed position is appended after its children; one already placed
			// keeps its place.
			if (parentIndx == -1 ) {
				addToCollection(sqlObjects, aParent);
			}
		}

		iterator =  sqlObjects.iterator();
		while (iterator.hasNext()){
			SQLObject sqlObject = (SQLObject)iterator.next();
			categorize(sqlObject);
		}
		
	}
	
	/**
	 * Counts expanded parents only, not children, and is what the hard limit check uses.
	 */
	public int getObjectCount() {
		return parents.size();
	}
}
