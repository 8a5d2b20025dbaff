package com.ibm.cac.cacapi;

/**
 * An int holder that a call can set for its caller.
 */
public class CXInteger {
	private int value;

	public CXInteger(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
