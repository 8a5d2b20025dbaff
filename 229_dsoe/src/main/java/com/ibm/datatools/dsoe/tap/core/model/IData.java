package com.ibm.datatools.dsoe.tap.core.model;

/**
 * An item of a pod of the access plan table: a property or a data set, kept by its name.
 */
public interface IData
{
	public String getName();
}
