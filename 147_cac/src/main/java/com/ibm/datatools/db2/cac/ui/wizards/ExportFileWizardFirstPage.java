package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * The page of the export wizards that upload a file of a Classic project to a host data set
 * over FTP: the SQL file export page, whose file type and browse filter its subclasses choose
 * (validateFileType, setFileFilter), e.g. the MTO command files of the console.
 */
public class ExportFileWizardFirstPage extends ExportSqlWizardFirstPage {

	public ExportFileWizardFirstPage(ISelection selection) {
		super(selection);
	}

	public ExportFileWizardFirstPage(String helpId) {
		super(StructuredSelection.EMPTY, helpId);
	}
}
