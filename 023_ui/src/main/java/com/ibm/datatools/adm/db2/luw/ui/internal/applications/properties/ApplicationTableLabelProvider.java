package com.ibm.datatools.adm.db2.luw.ui.internal.applications.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition.PartitionWidget;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The columns of an application: connection, database, name, status, handle, authorization ID,
 * client login ID and, on a partitioned instance, its coordinator partition (the catalog
 * partition marked).
 */
public class ApplicationTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		if (columnIndex == DB2LuwApplicationsPage.PARTITION_NUM_COLUMN_INDEX && element instanceof Application
				&& ((Application) element).isCatalogPartition()) {
			return PartitionWidget.CATALOG_PART_ICON;
		}
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		return element instanceof Application ? columnText((Application) element, columnIndex) : ""; //$NON-NLS-1$
	}

	/** The text of a column of the application ("" for a value not known). */
	static String columnText(Application application, int columnIndex) {
		Object value;
		switch (columnIndex) {
		case DB2LuwApplicationsPage.CONNECTION_COLUMN_INDEX:
			value = application.getConnection();
			break;
		case DB2LuwApplicationsPage.DBNAME_COLUMN_INDEX:
			value = application.getDatabaseName();
			break;
		case DB2LuwApplicationsPage.APPL_NAME_COLUMN_INDEX:
			value = application.getApplicationName();
			break;
		case DB2LuwApplicationsPage.APPL_STATUS_COLUMN_INDEX:
			value = application.getApplicationStatus();
			break;
		case DB2LuwApplicationsPage.APPL_HANDLE_COLUMN_INDEX:
			value = Long.valueOf(application.getApplicationHandle());
			break;
		case DB2LuwApplicationsPage.AUTH_ID_COLUMN_INDEX:
			value = application.getAuthorizationId();
			break;
		case DB2LuwApplicationsPage.CLIENT_LOGIN_ID_COLUMN_INDEX:
			value = application.getClientLoginId();
			break;
		case DB2LuwApplicationsPage.PARTITION_NUM_COLUMN_INDEX:
			value = Short.valueOf(application.getPartitionNum());
			break;
		default:
			value = null;
		}
		return value == null ? "" : value.toString(); //$NON-NLS-1$
	}
}
