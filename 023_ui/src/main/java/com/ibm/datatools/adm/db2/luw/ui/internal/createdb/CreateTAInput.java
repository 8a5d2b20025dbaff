/*
 * Holds the values the create database pages set and turns them into the commands the task
 * assistant runs. generateCommands builds one CREATE DATABASE statement from the storage, region,
 * page size and three table space clauses. It adds an UPDATE DATABASE CONFIGURATION for AUTO_MAINT
 * only after setAutoMaintenance has been called. The static tablespace helper builds the clause
 * for each table space from the fields with the matching prefix. Almost every setter calls
 * updated() after storing its value; setPageSizeChanged and setRegion do not.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.ArrayList;
import java.util.List;

/**
 * The input of the create database task assistant: the new database's name, directory and
 * storage (automatic storage on its storage paths, or managed by hand), its region (territory,
 * code set, collation), page size, the catalog, user and temporary table spaces (automatic
 * storage, system managed on directories, or database managed on files or devices, with their
 * extent and prefetch sizes, overhead, transfer rate and growth) and whether automatic maintenance
 * is on. Its commands: CREATE DATABASE, then AUTO_MAINT set on the new database.
 */
public class CreateTAInput extends TaskAssistantInput {

	/**
	 * Passed through ModelPrimitives.delimitedIdentifier in both commands. isValid requires it to
	 * be non-blank.
	 */
	private String newDbName = ""; //$NON-NLS-1$
	/**
	 * Becomes the ON path when no storage path supplies one, or the DBPATH ON path when storage
	 * paths are given and useDbPathAsStorage is false.
	 */
	private String defaultDirectory = ""; //$NON-NLS-1$
	private String dbVersion = ""; //$NON-NLS-1$
	/**
	 * Writes AUTOMATIC STORAGE YES or NO. When it is false, storagePaths is ignored.
	 */
	private boolean autoStorage = true;
	/**
	 * Must not be null while autoStorage is true, because generateCommands loops over it.
	 */
	private String[] storagePaths = new String[0];
	/**
	 * While true, no separate DBPATH clause is written.
	 */
	private boolean useDbPathAsStorage = true;
	/**
	 * getPageSizeKB parses this text, so it must be a number, optionally followed by K.
	 */
	private String pgSize = "4 K"; //$NON-NLS-1$
	private boolean pageSizeChanged = false;
	private boolean restrictSystemCatalogs = false;
	private String region = ""; //$NON-NLS-1$
	/**
	 * Territory and codeset are written only as a pair, and neither is quoted.
	 */
	private String territory = ""; //$NON-NLS-1$
	private String codeset = ""; //$NON-NLS-1$
	private String collate = ""; //$NON-NLS-1$
	/**
	 * Stays null until setAutoMaintenance is called, so by default no AUTO_MAINT command is
	 * produced.
	 */
	private Boolean autoMaintenance;


