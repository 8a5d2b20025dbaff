package com.ibm.datatools.javatool.ui.formatter;

import org.eclipse.jdt.core.ICompilationUnit;

/**
 * A compilation unit for DataCodeFormatter.doRunOnMultiple, with whether its embedded SQL is
 * formatted too.
 */
public class CUsToFormat {

	public ICompilationUnit cu;

	public boolean formatSql;

	public CUsToFormat(ICompilationUnit cu, boolean formatSql) {
		this.cu = cu;
		this.formatSql = formatSql;
	}
}
