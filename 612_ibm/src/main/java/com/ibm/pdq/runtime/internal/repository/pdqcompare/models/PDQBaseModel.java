// Written for 612_ibm: the capture file comparator's model of the base capture file (in no part), from its caller
// PDQComparator.
package com.ibm.pdq.runtime.internal.repository.pdqcompare.models;

import java.util.LinkedHashMap;
import java.util.Map;

/** The packages of a capture file, each with its statements by SQL text. */
public class PDQBaseModel {

	/** A package: collection, name and version identify it; its consistency token tells its bind apart. */
	public static class PackageEntry {
		public final String collectionId;
		public final String packageName;
		public final String dbPkgVersion;
		public String consistencyToken;
		public final Map<String, StatementEntry> statements = new LinkedHashMap<String, StatementEntry>();

		PackageEntry(String collectionId, String packageName, String dbPkgVersion, String consistencyToken) {
			this.collectionId = collectionId;
			this.packageName = packageName;
			this.dbPkgVersion = dbPkgVersion;
			this.consistencyToken = consistencyToken;
		}

		public String getName() {
			StringBuilder sb = new StringBuilder();
			if (collectionId != null)
				sb.append(collectionId).append('.');
			sb.append(packageName);
			if (dbPkgVersion != null && dbPkgVersion.length() > 0)
				sb.append(" (").append(dbPkgVersion).append(')'); //$NON-NLS-1$
			return sb.toString();
		}
	}

	/** A statement and what the capture file tells of it. */
	public static class StatementEntry {
		public final String sql;
		public final String sectionNumber;
		public final String bindable;
		public final String lastUsedTimestamp;
		public final String configureStatus;
		public final String executionCount;

		StatementEntry(String sql, String sectionNumber, String bindable, String lastUsedTimestamp, String configureStatus,
				String executionCount) {
			this.sql = sql;
			this.sectionNumber = sectionNumber;
			this.bindable = bindable;
			this.lastUsedTimestamp = lastUsedTimestamp;
			this.configureStatus = configureStatus;
			this.executionCount = executionCount;
		}
	}

	final Map<String, PackageEntry> packages_ = new LinkedHashMap<String, PackageEntry>();

	static String packageKey(String collectionId, String packageName, String dbPkgVersion) {
		return collectionId + '\u0000' + packageName + '\u0000' + dbPkgVersion;
	}

	/** Adds a statement of the capture file to its package. */
	public void includeStatement(String collectionId, String packageName, String dbPkgVersion, String consistencyToken,
			String sql, String lastUsedTimestamp, String bindable, String configureStatus, String executionCount,
			String sectionNumber) {
		String key = packageKey(collectionId, packageName, dbPkgVersion);
		PackageEntry entry = packages_.get(key);
		if (entry == null) {
			entry = new PackageEntry(collectionId, packageName, dbPkgVersion, consistencyToken);
			packages_.put(key, entry);
		}
		entry.statements.put(sql, new StatementEntry(sql, sectionNumber, bindable, lastUsedTimestamp, configureStatus,
				executionCount));
	}

	PackageEntry getPackage(String collectionId, String packageName, String dbPkgVersion) {
		return packages_.get(packageKey(collectionId, packageName, dbPkgVersion));
	}
}
