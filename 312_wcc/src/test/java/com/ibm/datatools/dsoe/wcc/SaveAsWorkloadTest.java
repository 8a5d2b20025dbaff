/*
 * Saves two sources through the z/OS control center and reads workload.xml back from the zip it
 * returns. The first is a cache source with one condition and one statement. The second is a file
 * source with nothing in it. The checks cover the description, the type code, the condition, the
 * qualifier, the trimmed text, and the mapping of a file source to a file directory source.
 */
package com.ibm.datatools.dsoe.wcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;

/**
 * Statements chosen from sources saved as a z/OS workload file, in the form the control center's
 * import reads (workload.xml in a zip: sources by type code with their conditions, statements
 * with their text and qualifier).
 */
class SaveAsWorkloadTest {

	@TempDir
	Path temp;

	@Test
	void chosenStatementsAreSavedAsAnImportableWorkloadFile() throws Exception {
		// The separator is appended because the save joins the folder name directly to the
		// temporary path.
		WCCConst.setTempPath(temp.toString() + File.separator);
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		attrs.put("QUALIFIER", "PAYROLL");
		// The spaces around the text are there to show that the saved text is trimmed.
		SQL sql = SQLManager.create("  SELECT * FROM EMP WHERE ID = 1 ", attrs);
		// The second source has empty lists, so it appears in the file with neither conditions nor
		// statements, and it is still the second source element.
		List<Queries2WorkloadSourceDef> defs = Arrays.asList(
				new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.CACHE,
						Collections.singletonList(new Condition("PRIMAUTH", "=", "ADMF001")), Collections.singletonList(sql)),
				new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.FILE,
						Collections.<Condition> emptyList(), Collections.<SQL> emptyList()));
		Properties workloadAttrs = new Properties();
		workloadAttrs.setProperty("description", "nightly batch");

		// No connection is given; the result must still be a file path.
		String file = new WorkloadControlCenterZOS().saveAsWorkload(null, defs, workloadAttrs);

		assertNotNull(file);
		Document doc;
		try (ZipFile zip = new ZipFile(file)) {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(zip.getInputStream(zip.getEntry("workload.xml")));
		}
		Element workload = doc.getDocumentElement();
		assertEquals("nightly batch", workload.getAttribute("description"));
		Element cache = (Element) workload.getElementsByTagName("source").item(0);
		// The type attribute holds the source kind's integer code, not its name.
		assertEquals(SourceType.CACHE.toInt().toString(), cache.getAttribute("type"));
		Element detail = (Element) cache.getElementsByTagName("source_detail").item(0);
		assertEquals("PRIMAUTH", detail.getAttribute("condition"));
		assertEquals("ADMF001", detail.getAttribute("value"));
		Element text = (Element) cache.getElementsByTagName("statement_text").item(0);
		assertEquals("PAYROLL", text.getAttribute("qualifier"));
		assertEquals("SELECT * FROM EMP WHERE ID = 1", text.getTextContent());
		// a file source is imported as a file directory source
		Element fileSource = (Element) workload.getElementsByTagName("source").item(1);
		assertEquals(SourceType.FILEDIR.toInt().toString(), fileSource.getAttribute("type"));
	}
}
