package com.ibm.datatools.compare.ui;

import com.ibm.datatools.compare.internal.ui.ModelCompareElement;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IViewerCreator;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MenuListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;

/*
 * A viewer creator for Data Model Compare. If you want to create source/output viewer
 * in your own way, you can implement IViewerCreator interface and extension point. 
 */
public class CompareTableTreeViewerCreator implements IViewerCreator {
	/**
	 * Creates a CompareTableTreeViewer differenced elements are shown on a table tree viewer.
	 * 
	 * @param parent parent of the tree view
	 * @param cc customized compare configuration
	 * @return a Viewer object, which is CompareTableTreeViewer
	 */
	public Viewer createViewer(Composite parent, CompareConfiguration cc) {
		// MULTI is required because pairing needs two selected items.
		Tree tree = new Tree(parent,SWT.MULTI 
									| SWT.BORDER 
									| SWT.H_SCROLL 
									| SWT.V_SCROLL 
									| SWT.FULL_SELECTION );
		// Columns are created before the viewer gets its providers. Order: 0 item, 1 a narrow
		// one-character column, 2 left, 3 right, and 4 ancestor only when an ancestor label
		// exists.
		initializeTableTree(tree,cc);
		CompareTableTreeViewer result = new CompareTableTreeViewer(tree, cc);
	    result.setContentProvider(new CompareContentProvider());
	    result.setLabelProvider(new CompareLabelProvider());
	    return result;
	}

	private void initializeTableTree(Tree tree,CompareConfiguration cc){
		//show columns headers and lines for the tree
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);
		
		TreeColumn treeColumn = new TreeColumn(tree,SWT.LEFT,0);
		treeColumn.setText(Messages.CompareTableTreeViewerCreator_ITEM); 
		treeColumn.setWidth(150);
		
		treeColumn = new TreeColumn(tree,SWT.LEFT,1);
		treeColumn.setText("`"); 
		treeColumn.setWidth(20);
				
		treeColumn = new TreeColumn(tree,SWT.LEFT,2);
		// Labels are requested with a null element, so they describe the sides as a whole.
		treeColumn.setText(cc.getLeftLabel(null));
		treeColumn.setWidth(200);
		
		treeColumn = new TreeColumn(tree,SWT.LEFT,3);
		treeColumn.setText(cc.getRightLabel(null));
		treeColumn.setWidth(200);	
		
		String ancestorLabel = cc.getAncestorLabel(null);
		if (ancestorLabel != null) {
			treeColumn = new TreeColumn(tree,SWT.LEFT,4);
			treeColumn.setText(ancestorLabel);
			treeColumn.setWidth(200);
		}
		
		// The menu belongs to the tree; its items are enabled each time it is shown.
		CompareTableMenu tableMenu = new CompareTableMenu(tree);
		tree.setMenu(tableMenu.getMenu());
	}
	/**
	 * Popup menu to show the objects related to the left or right element.
	 */
	class CompareTableMenu implements MenuListener, SelectionListener {
		
		protected Menu myMenu;
		protected MenuItem showLeftImpacted, showRightImpacted;
		protected Tree myCompareTable;
		
		private ModelCompareInput compareItem;
		
		/**
		 * Data model manage help id.
		 */
		private static final String INFOPOP = "com.ibm.datatools.compare.ui.show_impacted_view"; //$NON-NLS-1$

		/**
		 * Impacted Objects view.
		 */
		public static final String IMPACTED_OBJECTS_VIEW = "com.ibm.datatools.compare.ui.impactedObjectsView"; //$NON-NLS-1$

		/**
		 * Constructor:
		 * 
		 */
		public CompareTableMenu(Tree compareTable) {
			myCompareTable = compareTable;
			myMenu = new Menu(myCompareTable); 
			
			showLeftImpacted = new MenuItem(myMenu, SWT.NONE); 
			showLeftImpacted.setText(Messages.PropertyMergeViewer_SHOW_LEFT_RELATED); 	        
			showRightImpacted = new MenuItem(myMenu, SWT.NONE);
			showRightImpacted.setText(Messages.PropertyMergeViewer_SHOW_RIGHT_RELATED);  
			
			listenAll();
		}
		public void menuHidden(MenuEvent e) {
		}
		
		public void menuShown(MenuEvent e) {
			TreeItem selectedItems[] = myCompareTable.getSelection();
			// Only enable actions when an item is selected and has the corresponding side.
			showLeftImpacted.setEnabled(selectedItems.length > 0 && ((ModelCompareInput)selectedItems[0].getData()).getLeft() != null);
			showRightImpacted.setEnabled(selectedItems.length > 0 && ((ModelCompareInput)selectedItems[0].getData()).getRight() != null);
			// The item is remembered for widgetSelected. With an empty selection the earlier value
			// remains, but both entries are then disabled.
			if(selectedItems.length > 0){
				compareItem = (ModelCompareInput)selectedItems[0].getData();
			}
		}
		
		public void widgetDefaultSelected(SelectionEvent e) {
		}
		
		public void widgetSelected(SelectionEvent anEvent)
		{
			Object source = anEvent.getSource();
			if (source == showLeftImpacted) {
				showImpacted(true);
				
			} else if (source == showRightImpacted) {
				showImpacted(false);
				
			}  
		}

		public Menu getMenu(){
			return myMenu;
		}
		
		/**
		 * Adds this object as MenuListener to the menu and as SelectionListener to its items
		 */
		private void listenAll()
		{
			myMenu.addMenuListener(this);
			showLeftImpacted.addSelectionListener(this);
			showRightImpacted.addSelectionListener(this);
		}
		
		/**
		 * Get selected related node when user clicks "Show related element" menu item in the
		 * middle compare table control. Will call showImpactedView(SQLObject root) to 
		 * start the Impacted View.
		 * 
		 * @param left Whether show left impacted or not.
		 */
		private void showImpacted(boolean left) {
			// The chosen side is cast to ModelCompareElement. Objects that are not SQLObjects are
			// ignored.
			ModelCompareElement compareElement = (ModelCompareElement)((left) ? compareItem.getLeft(): compareItem.getRight());
			EObject eObj = compareElement.getEObject();
			if (eObj instanceof SQLObject) {
				showImpactedView((SQLObject) eObj);
			}
		}
		
		/**
		 * Show impacted view.
		 * 
		 * @param root SQLObject to find related objects
		 */
		private void showImpactedView(SQLObject root) {
			// The view is filled only when the opened part is an ImpactedObjectsView.
			IViewPart part = WorkbenchPartActivator.showView(IMPACTED_OBJECTS_VIEW);
			if (part instanceof ImpactedObjectsView) {
				ImpactedObjectsView view = (ImpactedObjectsView) part;
				view.setSource(root);
				view.setInput("Impacted Objects Root");
			}
		}
	}
}
