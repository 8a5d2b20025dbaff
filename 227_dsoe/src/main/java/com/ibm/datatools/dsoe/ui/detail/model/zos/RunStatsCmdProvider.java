/*
 * Turns a statistics recommendation into RUNSTATS command text by appending each command's text
 * followed by two CRLF pairs. For example, commands A and B give "A\r\n\r\nB\r\n\r\n". A null
 * recommendation gives an empty string.
 */
package com.ibm.datatools.dsoe.ui.detail.model.zos;

import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;
import com.ibm.datatools.dsoe.ui.detail.model.IRunStatsCmdProvider;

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

	private String readRecommendation(Recommendation recommendation)
	{
		if (recommendation == null)
		{
			return "";
		}
		StringBuilder strBuilder = new StringBuilder();

		RunstatsCommandsIterator itor = recommendation.getRunstatsCommands().iterator();
		while (itor.hasNext())
		{
			strBuilder.append(itor.next().getText()).append("\r\n\r\n");
		}
		return strBuilder.toString();
	}
}
