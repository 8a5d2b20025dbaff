/*
 * Feeds saved statement documents to SQLInfoImportUtility.convertSQLInfo, writes the XML it
 * returns to a temporary file and loads that file with ZOSVPHInfoImpl.load, so each conversion is
 * checked by what the loaded info reports. A document the conversion can't handle yields null
 * rather than an exception, as the last case expects.
 */
package com.ibm.datatools.dsoe.vph.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The import of a saved statement's plan hint file (as the project's file wizard reads it): its
 * status, priority, times and SQL text become the z/OS plan hint info, whose XML loads back as that
 * info.
 */
class SQLInfoImportUtilityTest {

	@Test
	void aSavedStatementIsImportedAsPlanHintInfo(@TempDir Path dir) throws Exception {
		// Status and priority are written as the constants' string forms; the context is a second
		// XML document inside CDATA, whose configure element carries DB2VERSION and SQLID and
		// whose rules element carries one table access rule.
		String saved = "<sqlInfo status=\"" + SQLInfoStatus.COMPLETED + "\" priority=\"" + RecommendationPriority.HIGH
				+ "\" beginTime=\"2024-05-06 07:08:09.0\">"
				+ "<sqlText><![CDATA[SELECT C1 FROM T1 WHERE C2 = ?]]></sqlText>"
				+ "<context><![CDATA[<context><configure DB2VERSION=\"10\" SQLID=\"ADM1\"/><rules>"
				+ "<rule QBLOCKNO=\"1\" TABNO=\"1\" TABLE_CREATOR=\"ADM1\" TABLE_NAME=\"T1\" CORRELATION_NAME=\"A\""
				+ " ACCESS_TYPE=\"INDEX\" ACCESS_NAME=\"IX1\"/></rules></context>]]></context></sqlInfo>";

		// The conversion reads a stream, so the text is encoded as UTF-8, the same charset used
		// when the result is written to the file.
		String xml = SQLInfoImportUtility.convertSQLInfo(new ByteArrayInputStream(saved.getBytes(StandardCharsets.UTF_8)));
		assertNotNull(xml);

		Path file = dir.resolve("imported.xml");
		Files.write(file, xml.getBytes(StandardCharsets.UTF_8));
		// load takes a file path rather than a string, hence the round trip through the temporary
		// directory.
		ZOSVPHInfoImpl loaded = new ZOSVPHInfoImpl();
		loaded.load(file.toString());

		assertEquals(SQLInfoStatus.COMPLETED, loaded.getStatus());
		assertEquals(RecommendationPriority.HIGH, loaded.getPriority());
		// The saved time ends in ".0", which has zero nanoseconds, so it equals the Timestamp
		// parsed without a fraction.
		assertEquals(Timestamp.valueOf("2024-05-06 07:08:09"), loaded.getBeginTime());
		assertEquals("SELECT C1 FROM T1 WHERE C2 = ?", loaded.getSqlText());
		assertEquals(DBPlatform.ZOS, loaded.getDBPlatform());
		// The platform comes from the ZOSVPHInfoImpl constructor; the version comes from the
		// context's DB2VERSION of 10.
		assertEquals(DBVersion.V10, loaded.getDBVersion());
		assertEquals("ADM1", loaded.getContextInfo().getExplainProperties().findPropertyByName("SQLID").getValue());
		// the saved plan's index access becomes the statement's table access rule, in the hint model's name
		ITableAccessRelatedCustomizationRule rule = (ITableAccessRelatedCustomizationRule) loaded.getHintCustomizationModel()
				.getStatementList().get(0).getPlanLevelRules().get(0);
		assertEquals("IXSCAN", rule.getSettings().findPropertyByName("ACCESS_TYPE").getValue());
		// The table name stays an identifier of the rule's table reference, apart from its
		// settings.
		assertEquals("T1", rule.getTableReference().getTableIdentiferPropertyByName("TABLE_NAME").getValue());
	}

	@Test
	void aRuleGetsOnlyTheSettingsItGives(@TempDir Path dir) throws Exception {
		// No status, priority or time this time; the T2 rule gives only identifier attributes and
		// no setting.
		String saved = "<sqlInfo><sqlText><![CDATA[SELECT C1 FROM T1]]></sqlText>"
				+ "<context><![CDATA[<context><configure DB2VERSION=\"10\"/><rules>"
				+ "<rule QBLOCKNO=\"1\" TABNO=\"1\" TABLE_NAME=\"T1\" ACCESS_TYPE=\"INDEX\"/>"
				+ "<rule QBLOCKNO=\"1\" TABNO=\"2\" TABLE_NAME=\"T2\"/></rules></context>]]></context></sqlInfo>";
		Path file = dir.resolve("imported.xml");
		Files.write(file, SQLInfoImportUtility.convertSQLInfo(new ByteArrayInputStream(saved.getBytes(StandardCharsets.UTF_8)))
				.getBytes(StandardCharsets.UTF_8));
		ZOSVPHInfoImpl loaded = new ZOSVPHInfoImpl();
		loaded.load(file.toString());

		// the rule without settings is left out
		assertEquals(1, loaded.getHintCustomizationModel().getStatementList().get(0).getPlanLevelRules().size());
		ITableAccessRelatedCustomizationRule rule = (ITableAccessRelatedCustomizationRule) loaded.getHintCustomizationModel()
				.getStatementList().get(0).getPlanLevelRules().get(0);
		// The T1 rule's single setting is its ACCESS_TYPE; QBLOCKNO, TABNO and TABLE_NAME identify
		// the table reference and are not counted as settings.
		assertEquals(1, rule.getSettings().getAllProperties().size());
	}

	@Test
	void aTimeInAnotherFormatFailsTheImport() {
		// The time is in day.month.year form, not the form Timestamp.valueOf reads, and the whole
		// conversion is expected to give null.
		String saved = "<sqlInfo beginTime=\"06.05.2024\"/>";
		assertNull(SQLInfoImportUtility.convertSQLInfo(new ByteArrayInputStream(saved.getBytes(StandardCharsets.UTF_8))));
	}
}
