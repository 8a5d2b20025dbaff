package com.ibm.datatools.dsoe.ape.web.adaptor.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Written (no part held it): a plan shown as a table (TabularStyleAccessPlan), a tree table
 * (TreeStyleAccessPlan) or a mini plan (MiniplanStyleAccessPlan), as an adaptor gives it: its
 * columns and its rows, each row tied to a graph node, its cells by column field.
 */
public abstract class StyleAccessPlan
{
	private List<ColumnInfo> columns = new ArrayList<ColumnInfo>();

	private List<Row> rows = new ArrayList<Row>();

	public List<ColumnInfo> getColumns()
	{
		return columns;
	}

	/** The top rows; the others hang under them (Row.getChildren). */
	public List<Row> getRows()
	{
		return rows;
	}

	/** A column: the field its cells are kept under, its title (a message key), width and alignment. */
	public static class ColumnInfo
	{
		private String field;

		private String name;

		private int width;

		private String align;

		public String getField()
		{
			return field;
		}

		public void setField(String field)
		{
			this.field = field;
		}

		public String getName()
		{
			return name;
		}

		public void setName(String name)
		{
			this.name = name;
		}

		public int getWidth()
		{
			return width;
		}

		public void setWidth(int width)
		{
			this.width = width;
		}

		public String getAlign()
		{
			return align;
		}
	}

	/** A row: its id, the graph node it shows, its cells by column field and the rows under it. */
	public static class Row
	{
		private String id;

		private String graphNodeId;

		private Map<String, Cell> cells = new LinkedHashMap<String, Cell>();

		private List<Row> children = new ArrayList<Row>();

		public String getId()
		{
			return id;
		}

		public void setId(String id)
		{
			this.id = id;
		}

		public String getGraphNodeId()
		{
			return graphNodeId;
		}

		public void setGraphNodeId(String graphNodeId)
		{
			this.graphNodeId = graphNodeId;
		}

		public Map<String, Cell> getCells()
		{
			return cells;
		}

		public List<Row> getChildren()
		{
			return children;
		}
	}

	/**
	 * A cell: the value shown (a message key when it starts with %), and the segments its text is
	 * made of, each after its separator (BLANK, COMMA, STRIKE).
	 */
	public static class Cell
	{
		private String valueToDisplay;

		private List<Segment> segments = new ArrayList<Segment>();

		public String getValueToDisplay()
		{
			return valueToDisplay;
		}

		public void setValueToDisplay(String valueToDisplay)
		{
			this.valueToDisplay = valueToDisplay;
		}

		public List<Segment> getSegments()
		{
			return segments;
		}
	}

	public static class Segment
	{
		private String value;

		private String separator;

		public String getValue()
		{
			return value;
		}

		public void setValue(String value)
		{
			this.value = value;
		}

		public String getSeparator()
		{
			return separator;
		}

		public void setSeparator(String separator)
		{
			this.separator = separator;
		}
	}
}
