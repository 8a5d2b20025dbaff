package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders the backup images of the image selection table by the column last clicked: the time
 * taken, the object (database before table spaces), the number of table spaces, the media type
 * or the backup type; clicking the same column again reverses the order. Until a column is
 * clicked the newest image comes first.
 */
public class LUWBackupImageSelectionWidgetColumnComparator implements Comparator<LUWBackupImage> {

	private final LUWBackupImageSelectionWidget widget;
	private int columnIndex = -1;
	private boolean descending = true;

	public LUWBackupImageSelectionWidgetColumnComparator(LUWBackupImageSelectionWidget widget) {
		this.widget = widget;
	}

	/** the table position of the column clicked */
	public void setColumnIndex(int columnIndex) {
		if (columnIndex == this.columnIndex) {
			descending = !descending;
		} else {
			this.columnIndex = columnIndex;
			descending = false;
		}
	}

	public int getColumnIndex() {
		return columnIndex;
	}

	public boolean isDescending() {
		return descending;
	}

	public int compare(LUWBackupImage image1, LUWBackupImage image2) {
		int rc;
		if (columnIndex < 0 || columnIndex == widget.getColumnIndex(LUWBackupImageSelectionWidget.TIME_COLUMN_ID)) {
			rc = compare(image1.getTimeStamp(), image2.getTimeStamp());
		} else if (columnIndex == widget.getColumnIndex(LUWBackupImageSelectionWidget.OBJECT_TYPE_COLUMN_ID)) {
			rc = Boolean.compare(image2.isEntireDatabaseBackup(), image1.isEntireDatabaseBackup());
		} else if (columnIndex == widget.getColumnIndex(LUWBackupImageSelectionWidget.TABLESPACES_COLUMN_ID)) {
			rc = Integer.compare(image1.getNumberOfTableSpaces(), image2.getNumberOfTableSpaces());
		} else if (columnIndex == widget.getColumnIndex(LUWBackupImageSelectionWidget.MEDIA_TYPE_COLUMN_ID)) {
			rc = Integer.compare(mediaType(image1), mediaType(image2));
		} else if (columnIndex == widget.getColumnIndex(LUWBackupImageSelectionWidget.BACKUP_TYPE_COLUMN_ID)) {
			rc = text(image1.getBackupType()).compareTo(text(image2.getBackupType()));
			if (rc == 0) {
				rc = text(image1.getDatabaseAvailabilityType()).compareTo(text(image2.getDatabaseAvailabilityType()));
			}
		} else {
			rc = 0;
		}
		if (rc == 0 && columnIndex >= 0) {
			// ties keep the newest first
			return -compare(image1.getTimeStamp(), image2.getTimeStamp());
		}
		return descending ? -rc : rc;
	}

	private static int compare(Date d1, Date d2) {
		if (d1 == null || d2 == null) {
			return d1 == d2 ? 0 : d1 == null ? -1 : 1;
		}
		return d1.compareTo(d2);
	}

	private static int mediaType(LUWBackupImage image) {
		return image.getMedia() == null || image.getMedia().getMediaType() == null ? -1 : image.getMedia().getMediaType().getValue();
	}

	private static String text(Object value) {
		return value == null ? "" : value.toString(); //$NON-NLS-1$
	}
}
