// Stand-in for com.ibm.xtools.comparemerge.emf.delta.logic.LogicResource of the compare-merge framework (another
// product, not served): one logical model stored in several resources, merged as one (the merge manager of data
// models asks whether a side is one).
package com.ibm.xtools.comparemerge.emf.delta.logic;

import org.eclipse.emf.ecore.resource.impl.ResourceImpl;

public class LogicResource extends ResourceImpl {
}
