package com.ibm.datatools.aqt.utilities;

import com.ibm.datatools.aqt.MandatoryService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

/**
 * The columns of the database's tables that an accelerator cannot take (by their types), per
 * stored procedure interface level: a cache per level of "SCHEMA.TABLE" to its unsupported
 * columns, "name (type), name (type)", that the database's implementation reads from its catalog.
 */
public abstract class UnsupportedColumnsProvider implements MandatoryService {

	protected final DatabaseCache dbCache;

	/** level (StoredProcVersion.VER_NO) to its cache of SCHEMA.TABLE to "name (type), ..." */
	protected final HashMap<Integer, HashMap<String, String>> unsupportedColumnsCache = new HashMap<Integer, HashMap<String, String>>();

	/** The interface level whose rules apply when none is given. */
	private final StoredProcVersion mVersion = StoredProcVersion.getMaxVer();

	private boolean mSupportsTimestampWithPrecisionUnequal6;

	protected UnsupportedColumnsProvider(DatabaseCache dbCache) {
		this.dbCache = dbCache;
	}

	protected UnsupportedColumnsProvider() {
		this(null);
	}

	/** Reads the unsupported columns of the level the database's procedures speak. */
	public abstract IStatus createCaches();

	public abstract boolean supportsDatabaseCache(Connection connection);

	/** @return the cache of the level (read where it is not yet) */
	public abstract HashMap<String, String> getCache(StoredProcVersion version);

	/** Whether the accelerator takes timestamps of a precision other than 6. */
	public void setSupportsTimestampWithPrecisionUnequal6(boolean supports) {
		mSupportsTimestampWithPrecisionUnequal6 = supports;
	}

	/**
	 * @return the table's unsupported columns, "name (type), name (type)", or "" for none
	 */
	public String getUnsupportedColumnList(String schemaName, String tableName) {
		return getUnsupportedColumnList(schemaName, tableName, mVersion);
	}

	/**
	 * @return the table's unsupported columns for the accelerator of the level, "name (type), ...",
	 *         or "" for none
	 */
	public String getUnsupportedColumnList(String schemaName, String tableName, StoredProcVersion version) {
		HashMap<String, String> cache = getCache(version);
		String list = cache == null ? null : cache.get(schemaName + "." + tableName); //$NON-NLS-1$
		if (list == null) {
			return ""; //$NON-NLS-1$
		}
		if (mSupportsTimestampWithPrecisionUnequal6) {
			List<String> kept = new ArrayList<String>();
			for (String column : list.split(", ")) { //$NON-NLS-1$
				if (!column.contains("(TIMESTMP")) { //$NON-NLS-1$
					kept.add(column);
				}
			}
			return String.join(", ", kept); //$NON-NLS-1$
		}
		return list;
	}

	/**
	 * @return the names of the table's unsupported columns (none for none)
	 */
	public List<String> getUnsupportedColumnNames(String schemaName, String tableName) {
		return getUnsupportedColumnNames(schemaName, tableName, mVersion);
	}

	/**
	 * The names of a table's columns that the given stored procedure interface level cannot
	 * accelerate.
	 */
	public List<String> getUnsupportedColumnNames(String schemaName, String tableName, StoredProcVersion version) {
		List<String> names = new ArrayList<String>();
		String list = getUnsupportedColumnList(schemaName, tableName, version);
		if (list.length() > 0) {
			for (String column : list.split(", ")) { //$NON-NLS-1$
				int type = column.lastIndexOf(" ("); //$NON-NLS-1$
				names.add(type > 0 ? column.substring(0, type) : column);
			}
		}
		return names;
	}
}
