// Written for 612_ibm: the capture file comparator's difference model and report (in no part), from its caller
// PDQComparator.
package com.ibm.pdq.runtime.internal.repository.pdqcompare.models;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.ibm.pdq.runtime.internal.repository.pdqcompare.models.PDQBaseModel.PackageEntry;
import com.ibm.pdq.runtime.internal.repository.pdqcompare.models.PDQBaseModel.StatementEntry;
import com.ibm.pdq.runtime.internal.resources.Messages;

/**
 * The differences of an updated capture file from its base: packages new, deleted or bound anew (another consistency
 * token), statements new or deleted in the packages both hold; written as an HTML report.
 */
public class DifferenceModel {

	private final PDQBaseModel base_;
	private final PDQBaseModel updated_ = new PDQBaseModel();

	private final Set<String> newPackages_ = new HashSet<String>();
	private final List<PackageEntry> deletedPackages_ = new ArrayList<PackageEntry>();
	private final Map<PackageEntry, String> changedPackages_ = new LinkedHashMap<PackageEntry, String>();
	private final List<String[]> newStatements_ = new ArrayList<String[]>();
	private final List<String[]> deletedStatements_ = new ArrayList<String[]>();

	public DifferenceModel(PDQBaseModel base) {
		base_ = base;
	}

	/** Takes a statement of the updated capture file and tells whether it, or its package, is new or changed. */
	public void classifyPackage(String collectionId, String packageName, String dbPkgVersion, String consistencyToken,
			String sql, String lastUsedTimestamp, String bindable, String configureStatus, String executionCount,
			String sectionNumber) {
		String key = PDQBaseModel.packageKey(collectionId, packageName, dbPkgVersion);
		boolean firstOfPackage = updated_.packages_.get(key) == null;
		updated_.includeStatement(collectionId, packageName, dbPkgVersion, consistencyToken, sql, lastUsedTimestamp,
				bindable, configureStatus, executionCount, sectionNumber);
		PackageEntry updatedPackage = updated_.packages_.get(key);
		PackageEntry basePackage = base_.getPackage(collectionId, packageName, dbPkgVersion);
		if (basePackage == null) {
			newPackages_.add(key);
			return;
		}
		if (firstOfPackage && consistencyToken != null && !consistencyToken.equals(basePackage.consistencyToken))
			changedPackages_.put(updatedPackage, basePackage.consistencyToken);
		if (!basePackage.statements.containsKey(sql))
			newStatements_.add(new String[] { updatedPackage.getName(), sql, sectionNumber });
	}

	/** After the updated file is read: the base's packages and statements it no longer holds. */
	public void computeDeletedEntities() {
		for (Map.Entry<String, PackageEntry> entry : base_.packages_.entrySet()) {
			PackageEntry updatedPackage = updated_.packages_.get(entry.getKey());
			if (updatedPackage == null) {
				deletedPackages_.add(entry.getValue());
				continue;
			}
			for (StatementEntry statement : entry.getValue().statements.values()) {
				if (!updatedPackage.statements.containsKey(statement.sql))
					deletedStatements_.add(new String[] { updatedPackage.getName(), statement.sql, statement.sectionNumber });
			}
		}
	}

	/** The packages of the updated file the base does not hold. */
	public List<PackageEntry> getNewPackages() {
		List<PackageEntry> packages = new ArrayList<PackageEntry>();
		for (Map.Entry<String, PackageEntry> entry : updated_.packages_.entrySet()) {
			if (newPackages_.contains(entry.getKey()))
				packages.add(entry.getValue());
		}
		return packages;
	}

	/** The report: its title, the labels in the order given with their values, then each kind of difference. */
	public void printToHTML(Writer writer, String title, Map<String, String> labelsMap, String... reportLabels)
			throws IOException {
		writer.write("<html><head><meta charset=\"UTF-8\"><title>" + escape(title) + "</title></head><body>\n"); //$NON-NLS-1$ //$NON-NLS-2$
		writer.write("<h1>" + escape(title) + "</h1>\n<table>\n"); //$NON-NLS-1$ //$NON-NLS-2$
		for (String label : reportLabels)
			writer.write("<tr><th align=\"left\">" + escape(label) + "</th><td>" + escape(labelsMap.get(label)) + "</td></tr>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		writer.write("</table>\n"); //$NON-NLS-1$

		List<String[]> rows = new ArrayList<String[]>();
		for (PackageEntry p : getNewPackages())
			rows.add(new String[] { p.getName(), p.consistencyToken, Integer.toString(p.statements.size()) });
		table(writer, Messages.getText("MSG_DIFFERENCE_REPORT_NEW_PACKAGES"), rows); //$NON-NLS-1$
		rows = new ArrayList<String[]>();
		for (PackageEntry p : deletedPackages_)
			rows.add(new String[] { p.getName(), p.consistencyToken, Integer.toString(p.statements.size()) });
		table(writer, Messages.getText("MSG_DIFFERENCE_REPORT_DELETED_PACKAGES"), rows); //$NON-NLS-1$
		rows = new ArrayList<String[]>();
		for (Map.Entry<PackageEntry, String> e : changedPackages_.entrySet())
			rows.add(new String[] { e.getKey().getName(), e.getValue(), e.getKey().consistencyToken });
		table(writer, Messages.getText("MSG_DIFFERENCE_REPORT_CHANGED_PACKAGES"), rows); //$NON-NLS-1$
		table(writer, Messages.getText("MSG_DIFFERENCE_REPORT_NEW_STATEMENTS"), newStatements_); //$NON-NLS-1$
		table(writer, Messages.getText("MSG_DIFFERENCE_REPORT_DELETED_STATEMENTS"), deletedStatements_); //$NON-NLS-1$
		writer.write("</body></html>\n"); //$NON-NLS-1$
		writer.flush();
	}

	private static void table(Writer writer, String heading, List<String[]> rows) throws IOException {
		writer.write("<h2>" + escape(heading) + " (" + rows.size() + ")</h2>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (rows.isEmpty())
			return;
		writer.write("<table border=\"1\">\n"); //$NON-NLS-1$
		for (String[] row : rows) {
			writer.write("<tr>"); //$NON-NLS-1$
			for (String cell : row)
				writer.write("<td>" + escape(cell) + "</td>"); //$NON-NLS-1$ //$NON-NLS-2$
			writer.write("</tr>\n"); //$NON-NLS-1$
		}
		writer.write("</table>\n"); //$NON-NLS-1$
	}

	private static String escape(String text) {
		if (text == null)
			return ""; //$NON-NLS-1$
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
	}
}
