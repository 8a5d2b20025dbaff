package com.ibm.datatools.core.sqlxeditor.extensions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.sqlxeditor.extensions.editor.SQLXSourceViewerConfiguration2;
import com.ibm.datatools.sqlxeditor.SQLXEditorDocumentSetupParticipant;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.formatter.IContentFormatter;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The SQL editor with connection and validation tabs: its registration and its formatting. */
class SQLXEditor2Test {

	/**
	 * The workbench opens *.sql and *.ddl under the ID the preferences part makes default with the multi-page
	 * editor whose SQL source page is an SQLXEditor2, and its contributor.
	 */
	@Test
	void editorIsRegisteredForSqlAndDdl() throws Exception {
		try (InputStream in = getClass().getResourceAsStream("/plugin.xml")) {
			NodeList editors = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("editor");
			assertEquals(1, editors.getLength());
			Element editor = (Element) editors.item(0);
			assertEquals("com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2", editor.getAttribute("id"));
			assertEquals(SQLXEditor2.EDITOR_ID, editor.getAttribute("id"));
			assertEquals("sql,ddl", editor.getAttribute("extensions"));
			Class<?> editorClass = Class.forName(editor.getAttribute("class"));
			assertTrue(MultiPageEditorPart.class.isAssignableFrom(editorClass));
			assertEquals(SQLXEditor2.class, editorClass.getMethod("getsqlXSourcePage").getReturnType());
			assertTrue(MultiPageEditorActionBarContributor.class.isAssignableFrom(Class.forName(editor.getAttribute("contributorClass"))));
		}
	}

	@BeforeAll
	static void plugin() {
		if (SQLXEditorPluginActivator.getDefault() == null) {
			new SQLXEditorPluginActivator();
		}
	}

	/** Format upper-cases the keywords of a script's SQL and leaves its comments as they are. */
	@Test
	void formatUpperCasesKeywordsOutsideComments() {
		IDocument doc = new Document("select a from t -- select here\n");
		new SQLXEditorDocumentSetupParticipant().setup(doc);
		IContentFormatter formatter = new SQLXSourceViewerConfiguration2(null).getContentFormatter(null);
		formatter.format(doc, new Region(0, doc.getLength()));
		assertEquals("SELECT a FROM t -- select here\n", doc.get());
	}
}
