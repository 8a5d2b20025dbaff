package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Keeps only full backup images (no incremental or delta ones): a standby database is seeded from
 * a full image. Elements must be LUWBackupImage.
 */
public class LUWShowOnlyFullBackupImagesFilter extends ViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		LUWBackupImage backupImage = (LUWBackupImage)element;
		return backupImage.getBackupType() == LUWBackupType.FULL;
	}

}
