/*
 * Runs the Annotator end to end on one statement, SELECT C1 FROM U1.T1, without a database. An
 * explain info with a single PLAN_TABLE row and a parse info whose tree serves as both the before
 * and the after stage are loaded from XML, added to an SQL object and processed. The tests read
 * the resulting AnnotateInfo back from the SQL: its annotated lines for the untransformed and the
 * transformed query, and a save and load of it.
 */
package com.ibm.datatools.dsoe.annotation.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;
import com.ibm.datatools.dsoe.parse.zos.impl.ParseInfoImpl;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Annotating an explained statement (a saved explain and a saved parse of it): each formatted line
 * gets the facts of the access plan for the objects on it.
 */
class AnnotatorTest {

	/**
	 * One query block with a select list column (table 1, column 1) and one table reference, plus
	 * a summary that names table number 1 of block 1 as U1.T1.
	 */
	private static final String TREE = "<XMLSELECT><QUERY><SUBQUERY QBNO='1'><SEL-CLAUSE>SELECT <SEL-LIST><LIST-ITEM><COLUMN TNO='1' COLNO='1'>C1</COLUMN></LIST-ITEM></SEL-LIST></SEL-CLAUSE>"
			+ "<FROM-CLAUSE>FROM <TAB-REF TNO='1' TYPE='T'>U1.T1</TAB-REF></FROM-CLAUSE></SUBQUERY></QUERY><SUBQUERY1 QBNO='1' PARENT='0'/>"
			+ "<XMLSUMMARY><SUMMARY NUMQB='1'><QB QBNO='1'><TABLES><TABLE TNO='1' TYPE='T'><CREATOR VALUE='U1'/><NAME VALUE='T1'/><CORR VALUE=''/></TABLE></TABLES></QB></SUMMARY></XMLSUMMARY></XMLSELECT>";

	/** the PLAN_TABLE columns an explain saves (the explainer's SQL 1 on DB2 10) */
	private static final Set<String> PLAN_COLUMNS = new LinkedHashSet<String>();
	static {
		// The column names are the aliases after AS in the explainer's SQL 1, matched without
		// regard to case and then upper-cased; the linked set keeps their order and drops repeats.
		Matcher m = Pattern.compile("(?i)\\bAS\\s+([A-Z_0-9]+)").matcher(ExplainerSQLs.getSQL(1, null, "U1", false, true, 10));
		while (m.find())
			PLAN_COLUMNS.add(m.group(1).toUpperCase());
	}

	/** a saved PLAN_TABLE row: the given values, every other column 0 */
	private static String planRow(String... nameValues) {
		// The linked map keeps the order of PLAN_COLUMNS, so the attributes follow the order of
		// the cols list. A given name replaces its 0, and a name outside the list is added at the
		// end. Values are written as they are, with no XML escaping, so they must not contain a
		// double quote or an ampersand.
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (String c : PLAN_COLUMNS)
			values.put(c, "0");
		// Names and values alternate, so the argument count must be even: planRow("PTNAME", "T1")
		// sets PTNAME to T1 and leaves every other column at 0.
		for (int i = 0; i < nameValues.length; i += 2)
			values.put(nameValues[i], nameValues[i + 1]);
		StringBuilder sb = new StringBuilder("<R");
		for (Map.Entry<String, String> e : values.entrySet())
			sb.append(' ').append(e.getKey()).append("=\"").append(e.getValue()).append('"');
		return sb.append("/>").toString();
	}

