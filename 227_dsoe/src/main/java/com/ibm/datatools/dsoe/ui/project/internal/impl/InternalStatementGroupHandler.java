package com.ibm.datatools.dsoe.ui.project.internal.impl;

import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;

import java.io.File;

/**
 * Handler for a statement group of an internal project, a directory in the project's directory.
 */
public class InternalStatementGroupHandler extends InternalCommonHandler implements INodeHandler {

	public InternalStatementGroupHandler(IProjectModel prj, IStatementGroup group) {
		parent = prj;
		self = group;

		// mark as fresh when the directory does not exist yet
		if (!new File(getCurrentPath()).exists())
			setFresh(true);
	}

	@Override
	protected String getTag() {
		return "statementgroup";
	}

	@Override
	protected String getTemplate() {
		return "StatementConfigTemplate.xml";
	}
}
