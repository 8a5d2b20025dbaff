/*
 * Hides every backup image except those flagged as entire-database backups; each viewer element
 * must be an LUWBackupImage, since select casts it without checking.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class LUWShowOnlyEntireDatabaseBackupImagesFilter extends ViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		LUWBackupImage backupImage = (LUWBackupImage)element;
		return backupImage.isEntireDatabaseBackup();
	}

}
