package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.Label;

/**
 * The most of its comments comes from
 * com.ibm.datatools.dsoe.apg.zos.model.api.Label .
 * 
 * 
 */

public class LabelImpl implements Label
{
	private String text;

	private String type;

	/**
	 * Constructs a Label object for the type and text of the label
	 * 
	 * @param type
	 *            Label type
	 * @param text
	 *            Label text
	 */
	public LabelImpl(String type, String text)
	{
		this.text = text;
		this.type = type;
	}

	/**
	 * Get the text of this Label
	 * 
	 * @return String
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * Get the type of this Label
	 * 
	 * @return String
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * Set the text of this Label
	 * 
	 * @param text
	 *            The label text
	 */
	void setText(String text)
	{
		this.text = text;
	}

	/**
	 * Set the type of this Label
	 * 
	 * @param type
	 *            The type of this Label
	 */
	void setType(String type)
	{
		this.type = type;
	}
}
