package com.ibm.datatools.dsoe.ia.zos.cie;

/**
 * A key column of a candidate index of the expansion phase: its place in the key (sequence), the
 * column (id, number, length, nullability, varying length) and its order (A or D). Handed out and
 * taken back by CIEFactory; whoever takes one sets all its values.
 */
public class CIEKey
{
	private int sequence;
	private int columnID;
	private int colNo;
	private int colLength;
	private String order;
	private String nullable;
	private String isVaryLength;

	int getSequence()
	{
		return sequence;
	}

	void setSequence(int sequence)
	{
		this.sequence = sequence;
	}

	int getColumnID()
	{
		return columnID;
	}

	void setColumnID(int columnID)
	{
		this.columnID = columnID;
	}

	int getColNo()
	{
		return colNo;
	}

	void setColNo(int colNo)
	{
		this.colNo = colNo;
	}

	int getColLength()
	{
		return colLength;
	}

	void setColLength(int colLength)
	{
		this.colLength = colLength;
	}

	String getOrder()
	{
		return order;
	}

	void setOrder(String order)
	{
		this.order = order;
	}

	String getNullable()
	{
		return nullable;
	}

	void setNullable(String nullable)
	{
		this.nullable = nullable;
	}

	String getIsVaryLength()
	{
		return isVaryLength;
	}

	void setIsVaryLength(String isVaryLength)
	{
		this.isVaryLength = isVaryLength;
	}
}
