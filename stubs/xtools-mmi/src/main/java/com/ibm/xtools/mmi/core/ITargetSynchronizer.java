// Stand-in for com.ibm.xtools.mmi.core.ITargetSynchronizer of the model mapping core (another product, not
// served): keeps a mapped element in step with its source; implementers add how they reach the source.
package com.ibm.xtools.mmi.core;

public interface ITargetSynchronizer {
}
