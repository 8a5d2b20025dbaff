// Stand-in for com.ibm.xtools.comparemerge.emf.delta.deltagenerator.CompositeDeltaStrategy of the compare-merge
// framework (another product, not served): groups deltas of a container into composites.
package com.ibm.xtools.comparemerge.emf.delta.deltagenerator;

import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

public interface CompositeDeltaStrategy {

	void generateComposites(DeltaContainer deltaContainer, Matcher matcher);
}
