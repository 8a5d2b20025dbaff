/*
 * Finds nodes of a mapping tree whose names contain a search string and selects the match in a
 * MappableTreeViewer. setModel builds a TreeIterator over the model, whose elements and children
 * come from ComposedViewProvider sorted by SQL object name. setSelection puts the iterator's
 * cursor on the first selected node, and findAndSelect walks forward or backward from that cursor,
 * optionally wrapping once. A name match is skipped when the viewer reports the node hidden, or
 * filtered unless hidden search is requested; accepted matches are selected on the display thread.
 * endSession drops the model and iterator, so setModel must run again before the next search.
 */
package com.ibm.datatools.metadata.mapping.edit.action.find;

import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * implementation of the IFindTarget Interface to find the next navigable object
 */
public class FindTarget implements IFindTarget {

	/** the curent model */
	private Object model;
	/** selection String */
	private String selectionText;

	/** the viewer in which found objects are selected */
	protected MappableTreeViewer mappableTreeViewer;
	/**
	 * Walks the model tree; its cursor marks where the next search starts, and it is replaced
	 * whenever setModel receives a different model.
	 */
	private TreeIterator iterator;
	/** the last find string */
	private String lastFindString;
	/** flag to break the search */
	private volatile boolean wasCancelled;
	/** the interface is locked while the find operation is executed */
	private volatile boolean findLocked = false;
	
	public FindTarget() {
	}
	
	public void beginSession() {
	}
	
	/**
	 * With the model cleared, the next setModel call builds a fresh iterator even for the same
	 * model.
	 */
	public void endSession() {
		this.model = null;
		this.iterator = null;
	}

	public String getSelectionText() {
		return selectionText;
	}
	
	/**
	 * Runs one pass from the cursor and, if nothing matched and wrap is set, a second pass from
	 * the beginning (forward) or end (backward); when both fail the cursor is put back, so a
	 * failed search leaves the position unchanged. Being synchronized, concurrent calls run one at
	 * a time.
	 */
	public synchronized boolean findAndSelect(boolean incremental,
											  String findString,
											  boolean searchForward,
											  boolean caseSensitive,
											  boolean wrap,
			                                  boolean findHidden) {
		findLocked = true;
		wasCancelled = false;
		Object cursor = iterator.getCurrentObject();
		iterator.resetRecursionControl();
		
		// The string is lowered once here and each node name is lowered in findAndSelect0, so
		// matching becomes a case-insensitive substring test.
		if (!caseSensitive) {
			findString = findString.toLowerCase();
		}
		boolean found = findAndSelect0(incremental, findString, searchForward, caseSensitive, findHidden);
		// Example: a forward search finding nothing after the cursor restarts at the beginning, so
		// it can return a node that lies before the original position.
		if (!found && wrap) {
			if(searchForward) {
				iterator.moveCursorToBeginning();
			} else {
				iterator.moveCursorToEnd();
			}
			found = findAndSelect0(incremental, findString, searchForward, caseSensitive, findHidden);
		}
		if(!found && iterator != null) {
			iterator.setCursor(cursor);
		}
        findLocked = false;
		return found;
	}
	
	private boolean findAndSelect0(boolean incremental,
								   String findString,
								   boolean searchForward,
		   						   boolean caseSensitive, 
		                                  boolean findHidden) {
		// In incremental mode the current node is tested first, so extending the typed string
		// keeps the selection while it still matches, e.g. typing "cu" then "cus" stays on
		// "customer". Repeating the last string skips that check and goes on to the next match.
		if(incremental) {
			if(lastFindString != null && lastFindString.equals(findString)) {
				// don't search for the last objects again
			} else {
				IWrapperNode currentSelectedNode = (IWrapperNode)iterator.getCurrentObject();
				String currentSelectedName = null;			
		     // the current object may be null if nothing is selected
		    if( currentSelectedNode != null) {
		    		currentSelectedName = currentSelectedNode.getName();
					if (currentSelectedName != null) {
						if (!caseSensitive) {
							currentSelectedName = currentSelectedName.toLowerCase();
						}
						if (currentSelectedName.indexOf(findString)!=-1) {
							if(checkVisbility(currentSelectedNode, findHidden)) {
								lastFindString = findString;
								return true;
							}
						}
					}		    			    	
		    }
			}
		}
		// Recorded before scanning, so a repeated incremental search skips the current-node check
		// above.
		lastFindString = findString;
		while ((  searchForward && iterator.hasNext()) ||
			   (! searchForward && iterator.hasPrevious())) {
				IWrapperNode node;
				if (searchForward) {
					node = (IWrapperNode)iterator.next();
				} else {
					node = (IWrapperNode)iterator.previous();
				}
				// Nodes without a name never match.
				String nodeName = node.getName();
				if (nodeName != null) {
					if (!caseSensitive) {
						nodeName = nodeName.toLowerCase();
					}
					if (nodeName.indexOf(findString)!=-1) {
						if(checkVisbility(node, findHidden)) {
							// The viewer is changed through asyncExec so the selection runs on the
							// display thread; the final copy n lets the Runnable capture the node.
							if (mappableTreeViewer != null) {
								final IWrapperNode n = node;
								Display.getDefault().asyncExec(
											new Runnable() {
												public void run() {
													mappableTreeViewer.setSelection(new StructuredSelection(n), true);
												}
								});
							}
							return true;
						}
					}
				}
				// Cancellation is checked only after a node that was not accepted, so a match
				// found in the same step still returns true.
				if (wasCancelled) {
					return false;
				}
		}
		return false;
	}
	
