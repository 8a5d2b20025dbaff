package com.ibm.datatools.uom.reports.provider;

import com.ibm.datatools.changeplan.model.PersistentChangePlan;
import com.ibm.datatools.core.runner.statement.Statement;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

/**
 * Writes the report of a change plan's deployment as an HTML page next to the plan's file
 * ("<plan file name>_deploy.html"): the plan, when it ran, and each statement with its result and output.
 */
public class DeployHTMLReportProvider {

	public static final String REPORT_SUFFIX = "_deploy.html"; //$NON-NLS-1$

	/** The report page of the statements run. */
	public String getReport(PersistentChangePlan plan, List<Statement> results, boolean undo) {
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>"); //$NON-NLS-1$
		html.append(escape(plan.getName())).append("</title></head><body>\n<h1>") //$NON-NLS-1$
				.append(escape(plan.getName())).append(undo ? " (undo)" : "").append("</h1>\n<p>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.append(escape(DateFormat.getDateTimeInstance().format(new Date()))).append("</p>\n<table border=\"1\">\n") //$NON-NLS-1$
				.append("<tr><th>#</th><th>Statement</th><th>Result</th><th>Output</th></tr>\n"); //$NON-NLS-1$
		int n = 0;
		for (Statement s : results) {
			html.append("<tr><td>").append(++n).append("</td><td><pre>").append(escape(s.getStatementText())) //$NON-NLS-1$ //$NON-NLS-2$
					.append("</pre></td><td>").append(result(s.getExecutionStatus())).append("</td><td><pre>") //$NON-NLS-1$ //$NON-NLS-2$
					.append(escape(s.getStatementExecutionOutput())).append("</pre></td></tr>\n"); //$NON-NLS-1$
		}
		return html.append("</table>\n</body></html>\n").toString(); //$NON-NLS-1$
	}

	/** Writes the report next to the plan's file; the file written, or null for a plan never saved. */
	public IFile buildReport(PersistentChangePlan plan, List<Statement> results, boolean undo) {
		IFile planFile = plan.getChangePlanFile();
		if (planFile == null)
			return null;
		IFile report = planFile.getParent().getFile(new org.eclipse.core.runtime.Path(planFile.getName() + REPORT_SUFFIX));
		byte[] bytes = getReport(plan, results, undo).getBytes(StandardCharsets.UTF_8);
		try {
			if (report.exists())
				report.setContents(new ByteArrayInputStream(bytes), true, false, null);
			else
				report.create(new ByteArrayInputStream(bytes), true, null);
		} catch (CoreException e) {
			throw new IllegalStateException(e.getStatus().getMessage(), e);
		}
		return report;
	}

	private static String result(int status) {
		switch (status) {
		case IStatus.OK:
			return "succeeded"; //$NON-NLS-1$
		case IStatus.WARNING:
			return "warning"; //$NON-NLS-1$
		case IStatus.ERROR:
			return "failed"; //$NON-NLS-1$
		case IStatus.CANCEL:
			return "cancelled"; //$NON-NLS-1$
		default:
			return "not run"; //$NON-NLS-1$
		}
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
	}
}
