package com.ibm.datatools.dsoe.apg.zos;

/**
 * A class to store the type and text of a label in a access plan graph.
 */
class Label
{

	private String labelType;
	private String labelText;

	/**
	 * Both values are stored as given; null is not checked.
	 */
	Label(String labelType, String labelText)
	{
		this.labelType = labelType;
		this.labelText = labelText;
	}

	String getType()
	{
		return labelType;
	}

	String getText()
	{
		return labelText;
	}

	/**
	 * Only the text can change after construction; the type stays fixed.
	 */
	void setText(String text)
	{
		labelText = text;
	}
}
