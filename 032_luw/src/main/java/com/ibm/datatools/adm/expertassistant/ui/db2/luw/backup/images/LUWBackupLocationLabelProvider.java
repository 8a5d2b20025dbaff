package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The Class LUWBackupLocationLabelProvider is used by the table viewer from the
 * {@link LUWBackupLocationCompositeWidget}. It shows icons of locations in the
 * {@link LUWBackupLocationCompositeWidget}, to tell user about the validity of
 * the locations in the widget.
 */
public class LUWBackupLocationLabelProvider extends LabelProvider implements ITableLabelProvider {

	LUWBackupLocationCompositeWidget backupWidget = null;

	public LUWBackupLocationLabelProvider(LUWBackupLocationCompositeWidget backupWidget) {
		this.backupWidget = backupWidget;
	}

	/**
	 * columnIndex is ignored, so every column gets the error icon for an invalid location and no
	 * icon otherwise.
	 */
	public Image getColumnImage(Object element, int columnIndex) {

		LUWBackupLocation backupLocation = (LUWBackupLocation) element;
		if (!backupLocation.isLocationValid()) {
			return (IconManager.getImage(IconManager.ERROR));
		}
		return null;
	}

	/**
	 * Every column shows the same location string. Elements must be LUWBackupLocation instances,
	 * or the cast throws ClassCastException.
	 */
	public String getColumnText(Object element, int columnIndex) {

		LUWBackupLocation backupLocation = (LUWBackupLocation) element;
		return backupLocation.getBackupLocation();
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
