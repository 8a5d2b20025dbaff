/*
 * Renders a ViewTable's "queryExpression" feature as the SQL text of its query expression; other
 * features give null.
 */
package com.ibm.datatools.compare.ui.extensions.report.ext;

import com.ibm.datatools.compare.IFeatureRenderer;

import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ViewTableFeatureRenderer implements IFeatureRenderer {
	public ViewTableFeatureRenderer() {}
	public String getValue(EObject data, EStructuralFeature feature, Object value) {
		if ("queryExpression".equals(feature.getName()))
			return getQueryExpression((ViewTable)data, feature, value);
		else 
			return null;
	}
	private String getQueryExpression(ViewTable data, EStructuralFeature feature, Object value) {
		QueryExpression qe = null;
		// A supplied QueryExpression takes precedence, while a supplied value of any other type
		// gives null. With no value the view's own expression is used, giving null if it has none.
		if (value != null) {
			if (value instanceof QueryExpression)
				qe = (QueryExpression)value;
			else
				return null;
		} else
			qe = data.getQueryExpression();
		if (qe != null)
			return qe.getSQL();
		return null;
	}

}
