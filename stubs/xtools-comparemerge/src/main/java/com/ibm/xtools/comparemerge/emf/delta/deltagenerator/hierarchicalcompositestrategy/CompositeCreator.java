// Stand-in for com.ibm.xtools.comparemerge.emf.delta.deltagenerator.hierarchicalcompositestrategy.CompositeCreator of
// the compare-merge framework (another product, not served): makes the composites of a hierarchical strategy.
package com.ibm.xtools.comparemerge.emf.delta.deltagenerator.hierarchicalcompositestrategy;

import java.util.List;

import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;

public interface CompositeCreator {

	CompositeDelta createComposite(List deltas, boolean atomic, boolean systemDelta, String shortName, String description);
}
