/*
 * Builds the DB2 script that creates a new database from a LUWNewDatabaseCommand model.
 * generateScriptStatements is the entry point. It returns a list that starts with a SET CLIENT
 * statement when the database is partitioned, followed by a single CREATE DATABASE statement that
 * it assembles clause by clause. The user, catalog and temporary table space clauses are produced
 * by a chain of calls: addTablespaceClauses, then addTablespaceDefinitionClause, then the
 * isTableSpaceUIChanged gate, then addTablespaceClause. Numeric options use -1 as an "untouched"
 * marker, and enums use DEFAULT. A clause is emitted only when its value differs from that marker.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.createdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutoResizableTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutomaticStorageTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCollatingSequenceEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseDMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseFileSystemCachingEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseIncreaseSizeUnitEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseLocale;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabasePageSizeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseSMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceDefinition;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceTypeEnum;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

public class LUWNewDatabaseCommandScriptBuilder extends LUWGenericCommandScriptBuilder {

	/**
	 * Tags passed to addTablespaceDefinitionClause and addTablespaceClause. They choose the
	 * CATALOG, TEMPORARY or USER keyword, and they decide which table spaces may get auto-resize
	 * options.
	 */
	final private String tablespaceTypeUser = "USER";
	final private String tablespaceTypeCatalog = "CATALOG";
	final private String tablespaceTypeTemp = "TEMP";

	/**
	 * Marker values of -1 for an untouched table space option. isTableSpaceUIChanged compares the
	 * model against them to decide whether a table space clause is written at all.
	 */
	private final int defaultExtentSize = -1;
	private final BigDecimal defaultOverhead = new BigDecimal(-1);
	private final int defaultPrefetchSize = -1;
	private final BigDecimal defaultTransferRate = new BigDecimal(-1);

	private final int defaultIncreaseSize = -1;
	private final int defaultMaximumSize = -1;
	private final int defaultInitialSize = -1;

	/**
	 * Targets the partition chosen as catalog partition. For example, a catalog partition number
	 * of 3 yields "SET CLIENT ATTACH_DBPARTITIONNUM 3".
	 */
	protected StringBuffer generateSetClientStatement(LUWNewDatabaseCommand createDatabaseCommand) {
		StringBuffer buffer = new StringBuffer();
		int newCatalogPartitionNum = createDatabaseCommand.getCatalogPartitionNumber();
		buffer.append("SET CLIENT ATTACH_DBPARTITIONNUM ").append(newCatalogPartitionNum);
		return buffer;
	}

	/**
	 * The command must be a LUWNewDatabaseCommand, because it is cast without a check. Every
	 * clause appended to the buffer ends with a space, so the clauses can be concatenated
	 * directly.
	 */
	public ArrayList<String> generateScriptStatements(AdminCommand command) {
		LUWNewDatabaseCommand createDatabaseCommand = (LUWNewDatabaseCommand) command;
		boolean useDatabasePathAsStoragePathIsSet = false;
		ArrayList<String> scriptStatements = new ArrayList<String>();
		StringBuffer stringBuffer = new StringBuffer(new StringBuilder("CREATE DATABASE ").append(
				this.delimitedIdentifier(createDatabaseCommand.getName())).append(" ").toString());

		// The model helper registered for this command reports whether the database is
		// partitioned.
		LUWNewDatabaseCommandModelHelper createDatabaseModelHelper = (LUWNewDatabaseCommandModelHelper) ExpertAssistantUtilities
				.getAdminCommandModelHelper(command);
		boolean isDatabasePartitioned = createDatabaseModelHelper.isDatabasePartitioned();
		// The SET CLIENT statement is added before CREATE DATABASE, so it runs first when the list
		// is executed in order.
		if (isDatabasePartitioned) {
			String setClientStatement = generateSetClientStatement(createDatabaseCommand).toString();
			scriptStatements.add(setClientStatement);
		}
		// Set Automatic Storage option
		if (createDatabaseCommand.isAutomaticStorage()) {
			stringBuffer.append("AUTOMATIC STORAGE YES ");
			// Storage Paths
			EList<String> databaseStoragePaths = createDatabaseCommand.getStoragePaths();
			// With an empty storage path list, no ON list is built here; the database path alone
			// may still become the ON target further down.
			if (databaseStoragePaths.size() > 0) {
				stringBuffer.append("ON ");
				// adding database path (if reqd)
				if (createDatabaseCommand.isUseDatabasePathAsStoragePath()) {
					// getDatabasePath must be non-null here, since isEmpty is called on it. When
					// the database path is used, it is placed first and the flag is set so that it
					// is not repeated below.
					if (!createDatabaseCommand.getDatabasePath().isEmpty()) {
						stringBuffer.append("'").append(createDatabaseCommand.getDatabasePath()).append("' , ");
						useDatabasePathAsStoragePathIsSet = true;
					}
				}
				// For example, storage paths /a and /b with database path /db and the flag on give
				// "ON '/db' , '/a' , '/b' ".
				for (int j = 0; j < databaseStoragePaths.size(); j++) {
					if (j != 0) {
						stringBuffer.append(", ");
					}
					stringBuffer.append("'").append(databaseStoragePaths.get(j)).append("' ");
				}
			}

			if (!createDatabaseCommand.getDatabasePath().isEmpty()) {
				// Covers the case where no storage paths were given but the database path should
				// still serve as storage: it becomes the only ON path.
				if (createDatabaseCommand.isUseDatabasePathAsStoragePath() && !useDatabasePathAsStoragePathIsSet) {
					stringBuffer.append("ON ").append("'").append(createDatabaseCommand.getDatabasePath())
							.append("' ");
				}

				// DBPATH is written whenever a database path exists in automatic storage mode. In
				// the example above the statement continues with "DBPATH ON '/db' ".
				stringBuffer.append("DBPATH ON ").append("'").append(createDatabaseCommand.getDatabasePath()).append(
						"' ");
			}

		} else {// NON-Automatic Storage
			stringBuffer.append("AUTOMATIC STORAGE NO ");

			if (!createDatabaseCommand.getDatabasePath().isEmpty()) {
				// Without automatic storage, the database path is given with ON alone and no
				// DBPATH clause is written.
				stringBuffer.append("ON ").append("'").append(createDatabaseCommand.getDatabasePath()).append("' ");
			}

		}

		// A null alias or one made only of blanks leaves the ALIAS clause out.
		if (!(createDatabaseCommand.getDatabaseAlias() == null || createDatabaseCommand.getDatabaseAlias().trim()
				.length() == 0)) {
			stringBuffer.append("ALIAS ").append(createDatabaseCommand.getDatabaseAlias()).append(" ");
		}

		// The locale pair UTF-8 / US is treated as the default and produces no clause. Any other
		// pair writes both CODESET and TERRITORY, even if only one of them differs.
		if (!(createDatabaseCommand.getDatabaseLocale().getCodeset().equals("UTF-8")
				&& createDatabaseCommand.getDatabaseLocale().getTerritory().equals("US"))) {
			stringBuffer.append("USING CODESET ").append(createDatabaseCommand.getDatabaseLocale().getCodeset())
					.append(" ");
			stringBuffer.append("TERRITORY ").append(createDatabaseCommand.getDatabaseLocale().getTerritory()).append(
					" ");
		}

		// Appends nothing when the collating sequence is DEFAULT.
		stringBuffer.append(addCollatingSequence(createDatabaseCommand));

		// The page size enum is appended as its text form. DEFAULT leaves the clause out.
		if (!(createDatabaseCommand.getPageSize().equals(LUWNewDatabasePageSizeEnum.DEFAULT))) {
			stringBuffer.append("PAGESIZE ").append(createDatabaseCommand.getPageSize()).append(" ");
		}
		// -1 means the number of segments and the default extent size were not set, so those
		// clauses are left out.
		if (createDatabaseCommand.getNumberOfSegments() != -1) {
			stringBuffer.append("NUMSEGS ").append(createDatabaseCommand.getNumberOfSegments()).append(" ");
		}
		if (createDatabaseCommand.getDefaultExtentSize() != -1) {
			stringBuffer.append("DFT_EXTENT_SZ ").append(createDatabaseCommand.getDefaultExtentSize()).append(" ");
		}
		if (createDatabaseCommand.isRestrictAccess()) {
			stringBuffer.append("RESTRICTIVE ");
		}
		// Each table space clause begins with a space, so it follows RESTRICTIVE or the previous
		// clause without an extra separator.
		stringBuffer.append(this.addTablespaceClauses(createDatabaseCommand));
		if (!(createDatabaseCommand.getDatabaseComment() == null || createDatabaseCommand.getDatabaseComment().trim()
				.length() == 0)) {
			// Single quotes in the comment are doubled to keep the SQL string literal intact. For
			// example, Bob's db is written as WITH 'Bob''s db'.
			stringBuffer.append(" WITH '").append(createDatabaseCommand.getDatabaseComment().replace("'", "''")).append("' ");
		}

		// The complete CREATE DATABASE text is always the last entry in the list.
		scriptStatements.add(stringBuffer.toString());
		return scriptStatements;
	}

	// User, catalog and Temp tablespaces
	private StringBuffer addTablespaceClauses(LUWNewDatabaseCommand createDatabaseCommand) {
		// Clauses are appended in a fixed order: USER, then CATALOG, then TEMPORARY. Any of them
		// may contribute an empty buffer.
		StringBuffer tablespaceInformationClause = new StringBuffer();

		tablespaceInformationClause.append(this.addTablespaceDefinitionClause(createDatabaseCommand
				.getUserTableSpace(), tablespaceTypeUser));
		tablespaceInformationClause.append(this.addTablespaceDefinitionClause(createDatabaseCommand
				.getCatalogTableSpace(), tablespaceTypeCatalog));
		tablespaceInformationClause.append(this.addTablespaceDefinitionClause(createDatabaseCommand
				.getTemporaryTableSpace(), tablespaceTypeTemp));

		return tablespaceInformationClause;
	}

	private StringBuffer addTablespaceDefinitionClause(
			LUWNewDatabaseTableSpaceDefinition tablespaceDefinition, String whichTableSpace) {

		StringBuffer stringBuffer = new StringBuffer("");

		// The definition holds one table space object for each storage type. The selected type
		// decides which one is read.
		LUWNewDatabaseTableSpaceTypeEnum tableSpaceType = tablespaceDefinition.getTableSpaceType();

		// based on the selected table space type, get the tablespace definition from the command model
		LUWNewDatabaseTableSpace tableSpace = null;
		if (tableSpaceType.equals(LUWNewDatabaseTableSpaceTypeEnum.AUTOMATIC_STORAGE)) {
			tableSpace = tablespaceDefinition.getAutomaticStorageTableSpace();
		} else if (tableSpaceType.equals(LUWNewDatabaseTableSpaceTypeEnum.DATABASE_MANAGED)) {
			tableSpace = tablespaceDefinition.getDatabaseManagedTableSpace();
		} else if (tableSpaceType.equals(LUWNewDatabaseTableSpaceTypeEnum.SYSTEM_MANAGED)) {
			tableSpace = tablespaceDefinition.getSystemManagedTableSpace();
		}

		// A table space whose options all still equal the markers produces no clause, and the
		// database then uses its own defaults.
		if (isTableSpaceUIChanged(tableSpace)) {
			stringBuffer.append(this.addTablespaceClause(tableSpace, whichTableSpace));
		}

		return stringBuffer;

	}

	private StringBuffer addTablespaceClause(LUWNewDatabaseTableSpace tableSpace, String whichTableSpace) {
		StringBuffer stringBuffer = new StringBuffer("");

		// Table Space type definition
		StringBuffer tblspaceDef = new StringBuffer("");
		// Performance parameters
		StringBuffer performanceParam = new StringBuffer("");
		// Auto resize definition
		StringBuffer autoResizeDef = new StringBuffer("");
		// Storage path definition
		StringBuffer storagePathsDef = new StringBuffer("");

		// "AUTOMATIC STORAGE" is kept for automatic storage objects and for any other subtype. The
		// DMS and SMS forms open a parenthesis that is closed only when containers are appended.
		String storageType = "AUTOMATIC STORAGE";

		if (tableSpace instanceof LUWNewDatabaseAutomaticStorageTableSpace) {
			storageType = "AUTOMATIC STORAGE";
		} else if (tableSpace instanceof LUWNewDatabaseDMSTableSpace) {
			storageType = "DATABASE USING (";// only for DMS, DATABASE is there before USING
		} else if (tableSpace instanceof LUWNewDatabaseSMSTableSpace) {
			storageType = "SYSTEM USING (";
		}

		if (whichTableSpace.equals(tablespaceTypeCatalog)) {
			// For example, a DMS catalog table space gives " CATALOG TABLESPACE MANAGED BY
			// DATABASE USING ( ".
			tblspaceDef.append(" CATALOG TABLESPACE MANAGED BY ").append(storageType).append(" ");
		} else if (whichTableSpace.equals(tablespaceTypeTemp)) {
			tblspaceDef.append(" TEMPORARY TABLESPACE MANAGED BY ").append(storageType).append(" ");
		} else if (whichTableSpace.equals(tablespaceTypeUser)) {
			tblspaceDef.append(" USER TABLESPACE MANAGED BY ").append(storageType).append(" ");
		}

		// get Storage paths
		EList<String> storagePaths;
		if (tableSpace instanceof LUWNewDatabaseDMSTableSpace) {

			StringBuffer paths = new StringBuffer("");
			EList<LUWDatabaseManagedTablespaceContainer> storagePathsNEW = ((LUWNewDatabaseDMSTableSpace) tableSpace)
					.getContainers();
			LUWDatabaseManagedTablespaceContainer databaseStoragePathContainer;
			if (storagePathsNEW != null && !storagePathsNEW.isEmpty()) {
				for (int j = 0; j < storagePathsNEW.size(); j++) {

					databaseStoragePathContainer = storagePathsNEW.get(j);

					if (j != 0) {
						paths.append(", ");
					}
					// Each DMS container is written as type, quoted path and size in pages. For
					// example, two file containers give "FILE '/c1' 1000, FILE '/c2' 2000"
					// followed by the closing ")".
					paths.append(databaseStoragePathContainer.getType()).append(" '").append(
							databaseStoragePathContainer.getPath()).append("' ").append(
							databaseStoragePathContainer.getSizeNumberOfPages());

				}
				storagePathsDef.append(paths).append(")");
			}
		} else if (tableSpace instanceof LUWNewDatabaseSMSTableSpace) {
			StringBuffer paths = new StringBuffer("");
			storagePaths = ((LUWNewDatabaseSMSTableSpace) tableSpace).getContainers();

			if (storagePaths.size() > 0) {
				for (int j = 0; j < storagePaths.size(); j++) {
					if (j != 0) {
						paths.append(", ");
					}
					// SMS containers are quoted path names only, with no type or size.
					paths.append("'").append(storagePaths.get(j)).append("' ");
				}
				storagePathsDef.append(paths).append(")");
			}

		}

		// Add performance parameters
		if (tableSpace.getExtentSize() > 0) {
			// Only positive values are written, so the -1 marker, or zero, leaves EXTENTSIZE and
			// PREFETCHSIZE out.
			performanceParam.append(new StringBuilder(" EXTENTSIZE ").append(tableSpace.getExtentSize()).toString());
		}

		if (tableSpace.getPrefetchSize() > 0) {
			performanceParam.append(new StringBuilder(" PREFETCHSIZE ").append(tableSpace.getPrefetchSize()).toString());
		}

		// Compare the BigDecimal value of Overhead
		if (tableSpace.getOverhead().compareTo(new BigDecimal(0.0)) == 1) {
			// compareTo returns 1 only for values strictly above zero. The value is printed
			// through doubleValue, so an overhead of 7.5 gives " OVERHEAD 7.5".
			BigDecimal overhead = tableSpace.getOverhead();
			performanceParam.append(new StringBuilder(" OVERHEAD ").append(overhead.doubleValue()).toString());
		}
		// compare the BigDecimal value of Transfer rate
		if (tableSpace.getTransferRate().compareTo(new BigDecimal(0.0)) == 1) {
			BigDecimal transferRate = tableSpace.getTransferRate();
			performanceParam.append(new StringBuilder(" TRANSFERRATE ").append(transferRate.doubleValue()).toString());
		}

		boolean atLeastOneAutoResizeOptionChanged = false;

		// Because && binds tighter than ||, this branch covers DMS table spaces of every role, and
		// automatic storage table spaces only in the catalog and user roles.
		if (tableSpace instanceof LUWNewDatabaseDMSTableSpace || tableSpace instanceof LUWNewDatabaseAutomaticStorageTableSpace
				&& (whichTableSpace.equals(tablespaceTypeCatalog) || whichTableSpace.equals(tablespaceTypeUser))) {

			// The cast relies on both kinds handled here being
			// LUWNewDatabaseAutoResizableTableSpace objects.
			LUWNewDatabaseAutoResizableTableSpace autoResizableTableSpace = (LUWNewDatabaseAutoResizableTableSpace) tableSpace;

			// The auto-resize options count as changed in any of these cases: auto-resize is off
			// for automatic storage, auto-resize is on for DMS, a positive increase, initial or
			// maximum size is set, or MAXSIZE NONE is chosen.
			if (autoResizableTableSpace.isAutoResize() == false
					&& !(tableSpace instanceof LUWNewDatabaseDMSTableSpace)
					|| autoResizableTableSpace.isAutoResize() && tableSpace instanceof LUWNewDatabaseDMSTableSpace
					|| autoResizableTableSpace.getIncreaseSize() > 0 || tableSpace instanceof LUWNewDatabaseAutomaticStorageTableSpace // only for AST
																																		// User and
																																		// Catalog
							&& ((LUWNewDatabaseAutomaticStorageTableSpace) tableSpace).getInitialSize() > 0
					|| autoResizableTableSpace.getMaximumSize() > 0 || autoResizableTableSpace.isMaximumSizeNone()) {
				atLeastOneAutoResizeOptionChanged = true;
			}

			if (autoResizableTableSpace.isAutoResize()) {
				// The emitted order is INITIALSIZE (automatic storage only), then INCREASESIZE,
				// then MAXSIZE.
				autoResizeDef.append(" AUTORESIZE YES ");

				// Apply the following logic for AST User and Catalog
				if (tableSpace instanceof LUWNewDatabaseAutomaticStorageTableSpace) {
					if (((LUWNewDatabaseAutomaticStorageTableSpace) tableSpace).getInitialSize() > 0) {
						autoResizeDef.append(new StringBuilder(" INITIALSIZE ").append(
								((LUWNewDatabaseAutomaticStorageTableSpace) tableSpace).getInitialSize()).append(" ")
								.append(((LUWNewDatabaseAutomaticStorageTableSpace) tableSpace).getInitialSizeUnit())
								.toString());
					}
				}

				// A percent unit accepts an increase of 0, while other units need at least 1. The
				// -1 marker never qualifies.
				int minimumIncreaseSize = 1;
				if (autoResizableTableSpace.getIncreaseSizeUnit().equals(LUWNewDatabaseIncreaseSizeUnitEnum.UNIT_PERCENT))
					minimumIncreaseSize = 0;

				if (autoResizableTableSpace.getIncreaseSize() >= minimumIncreaseSize) {
					autoResizeDef.append(" INCREASESIZE ").append(autoResizableTableSpace.getIncreaseSize()).append(" ")
							.append(autoResizableTableSpace.getIncreaseSizeUnit());
				}

				// MAXSIZE NONE takes precedence over any numeric maximum size.
				if (autoResizableTableSpace.isMaximumSizeNone()) {
					autoResizeDef.append(" MAXSIZE NONE");

				} else if (autoResizableTableSpace.getMaximumSize() > 0) {
					autoResizeDef.append(" MAXSIZE ").append(autoResizableTableSpace.getMaximumSize()).append(" ")
							.append(autoResizableTableSpace.getMaximumSizeUnit());
				}

			} else {
				// This text is written whenever auto-resize is off. It reaches the statement only
				// if some other change in this table space makes atLeastOneChanged true.
				autoResizeDef.append(" AUTORESIZE NO ");
			}
		}

		// A temporary table space with automatic storage never receives auto-resize text.
		boolean isTempAuto = whichTableSpace.equals(tablespaceTypeTemp)
				&& tableSpace instanceof LUWNewDatabaseAutomaticStorageTableSpace;
		// if no clause to append, then don't add this TS definition
		boolean atLeastOneChanged = false;
		// The type header is written only if at least one of these holds: containers, performance
		// parameters, auto-resize options, or a file system caching value that differs from the
		// enum's get(0) entry.
		if (!performanceParam.toString().trim().equals("") || !storagePathsDef.toString().trim().equals("")
				|| atLeastOneAutoResizeOptionChanged || tableSpace.getFileSystemCaching() != LUWNewDatabaseFileSystemCachingEnum
				.get(0)) {
			atLeastOneChanged = true;
		}
		if (atLeastOneChanged) {
			if (!tblspaceDef.equals("")) {
				// The clause is assembled in this order: type header, containers, performance
				// parameters, file system caching, auto-resize options.
				stringBuffer.append(tblspaceDef);
			}
			if (!storagePathsDef.equals("")) {
				stringBuffer.append(storagePathsDef);
			}
			if (!(performanceParam.equals(""))) {
				stringBuffer.append(performanceParam);
			}
			// File system caching is written only for SMS table spaces. NO gives "NO FILE SYSTEM
			// CACHING", and any other value except DEFAULT gives "FILE SYSTEM CACHING".
			if (tableSpace instanceof LUWNewDatabaseSMSTableSpace) {
				if (tableSpace.getFileSystemCaching() != LUWNewDatabaseFileSystemCachingEnum.DEFAULT) {
					String fileSystemCachingString = "FILE SYSTEM CACHING";
					if (tableSpace.getFileSystemCaching().equals(LUWNewDatabaseFileSystemCachingEnum.NO))
						fileSystemCachingString = "NO FILE SYSTEM CACHING";
					stringBuffer.append(" ").append(fileSystemCachingString).append(" ");
				}
			}
			if (!(autoResizeDef.equals(""))) {
				if (!isTempAuto)
					stringBuffer.append(autoResizeDef);
			}
		}

		return stringBuffer;
	}

	/**
	 * Returns "COLLATE USING " followed by the sequence literal and a trailing space, or an empty
	 * buffer for DEFAULT. The language-aware form appends the codeset, an underscore and the
	 * territory straight after the literal. The locale-sensitive form appends an underscore and
	 * the locale name.
	 */
	protected StringBuffer addCollatingSequence(LUWNewDatabaseCommand createDatabaseCommand) {
		LUWNewDatabaseCollatingSequenceEnum collatingSequence = createDatabaseCommand.getDatabaseLocale()
				.getCollatingSequence();
		StringBuffer stringBuffer = new StringBuffer("");
		boolean clauseValid = true;

		// If collating sequence is default, do not append anything
		if (!collatingSequence.equals(LUWNewDatabaseCollatingSequenceEnum.DEFAULT)) {

			StringBuffer collationStringBuffer = new StringBuffer(collatingSequence.getLiteral());
			String underscore = "_";
			if (collatingSequence == LUWNewDatabaseCollatingSequenceEnum.LANGUAGE_AWARE_COLLATION) {
				LUWNewDatabaseLocale locale = createDatabaseCommand.getDatabaseLocale();
				// When the language-aware codeset is 1208, the whole COLLATE clause is dropped
				// instead of written.
				if (locale.getLanguageAwareCodeset() != 1208) {
					collationStringBuffer.append(locale.getLanguageAwareCodeset()).append(underscore).append(
							locale.getLanguageAwareTerritory());
				} else {
					clauseValid = false;
				}
			}

			else if (collatingSequence == LUWNewDatabaseCollatingSequenceEnum.LOCALE_SENSITIVE_COLLATION) {
				String localeString = createDatabaseCommand.getDatabaseLocale().getLocaleName().getLiteral();
				collationStringBuffer.append(underscore).append(localeString);
			}

			if (clauseValid) {
				stringBuffer.append("COLLATE USING ").append(collationStringBuffer.toString()).append(" ");
			}
		}
		return stringBuffer;

	}

	// Returns true if any option of the table space differs from its default
	private boolean isTableSpaceUIChanged(LUWNewDatabaseTableSpace tableSpace) {
		if ((tableSpace.getExtentSize() != defaultExtentSize)) {
			return true;
		}

		if (!tableSpace.getFileSystemCaching().equals(LUWNewDatabaseFileSystemCachingEnum.DEFAULT)) {
			return true;
		}

		if (!tableSpace.getOverhead().equals(defaultOverhead)) {
			return true;
		}
		if (tableSpace.getPrefetchSize() != defaultPrefetchSize) {
			return true;
		}

		if (!tableSpace.getTransferRate().equals(defaultTransferRate)) {
			return true;
		}

		if (tableSpace.getFileSystemCaching() != LUWNewDatabaseFileSystemCachingEnum.get(0)) {
			return true;
		}

		if (tableSpace instanceof LUWNewDatabaseAutoResizableTableSpace) {
			LUWNewDatabaseAutoResizableTableSpace autoResizeableTableSpace = ((LUWNewDatabaseAutoResizableTableSpace) tableSpace);

			if (autoResizeableTableSpace.isAutoResize() == false) {
				return true;
			}

			if (autoResizeableTableSpace.getIncreaseSize() != defaultIncreaseSize) {
				return true;
			}

			if (autoResizeableTableSpace.isMaximumSizeNone()) {
				return true;
			}

			if (autoResizeableTableSpace.getMaximumSize() != defaultMaximumSize) {
				return true;
			}

		}

		if (tableSpace instanceof LUWNewDatabaseDMSTableSpace) {
			LUWNewDatabaseDMSTableSpace dmsTableSpace = (LUWNewDatabaseDMSTableSpace) tableSpace;
			EList<LUWDatabaseManagedTablespaceContainer> dmsContainers = dmsTableSpace.getContainers();
			if (dmsContainers != null && !dmsContainers.isEmpty()) {
				return true;
			}
		} else if (tableSpace instanceof LUWNewDatabaseSMSTableSpace) {
			LUWNewDatabaseSMSTableSpace smsTableSpace = (LUWNewDatabaseSMSTableSpace) tableSpace;
			EList<String> smsContainers = smsTableSpace.getContainers();
			if (smsContainers != null && !smsContainers.isEmpty()) {
				return true;
			}
		} else if (tableSpace instanceof LUWNewDatabaseAutomaticStorageTableSpace) {
			LUWNewDatabaseAutomaticStorageTableSpace autoTableSpace = (LUWNewDatabaseAutomaticStorageTableSpace) tableSpace;
			if (autoTableSpace.getInitialSize() != defaultInitialSize) {
				return true;
			}
		}

		return false;

	}
}
