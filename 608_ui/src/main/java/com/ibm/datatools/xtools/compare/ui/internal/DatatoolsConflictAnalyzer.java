/*
 * Adds a Datatools-specific strategy for conflicting additions to the conflict analyzer. After the
 * base class sets up its state, init appends that strategy to the inherited list of conflict
 * strategies, so it is registered on every initialisation.
 */
package com.ibm.datatools.xtools.compare.ui.internal;

import com.ibm.datatools.xtools.compare.ui.internal.strategy.DatatoolsAddAddConflictStrategy;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.conflictanalyzer.ConflictAnalyzer;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

import org.eclipse.emf.ecore.resource.Resource;

public class DatatoolsConflictAnalyzer extends ConflictAnalyzer {

	public void init(String newResourceType, Matcher newMatcher, Resource[] newContributors, DeltaContainer[] newDeltaContainers) {
		// Must run first, since the base init prepares the state the added strategy joins.
		super.init(newResourceType, newMatcher, newContributors, newDeltaContainers);
		// Register custom conflict strategies
		conflictStrategies.add(new DatatoolsAddAddConflictStrategy());
		
	}

}
