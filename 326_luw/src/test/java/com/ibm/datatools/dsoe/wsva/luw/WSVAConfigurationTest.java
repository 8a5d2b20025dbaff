/*
 * Tests WSVAConfiguration.validateConfig on an in-memory H2 database whose current schema is
 * TUNER. A limit counts only when its enable flag is true, and the creator falls back to the
 * connection's current schema unless its schema flag is on. An enabled limit that is not a number
 * is refused, even with no connection.
 */
package com.ibm.datatools.dsoe.wsva.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wsva.luw.constants.WSVAConfigurationKey;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class WSVAConfigurationTest {

	@Test
	void limitsApplyOnlyWhenEnabledAndTheCreatorDefaultsToTheCurrentSchema() throws Exception {
		// INIT creates TUNER and makes it current; the backslash keeps the semicolon inside the
		// INIT value.
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:wsvacfg;INIT=CREATE SCHEMA IF NOT EXISTS TUNER\\;SET SCHEMA TUNER")) {
			Properties p = new Properties();
			p.setProperty(WSVAConfigurationKey.STATS_VIEWS_LIMIT, "3");
			p.setProperty(WSVAConfigurationKey.RUN_STATS_TIME_LIMIT_ENABLE, "true");
			p.setProperty(WSVAConfigurationKey.RUN_STATS_TIME_LIMIT, "10");
			p.setProperty(WSVAConfigurationKey.STATS_VIEW_CREATOR, "SVOWNER");
			WSVAConfiguration config = new WSVAConfiguration(con);
			config.validateConfig(p);
			// The views limit has no enable flag set, so 3 is ignored and the limit reads as
			// unlimited.
			assertEquals(Double.MAX_VALUE, config.getStatsViewsLimit());
			assertEquals(10.0, config.getRunstatsTimeLimit());
			assertEquals("TUNER", config.getStatsViewCreator());

			// Only with this flag on does the given creator replace the current schema.
			p.setProperty(WSVAConfigurationKey.STATS_VIEW_CREATOR_SCHEMA_ENABLE, "true");
			config.validateConfig(p);
			assertEquals("SVOWNER", config.getStatsViewCreator());
		}
	}

	@Test
	void aLimitThatIsNoNumberIsRefused() {
		Properties p = new Properties();
		p.setProperty(WSVAConfigurationKey.STATS_VIEWS_PER_TABLE_LIMIT_ENABLE, "true");
		p.setProperty(WSVAConfigurationKey.STATS_VIEWS_PER_TABLE_LIMIT, "many");
		assertThrows(DSOEException.class, () -> new WSVAConfiguration(null).validateConfig(p));
	}
}