	/**
	 * Catalog table space settings. A blank text drops its option, and the path arrays stay null
	 * until they are set, which tablespace treats as no containers.
	 */
	private boolean catalogAutoResize;
	private String catalogExtentSize = "";
	private String catalogIncreaseSize = "";
	private String catalogIncreaseSizeUnit = "";
	private String catalogInitialSize = "";
	private String catalogInitialSizeUnit = "";
	private String catalogMaxSize = "";
	private String catalogMaxSizeUnit = "";
	private String catalogOverhead = "";
	private String catalogPrefetchSize = "";
	private String catalogTransferRate = "";
	private boolean catalogTablespaceAutoStorage;
	private boolean catalogTablespaceContainerTypeFile;
	private boolean catalogTablespaceHighPerf;
	private boolean catalogTablespaceLowMain;
	/**
	 * The lp paths are the directories of a system managed clause. The hp paths are rows of a path
	 * and a type, and the size array matches those rows by position.
	 */
	private String[] lpCatalogStoragePaths;
	private String[][] hpCatalogStoragePaths;
	private String[] hpCatalogStoragePathSize;
	private boolean userAutoResize;
	private String userExtentSize = "";
	private String userIncreaseSize = "";
	private String userIncreaseSizeUnit = "";
	private String userInitialSize = "";
	private String userInitialSizeUnit = "";
	private String userMaxSize = "";
	private String userMaxSizeUnit = "";
	private String userOverhead = "";
	private String userPrefetchSize = "";
	private String userTransferRate = "";
	private boolean userTablespaceAutoStorage;
	private boolean userTablespaceContainerTypeFile;
	private boolean userTablespaceHighPerf;
	private boolean userTablespaceLowMain;
	private String[] lpUserStoragePaths;
	private String[][] hpUserStoragePaths;
	private String[] hpUserStoragePathSize;
	/**
	 * The temporary table space has no initial size fields, so generateCommands passes "" and null
	 * in their place.
	 */
	private boolean tempAutoResize;
	private String tempExtentSize = "";
	private String tempIncreaseSize = "";
	private String tempIncreaseSizeUnit = "";
	private String tempMaxSize = "";
	private String tempMaxSizeUnit = "";
	private String tempOverhead = "";
	private String tempPrefetchSize = "";
	private String tempTransferRate = "";
	private boolean tempTablespaceAutoStorage;
	private boolean tempTablespaceContainerTypeFile;
	private boolean tempTablespaceHighPerf;
	private boolean tempTablespaceLowMain;
	private String[] lpTempStoragePaths;
	private String[][] hpTempStoragePaths;
	private String[] hpTempStoragePathSize;

