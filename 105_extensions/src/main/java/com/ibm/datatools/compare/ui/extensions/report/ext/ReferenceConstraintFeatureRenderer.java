/*
 * Renders the "members" feature of a ReferenceConstraint as its member column names joined by ",
 * ", taken from the supplied list or, when that is null, from the constraint itself; other
 * features give null.
 */
package com.ibm.datatools.compare.ui.extensions.report.ext;

import com.ibm.datatools.compare.IFeatureRenderer;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ReferenceConstraintFeatureRenderer implements IFeatureRenderer {
	public ReferenceConstraintFeatureRenderer() {}
	public String getValue(EObject data, EStructuralFeature feature, Object list) {
		if ("members".equals(feature.getName()))
			return getReferenceConstraintMembers((ReferenceConstraint)data, feature, list);
		else 
			return null;
	}
	/*
	 * Return a string for any class derived from ReferenceConstraint by concatenating
	 * the names of its member columns, separated by commas.
	 */
	private String getReferenceConstraintMembers(ReferenceConstraint key, EStructuralFeature feature, Object list) {
		String columns = "";
		EList members = null;
		if (list != null)
			members = (EList)list;
		else
			members = key.getMembers();
		// An empty member list gives an empty string; columns ID and NAME give "ID, NAME", with
		// the separator only between entries.
		Iterator it = members.iterator();
		while (it.hasNext()) {
			Column column = (Column)it.next();
			columns += column.getName();
			if (it.hasNext())
				columns += ", ";
		}
		return columns;
	}
}
