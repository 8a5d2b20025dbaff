package com.ibm.datatools.compare.ui;

import com.ibm.datatools.compare.CompareEditorState;
import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.datatools.compare.internal.ui.ExportAction;
import com.ibm.datatools.compare.internal.ui.FilterMenuAction;
import com.ibm.datatools.internal.compare.EClassCompareItem;

import java.util.ResourceBundle;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.CompareViewerPane;
import org.eclipse.compare.INavigatable;
import org.eclipse.compare.NavigationAction;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

/**
 * A specialized table tree viewer for the structural compare. The difference of the viewer from
 * the generic one is it has customized toolbars.
 */
public class CompareTableTreeViewer extends TreeViewer {
	private Action pairAction;
	private Action unpairAction;
	private Action exportAction;
	private Action filterAction;
	private Action expandAction;
	private Action collapseAction;
	
	private CompareConfiguration cc;	// compare configuration
	
	/**
	 * Constructor of the viewer
	 * 
	 * @param tree the Tree control that handles events
	 * @param cc compare configuration
	 */
	public CompareTableTreeViewer( Tree tree, CompareConfiguration cc ) {
		// cc is assigned before createToolItems because the next/previous actions read
		// cc.getContainer() while the viewer still has no input.
		super(tree);
		this.cc = cc;
		ToolBarManager tbm = CompareViewerPane.getToolBarManager(tree.getParent());
		createToolItems(tbm);
		
		INavigatable nav= new INavigatable() {
			public Object getInput() {
				return CompareTableTreeViewer.this.getInput();
			}
			public boolean hasChange(int changeFlag) {
				return hasNextPrev(changeFlag == INavigatable.NEXT_CHANGE);
			}
			public boolean openSelectedChange() {
				internalOpen();
				return true;
			}
			public boolean selectChange(int flag) {
				// Clearing the selection makes internalNavigate start again from the first root
				// item.
				if(flag == INavigatable.FIRST_CHANGE) {
					setSelection(StructuredSelection.EMPTY);
					flag= INavigatable.NEXT_CHANGE;
				} else if (flag == INavigatable.LAST_CHANGE) {
					setSelection(StructuredSelection.EMPTY);
					flag= INavigatable.PREVIOUS_CHANGE;
				}

				return internalNavigate(flag == INavigatable.NEXT_CHANGE, true);
			}
		};
		// Stores the navigator as widget data under this key, so navigation through INavigatable
		// reaches this viewer.
		tree.setData("org.eclipse.compare.internal.Navigator", nav); //$NON-NLS-1$
		// Enable/disable the Pair/Unpair buttons on the toolbar
		addSelectionChangedListener(new ISelectionChangedListener()
		{
			public void selectionChanged(SelectionChangedEvent event)
			{
				onSelectionChanged(event);
			}
		});
	}
	
	/**
	 * Return the compare configuration that is used by the viewer.
	 * 
	 * @return compare configuration used by the viewer
	 */
	public CompareConfiguration getCompareConfiguration(){
		return cc;
	}
	
	/**
	 * Sets the viewer title on the wrapping pane.
	 * 
	 * @param tree tree control
	 * @param children a list of items that have some differences
	 */
	private void setTreeTitle(Tree tree, TreeItem[] children) {
		if(children.length != 0) {
			tree.setData(CompareUI.COMPARE_VIEWER_TITLE, Messages.CompareTableTreeViewer_STRUCTUAL_COMPARE); 
		} else {
			tree.setData(CompareUI.COMPARE_VIEWER_TITLE, Messages.CompareTableTreeViewer_STRUCTUAL_COMPARE_NO_DIFF); 			
		}
	}

	@Override
	protected void inputChanged(Object input, Object oldInput) {
		super.inputChanged(input, oldInput);
		Tree tree = getTree();
		TreeItem children[] = tree.getItems();
		setTreeTitle(tree, children);
		// Only the first root item is expanded, and its children are created so that the first
		// level shows at once.
		if(children.length > 0) {
			// Export action is not disabled unless input does not exist.
			exportAction.setEnabled(true);
			children[0].setExpanded(true);
            createChildren(children[0]);
		} else {
			// No export is allowed when No difference is detected.
			exportAction.setEnabled(false);
		}
	}

