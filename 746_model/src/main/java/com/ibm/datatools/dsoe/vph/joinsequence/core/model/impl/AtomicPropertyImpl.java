/*
 * Holds one immutable name and value pair; the value may be null, and the XML save then omits it.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IAtomicProperty;

public class AtomicPropertyImpl implements IAtomicProperty {
	private final String name;
	private final String value;

	public AtomicPropertyImpl(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
