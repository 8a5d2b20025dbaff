package com.ibm.datatools.sqlj.customize;

import java.util.List;

/**
 * A database of the SQLJ customize configuration: the name the packages name it by, its JDBC URL, user and
 * password; and, while the configuration is edited, how many packages refer to it.
 */
public class DatabaseData {

	private String name = ""; //$NON-NLS-1$
	private String url = ""; //$NON-NLS-1$
	private String user = ""; //$NON-NLS-1$
	private String pwd = ""; //$NON-NLS-1$
	private int referenceCount;

	/** The database of a flat entry of the configuration's database list: name, URL, user, password. */
	public DatabaseData(String flat) {
		List<String> fields = FlatData.split(flat, ';');
		name = FlatData.field(fields, 0);
		url = FlatData.field(fields, 1);
		user = FlatData.field(fields, 2);
		pwd = FlatData.field(fields, 3);
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public String getUser() {
		return user;
	}

	public String getPwd() {
		return pwd;
	}

	public int getReferenceCount() {
		return referenceCount;
	}

	public void setReferencedCount(int count) {
		referenceCount = count;
	}
}
