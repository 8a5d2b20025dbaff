package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRLoadObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * One column of the copy objects tree of setting up several HADR databases. A copy object (a
 * file on the primary, copied for a function such as a load copy) shows its function, its
 * file and that it is the source; under it each load object shows the standby database it goes
 * to, the directory there and that it is a target. A file or directory found not valid carries
 * an error image and says so in its tool tip.
 */
public class LUWSetupMultipleHADRCopyObjectsLabelProvider extends ColumnLabelProvider {

	private final LUWSetupMultipleHADRPrimaryDatabase primaryDatabase;
	private final int columnIndex;

	public LUWSetupMultipleHADRCopyObjectsLabelProvider(LUWSetupMultipleHADRPrimaryDatabase primaryDatabase, int columnIndex) {
		this.primaryDatabase = primaryDatabase;
		this.columnIndex = columnIndex;
	}

	@Override
	public String getText(Object element) {
		if (element instanceof LUWSetupMultipleHADRCopyObject) {
			LUWSetupMultipleHADRCopyObject copyObject = (LUWSetupMultipleHADRCopyObject) element;
			switch (columnIndex) {
			case LUWSetupMultipleHADRCopyObjectsPage.INDEX_NAME:
				String function = text(copyObject.getFunctionName());
				return function.length() > 0 ? function : text(copyObject.getPrimaryFileName());
			case LUWSetupMultipleHADRCopyObjectsPage.INDEX_DIRECTORY:
				return text(copyObject.getPrimaryFileName());
			case LUWSetupMultipleHADRCopyObjectsPage.INDEX_COPY_ROLE:
				String database = primaryDatabase == null ? "" : text(primaryDatabase.getDatabaseName()); //$NON-NLS-1$
				return database.length() > 0 ? IAManager.SETUP_MULTIPLE_HADR_COPY_OBJECTS_SOURCE + " (" + database + ")" //$NON-NLS-1$ //$NON-NLS-2$
						: IAManager.SETUP_MULTIPLE_HADR_COPY_OBJECTS_SOURCE;
			default:
				return ""; //$NON-NLS-1$
			}
		}
		if (element instanceof LUWSetupMultipleHADRLoadObject) {
			LUWSetupMultipleHADRLoadObject loadObject = (LUWSetupMultipleHADRLoadObject) element;
			switch (columnIndex) {
			case LUWSetupMultipleHADRCopyObjectsPage.INDEX_NAME:
				return standbyName(loadObject.getStandbyDatabase());
			case LUWSetupMultipleHADRCopyObjectsPage.INDEX_DIRECTORY:
				return text(loadObject.getStandbyDirectoryLocation());
			case LUWSetupMultipleHADRCopyObjectsPage.INDEX_COPY_ROLE:
				return IAManager.SETUP_MULTIPLE_HADR_COPY_OBJECTS_TARGET;
			default:
				return ""; //$NON-NLS-1$
			}
		}
		return element == null ? "" : element.toString(); //$NON-NLS-1$
	}

	/** the standby's host and instance: host (instance) */
	static String standbyName(LUWSetupMultipleHADRStandbyDatabase standby) {
		if (standby == null) {
			return ""; //$NON-NLS-1$
		}
		String host = text(standby.getHostName());
		String instance = text(standby.getInstanceName());
		return instance.length() == 0 ? host : host + " (" + instance + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private boolean isInvalid(Object element) {
		if (columnIndex != LUWSetupMultipleHADRCopyObjectsPage.INDEX_DIRECTORY) {
			return false;
		}
		if (element instanceof LUWSetupMultipleHADRCopyObject) {
			return !((LUWSetupMultipleHADRCopyObject) element).isValidPrimaryFile();
		}
		if (element instanceof LUWSetupMultipleHADRLoadObject) {
			LUWSetupMultipleHADRLoadObject loadObject = (LUWSetupMultipleHADRLoadObject) element;
			return loadObject.isSelected() && !loadObject.isValidStandbyDirectoryLocation();
		}
		return false;
	}

	@Override
	public Image getImage(Object element) {
		return isInvalid(element) ? IconManager.getImage(IconManager.ERROR) : null;
	}

	@Override
	public String getToolTipText(Object element) {
		if (!isInvalid(element)) {
			return null;
		}
		return element instanceof LUWSetupMultipleHADRCopyObject ? IAManager.SETUP_MULTIPLE_HADR_COPY_OBJECTS_FILE_NOT_VALID
				: IAManager.SETUP_MULTIPLE_HADR_COPY_OBJECTS_DIRECTORY_NOT_VALID;
	}

	private static String text(String s) {
		return s == null ? "" : s; //$NON-NLS-1$
	}
}
