/*
 * Carries one cardinality for a sorted column-number string, with its statistics time and whether
 * it came from an index's full key rather than a stored column group; getWinner uses the last two
 * to choose between duplicates.
 */
package com.ibm.datatools.dsoe.wia.vic;

import java.sql.Timestamp;

public class VICColGroup
{
	private String colNos;
	private double card;
	private boolean isForFullKeyCard;
	private Timestamp statsTime;
	
	double getCard()
	{
		return card;
	}

	void setCard(double card)
	{
		this.card = card;
	}

	String getColNos()
	{
		return colNos;
	}

	void setColNos(String colNos)
	{
		this.colNos = colNos;
	}

	boolean isForFullKeyCard()
	{
		return isForFullKeyCard;
	}

	void setForFullKeyCard(boolean isForFullKeyCard)
	{
		this.isForFullKeyCard = isForFullKeyCard;
	}

	Timestamp getStatsTime()
	{
		return statsTime;
	}

	void setStatsTime(Timestamp statsTime)
	{
		this.statsTime = statsTime;
	}
	
}
