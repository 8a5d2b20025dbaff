/*
 * Turns project explorer tree elements into labels and icons. Text comes from the project or model
 * name, from a workload's name with its subsystem and workload name appended, from a node's name,
 * from a connection entry's showText, or from a plain string as given. Icons are chosen by element
 * type and loaded through ImageEntry, and the superclass covers anything else.
 */
package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IReport;
import com.ibm.datatools.dsoe.ui.project.model.IReportFolder;
import com.ibm.datatools.dsoe.ui.project.model.IReportItem;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModel;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ProjectExplorerLabelProvider extends LabelProvider {
	/**
	 * IWorkload is tested before INode, so workloads always get the longer label. For example,
	 * name W1, subsystem DB2A and workload name daily give "W1 [DB2A - daily]".
	 */
	public String getText(Object element) {
		if (element instanceof IProject) {
			return ((IProject) element).getName();
		} else if (element instanceof ProjectModel) {
			return ((ProjectModel) element).getName();
		} else if (element instanceof IWorkload) {
			IWorkload workload = (IWorkload) element;
			StringBuilder sb = new StringBuilder();
			sb.append(workload.getName());
			sb.append(" [").append(workload.getSubsystemName()).append(" - ").append(workload.getWorkloadName()).append("]");
			return sb.toString();
		} else if (element instanceof INode) {
			return ((INode) element).getName();
		} else if (element instanceof ConnInfo4Display) {
			return ((ConnInfo4Display) element).showText();
		} else if (element instanceof String) {
			// Strings are the tutorial connection messages that the content provider puts in a
			// project's last slot.
			return (String) element;
		} else {
			return super.getText(element);
		}
	}

	/**
	 * The first matching type wins. Statement groups, workload groups and report folders share the
	 * folder icon, and plain strings get the connection icon so tutorial connection entries look
	 * like real ones.
	 */
	public Image getImage(Object element) {
		if (element instanceof ProjectModel) {
			return ImageEntry.createImage("project_open.gif");
		} else if (element instanceof IStatementGroup) {
			return ImageEntry.createImage("foldericon.gif");
		} else if (element instanceof IWorkloadGroup) {
			return ImageEntry.createImage("foldericon.gif");
		} else if (element instanceof IStatement) {
			return ImageEntry.createImage("query.gif");
		} else if (element instanceof IWorkload) {
			return ImageEntry.createImage("wlStatement.gif");
		} else if (element instanceof IVersion) {
			return ImageEntry.createImage("analysisRept.gif");
		} else if ((element instanceof ConnInfo4Display) || (element instanceof String)) {
			return ImageEntry.createImage("connect.gif");
		} else if (element instanceof IReportFolder) {
			return ImageEntry.createImage("foldericon.gif");
		} else if (element instanceof IReportItem) {
			return ImageEntry.createImage("report-html.gif");
		} else if (element instanceof IReport){
			return ImageEntry.createImage("report.gif");
		} else if (element instanceof IProject) {
			return ImageEntry.createImage("QTproject.gif");
		} else {
			return super.getImage(element);
		}
	}

}