	/** the annotation of the saved explain and parse of SELECT C1 FROM U1.T1 with the given parameters */
	private static AnnotateInfo annotate(Properties parameters) throws Exception {
		// The cols attribute lists PLAN_COLUMNS in the same order as the row's attributes.
		StringBuffer explain = new StringBuffer("<EPData><ExplainInfo sqlText=\"SELECT C1 FROM U1.T1\" dbVersion=\"DSN11015\" db2Version=\"11\" db2Mode=\"5\" status=\"Completed\" beginTime=\"2024-01-02 03:05:00.0\">"
				+ "<ExplainParameters QUERYNO=\"1\" SQLID=\"U1\" SCHEMA=\"U1\"/></ExplainInfo><SQL no=\"1\" key=\"NO\" cols=\"" + String.join(",", PLAN_COLUMNS) + "\">"
				+ planRow("PQUERYNO", "1", "PQBLOCKNO", "1", "PPLANNO", "1", "PBIND_TIME", "2024-01-02 03:04:05.0", "PACCESSTYPE", "R",
						"PTNAME", "T1", "PCREATOR", "U1", "PTABNO", "1", "PTABLE_TYPE", "T", "PQBLOCK_TYPE", "SELECT")
				+ "</SQL></EPData>");
		ExplainInfoImpl explainInfo = new ExplainInfoImpl();
		explainInfo.load(explain, null);
		// The same tree is saved for the stage before and the stage after transformation, and the
		// parse's explain begin time equals the explain info's beginTime.
		ParseInfoImpl parseInfo = (ParseInfoImpl) FormatObjectFactory.generate(ParseInfoImpl.class.getName());
		parseInfo.load(new StringBuffer("<PARSEINFO STATUS='COMPLETED' QUERYNO='1' BEGINTIME='2024-01-02 03:06:00.0' BEGINTIMEOFEXPLAININFO='2024-01-02 03:05:00.0'><STAGE_BEFORE>" + TREE
				+ "</STAGE_BEFORE><STAGE_AFTER>" + TREE + "</STAGE_AFTER></PARSEINFO>"));
		SQL sql = SQLManager.create("SELECT C1 FROM U1.T1", new HashMap());
		// Both infos are attached to the SQL before processing; the Annotator takes its input from
		// the SQL and leaves its AnnotateInfo there, where the last line reads it by class name.
		sql.addInfo(explainInfo);
		sql.addInfo(parseInfo);
		Annotator annotator = new Annotator();
		annotator.initialize(new Properties());
		annotator.process(null, sql, parameters);
		return (AnnotateInfo) sql.getInfo(AnnotateInfo.class.getName());
	}

	@Test
	void annotatesTheLinesOfAnExplainedQuery() throws Exception {
		AnnotateInfo info = annotate(new Properties());
		StringBuilder text = new StringBuilder();
		// Each line is written as its text, " | " and its annotations, so a line with no
		// annotations ends in " | ".
		for (Object line : info.getSQLWithAnnotation(QueryStage.PRETRANS))
			text.append(((AnnotateLineValue) line).getText()).append(" | ").append(((AnnotateLineValue) line).getAnnotations()).append('\n');
		// only the plan table's rows were saved: the table's catalog figures and qualified rows are 0
		assertEquals("SELECT C1 | \nFROM U1.T1 | TABLE_CARDF=0;TABLE_NPAGESF=0;TABLE_QUALIFIED_ROWS=0.0;\n", text.toString());
	}

	@Test
	void theTransformedQueryIsAnnotatedWhenProcessTransformedIsGivenInLowerCase() throws Exception {
		Properties parameters = new Properties();
		// The value is given in lower case; with it, the AFTERTRANS stage gets annotated lines.
		parameters.setProperty("PROCESS_TRANSFORMED", "yes");
		StringBuilder text = new StringBuilder();
		for (Object line : annotate(parameters).getSQLWithAnnotation(QueryStage.AFTERTRANS))
			text.append(((AnnotateLineValue) line).getText()).append(" | ").append(((AnnotateLineValue) line).getAnnotations()).append('\n');
		// The expected text is the same as for the untransformed stage, because both stages share
		// one tree.
		assertEquals("SELECT C1 | \nFROM U1.T1 | TABLE_CARDF=0;TABLE_NPAGESF=0;TABLE_QUALIFIED_ROWS=0.0;\n", text.toString());
	}

	@Test
	void aSavedAnnotationWhoseRelevantNameHasAnAmpersandLoadsBack(@TempDir File dir) throws Exception {
		AnnotateInfoImpl info = (AnnotateInfoImpl) annotate(new Properties());
		// Any key of the before-stage type hash serves as a line key. Its entry in the name hash
		// is replaced by a name with quotes and an ampersand, which must survive the save to the
		// temporary directory and the load from the file path that save returns.
		Object line = info.getTypeHash_before().keySet().iterator().next();
		info.getNameHash_before().put(line, "U1.\"R&D\"");
		AnnotateInfoImpl loaded = new AnnotateInfoImpl();
		loaded.load(info.save(dir.getPath()));
		assertEquals("U1.\"R&D\"", loaded.getNameHash_before().get(line));
	}
}
