/*
 * Holds a LUW table's pod as the web layer sends it: the name and properties as HTML strings, the
 * columns both as one HTML block and as ColumnInfo entries, and lists of indexes, frequent values
 * and quantiles. Fields start empty rather than null, and the list setters keep the list they are
 * given instead of copying it, so later changes to that list show here.
 */
package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONCollection;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Written (no part held it): a LUW table's pod (handlers.LUWTableTransformer): its name, its properties,
 * columns, indexes, frequent values, quantiles and column groups, in HTML.
 */
public class LUWTableInfo implements IJSONable, Serializable {
	/**
	 * An explicit id keeps instances serialized earlier readable for as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = -2588490468136255542L;
	@JSONField
	private String objectName = "";
	@JSONField
	private String propsHTML = "";
	@JSONField
	private String columnsHTML = "";
	/**
	 * Each ColumnInfo carries one column's name and HTML, beside columnsHTML, which holds all
	 * columns in one string; the two are set separately and nothing here keeps them in step.
	 */
	@JSONCollection(child = ColumnInfo.class)
	private List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
	@JSONCollection(child = LUWIndexInfo.class)
	private List<LUWIndexInfo> indexes = new ArrayList<LUWIndexInfo>();
	@JSONCollection(child = LUWColumnFrequentInfo.class)
	private List<LUWColumnFrequentInfo> frequentValues = new ArrayList<LUWColumnFrequentInfo>();
	/**
	 * Quantiles reuse LUWColumnFrequentInfo, with one entry per column and its values as HTML,
	 * just as the frequent values do.
	 */
	@JSONCollection(child = LUWColumnFrequentInfo.class)
	private List<LUWColumnFrequentInfo> quantiles = new ArrayList<LUWColumnFrequentInfo>();
	@JSONField
	private String columnGroupHTML = "";

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getPropsHTML() {
		return propsHTML;
	}

	public void setPropsHTML(String propsHTML) {
		this.propsHTML = propsHTML;
	}

	public void setColumnsHTML(String columnsHTML) {
		this.columnsHTML = columnsHTML;
	}

	public List<ColumnInfo> getColumns() {
		return columns;
	}

	public void setColumns(List<ColumnInfo> columns) {
		this.columns = columns;
	}

	/**
	 * There is no setter, so indexes are added to the list this returns.
	 */
	public List<LUWIndexInfo> getIndexes() {
		return indexes;
	}

	public void setFrequentValues(List<LUWColumnFrequentInfo> frequentValues) {
		this.frequentValues = frequentValues;
	}

	public void setQuantiles(List<LUWColumnFrequentInfo> quantiles) {
		this.quantiles = quantiles;
	}

	public void setColumnGroupHTML(String columnGroupHTML) {
		this.columnGroupHTML = columnGroupHTML;
	}

	/**
	 * A column of the table with its attributes in HTML.
	 */
	public static class ColumnInfo implements IJSONable, Serializable {
		private static final long serialVersionUID = 2113588053086902200L;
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
}
