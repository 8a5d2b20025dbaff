/*
 * Holds the annotation data for one formatted SQL line: its text, type and name, its line range,
 * the rows it relates to, and the lists of data-skewed and default-value columns. The constructor
 * starts every string empty and every line number at -1. All setters except setName are protected,
 * so values are filled in from this package or a subclass and read through the AnnotateLineValue
 * getters.
 */
package com.ibm.datatools.dsoe.annotation.formatting.impl;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnnotateLineValueImpl implements AnnotateLineValue
{
	private String annotations, type, name;

	private String text;

	private List<Integer> relevantRows;

	private int lineNo;

	private int endLine;

	private int clauseEndLine;

	/**
	 * Left null by the constructor, so getDataSkewedColumns returns null until
	 * setDataSkewedColumns is called; the same holds for defaultValueColumns.
	 */
	private List<String> dataSkewedColumns;
	
	private List<String> defaultValueColumns;

	private boolean isDataSkewed, isDefaultValue;

	public AnnotateLineValueImpl()
	{
		annotations = "";
		// -1 stands for a line number not yet set; endLine and clauseEndLine use the same marker.
		endLine = -1;
		lineNo = -1;
		clauseEndLine = -1;
		relevantRows = new ArrayList<Integer>();
		text = "";
		type = "";
		name = "";
		isDataSkewed = false;
		isDefaultValue = false;
	}

	public String getAnnotations()
	{
		return annotations;
	}

	protected void setAnnotations(String annotations)
	{
		this.annotations = annotations;
	}

	public int getEndLine()
	{
		return endLine;
	}

	protected void setEndLine(int endLine)
	{
		this.endLine = endLine;
	}

	public int getClauseEndLine()
	{
		return clauseEndLine;
	}

	protected void setClauseEndLine(int clauseEndLine)
	{
		this.clauseEndLine = clauseEndLine;
	}

	public int getLineNo()
	{
		return lineNo;
	}

	protected void setLineNo(int lineNo)
	{
		this.lineNo = lineNo;
	}

	public List<Integer> getRelevantRows()
	{
		// Sorts a copy, so the stored list keeps its order and callers cannot change it through
		// the result; stored [5, 2, 9] comes back as [2, 5, 9].
		List<Integer> temp = new ArrayList<Integer>(relevantRows);
		Collections.sort(temp);
		return temp;
	}

	protected void setRelevantRows(List<Integer> relevantRows)
	{
		// Keeps the caller's list itself, so later changes to it show in getRelevantRows; passing
		// null makes that getter throw when it copies the list.
		this.relevantRows = relevantRows;
	}

	public String getText()
	{
		return text;
	}

	protected void setText(String text)
	{
		this.text = text;
	}

	public String getType()
	{
		return type;
	}

	protected void setType(String type)
	{
		this.type = type;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public List<String> getDataSkewedColumns()
	{
		return dataSkewedColumns;
	}

	public List<String> getDefaultValueColumns()
	{
		return defaultValueColumns;
	}
	
	public boolean isDataSkewed()
	{
		return isDataSkewed;
	}

	public boolean isDefaultValue()
	{
		return isDefaultValue;
	}

	protected void setDataSkewedColumns(List<String> dataSkewedColumns)
	{
		// The flag follows nullness, not content: an empty list still sets isDataSkewed to true.
		if (dataSkewedColumns == null)
		{
			isDataSkewed = false;
		}
		else
			isDataSkewed = true;
		this.dataSkewedColumns = dataSkewedColumns;
	}

	protected void setDefaultValueColumns(List<String> defaultValueColumns)
	{
		if (defaultValueColumns == null)
		{
			isDefaultValue = false;
		}
		else
			isDefaultValue = true;
		this.defaultValueColumns = defaultValueColumns;
	}
	
	/**
	 * Sets the flag apart from the column list; a later setDataSkewedColumns call overwrites it.
	 */
	protected void setIsDataSkewed(boolean isDataSkewed)
	{
		this.isDataSkewed = isDataSkewed;
	}
	
	protected void setIsDefaultValue(boolean isDefaultValue)
	{
		this.isDefaultValue = isDefaultValue;
	}

	/** The formatter writes the statement without its SQL comments, so a line keeps none. */
	public String getComments()
	{
		return null;
	}
}
