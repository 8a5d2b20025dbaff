package com.ibm.datatools.dsoe.tap.core.model;

/**
 * Abstract base class for TAP data that keeps a reference to its parent.
 */
public abstract class TAPData
{

	/**
	 * Null means this node has no parent.
	 */
	private TAPData parent = null;

	public TAPData(TAPData parent)
	{
		this.parent = parent;
	}

	public void setParent(TAPData parent)
	{
		this.parent = parent;
	}

	public TAPData getParent()
	{
		return parent;
	}

}
