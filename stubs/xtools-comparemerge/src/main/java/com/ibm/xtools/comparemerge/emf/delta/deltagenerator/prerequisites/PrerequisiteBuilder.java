// Stand-in for com.ibm.xtools.comparemerge.emf.delta.deltagenerator.prerequisites.PrerequisiteBuilder of the
// compare-merge framework (another product, not served): tells each delta of a container which deltas it needs first.
package com.ibm.xtools.comparemerge.emf.delta.deltagenerator.prerequisites;

public interface PrerequisiteBuilder {

	void buildPrerequisites();
}
