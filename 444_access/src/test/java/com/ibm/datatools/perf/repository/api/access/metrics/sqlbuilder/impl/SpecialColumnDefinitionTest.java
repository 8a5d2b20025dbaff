package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The time columns of the metric SQL: at the level they first appear they name the table's columns, above it the
 * alias given there; the key reduction level qualifies them by the subselect they come from; aggregated levels
 * wrap them in their SQL function.
 */
class SpecialColumnDefinitionTest {

	@Test
	void timeColumnsPerNestingLevel() {
		SpecialColumnDefinition timeFrom = new SpecialColumnDefinition(ColumnIdentifier.TIME_FROM, StatementNestingLevel.NON_CUMULATIVE);

		assertEquals(List.of("INTERVAL_FROM"), List.copyOf(timeFrom.getColumnNames(StatementNestingLevel.NON_CUMULATIVE)));
		assertEquals(List.of("MAX(NON_CUMULATIVE.TIME_FROM)"),
				List.copyOf(timeFrom.getColumnNamesWithAggregationFunction(StatementNestingLevel.KEY_REDUCTION)));
		assertEquals(List.of("TIME_FROM"), List.copyOf(timeFrom.getColumnNamesWithAggregationFunction(StatementNestingLevel.SINGLE)));

		SpecialColumnDefinition interval = new SpecialColumnDefinition(ColumnIdentifier.TIME_SERIES_INTERVAL, StatementNestingLevel.SINGLE);
		assertEquals(List.of("TIMESTAMPDIFF(4, CHAR($TIME_COLUMN$ - $TIME_COLUMN$))"),
				List.copyOf(interval.getColumnNames(StatementNestingLevel.SINGLE)));
		assertEquals(List.of("TIMESTAMPDIFF(4, CHAR(MAX(CT_TIME_SERIES_INTERVAL) - MIN(CT_TIME_SERIES_INTERVAL)))"),
				List.copyOf(interval.getColumnNamesWithAggregationFunction(StatementNestingLevel.OUTER)));
	}
}
