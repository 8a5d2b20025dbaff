/*
 * Find support for the outline tree. setModel builds a TreeIterator over the outline model's
 * nodes, setSelection puts its cursor on the selected node, and findAndSelect walks forward or
 * backward from there, comparing node labels with the search string. A match is selected in the
 * viewer through Display.asyncExec. With wrap, the walk restarts from the opposite end, and if
 * nothing is found the cursor goes back to where it started. setModel must come before searching
 * or selecting, since it creates the iterator.
 */
package com.ibm.datatools.metadata.mapping.ui.outlineview;

import com.ibm.datatools.metadata.mapping.edit.action.find.IFindTarget;
import com.ibm.datatools.metadata.mapping.edit.action.find.TreeIterator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;

/**
 * Search engine for the outline view.
 *
 */
public class OutlineFindTarget implements IFindTarget {
	
	private OutlineViewTreeModel model;
	private String selectionText;
	private String lastFindString;
	protected TreeViewer treeViewer;
	private TreeIterator iterator;
	/**
	 * Set by cancel and read by the search loop; volatile makes the write visible to the thread
	 * running the search.
	 */
	private volatile boolean wasCancelled;
	/**
	 * True while findAndSelect runs, as reported by isLocked.
	 */
	private volatile boolean findLocked=false;


	public OutlineFindTarget() {
	}
	
	public void beginSession() {
	}
	
	public void endSession() {
		this.model = null;
	}
	
	public String getSelectionText() {
		return this.selectionText;
	}
	
	/**
	 * The search string is lowercased once here when case-insensitive, so findAndSelect0 only
	 * lowercases labels; e.g. "Col" becomes "col" and matches label "MyCOLUMN" read as "mycolumn".
	 */
	public synchronized boolean findAndSelect(boolean incremental, String findString, boolean searchForward, boolean caseSensitive, boolean wrap, boolean findHidden){
		findLocked=true;
		wasCancelled=false;
		// Saved so that a failed search, wrapped or not, leaves the cursor where it was.
		Object cursor=iterator.getCurrentObject();
		if(!caseSensitive){
			findString=findString.toLowerCase();
		}
		
		boolean found=findAndSelect0(incremental,findString,searchForward,caseSensitive);
		if(!found&&wrap){
			if(searchForward){
				iterator.moveCursorToBeginning();
			}else{
				iterator.moveCursorToEnd();
			}
			found=findAndSelect0(incremental,findString,searchForward,caseSensitive);
		}
		if(!found&&iterator!=null){
			iterator.setCursor(cursor);
		}
		findLocked=false;
		return found;
	}
	
	public boolean findAndSelect0(boolean incremental, String findString, boolean searchForward, boolean caseSensitive) {
		// In incremental mode, when the string has changed since the last search (e.g. "ab" typed
		// after "a"), the current node is tested first, so the selection stays put while it still
		// matches.
		if(incremental&&(lastFindString==null||!lastFindString.equals(findString))){
			OutlineViewTreeNode currentSelectedNode=(OutlineViewTreeNode)iterator.getCurrentObject();
			String currentSelectedLabel=null;
			if(currentSelectedNode!=null){
				currentSelectedLabel=currentSelectedNode.getLabel();
				if(currentSelectedLabel!=null) {
					if(!caseSensitive){
						currentSelectedLabel=currentSelectedLabel.toLowerCase();
					}
					if(currentSelectedLabel.indexOf(findString)!=-1){
						this.lastFindString=findString;
						return true;
					}
				}
			}
		}
		
		// Recorded so that repeating the same string in incremental mode moves on to the next
		// match instead of stopping at the current node.
		this.lastFindString=findString;
		while((searchForward&&iterator.hasNext())||(!searchForward&&iterator.hasPrevious())) {
			final OutlineViewTreeNode node=searchForward?(OutlineViewTreeNode)iterator.next():(OutlineViewTreeNode)iterator.previous();
			String nodeLabel=node.getLabel();
			if(nodeLabel!=null) {
				if(!caseSensitive){
					nodeLabel=nodeLabel.toLowerCase();
				}
				if(nodeLabel.indexOf(findString)!=-1) {
					// The selection is posted to the UI thread without waiting, so true is
					// returned before the viewer updates.
					if(treeViewer!=null){
						Display.getDefault().asyncExec(new Runnable(){
							public void run() {
								treeViewer.setSelection(new StructuredSelection(node),true);
							}
						});
					}
					return true;
				}
			}
			// Checked only after a node that does not match, so a cancel ends the walk at the next
			// miss.
			if(wasCancelled) {
				return false;
			}
		}
		
		return false;
	}

	
	public void setModel(Object model) {
		// The iterator is rebuilt only for a different model, so repeated calls with the same
		// model keep the cursor.
		if (this.model != model) {
			this.model = (OutlineViewTreeModel) model;
			
			iterator = new TreeIterator(model, null){
				public List getElements(Object object)
				{ 
					// The model's root is its only top-level element; any other object raises a
					// RuntimeException.
					if(object instanceof OutlineViewTreeModel)
					{ 
						List list=new ArrayList(1);
						list.add(((OutlineViewTreeModel)object).getRoot());
						return list;
					}
					throw new RuntimeException("Object must be instanceof OutlineViewTreeModel"); //$NON-NLS-1$
				}

				public List getChildren(Object object)
				{ 
					if(object instanceof OutlineViewTreeNode)
					{
						return ((OutlineViewTreeNode) object).getChildren(); 
					}
					throw new RuntimeException("Object must be instanceof OutlineViewTreeNode"); //$NON-NLS-1$
				} 

				// Elements count as equal only when they are the same instance.
				public boolean equals(Object element1, Object element2)
				{
					if (element1 == element2)
					{
						return true;
					}
					return false;
				}

				public Object getParent(Object element)
				{ 
					if(element instanceof OutlineViewTreeNode)
					{
						return ((OutlineViewTreeNode) element).getParent(); 
					}
					throw new RuntimeException("Object must be instanceof OutlineViewTreeNode"); //$NON-NLS-1$
				}
			};
		}
	}
	
	public void setSelection(List currentSelection) {
		// Only a non-empty selection whose first item is an outline node updates the text and
		// cursor; the other items are ignored.
		if(!currentSelection.isEmpty()&&currentSelection.get(0) instanceof OutlineViewTreeNode){
			this.selectionText=((OutlineViewTreeNode)currentSelection.get(0)).getLabel();
			iterator.setCursor(currentSelection.get(0));
		}
	}
    
    public void setViewer(TreeViewer treeViewer) {
        this.treeViewer=treeViewer;
    }

	public boolean supportsHiddenSearch() {
		return false;
	}

	public boolean cancel() {
		this.wasCancelled=true;
		return true;
	}

	public boolean isLocked() {
		return findLocked;
	}

}
