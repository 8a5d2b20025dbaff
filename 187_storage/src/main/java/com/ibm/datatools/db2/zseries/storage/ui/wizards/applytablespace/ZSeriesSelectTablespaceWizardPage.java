/*
 * Builds the tree for a wizard page that picks a zSeries tablespace, rooted at the database that
 * owns the tablespace currently selected. The constructor creates three images, populateTree adds
 * the database, its instances and their tablespaces under them, and dispose frees the images. Each
 * tree item keeps its model object as data, and isSelectionValid checks that data to accept only
 * tablespace rows.
 */
package com.ibm.datatools.db2.zseries.storage.ui.wizards.applytablespace;

import com.ibm.datatools.db2.zseries.storage.ui.icons.ImageDescription;
import com.ibm.datatools.storage.ui.wizards.applytablespace.SelectTablespaceWizardPage;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ZSeriesSelectTablespaceWizardPage extends SelectTablespaceWizardPage{

	/**
	 * These three images are created in the constructor and used as item icons in populateTree;
	 * this page owns them and frees them in dispose.
	 */
	private Image DATABASE_IMAGE = null;

	private Image DATABASE_INSTANCE_IMAGE = null;

	private Image TABLESPACE_IMAGE = null;

	public ZSeriesSelectTablespaceWizardPage(String pageName, IStructuredSelection selection) {
		super(pageName, selection);
		// Display.getCurrent() returns a display only on a UI thread, so the page must be
		// constructed there.
		DATABASE_IMAGE = new Image(Display.getCurrent(), ImageDescription.getDatabaseDescriptor().getImageData());
		DATABASE_INSTANCE_IMAGE = new Image(Display.getCurrent(), ImageDescription.getDatabaseInstanceDescriptor().getImageData());
		TABLESPACE_IMAGE = new Image(Display.getCurrent(),
				ImageDescription.getTableSpaceDescriptor().getImageData());		
	}

	protected void populateTree(Tree tree) {
		if(selection != null){
			// Get the current selection and the parent database, child database instances and tablespaces
			ZSeriesTableSpace selectedTablespace = (ZSeriesTableSpace)selection.getFirstElement();

			// Only the first selected element is used; walking up to its database means every
			// instance and tablespace of that database is listed, not just the selection.
			ZSeriesDatabase db = selectedTablespace.getDatabaseInstance().getDatabase();
			TreeItem dbItem = new TreeItem(tree, SWT.NONE);
			dbItem.setText(db.getName());
			dbItem.setImage(DATABASE_IMAGE);
			// The model object is stored on the item so isSelectionValid can tell row kinds apart
			// by type.
			dbItem.setData(db);

			Object[] databaseInstances = db.getDatabaseInstances().toArray();
			// sort database instances in ascending order
			databaseInstances = sortDatabase(databaseInstances);

			for (int i = 0; i < databaseInstances.length; i++) {
				ZSeriesDatabaseInstance databaseInstance = (ZSeriesDatabaseInstance) databaseInstances[i];

				TreeItem databaseInstanceItem = new TreeItem(dbItem, SWT.NONE);
				databaseInstanceItem.setText(databaseInstance.getName());
				databaseInstanceItem.setImage(DATABASE_INSTANCE_IMAGE);
				databaseInstanceItem.setData(databaseInstance);

				Object[] tablespaces = databaseInstance.getTablespaces().toArray();
				// sort tablespaces in ascending order
				tablespaces = sortTablespace(tablespaces);

				for (int j = 0; j < tablespaces.length; j++) {
					ZSeriesTableSpace tablespace = (ZSeriesTableSpace) tablespaces[j];

					TreeItem tablespaceItem = new TreeItem(databaseInstanceItem, SWT.NONE);
					tablespaceItem.setText(tablespace.getName());
					tablespaceItem.setImage(TABLESPACE_IMAGE);
					tablespaceItem.setData(tablespace);

				}
				// Expanding the root shows the instance level without a click.
				dbItem.setExpanded(true);
			}
		}
	}

	/**
	 * Sort the tablespaces list.
	 * 
	 * @param list the tablespaces list.
	 * @return sorted tablespaces list.
	 */
	private Object[] sortTablespace(Object[] list) {

		// In-place selection sort by name using String.compareTo, which is case-sensitive and
		// orders uppercase before lowercase. Trace with names B, C, A: at i=0 the smallest is A at
		// index 2, so swap to A, C, B; at i=1 the smallest is B at index 2, so swap to A, B, C.
		// The same array is returned.
		int index = 0;
		for (int i = 0; i < list.length; i++ ){
			ZSeriesTableSpace tablespace1 = (ZSeriesTableSpace) list[i];
			ZSeriesTableSpace smallest = tablespace1;
			index = i;
			for ( int j = i + 1; j < list.length; j++ )
			{
				ZSeriesTableSpace tablespace2 = (ZSeriesTableSpace) list[j];
				if ( tablespace2.getName().compareTo(smallest.getName()) < 0 ){
					smallest = tablespace2;
					index = j;
				}
			}

			// Swap only when a smaller name was found later in the array; otherwise list[i] is
			// already in place.
			if ( i != index )
			{
				list[i] = smallest;
				list[index] = tablespace1;
			}
		}
		return list;		    	
	}

	/**
	 * Sort the database instances list.
	 * 
	 * @param list the database instances list.
	 * @return sorted database instances list.
	 */
	private Object[] sortDatabase(Object[] list) {

		// Same selection sort as sortTablespace, applied to database instances by name.
		int index = 0;
		for (int i = 0; i < list.length; i++ ){
			ZSeriesDatabaseInstance database1 = (ZSeriesDatabaseInstance) list[i];
			ZSeriesDatabaseInstance  smallest = database1;
			index = i;
			for ( int j = i + 1; j < list.length; j++ )
			{
				ZSeriesDatabaseInstance database2 = (ZSeriesDatabaseInstance) list[j];
				if ( database2.getName().compareTo(smallest.getName()) < 0 ){
					smallest = database2;
					index = j;
				}
			}

			if ( i != index )
			{
				list[i] = smallest;
				list[index] = database1;
			}
		}
		return list;		    	
	}
	
	public boolean isSelectionValid(TreeItem[] selection) {
		// Empty selection gives false; only the first item counts, and it must be a tablespace, so
		// database and instance rows are rejected.
		boolean isValid = false;
		if ( selection.length > 0){
			if ( selection[0].getData() instanceof ZSeriesTableSpace ){
				isValid = true;
			}
		}
		return isValid;
	}

	public void dispose() {
		// Null checks let dispose run safely even if an image was never created.
		if(DATABASE_IMAGE!=null){
			DATABASE_IMAGE.dispose();
		}
		if(DATABASE_INSTANCE_IMAGE!=null){
			DATABASE_INSTANCE_IMAGE.dispose();
		}
		if(TABLESPACE_IMAGE!=null){
			TABLESPACE_IMAGE.dispose();
		}
	}  
}
