package com.ibm.datatools.compare.ui.extensions.report;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.extensions.report.messages.Messages;
import com.ibm.datatools.compare.ui.extensions.report.util.ReportUtil;
import com.ibm.datatools.internal.compare.EClassCompareItem;

import java.util.Date;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Element;

/**
 * The XML document of the differences of a comparison: an object on one side only (ADDED on the
 * left, DELETED from it) or a property whose values differ (MODIFIED), each with the object, its
 * type and container and the two values.
 */
public class DifferenceXMLOutput extends AbstractXMLOutput {

	public DifferenceXMLOutput(CompareItem rootCompareItem) {
		super(rootCompareItem);
	}

	protected void createDOMTreeForReport(IProgressMonitor monitor) {
		try {
			monitor.beginTask("", 1); //$NON-NLS-1$
			Element report = document.createElement("REPORT"); //$NON-NLS-1$
			document.appendChild(report);
			Element title = document.createElement("TITLE"); //$NON-NLS-1$
			append(title, "NAME", Messages.DifferenceReport_Title); //$NON-NLS-1$
			append(title, "DATETIME", new Date().toString()); //$NON-NLS-1$
			report.appendChild(title);
			Element left = document.createElement("LEFT"); //$NON-NLS-1$
			left.appendChild(createLeftModelElement());
			left.appendChild(createLeftDatabaseElement());
			report.appendChild(left);
			Element right = document.createElement("RIGHT"); //$NON-NLS-1$
			right.appendChild(createRightModelElement());
			right.appendChild(createRightDatabaseElement());
			report.appendChild(right);
			Element differences = document.createElement("DIFFLIST"); //$NON-NLS-1$
			report.appendChild(differences);
			acceptAll(rootCompareItem, new ICompareItemVisitor() {
				public void visit(CompareItem item, Element parent) {
					createDifferenceRecord(item, parent);
				}
			}, differences);
			monitor.worked(1);
		} finally {
			monitor.done();
		}
	}

	/** A record for an object on one side only, or for a differing property (a leaf that is no object). */
	private void createDifferenceRecord(CompareItem item, Element parent) {
		boolean object = item instanceof EClassCompareItem;
		String kind;
		EObject subject;
		if (object) {
			if (item.getLeft() != null && item.getRight() != null) {
				return;
			}
			kind = item.getRight() == null ? "ADDED" : "DELETED"; //$NON-NLS-1$ //$NON-NLS-2$
			subject = item.getLeft() != null ? item.getLeft() : item.getRight();
		} else {
			if (item.getChildren() != null && !item.getChildren().isEmpty()) {
				return;
			}
			kind = "MODIFIED"; //$NON-NLS-1$
			subject = item.getLeft() != null ? item.getLeft() : item.getRight();
		}
		Element record = document.createElement("DIFFRECORD"); //$NON-NLS-1$
		append(record, "DIFFTYPE", kind); //$NON-NLS-1$
		append(record, "OBJECTNAME", ReportUtil.getFullyQualifiedName(subject)); //$NON-NLS-1$
		append(record, "OBJECTTYPE", subject == null ? "" : subject.eClass().getName()); //$NON-NLS-1$ //$NON-NLS-2$
		append(record, "PROPERTY", object ? "" : item.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		append(record, "LEFTVALUE", object ? (item.getLeft() == null ? "" : ReportUtil.getFullyQualifiedName(item.getLeft())) //$NON-NLS-1$ //$NON-NLS-2$
				: String.valueOf(item.getLeftValue()));
		append(record, "RIGHTVALUE", object ? (item.getRight() == null ? "" : ReportUtil.getFullyQualifiedName(item.getRight())) //$NON-NLS-1$ //$NON-NLS-2$
				: String.valueOf(item.getRightValue()));
		parent.appendChild(record);
	}
}
