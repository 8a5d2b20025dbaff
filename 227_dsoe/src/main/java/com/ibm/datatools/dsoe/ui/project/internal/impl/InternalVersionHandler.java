package com.ibm.datatools.dsoe.ui.project.internal.impl;

import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.ISQLContainerHandler;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;

import java.io.File;

/**
 * Handler for a version of an internal project, a directory in its statement's directory.
 */
public class InternalVersionHandler extends InternalSQLContainerHandler implements INodeHandler,
		ISQLContainerHandler {

	public InternalVersionHandler(IStatement stmt, IVersion version) {
		parent = stmt;
		self = version;

		// mark as fresh when the directory does not exist yet
		if (!new File(getCurrentPath()).exists())
			setFresh(true);
	}

	@Override
	protected String getTag() {
		return "version";
	}

	@Override
	protected String getTemplate() {
		return null;
	}
}
