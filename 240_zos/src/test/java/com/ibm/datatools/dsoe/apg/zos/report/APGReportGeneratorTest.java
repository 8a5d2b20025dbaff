/*
 * Builds the graph model of the sample statement and marks its one diagram as the chosen query
 * block. It passes the options to the report generator and writes both reports into a temporary
 * folder. It then checks that the text report names the index and the table, and that the HTML
 * report file exists.
 */
package com.ibm.datatools.dsoe.apg.zos.report;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.APGXMLParser;
import com.ibm.datatools.dsoe.apg.zos.model.api.APGDocument;
import com.ibm.datatools.dsoe.apg.zos.model.impl.AccessPlanGraphModelImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The access path report of an explained statement's graph. */
class APGReportGeneratorTest {

	static {
		// the settings the graph saves go under the build's folder
		com.ibm.datatools.dsoe.common.DSOEConstants.INSTALL_PATH = "target/install";
	}

	/**
	 * A fresh folder for each test, used as the output folder of the reports.
	 */
	@TempDir
	Path out;

	@Test
	void writesTheReportOfTheQueryBlocksChosen() throws Exception {
		APGDocument doc = new AccessPlanGraphModelImpl(
				APGXMLParser.parse(getClass().getResourceAsStream("/apg/statement.xml")), new APGProperties()).getAPGDocument();
		List<QBSelection> blocks = new ArrayList<QBSelection>();
		QBSelection block = new QBSelection();
		block.setDiagram(doc.getAllDiagrams().iterator().next());
		block.setSelected(true);
		blocks.add(block);
		// The same table link type that the model test follows from the index node, set to YES.
		Properties links = new Properties();
		links.setProperty("table", "YES");
		APGReportGenerator generator = new APGReportGenerator(new ReportOptionInfo(doc, false, blocks, links, "all", out.toString()));
		generator.generateReport(true, true);
		// getTxtReport gives the path of the written text report; each assertion shows the whole
		// text as its message when it does not hold.
		String text = Files.readString(new File(generator.getTxtReport()).toPath());
		assertTrue(text.contains("IX1"), text);
		assertTrue(text.contains("U1.T1"), text);
		assertTrue(new File(generator.getHtmlReport()).isFile());
	}
}
