/*
 * Holds one column group's cardinality and statistics time; the estimater keys these groups by
 * sorted colNos and, on duplicates, keeps the newer one, or on a tie the full-key one.
 */
package com.ibm.datatools.dsoe.ia.zos.vic;

import java.sql.Timestamp;

class VICColGroup
{
	/**
	 * Card
	 */
	private double card;

	/**
	 * Concatenated column numbers, four characters each
	 */
	private String colNos;

	/**
	 * Used for full key cardinality
	 */
	private boolean isForFullKeyCard;

	/**
	 * Latest stats time
	 */
	private Timestamp statsTime;

	/**
	 * A negative card counts as having no statistics, and the estimater skips such groups.
	 */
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
