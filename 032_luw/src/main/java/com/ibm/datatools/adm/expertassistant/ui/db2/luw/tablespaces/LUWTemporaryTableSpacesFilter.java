/*
 * Viewer filter that hides temporary table spaces, so only the non-temporary ones are shown.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.tablespaces;

import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class LUWTemporaryTableSpacesFilter extends ViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Every element is cast to LUWTableSpace, so a viewer using this filter must supply only
		// table spaces; any other element type throws ClassCastException.
		return !LUWGenericCommandModelHelper
				.isTemporaryTableSpace((LUWTableSpace) element);
	}

}
