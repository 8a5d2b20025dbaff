package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of the statement tuning editor: a statement of a tuning project, with its statement
 * group and project (and the version to show, when one is chosen).
 */
public class DSOEEditorInput implements IEditorInput
{
	public IStatement stmt;

	public IStatementGroup group;

	public IProjectModel project;

	public IVersion version;

	public DSOEEditorInput(IStatement stmt)
	{
		this.stmt = stmt;
		this.group = stmt.getParent();
		this.project = group.getParent();
	}

	public IStatement getStmt()
	{
		return stmt;
	}

	public IStatementGroup getGroup()
	{
		return group;
	}

	public boolean exists()
	{
		return false;
	}

	public ImageDescriptor getImageDescriptor()
	{
		return null;
	}

	/**
	 * The statement's name, the editor's title.
	 */
	public String getName()
	{
		return stmt.getName();
	}

	public IPersistableElement getPersistable()
	{
		return null;
	}

	public String getToolTipText()
	{
		return project.getName() + "/" + group.getName() + "/" + stmt.getName();
	}

	public <T> T getAdapter(Class<T> adapter)
	{
		return null;
	}
}
