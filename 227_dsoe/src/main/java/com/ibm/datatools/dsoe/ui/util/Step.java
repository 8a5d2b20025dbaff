package com.ibm.datatools.dsoe.ui.util;

/**
 * One step of a wizard's step list (StepPart): its text, as "2. Filter", and its state: 0 to do,
 * 1 completed, 2 the current page.
 */
public class Step
{
	private int type;

	private String text;

	public Step(int type, String text)
	{
		this.type = type;
		this.text = text;
	}

	/** 0 to do, 1 completed, 2 current. */
	public int getType()
	{
		return type;
	}

	public String getText()
	{
		return text;
	}
}
