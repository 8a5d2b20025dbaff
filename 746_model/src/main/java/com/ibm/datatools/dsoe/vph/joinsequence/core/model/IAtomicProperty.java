package com.ibm.datatools.dsoe.vph.joinsequence.core.model;

/** A property holding one value. */
public interface IAtomicProperty extends IProperty {
	String getValue();
}
