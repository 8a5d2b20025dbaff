/*
 * Turns a z/OS package into table cell text with no images. Columns 1 to 6 give name, schema,
 * collection, version, valid flag and operative flag; column 0 and any other index give an empty
 * string.
 */
package com.ibm.datatools.db2.zseries.databasepackage.ui.wizard;

import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Table label provider for z/OS packages, which also show their collection next to the schema.
 */
public class ZSeriesPackageLabelProvider extends LabelProvider implements ITableLabelProvider {
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		String result = ""; //$NON-NLS-1$

		DB2Package db2Package = (DB2Package) element;
		
		
		switch (columnIndex) {
			case 1 :
				result = db2Package.getName();
				break;

			case 2 :
				result = db2Package.getSchema().getName();
				break;

			case 3 :
				// Columns 3 to 6 cast the element to ZSeriesDatabasePackage, so they need z/OS
				// packages.
				result = ((ZSeriesDatabasePackage)db2Package).getCollection().getName();
				break;
			
				
			case 4 :
				result = ((ZSeriesDatabasePackage)db2Package).getVersion();
				break;

			case 5 :
				result = ((ZSeriesDatabasePackage)db2Package).getValid();
				break;
			
			case 6 :
				// The operative boolean is shown as "Y" or "N" to match the text form of the valid
				// column.
				result = ((ZSeriesDatabasePackage)db2Package).isOperative()?"Y":"N"; //$NON-NLS-1$ //$NON-NLS-2$
				break;
			
			default :
				break;
		}//end switch

		return result;
	}

}
