// Stand-in for com.ibm.xtools.comparemerge.emf.fuse.nodes.DeltaInfo of the compare-merge framework (another product,
// not served): a delta with both sides: the object affected in the source and in the target model and the delta's
// value on each side (the added or deleted element, the attribute value, the moved element).
package com.ibm.xtools.comparemerge.emf.fuse.nodes;

import org.eclipse.emf.ecore.EObject;

import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;

public class DeltaInfo {

	private final Delta delta;
	private final EObject affectedSource;
	private final EObject affectedTarget;
	private final Object sourceValue;
	private final Object targetValue;

	public DeltaInfo(Delta delta, EObject affectedSource, EObject affectedTarget, Object sourceValue, Object targetValue) {
		this.delta = delta;
		this.affectedSource = affectedSource;
		this.affectedTarget = affectedTarget;
		this.sourceValue = sourceValue;
		this.targetValue = targetValue;
	}

	public Delta getDelta() {
		return delta;
	}

	public DeltaType getDeltaType() {
		return delta.getType();
	}

	public EObject getAffectedSourceEObject() {
		return affectedSource;
	}

	public EObject getAffectedTargetEObject() {
		return affectedTarget;
	}

	public Object getDeltaSourceObject() {
		return sourceValue;
	}

	public Object getDeltaTargetObject() {
		return targetValue;
	}
}
