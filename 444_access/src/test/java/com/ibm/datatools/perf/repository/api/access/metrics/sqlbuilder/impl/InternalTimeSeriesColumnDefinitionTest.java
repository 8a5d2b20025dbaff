package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/**
 * The time series column groups the repository's rows into intervals of the series' size from its start: on an
 * in-memory H2 database with the DB2 day and second functions the repository's SQL uses.
 */
public class InternalTimeSeriesColumnDefinitionTest {

	public static int days(Timestamp t) {
		return (int) t.toLocalDateTime().toLocalDate().toEpochDay() + 719163;
	}

	public static int midnightSeconds(Timestamp t) {
		return t.toLocalDateTime().toLocalTime().toSecondOfDay();
	}

	@Test
	void rowsGroupedIntoIntervalsFromTheStart() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		Calendar start = new GregorianCalendar(2026, Calendar.JANUARY, 1, 23, 50);
		InternalTimeSeriesColumnDefinition column = new InternalTimeSeriesColumnDefinition(start, Double.valueOf(15),
				StatementNestingLevel.SINGLE, zone);
		// the statement puts its table's time column in place of the placeholder
		String group = column.getColumnNames(StatementNestingLevel.SINGLE, false).iterator().next()
				.replace(SpecialColumnDefinition.getTimeColumnName(), "INTERVAL_TO");

		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:series"); Statement s = c.createStatement()) {
			s.execute("CREATE ALIAS DAYS FOR \"" + getClass().getName() + ".days\"");
			s.execute("CREATE ALIAS MIDNIGHT_SECONDS FOR \"" + getClass().getName() + ".midnightSeconds\"");
			s.execute("CREATE TABLE SNAPSHOTS (INTERVAL_TO TIMESTAMP, ROWS_READ INT)");
			s.execute("INSERT INTO SNAPSHOTS VALUES (TIMESTAMP '2026-01-01 23:52:00', 1), (TIMESTAMP '2026-01-02 00:04:59', 2), "
					+ "(TIMESTAMP '2026-01-02 00:05:00', 4), (TIMESTAMP '2026-01-02 00:21:00', 8)");
			List<String> bins = new ArrayList<String>();
			try (ResultSet rs = s.executeQuery("SELECT " + group + " AS BIN, SUM(ROWS_READ) FROM SNAPSHOTS GROUP BY "
					+ group + " ORDER BY 1")) {
				while (rs.next()) {
					bins.add(rs.getInt(1) + ":" + rs.getInt(2));
				}
			}
			// 23:50-00:05, 00:05-00:20, 00:20-00:35: the minutes from the start at which each interval begins
			assertEquals(List.of("0:3", "15:4", "30:8"), bins);
		}
	}
}
