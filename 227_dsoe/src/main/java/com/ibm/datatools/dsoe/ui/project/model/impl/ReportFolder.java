/*
 * Lists the report files directly inside the parent node's folder as Report children, and names
 * itself by the parent's kind. Each getChildren call refreshes the parent's resource from disk and
 * builds a new array, so callers see the current files rather than a cached list.
 */
package com.ibm.datatools.dsoe.ui.project.model.impl;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IReportFolder;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;

import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;

public class ReportFolder extends Node implements IReportFolder
{

	private INode parent;
	private Report[] children;

	public ReportFolder()
	{

	}

	public ReportFolder(INode parent)
	{
		this.parent = parent;
	}

	private void readChildren()
	{
		ArrayList<Report> reportFiles = new ArrayList<Report>();
		try
		{
			// Refreshing first makes files changed on disk visible to members(); the cast requires
			// the parent's resource to be a folder.
			parent.getResource().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
			IResource[] files = ((IFolder) parent.getResource()).members();
			for (IResource r : files)
			{
				// Names are lowercased before the check, so "A.HTML" and "b.Txt" both count as
				// reports; other files are skipped.
				if (r instanceof IFile
						&& (((IFile) r).getName().toLowerCase().endsWith(".txt")
						|| ((IFile) r).getName().toLowerCase().endsWith(".html")))
				{
					reportFiles.add(new Report((IFile) r, parent, this));
				}
			}
		}
		catch (CoreException e)
		{
		}

		// If the refresh or listing throws CoreException it is dropped, and the array holds
		// whatever was collected, possibly nothing.
		children = new Report[reportFiles.size()];
		reportFiles.toArray(children);
	}

	public String getName()
	{
		if (parent instanceof IVersion)
			return OSCUIMessages.QUERY_REPORT_QUERY_REPORT_LABEL;
		else if (parent instanceof IWorkload)
			return OSCUIMessages.QUERY_REPORT_WORKLOAD_REPORT_LABEL;
		else
			return OSCUIMessages.QUERY_REPORT_REPORT_LABLE;
	}

	public Object[] getChildren()
	{
		readChildren();
		return children;
	}

	public IResource getResource()
	{
		return null;
	}

}
