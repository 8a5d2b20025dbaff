package com.ibm.datatools.ddl.service.dp.internal.core;

import com.ibm.datatools.ddl.service.i18n.IAManager;
import com.ibm.datatools.ddl.service.model.LUWTableChangeTracker;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpression;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.osgi.util.NLS;

/**
 * This class provides functionality related to mapping columns between an
 * export query and an import table.
 * 
 * Usage of this class is not thread safe.
 */
@SuppressWarnings("restriction")
public class DataPreservationColumnMappingUtility {
	
	private static final String DOCUMENT_withSpaces = " DOCUMENT "; //$NON-NLS-1$
	private static final String AS_withSpaces = " AS "; //$NON-NLS-1$
	private static final String CAST = "CAST";  //$NON-NLS-1$
	private static final String CHARACTER = "CHAR"; //$NON-NLS-1$
	private static final String NATIONAL_CHARACTER = "NATIONAL_CHARACTER"; //$NON-NLS-1$
	private static final String XMLPARSE = "XMLPARSE"; //$NON-NLS-1$
	private static final String XMLSERIALIZE = "XMLSERIALIZE"; //$NON-NLS-1$
	private static final String DOCUMENT = "DOCUMENT"; //$NON-NLS-1$
	private static final String LPAREN = "("; //$NON-NLS-1$
	private static final String RPAREN = ")"; //$NON-NLS-1$
	private static final String DOT = "."; //$NON-NLS-1$
	private static final String COMMA = ",";//$NON-NLS-1$
	private static final String SPACE = " ";//$NON-NLS-1$
	private static final String LONG_VARCHAR = "LONG VARCHAR"; //$NON-NLS-1$
	private static final String VARCHAR = "VARCHAR"; //$NON-NLS-1$
	private static final String FOR_BIT_DATA = "FOR BIT DATA"; //$NON-NLS-1$
	private static final String VARCHAR_FOR_BIT_DATA =
			VARCHAR + SPACE + FOR_BIT_DATA; //$NON-NLS-1$
	private static final int DEFAULT_LONGVARCHAR_LENGTH = 32;
	/**
	 * Set back to true only by constructing a new instance, so reset() does not rebuild the name
	 * mapping from the change tracker.
	 */
	private boolean isFirstMap = true;
	
	private DataPreservationEntry dpEntry;
	
	private Database sourceDB;
	private Database targetDB;
	
	private Table importTable;
	private LUWColumn[] importColumns = null;
	private LUWColumn[] exportColumns = null;
	
	private static final String LOAD_METHOD_P = "ByPos"; //$NON-NLS-1$

	


	/**
	 * Pairs an import column with the export column that feeds it. The export side is mutable so
	 * that mappings can be repaired or forced in place.
	 */
	private static class ColumnPair {
		public final LUWColumn importColumn;
		public LUWColumn exportColumn;
		public ColumnPair(LUWColumn imp, LUWColumn exp) {
			this.importColumn = imp;
			this.exportColumn = exp;
		}
		public boolean isMapped() {
			return importColumn != null && exportColumn != null;
		}
	}
	
	private ColumnPair[] columnMap;
	private boolean mapByName = true;
	private final List<DataPreservationProblem> errors = new ArrayList<DataPreservationProblem>();
	private final List<DataPreservationProblem> warnings = new ArrayList<DataPreservationProblem>();
	/**
	 * Create an instance of this class with the given source and target
	 * databases and the given DataPreservationEntry, and resets the
	 * cached mapping information.
	 * @param dpEntry the DataPreservationEntry to use
	 * @param sourceDB the source database to use
	 * @param targetDB the target database to use
	 */
	public DataPreservationColumnMappingUtility(final DataPreservationEntry dpEntry, 
			Database sourceDB, Database targetDB) {
		this.sourceDB = sourceDB;
		this.targetDB = targetDB;
		this.dpEntry = dpEntry;
		// Only DO entries map columns by name; all other entry types map by position.
		this.mapByName = dpEntry.getType() == DataPreservationEntry.DPEntryType.DO;
		this.isFirstMap = true;
		reset();
	}

	/**
	 * Resets the information cached by this instance (such as the
	 * column map or table information), causing it to be fetched
	 * again next time it is needed.
	 */
	public void reset() {
		columnMap = null;
		importTable = null;
		exportColumns = null;
		importColumns = null;
		// checkProblems rebuilds and caches columnMap, so setImportNamesAndPosition below receives
		// the fresh map rather than null.
		checkProblems();
		if (hasExportAndLoadCommands()) {
			setImportNamesAndPosition(columnMap);
		}
	}
	
	private boolean isInvalid() {
		return !errors.isEmpty();
	}
	
	/**
	 * Indicates whether custom column mapping needs to be established
	 * for mapping the import and export tables.  A true value here
	 * indicates that either the mapping is invalid and needs to be
	 * corrected by the user, or that the mapping established
	 * by default is not what is desired and it needs to be customized
	 * (e.g. if the order of the columns in an export command is different
	 * from the ordering in the import table).
	 * @return a boolean
	 */
	public boolean isCustomColumnMappingRequired() {
		return (isInvalid() || isColumnMappingDifferent());
	}
	
	/**
	 * Indicates whether the export and import column mapping are different,
	 * based on the import and export columns, the completeness of the
	 * mapping and whether the columns of the import table were reordered.
	 * @return a boolean value, true if mapping is different, false otherwise.
	 */
	public boolean isColumnMappingDifferent() {
		// importTable is passed to the change tracker as cached, so it can still be null if
		// getImportTable has not run since the last reset.
		return hasDifferentExportAndImportColumns() || !isMappingComplete() || LUWTableChangeTracker.areColumnsReordered(importTable);
	}
	
	/**
	 * Indicates whether the columns need to be cast for data preservation.
	 * @return true if no cast is needed for the import table
	 */
	public boolean isNoCastNeeded() {
		return !LUWTableChangeTracker.getTableCastStatus(importTable);
	}
	
	private boolean hasExportAndLoadCommands() {
		return hasExportCommand() && hasLoadCommand();
	}
	
	private boolean hasExportCommand() {
		return dpEntry.getDataExportProvider() != null &&
				dpEntry.getDataExportProvider().getExportCommand() != null;
	}
	
	private boolean hasLoadCommand() {
		return dpEntry.getDataLoadProvider() != null &&
				dpEntry.getDataLoadProvider().getLoadCommand() != null;
	}
	
