/*
 * Shows the table spaces of the selected table space's partition group as children of one database
 * root, sorted by name, each item holding its LUWTableSpace as data. A selection is valid only
 * when its first item holds a table space. The two images are created per page instance on the
 * current display and freed in dispose.
 */
package com.ibm.datatools.db2.luw.storage.ui.wizards.applytablespace;

import com.ibm.datatools.db2.luw.storage.ui.icons.ImageDescription;
import com.ibm.datatools.storage.ui.wizards.applytablespace.SelectTablespaceWizardPage;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class LUWSelectTablespaceWizardPage extends
		SelectTablespaceWizardPage {
	private Image DATABASE_IMAGE = new Image(Display.getCurrent(), ImageDescription.getDatabaseDescriptor().getImageData());
	private Image TABLESPACE_IMAGE = new Image(Display.getCurrent(),
			ImageDescription.getRegularTableSpaceDescriptor().getImageData());

	/**
	 * Constructor 
	 * @param pageName
	 * @param selection
	 */
	public LUWSelectTablespaceWizardPage(String pageName, IStructuredSelection selection) {
		super(pageName, selection);
	}

/**
 * This method is called to populate the tree that display the
 * database list
 * @param tree handler for the tree
 */
protected void populateTree(Tree tree) {
	if (selection != null) {
		LUWTableSpace selectedTablespace = (LUWTableSpace)selection.getFirstElement();
		LUWPartitionGroup group = selectedTablespace.getGroup();
		LUWDatabase db = group.getDatabase();
		TreeItem dbItem = new TreeItem(tree, SWT.NONE);
		dbItem.setText(db.getName());
		dbItem.setImage(DATABASE_IMAGE);
		dbItem.setData(db);
		// Only table spaces of the same partition group are listed, not every table space in the
		// database.
		Object tablespaces[] = group.getTableSpaces().toArray();
		tablespaces = sortTablespace(tablespaces);
		for (int i = 0; i < tablespaces.length; i++) {
			LUWTableSpace tablespace = (LUWTableSpace)tablespaces[i];
			TreeItem tablespaceItem = new TreeItem(dbItem, SWT.NONE);
			tablespaceItem.setText(tablespace.getName());
			tablespaceItem.setImage(TABLESPACE_IMAGE);
			tablespaceItem.setData(tablespace);
		}
		dbItem.setExpanded(true);
	}
}


	/** 
	 * This method is called to sort the list of tablespaces by Name
	 * @param list Table Space List
	 * @return sorted tablespace list
	 */
	private Object[] sortTablespace(Object list[]) {
		// Selection sort, ascending by String.compareTo, which is case-sensitive and done in
		// place; the same array is returned. Example: ["b","A","a"] swaps "A" to the front, giving
		// [A,b,a], then "a" to the middle, giving [A,a,b]. Because the comparison is strict, equal
		// names keep the earlier candidate.
		int index = 0 ;
		for (int i=0; i < list.length ; i++) {
			LUWTableSpace current = (LUWTableSpace)list[i];
			LUWTableSpace smallest = current;
			index = i;
			for (int j = i + 1; j < list.length; j++) {
				LUWTableSpace candidate = (LUWTableSpace)list[j];
				if (candidate.getName().compareTo(smallest.getName()) < 0) {
					smallest = candidate;
					index = j;
				}
			}
			if (i != index) {
				list[i] = smallest;
				list[index] = current;
			}
		}
		return list;
	}

	protected boolean isSelectionValid(TreeItem selection[]) {
		boolean isValid = false;
		// An empty selection, or a first item that is the database root, gives false; later items
		// are not checked.
		if (selection.length > 0 && selection[0].getData() instanceof LUWTableSpace) {
			isValid = true;
		}
		return isValid;
	}
	
	/**
	 * Dispose all image resources used by this instance
	 */
	public void dispose() {
		// Frees both images when they are not null.
		if(DATABASE_IMAGE!=null) {
			DATABASE_IMAGE.dispose();
		}
		if(TABLESPACE_IMAGE!=null) {
			TABLESPACE_IMAGE.dispose();
		}
	}
}
