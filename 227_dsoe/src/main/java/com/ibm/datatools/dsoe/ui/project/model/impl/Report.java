package com.ibm.datatools.dsoe.ui.project.model.impl;

import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IReport;
import com.ibm.datatools.dsoe.ui.project.model.IReportFolder;

import org.eclipse.core.resources.IFile;

public class Report extends Node implements IReport
{

	private IFile file;
	private INode version;
	private IReportFolder parent;

	public Report(IFile file, INode version, IReportFolder parent)
	{

		this.file = file;
		this.version = version;
		this.parent = parent;

	}

	public IFile getIFile()
	{
		return file;
	}

	public String getName()
	{
		return file.getName();
	}

	/**
	 * The report's file on disk: where its workspace file lies (a report of this version is always a workspace
	 * file; the review's report action reads the file when there is no workspace file).
	 */
	public java.io.File getFile()
	{
		return file == null || file.getLocation() == null ? null : file.getLocation().toFile();
	}

	/**
	 * The report file's extension (html, txt ...), which its shown name keeps on a rename.
	 */
	public String getExtension()
	{
		return file.getFileExtension();
	}

	public INode getVersion()
	{
		return version;
	}

	public Object getParent()
	{
		return parent;
	}

	/**
	 * Reports are equal when their files resolve to the same absolute file-system path, so
	 * separately built instances for one file match.
	 */
	public boolean equals(Object arg0)
	{
		if (arg0 != null)
			if (arg0 instanceof IReport)
				if (((IReport) arg0).getIFile().getLocation().toFile().getAbsolutePath()
						.equals(file.getLocation().toFile().getAbsolutePath()))
					return true;
				else
					return false;
		return false;
	}

	/**
	 * Must stay consistent with equals, which compares the same absolute path.
	 */
	public int hashCode()
	{
		return file.getLocation().toFile().getAbsolutePath().hashCode();
	}

}
