// Stand-in for com.ibm.xtools.comparemerge.emf.deltatree.IDeltaTreeContext of the compare-merge framework (another
// product, not served): what a delta tree is built for: its merge manager.
package com.ibm.xtools.comparemerge.emf.deltatree;

import com.ibm.xtools.comparemerge.msl.controller.MSLMergeManager;

public interface IDeltaTreeContext {

	MSLMergeManager getMergeManager();
}
