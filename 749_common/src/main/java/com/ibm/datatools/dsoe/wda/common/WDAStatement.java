package com.ibm.datatools.dsoe.wda.common;

/**
 * A statement of the workload the design advisor was run on: its text, how often it runs, its
 * estimated cost before and after the recommendations, and the message of its compilation (what the
 * advisor reports when it could not compile it).
 */
public class WDAStatement
{
	private final String text;

	private final int frequency;

	private final double originalEstimatedCost;

	private final double finalEstimatedCost;

	private final String compileMsg;

	public WDAStatement(String text, int frequency, double originalEstimatedCost, double finalEstimatedCost,
			String compileMsg)
	{
		this.text = text;
		this.frequency = frequency;
		this.originalEstimatedCost = originalEstimatedCost;
		this.finalEstimatedCost = finalEstimatedCost;
		this.compileMsg = compileMsg;
	}

	public String getText()
	{
		return text;
	}

	public int getFrequency()
	{
		return frequency;
	}

	public double getOriginalEstimatedCost()
	{
		return originalEstimatedCost;
	}

	public double getFinalEstimatedCost()
	{
		return finalEstimatedCost;
	}

	public String getCompileMsg()
	{
		return compileMsg;
	}
}