	/**
	 * Action method to invoke expandAll.
	 */
	public void expand() {
		expandAll();
	}

	/**
	 * Action method to invoke collapseAll.
	 */
	public void collapse() {
		collapseAll();
	}
	
	/**
	 * Action method to pair two selected items.
	 * Two selected items fit to the following conditions:
	 *  1) both of them are EClassCompareItem type
	 *  2) one of them is deleted and the other is added
	 *  3) they have the same parent
	 */
	public void pair() {
		// Get two selected items
		Object[] selected = ((StructuredSelection)getSelection()).toArray();
		
		// Relies on canPairEnabled having enabled the action: exactly two ModelCompareInput
		// elements sharing one parent, one holding only a left side and the other lacking a left
		// side.
		CompareItem c0 = ((ModelCompareInput)selected[0]).getCompareItem();
		CompareItem c1 = ((ModelCompareInput)selected[1]).getCompareItem();
		
		// Merge two items
		EObject left = c0.getLeft();
		// Each side is taken from whichever item has it, so the merged triple holds both halves.
		if (left == null) {
			left = c1.getLeft();
		}
		EObject right = c0.getRight();
		if (right == null) {
			right = c1.getRight();
		}
		EObject ancestor = c0.getAncestor();
		if (ancestor == null) {
			ancestor = c1.getAncestor();
		}
		// c1 has the same parent, as canPairEnabled checked.
		CompareItem parent = c0.getParent();
		
		// Remove the two unpaired items
		parent.getChildren().remove(c1);
		int index = parent.getChildren().indexOf(c0);
		parent.getChildren().remove(index);
		
		// Uses the comparator registered in the editor state under this key, or the default one
		// when the item has no state.
		DataModelComparator dmc = null;
		CompareEditorState state = c0.getState();
		if (state != null) {
			dmc = DataModelComparator.getInstance(state.get("Data Model Comparator Key")); //$NON-NLS-1$
		}
		else {
			dmc = DataModelComparator.getInstance(null);
		}
		
		CompareItem paired = dmc.compare(left, right, ancestor);
		parent.getChildren().add(index, paired);
		paired.setParent(parent);
		
		ITreeContentProvider treeContentProvider = (ITreeContentProvider) getContentProvider();
		// The parent is looked up from the selection taken before the model changed, and that
		// whole subtree is refreshed.
		Object toRefresh = treeContentProvider.getParent(selected[0]);
		refresh(toRefresh);
		// The selection still holds the replaced items, so the action stays off until the
		// selection changes again.
		pairAction.setEnabled(false);
	}
	
	/**
	 * Action method to separate the selected paired item into a left-only and a right-only item.
	 */
	public void unpair() {
		StructuredSelection selection = (StructuredSelection)getSelection();
		CompareItem compareItem = ((ModelCompareInput)selection.getFirstElement()).getCompareItem();
		
		EObject left = compareItem.getLeft();
		EObject right = compareItem.getRight();
		CompareItem parent = compareItem.getParent();
		
		// Both new items are inserted at the removed item's index, right first and then left, so
		// left ends up before right. For example, [a, p, b] becomes [a, left, right, b].
		int index = parent.getChildren().indexOf(compareItem);
		// Remove the paired element
		parent.getChildren().remove(index);
		
		DataModelComparator dmc = null;
		CompareEditorState state = compareItem.getState();
		if (state != null) {
			dmc = DataModelComparator.getInstance(state.get("Data Model Comparator Key")); //$NON-NLS-1$
		}
		else {
			dmc = DataModelComparator.getInstance(null);
		}
		
		// Comparing against null produces one-sided items: left-only and right-only.
		CompareItem leftElement = dmc.compare(left, null, null);
		CompareItem rightElement = dmc.compare(null, right, null);
		parent.getChildren().add(index, rightElement);
		parent.getChildren().add(index, leftElement);
		rightElement.setParent(parent);
		leftElement.setParent(parent);
		
		ITreeContentProvider treeContentProvider = (ITreeContentProvider) getContentProvider();
		Object toRefresh = treeContentProvider.getParent(selection.getFirstElement());
		refresh(toRefresh);
		unpairAction.setEnabled(false);		
	}
	
