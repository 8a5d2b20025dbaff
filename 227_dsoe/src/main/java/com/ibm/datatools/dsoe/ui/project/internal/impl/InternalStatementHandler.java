/*
 * Handler for a statement node inside a statement group. It stores the group as parent and the
 * statement as self, then marks itself fresh when its path does not exist yet and not fresh
 * otherwise. It adds the "statement" tag and its template to the SQL load and save it inherits.
 */
package com.ibm.datatools.dsoe.ui.project.internal.impl;

import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.ISQLContainerHandler;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;

import java.io.File;

public class InternalStatementHandler extends InternalSQLContainerHandler implements INodeHandler,
		ISQLContainerHandler {

	public InternalStatementHandler(IStatementGroup statementGroup, IStatement stmt) {
		parent = statementGroup;
		self = stmt;

		File config = new File(getCurrentPath());

		if (!config.exists()) {
			setFresh(true);
		} else {
			setFresh(false);
		}
	}

	@Override
	protected String getTag() {
		return "statement";
	}

	@Override
	protected String getTemplate() {
		return "VersionConfigTemplate.xml";
	}

}
