/*
 * Pairs a label type with its text; the type is fixed at construction, while the text can be
 * replaced through setText.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

class DVNDALabel
{
	private String labelType;

	private String labelText;

	DVNDALabel(String labelType, String labelText)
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

	void setText(String text)
	{
		labelText = text;
	}
}
