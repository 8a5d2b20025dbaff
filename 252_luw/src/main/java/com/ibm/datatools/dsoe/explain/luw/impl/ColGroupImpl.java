package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.ColGroup;
import com.ibm.datatools.dsoe.explain.luw.list.Columns;
import com.ibm.datatools.dsoe.explain.luw.list.Frequencies;
import com.ibm.datatools.dsoe.explain.luw.list.Histograms;
import com.ibm.datatools.dsoe.explain.luw.list.impl.ColumnsImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.FrequenciesImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.HistogramsImpl;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A column group of a table read from the first SYSCAT.COLGROUPCOLS/COLGROUPS row of its group:
 * its ID and cardinality; the explain thread sets its columns.
 */
public class ColGroupImpl extends CatalogTableElement implements ColGroup {

	private int id;
	private double cardinality;
	private ColumnImpl[] columns;
	private FrequencyImpl[] frequencies;
	private HistogramImpl[] histograms;

	@Override
	void dispose() {
		id = 0;
		cardinality = 0;
		// the columns belong to the table
		columns = null;
		if (frequencies != null) {
			for (int i = 0; i < frequencies.length; i++) {
				frequencies[i].dispose();
				EPElementFactory.drop(frequencies[i]);
			}
			frequencies = null;
		}
		if (histograms != null) {
			for (int i = 0; i < histograms.length; i++) {
				histograms[i].dispose();
				EPElementFactory.drop(histograms[i]);
			}
			histograms = null;
		}
	}

	@Override
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		id = data.getInt("COLGROUPID");
		cardinality = data.getDouble("COLGROUPCARD");
		return true;
	}

	public Columns getColumns() {
		return new ColumnsImpl(columns);
	}

	public int getID() {
		return id;
	}

	public double getCardinality() {
		return cardinality;
	}

	public Frequencies getFrequencies() {
		return new FrequenciesImpl(frequencies);
	}

	public Histograms getHistograms() {
		return new HistogramsImpl(histograms);
	}

	void setColumns(ColumnImpl[] columns) {
		this.columns = columns;
	}

	void setFrequencies(FrequencyImpl[] frequencies) {
		this.frequencies = frequencies;
	}

	void setHistograms(HistogramImpl[] histograms) {
		this.histograms = histograms;
	}

	/**
	 * Copies the ID and cardinality; the copy's columns are set by the table being cloned.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		ColGroupImpl newObj = (ColGroupImpl) EPElementFactory.generate(ColGroupImpl.class.getName());
		newObj.id = id;
		newObj.cardinality = cardinality;
		return newObj;
	}
}
