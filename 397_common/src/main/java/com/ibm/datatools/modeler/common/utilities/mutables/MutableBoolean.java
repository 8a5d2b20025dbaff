/*
 * Holds a boolean that can be changed in place through a shared reference, with helpers to set,
 * test and flip it.
 */
package com.ibm.datatools.modeler.common.utilities.mutables;

public class MutableBoolean {
	
	private boolean mutableBooleanState;

	public MutableBoolean(final boolean initialMutableBooleanState) {
		super();
		this.mutableBooleanState = initialMutableBooleanState;
	}
	
	public void set(final boolean mutableBooleanState) {
		this.mutableBooleanState = mutableBooleanState;
	}
	
	public void setAsTrue() {
		set(true);
	}

	public void setAsFalse() {
		set(false);
	}

	public boolean isTrue() {
		return mutableBooleanState;
	}

	public boolean isFalse() {
		return !isTrue();
	}

	public void toggle() {
		if (isTrue()) {
			setAsFalse();
		} else {
			setAsTrue();
		}
	}
}
