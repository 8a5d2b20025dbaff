/*
 * Carries the choices of one editor's tabs as plain fields: each getter returns what its setter
 * last stored, with no checks, and setting one choice clears no other, so two on-error flags can
 * both be true. ValidationTab reads isPrimaryParser, fills primaryParserName from a vendor radio
 * button and stores its terminator field here.
 */
package com.ibm.datatools.core.sqlxeditor.extensions.ui;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.widgets.Text;

/**
 * What the editor's tabs set for a run: the on-success and on-error choices of the execution
 * tab (Commit and Continue unless changed), the primary parser of the connected database, the
 * connection and the statement terminator field of the validation tab.
 */
public class SQLXEditor2UIinfo {

	/**
	 * Starts true, so on success a run commits until a tab sets it otherwise.
	 */
	private boolean commit = true;
	private boolean autoCommit;
	private boolean rollBack;
	/**
	 * Starts true, the on-error default; stop and stopAndRollBack start false.
	 */
	private boolean continueBtn = true;
	private boolean stop;
	private boolean stopAndRollBack;
	private String primaryParserName;
	/**
	 * While true, ValidationTab's vendor buttons leave primaryParserName as it is.
	 */
	private boolean primaryParser;
	private ConnectionInfo connInfo;
	/**
	 * The live Text widget, not its text: reading it later gives what the field holds then; null
	 * until ValidationTab.createControl runs.
	 */
	private Text statementTerminatorText;

	public boolean isCommit() {
		return commit;
	}
	public void setCommit(boolean commit) {
		this.commit = commit;
	}
	public boolean isAutoCommit() {
		return autoCommit;
	}
	public void setAutoCommit(boolean autoCommit) {
		this.autoCommit = autoCommit;
	}
	public boolean isRollBack() {
		return rollBack;
	}
	public void setRollBack(boolean rollBack) {
		this.rollBack = rollBack;
	}
	public boolean isContinueBtn() {
		return continueBtn;
	}
	public void setContinueBtn(boolean continueBtn) {
		this.continueBtn = continueBtn;
	}
	public boolean isStop() {
		return stop;
	}
	public void setStop(boolean stop) {
		this.stop = stop;
	}
	public boolean isStopAndRollBack() {
		return stopAndRollBack;
	}
	public void setStopAndRollBack(boolean stopAndRollBack) {
		this.stopAndRollBack = stopAndRollBack;
	}
	public String getPrimaryParserName() {
		return primaryParserName;
	}
	public void setPrimaryParserName(String primaryParserName) {
		this.primaryParserName = primaryParserName;
	}
	public boolean isPrimaryParser() {
		return primaryParser;
	}
	public void setPrimaryParser(boolean primaryParser) {
		this.primaryParser = primaryParser;
	}
	public ConnectionInfo getConnInfo() {
		return connInfo;
	}
	public void setConnInfo(ConnectionInfo connInfo) {
		this.connInfo = connInfo;
	}
	public Text getStatementTerminatorText() {
		return statementTerminatorText;
	}
	public void setStatementTerminatorText(Text statementTerminatorText) {
		this.statementTerminatorText = statementTerminatorText;
	}
}
