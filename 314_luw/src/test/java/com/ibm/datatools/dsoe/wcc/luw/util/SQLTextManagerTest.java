package com.ibm.datatools.dsoe.wcc.luw.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The statement texts of LUW workloads kept once each in the control center's text table
 * (SYSTOOLS.QT_WCC_STMT_TEXT, on H2): a text is stored under a new id and found again by its
 * length, text and hash key; another text is not found.
 */
public class SQLTextManagerTest {

	@Test
	void aStoredTextIsFoundByItsTextAndHashKey() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:wccluw1"); Statement s = c.createStatement()) {
			s.execute("CREATE SCHEMA SYSTOOLS");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_STMT_TEXT (STMT_TEXT_ID INT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,"
					+ " STMT_TEXT VARCHAR(2000), STMT_TEXT_LONG CLOB, STMT_LENGTH INT, HASHKEY INT)");
			s.execute("INSERT INTO SYSTOOLS.QT_WCC_STMT_TEXT (STMT_TEXT, STMT_LENGTH, HASHKEY) VALUES ('SELECT 1 FROM SYSIBM.SYSDUMMY1', 30, 7)");

			String text = "SELECT NAME FROM EMP WHERE DEPT = 'D\u00e9v'";
			int id = SQLTextManager.addQueryText(c, text, 0);
			assertTrue(id > 1, "a new id: " + id);
			// the length kept is that of the UTF-8 bytes (the accented letter takes two)
			try (var rs = s.executeQuery("SELECT STMT_LENGTH FROM SYSTOOLS.QT_WCC_STMT_TEXT WHERE STMT_TEXT_ID = " + id)) {
				rs.next();
				assertEquals(text.length() + 1, rs.getInt(1));
			}

			assertEquals(id, SQLTextManager.getQueryTextId(c, text, 0));
			assertEquals(0, SQLTextManager.getQueryTextId(c, text + " ", 0));
			assertEquals(0, SQLTextManager.getQueryTextId(c, text, 12345));
		}
	}

	/** a text of more than 16384 UTF-8 bytes, with accented letters, is found again under its id */
	@Test
	void aLongTextWithAccentedLettersIsFoundAgain() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:wccluw2"); Statement s = c.createStatement()) {
			s.execute("CREATE SCHEMA SYSTOOLS");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_STMT_TEXT (STMT_TEXT_ID INT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,"
					+ " STMT_TEXT VARCHAR(2000), STMT_TEXT_LONG CLOB, STMT_LENGTH INT, HASHKEY INT)");

			String text = "SELECT NAME FROM EMP WHERE DEPT IN (" + "'D\u00e9v', ".repeat(2500) + "'Pr\u00e9')";
			int id = SQLTextManager.addQueryText(c, text, 0);
			assertEquals(id, SQLTextManager.getQueryTextId(c, text, 0));
		}
	}
}
