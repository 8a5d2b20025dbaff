package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.db2.luw.util.LUWTablespaceUtil;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.UnitType;
import com.ibm.db.models.db2.luw.FileSystemCachingType;
import com.ibm.db.models.db2.luw.LUWContainerType;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.PageSizeType;
import com.ibm.db.models.db2.luw.TableSpaceType;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class LuwCreateTablespaceCommand extends LUWSQLCreateCommand {

	protected final LUWTableSpace tablespace;
	protected final TableSpaceType tstype;
	protected boolean hasRawContainer;
	
	private static final String CREATE = "CREATE"; //$NON-NLS-1$
	private static final String LARGE = "LARGE"; //$NON-NLS-1$
	private static final String SYSTEM_TEMPORARY = "SYSTEM TEMPORARY"; //$NON-NLS-1$
	private static final String REGULAR = "REGULAR"; //$NON-NLS-1$
	private static final String USER_TEMPORARY = "USER TEMPORARY"; //$NON-NLS-1$
	private static final String TABLESPACE = "TABLESPACE"; //$NON-NLS-1$
	private static final String IN_DATABASE_PARTITION_GROUP = "IN DATABASE PARTITION GROUP"; //$NON-NLS-1$
	private static final String PAGESIZE = "PAGESIZE"; //$NON-NLS-1$
	private static final String K = "K"; //$NON-NLS-1$
	private static final String MANAGED_BY_AUTOMATIC_STORAGE = "MANAGED BY AUTOMATIC STORAGE"; //$NON-NLS-1$
	private static final String MANAGED_BY_DATABASE = "MANAGED BY DATABASE"; //$NON-NLS-1$
	private static final String MANAGED_BY_SYSTEM = "MANAGED BY SYSTEM"; //$NON-NLS-1$
	private static final String USING = "USING"; //$NON-NLS-1$
	private static final String DEVICE = "DEVICE"; //$NON-NLS-1$
	private static final String FILE = "FILE"; //$NON-NLS-1$
	private static final String ON_DBPARTITIONNUM = "ON DBPARTITIONNUM"; //$NON-NLS-1$
	private static final String PERCENT = "PERCENT"; //$NON-NLS-1$
	private static final String INITIALSIZE = "INITIALSIZE"; //$NON-NLS-1$
	private static final String EXTENTSIZE = "EXTENTSIZE"; //$NON-NLS-1$
	
	/**
	 * Instantiates a new Create LUW DB Tablespace Command
	 * 
	 * @param tablespaceChange
	 *          the Change object to create the DDL for
	 */
	public LuwCreateTablespaceCommand(Change tablespaceChange) {
		super(tablespaceChange);
		tablespace = (LUWTableSpace) tablespaceChange.getAfterObject();
		tstype = tablespace.getTablespaceType();
	}

	@Override
	protected void getDDL_internal() {
		// Reading the containers here has no effect on the text; the return value is dropped.
		tablespace.getContainers();
		// This is reset on each build, because appendUsingClause sets it only when it sees a
		// DEVICE container.
		hasRawContainer = false;
		// An unknown tablespace type gives an empty type name, so the statement starts with plain
		// CREATE TABLESPACE.
		appendWithSpace(CREATE, getTablespaceTypeName(), TABLESPACE);
		appendWithSpace(makeDelimitedID(tablespace.getName()));
		// Clause order follows the CREATE TABLESPACE syntax; the management clause, with its
		// containers and autoresize, must come before EXTENTSIZE and the other tuning clauses.
		appendPartitionGroupClause();
		appendPageSizeClause();
		appendStorageManagementClauses();
		appendExtentSizeClause();
		appendPrefetchSizeClause();
		appendBufferpoolClause();
		appendOverheadClause();
		appendFileSystemCachingClause();
		appendTransferRateClause();
		appendDroppedTableRecoveryClause();
	}
	
	/**
	 * 
	 * @return the type name of the tablespace.
	 *         "LARGE" if tstype is Large tablespace type. "SYSTEM TEMPORARY" if tstype is
	 *         System Temporary tablespace type. "REGULAR" if tstype is Regular tablespace
	 *         type. "USER TEMPORARY" if tstype is User and Temporary tablespace type.
	 *         Otherwise, return empty string.
	 */
	private String getTablespaceTypeName() {
		// tablespace type values: 0 regular, 1 large, 2 system temporary, 3 user temporary
		if(1 == tstype.getValue()) {
			return LARGE;
		} else if(2 == tstype.getValue()) {
			return SYSTEM_TEMPORARY;
		} else if(0 == tstype.getValue()) {
			return REGULAR;
		} else if(3 == tstype.getValue()) {
			return USER_TEMPORARY;
		} else {
			return "";
		}
	}
	/**
	 * 
	 *Appends the clause to define the partition that contains this tablespace.
	 */
	private void appendPartitionGroupClause() {
		LUWPartitionGroup group = tablespace.getGroup();
		if (group != null) {
			appendWithSpace(IN_DATABASE_PARTITION_GROUP,
					makeDelimitedID(group.getName()));
		}
	}
	
	/**
	 * 
	 *Appends the clause to set the page size of the tablespace.
	 */
	private void appendPageSizeClause() {
		PageSizeType pageSizeType = getPageSizeType();
		if (pageSizeType != null) {
			int pagesize = pageSizeType.getValue();
			appendWithSpace(PAGESIZE, Integer.toString(pagesize));
			// Values below 1024 are page sizes in kilobytes and need the K suffix; for example 4
			// gives "PAGESIZE 4 K", while 4096 is written as bytes.
			if (pagesize < 1024) {
				appendWithSpace(K);
			}
		}
	}
	
	/**
	 * 
	 * @return the page size type of this tablespace.
	 */
	private PageSizeType getPageSizeType() {
		// Without a buffer pool no PAGESIZE is written, even if the tablespace itself has a page
		// size.
		PageSizeType retval = null;
		if (tablespace.getBufferPool() != null) {
			retval = tablespace.getBufferPool().getPageSize();
			// Support for default page size
			if (retval == null) {
				retval = tablespace.getPageSize();
			}
		}
		return retval;
	}
	
	/**
	 * 
	 * Appends Appends the clauses that describe how this tablespace is managed.
	 */
	private void appendStorageManagementClauses() {
		appendManagementType();
		if (isAutoResize()) {
			appendAutoResizeClauses();
		}
	}
	
	/**
	 * Appends clause for manageed type and containers.
	 */
	protected void appendManagementType() {
		// Automatic storage is checked first, so it wins over the database- and system-managed
		// forms and never lists containers.
		if (LUWTablespaceUtil.isManagedByAutomaticStorage(tablespace)) {
			// Automatic storage is tested first.
			appendWithSpace(MANAGED_BY_AUTOMATIC_STORAGE);
		} else if (LUWTablespaceUtil.isManagedByDatabase(tablespace)) {
			appendWithSpace(MANAGED_BY_DATABASE);
			appendContainerInfo();
		} else if (LUWTablespaceUtil.isManagedBySystem(tablespace)) {
			appendWithSpace(MANAGED_BY_SYSTEM);
			appendContainerInfo();
		}
	}
	
	/**
	 * Appends clause for containers - both directories and files depending on the
	 * container type and the tablespace storage model.
	 */
	private void appendContainerInfo() {
		// The map's key is a set of partition numbers, its value the containers used on them.
		// Each entry becomes: USING (...) ON DBPARTITIONNUM (...)
		Map<Set<Integer>, List<LUWDatabaseContainer>> contMap = LUWTablespaceUtil.getContainerMap(tablespace);
		// Each group of partitions gets its own USING and ON DBPARTITIONNUM pair, in the map's
		// iteration order.
		for (Map.Entry<Set<Integer>, List<LUWDatabaseContainer>> containerEntry : contMap.entrySet()) {
			appendUsingClause(containerEntry.getValue());
			appendOnDbpartitionNumClause(containerEntry.getKey());
		}
	}
	
	private void appendUsingClause(List<LUWDatabaseContainer> containers) {
		appendWithSpace(USING, "(");

		boolean needComma = false;

		for (LUWDatabaseContainer container : containers) {
			if (needComma) {
				append(",");					
			}
			needComma = true;

			appendContainer(container);

			if (container.getContainerType() == LUWContainerType.DEVICE_LITERAL) {
				hasRawContainer = true;
			}
		}
		appendWithSpace(")");
	}
	
	private void appendContainer(LUWDatabaseContainer container) {
		if (LUWTablespaceUtil.isManagedByDatabase(tablespace)) {
			// DEVICE and FILE keywords and sizes exist only for database-managed containers;
			// system-managed containers are just quoted paths.
			appendWithSpace((container.getContainerType() == LUWContainerType.DEVICE_LITERAL) ? DEVICE
					: FILE);
		}

		appendWithSpace("'");
		// The container name is quoted without escaping, so a name containing a quote breaks the
		// statement.
		append(container.getName());
		append("'");

		if (LUWTablespaceUtil.isManagedByDatabase(tablespace)) {
			// A page count wins over a size with units; for example 0 pages and a size of 100 with
			// unit M give "100 M".
			if (container.getSizeInPages() > 0)
				appendWithSpace(Integer.toString(container.getSizeInPages()));
			else
				appendWithSpace(Integer.toString(container.getSize()), getUnitString(container.getSizeUnits()));
		}

	}

	private void appendOnDbpartitionNumClause(Set<Integer> partnums) {
		// A null or empty partition set writes no ON DBPARTITIONNUM clause, so the containers
		// apply with no partition list.
		if ((partnums == null) || partnums.isEmpty()) {
			return;
		}

		appendWithSpace(ON_DBPARTITIONNUM, "(");
		boolean needComma = false;

		for (Integer partnum : partnums) {
			if (needComma) {
				append(",");
			}
			needComma = true;

			appendWithSpace((partnum).toString());
		}

		appendWithSpace(")");
	}
	
	private void appendAutoResizeClauses() {
		// An increase percentage is only used when no increase size is given.
		long initSize = LUWTablespaceUtil.isManagedByDatabase(tablespace) ? 0 : tablespace.getInitialSize();
		long incrSize = tablespace.getIncreaseSize();
		// INCREASESIZE by amount wins over percent; for example an increase size of 10 M with 5
		// percent writes only "INCREASESIZE 10 M".
		int incrPercent = (incrSize > 0) ? 0 : tablespace.getIncreasePercent();
		long maxSize = tablespace.getMaximumSize();

		appendWithSpace("AUTORESIZE", "YES");
		// When every value is zero, only AUTORESIZE YES is written.
		if (initSize == 0 && incrSize == 0 && incrPercent == 0 && maxSize == 0)
			return;

		appendSizeValue(INITIALSIZE, initSize, getUnitString(tablespace.getInitialSizeUnit()));
		appendSizeValue("INCREASESIZE", incrSize, getUnitString(tablespace.getIncreaseSizeUnit()));
		// Only one of the two INCREASESIZE lines can produce output, because appendSizeValue skips
		// values that are zero or below.
		appendSizeValue("INCREASESIZE", incrPercent, PERCENT);
		appendSizeValue("MAXSIZE", maxSize, getUnitString(tablespace.getMaximumSizeUnit()));
	}
	
	/**
	 * 
	 * @param units: UnitType
	 * @return string representation of unit type specified or empty string if null.
	 */
	private static String getUnitString(UnitType units) {
		return (units != null) ? units.getLiteral() : "";
	}
	
	/**
	 * Appends a named size value with its units, if the value is positive.
	 * 
	 * @param name
	 * @param value
	 * @param units
	 */
	private void appendSizeValue(String name, long value, String units) {
		// Zero or negative means not set, and the clause is left out.
		if (value <= 0)
			return;
		appendWithSpace(name, Long.toString(value));
		if (units != null && units.length() > 0)
			appendWithSpace(units);
	}
	
	private void appendExtentSizeClause() {
		if (tablespace.getExtentSize() > 0) {
			appendWithSpace(EXTENTSIZE, Integer.toString(tablespace.getExtentSize()));
		}
	}
	
	private void appendPrefetchSizeClause() {
		if (tablespace.getPreFetchSize() > 0) {
			appendWithSpace("PREFETCHSIZE", Integer.toString(tablespace.getPreFetchSize()));
		}
	}
	
	private void appendBufferpoolClause() {
		if (tablespace.getBufferPool() != null	&& tablespace.getBufferPool().getName() != null) {
			appendWithSpace("BUFFERPOOL",
			makeDelimitedID(tablespace.getBufferPool().getName()));
		}
	}
	protected void appendOverheadClause() {
		if (tablespace.getOverhead() > 0) {
			appendWithSpace("OVERHEAD", Double.toString(tablespace.getOverhead()));
		}
	}

	private void appendFileSystemCachingClause() {
		if (tablespace.getFileSystemCaching() == FileSystemCachingType.FILE_CACHING_LITERAL)
			appendWithSpace("FILE SYSTEM CACHING");
		else if (tablespace.getFileSystemCaching() == FileSystemCachingType.NO_FILE_CACHING_LITERAL)
			appendWithSpace("NO", "FILE SYSTEM CACHING");
	}
	
	protected void appendTransferRateClause() {
		if (tablespace.getTransferRate() > 0) {
			appendWithSpace("TRANSFERRATE",
			Double.toString(tablespace.getTransferRate()));
		}
	}
	private void appendDroppedTableRecoveryClause() {
		if (tablespace.isRecoverDroppedTableOn()){
			appendWithSpace("DROPPED TABLE RECOVERY", "ON");
		}
	}
	
	/**
	 * Is tablespace auto-resize or not
	 * 
	 * @return true if autoresizable tablespace
	 */
	private boolean isAutoResize() {
		// Both the model flag and the utility check must pass before any autoresize clause is
		// written.
		if (tablespace.isAutoResize() && LUWTablespaceUtil.isValidateAutoResize(tablespace)) {
			return true;
		}
		return false;
	}
		
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Copyright.
	 * 
	 * @return the string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}

}
