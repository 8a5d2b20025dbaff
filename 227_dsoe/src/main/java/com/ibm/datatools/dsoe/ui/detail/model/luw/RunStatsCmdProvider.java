package com.ibm.datatools.dsoe.ui.detail.model.luw;

import com.ibm.datatools.dsoe.sa.luw.Recommendation;
import com.ibm.datatools.dsoe.sa.luw.impl.ConsolidatedRecommendation;
import com.ibm.datatools.dsoe.ui.detail.model.IRunStatsCmdProvider;

/**
 * The RUNSTATS commands of an LUW statistics advisor recommendation: the run command of each
 * consolidated recommendation.
 */
public class RunStatsCmdProvider implements IRunStatsCmdProvider
{

	private Recommendation recommendation;

	public RunStatsCmdProvider(Recommendation recommendation)
	{
		this.recommendation = recommendation;
	}

	@Override
	public String getRunStatsCommand()
	{
		return readRecommendation(this.recommendation);
	}

	/**
	 * A null recommendation gives an empty string. Each command is followed by a blank line (CRLF
	 * twice), as the z/OS provider writes them.
	 */
	private String readRecommendation(Recommendation recommendation)
	{
		if (recommendation == null)
		{
			return "";
		}
		StringBuilder strBuilder = new StringBuilder();
		for (ConsolidatedRecommendation consolidated : recommendation.getConsolidatedCommands().values())
		{
			strBuilder.append(consolidated.getRunRecommendation()).append("\r\n\r\n");
		}
		return strBuilder.toString();
	}
}
