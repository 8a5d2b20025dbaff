package com.ibm.datatools.sqlj.customize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A package of the SQLJ customize configuration: its name, the database (by its name in the configuration) it is
 * bound on, its isolation level ("" for the project's, "ALL" for one package per level), its customizer options
 * and the serialized profiles (.ser files) it is made from.
 */
public class PackageData {

	private String pkgName = ""; //$NON-NLS-1$
	private String database = ""; //$NON-NLS-1$
	private String isolation = ""; //$NON-NLS-1$
	private String options = ""; //$NON-NLS-1$
	private ArrayList<String> profiles = new ArrayList<String>();

	public PackageData() {
	}

	/** The package of a flat entry (getFlatPackageData). */
	public PackageData(String flat) {
		List<String> fields = FlatData.split(flat, ';');
		pkgName = FlatData.field(fields, 0);
		database = FlatData.field(fields, 1);
		isolation = FlatData.field(fields, 2);
		options = FlatData.field(fields, 3);
		String flatProfiles = FlatData.field(fields, 4);
		if (flatProfiles.length() > 0)
			profiles = new ArrayList<String>(FlatData.split(flatProfiles, ','));
	}

	/** The package as one entry of the configuration's package list. */
	public String getFlatPackageData() {
		return FlatData.join(Arrays.asList(pkgName, database, isolation, options, FlatData.join(profiles, ',')), ';');
	}

	public String getPkgName() {
		return pkgName;
	}

	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}

	public String getDatabase() {
		return database;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	public String getIsolation() {
		return isolation;
	}

	public void setIsolation(String isolation) {
		this.isolation = isolation;
	}

	public String getOptions() {
		return options;
	}

	public void setOptions(String options) {
		this.options = options;
	}

	public ArrayList<String> getProfiles() {
		return profiles;
	}

	public void setProfiles(ArrayList<String> profiles) {
		this.profiles = profiles;
	}
}
