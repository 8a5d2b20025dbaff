/*
 * Builds the workload as a DOM tree in memory, writes it indented as workload.xml into a new
 * folder under the temporary path, zips that folder into a file beside it, and keeps the zip's
 * path. The two constructors only store their arguments, so nothing is written until run is
 * called. getFileName is null before run and after any failure. Each source definition's kind is
 * turned into a workload source kind by getType, whose code is what the file stores.
 */
package com.ibm.datatools.dsoe.wcc.util;

import java.io.File;
import java.sql.Connection;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

/**
 * Saves statements chosen from sources as a z/OS workload file: workload.xml (the workload's
 * description, each source with its type and conditions, each statement with its text and
 * qualifier), zipped into the temporary folder, in the form the control center imports.
 */
public class SaveWorkload {
	private static final String className = SaveWorkload.class.getName();

	private Connection conn;
	private List<Queries2WorkloadSourceDef> sourceDefs;
	private Properties workloadAttrs;
	private String fileName;

	public SaveWorkload(Connection conn, List<Queries2WorkloadSourceDef> sourceDefs) {
		// With no workload attributes the saved workload has no description.
		this(conn, sourceDefs, null);
	}

	public SaveWorkload(Connection conn, List<Queries2WorkloadSourceDef> sourceDefs, Properties workloadAttrs) {
		this.conn = conn;
		this.sourceDefs = sourceDefs;
		this.workloadAttrs = workloadAttrs;
	}

	/**
	 * @return the saved workload file, or null if it could not be written
	 */
	public String getFileName() {
		return fileName;
	}

	public void run() {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element workload = doc.createElement("workload");
			doc.appendChild(workload);
			// Every saved workload is marked as z/OS, whatever the sources are.
			workload.setAttribute("dbtype", DatabaseType.DB2ZOS.toString());
			if (workloadAttrs != null && workloadAttrs.getProperty("description") != null)
				workload.setAttribute("description", workloadAttrs.getProperty("description"));
			// Sources are named by their position in the list, so the first is Source_0 and the
			// third Source_2.
			for (int i = 0; i < sourceDefs.size(); i++) {
				Queries2WorkloadSourceDef sourceDef = sourceDefs.get(i);
				Element source = doc.createElement("source");
				source.setAttribute("name", "Source_" + i);
				source.setAttribute("type", getType(sourceDef.getType()).toInt().toString());
				workload.appendChild(source);
				// A source without conditions is written with no source_detail children.
				if (sourceDef.getConditions() != null) {
					for (Condition cond : sourceDef.getConditions()) {
						Element detail = doc.createElement("source_detail");
						detail.setAttribute("condition", cond.getLhs());
						detail.setAttribute("operator", cond.getOp());
						detail.setAttribute("value", cond.getRhs());
						source.appendChild(detail);
					}
				}
				// A source with no statement list keeps its conditions but gets no statement
				// elements.
				if (sourceDef.getSqls() == null)
					continue;
				for (SQL sql : sourceDef.getSqls()) {
					// Statements without text are left out rather than written as empty elements.
					if (sql.getText() == null)
						continue;
					Element statement = doc.createElement("statement");
					Element text = doc.createElement("statement_text");
					Object qualifier = sql.getAttr("QUALIFIER");
					if (qualifier != null)
						text.setAttribute("qualifier", qualifier.toString());
					// Only the text is trimmed, so "  SELECT 1 " is saved as "SELECT 1".
					text.appendChild(doc.createTextNode(sql.getText().trim()));
					statement.appendChild(text);
					source.appendChild(statement);
				}
			}
			// The temporary path is joined to "workload" directly, so it must end with a
			// separator; the hash of the current time keeps folders of different saves apart.
			String dirName = WCCConst.getTempPath() + "workload" + new Date().hashCode();
			File dir = new File(dirName);
			dir.mkdirs();
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc),
					new StreamResult(new File(dir, "workload.xml")));
			// The zip takes the folder's name plus ".zip", and its path becomes the result only
			// after zipping has returned.
			Zip.zipDirToFile(dirName, dirName + ".zip");
			fileName = dirName + ".zip";
		} catch (Exception e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, "run()", "fail to save the workload");
			// Any failure while building, writing or zipping ends here, leaving no file name for
			// the caller.
			fileName = null;
		}
	}

	/** the workload source kind of a source definition's kind */
	private static SourceType getType(Queries2WorkloadSourceDef.SourceType type) {
		// Only the listed kinds keep a matching kind; FILE, OTHER and every LUW kind fall to the
		// default. For example LUWPACKAGE is saved as a file directory source.
		switch (type) {
		case CACHE:
			return SourceType.CACHE;
		case PLAN:
			return SourceType.PLAN;
		case PACKAGE:
			return SourceType.PACKAGE;
		case QMF:
			return SourceType.QMF;
		case QMF_HPO:
			return SourceType.QMFHPO;
		case QUERYMONITORSTATICSQL:
			return SourceType.QUERYMONITORSTATICSQL;
		case QUERYMONITORDYNAMICSQL:
			return SourceType.QUERYMONITORDYNAMICSQL;
		case APPLSRC:
			return SourceType.APPLSRC;
		case STAGINGTABLE_ZOS:
			return SourceType.STAGINGTABLE_ZOS;
		case WORKLOAD:
			return SourceType.WORKLOAD;
		case INPUT:
			return SourceType.INPUT;
		default:
			return SourceType.FILEDIR;
		}
	}
}
