/*
 * Orders LUWRestoreBackupImage rows for a JFace viewer by a chosen column and direction. setColumn
 * picks the column before a sort. Choosing the same column again flips the direction, and choosing
 * a new column resets it to ascending. compare then orders by backup time only for column 1. Every
 * other column index makes all rows compare equal, and the descending flag negates the result.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.widget;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreBackupImage;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class LUWBackupImageColumnSorter extends ViewerSorter
{

	/** The column to sort by */
	private int columnIndex;
	
	private static final int ASCENDING = 0;

	private static final int DESCENDING = 1;

	private int sortDirection = ASCENDING;

	public LUWBackupImageColumnSorter()
	{
		super();
		this.columnIndex = 0;
		sortDirection = ASCENDING;
	}

	public void setColumn(int column)
	{
		// Repeated calls with the same index alternate the direction: 1 - sortDirection maps
		// ASCENDING (0) to DESCENDING (1) and back, so clicking column 1 twice gives ascending,
		// then descending.
		if (column == this.columnIndex)
		{
			// Same column as last sort; toggle the direction
			sortDirection = 1 - sortDirection;
		}
		else
		{
			// New column; do a sort in ascending order
			this.columnIndex = column;
			sortDirection = ASCENDING;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	@Override
	@SuppressWarnings("nls")
	public int compare(Viewer viewer, Object object1, Object object2)
	{
		LUWRestoreBackupImage backupImage1 = (LUWRestoreBackupImage) object1;
		LUWRestoreBackupImage backupImage2 = (LUWRestoreBackupImage) object2;

		int rc = 0;
		switch (columnIndex)
		{
			case 0:
				rc = 0;
				break;

			case 1:
				if (backupImage1.getBackupTime() == backupImage2.getBackupTime())
					rc = 0;
				else
				{
					rc = backupImage1.getBackupTime().compareTo(backupImage2.getBackupTime());
				}
				
				break;

			case 2:
				rc = 0;
				break;
			case 3:
				rc = 0;
				break;
			default:
				rc = 0;
		}

		// If descending order, flip the direction
		if (sortDirection == DESCENDING)
		{
			rc = -rc;
		}

		return rc;
	}
}
