/*
 * Walks a tree in depth-first pre-order, forward and backward, over nodes supplied by subclasses
 * through getElements, getChildren, getParent and equals. The cursor is currentChilds and
 * innerChildIndex, the sibling list holding current and its position there; an index of -1 means
 * the cursor is before the first root. recursionControlList records the nodes entered on the way
 * down and is popped on the way up, and an optional IRCExclude can inspect it to stop descent into
 * a node. hasNext and hasPrevious make a trial step on saved state and restore it when the step
 * finds a node.
 */
package com.ibm.datatools.metadata.mapping.edit.action.find;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TreeIterator {
	private List startList;

	
	/**
	 * Receives the node about to be expanded and the list of nodes entered above it; returning
	 * true makes that node be walked as a leaf.
	 */
	public static interface IRCExclude {
		public boolean exclude(Object byListLast, List byAllParents);
	};
	
	private IRCExclude rcExclude;

	
	private List currentChilds;

	/**
	 * A value of -1 makes the next call to next return the first element of startList.
	 */
	private int innerChildIndex = -1;

	private Object current;

	/**
	 * Set when next runs past the last node; previous then restarts from the last node of the
	 * whole tree.
	 */
	private boolean afterLast = false;
	
	
	private List recursionControlList=new ArrayList();

	private List backupCurrentChilds;
	private int backupInnerChildIndex;
	private Object backupCurrent;
	private boolean backupAfterLast;
	private List backupRecursionControlList;

	public TreeIterator(Object start, IRCExclude rcExclude) {
		this.startList = getElements(start);
		this.currentChilds = startList;
		this.recursionControlList=new ArrayList();
		this.rcExclude=rcExclude;
	}

	public abstract List getChildren(Object obj);
	
	public abstract Object getParent(Object obj);
	
	public abstract List getElements(Object input);

	
	/**
	 * A later sibling answers at once; otherwise a real step is tried on saved state and undone if
	 * it found a node.
	 */
	public boolean hasNext() {

		if (afterLast)
			return false;

		if (innerChildIndex < currentChilds.size() - 1)
			return true;
		else {
			internalBackup();
			if (next() != null) {
				internalRestore();
				return true;
			} else {
				return false;
			}
		}
	}

	public boolean hasPrevious() {
		if (innerChildIndex > 0)
			return true;
		else {
			internalBackup();
			if (previous() != null) {
				internalRestore();
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Example with roots [A, E], where A has children B and C and C has child D: from D there is
	 * no sibling, so the climb finds nothing after C under A, then reaches A, whose parent is
	 * null, and E is returned from startList.
	 */
	public Object next() {
		afterLast = false;

		if (innerChildIndex < 0) {
			if (currentChilds.isEmpty()) {
				afterLast = true;
				return null;
			}
			innerChildIndex++;
			current = currentChilds.get(innerChildIndex);
			return current;
		}

		// Children are probed without pushing, so only an actual descent records current on the
		// control stack.
		List list = fetchChildren(current, true);

		if (list.size() > 0) {
			currentChilds = fetchChildren(current, false);
			innerChildIndex = 0;
			current = currentChilds.get(innerChildIndex);
			return current;
		}

		if (currentChilds.size() > innerChildIndex + 1) {
			innerChildIndex++;
			current = currentChilds.get(innerChildIndex);
			return current;
		}

		// This lookup does not pop, because current itself was never pushed; each loop turn pops
		// one entered ancestor.
		Object currentParent = fetchParent(current, true);

		while (currentParent != null) {
			Object nextParent = fetchParent(currentParent, false);

			// Reaching a parent that has no parent means the climb is back at the top level; the
			// next root element in the start list follows, or iteration ends and afterLast is set.
			if (nextParent == null) {
				int rootIndex = startList.indexOf(currentParent);
				if (rootIndex >= 0 && startList.size() > rootIndex + 1) {
					currentChilds = startList;
					innerChildIndex = rootIndex + 1;
					current = currentChilds.get(innerChildIndex);
					return current;
				}
				afterLast = true;
				return null;
			}

			List neighbours = getChildren(nextParent);
			int index = neighbours.indexOf(currentParent);
			if (neighbours.size() > index + 1) {
				currentChilds = getChildren(nextParent);
				index++;
				innerChildIndex = index;
				current = currentChilds.get(innerChildIndex);
				return current;
			} else {
				// With no later sibling at this level, the climb moves one ancestor higher and
				// tries again.
				currentParent = fetchParent(currentParent, true);
			}
		}

		return null;
	}
	public Object previous() {
		if (afterLast) {
			// The last node is found by starting at the first root and repeatedly taking the last
			// entry of each sibling list until a node has no children.
			moveCursorToBeginning();
			if (next() == null)
				return null;
			List oldChilds=null;
			while (currentChilds != null && currentChilds.size() > 0) {
				innerChildIndex = currentChilds.size() - 1;
				if (innerChildIndex < 0)
					innerChildIndex = 0;
				current = currentChilds.get(innerChildIndex);
				oldChilds = currentChilds;
				currentChilds = fetchChildren(current, false);
			}
			// The loop ends after reading an empty child list, so the list holding the last node
			// is put back.
			currentChilds = oldChilds;
			afterLast = false;
			return current;
		}

		// The predecessor is the previous sibling's deepest last descendant, reached by following
		// last children.
		if (innerChildIndex > 0) {
			innerChildIndex--;
			current = currentChilds.get(innerChildIndex);
			List childs = fetchChildren(current, true);
			while (childs != null && childs.size() > 0) {
				innerChildIndex = childs.size() - 1;
				currentChilds=fetchChildren(current, false);
				current = childs.get(innerChildIndex);
				childs = fetchChildren(current, true);
			}
			return current;
		} else {
			// At the first sibling the predecessor is the parent, whose own sibling list comes
			// from the grandparent, or from startList for a root.
			Object parent = fetchParent(current, true);
			if (parent != null) {
				Object grandParent = fetchParent(parent, false);
				if (grandParent != null) {
					currentChilds = getChildren(grandParent);
				} else {
					currentChilds = startList;
				}
				innerChildIndex = currentChilds.indexOf(parent);
			} else {
				// No parent means current is the first root, so the cursor returns to before the
				// start and null is returned.
				moveCursorToBeginning();
			}
			current = parent;
			return current;
		}
	}

	public void moveCursorToBeginning() {
		afterLast = false;
		currentChilds = startList;
		innerChildIndex = -1;
		current = null;
		recursionControlList.clear();

	}

	public void moveCursorToEnd() {
		afterLast = true;
		recursionControlList.clear();
	}

	public Object getCurrentObject() {
		return current;
	}

	/**
	 * A node without a parent is looked up in startList. The control stack is cleared, so
	 * ancestors above o are not recorded.
	 */
	public void setCursor(Object o) {
		if (equals(o, current))
			return;
		
		Object parent = getParent(o);
		
		if (parent != null) {
			currentChilds=getChildren(parent);
			innerChildIndex = currentChilds.indexOf(o);
			recursionControlList.clear();
		} else {
			moveCursorToBeginning();
			innerChildIndex = currentChilds.indexOf(o);
		}
		current=o;
		
		afterLast=false;
		
	}
	
	private void internalBackup() {
		backupCurrentChilds = currentChilds;
		backupInnerChildIndex = innerChildIndex;
		backupCurrent = current;
		backupRecursionControlList=recursionControlList;
		// The trial step works on a copy so restoring hands back the untouched original list.
		recursionControlList=new ArrayList(backupRecursionControlList);
		backupAfterLast = afterLast;
	}

	private void internalRestore() {
		innerChildIndex = backupInnerChildIndex;
		currentChilds = backupCurrentChilds;
		current = backupCurrent;
		recursionControlList=backupRecursionControlList;
		afterLast = backupAfterLast;
	}

	public abstract boolean equals(Object o1, Object o2);
	
	private List fetchChildren(Object obj, boolean dontWriteControl) {
		
		
		if (rcExclude != null) {
			if (rcExclude.exclude(obj, recursionControlList))
				return Collections.EMPTY_LIST;
		} 
		
		if (!dontWriteControl) {
			recursionControlList.add(obj);
		}
		return getChildren(obj);
	}

	/**
	 * Passing false pops the most recently entered node, matching a push made by fetchChildren.
	 */
	private Object fetchParent(Object obj, boolean dontWriteControl) {
		if (!dontWriteControl && recursionControlList.size()>0) {
			recursionControlList.remove(recursionControlList.size()-1);
		}
		return getParent(obj);
	}
	
	public void resetRecursionControl() {
		recursionControlList.clear();
	}
}
