package com.ibm.datatools.perf.repository.api.legacy.peclient.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.db2pm.rsapi.access.Timeframe;

/**
 * Time and ordering helpers of the metric retrieval: timestamps as the repository database reads them (in the managed
 * database's time zone), the SQL of minute differences and of the bins that reduce a time series to its points, the
 * interval sizes a time series is shown in, and the conversion between time definitions and time frames.
 */
public final class MetricCalculationUtils {

	/** The interval sizes (minutes) a time series is reduced to; beyond the last, whole days. */
	private static final int[] SUITABLE_INTERVAL_SIZES = { 1, 2, 5, 10, 15, 20, 30, 60, 120, 180, 240, 360, 480, 720, 1440 };

	private static final int MINUTES_PER_DAY = 1440;

	private MetricCalculationUtils() {
	}

	/** The timestamp as the repository database reads it, given in the time zone of the managed database's data. */
	public static String getSQLTimestamp(Timestamp timestamp, TimeZone timeZone) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"); //$NON-NLS-1$
		format.setTimeZone(timeZone != null ? timeZone : TimeZone.getDefault());
		return format.format(timestamp);
	}

	/** The SQL of the whole minutes from the start time to the timestamp column (negative before the start). */
	public static String getTimeDifferenceColumn(String timeColumn, Calendar startTime, TimeZone timeZone) {
		String start = "'" + getSQLTimestamp(new Timestamp(startTime.getTimeInMillis()), timeZone) + "'"; //$NON-NLS-1$ //$NON-NLS-2$
		// whole seconds first, then minutes: the seconds of the day alone may be negative
		return "(((DAYS(" + timeColumn + ") - DAYS(" + start + ")) * 86400" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ " + (MIDNIGHT_SECONDS(" + timeColumn + ") - MIDNIGHT_SECONDS(" + start + "))) / 60)"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * The SQL grouping the rows of a time column into intervals of the given minutes from the start time: the minutes
	 * from the start to the beginning of the row's interval (rows of 12:07 and 12:09 with intervals of 5 minutes from
	 * 12:00 both give 5).
	 */
	public static String getGroupColumnForTimeSeriesPointReduction(String timeColumn, int intervalMinutes, Calendar startTime,
			TimeZone timeZone) {
		int interval = Math.max(1, intervalMinutes);
		return "((" + getTimeDifferenceColumn(timeColumn, startTime, timeZone) + " / " + interval + ") * " + interval + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/** The SQL of the time at which a row's interval (of the given minutes from the start time) begins. */
	public static String getLeftBoundaryColumnForTimeSeriesPointReduction(String timeColumn, int intervalMinutes,
			Calendar startTime, TimeZone timeZone) {
		return "TIMESTAMP('" + getSQLTimestamp(new Timestamp(startTime.getTimeInMillis()), timeZone) + "') + " //$NON-NLS-1$ //$NON-NLS-2$
				+ getGroupColumnForTimeSeriesPointReduction(timeColumn, intervalMinutes, startTime, timeZone) + " MINUTES"; //$NON-NLS-1$
	}

	/** The smallest suitable interval size (minutes) not below the raw size: 1, 2, 5, 10 ... 720, 1440, then whole days. */
	public static int getSuitableTimeSeriesIntervalSize(Double rawIntervalMinutes) {
		if (rawIntervalMinutes == null || rawIntervalMinutes.doubleValue() <= 1.0) {
			return 1;
		}
		double raw = rawIntervalMinutes.doubleValue();
		for (int size : SUITABLE_INTERVAL_SIZES) {
			if (size >= raw) {
				return size;
			}
		}
		return (int) Math.ceil(raw / MINUTES_PER_DAY) * MINUTES_PER_DAY;
	}

	/**
	 * The ORDER BY expression of a column of the counter type: character values in their order, other values by their
	 * numbers; missing values last in either direction.
	 */
	public static String getOrderColumn(String column, int counterType, boolean ascending) {
		DataType type = DataType.getDataTypeForCounterType(counterType);
		String direction = ascending ? " ASC" : " DESC"; //$NON-NLS-1$ //$NON-NLS-2$
		String nullsLast = "CASE WHEN " + column + " IS NULL THEN 1 ELSE 0 END ASC, "; //$NON-NLS-1$ //$NON-NLS-2$
		if (type != null && type.isNumeric()) {
			return nullsLast + "DOUBLE(" + column + ")" + direction; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return nullsLast + column + direction;
	}

	/**
	 * The statement with each parameter marker replaced by its value (timestamps in the data's time zone, character
	 * values quoted), as it is traced.
	 */
	public static String getStatementWithParameters(String statement, List<Object> parameters, TimeZone timeZone, boolean quoteStrings) {
		StringBuilder sb = new StringBuilder();
		Iterator<Object> it = parameters == null ? null : parameters.iterator();
		boolean inLiteral = false;
		for (int i = 0; i < statement.length(); i++) {
			char c = statement.charAt(i);
			if (c == '\'') {
				inLiteral = !inLiteral;
			}
			if (c == '?' && !inLiteral && it != null && it.hasNext()) {
				Object value = it.next();
				if (value instanceof Timestamp) {
					value = getSQLTimestamp((Timestamp) value, timeZone);
				}
				if (value instanceof String && quoteStrings) {
					sb.append('\'').append(((String) value).replace("'", "''")).append('\''); //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					sb.append(value);
				}
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** The time frame of a time definition (null for none). */
	public static Timeframe convertTimeDefinitionToTimeframe(TimeDefinition time) {
		return time == null ? null : new Timeframe(time.getStartTime(), time.getEndTime());
	}

	/** The time definition of a time frame (null for none). */
	public static TimeDefinition convertTimeframeToTimeDefinition(Timeframe timeframe) {
		return timeframe == null ? null : new TimeDefinition(timeframe.getStartTime(), timeframe.getEndTime());
	}
}
