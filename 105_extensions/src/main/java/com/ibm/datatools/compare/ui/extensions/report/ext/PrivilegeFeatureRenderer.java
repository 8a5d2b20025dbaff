/*
 * Renders a Privilege's "object" feature as report text, returning the name of the object it
 * refers to; every other feature yields null.
 */
package com.ibm.datatools.compare.ui.extensions.report.ext;

import com.ibm.datatools.compare.IFeatureRenderer;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PrivilegeFeatureRenderer implements IFeatureRenderer {
	public PrivilegeFeatureRenderer() {}
	public String getValue(EObject data, EStructuralFeature feature, Object value) {
		if ("object".equals(feature.getName()))
			return getObject((Privilege)data, feature, value);
		else 
			return null;
	}
	private String getObject(Privilege data, EStructuralFeature feature, Object value) {
		SQLObject object = null;
		// A supplied value takes precedence over the privilege's own object; a value that is not a
		// SQLObject is printed with toString, and a missing object gives null.
		if (value != null) {
			if (value instanceof SQLObject)
				object = (SQLObject)value;
			else
				return value.toString();
		} else
			object = data.getObject();
		if (object != null)
			return object.getName();
		else
			return null;
	}
}
