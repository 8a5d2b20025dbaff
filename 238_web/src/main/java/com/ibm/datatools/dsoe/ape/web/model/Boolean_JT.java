package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;

/**
 * A yes or no a web service gives (whether a request was done).
 */
public class Boolean_JT implements IJSONable, Serializable
{
	private static final long serialVersionUID = 1L;

	@JSONField
	private boolean value;

	public void setValue(boolean value)
	{
		this.value = value;
	}
}
