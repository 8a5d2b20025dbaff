/*
 * Selects only objects that adapt to IModel and whose underlying model has dimensional modeling
 * enabled, according to DimensionalUIHelper.
 */
package com.ibm.datatools.dimensional.ui.testers;

import com.ibm.datatools.dimensional.ui.util.DimensionalUIHelper;
import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.runtime.Platform;

/**
 * Filters out {@link IModel} that are non-Dimensional models
 * 
 * 
 */
public class DimensionalModelFilter extends
		DimensionalObjectFilter {

	@Override
	public boolean select(Object toTest) {
		// Adapting lets nodes that are not IModel themselves be tested; if no adapter is found,
		// the result is false.
		IModel dm = (IModel) Platform.getAdapterManager().getAdapter(toTest,
				IModel.class);
		if (dm != null && DimensionalUIHelper.isEnabledFor(dm.getModel())) {
			return true;
		}
		return false;
	}

}
