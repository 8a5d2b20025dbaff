/*
 * Compares encoded catalog values so column group values can be ordered. compareColgroup walks the
 * column list, cuts each column's slice out of both concatenated byte arrays with subBytes, and
 * passes the pair to compare. compare decodes the pair through CatalogValueDecoding.decode and
 * orders the resulting Java objects. The first nonzero result wins, and -2 signals failure: a
 * missing column, an unsupported type, or values too short to hold every column.
 */
package com.ibm.datatools.dsoe.sa.zos.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.LinkedList;

public class DataComparator {

	private static String className = DataComparator.class.getName();

	/**
	 * Compares two concatenated column group values column by column.
	 * 
	 * @return result of the first unequal column, 0 if all equal, -2 for failed
	 */
	public static int compareColgroup(byte[] v1, byte[] v2, LinkedList<ColumnMetaData> columns) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "compareColgroup", null);
		// Each value has its own read offset, and both advance by the column width: getLength plus
		// one for a nullable column's leading null byte, so a nullable column of length 4 takes 5
		// bytes.
		int pos1 = 0;
		int pos2 = 0;
		for (Iterator<ColumnMetaData> it = columns.iterator(); it.hasNext();) {
			ColumnMetaData column = it.next();
			if (column == null)
				return -2;
			int length1 = column.getLength();
			int length2 = column.getLength();
			if (column.isNullable()) {
				length1++;
				length2++;
			}

			// When fewer bytes remain than the width, only the rest is taken, so subBytes never
			// reads past the array end; if that partial slice still compares equal, the call
			// returns -2 instead of going on.
			boolean overflow = (pos1 + length1 > v1.length);
			if (overflow)
				length1 = v1.length - pos1;
			boolean overflow2 = (pos2 + length2 > v2.length);
			if (overflow2)
				length2 = v2.length - pos2;
			overflow = overflow || overflow2;

			byte[] col1 = subBytes(v1, pos1, length1);
			byte[] col2 = subBytes(v2, pos2, length2);
			// The flag remembers an overflow of either value, so a cut-off first value alone
			// also stops the loop.
			int result = compare(col1, col2, column);
			if (result != 0)
				return result;
			if (overflow)
				return -2;
			pos1 += length1;
			pos2 += length2;
		}
		
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "compareColgroup", null);		
		return 0;
	}

	private static byte[] subBytes(byte[] bytes, int beginIndex, int length) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "subBytes", null);
		byte[] subBytes = new byte[length];
		for (int i = 0; i < length; i++)
			subBytes[i] = bytes[beginIndex + i];
		
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "subBytes", null);	
		return subBytes;
	}

	/**
	 * 
	 * @param v1
	 *            first encoded value
	 * @param v2
	 *            second encoded value
	 * @param column
	 *            column the values belong to
	 * @return 0 if equals, 1 for v1>v2, -1 for v1<v2, -2 for failed
	 */
	private static int compare(byte[] v1, byte[] v2, ColumnMetaData column) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "compare", null);
		ColumnType dataType = column.getType();
		Object col1value = CatalogValueDecoding.decode(v1, column);
		Object col2value = CatalogValueDecoding.decode(v2, column);
		// A null from decode (an empty slice, or a nullable column whose first byte is X'FF')
		// sorts after any non-null value, and two nulls are equal.
		if(col1value == null && col2value == null)
			return 0;
		if(col1value == null)
			return 1;
		if(col2value == null)
			return -1;
		
		if (ColumnType.INTEGER == dataType) {
			return ((Integer) col1value).compareTo((Integer) col2value);
		} else if (ColumnType.SMALLINT == dataType) {
			return ((Integer) col1value).compareTo((Integer) col2value);
		} else if (ColumnType.FLOAT == dataType) {
			if (v1.length > 5)
				return ((Double) col1value).compareTo((Double) col2value);
			else
				return ((Float) col1value).compareTo((Float) col2value);
		}

		else if (ColumnType.DECIMAL == dataType) {
			return ((BigDecimal) col1value).compareTo((BigDecimal) col2value);
		} else if (ColumnType.DATE == dataType) {
			return ((Date) col1value).compareTo((Date) col2value);
		} else if (ColumnType.TIME == dataType) {
			return ((Time) col1value).compareTo((Time) col2value);
		} else if (ColumnType.TIMESTMP == dataType) {
			return ((Timestamp) col1value).compareTo((Timestamp) col2value);
		}
		
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "compare", null);
		// Types other than the numeric, date and time ones end here, so a character column makes
		// compareColgroup stop with -2.
		return -2;
	}

}
