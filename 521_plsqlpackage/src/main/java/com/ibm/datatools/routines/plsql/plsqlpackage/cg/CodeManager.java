/*
 * Holds the shared state and text helpers for generating routine DDL. init stores the connection
 * profile, statements and type codes, and derives the indent unit and the statement terminator.
 * Subclasses implement generateSource and leave their output in generatedSource, which callers
 * read through getGeneratedSource. init must run before generation so that conProfile and the
 * other fields are set.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.cg;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.core.util.SQLStatement;

import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public abstract class CodeManager {
	
	protected int objectType;
	protected int languageType;
	protected IConnectionProfile conProfile;
	protected IProject project;
	protected String tab;
	protected Vector<SQLStatement> sqlStmts;

	
	protected String generatedSource;
	protected String statementTerminator;
	
	public void init(IConnectionProfile conProfile, Vector<SQLStatement> sqlStmts,
			int objectType, int languageType) {

		this.conProfile = conProfile;
		this.sqlStmts = sqlStmts;
		this.objectType = objectType;
		this.languageType = languageType;
		// Indent unit repeated by tabIn, obtained from CodeMgrUtils.setTab.
		this.tab = CodeMgrUtils.setTab(languageType);
		setStatementTerminator(ConnectionProfileUtility.getDatabaseDefinition(conProfile));
	}
	
	public abstract void generateSource();

	public void setProject(IProject proj) {
		project = proj;
	}
	
	public void setStatementTerminator(DatabaseDefinition dbDef) {
		statementTerminator = ";";
	}
	
	public void setGeneratedSource(String source) {
		generatedSource = source;
	}
	
	public IProject getProject(){
		return project;
	}
	
	public String getGeneratedSource() {
		return generatedSource;
	}
	
	public String getStatementTerminator() {
		return statementTerminator;
	}
	
	public char getNewLine() {
		return '\n';
	}
		
	/**
	 * Returns tabs single spaces; for example spaceIn(3) gives three spaces, and zero or a
	 * negative count gives an empty string.
	 */
	protected String spaceIn(int tabs) {
		StringBuffer tmp = new StringBuffer();
		for(int i=0; i<tabs; i++)
			tmp.append(' ');
		
		return tmp.toString();
	}
	
	/**
	 * Repeats the tab unit tabs times, so the resulting width depends on what setTab returned;
	 * zero or a negative count gives an empty string.
	 */
	protected String tabIn(int tabs) {
		StringBuffer sb = new StringBuffer();
		for(int i=0; i < tabs; i++)
			sb.append(tab);
		
		return sb.toString();
	}
}
