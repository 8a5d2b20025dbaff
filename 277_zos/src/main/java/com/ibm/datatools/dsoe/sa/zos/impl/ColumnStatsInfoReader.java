/*
 * Fills each interesting CSColumn of a CSTable from the catalog column of the same name in the
 * table's explain object. The definition is copied first: number, nullability, default, type,
 * length, scale and CCSID. Then come the statistics: cardinality, collection time, and the high2
 * and low2 keys. Entry and exit are traced when tracing is on.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnDefault;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Columns;
import com.ibm.datatools.dsoe.sa.zos.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.Iterator;

/** 
 * @see CSTable, CSColumn
 */
public final class ColumnStatsInfoReader {


	private static String className = ColumnStatsInfoReader.class.getName();

	private ColumnStatsInfoReader() {
		
	}

	/**
	 * Put all statistics input to system statistics advisor into the table
	 * .
	 * 
	 * @param table
	 *            The table system statistics advisor is going to analyze
	 * 
	 * @exception InvalidExplainInfoException
	 *                If invalid EXPLAIN information happens. 
	 */

	@SuppressWarnings("unchecked")
	static void read(CSTable table) throws InvalidExplainInfoException {
		if (SAConst.isTraceEnabled())
			Tracer.entry(19, className, "read", "table : " + table.getFullName());

		// With no interesting columns the method returns at once, without writing the exit trace.
		if (table.getInterestingColumns().isEmpty())
			return;

		Iterator<CSColumn> iter = table.getInterestingColumns().values().iterator();

		while (iter.hasNext()) {
			CSColumn csColumn = (CSColumn) iter.next();
			Columns columns = table.getTable().getColumns();
			ColumnIterator colIter = columns.iterator();

			// The inner scan does not break on a match, so if a name appeared twice the last match
			// would win.
			while (colIter.hasNext()) {
				Column column = (Column) colIter.next();

				if (column.getName().equals(csColumn.getName())) {
					csColumn.setNo(column.getNo());

					csColumn.setNullable(column.getNullable());

					// A column whose default kind is COLUMN_DEFAULT_N keeps whatever default value
					// the CSColumn already had.
					if (column.getDefault() != ColumnDefault.COLUMN_DEFAULT_N) {
						csColumn.setDefaultValue(column.getDefaultValue());
					}

					csColumn.setType(column.getType());

					int length = column.getLength();
					csColumn.setLength(length);

					int scale = column.getScale();
					csColumn.setScale(scale);

					int ccsid = column.getCCSID();
					csColumn.setCCSID(ccsid);

					CSColumn.Statistics stats = csColumn.getStatistics();
					double card = column.getCardinality();
					// A cardinality of -1 leaves all statistics unset, including the collection
					// time and the keys.
					if (card != -1) {
						stats.setCardinality(card);

						stats.setCollectionTime(column.getStatsTime());

						String h2key = column.getHigh2Key();
						// Null or empty keys are not stored.
						if (h2key != null && !h2key.equals(""))
							stats.setHigh2Key(h2key);
						String l2key = column.getLow2Key();
						if (l2key != null && !l2key.equals(""))
							stats.setLow2Key(l2key);
					}
				}
			}
		}
		if (SAConst.isTraceEnabled())
			Tracer.exit(19, className, "read", "table : " + table.getFullName());

	}
	

}