	/**
	 * Create toolbar items to the toolbar for structural compare
	 * 
	 * @param manager tool bar manager object
	 */
	protected void createToolItems(ToolBarManager manager) {

		// Toolbar order is expand, collapse, separator, next/previous, pair, unpair, separator,
		// export, separator, filter.
		expandAction = new Action() {
			public void run() {
				expand();
			}
		};
		expandAction.setText(Messages.CompareTableTreeViewer_EXPANDALL); 
		expandAction.setToolTipText(Messages.CompareTableTreeViewer_EXPANDALL_TIP); 
		expandAction.setImageDescriptor(CompareUIPlugin.getDefault().getImageDescriptor("expandall.gif")); //$NON-NLS-1$
		expandAction.setEnabled(true);
		manager.add(expandAction);
		
		collapseAction = new Action() {
			public void run() {
				collapse();
			}
		};
		collapseAction.setText(Messages.CompareTableTreeViewer_COLLAPSEALL); 
		collapseAction.setToolTipText(Messages.CompareTableTreeViewer_COLLAPSEALL_TIP); 
		collapseAction.setImageDescriptor(CompareUIPlugin.getDefault().getImageDescriptor("collapseall.gif")); //$NON-NLS-1$
		collapseAction.setEnabled(true);
		manager.add(collapseAction);
		
		Separator sepatator = new Separator();
		manager.add(sepatator);
		
		//add navigator actions next/previous.
		createNextPreviousDiffToolItems(manager);
		
		pairAction = new Action() {
			public void run() {
				pair();
			}
		};
		pairAction.setText(Messages.CompareTableTreeViewer_PAIR); 
		pairAction.setToolTipText(Messages.CompareTableTreeViewer_PAIR_TIP); 
		pairAction.setImageDescriptor(CompareUIPlugin.getDefault().getImageDescriptor("pair.gif")); //$NON-NLS-1$
		pairAction.setDisabledImageDescriptor(CompareUIPlugin.getDefault().getImageDescriptor("pair_disabled.gif")); //$NON-NLS-1$
		// Pair and unpair start disabled and are switched only by onSelectionChanged.
		pairAction.setEnabled(false);

		unpairAction = new Action() {
			public void run() {
				unpair();
			}
		};
		unpairAction.setText(Messages.CompareTableTreeViewer_SEPARATE); 
		unpairAction.setToolTipText(Messages.CompareTableTreeViewer_SEPARATE_TIP); 
		unpairAction.setImageDescriptor(CompareUIPlugin.getDefault().getImageDescriptor("unpair.gif")); //$NON-NLS-1$
		unpairAction.setDisabledImageDescriptor(CompareUIPlugin.getDefault().getImageDescriptor("unpair_disabled.gif")); //$NON-NLS-1$
		unpairAction.setEnabled(false);

		manager.add(pairAction);
		manager.add(unpairAction);
		
		sepatator = new Separator();
		manager.add(sepatator);
		
		exportAction = new ExportAction(this);
		manager.add(exportAction);
		
		sepatator = new Separator();
		manager.add(sepatator);
		
		filterAction = new FilterMenuAction(this);
		filterAction.setText(Messages.CompareTableTreeViewer_FILTER); 
		filterAction.setToolTipText(Messages.CompareTableTreeViewer_FILTER_TIP); 
		filterAction.setImageDescriptor(CompareUIPlugin.getDefault().getImageDescriptor("hierarchicalLayout.gif")); //$NON-NLS-1$
		filterAction.setEnabled(true);
		manager.add(filterAction);
		
		// Forces the pane's toolbar to rebuild with the added items.
		manager.update(true);
	}
	
