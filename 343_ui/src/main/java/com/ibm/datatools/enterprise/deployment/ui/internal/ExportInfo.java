/*
 * Mutable holder of the wizard's choices, used for the zip's directory and file name and passed to
 * each deployment item.
 */
package com.ibm.datatools.enterprise.deployment.ui.internal;

/**
 * What the export wizard asks for: where the configuration goes and which of it.
 */
public class ExportInfo {
	private String exportDirectory;
	private String exportedFileName;
	private boolean canSavePassword;
	/** Connections that are already there when imported: 1 = ignore, 2 = update, 3 = append. */
	private int connectionOption;
	/**
	 * These flags choose whether connections and preferences are exported; both start false, and
	 * connectionOption starts at 0.
	 */
	private boolean canExportConn;
	private boolean canExportPref;

	public String getExportDirectory() {
		return exportDirectory;
	}

	public void setExportDirectory(String exportDirectory) {
		this.exportDirectory = exportDirectory;
	}

	public String getExportedFileName() {
		return exportedFileName;
	}

	public void setExportedFileName(String exportedFileName) {
		this.exportedFileName = exportedFileName;
	}

	public boolean canSavePassword() {
		return canSavePassword;
	}

	public void setCanSavePassword(boolean canSavePassword) {
		this.canSavePassword = canSavePassword;
	}

	public int getConnectionOption() {
		return connectionOption;
	}

	/**
	 * Stored as given; nothing here limits the value to 1, 2 or 3.
	 */
	public void setConnectionOption(int connectionOption) {
		this.connectionOption = connectionOption;
	}

	public boolean canExportConn() {
		return canExportConn;
	}

	public void setCanExportConn(boolean canExportConn) {
		this.canExportConn = canExportConn;
	}

	public boolean canExportPref() {
		return canExportPref;
	}

	public void setCanExportPref(boolean canExportPref) {
		this.canExportPref = canExportPref;
	}
}
