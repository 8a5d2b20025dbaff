package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;

/**
 * A text a web service takes or gives (a session id, an HTML fragment).
 */
public class String_JT implements IJSONable, Serializable
{
	private static final long serialVersionUID = 1L;

	@JSONField
	private String value = "";

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
