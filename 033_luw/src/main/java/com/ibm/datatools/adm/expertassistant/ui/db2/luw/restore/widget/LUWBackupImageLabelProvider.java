/*
 * Supplies the image and text for each cell of a four-column table of LUWRestoreBackupImage rows,
 * reading selection and partition facts from the LUWRestoreCommand passed to the constructor.
 * Column 0 shows a checked or cleared box, depending on whether the command's list of images being
 * restored holds the row. Column 1 shows the formatted backup time and column 2 the backup
 * location. Column 3 shows the partition number, with a catalog icon when the command's matching
 * partition is the catalog one. Asking for text in any column outside 0 to 3 throws a
 * RuntimeException.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.widget;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class LUWBackupImageLabelProvider extends LabelProvider implements ITableLabelProvider
{
	private LUWRestoreCommand restoreCommand = null;
	/**
	 * Loaded once when the class initializes and shared by every provider instance.
	 */
	private static final Image CHECKED_ICON = IconManager
    .getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/checkboxselected.gif");
private static final Image UNCHECKED_ICON = IconManager
    .getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/checkboxcleared.gif");

	

	public LUWBackupImageLabelProvider(LUWRestoreCommand restoreCommand)
	{
		super();
		this.restoreCommand = restoreCommand;	
	}

	@SuppressWarnings("nls")
  public Image getColumnImage(Object element, int columnIndex)
	{
		LUWRestoreBackupImage backupImageRestoring = (LUWRestoreBackupImage) element;
		Image image = null;
		// Only columns 0 and 3 have an image; every other column returns null.
		switch (columnIndex)
		{
			case 0:
			{
				if (isBackupImageSetInModel(backupImageRestoring))
				{
					image = CHECKED_ICON;
				}
				else
					image = UNCHECKED_ICON;
				break;
			}

			case 3:
			{
				if (backupImageIsCatalogPartition(backupImageRestoring))
				{
					image = IconManager
          .getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/catalogPart.gif");
				}
				break;
			}
		}
		return image;
	}

	/**
	 * Retrieves the text for a cell in the table viewer.
	 * 
	 * @param element
	 *            The data object representing the row
	 * @param columnIndex
	 *            The columnIndex for the desired cell
	 */
	@SuppressWarnings("nls")
  public String getColumnText(Object element, int columnIndex)
	{
		LUWRestoreBackupImage backupImageRestoring = (LUWRestoreBackupImage) element;
		String columnText = ""; //$NON-NLS-1$

		switch (columnIndex)
		{
			case 0:
				// Column 0 carries no text; its checkbox image shows the state instead.
				columnText = "";
				break;
				
			case 1:
				// Formats the backup time with the shared formatter held by
				// ExpertAssistantUtilities.
				columnText = ExpertAssistantUtilities.sdf_MM_dd_yyyyc_HH_mm_ss.format(backupImageRestoring.getBackupTime());
				break;
			case 2:
				columnText = backupImageRestoring.getBackupLocation();
				break;
			case 3:
			{
				StringBuffer partNumBuffer = new StringBuffer();
				// Appends the partition number's string form, so partition 3 shows as "3".
				partNumBuffer.append(backupImageRestoring.getPartitionNumber());
				columnText = partNumBuffer.toString();
				break;
			}
			default:
				throw new RuntimeException(
						"Error retrieving partition information");
		}

		return columnText;
	}

	private boolean isBackupImageSetInModel(LUWRestoreBackupImage backupImage)
	{
		// Membership in the command's restoring list decides the checkbox; contains matches by the
		// list's own equality test.
		return restoreCommand.getBackupImagesRestoring().contains(backupImage);
	}

	/**
	 * Looks up the command's partition whose number matches the image's partition number; an
	 * image with no matching partition is not treated as a catalog partition.
	 */
	private boolean backupImageIsCatalogPartition(LUWRestoreBackupImage backupImage)
	{
		// The first partition whose number equals the image's partition number wins, and each
		// element is cast to LUWDatabasePartition.
		for (Object partition : restoreCommand.getPartitions())
		{
			if (((LUWDatabasePartition) partition).getNumber() == backupImage.getPartitionNumber())
			{
				return ((LUWDatabasePartition) partition).isCatalogPartition();
			}
		}
		return false;
	}

  public static String copyright() { return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; } //$NON-NLS-1$
}