	@Override
	protected void handleLabelProviderChanged(LabelProviderChangedEvent event) {
		// Callers can switch this off through setHandleLabelProviderChanged to suppress refreshes.
		if (!handleLabelProviderChanged)
			return;

		// handle refresh and update
		Object[] elements = event.getElements();
		// refresh
		if (elements != null) {
			// update
			if (elements.length < 15) {
				update(elements, null);
			} else {
				Object input = getRoot();
				refresh(input);
			}
		} else {
			// Null elements means every label may have changed. The parent of the selection is
			// refreshed, or with no selection the first root item is selected, before the
			// inherited handling runs.
			ITreeContentProvider treeContentProvider = (ITreeContentProvider) getContentProvider();
			StructuredSelection selection = (StructuredSelection) getSelection();
			// refresh the parent of the current selection
			if (!selection.isEmpty()) {
				Object toRefresh = treeContentProvider.getParent(selection.getFirstElement());
				refresh(toRefresh);
			} else if (getTree() != null) {
				TreeItem items[] = getTree().getItems();
				if (items != null && items.length > 0) {
					// dummy selection
					internalSetSelection(items[0], false);
				}
			}
			super.handleLabelProviderChanged(event);
		}
	}

	@Override
	public void update(Object element, String[] properties) {
		// Elements without a tree item are ignored.
		Assert.isNotNull(element);
        Widget item= findItem(element);
        if (item == null)
            return;

		// A property change that affects filtering requires a full refresh
		boolean needsRefilter = false;
		// If any property affects filtering, the whole viewer is refreshed and no label update is
		// done.
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				needsRefilter =  needsRefilter(element, properties[i]);
				if (needsRefilter)
					break;
			}
		}
		if (needsRefilter) {
			refresh();
			return;
		}
		
		boolean needsUpdate;
		// With null properties the label is always updated. Otherwise it is updated only when the
		// label provider reports one of the properties as a label property.
		if (properties != null) {
			needsUpdate= false;
			IBaseLabelProvider labelProvider= getLabelProvider();
			for (int i = 0; i < properties.length; i++) {
				needsUpdate= labelProvider.isLabelProperty(element, properties[i]);
				if (needsUpdate)
					break;
			}   
		} else
			needsUpdate= true;

		if (needsUpdate) {
			// The item's own data is preferred over the element passed in.
			Object data= item.getData();
			if (data != null)
				updateItem(item, data);
			else
				updateItem(item, element);
		}
	}
	
	/**
	 * This function is called when a tree item is selected. 
	 * The pair and unpair buttons are enabled accordingly.
	 * 
	 * @param event is the object which carries selection
	 */
	private void onSelectionChanged(SelectionChangedEvent event)
	{
		// Both actions are recomputed on every selection change, including an empty selection,
		// which disables both.
		StructuredSelection structuredSelection = (StructuredSelection) event.getSelection();
		
		if (canPairEnabled(structuredSelection))
		{
			pairAction.setEnabled(true);
		} else {
			pairAction.setEnabled(false);
		}
		
		if (canUnpairEnabled(structuredSelection))
		{
			unpairAction.setEnabled(true);
		} else {
			unpairAction.setEnabled(false);
		}
		
	}

	/**
     * This function is to check whether the unpair button can be enabled for supplied selection.
     * The button stays disabled if the selection size is not 1, the selected item is a leaf,
     * it has no left or right object, it has no parent, or both sides have the same name.
     * @param   selection
     * @return  true if the button can be enabled, false otherwise
     */
	private boolean canUnpairEnabled(StructuredSelection selection)
	{
		if(selection.size() != 1){
			return false;
		}
		
		CompareItem compareItem = ((ModelCompareInput)selection.getFirstElement()).getCompareItem();
		if (compareItem.isLeaf()) {
			return false;
		}
	    EObject lEObject = compareItem.getLeft();
	    EObject rEObject = compareItem.getRight();
	    
	    //Both left and right eobjects are required. If either of them is null, return false.
	    if (rEObject == null || lEObject == null) { 
	    	return false;
	    }
	    //Selected CompareItem has no parent or both left and right eObjects have same name, return false 
	    if(compareItem.getParent() == null) {
	    	return false;
	    } else {
	    	// Same EClass with equal non-null names means the two sides already match by name, so
	    	// separating them is not offered. A null right name never blocks unpair.
	    	if(rEObject.eClass() == lEObject.eClass() && rEObject instanceof ENamedElement){
	    		//comparing names of left and right objects
	    		String rightElementName=((ENamedElement)rEObject).getName();
	    		String leftElementName=((ENamedElement)lEObject).getName();
	    		if(rightElementName!=null && rightElementName.equals(leftElementName)){
	    			return false;
	    		} 		
	    	}
	    	return true;
	    }
	}
   
	/**
     * This function is to check whether the pair button can be enabled for supplied selection.
     * The button stays disabled if the selection size is not 2, the selected elements are not
     * EClassCompareItems, have different parents, or are not one deleted and one added item.
     * @param   selection
     * @return  true if the button can be enabled, false otherwise
     */
	private boolean canPairEnabled(StructuredSelection selection)
	{
		if(selection.size() != 2){
			return false;
		}
		Object[] selectedArray = selection.toArray();

		CompareItem c0 = ((ModelCompareInput)selectedArray[0]).getCompareItem();
		CompareItem c1 = ((ModelCompareInput)selectedArray[1]).getCompareItem();

		// Only EClassCompareItem pairs can be paired.
		if(false == (c0 instanceof EClassCompareItem)){
			return false;
		}
		if(false == (c1 instanceof EClassCompareItem)){
			return false;
		} 

		// Check if both of them have the same parent
		if (c0.getParent() != c1.getParent()){
			return false;
		}
		
		// Check if both of them are different one
		if (c0.getLeft() == null) {
			if (c1.getRight() != null) {
				return false;
			}
		} else {
			if (c0.getRight() != null) {
				return false;
			}
			
			if (c1.getLeft() != null) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Selects the next (or previous) leaf item of the tree.
	 * 
	 * @return true if no further change was found
	 */
	private boolean internalNavigate(boolean next, boolean fireOpen) {
		Control c= getControl();
		if (!(c instanceof Tree))
			return false;
		
		Tree tree= (Tree) c;
		TreeItem ti= null;
		TreeItem tis[]= tree.getSelection();
		if (tis != null && tis.length > 0)
			ti= tis[0];

		// With no selection, a childless first root item is selected directly; otherwise the walk
		// starts from it.
		if (ti == null) {
			// no selection -> select root
			tis= tree.getItems();
			if (tis != null && tis.length > 0) {
				ti= tis[0];
				if (ti != null && ti.getItemCount() <= 0) {
					internalSetSelection(ti, fireOpen);
					return false;
				}
			}
		}

		// skip parent nodes
		do {
			ti= findNextPrev(ti, next);
		} while (ti != null && ti.getItemCount() > 0);

		if (ti != null) {
			internalSetSelection(ti, fireOpen);
			return false;
		}
		return true;
	}		

	/**
	 * Tells whether a next (or previous) leaf item exists, without changing the selection.
	 * 
	 * @return true if a further change exists
	 */
	private boolean hasNextPrev(boolean next) {
		Control c= getControl();
		if (!(c instanceof Tree))
			return false;
		Tree tree= (Tree) c;
		TreeItem ti= null;
		TreeItem tis[]= tree.getSelection();
		if (tis != null && tis.length > 0)
			ti= tis[0];
		if (ti == null) {
			tis= tree.getItems();
			if (tis != null && tis.length > 0) {
				ti= tis[0];
				if (ti != null && ti.getItemCount() <= 0)
					return true;
			}
		}
		do {
			ti= findNextPrev(ti, next);
		} while (ti != null && ti.getItemCount() > 0);
		return ti != null;
	}

	private void internalSetSelection(TreeItem ti, boolean fireOpen) {
		if (ti != null) {
			Object data = ti.getData();
			if (data != null) {
				ISelection selection = new StructuredSelection(data);
				setSelection(selection, true);
				ISelection s = getSelection();
				// Open fires only if the requested selection was actually applied.
				if (fireOpen && s != null && selection.equals(s))
					fireOpen(new OpenEvent(this, selection));
			}
		}
	}

	/**
	 * Finds the previous (or next) item in tree order.
	 * @param ti the current item
	 * @param next true to search forward, false to search backward
	 * @return the found item, or null
	 */
	private TreeItem findNextPrev(TreeItem ti, boolean next) {
		if (ti == null)
			return null;
			
		TreeItem tis[]= (TreeItem[]) null;	// siblings
		
		// Previous goes to the deepest last descendant of the previous sibling. Without a previous
		// sibling it goes to the parent, which is null at the top level.
		if (!next) {	// previous
			
			TreeItem parent= ti.getParentItem();
			if (parent != null)
				tis= parent.getItems();
			else
				tis= ti.getParent().getItems();
				
			if(tis != null && tis.length > 0) {
				// find previous sibling
				int i= 0;
				for(; i < tis.length; i++) {
					if(tis[i] == ti) {
						break;
					}
				}
				if (i > 0) {
					// scroll down to last explicable node below to the Previous sibling
					ti= tis[i-1];	// take the previous sibling
					while (true) {
						// Children are created before counting, so lazily built subtrees are
						// walked too.
						createChildren(ti);
						int n= ti.getItemCount();
						if (n <= 0)
							break;
						ti.setExpanded(true);
						ti= ti.getItems()[n-1]; // take the last child
					}
				} else	// no Previous sibling
					return parent;
			} else	// no siblings
				return parent;
			return ti;			
		}
		 		
		// make sure node is expanded:
		// otherwise going next only walks along visible nodes.
		ti.setExpanded(true);
		createChildren(ti);
		int n= ti.getItemCount();
		if (n > 0) {	// take the first child
			tis= ti.getItems();			
			return tis[0];
		}
					
		while(ti != null) { // next
			
			// Reset on each step up, so the sibling list of a lower level is not reused.
			tis= (TreeItem[]) null;		// clear stale link to a sibling
			TreeItem parent= ti.getParentItem();
			if (parent != null)
				tis= parent.getItems();
			else
				tis= ti.getParent().getItems();
				
			if(tis != null && tis.length > 0) {
				// find next sibling
				int i= 0;
				for (; i < tis.length; i++) {
					if (tis[i] == ti)
						break;
				}
				if (i < tis.length-1)
					return tis[i+1]; // take the next sibling
			}
			
			ti = parent;	// no Next sibling
		}
		return ti;			
	}

	/**
	 * Open the current selection
	 */
	private void internalOpen() {
		ISelection selection= getSelection();
		if (selection != null && !selection.isEmpty())
			fireOpen(new OpenEvent(this, selection));
	}
	
	public void setHandleLabelProviderChanged(boolean handle) {
		handleLabelProviderChanged= handle;
	}
	
	// whether label provider changes are handled
	private boolean handleLabelProviderChanged= true;
	
	private void createNextPreviousDiffToolItems(ToolBarManager tbManager) {
		ResourceBundle bundle = CompareUI.getResourceBundle();
		// While constructing, getInput() is still null, so the container from cc is used. If
		// neither exists, no navigation buttons are added.
		CompareEditorInput cei = getInput() == null ? (CompareEditorInput) cc.getContainer() : (CompareEditorInput) getInput();
		if(cei != null){
		final NavigationAction nextAction = new NavigationAction(bundle,true);
		nextAction.setEnabled(true);
		nextAction.setCompareEditorInput(cei);
		tbManager.add(nextAction);
		final NavigationAction preAction = new NavigationAction(bundle,false);
		preAction.setEnabled(true);
		preAction.setCompareEditorInput(cei);
		tbManager.add(preAction);	
		tbManager.add(new Separator());
		}
		
	}
}