	/**
	 * Hidden nodes are never accepted; filtered ones are accepted only with findHidden. Example: a
	 * filtered, not hidden node passes when findHidden is true and fails when it is false.
	 */
	private boolean checkVisbility(IWrapperNode node, boolean findHidden) {
		if (mappableTreeViewer.isHidden(node)) {
			return false;
		}
		if (findHidden) {
			return true;
		} else {
			return !mappableTreeViewer.isFiltered(node);
		}
	}
	
	/**
	 * The exclude callback tells the iterator whether to skip descending into a node: a node in
	 * the last fetched list of visible viewer objects is not excluded; otherwise it is excluded
	 * when a node in recursionControlList wraps the same data object or is equal to it by
	 * ComposedViewProvider.rcEqual.
	 */
	public void setModel(Object model) {
		// a recursion control exclude object to prevent the indefinite recursion in flattened hierachical model elements
		TreeIterator.IRCExclude exclude = new TreeIterator.IRCExclude() {
			
			// Refreshed from the viewer on the display thread each time exclude runs.
			List visibleObjects;
			
			public boolean exclude(Object obj, List recursionControlList) {
				if (mappableTreeViewer != null) {					
					Display.getDefault().asyncExec(new Runnable() {										
						public void run() {
							visibleObjects = mappableTreeViewer.getAllVisibleObjects();
						}
					});		

					if (visibleObjects != null && visibleObjects.contains(obj)) {
						return false;
					}
				}				
												
				
				IWrapperNode newNode = (IWrapperNode)obj;
				Object newNodeData = newNode.getData();
				Iterator iter = recursionControlList.iterator();
				while(iter.hasNext()) {
					IWrapperNode wrapperNode = (IWrapperNode) iter.next();
					Object data = wrapperNode.getData();
					// Identical data is tested first; rcEqual handles distinct wrappers that the
					// provider treats as the same element.
					if(data == newNodeData) {
						return true;
					} else {
						if (new ComposedViewProvider().rcEqual(wrapperNode, newNode)) {
							return true;
						}
					}
				}
				return false;
			}
		};
		// Only a different model rebuilds the iterator, so repeated calls with the same model keep
		// the cursor.
		if(this.model != model) {
			this.model = model;
			iterator = new TreeIterator(model, exclude) {
				// Copies the provider's elements and sorts them by SQL object name with a locale
				// Collator. Column pairs and non-SQL pairs compare equal, and Collections.sort is
				// stable, so columns keep the provider's order while tables are ordered by name.
				public List getElements(Object object) {
					List childs = new  ArrayList();
				    ITreeContentProvider prov = new ComposedViewProvider().getContentProvider();
				    Object[] childObj = prov.getElements(object);
					for(int i=0; i<childObj.length; i++) {
						childs.add(childObj[i]);
					}
					Collections.sort(childs, new Comparator() {
						private Collator fCollator = Collator.getInstance();
						
						public int compare(Object e1, Object e2) {
							if (e1 instanceof IWrapperNode && e2 instanceof IWrapperNode) {
								Object node1 = ((IWrapperNode)e1).getData();
								Object node2 = ((IWrapperNode)e2).getData();
								if (node1 instanceof Column &&
										node2 instanceof Column) {
									return 0;
								} else if (node1 instanceof SQLObject &&
										node2 instanceof SQLObject) {
									return fCollator.compare(((SQLObject)node1).getName(), ((SQLObject)node2).getName());
								} 
							}	
							return 0;
						}
					});
					return childs;
				}
				// Same copy-and-sort as getElements, applied to a node's children.
				public List getChildren(Object object) {
					List childs = new  ArrayList();
				    ITreeContentProvider prov = new ComposedViewProvider().getContentProvider();
				    Object[] childObj = prov.getChildren(object);
					for(int i=0; i<childObj.length; i++) {
						childs.add(childObj[i]);
					}
					Collections.sort(childs, new Comparator() {
						private Collator fCollator = Collator.getInstance();
						
						public int compare(Object e1, Object e2) {
							if (e1 instanceof IWrapperNode && e2 instanceof IWrapperNode) {
								Object node1 = ((IWrapperNode)e1).getData();
								Object node2 = ((IWrapperNode)e2).getData();
								if (node1 instanceof Column &&
										node2 instanceof Column) {
									return 0;
								} else if (node1 instanceof SQLObject &&
										node2 instanceof SQLObject) {
									return fCollator.compare(((SQLObject)node1).getName(), ((SQLObject)node2).getName());
								} 
							}	
							return 0;
						}
					});
					return childs;
				}
				// Distinct wrappers count as equal when they wrap equal data objects.
				public boolean equals(Object element1, Object element2) {
					if(element1==element2) {
						return true;
					}
					if(element1 instanceof IWrapperNode && element2 instanceof IWrapperNode) {
						if(((IWrapperNode)element1).getData().equals(((IWrapperNode)element2).getData())) {
							return true;
						}
					}			
					return false;
				}
			
				public Object getParent(Object element) {
					if(element instanceof IWrapperNode) {
						return ((IWrapperNode)element).getParent();
					}
					return null;
				}
			};
		}
	}
	
	/**
	 * Only the first selected node is used, for both the selection text and the cursor; an empty
	 * list leaves both unchanged.
	 */
	public void setSelection(List currentSelection) {
		if(!currentSelection.isEmpty()) {
			selectionText = ((IWrapperNode)currentSelection.get(0)).getName();
			iterator.setCursor(currentSelection.get(0));
		}
	}
	
	public void setViewer(MappableTreeViewer mappableTreeViewer) {
		this.mappableTreeViewer = mappableTreeViewer;
	}

	public boolean supportsHiddenSearch() {
        return true;
	}
	
	 //  Cancel a running find operation. 
    public boolean cancel() {
        // Only raises the flag; the running scan returns false at its next node that is not
        // accepted.
        wasCancelled = true;
        return true;
    }

	public boolean isLocked() {
		return findLocked;
	}
	
}
