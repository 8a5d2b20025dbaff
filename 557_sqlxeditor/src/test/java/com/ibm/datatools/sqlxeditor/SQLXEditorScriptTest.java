package com.ibm.datatools.sqlxeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.sqlxeditor.sql.SQLXContentAssistPartitionScanner;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentExtension3;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The editor's document: its partitions, its statements and their terminator. */
class SQLXEditorScriptTest {

	@BeforeAll
	static void plugin() {
		if (SQLXEditorPluginActivator.getDefault() == null) {
			new SQLXEditorPluginActivator();
		}
	}

	private static List<String> partitions(IDocument doc, String partitioning) throws Exception {
		List<String> found = new ArrayList<String>();
		for (ITypedRegion r : ((IDocumentExtension3) doc).computePartitioning(partitioning, 0, doc.getLength(), false)) {
			if (!IDocument.DEFAULT_CONTENT_TYPE.equals(r.getType())) {
				found.add(r.getType() + "=" + doc.get(r.getOffset(), r.getLength()));
			}
		}
		return found;
	}

	/** The setup participant gives a script its SQL partitions: comments, literals, delimited identifiers. */
	@Test
	void setUpDocumentIsPartitioned() throws Exception {
		IDocument doc = new Document("-- list\nSELECT 'a;b', \"My Col\" /* all */ FROM T;\n");
		new SQLXEditorDocumentSetupParticipant().setup(doc);
		assertEquals(List.of("__sql_comment__=-- list\n", "__sql_quoted_literal__='a;b'",
			"__sql_delimited_identifier__=\"My Col\"", "__sql_multiline_comment__=/* all */"), partitions(doc, "__sql_partitioning"));
	}

	/** The statements are split at the terminator, not at one inside a literal or comment. */
	@Test
	void statementsAreSplitAtTheTerminator() {
		SQLXStatementSupport support = new SQLXStatementSupport(new Document("CREATE TABLE T (C VARCHAR(5));\n-- a; b\nINSERT INTO T VALUES ('x;y');\nSELECT * FROM T"));
		assertEquals(List.of("CREATE TABLE T (C VARCHAR(5))", "INSERT INTO T VALUES ('x;y')", "SELECT * FROM T"), support.getStatementList());
	}

	/** The terminator the set terminator action announces is taken; before it, the script's tag, then the default. */
	@Test
	void terminatorComesFromTheActionTheTagOrTheDefault() {
		SQLXStatementSupport support = new SQLXStatementSupport(new Document("-- <ScriptOptions statementTerminator=\"@\"/>\nSELECT 1 FROM T@\nSELECT 2 FROM T@"));
		support.setDefaultStatementTerminator(support.getStatementTerminatorFromTagInfo());
		assertEquals(List.of("SELECT 1 FROM T", "SELECT 2 FROM T"), support.getStatementList());

		support.propertyChange(new PropertyChangeEvent(this, SQLXStatementSupport.CURRENT_STATEMENT_TERMINATOR, "@", "!"));
		assertEquals("!", support.getStatementTerminator());

		SQLXStatementSupport plain = new SQLXStatementSupport(new Document("SELECT 1 FROM T"));
		assertNull(plain.getStatementTerminatorFromTagInfo());
		assertEquals(";", plain.getStatementTerminator());
	}

	private static List<String> statementPartitions(String script) throws Exception {
		IDocument doc = new Document(script);
		SQLXContentAssistPartitionScanner scanner = new SQLXContentAssistPartitionScanner();
		FastPartitioner partitioner = new FastPartitioner(scanner, SQLXContentAssistPartitionScanner.getPartitionTypes());
		((IDocumentExtension3) doc).setDocumentPartitioner(SQLXContentAssistPartitionScanner.ID, partitioner);
		partitioner.connect(doc);
		return partitions(doc, SQLXContentAssistPartitionScanner.ID);
	}

	/** A statement partition starts at its keyword in any case and ends at the terminator. */
	@Test
	void statementRuleMatchesKeywordInAnyCase() throws Exception {
		assertEquals(List.of("__sql_select_statement__=select a from t;", "__sql_delete_statement__=Delete from t;"),
			statementPartitions("select a from t;\nDelete from t;"));
	}

	/** A keyword inside a longer word starts no statement. */
	@Test
	void keywordInsideAWordStartsNoStatement() throws Exception {
		assertEquals(List.of("__sql_update_statement__=update t set c = 1;"), statementPartitions("offset x;\nupdate t set c = 1;"));
	}

	/** A trigger's body keeps its inner statements: the partition ends at the terminator after END. */
	@Test
	void triggerBodyStaysInItsStatement() throws Exception {
		String trigger = "CREATE TRIGGER TR AFTER INSERT ON T FOR EACH ROW BEGIN ATOMIC UPDATE U SET N = N + 1; DELETE FROM V; END;";
		assertEquals(List.of("__sql_create_statement__=" + trigger, "__sql_select_statement__=SELECT 1 FROM T;"),
			statementPartitions(trigger + "\nSELECT 1 FROM T;"));
	}
}