	/**
	 * All three table spaces start with automatic storage and auto resize on. Until containers are
	 * chosen, each one is therefore MANAGED BY AUTOMATIC STORAGE.
	 */
	public CreateTAInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);
		taName = IAManager.DB_CREATE_TITLE;
		userTablespaceAutoStorage = true;
		catalogTablespaceAutoStorage = true;
		tempTablespaceAutoStorage = true;
		userAutoResize = true;
		catalogAutoResize = true;
		tempAutoResize = true;
	}

	/** CREATE DATABASE with its storage, region, page size and table spaces; the maintenance window. */
	public String[] generateCommands() {
		List<String> commands = new ArrayList<String>();
		StringBuilder create = new StringBuilder("CREATE DATABASE ").append(ModelPrimitives.delimitedIdentifier(newDbName)); //$NON-NLS-1$
		create.append(autoStorage ? " AUTOMATIC STORAGE YES" : " AUTOMATIC STORAGE NO"); //$NON-NLS-1$ //$NON-NLS-2$
		// With automatic storage, every storage path goes in the ON list. If there are none, or
		// storage is manual, the default directory alone is used. If both are empty, no ON clause
		// is written.
		List<String> paths = new ArrayList<String>();
		if (autoStorage) {
			for (String path : storagePaths) {
				paths.add(path);
			}
		}
		if (paths.isEmpty() && defaultDirectory.length() > 0) {
			paths.add(defaultDirectory);
		}
		if (!paths.isEmpty()) {
			create.append(" ON ").append(quotedList(paths)); //$NON-NLS-1$
			// DBPATH is added only when the ON list came from storage paths; otherwise the
			// directory already is the ON path. Example: paths {"/db1","/db2"}, directory "/home"
			// and useDbPathAsStorage false give ON '/db1', '/db2' DBPATH ON '/home'.
			if (!useDbPathAsStorage && defaultDirectory.length() > 0 && autoStorage && storagePaths.length > 0) {
				create.append(" DBPATH ON ").append(quoted(defaultDirectory)); //$NON-NLS-1$
			}
		}
		// A codeset without a territory, or a territory without a codeset, drops both.
		if (codeset.length() > 0 && territory.length() > 0) {
			create.append(" USING CODESET ").append(codeset).append(" TERRITORY ").append(territory); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (collate.length() > 0) {
			create.append(" COLLATE USING ").append(collate); //$NON-NLS-1$
		}
		// PAGESIZE is always written. A pgSize that is not a number makes this throw
		// NumberFormatException.
		create.append(" PAGESIZE ").append(getPageSizeKB()).append(" K"); //$NON-NLS-1$ //$NON-NLS-2$
		if (restrictSystemCatalogs) {
			create.append(" RESTRICTIVE"); //$NON-NLS-1$
		}
		// The clauses come in the order catalog, user, temporary. Each one adds nothing when its
		// clause ends up empty.
		create.append(tablespace("CATALOG", catalogTablespaceAutoStorage, catalogTablespaceLowMain, catalogTablespaceHighPerf, lpCatalogStoragePaths, hpCatalogStoragePaths, hpCatalogStoragePathSize, //$NON-NLS-1$
				catalogExtentSize, catalogPrefetchSize, catalogOverhead, catalogTransferRate, catalogAutoResize, catalogInitialSize, catalogInitialSizeUnit,
				catalogIncreaseSize, catalogIncreaseSizeUnit, catalogMaxSize, catalogMaxSizeUnit));
		create.append(tablespace("USER", userTablespaceAutoStorage, userTablespaceLowMain, userTablespaceHighPerf, lpUserStoragePaths, hpUserStoragePaths, hpUserStoragePathSize, //$NON-NLS-1$
				userExtentSize, userPrefetchSize, userOverhead, userTransferRate, userAutoResize, userInitialSize, userInitialSizeUnit,
				userIncreaseSize, userIncreaseSizeUnit, userMaxSize, userMaxSizeUnit));
		// Passing "" and null for the initial size makes option drop INITIALSIZE. The growth block
		// is skipped for TEMPORARY in any case.
		create.append(tablespace("TEMPORARY", tempTablespaceAutoStorage, tempTablespaceLowMain, tempTablespaceHighPerf, lpTempStoragePaths, hpTempStoragePaths, hpTempStoragePathSize, //$NON-NLS-1$
				tempExtentSize, tempPrefetchSize, tempOverhead, tempTransferRate, tempAutoResize, "", null, //$NON-NLS-1$
				tempIncreaseSize, tempIncreaseSizeUnit, tempMaxSize, tempMaxSizeUnit));
		commands.add(create.toString());
		// Emitted as a second command only when automatic maintenance was set, ON or OFF.
		if (autoMaintenance != null) {
			commands.add("UPDATE DATABASE CONFIGURATION FOR " + ModelPrimitives.delimitedIdentifier(newDbName) //$NON-NLS-1$
					+ " USING AUTO_MAINT " + (autoMaintenance.booleanValue() ? "ON" : "OFF")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return commands.toArray(new String[commands.size()]);
	}

	/**
	 * The table space clause: MANAGED BY AUTOMATIC STORAGE, BY SYSTEM on its directories, or BY
	 * DATABASE on its files or devices (sizes in pages); then the sizes and growth given.
	 */
	private static String tablespace(String kind, boolean auto, boolean system, boolean database, String[] directories,
			String[][] containers, String[] sizes, String extent, String prefetch, String overhead, String transfer,
			boolean autoResize, String initial, String initialUnit, String increase, String increaseUnit, String max, String maxUnit) {
		// The first branch whose flag is set and whose list is non-empty wins, in the order
		// system, database, automatic. For example, system managed with no directories falls
		// through to the next branch.
		StringBuilder clause = new StringBuilder();
		// Set for database managed and automatic storage only, and only then are the resize and
		// size clauses written.
		boolean dms = false;
		if (system && directories != null && directories.length > 0) {
			List<String> paths = new ArrayList<String>();
			for (String directory : directories) {
				paths.add(directory);
			}
			clause.append(" MANAGED BY SYSTEM USING (").append(quotedList(paths)).append(')'); //$NON-NLS-1$
		} else if (database && containers != null && containers.length > 0) {
			dms = true;
			clause.append(" MANAGED BY DATABASE USING ("); //$NON-NLS-1$
			for (int i = 0; i < containers.length; i++) {
				// Each container row needs at least two entries: the path, then a type. Any type
				// other than exactly "DEVICE" is written as FILE.
				String type = "DEVICE".equals(containers[i][1]) ? "DEVICE" : "FILE"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				// A missing or blank size gives 0 pages, and a fraction is cut off, so "100.7"
				// gives 100. Text that is not a number throws NumberFormatException.
				long pages = sizes == null || i >= sizes.length || sizes[i].trim().length() == 0 ? 0 : (long) Double.parseDouble(sizes[i].trim());
				// Example: rows {"/c1","FILE"} and {"/dev/r1","DEVICE"} with sizes {"500","1000"}
				// give USING (FILE '/c1' 500, DEVICE '/dev/r1' 1000).
				clause.append(i == 0 ? "" : ", ").append(type).append(' ').append(quotedLiteral(containers[i][0])).append(' ').append(pages); //$NON-NLS-1$ //$NON-NLS-2$
			}
			clause.append(')');
		} else if (auto) {
			clause.append(" MANAGED BY AUTOMATIC STORAGE"); //$NON-NLS-1$
			dms = true;
		}
		// These four options are added for any kind of management, and only when their value is
		// non-blank.
		clause.append(option(" EXTENTSIZE ", extent, null)).append(option(" PREFETCHSIZE ", prefetch, null)) //$NON-NLS-1$ //$NON-NLS-2$
				.append(option(" OVERHEAD ", overhead, null)).append(option(" TRANSFERRATE ", transfer, null)); //$NON-NLS-1$ //$NON-NLS-2$
		if (dms && !"TEMPORARY".equals(kind)) { //$NON-NLS-1$
			// AUTORESIZE NO is written whenever resizing is off. YES is written only for database
			// managed storage, since that text sits at index 0 only when the DATABASE branch
			// started the clause. For automatic storage, YES is left out.
			if (!autoResize) {
				clause.append(" AUTORESIZE NO"); //$NON-NLS-1$
			} else if (clause.indexOf(" MANAGED BY DATABASE") == 0) { //$NON-NLS-1$
				clause.append(" AUTORESIZE YES"); //$NON-NLS-1$
			}
			// INITIALSIZE is added whether or not resizing is on.
			clause.append(option(" INITIALSIZE ", initial, initialUnit)); //$NON-NLS-1$
			// INCREASESIZE and MAXSIZE are added only with auto resize.
			if (autoResize) {
				clause.append(option(" INCREASESIZE ", increase, increaseUnit)).append(option(" MAXSIZE ", max, maxUnit)); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		// Example: USER with automatic storage and extent "32" gives " USER TABLESPACE MANAGED BY
		// AUTOMATIC STORAGE EXTENTSIZE 32".
		return clause.length() == 0 ? "" : " " + kind + " TABLESPACE" + clause; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Returns "" for a null or blank value. Otherwise the value is trimmed and the unit follows
	 * after a space, so (" MAXSIZE ", " 10 ", "G") gives " MAXSIZE 10 G".
	 */
	private static String option(String keyword, String value, String unit) {
		if (value == null || value.trim().length() == 0) {
			return ""; //$NON-NLS-1$
		}
		return keyword + value.trim() + (unit == null || unit.length() == 0 ? "" : " " + unit); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Doubles each single quote, so it's becomes 'it''s'. The path must not be null.
	 */
	private static String quoted(String path) {
		return "'" + path.replace("'", "''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	private static String quotedLiteral(String text) {
		return quoted(text);
	}

	/**
	 * Each path is quoted, and the paths are joined with ", ".
	 */
	private static String quotedList(List<String> paths) {
		StringBuilder list = new StringBuilder();
		for (String path : paths) {
			list.append(list.length() == 0 ? "" : ", ").append(quoted(path)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return list.toString();
	}

	/** The page size in K ("4 K" gives 4, "32 K" gives 32). */
	private int getPageSizeKB() {
		// "4 K" gives "4 " and then 4, and "32K" gives 32. Any other text throws
		// NumberFormatException.
		return Integer.parseInt(pgSize.replace("K", "").trim()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Whether a size field holds a number, or nothing. */
	public boolean isNumericOrSpace(String text) {
		// The text must not be null. Blank counts as valid, a negative number or non-number text
		// is rejected, and "12.5" is accepted.
		if (text.trim().length() == 0) {
			return true;
		}
		try {
			return Double.parseDouble(text.trim()) >= 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** The units a container's size is given in: megabytes or pages. */
	public String[] getStorageUnits() {
		// Builds a new array on every call.
		return new String[] { IAManager.AbstractStorageUI_StorageUnit_MB, IAManager.CreateTAInput_StorageUnit_Pages };
	}

	/** Valid with a name. */
	public boolean isValid() {
		// Only the name is checked, after trimming, so a name of spaces alone is invalid.
		return newDbName.trim().length() > 0;
	}

	public String getNewDbName() {
		return newDbName;
	}

	/**
	 * This setter and the ones after it store their value and then call updated(), except where
	 * noted.
	 */
	public void setNewDbName(String newDbName) {
		this.newDbName = newDbName;
		updated();
	}

	public String getDefaultDirectory() {
		return defaultDirectory;
	}

	public void setDefaultDirectory(String defaultDirectory) {
		this.defaultDirectory = defaultDirectory;
		updated();
	}

	public String getDbVersion() {
		return dbVersion;
	}

	public void setDbVersion(String dbVersion) {
		this.dbVersion = dbVersion;
		updated();
	}

	public String[] getStoragePaths() {
		return storagePaths;
	}

	public void setStoragePaths(String[] storagePaths) {
		this.storagePaths = storagePaths;
		updated();
	}

	public boolean isUseDbPathAsStorage() {
		return useDbPathAsStorage;
	}

	public void setUseDbPathAsStorage(boolean useDbPathAsStorage) {
		this.useDbPathAsStorage = useDbPathAsStorage;
		updated();
	}

	public String getPgSize() {
		return pgSize;
	}

	public void setPgSize(String pgSize) {
		this.pgSize = pgSize;
		updated();
	}

	public boolean isPageSizeChanged() {
		return pageSizeChanged;
	}

	/**
	 * Does not call updated(), and generateCommands does not read this flag.
	 */
	public void setPageSizeChanged(boolean pageSizeChanged) {
		this.pageSizeChanged = pageSizeChanged;
	}

	public boolean isRestrictSystemCatalogs() {
		return restrictSystemCatalogs;
	}

	public void setRestrictSystemCatalogs(boolean restrictSystemCatalogs) {
		this.restrictSystemCatalogs = restrictSystemCatalogs;
		updated();
	}

	public String getTerritory() {
		return territory;
	}

	public void setTerritory(String territory) {
		this.territory = territory;
		updated();
	}

	public String getCodeset() {
		return codeset;
	}

	public void setCodeset(String codeset) {
		this.codeset = codeset;
		updated();
	}

	public String getCollate() {
		return collate;
	}

	public void setCollate(String collate) {
		this.collate = collate;
		updated();
	}

	/**
	 * Returns the same flag as isAutoStorage.
	 */
	public boolean getAutoStorage() {
		return autoStorage;
	}

	public boolean isAutoStorage() {
		return autoStorage;
	}

	public void setAutoStorage(boolean autoStorage) {
		this.autoStorage = autoStorage;
		updated();
	}

	/** Whether automatic maintenance is turned on in the new database (AUTO_MAINT). */
	public void setAutoMaintenance(boolean on) {
		// After the first call the AUTO_MAINT command is always produced, because no setter resets
		// this to null.
		this.autoMaintenance = Boolean.valueOf(on);
		updated();
	}

	/** Storage managed by hand: no automatic storage. */
	public void setManualStorage(boolean manual) {
		// Stores the opposite of its argument as autoStorage, so manual true means AUTOMATIC
		// STORAGE NO.
		setAutoStorage(!manual);
	}

	/** The region chosen (the territory and code sets follow from it). */
	public void setRegion(String region) {
		// Does not call updated(). The command takes the territory and codeset, which are set
		// separately, rather than the region.
		this.region = region;
	}

	/**
	 * The catalog setters feed the CATALOG clause that tablespace builds.
	 */
	public void setCatalogAutoResize(boolean value) {
		this.catalogAutoResize = value;
		updated();
	}

	public void setCatalogExtentSize(String value) {
		this.catalogExtentSize = value;
		updated();
	}

	public void setCatalogIncreaseSize(String value) {
		this.catalogIncreaseSize = value;
		updated();
	}

	public void setCatalogIncreaseSizeUnit(String value) {
		this.catalogIncreaseSizeUnit = value;
		updated();
	}

	public void setCatalogInitialSize(String value) {
		this.catalogInitialSize = value;
		updated();
	}

	public void setCatalogInitialSizeUnit(String value) {
		this.catalogInitialSizeUnit = value;
		updated();
	}

	public void setCatalogMaxSize(String value) {
		this.catalogMaxSize = value;
		updated();
	}

	public void setCatalogMaxSizeUnit(String value) {
		this.catalogMaxSizeUnit = value;
		updated();
	}

	public void setCatalogOverhead(String value) {
		this.catalogOverhead = value;
		updated();
	}

	public void setCatalogPrefetchSize(String value) {
		this.catalogPrefetchSize = value;
		updated();
	}

	public void setCatalogTransferRate(String value) {
		this.catalogTransferRate = value;
		updated();
	}

	public void setCatalogTablespaceAutoStorage(boolean value) {
		this.catalogTablespaceAutoStorage = value;
		updated();
	}

	public void setCatalogTablespaceContainerTypeFile(boolean value) {
		this.catalogTablespaceContainerTypeFile = value;
		updated();
	}

	public void setCatalogTablespaceHighPerf(boolean value) {
		this.catalogTablespaceHighPerf = value;
		updated();
	}

	public void setCatalogTablespaceLowMain(boolean value) {
		this.catalogTablespaceLowMain = value;
		updated();
	}

	/**
	 * These become the directories of the system managed clause when the low-maintenance flag is
	 * set. The array is kept as given.
	 */
	public void setLpCatalogStoragePaths(String[] paths) {
		this.lpCatalogStoragePaths = paths;
		updated();
	}

	/**
	 * Each row holds a path, then a type; they are used when the high-performance flag is set.
	 */
	public void setHpCatalogStoragePaths(String[][] paths) {
		this.hpCatalogStoragePaths = paths;
		updated();
	}

	/**
	 * Container sizes in pages, matched to the rows by position. A missing or blank entry gives 0.
	 */
	public void setHpCatalogStoragePathSize(String[] sizes) {
		this.hpCatalogStoragePathSize = sizes;
		updated();
	}

	/**
	 * The user setters feed the USER clause in the same way.
	 */
	public void setUserAutoResize(boolean value) {
		this.userAutoResize = value;
		updated();
	}

	public void setUserExtentSize(String value) {
		this.userExtentSize = value;
		updated();
	}

	public void setUserIncreaseSize(String value) {
		this.userIncreaseSize = value;
		updated();
	}

	public void setUserIncreaseSizeUnit(String value) {
		this.userIncreaseSizeUnit = value;
		updated();
	}

	public void setUserInitialSize(String value) {
		this.userInitialSize = value;
		updated();
	}

	public void setUserInitialSizeUnit(String value) {
		this.userInitialSizeUnit = value;
		updated();
	}

	public void setUserMaxSize(String value) {
		this.userMaxSize = value;
		updated();
	}

	public void setUserMaxSizeUnit(String value) {
		this.userMaxSizeUnit = value;
		updated();
	}

	public void setUserOverhead(String value) {
		this.userOverhead = value;
		updated();
	}

	public void setUserPrefetchSize(String value) {
		this.userPrefetchSize = value;
		updated();
	}

	public void setUserTransferRate(String value) {
		this.userTransferRate = value;
		updated();
	}

	public void setUserTablespaceAutoStorage(boolean value) {
		this.userTablespaceAutoStorage = value;
		updated();
	}

	public void setUserTablespaceContainerTypeFile(boolean value) {
		this.userTablespaceContainerTypeFile = value;
		updated();
	}

	public void setUserTablespaceHighPerf(boolean value) {
		this.userTablespaceHighPerf = value;
		updated();
	}

	public void setUserTablespaceLowMain(boolean value) {
		this.userTablespaceLowMain = value;
		updated();
	}

	/**
	 * The directories of the user table space's system managed clause.
	 */
	public void setLpUserStoragePaths(String[] paths) {
		this.lpUserStoragePaths = paths;
		updated();
	}

	public void setHpUserStoragePaths(String[][] paths) {
		this.hpUserStoragePaths = paths;
		updated();
	}

	public void setHpUserStoragePathSize(String[] sizes) {
		this.hpUserStoragePathSize = sizes;
		updated();
	}

	/**
	 * The temp setters feed the TEMPORARY clause. Only management, extent, prefetch, overhead and
	 * transfer rate reach that clause.
	 */
	public void setTempAutoResize(boolean value) {
		this.tempAutoResize = value;
		updated();
	}

	public void setTempExtentSize(String value) {
		this.tempExtentSize = value;
		updated();
	}

	public void setTempIncreaseSize(String value) {
		this.tempIncreaseSize = value;
		updated();
	}

	public void setTempIncreaseSizeUnit(String value) {
		this.tempIncreaseSizeUnit = value;
		updated();
	}

	public void setTempMaxSize(String value) {
		this.tempMaxSize = value;
		updated();
	}

	public void setTempMaxSizeUnit(String value) {
		this.tempMaxSizeUnit = value;
		updated();
	}

	public void setTempOverhead(String value) {
		this.tempOverhead = value;
		updated();
	}

	public void setTempPrefetchSize(String value) {
		this.tempPrefetchSize = value;
		updated();
	}

	public void setTempTransferRate(String value) {
		this.tempTransferRate = value;
		updated();
	}

	public void setTempTablespaceAutoStorage(boolean value) {
		this.tempTablespaceAutoStorage = value;
		updated();
	}

	public void setTempTablespaceContainerTypeFile(boolean value) {
		this.tempTablespaceContainerTypeFile = value;
		updated();
	}

	public void setTempTablespaceHighPerf(boolean value) {
		this.tempTablespaceHighPerf = value;
		updated();
	}

	public void setTempTablespaceLowMain(boolean value) {
		this.tempTablespaceLowMain = value;
		updated();
	}

	/**
	 * The directories of the temporary table space's system managed clause.
	 */
	public void setLpTempStoragePaths(String[] paths) {
		this.lpTempStoragePaths = paths;
		updated();
	}

	/**
	 * Rows of a path and a type for the temporary table space's database managed containers.
	 */
	public void setHpTempStoragePaths(String[][] paths) {
		this.hpTempStoragePaths = paths;
		updated();
	}

	public void setHpTempStoragePathSize(String[] sizes) {
		this.hpTempStoragePathSize = sizes;
		updated();
	}

}
