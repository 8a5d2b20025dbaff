// Stand-in for com.ibm.db2pm.hostconnection.backend.udbimpl.end2end.HistoryTOCUtilities of the product maker's
// performance monitor libraries: the history table of contents of an instance's repository schema (HISTORYTOC, the
// timestamps at which data was stored, HT_TIMESTAMP), read for the timestamps in a time frame and for the part of a
// time frame the data covers. The aggregated levels are not read here: the data is the collected one.
package com.ibm.db2pm.hostconnection.backend.udbimpl.end2end;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import com.ibm.datatools.perf.repository.api.access.metrics.result.DataTimestamp;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataTimestampList;
import com.ibm.db2pm.rsapi.access.Timeframe;

public final class HistoryTOCUtilities {

	/** The data a request is for: the in-flight (snapshot) data or the end-to-end data. */
	public enum HistoryTOCMode {
		INFLIGHT, E2E
	}

	private HistoryTOCUtilities() {
	}

	/** The timestamps of the data stored in the time frame (all for none), in order, given in the time zone. */
	public static DataTimestampList getAvailableDataTimestamps(Connection connection, Timeframe timeframe, String schema,
			TimeZone timeZone, HistoryTOCMode mode) throws SQLException {
		List<DataTimestamp> timestamps = new ArrayList<DataTimestamp>();
		try (PreparedStatement ps = query(connection, "SELECT HT_TIMESTAMP FROM ", schema, timeframe, " ORDER BY HT_TIMESTAMP"); //$NON-NLS-1$ //$NON-NLS-2$
				ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				Calendar c = Calendar.getInstance(timeZone);
				c.setTimeInMillis(rs.getTimestamp(1, Calendar.getInstance(timeZone)).getTime());
				timestamps.add(new DataTimestamp(c));
			}
		}
		return new DataTimestampList(timestamps.toArray(new DataTimestamp[timestamps.size()]));
	}

	/** The part of the time frame the stored data covers (its first and last timestamps in it); no time frame where none. */
	public static HistoryTOCTimeframe getOptimalHistoryTOCTimeframe(Connection connection, TimeZone timeZone, String schema,
			Timeframe timeframe, HistoryTOCMode mode) throws SQLException {
		try (PreparedStatement ps = query(connection, "SELECT MIN(HT_TIMESTAMP), MAX(HT_TIMESTAMP) FROM ", schema, timeframe, ""); //$NON-NLS-1$ //$NON-NLS-2$
				ResultSet rs = ps.executeQuery()) {
			if (rs.next() && rs.getTimestamp(1) != null) {
				Calendar from = Calendar.getInstance(timeZone);
				from.setTimeInMillis(rs.getTimestamp(1, Calendar.getInstance(timeZone)).getTime());
				Calendar to = Calendar.getInstance(timeZone);
				to.setTimeInMillis(rs.getTimestamp(2, Calendar.getInstance(timeZone)).getTime());
				return new HistoryTOCTimeframe(new Timeframe(from, to), null);
			}
		}
		return new HistoryTOCTimeframe(null, null);
	}

	private static PreparedStatement query(Connection connection, String select, String schema, Timeframe timeframe, String order)
			throws SQLException {
		boolean bounded = timeframe != null && timeframe.getStartTime() != null && timeframe.getEndTime() != null;
		PreparedStatement ps = connection.prepareStatement(select + schema + ".HISTORYTOC" //$NON-NLS-1$
				+ (bounded ? " WHERE HT_TIMESTAMP >= ? AND HT_TIMESTAMP <= ?" : "") + order); //$NON-NLS-1$ //$NON-NLS-2$
		if (bounded) {
			ps.setTimestamp(1, new Timestamp(timeframe.getStartTime().getTimeInMillis()), timeframe.getStartTime());
			ps.setTimestamp(2, new Timestamp(timeframe.getEndTime().getTimeInMillis()), timeframe.getEndTime());
		}
		return ps;
	}
}
