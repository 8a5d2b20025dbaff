/*
 * Holds a z/OS table's details for the browser as one serializable, JSON-annotated object: the
 * table name and property HTML, plus lists of nested column, index, partition and
 * column-statistics entries. A caller fills it in two ways. It adds to the column, index and
 * partition lists it reads through the getters, and it hands over the three statistics lists whole
 * through their setters. The annotations mark every field for the JSON form, including fields that
 * nothing here reads back.
 */
package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONCollection;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Written (no part held it): a z/OS table's pod (handlers.ZOSTableTransformer): its name, properties, columns,
 * indexes, partitions and column statistics (frequent values, histograms, column groups), in HTML.
 */
public class ZOSTableInfo implements IJSONable, Serializable {
	/**
	 * Java serialization compares this number, so changing it makes earlier serialized copies
	 * unreadable, while adding a field without changing it keeps them readable.
	 */
	private static final long serialVersionUID = 1300758170515668264L;
	@JSONField
	private String objectName = "";
	@JSONField
	private String propsHTML = "";
	/**
	 * Each child names the list's element class for the JSON annotations, and every list starts
	 * empty rather than null.
	 */
	@JSONCollection(child = ColumnInfo.class)
	private List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
	@JSONCollection(child = ZOSIndexInfo.class)
	private List<ZOSIndexInfo> indexes = new ArrayList<ZOSIndexInfo>();
	@JSONCollection(child = ZOSPartitionInfo.class)
	private List<ZOSPartitionInfo> partitions = new ArrayList<ZOSPartitionInfo>();
	/**
	 * The three statistics lists have setters but no getters here, so a caller builds each list
	 * and replaces the empty default with it whole.
	 */
	@JSONCollection(child = ZOSColumnFrequentInfo.class)
	private List<ZOSColumnFrequentInfo> frequentValues = new ArrayList<ZOSColumnFrequentInfo>();
	@JSONCollection(child = ZOSColumnHistogramInfo.class)
	private List<ZOSColumnHistogramInfo> histogramValues = new ArrayList<ZOSColumnHistogramInfo>();
	@JSONCollection(child = ZOSColumnGroupInfo.class)
	private List<ZOSColumnGroupInfo> columnGroupValues = new ArrayList<ZOSColumnGroupInfo>();

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public void setPropsHTML(String propsHTML) {
		this.propsHTML = propsHTML;
	}

	/**
	 * Returns the live list, not a copy, so a caller adds columns to it directly; columns, indexes
	 * and partitions have no setter, and this is their only way in.
	 */
	public List<ColumnInfo> getColumns() {
		return columns;
	}

	public List<ZOSIndexInfo> getIndexes() {
		return indexes;
	}

	public List<ZOSPartitionInfo> getPartitions() {
		return partitions;
	}

	/**
	 * Keeps the given list itself, so later changes the caller makes to that list show in this
	 * object.
	 */
	public void setFrequentValues(List<ZOSColumnFrequentInfo> frequentValues) {
		this.frequentValues = frequentValues;
	}

	public void setHistogramValues(List<ZOSColumnHistogramInfo> histogramValues) {
		this.histogramValues = histogramValues;
	}

	public void setColumnGroupValues(List<ZOSColumnGroupInfo> columnGroupValues) {
		this.columnGroupValues = columnGroupValues;
	}

	/**
	 * A column: its name and type, its attributes in HTML.
	 */
	public static class ColumnInfo implements IJSONable, Serializable {
		/**
		 * Static nested, so each entry holds no reference to a ZOSTableInfo and serializes on its
		 * own.
		 */
		private static final long serialVersionUID = -4518165266603529039L;
		@JSONField
		private String name = "";
		@JSONField
		private String html = "";

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setHtml(String html) {
			this.html = html;
		}
	}

	/**
	 * A partition with its attributes in HTML.
	 */
	public static class ZOSPartitionInfo implements IJSONable, Serializable {
		/**
		 * Like ColumnInfo it has getName, so a caller can find a partition by name; the statistics
		 * entries below expose only setters.
		 */
		private static final long serialVersionUID = -2223466063761038496L;
		@JSONField
		private String name = "";
		@JSONField
		private String html = "";

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setHtml(String html) {
			this.html = html;
		}
	}

	/**
	 * A column's frequent values in HTML.
	 */
	public static class ZOSColumnFrequentInfo implements IJSONable, Serializable {
		/**
		 * The three statistics entry classes share one shape, a name and an HTML block, and each
		 * is written only through its setters.
		 */
		private static final long serialVersionUID = 2002839707022884540L;
		@JSONField
		private String name = "";
		@JSONField
		private String html = "";

		public void setName(String name) {
			this.name = name;
		}

		public void setHtml(String html) {
			this.html = html;
		}
	}

	/**
	 * A column's histogram in HTML.
	 */
	public static class ZOSColumnHistogramInfo implements IJSONable, Serializable {
		private static final long serialVersionUID = -4258033692885460390L;
		@JSONField
		private String name = "";
		@JSONField
		private String html = "";

		public void setName(String name) {
			this.name = name;
		}

		public void setHtml(String html) {
			this.html = html;
		}
	}

	/**
	 * A column group's statistics in HTML.
	 */
	public static class ZOSColumnGroupInfo implements IJSONable, Serializable {
		private static final long serialVersionUID = 2785131632011416941L;
		@JSONField
		private String name = "";
		@JSONField
		private String html = "";

		public void setName(String name) {
			this.name = name;
		}

		public void setHtml(String html) {
			this.html = html;
		}
	}
}
