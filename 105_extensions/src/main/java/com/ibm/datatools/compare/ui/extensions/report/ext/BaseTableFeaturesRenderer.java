package com.ibm.datatools.compare.ui.extensions.report.ext;

import com.ibm.datatools.compare.IFeatureRenderer;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Custom pretty print to replace the default one which is too verbose
 * to the table and views feature diffs. 
 */
public class BaseTableFeaturesRenderer implements IFeatureRenderer {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.compare.IFeatureRenderer#getValue(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
	 */
	public String getValue(EObject data, EStructuralFeature feature,
			Object list) {
		// Only "columns" is rendered. data must be a Table, and a non-null value an EList of
		// Column, or the casts fail.
		if("columns".equals(feature.getName()))
			return getColumns((Table)data, feature, (EList<EObject>)list);
		
		return null;
	}

	/**
	 * Simple comma separated list of columns.
	 * There is no validation performed but the order of the column names
	 * is guaranteed by the EMF EList
	 * 
	 * @param table
	 * @param feature
	 * @param list
	 * @return
	 */
	private String getColumns(Table table, EStructuralFeature feature,
			EList<EObject> list) {
		String columns = ""; //$NON-NLS-1$
		EList<EObject> colList = null;
		// A passed-in list takes precedence over the table's own columns.
		if (null != list) {
			colList = list;
		}
		else {
			colList = table.getColumns();
		}
		// Names are joined with ", " and no trailing separator, e.g. "ID, NAME". An empty list
		// gives an empty string, never null.
		Iterator<EObject> it = colList.iterator();
		while(it.hasNext()) {
			Column column = (Column)it.next();
			columns += column.getName();
			if(it.hasNext())
				columns += ", "; //$NON-NLS-1$
		}
		return columns;
	}
}
