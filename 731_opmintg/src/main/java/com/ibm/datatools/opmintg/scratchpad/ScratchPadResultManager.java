package com.ibm.datatools.opmintg.scratchpad;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.ibm.datatools.opmintg.OPMIntgPlugin;

/**
 * The results of the SQL scratchpad's runs in this session, in the order they came, and their export to an XML file
 * (a scratchpadResults element holding one result element per run: its statement, parameter values, annotation,
 * where it ran and its metrics).
 */
public class ScratchPadResultManager {

	private static ScratchPadResultManager instance;

	private final List<ScratchPadResult> results = new ArrayList<ScratchPadResult>();

	public static synchronized ScratchPadResultManager getInstance() {
		if (instance == null) {
			instance = new ScratchPadResultManager();
		}
		return instance;
	}

	public synchronized void addResult(ScratchPadResult result) {
		results.add(result);
	}

	/** Removes the result; false if it was not kept. */
	public synchronized boolean deleteResult(ScratchPadResult result) {
		return results.remove(result);
	}

	/** A copy of the list of results (removing from it leaves the kept ones as they are). */
	public synchronized List<ScratchPadResult> getCloneAllResults() {
		return new ArrayList<ScratchPadResult>(results);
	}

	/** Writes the results to the file (replacing it); a failed write is a CoreException. */
	public void exportScratchPadResults(List<ScratchPadResult> toExport, String fileName) throws CoreException {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("scratchpadResults"); //$NON-NLS-1$
			doc.appendChild(root);
			for (ScratchPadResult result : toExport) {
				Element e = doc.createElement("result"); //$NON-NLS-1$
				root.appendChild(e);
				attribute(e, "runId", result.getRunId()); //$NON-NLS-1$
				attribute(e, "connectionProfile", result.getConProfileName()); //$NON-NLS-1$
				attribute(e, "opmProfile", result.getOpmProfileName()); //$NON-NLS-1$
				attribute(e, "monitoredDatabase", result.getMonitoredDatabase()); //$NON-NLS-1$
				child(e, "sql", result.getSqlText()); //$NON-NLS-1$
				for (String value : result.getParameters()) {
					child(e, "parameter", value); //$NON-NLS-1$
				}
				child(e, "annotation", result.getAnnotation()); //$NON-NLS-1$
				child(e, "serverTime", result.getTotalSvrTime()); //$NON-NLS-1$
				child(e, "networkTime", result.getTotalNetworkTime()); //$NON-NLS-1$
				child(e, "cpuTime", result.getCpuTime()); //$NON-NLS-1$
				child(e, "rowsRead", result.getNumOfRowsExamined()); //$NON-NLS-1$
				child(e, "rowsReturned", result.getNumOfRowsReturned()); //$NON-NLS-1$
				child(e, "logicalIOs", result.getNumOfLogicalIOs()); //$NON-NLS-1$
				child(e, "physicalIOs", result.getNumOfPhysicalIOs()); //$NON-NLS-1$
				child(e, "tableScans", result.getNumOfTableScans()); //$NON-NLS-1$
				child(e, "indexScans", result.getNumOfIndexScans()); //$NON-NLS-1$
				child(e, "sorts", result.getNumOfSorts()); //$NON-NLS-1$
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			transformer.transform(new DOMSource(doc), new StreamResult(new File(fileName)));
		} catch (Exception e) {
			throw new CoreException(new Status(IStatus.ERROR, OPMIntgPlugin.PLUGIN_ID, e.getMessage(), e));
		}
	}

	private static void attribute(Element e, String name, String value) {
		if (value != null) {
			e.setAttribute(name, value);
		}
	}

	private static void child(Element e, String name, String value) {
		if (value != null) {
			Element c = e.getOwnerDocument().createElement(name);
			c.setTextContent(value);
			e.appendChild(c);
		}
	}
}
