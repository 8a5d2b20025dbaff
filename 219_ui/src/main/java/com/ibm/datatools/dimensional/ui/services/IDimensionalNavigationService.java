package com.ibm.datatools.dimensional.ui.services;

import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Outrigger;

import java.util.Collection;

/**
 * Service interface for the editor to obtain navigation information related
 * to relationships within the dimensional model
 */
public interface IDimensionalNavigationService {

	/**
	 * Obtain a {@link Collection} of Facts that reference the specified Dimension
	 * @param aDimension the dimension
	 * @return the Collection of Facts
	 */
	public Collection<Fact> getFacts(final Dimension aDimension);

	/**
	 * Obtain a {@link Collection} of all Dimensions referenced by the specified Fact
	 * @param aFact the fact
	 * @return the Collection of Dimensions
	 */
	public Collection<Dimension> getDimensions(final Fact aFact);

	/**
	 * Obtain a {@link Collection} of all Outriggers that reference the specified Dimension in
	 * their snow-flake join.
	 * @param aDimension the dimension
	 * @return the Collection of Outriggers
	 */
	public Collection<Outrigger> getOutriggers(final Dimension aDimension);
	
	/**
	 * Obtain a {@link Collection} of all Outriggers that reference the specified Outrigger in
	 * their snow-flake join.
	 * @param aOutrigger the outrigger
	 * @return the Collection of Outriggers
	 */
	public Collection<Outrigger> getOutriggers(final Outrigger aOutrigger);
	
}