	private String getDataFileFormat() {
		return dpEntry.getDataLoadProvider().getDataFileFormat();
	}
	
	private boolean isLoadByPosition() {
		return dpEntry.getDataLoadProvider().isLoadByPosition();
	}
	
	private int[] getLoadColumnPositions(LUWColumn[] impcols) {
		return dpEntry.getDataLoadProvider().getLoadColumnPositions(impcols);
	}
	
	private String[] getImportColumnNames() {
		return dpEntry.getDataLoadProvider().getImportColumnNames();
	}
	
	private void setImportColumnNames(String[] names) {
		dpEntry.getDataLoadProvider().setImportColumnNames(names);
	}
	
	private void setImportColumnPositionsParameter(int[] positions) {
		dpEntry.getDataLoadProvider().setColumnPositionsParameter(getPositionString(positions));
	}

	private final Table getImportTable() {
		if (importTable == null && targetDB != null) {
			importTable = dpEntry.getDataLoadProvider().getImportTable(targetDB);
			return importTable;
		}
		return importTable;
	}
	
	/**
	 * Returns the columns in the load command, caching them
	 * on first use.
	 * @return an array of columns
	 */
	private LUWColumn[] getImportColumns() {
		if (importColumns == null && targetDB != null) {
			importColumns = dpEntry.getDataLoadProvider().getColumnsInLoadCommand(targetDB);
			return importColumns;
			
		}
		return importColumns;
	}
	
	private LUWColumn[] getExportColumns() {
		if (exportColumns == null && sourceDB != null) {
			exportColumns = dpEntry.getDataExportProvider().getColumnsInExportCommand(sourceDB);
			return exportColumns;
		}
		return exportColumns;
	}
	


