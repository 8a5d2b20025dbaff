package com.ibm.datatools.uom.ui.migration.internal.ds.wizards;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.migration.Services;
import com.ibm.datatools.uom.ui.internal.content.provider.AllFlatFoldersContentProvider;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFoldersContentProvider;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFoldersLabelProvider;
import com.ibm.dbtools.cme.plugin.CMEDemoPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TreeItem;

/**
 * this flat folder composite will display a tree to help choose
 * which flatFolders should be compared. It uses a standard TreeViewer
 * showing the flat folders of the database, sorted by name.
 */
public class FlatFolderTree {
	private TreeViewer treeViewer;
	private EObject selectedObject;
	private Services services;
	
	/**
	 * @param selObject model object - will be used to determine database
	 * @param parent the composite that will contain the tree
	 * @param services used to filter the flat folders shown
	 */
	public FlatFolderTree(EObject selObject, Composite parent, Services services){
		super();
		this.selectedObject = selObject;
		this.services = services;
		createChildViewer(parent);
	}
	
	/**
	 * @return returns the tree viewer
	 */
	public TreeViewer getTreeViewer(){
		return treeViewer;
	}
	
	/*
	 * Create the tree viewer inside the composite
	 */
	private void createChildViewer(Composite container) {
		treeViewer = new TreeViewer(container);
		
		Control cntl = treeViewer.getControl();
		
		// It fills the parent both ways. The 300 pixel height hint keeps the tree at a usable size
		// when the wizard page is first laid out.
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		layoutData.heightHint = 300;
		cntl.setLayoutData(layoutData);
		
		ITreeContentProvider provider = new MyFlatFoldersContentProvider();
		
		treeViewer.setContentProvider(provider);

		// The root of the selected object is cast to Database, so the selection must belong to a
		// database model or the cast fails.
		Database db = (Database)CMEDemoPlugin.getDefault().getPKeyProvider().getRoot(selectedObject);

		ILabelProvider labelProvider = new FlatFoldersLabelProvider();
		
		treeViewer.setLabelProvider(labelProvider);
		// Setting the input last means the content and label providers are already in place when
		// the viewer first asks for children.
		treeViewer.setInput(db);
	}

	/**
	 * The contentProvider returns only elements that should be
	 * shown in the treeviewer
	 */
	class MyFlatFoldersContentProvider extends AllFlatFoldersContentProvider{
		
		/**
		 * The folders come from this delegate rather than from the superclass. The result is then
		 * narrowed by the services filter and sorted, so only folders valid for compare and
		 * migrate appear.
		 */
		private ITreeContentProvider provider = new FlatFoldersContentProvider();
		@Override
		public Object[] getChildren(Object parentElement) {
			Object[] elements = provider.getChildren(parentElement);
			Collection<FlatFolder> children = services.filterFlatFoldersForCompareAndMigrate(elements);
			// The filtered collection is copied into a new list so that sorting never reorders the
			// collection the services returned.
			List<FlatFolder> folders = new ArrayList<FlatFolder>(children);
			Collections.sort(folders, new Comparator<FlatFolder>() {
				public int compare(FlatFolder o1, FlatFolder o2) {
					// Names are compared ignoring case, so "abc" sorts before "Beta". A null name
					// throws here.
					return o1.getName().compareToIgnoreCase(o2.getName());
				}});
			return folders.toArray();
		}
	};
	
	/**
	 * Selects the first top-level item whose data is of the given folder class,
	 * or the first item if none matches. The overall tree selection readers and listeners will be 
	 * notified of the change.
	 * @return the selected folder, or null if the tree is empty
	 */
	public FlatFolder setSelection(Class<? extends FlatFolder> folder){
		TreeItem[] items = treeViewer.getTree().getItems();
		if(items == null || items.length == 0){
			return null;
		}
		TreeItem selItem = items[0];

		for(TreeItem item: items){
			// This is a subtype test, so passing a base folder class matches the first item of any
			// subclass. Items are checked in display order, which is the sorted name order.
			if(folder.isAssignableFrom(item.getData().getClass())){
				selItem = item;
				break;
			}
		}
		// Setting the selection through the viewer fires the viewer's selection
		// listeners.
		treeViewer.setSelection(new StructuredSelection(selItem.getData()), true);
		// The selection is read back from the viewer, so the returned value is whatever element it
		// maps to the selected item.
		return (FlatFolder)((TreeSelection)treeViewer.getSelection()).getFirstElement(); 
	}

	public void addSelectionListener(ISelectionChangedListener listener){
		treeViewer.addSelectionChangedListener(listener);
	}
	
	public void removeSelectionListener(ISelectionChangedListener listener){
		treeViewer.removeSelectionChangedListener(listener);
	}
	
	public static String copyright(){
        return "Licensed Materials - Property of Northwind 5724-X85 \ufffd Copyright Northwind Ltd. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
                "US Government Users Restricted Rights - " + //$NON-NLS-1$
                "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
                "Contract with Northwind Ltd."; //$NON-NLS-1$
	}
}
