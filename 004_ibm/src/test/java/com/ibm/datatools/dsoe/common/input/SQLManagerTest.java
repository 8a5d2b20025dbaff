/*
 * Checks SQLManager and the SQL objects it creates. A statement with its attributes is saved to a
 * folder as SQL.XML and loaded back. It is saved again over a folder that already names an info
 * file. Infos are kept under the name of their interface. Info and FileInfo implement SQLInfo with
 * a fixed status and one timestamp, so lookups by begin time can be traced.
 */
package com.ibm.datatools.dsoe.common.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

/** A statement with its attributes saved as SQL.XML in a folder and loaded back; its infos by type. */
class SQLManagerTest {

	@Test
	void aSavedStatementLoadsWithItsTextAndAttributes(@TempDir Path dir) throws Exception {
		// A raw map whose attribute values keep their Java types, as the Integer check after
		// loading shows.
		HashMap attrs = new HashMap();
		attrs.put("SOURCE", "PACKAGE");
		attrs.put("QUERYNO", Integer.valueOf(12));
		SQL sql = SQLManager.create("SELECT * FROM T WHERE C > 1", attrs);
		assertTrue(sql.saveSQL(dir.toString(), WithSQLInfo.EXCLUDE));

		SQL loaded = SQLManager.loadSQL(dir.toString());
		// The text is trimmed, since loading may add whitespace around it.
		assertEquals("SELECT * FROM T WHERE C > 1", loaded.getText().trim());
		assertEquals("PACKAGE", loaded.getAttr("SOURCE"));
		assertEquals(Integer.valueOf(12), loaded.getAttr("QUERYNO"));
	}

	/** An explain result, kept under the SQLInfo interface it implements. */
	interface ExplainLike extends SQLInfo {
	}

	/**
	 * Minimal info: every status is fixed, and save, load and dispose do no work.
	 */
	static class Info implements ExplainLike {
		/**
		 * The begin time is what getInfo and removeInfo match on; the end time returns it too.
		 */
		final Timestamp begin;

		Info(long t) {
			begin = new Timestamp(t);
		}

		public Timestamp getBeginTime() { return begin; }
		public Timestamp getEndTime() { return begin; }
		public SQLInfoStatus getStatus() { return SQLInfoStatus.COMPLETED; }
		public HealthStatus getHealthStatus() { return HealthStatus.NA; }
		public RecommendationPriority getPriority() { return RecommendationPriority.LOW; }
		public void forceCancel() { }
		public boolean isCanceling() { return false; }
		public String save(String id) throws DSOEException { return id; }
		public boolean load(String id) throws DSOEException { return true; }
		public boolean dispose() throws DSOEException { return true; }
	}

	/** An info saved as a file of its own in the statement's folder. */
	static class FileInfo extends Info {
		FileInfo(long t) {
			super(t);
		}

		/**
		 * Returns a path inside the statement's folder, which SQL.XML is later expected to name.
		 */
		public String save(String id) throws DSOEException { return id + File.separator + "info1.xml"; }
	}

	@Test
	void aStatementSavedAgainWithoutItsInfosKeepsItsNewTextAndTheInfoFiles(@TempDir Path dir) throws Exception {
		SQL sql = SQLManager.create("SELECT 1 FROM T", null);
		sql.addInfo(new FileInfo(1000));
		assertTrue(sql.saveSQL(dir.toString(), WithSQLInfo.INTEGRATE));

		HashMap attrs = new HashMap();
		attrs.put("SOURCE", "PACKAGE");
		// A new statement with new text and attributes is saved into the same folder without any
		// infos.
		assertTrue(SQLManager.create("SELECT 2 FROM T", attrs).saveSQL(dir.toString(), WithSQLInfo.INTEGRATE));

		SQL loaded = SQLManager.loadSQL(dir.toString(), false);
		assertEquals("SELECT 2 FROM T", loaded.getText().trim());
		assertEquals("PACKAGE", loaded.getAttr("SOURCE"));
		// SQL.XML still names info1.xml after the second save.
		assertTrue(Files.readString(dir.resolve("SQL.XML")).contains("info1.xml"));
	}

	@Test
	void infosAreKeptByTheirInterfaceNewestFirst() {
		SQL sql = SQLManager.create("SELECT 1 FROM SYSIBM.SYSDUMMY1", null);
		Info first = new Info(1000), second = new Info(2000);
		sql.addInfo(first);
		sql.addInfo(second);
		// second was both added last and begins later, so it is the expected newest under either
		// reading.
		assertSame(second, sql.getInfo(ExplainLike.class.getName()));
		// A begin time of 1000 picks the earlier info.
		assertSame(first, sql.getInfo(ExplainLike.class.getName(), new Timestamp(1000)));
		// Removing second by its time leaves first as the newest.
		assertTrue(sql.removeInfo(ExplainLike.class.getName(), new Timestamp(2000)));
		assertSame(first, sql.getInfo(ExplainLike.class.getName()));
		// After release the SQL reports itself released and gives no text.
		sql.release();
		assertTrue(sql.isReleased());
		assertNull(sql.getText());
	}
}
