package com.ibm.datatools.dsoe.vph.joinsequence.core.model;

/**
 * A named property of a join sequence node or query block; its name is the full dotted name
 * (a property inside the set "IDENTIFILER" is named "IDENTIFILER.ID").
 */
public interface IProperty {
	String getName();
}
