package com.ibm.datatools.dsoe.ui.tunesql;

/**
 * The statement text a query advisor panel shows, with the start and end offsets of the parts
 * its rewrite warnings mark and whether line numbers are shown; by default an empty text with
 * nothing marked.
 */
public class QALineInfo
{
	private boolean showLineNumber;

	private String sqlText = "";

	private int[] start = new int[0];

	private int[] end = new int[0];

	public boolean isShowLineNumber()
	{
		return showLineNumber;
	}

	public void setShowLineNumber(boolean showLineNumber)
	{
		this.showLineNumber = showLineNumber;
	}

	public String getSqlText()
	{
		return sqlText;
	}

	public void setSqlText(String sqlText)
	{
		this.sqlText = sqlText;
	}

	public int[] getStart()
	{
		return start;
	}

	public void setStart(int[] start)
	{
		this.start = start;
	}

	public int[] getEnd()
	{
		return end;
	}

	public void setEnd(int[] end)
	{
		this.end = end;
	}
}
