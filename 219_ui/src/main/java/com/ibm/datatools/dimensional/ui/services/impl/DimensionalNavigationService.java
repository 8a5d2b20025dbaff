/*
 * Answers dimensional navigation queries: dimensions of a fact, facts of a dimension, and
 * outriggers reached from a dimension or an outrigger. Each query is delegated directly to
 * DimensionalHelper, and the class keeps no state of its own.
 */
package com.ibm.datatools.dimensional.ui.services.impl;

import com.ibm.datatools.dimensional.ui.services.IDimensionalNavigationService;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import java.util.Collection;

public class DimensionalNavigationService implements IDimensionalNavigationService {

	@Override
	public Collection<Dimension> getDimensions(Fact fact) {
		return DimensionalHelper.getDimensions(fact);
	}

	@Override
	public Collection<Fact> getFacts(Dimension dimension) {
		return DimensionalHelper.getFacts(dimension);
	}

	@Override
	public Collection<Outrigger> getOutriggers(Dimension dimension) {
		return DimensionalHelper.getOutriggers(dimension);
	}

	@Override
	public Collection<Outrigger> getOutriggers(Outrigger outrigger) {
		return DimensionalHelper.getOutriggers(outrigger);
	}

}
