/*
 * Holds an int that can be changed in place; increaseByOne and decreaseByOne return the new value
 * and wrap on overflow, so MAX_VALUE plus one gives MIN_VALUE.
 */
package com.ibm.datatools.modeler.common.utilities.mutables;

public class MutableInteger {

	private int mutableIntegerState;

	public MutableInteger(final int initialMutableIntegerState) {
		super();
		this.mutableIntegerState = initialMutableIntegerState;
	}
	
	public void set(final int mutableIntegerState) {
		this.mutableIntegerState = mutableIntegerState;
	}
	
	public int getValue() {
		return mutableIntegerState;
	}
	
	public int increaseByOne() {
		return ++mutableIntegerState;
	}
	
	public int decreaseByOne() {
		return --mutableIntegerState;
	}
}
