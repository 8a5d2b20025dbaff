/*
 * Shows the property section only when the selected object is an ERTableEditPart. Anything else,
 * including null, is rejected.
 */
package com.ibm.datatools.diagram.er.internal.properties.filters;

import com.ibm.datatools.diagram.internal.er.editparts.tables.ERTableEditPart;

import org.eclipse.jface.viewers.IFilter;

public class SameAppearanceOnDiagramPropertySectionFilter implements IFilter {
	public boolean select(Object object) {
		if(object instanceof ERTableEditPart){
			return true;
		}
		return false;
	}
}
