/*
 * Renders a check constraint's search condition as SQL text for the compare report; any feature
 * other than searchCondition yields null.
 */
package com.ibm.datatools.compare.ui.extensions.report.ext;

import com.ibm.datatools.compare.IFeatureRenderer;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Custom pretty print for Check constraints
 */
public class CheckConstraintFeatureRenderer implements IFeatureRenderer {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.compare.IFeatureRenderer#getValue(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
	 */
	public String getValue(EObject data, EStructuralFeature feature,
			Object value) {
		
		if("searchCondition".equals(feature.getName()))
			return getSearchCondition(data, feature, value);
		
		return null;
	}

	private String getSearchCondition(EObject data,
			EStructuralFeature feature, Object value) {
		CheckConstraint constraint = (CheckConstraint)data;
		SearchCondition condition = null;
		// A non-null value takes precedence over the constraint's own condition, so either side of
		// a difference can be rendered; the cast assumes the value is a SearchCondition.
		if ( value != null ) {
			condition = (SearchCondition)value;
		}
		else {
			condition = constraint.getSearchCondition();
		}
		
		// A constraint with no condition renders as null rather than as an empty string.
		if(condition != null)
			return condition.getSQL();
		
		return null;
	}

}