	/**
	 * Indicates whether the export and import columns are different based
	 * solely on the table columns themselves, without regards to how they're
	 * mapped.  For example, if the export and import tables have columns 
	 * with exactly the same names in a different order, this method will
	 * return true.
	 * @return a boolean indicating whether the export and import columns are different
	 */
	private boolean hasDifferentExportAndImportColumns() {
		if (!hasExportAndLoadCommands()) {
			return false;
		}
		LUWColumn[] impCols = getImportColumns();
		LUWColumn[] expCols = getExportColumns();
		
		if (impCols == null ^ expCols == null) {
			return true;
		} else if (impCols == null || expCols == null) {
			return false;
		}
		
		if (impCols.length != expCols.length) {
			return true;
		}
		for (int i = 0; i < expCols.length; i++) {
			if (!expCols[i].getName().equals(impCols[i].getName())) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Checks the column mappings for export and import tables, and
	 * makes adjustments in cases where the column mapping is invalid.
	 */
	public void handleInvalidExportImportMappings() {
		if (!hasExportAndLoadCommands()) {
			return;
		}
		updateExportColumns();
		this.checkProblems();
	}

	/*
	 * updateExportColumns - this method updates the exportColumns array as 
	 * needed to correct import/export mapping problems.
	 */
	private void updateExportColumns() {
		ColumnPair[] map = getAlignedColumns();
		Set<LUWColumn> exports;
		if (map == null || map.length <= 0) {
			return;
		}
		LUWColumn[] expcols = getExportColumns();
		exports = getExportColumnSet();
		List<ColumnPair> mappedPairs = getMappedPairs(map);
		for (int i = 0; i < map.length; i++) {
			ColumnPair pair = map[i];
			LUWColumn impcol = map[i].importColumn;
			LUWColumn expcol = map[i].exportColumn;
			// Only pairs whose export column is no longer in the current export query are
			// repaired. Pairs with either side null are left as they are.
			if (impcol == null || expcol == null || exports.contains(expcol)) {
				continue;
			} 
			if (mapByName) {
				//fix the export by matching names
				pair.exportColumn = getMatchingExportColumn(impcol);
			} else if (expcols.length > mappedPairs.indexOf(pair)) {
				//not mapping by name, so use positional matching
				pair.exportColumn = expcols[mappedPairs.indexOf(pair)];
			} else {
				//if there's no positional match, null out the export
				pair.exportColumn = null;
			}
		}
	}
	
	private Set<LUWColumn> getExportColumnSet() {
		Set<LUWColumn> expColumns = new HashSet<LUWColumn>();
		LUWColumn[] _exportColumns = getExportColumns();
		if (_exportColumns != null) {
			expColumns.addAll(Arrays.asList(_exportColumns));
		}
		return expColumns;
	}
	
	/*
	 * Returns the export column with the same name as the given
	 * import column.
	 */
	private LUWColumn getMatchingExportColumn(LUWColumn impcol) {
        LUWColumn[] expcols = getExportColumns();
        for (int ii = 0; ii < expcols.length; ii++) {
            LUWColumn expcol = expcols[ii];
            String expColname = extractColumnNameFromExpression(expcol.getName());
            if (expColname.equals(impcol.getName())) return expcol;
        }
        return null;
	}
	
	/**
	 * Checks for problems and generates error objects as needed.
	 */
	public final void checkProblems() {
		errors.clear();
		warnings.clear();
		if (!hasExportAndLoadCommands()) {
			return;
		}
		//Gather up all the columns and check the validity of the mapping
		ColumnPair[] map = getAlignedColumns();
		if (map == null || map.length == 0) {
			issueDataFileProblem( dpEntry.getDataFilePath());
			return;
		}
		Table imptab = getImportTable();
		ColumnPair pair;
		for (int i = 0; i < map.length; i++) {
			pair = map[i];
			// Checking stops at the first pair that reports a blocking problem. Type mismatch
			// checks always return false, so they accumulate errors for every pair instead.
			if (checkColumnPair(pair, imptab)) return;
		}
	}

	private boolean checkColumnPair(ColumnPair pair,
			Table imptab) {
		String message;
		LUWColumn impcol = pair.importColumn;
		LUWColumn expcol = pair.exportColumn;
		// A structured UDT on either side stops the check, even though the export side is recorded
		// only as a warning.
		if (checkForStructuredUDTColumn(impcol, expcol)) return true;
		if (impcol == null) return true;//impcol should never be null, but a check won't hurt.
		if (expcol == null) {
			if (isImportDataRequired(impcol)) {
				message = IAManager.DataPreservationColumnMappingUtility_ColumnNotNullNoDefault;
				issueColumnErrorProblem(impcol,message);
				return true;
			}
			// So far no problem. Now try to switch to next column pair.
			return false;
		} else {
			DataType imptype = impcol.getDataType();
			DataType exptype = expcol.getDataType();
			if (imptype == null) {
				issueImportTableProblem(imptab);
				return true;
			} else if (exptype != null) {
				return checkTypeMismatch(pair, imptab);
			} else {
				// An export column with no data type is an expression in the query. Its type is
				// read from a prefix such as "VARCHAR(" with underscores turned back into spaces,
				// and it is compared with the import type name.
				String expcolType = extractTypeFromCastExpression(expcol.getName());
				if (!imptype.getName().equals(expcolType)) {
					return checkLiteralExportValues(pair, imptab);
				}
				// No need to continue on checking. Try to switch to next column pair.
				return false;
			}
		}
	}

	private boolean checkForStructuredUDTColumn(LUWColumn impcol,
			LUWColumn expcol) {
		boolean returnValue = false;
		if (expcol != null && 
				expcol.getDataType() instanceof StructuredUserDefinedType) {
			issueStructuredUDTProblem(expcol.getTable(), expcol);
			returnValue = true;
		}
		if (impcol != null && 
				impcol.getDataType() instanceof StructuredUserDefinedType) {
			issueColumnMismatchProblem(impcol.getTable(), impcol);
			returnValue = true;
		}
		return returnValue;
	}
	
	/**
	 * Returns null when there is no parenthesis, so a plain literal never equals a type name.
	 */
	private static String extractTypeFromCastExpression(String expr) {
		int index = expr.indexOf('(');
		return (index >= 0) 
			? expr.substring(0, index).replace('_', ' ')
			: null;
	}

	private boolean checkLiteralExportValues(ColumnPair pair, Table imptab) {
		LUWColumn impcol = pair.importColumn;
		LUWColumn expcol = pair.exportColumn;
		DataType imptype = pair.importColumn.getDataType();
		if( isCharacterLiteral(expcol.getName()) 
				&& !(imptype instanceof CharacterStringDataType)) {
			issueColumnMismatchProblem(imptab, impcol);
		} else if( isNumericLiteral(expcol.getName())
				&& !(imptype instanceof NumericalDataType)) {
			issueColumnMismatchProblem(imptab, impcol);
		}
		return false;
	}

	private boolean checkTypeMismatch(ColumnPair pair, Table imptab) {
		LUWColumn impcol = pair.importColumn;
		DataType imptype = pair.importColumn.getDataType();
		DataType exptype = pair.exportColumn.getDataType();
		if(!imptype.getName().equals(exptype.getName())) {
			if (!imptype.eClass().isSuperTypeOf(exptype.eClass())) {
				if( isXMLType(exptype) || isXMLType(imptype)) {
					String additionalMessage = IAManager.DataPreservationColumnMappingUtility_FixLater;
					issueColumnMismatchProblem(imptab, impcol, additionalMessage);
				} else {
					issueColumnMismatchProblem(imptab, impcol);	
				}
			}
			if( imptype instanceof PredefinedDataType
			 && exptype instanceof PredefinedDataType) {
				if( isCharacterType((PredefinedDataType)imptype) 
				   && isCharacterType((PredefinedDataType)exptype)) {
					issueColumnMismatchProblem(imptab, impcol);
				}
				if( isCharacterLOBType(exptype) && !isCharacterLOBType(imptype)) {
					issueColumnMismatchProblem(imptab, impcol);
				}
				//type precision problem?
				if( ! ((PredefinedDataType)imptype).getName().equals( 
					   ((PredefinedDataType)exptype).getName())) {
					issueColumnMismatchProblem(imptab, impcol);
				}
			}
		} 
		return false;
	}

	/**
	 * An import column needs exported data only when it is not nullable and has no default, no
	 * generate expression, no identity, and no row-begin, row-end or transaction-start-ID
	 * generation. A default of the text "NULL" counts as no default.
	 */
	private static boolean isImportDataRequired(LUWColumn impcol) {
		String defaultValue = impcol.getDefaultValue();
		boolean nullable = impcol.isNullable();
		boolean defaultValueNull = (defaultValue == null) || defaultValue.equals("NULL");
		ValueExpression generateExpression = impcol.getGenerateExpression();
		boolean specalGenerate = impcol.isTransStartID() || impcol.isRowBegin() || impcol.isRowEnd();
		IdentitySpecifier identitySpecifier = impcol.getIdentitySpecifier();
		if(!nullable && defaultValueNull && generateExpression == null && !specalGenerate && identitySpecifier == null) {
			return true;
		}
		return false;
	}
	
	private static boolean isCharacterType(PredefinedDataType type) {
		String typename = type.getPrimitiveType().getName();
		if( typename.startsWith("CHARACTER") //$NON-NLS-1$
			&& typename.startsWith(NATIONAL_CHARACTER) ) {
			return true;
		}
		return false;
	}

	private static boolean isCharacterLiteral(String str) {
		char quote = '\'';
		if(str.length() > 1 
				&& str.charAt(0) == quote 
				&& str.charAt(str.length() - 1) == quote) {
			return true;
		}
		return false;
	}
	
	private static boolean isNumericLiteral(String str) {
		try {
			Integer.parseInt(str);
			return true;
		} catch( NumberFormatException e ) {
			return false;
		}
	}

	public List<DataPreservationProblem> getErrors() {
		return this.errors;
	}
	
	public List<DataPreservationProblem> getWarnings() {
		return this.warnings;
	}
	
	
	private static boolean isMapped(ColumnPair pair) {
		return pair != null && pair.isMapped();
	}
	
	private static List<ColumnPair> getMappedPairs(ColumnPair[] map) {
		List<ColumnPair> result = new ArrayList<ColumnPair>();
		if (map == null) {
			return result;
		}
		for (int i = 0; i < map.length; i++) {
			ColumnPair row = map[i];
			if (isMapped(row)) {
				result.add(row);
			}
		}
		return result;
	}
	
	/**
	 * Forces a match between the given export and import columns.
	 * @param expcol a LUWColumn
	 * @param impcol a LUWColumn
	 * @return a ColumnPair 
	 */
	public ColumnPair forceColumnMatch(LUWColumn expcol, LUWColumn impcol) {
		ColumnPair[] map = getColumnMap();
		findMappingForImportColumn(impcol, map).exportColumn = expcol;
		setImportNamesAndPosition(map);
		// The updated map is the same array cached in columnMap, so looking the pair up again
		// through getAlignedColumns returns the edited pair.
		return findMappingForImportColumn(impcol, getAlignedColumns());
	}
	
	private String getColumnMappingStrategy() {
		if ("IXF".equals(getDataFileFormat())
				|| "DEL".equals(getDataFileFormat())) {
			return LOAD_METHOD_P;
		}
		return null;
	}
	
	
	
	/**
	 * Sets the import column names and/or positions in the load command,
	 * to match the export column mapping that is established by the
	 * mapping algorithm.  This takes only columns that are mapped; 
	 * unmapped columns (with a null export column) are ignored.
	 */
	private void setImportNamesAndPosition(ColumnPair[] map) {
		List<LUWColumn> expcolist = new ArrayList<LUWColumn>();
		List<ColumnPair> mapped;
		List<String> names;
		List<Integer> positions;
		//flag missing dependent export columns so that they are
		//excluded from the Export and Load Command
		if (dpEntry.isTargetIdentity()) { //Identity Column
			setExportColumnForIdentityColumnMissing(); 
		}
		if (dpEntry.isTargetGeneratedOverride()) {//Generated Column
			setExportColumnForGeneratedColumnMissing();
		}
		if (dpEntry.isTargetPeriodOverride()) {
			setExportColumnForPeriodColumnMissing();
		}
		if (dpEntry.isTargetTransactionIDOverride()) {
			setExportColumnForTransactionIDColumnMissing();
		}
		if (dpEntry.isTargetRowChangeTimestampOverride()) {
			setExportColumnForRowChangeTimestampColumnMissing();
		}
		
		mapped = getMappedPairs(map);
		for (ColumnPair pair : mapped) {
			if (pair.exportColumn != null) {
				expcolist.add(pair.exportColumn);
			}
		}
		names = new ArrayList<String>();
		positions = new ArrayList<Integer>();
		for (int ii = 0; ii < mapped.size(); ii++) {
			ColumnPair pair = mapped.get(ii);
			if (pair.exportColumn != null) {
				names.add(delimitedID(pair.importColumn.getName()));
				// Positions are 1-based within the list of mapped export columns, not within the
				// full export query. For example, if only the 2nd and 4th export columns are
				// mapped, they get positions 1 and 2.
				positions.add(findColumnPosition(expcolist, pair.exportColumn) + 1);
			}
		}
		int[] positionsArray = new int[positions.size()];
		for (int i = 0; i < positions.size(); i++) {
			positionsArray[i] = positions.get(i);
		}
		setImportColumnNames(names.toArray(new String[names.size()]));
		String mappingStrategy = getColumnMappingStrategy();
		// The positions parameter is written only for IXF or DEL data files, and only when the
		// mapping differs from the default one.
		if (LOAD_METHOD_P.equals(mappingStrategy) && isColumnMappingDifferent()) {
			setImportColumnPositionsParameter(positionsArray);
		}
	}

	private static int findColumnPosition(List<LUWColumn> columns, LUWColumn column) {
		if (columns == null || column == null) return -1;
		for (int i = 0; i < columns.size(); i++) {
			if (columns.get(i).getName().equals(column.getName())) return i;
		}
		return -1;
	}

	private static String getPositionString(int[] positions) {
		StringBuilder buff;
		boolean needsComma;
		if (positions == null || positions.length == 0) return null;
		buff = new StringBuilder();
		needsComma = false;
		for (int position : positions) {
			if (needsComma) {
				buff.append(COMMA);
			}
			buff.append(Integer.toString(position));
			needsComma = true;
		}
		return buff.toString();
	}
	
	/**
	 * Aligns the export and import columns into ColumnPair objects
	 * and caches the result to avoid recomputation.
	 * @return a ColumnPair[] 
	 */
	private ColumnPair[] getAlignedColumns() {
		ColumnPair[] map;
		// The map is built only once per reset, so reset() must be called after the export or load
		// commands change. The missing-column flags below are recomputed only when the map is
		// built.
		if (columnMap != null) {
			return columnMap;
		} 
		map = getColumnMap();
		if (map == null || map.length == 0) {
			map = new ColumnPair[0];			
		}
		// columnMap must be assigned before the flag setters run, because the findMappingFor...
		// helpers read the field and return null while it is unset.
		columnMap = map;
		//flag missing dependent export columns so that they are
		//excluded from the Export and Load Command
		if (dpEntry.isTargetIdentity()) { //Identity Column
			setExportColumnForIdentityColumnMissing(); 
		}
		if (dpEntry.isTargetGeneratedOverride()) {//Generated Column
			setExportColumnForGeneratedColumnMissing();
		}
		if (dpEntry.isTargetPeriodOverride()){
			setExportColumnForPeriodColumnMissing();
		}
		if (dpEntry.isTargetTransactionIDOverride()){
			setExportColumnForTransactionIDColumnMissing();
		}
		if (dpEntry.isTargetRowChangeTimestampOverride()){
			setExportColumnForRowChangeTimestampColumnMissing();
		}
		return columnMap;
	}

	private ColumnPair[] getColumnMap() {
		if (columnMap != null) {
			return columnMap;
		}
		if (!hasExportAndLoadCommands()) {
			columnMap = new ColumnPair[0];
			return columnMap;
		}

		// get the columnMap from changePlan
		ColumnMappingList changePlanColumnMappings = dpEntry.getColumnMappingsForChangePlan();
		// A mapping the user has edited in the change plan takes precedence over any derived
		// mapping when mapping by name. Note that this result is returned without being cached in
		// columnMap.
		if (mapByName && changePlanColumnMappings.isChangedByUser()) {
			return getColumnPairsFromColumnMappingList(changePlanColumnMappings);
		}
		
		LUWColumn[] impcols = getImportColumns();
		LUWColumn[] expcols = getExportColumns();
		
		// A null return here makes getAlignedColumns cache an empty map, which checkProblems then
		// reports as a data file problem.
		if (impcols == null || expcols == null) {
			return null;
		}
		
		// derive the ColumnMap
		ColumnPair[] columns;
		if (mapByName) {
			columns = getColumnMapByName(changePlanColumnMappings, impcols, expcols);
		} else {
			if (isLoadByPosition()) {
				columns = getColumnMapByPositionSpecifiedInCommand(impcols, expcols);
			} else {
				columns = getColumnMapBySimplePosition(impcols, expcols);
			}
		}
		return columns;
	}
	
	private ColumnPair[] getColumnMapByName(ColumnMappingList changePlanColumnMappings, LUWColumn[] impcols, LUWColumn[] expcols) {
		if (dpEntry.isMigrationEnabled()) {
			return getColumnMapForMigration(changePlanColumnMappings, impcols, expcols);
		}
		
		//outside of migration, map the before and after columns of the import table
		Table table = getImportTable();
		List<LUWTableChangeTracker.ColumnInfo> afterColumns = LUWTableChangeTracker.getAfterColumns(table);
		// Only the first call builds the mapping from the table change tracker. Later calls reuse
		// the change plan mappings, so user edits stored there survive a reset.
		if (!isFirstMap) {
			// after the first mapping, the mapping is based only on the change plan
			return getColumnPairsFromColumnMappingList(changePlanColumnMappings);
		}
		
		// The change plan list is rebuilt from scratch on the first mapping, so any earlier
		// entries are discarded.
		changePlanColumnMappings.clear();
		String importName;
		String exportName;
		for (LUWTableChangeTracker.ColumnInfo columnInfo : afterColumns) {
			if (columnInfo.isDropped()) {
				continue;
			}
			importName = extractColumnNameFromQualifiedName(columnInfo.getAfterColumnName());
			exportName = extractColumnNameFromQualifiedName(columnInfo.getBeforeColumnName());
			// A column with no before-name is new in the import table, so it is looked up in the
			// export columns under its import name.
			if ((exportName == null || "".equals(exportName)) && !"".equals(importName)) {
				exportName = importName;
			}
			LUWColumn importColumn = findColumn(importName, impcols);
			LUWColumn exportColumn = findColumn(exportName, expcols);
			changePlanColumnMappings.add(new ColumnMapping(exportColumn, importColumn));
		}
		isFirstMap = false;
		return getColumnPairsFromColumnMappingList(changePlanColumnMappings);
	}
	
	/**
	 * Maps the import columns to the export columns by name, for
	 * migration projects, and stores the result in the given change plan
	 * column mappings.
	 * @param changePlanColumnMappings the change plan mappings to rebuild
	 * @param impcols the import columns
	 * @param expcols the export columns
	 * @return the column pairs
	 */
	private static ColumnPair[] getColumnMapForMigration(ColumnMappingList changePlanColumnMappings, LUWColumn[] impcols, LUWColumn[] expcols) {
		changePlanColumnMappings.clear();
		for (LUWColumn importColumn : impcols) {
			LUWColumn exportColumn = findColumn(importColumn.getName(), expcols);
			changePlanColumnMappings.add(new ColumnMapping(exportColumn, importColumn));
		}
		return getColumnPairsFromColumnMappingList(changePlanColumnMappings);
	}

	
	/**
	 * Takes only the last part of a three-part schema.table.column name. Other forms, such as a
	 * bare or two-part name, are returned unchanged.
	 */
	private static String extractColumnNameFromQualifiedName(String qualifiedName) {
		String[] splitName = qualifiedName.split("\\.");
		if (splitName.length == 3) {
			qualifiedName = splitName[2];
		}
		return qualifiedName;
	}
	
	private static LUWColumn findColumn(String columnName, LUWColumn[] columns) {
		for (int i = 0; i < columns.length; i++) {
			if (columns[i] != null && columnName.equals(columns[i].getName())) {
				return columns[i];
			}
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	private static ColumnPair[] getColumnPairsFromColumnMappingList(ColumnMappingList columnMappings) {
		ColumnPair[] columns = new ColumnPair[columnMappings.size()];
		for (int i = 0; i < columnMappings.size(); i++) {
			LUWColumn importColumn = (LUWColumn) columnMappings.get(i).getImportColumn();
			LUWColumn exportColumn = (LUWColumn) columnMappings.get(i).getExportColumn(); 
			columns[i] = new ColumnPair(importColumn, exportColumn);
		}
		return columns;
	}

	/**
	 * Gets the column pairs for use with ByPosition mapping, using the
	 * import column names and positions stored in the load command.
	 * @param impcols the import columns
	 * @param expcols the export columns
	 * @return the column pairs
	 */
	private ColumnPair[] getColumnMapByPositionSpecifiedInCommand(
			LUWColumn[] impcols, LUWColumn[] expcols) {
		ColumnPair[] result = new ColumnPair[impcols.length];
		String[] impNames = getImportColumnNames();
		int[] position = getLoadColumnPositions(impcols);
		
		int impNamesIdx = 0;
		for (int impcolIdx = 0; impcolIdx < impcols.length; impcolIdx++) {
			String impcolName = delimitedID(impcols[impcolIdx].getName());
			LUWColumn expcol = null;
			
			// Walks the load command's import names in step with impcols: a name only advances
			// impNamesIdx when it matches the current import column, so the names must appear in
			// import-table order. Any import column not listed gets a null export column.
			if (impNamesIdx < impNames.length
					&& impNames[impNamesIdx].equals(impcolName)) {
				// Load column positions are 1-based, so pos is the 0-based index into expcols; a
				// position of 0 or past the end leaves the import column unmapped instead of
				// throwing.
				int pos = position[impNamesIdx] - 1;
				if (0 <= pos && pos < expcols.length) {
					expcol = expcols[pos];
				}
				
				impNamesIdx++;
			}
			
			result[impcolIdx] = new ColumnPair(impcols[impcolIdx], expcol);
		}
		
		return result;
	}
	
	private static ColumnPair[] getColumnMapBySimplePosition(LUWColumn[] impcols,
			LUWColumn[] expcols) {
		ColumnPair[] result = new ColumnPair[impcols.length];

		for (int impcolIdx = 0; impcolIdx < impcols.length; impcolIdx++) {
			LUWColumn impcol = impcols[impcolIdx];
			LUWColumn expcol = (impcolIdx < expcols.length ? expcols[impcolIdx]
					: null);

			result[impcolIdx] = new ColumnPair(impcol, expcol);
		}

		return result;
	}
	
	/**
	 * Recovers the source column name from a generated expression: the part before " AS " for CAST
	 * or XMLSERIALIZE, and the part after " DOCUMENT " for XMLPARSE. Only the text up to the first
	 * ")" is considered, so nested parentheses cut the expression short.
	 */
	private static String extractColumnNameFromExpression(String expr) {
		String exprInParens = extractParenthizedExpression(expr);
		if (exprInParens == null) return expr;
		if(expr.startsWith(CAST) || expr.startsWith(XMLSERIALIZE) ){
			int idx = exprInParens.indexOf(AS_withSpaces);
			if (idx >= 0) {
				return (exprInParens.substring(0, idx)).trim();
			}
		} else if (expr.startsWith(XMLPARSE)) {
			int docIndex = exprInParens.indexOf(DOCUMENT_withSpaces);
			if (docIndex >= 0) {
				return exprInParens.substring(docIndex + DOCUMENT_withSpaces.length()).trim();
			}
		}
		
		return delimitedID(exprInParens);
	}

	private static String extractParenthizedExpression(String expr) {
		int lparenIdx = expr.indexOf('(');
		if (lparenIdx >= 0) {
			int rparenIdx = expr.indexOf(')', lparenIdx);
			if (rparenIdx >= 0) {
				return expr.substring(lparenIdx + 1, rparenIdx).trim();
			}
		}
		return null;
	}

	private void setExportColumnForIdentityColumnMissing() {
		ColumnPair pair = findMappingForImportedIdentityColumn();
		dpEntry.setExportColumnForIdentityColumnMissing(pair != null);
	}

	private ColumnPair findMappingForImportedIdentityColumn() {
		if (columnMap == null) {
			return null;
		}
		for (ColumnPair pair : columnMap) {
			if (pair.importColumn != null && pair.exportColumn == null && 
					pair.importColumn.getIdentitySpecifier() != null) {
				return pair;
			}
		}
		return null;
	}
	
	private void setExportColumnForGeneratedColumnMissing() {
		ColumnPair pair = findMappingForImportedGeneratedColumn();
		dpEntry.setExportColumnForGeneratedColumnMissing(pair != null);
	}
	
	private ColumnPair findMappingForImportedGeneratedColumn(){
		if (columnMap == null) {
			return null;
		}
		for (ColumnPair pair : columnMap) {
			if (pair.importColumn != null && pair.exportColumn == null && 
					pair.importColumn.getGenerateExpression() != null) {
				return pair;
			}
		}
		return null;
	}
	
	private void setExportColumnForPeriodColumnMissing() {
		ColumnPair pair = findMappingForImportedPeriodColumn();
		dpEntry.setExportColumnForPeriodColumnMissing(pair != null);
	}
	
	private ColumnPair findMappingForImportedPeriodColumn() {
		if (columnMap == null) {
			return null;
		}
		for (ColumnPair pair : columnMap) {
			if (pair.importColumn != null && 
					pair.exportColumn == null && 
					(pair.importColumn.isRowBegin() || pair.importColumn.isRowEnd())) {
				return pair;
			}
		}
		return null;
	}
	
	private void setExportColumnForTransactionIDColumnMissing(){
		ColumnPair pair = findMappingForImportedTransactionIDColumn();
		dpEntry.setExportColumnForTransactionIDColumnMissing(pair != null);
	}
	
	private ColumnPair findMappingForImportedTransactionIDColumn() {
		if (columnMap == null) {
			return null;
		}
		for (ColumnPair pair : columnMap) {
			if (pair.importColumn != null && 
					pair.exportColumn == null && 
					pair.importColumn.isTransStartID()) {
				return pair;
			}
		}
		return null;
	}
	
	private void setExportColumnForRowChangeTimestampColumnMissing(){
		ColumnPair pair = findMappingForImportedRowChangeTimestampColumn();
		dpEntry.setExportColumnForRowChangeTimestampColumnMissing(pair != null);
	}
	
	private ColumnPair findMappingForImportedRowChangeTimestampColumn(){
		if (columnMap == null) {
			return null;
		}
		for (ColumnPair pair : columnMap) {
			if (pair.importColumn != null &&
					pair.exportColumn == null && 
					pair.importColumn.isRowChangeTimestamp()) {
				return pair;
			}
		}
		return null;
	}
	
	/* Warning: O(n) */
	private static ColumnPair findMappingForImportColumn(
			LUWColumn col, ColumnPair[] map) {
		if (col == null || col.getName() == null || map == null) return null;
		
		for (ColumnPair pair : map) {
			if (pair.importColumn != null
					&& col.getName().equals(pair.importColumn.getName())) {
				return pair;
			}
		}
		
		return null;
	}

	/**
	 * Autocasts the query on the export side when custom column mapping
	 * is used.  Each mapped export column whose type differs from the
	 * import column is wrapped in a cast, function, XMLPARSE or
	 * XMLSERIALIZE expression as appropriate, and the table cast status
	 * is recorded in the LUWTableChangeTracker.  If no columns are mapped,
	 * the entry is disabled.
	 */
	public void autoCastExportQuery() {
		if  (dpEntry != null && dpEntry.isCustomColumnMapping()) {
			String strColumns = getExportColumnsWithCasts(); 
			// An empty list means no column pair is mapped, so the entry is disabled rather than
			// issuing a SELECT with no columns.
			if ("".equals(strColumns)) {
				dpEntry.setEnabled(false);
				return;
			}
			dpEntry.setEnabled(true);
			SQLTablePKey tableKey = dpEntry.getSourceTablePKey();
			dpEntry.getDataExportProvider().setSQLQueryClause(
				"SELECT " + strColumns + //$NON-NLS-1$ 
				" FROM " + getTableName(tableKey)); //$NON-NLS-1$
			// Clearing exportColumns forces the rewritten SELECT to be parsed again. Mapping by
			// position is then forced temporarily, because the new query lists the columns in map
			// order and its names may now be cast expressions.
			exportColumns = null;
			columnMap = getColumnMap();
			boolean oldMapByName = mapByName;
			mapByName = false;
			this.handleInvalidExportImportMappings();
			mapByName = oldMapByName;
		}
	}
	
	private static String getTableName(SQLTablePKey tableKey) {
		return delimitedID(tableKey.getSchemaName()) + 
				DOT + delimitedID(tableKey.getName());
	}
	
	private String getExportColumnsWithCasts() {
		ColumnPair[] mapColumns = getColumnMap();
		if (mapColumns == null || mapColumns.length <= 0) {
			return ""; //$NON-NLS-1$
		}
		StringBuilder columnList = new StringBuilder();
		boolean needsComma = false;
		for (ColumnPair colpair : mapColumns) {
			// Unmapped pairs are skipped, so the SELECT list follows map order and contains only
			// mapped columns.
			if(!isMapped(colpair)) continue;
			if (needsComma) {
				columnList.append(COMMA);
			}
			needsComma = true;
			String castExpression;
			castExpression = getCastExpression(colpair);
			if (castExpression != null) {
				columnList.append(castExpression + 
					AS_withSpaces + 
					delimitedID(colpair.importColumn.getName()));
				// Recording the cast status here is what later makes isNoCastNeeded return false.
				LUWTableChangeTracker.setTableCastStatus(importTable, true);
			} else {
				columnList.append(delimitedID(colpair.exportColumn.getName()));
			}
			
		}
		return columnList.toString();
	}

	private static String getCastExpression(ColumnPair colpair) {
		LUWColumn expColumn = colpair.exportColumn;
		DataType expDataType = expColumn.getDataType();
		LUWColumn impColumn = colpair.importColumn;
		DataType impDataType = impColumn.getDataType();
		String columnName = delimitedID(expColumn.getName());
		
		// The order of these checks matters: an XML target is handled before an XML source, and
		// CLOB sources are handled before general character targets.
		if( typesMatch(expDataType, impDataType)) {
			return null;
		} else if (isXMLType(impDataType)) {
			return applyXMLParseToColumn(expColumn);
		} else if (isXMLType(expDataType)) {
			return applyXMLSerializeToColumn(expColumn, impDataType);
		} else if(isCharacterLOBType(expDataType)) {
			if( isCharacterLOBType(impDataType) ) {
				return null;
			} else if (impDataType instanceof CharacterStringDataType) {
				return applyCastToCharacterLOBType(expColumn, impDataType);
			}
			return null;
		} else if(impDataType instanceof CharacterStringDataType 
				|| impDataType instanceof BinaryStringDataType) {
			return applyCastToCharacterType(columnName, (PredefinedDataType) impDataType);
		}
		
		return applySimpleCastForGenericType(columnName, impDataType);
	}
	
	/**
	 * Types are treated as matching when either type or its name is null, so no cast is generated
	 * in that case.
	 */
	private static boolean typesMatch(DataType type1, DataType type2) {
		if ((type1 != null && type1.getName() != null) &&
				(type2 != null && type2.getName() != null) &&
				!type1.getName().equals(type2.getName())) {
			return false;	
		}
		return true;
	}
	
	private static String applySimpleCastForGenericType(String columnName, DataType type) {
		String castType;
		if (type instanceof UserDefinedType) {
			UserDefinedType udtType = (UserDefinedType)type;
			Schema typeSchema = udtType.getSchema();
			String schemaName = (typeSchema != null
					? delimitedID(typeSchema.getName())
					: null);
			String typeName = delimitedID(udtType.getName());
			castType = (schemaName != null 
					? schemaName + DOT + typeName
					: typeName);
		} else if (type instanceof FixedPrecisionDataType) {
			FixedPrecisionDataType fixType = (FixedPrecisionDataType)type;
			castType = type.getName();
			int precision = fixType.getPrecision();
			int scale = fixType.getScale();
			// Precision and scale are added only when positive. For example, precision 10 and
			// scale 2 give DECIMAL(10,2), while a scale of 0 gives DECIMAL(10).
			if (precision > 0) {
				castType += LPAREN + precision; //$NON-NLS-1$
				if (scale > 0) {
					castType += (COMMA + scale);
				}
				castType += (RPAREN);
			}
		} else {
			castType = type.getName();
		}
		return CAST + LPAREN + columnName + AS_withSpaces
				+ castType + RPAREN;
	}

	private static String applyCastToCharacterType(String columnName, PredefinedDataType impDataType) {
		// National character types are converted by calling a function named after the type, with
		// spaces replaced by underscores, instead of using CAST.
		if( impDataType.getPrimitiveType().getName().startsWith(NATIONAL_CHARACTER)) {
			String funcName = (impDataType.getName()).replace(' ', '_');
			return funcName + LPAREN + columnName + RPAREN;
		}
		String casttype = impDataType.getName();
		// LONG VARCHAR is cast to CHAR with the default length of 32, because the length branch
		// below excludes it.
		if (casttype.equals(LONG_VARCHAR)) {
			casttype = CHARACTER;
		}
		int length = 0;
		if (impDataType instanceof CharacterStringDataType) {
			length = ((CharacterStringDataType)impDataType).getLength();
		} else if (impDataType instanceof BinaryStringDataType) {
			// Binary strings are cast to VARCHAR or CHAR with FOR BIT DATA appended.
			// VARCHAR_FOR_BIT_DATA joins its two parts with a space, as in the type name.
			if (VARCHAR_FOR_BIT_DATA.equals(casttype))
			{
				casttype = VARCHAR;
			} else { 
				casttype = CHARACTER;
			}
			length = ((BinaryStringDataType)impDataType).getLength();
		}
		if (length > 0 && !impDataType.getName().equals(LONG_VARCHAR)) {
			casttype += (LPAREN + length + RPAREN);
		} else {
			// A length of zero or less also falls back to the default length of 32.
			casttype += (LPAREN + DEFAULT_LONGVARCHAR_LENGTH + RPAREN);
		}
		if (impDataType instanceof BinaryStringDataType) {
			casttype += FOR_BIT_DATA;
		}
		return CAST + LPAREN + columnName + AS_withSpaces + casttype + RPAREN;
	}
	
	private static String applyCastToCharacterLOBType(LUWColumn column, DataType type) {
		String columnName = delimitedID(column.getName());
		String funcName = (type.getName()).replace(' ', '_');
		return funcName + LPAREN + columnName + RPAREN;
	}
	
	private static String applyXMLParseToColumn(LUWColumn column) {
		String columnName = delimitedID(column.getName());
		// XMLPARSE DOCUMENT is applied only to CLOB or BLOB sources. Any other source type is
		// passed through unchanged.
		if (isBlobOrClobType(column.getDataType())) {
			return XMLPARSE + LPAREN + DOCUMENT + SPACE + columnName + RPAREN;
		}
		return columnName;
	}
	
	private static String applyXMLSerializeToColumn(LUWColumn column, DataType type) {
		String columnName = delimitedID(column.getName());
		if (isBlobOrClobType(type)) {
			int length;
			if (type instanceof CharacterStringDataType) {
				length = ((CharacterStringDataType)type).getLength();
			} else {
				length = ((BinaryStringDataType)type).getLength();
			}
			return XMLSERIALIZE + LPAREN + columnName + AS_withSpaces
				+ type.getName() + LPAREN + length + RPAREN + RPAREN;
		}
		return columnName;
		
	}
		
	private static boolean isCharacterLOBType(DataType type) {
		if( type instanceof PredefinedDataType ) {
			String typename = ((PredefinedDataType)type).getPrimitiveType().getName();
			if (typename.startsWith("CHARACTER_LARGE_OBJECT")  //$NON-NLS-1$
					|| typename.startsWith("NATIONAL_CHARACTER_LARGE_OBJECT")) {  //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}
	
	private static boolean isBlobOrClobType(DataType type){
		String typeName = type.getName();
		if (((type instanceof CharacterStringDataType) && typeName.equals("CLOB")) || //$NON-NLS-1$
		     ((type instanceof BinaryStringDataType) && typeName.equals("BLOB"))) //$NON-NLS-1$
		{
			return true;
		}
		return false;
	}
	
	private static boolean isXMLType(DataType type) {
		// 23 is the value of the XML primitive type
		if (type instanceof PredefinedDataType &&
			((PredefinedDataType)type).getPrimitiveType().getValue() == 23) {
			return true;
		}
		return false;
	}
	
	/**
	 * Resets the query to the default value, and uses that to establish the
	 * column mapping, then applies a check for invalid mapping.
	 */
	public void defaultCastExportQuery() {
		dpEntry.getDataExportProvider().resetSQLQueryClauseToDefault();
		ColumnPair[] mapColumns = getColumnMap();
		if (mapColumns != null && mapColumns.length > 0) {
			String columnsForSelect = getColumnNamesForSelect(mapColumns);
			SQLTablePKey pkey = dpEntry.getSourceTablePKey(); 
			String selectStmt = "SELECT " + columnsForSelect + " FROM " + //$NON-NLS-1$ //$NON-NLS-2$
					delimitedID(pkey.getSchemaName()) + DOT + delimitedID(pkey.getName());
			dpEntry.getDataExportProvider().setSQLQueryClause(selectStmt);
		}
		exportColumns = null;
		this.handleInvalidExportImportMappings();
	}

	/**
	 * Falls back to "*" when there are no pairs or none of them is mapped.
	 */
	private static String getColumnNamesForSelect(ColumnPair[] mapColumns) {
		StringBuilder ret;
		if (mapColumns == null || mapColumns.length == 0) {
			return "*";
		}
		ret = new StringBuilder();
		for (ColumnPair colpair : mapColumns) {
			if (colpair == null || colpair.exportColumn == null) continue;
			if (ret.length() > 0) {
				ret.append(","); //$NON-NLS-1$
			}
			ret.append(extractColumnNameFromExpression(colpair.exportColumn.getName()));
		}
		return ret.length() > 0 ? ret.toString() : "*";
	}
	
	/**
	 * Indicates whether the column mapping is complete, i.e.
	 * indicates whether every import column has an export column
	 * to match it.  This method returns false if there is no mapping
	 * or if any import column has a null export column.  Note
	 * that size differences between the export and import columns
	 * do not trigger a false return value, so the export column
	 * could have many more or fewer columns than the import columns.
	 * @return a boolean
	 */
	public boolean isMappingComplete() {
		// Any pair with a null export column makes the mapping incomplete. Null pairs are ignored.
		ColumnPair[] mapColumns = getColumnMap();
		if (mapColumns == null || mapColumns.length == 0) {
			return false;
		}
		for (ColumnPair mapCols : mapColumns) {
			if (mapCols != null && mapCols.exportColumn == null) {
				return false;
			}
		}
		return true;
	}
	

	private void issueColumnMismatchProblem(Table table, LUWColumn column, String additionalMsg) {
		String message = NLS.bind(
				IAManager.DataPreservationColumnMappingUtility_MismatchColumnError, 
				new Object[] { column.getName(), table.getSchema().getName(), table.getName() });
		DataPreservationProblem problem = new DataPreservationProblem(dpEntry, message + ". " + additionalMsg,  //$NON-NLS-1$
				column, "COLUMN_MISMATCH_ERROR"); //$NON-NLS-1$
		addErrors(problem);
	}
	
	private void issueColumnMismatchProblem(Table table, LUWColumn column) {
		String message = NLS.bind(
				IAManager.DataPreservationColumnMappingUtility_MismatchColumnError, 
				new Object[] { column.getName(), table.getSchema().getName(), table.getName() });
		DataPreservationProblem problem = new DataPreservationProblem(dpEntry, message, column, 
				"COLUMN_MISMATCH_ERROR"); //$NON-NLS-1$
		addErrors(problem);
	}
	
	private void issueColumnErrorProblem(LUWColumn column, String msg) {
		String message = NLS.bind(
				IAManager.DataPreservationColumnMappingUtility_ColumnError, 
				new Object[] { column.getName(),  msg});
		DataPreservationProblem problem = new DataPreservationProblem(dpEntry, message, column, 
				"COLUMN_VALUE_ERROR"); //$NON-NLS-1$
		addErrors(problem);
	}
	
	/**
	 * Duplicates are detected with equals on DataPreservationProblem. The other issue methods add
	 * to the lists directly and are not deduplicated.
	 */
	private void addErrors(DataPreservationProblem problem)
	{
		//Check for duplications
		if(!errors.contains(problem))
			errors.add(problem);
	}
	
	private void issueImportTableProblem(Table table) {
		String message = NLS.bind(
				IAManager.DataPreservationColumnMappingUtility_ImportTableError, 
				new Object[] { table.getSchema().getName(), table.getName() });
		errors.add(new DataPreservationProblem(dpEntry, message, 
				"IMPORT_TABLE_ERROR")); //$NON-NLS-1$
	}
	
	private void issueDataFileProblem(String datafile) {
		String message = NLS.bind(
				IAManager.DataPreservationColumnMappingUtility_ErrorForEntryWithDatafile, 
				new Object[] { datafile});
		errors.add(new DataPreservationProblem(dpEntry, message, "ERROR")); //$NON-NLS-1$
	}
	
	private void issueStructuredUDTProblem(Table table, Column column) {
		String message = NLS.bind(
				IAManager.DataPreservationColumnMappingUtility_StructuredUDTWarning,
				new Object[] { column.getName(), table.getSchema().getName(), table.getName() });		
		warnings.add(new DataPreservationProblem(dpEntry, message,
				"STRUCTURED_UDT_WARNING")); //$NON-NLS-1$
	}
	
	private static String delimitedID(String id) {
        return ModelPrimitives.delimitedIdentifier(id);
  }

	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

}
