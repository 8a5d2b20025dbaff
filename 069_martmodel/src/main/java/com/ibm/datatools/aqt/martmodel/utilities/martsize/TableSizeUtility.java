package com.ibm.datatools.aqt.martmodel.utilities.martsize;

import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.DataType;
import com.ibm.datatools.aqt.martmodel.FactTableStatus;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.util.MartModelUtilities;
import com.ibm.datatools.aqt.martmodel.util.MartModelValidator;
import com.ibm.datatools.aqt.preferences.ShirtSize;
import com.ibm.datatools.aqt.utilities.AcceleratorConstants;
import com.ibm.datatools.aqt.utilities.StatisticsProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;
import org.eclipse.emf.workspace.IWorkspaceCommandStack;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.osgi.util.NLS;

/**
 * This class contains several methods to calculate table and mart size estimates.
 */
public class TableSizeUtility {

	public static class TableSizeException extends Exception {

		private static final long serialVersionUID = 7818449744919095528L;

	}

	/**
	 * The EstimatedTableSize is calculated according to the following formulas:
	 * 
	 * A) the original table is a fact table with runtime joins, the final size is composed of the (`workerNodes *
	 * estimated bank size`) and the (`workerNodes * estimated dictionary size`).
	 * <p>
	 * B) the original table has runtime joins but is not a fact table, the final size is composed of the (
	 * `workerNodes * estimated bank size`) and the (`workerNodes * estimated dictionary size`).
	 * <p>
	 * C) otherwise the final size is composed of the estimated bank size and the (`workerNodes * estimated
	 * dictionary size`).
	 * <p>
	 * The sizes of tables joined at loadtime are appended.
	 * 
	 * Table statistics and RUNSTATS of the current database are required for a result besides the invalid state
	 * (null).
	 * 
	 * @param table
	 * @return an estimated table size or null if an error occurs
	 */
	public static TableSizeInfo getEstimatedTableSize(Table table, StatisticsProvider provider, int workerNodes) {
		try {
			// check preconditions
			if (MartModelValidator.validateMartDoesNotContainCycles((Mart) table.eContainer()) != null
					|| !MartModelValidator.validateTableHasNoSelfJoin(table)) {
				throw new TableSizeException();
			}

			TableSizeInfo retVal = new TableSizeInfo();
			double dictSize, bankSize, rawSize;

			// get the size for runtime joins
			double[] calcSize = getCalcSizeForRuntimeJoins(table, provider, retVal);
			assert (calcSize.length == 3) : "Invalid number of doubles returned in getCalcSizeForRuntimeJoins";
			bankSize = calcSize[0];
			dictSize = calcSize[1];
			rawSize = calcSize[2];
			retVal.setRawTableSize(rawSize);

			// case a), the table is just a fact table
			if (referenceListContainsRuntimeJoins(table.getReferencesParent()) && tableIsFact(table)) {
				retVal.addToTableSize(Messages.TableSizeUtility_TableParent, null, null, bankSize * workerNodes,
						dictSize * workerNodes);

				for (Column c : table.getColumn()) {
					retVal.setColumnBankSize(c, retVal.getColumnBankSize(c) * workerNodes);
					retVal.setColumnDictSize(c, retVal.getColumnDictSize(c) * workerNodes);
				}
				retVal.setAdministrativeOverheadSize(retVal.getAdministrativeOverheadSize() * workerNodes);

				// case b), the table is joined to a fact table
			} else if (referenceListContainsRuntimeJoins(table.getReferencesParent())) {
				table.eContainer().eContainer();

				retVal.addToTableSize(Messages.TableSizeUtility_TableParent, null, null, bankSize * workerNodes,
						dictSize * workerNodes);

				for (Column c : table.getColumn()) {
					retVal.setColumnBankSize(c, retVal.getColumnBankSize(c) * workerNodes);
					retVal.setColumnDictSize(c, retVal.getColumnDictSize(c) * workerNodes);
				}
				retVal.setAdministrativeOverheadSize(retVal.getAdministrativeOverheadSize() * workerNodes);

				// case c), the table has no runtime joins
			} else {
				// A table with no runtime joins adds an entry here only if it is a fact table: its
				// bank data is stored once and only its dictionary is repeated per worker node.
				if (tableIsFact(table)) {
					retVal.addToTableSize(Messages.TableSizeUtility_TableFactParitioned, null, null, bankSize, dictSize
							* workerNodes);
					for (Column c : table.getColumn()) {
						retVal.setColumnDictSize(c, retVal.getColumnDictSize(c) * workerNodes);
					}
				}
			}

			// appending the list of dependent table in loadtime (cubes)
			if (referenceListContainsLoadtimeJoins(table.getReferencesParent())) {
				appendEstimatedTableSizeForLoadtimeJoins(retVal, table, provider, workerNodes);
			}

			// Reached when no case above added an entry and no loadtime dependents added one, e.g.
			// a non-fact table with no references. It then falls back to the same formula as a
			// partitioned fact table.
			if (retVal.getSizeInfoArray().size() == 0) {
				retVal.addToTableSize(Messages.TableSizeUtility_TableParent, null, null, bankSize, dictSize
						* workerNodes);

				for (Column c : table.getColumn()) {
					retVal.setColumnDictSize(c, retVal.getColumnDictSize(c) * workerNodes);
				}
			}
			return retVal;

		} catch (TableSizeException e) {
			return null;
		}
	}

	/**
	 * Calculating the part of a table size being relevant for runtime joins as described in the comment in
	 * "getEstimatedTableSize".
	 * 
	 * RUNSTATS of the current database are required for a meaningful result.
	 * 
	 * @param table
	 * @return an estimated table size
	 */

	public static double getEstimatedTableSizeForRuntimeJoinsOnly(Table table, StatisticsProvider provider, int workerNodes) {
		double[] calcSize = getCalcSizeForRuntimeJoins(table, provider, new TableSizeInfo());
		assert (calcSize.length == 3) : "Invalid number of doubles returned in getCalcSizeForRuntimeJoins";
		double bankSize = calcSize[0];
		double dictSize = calcSize[1];
		double rawSize = 0;

		double size;
		// Fact tables keep one copy of the bank data and repeat only the dictionary; other tables
		// are repeated completely on each worker node. Example: bank 100, dict 10, 4 nodes gives
		// 140 for a fact table and 440 otherwise.
		if (tableIsFact(table))
			size = bankSize + workerNodes * dictSize;
		else
			size = workerNodes * (bankSize + dictSize);

		return size;

	}

	private static TableSizeInfo appendEstimatedTableSizeForLoadtimeJoins(TableSizeInfo startValues, Table table,
			StatisticsProvider db, int workerNodes) throws TableSizeException {
		return appendEstimatedTableSizeForLoadtimeJoinsRecursive(startValues, table, null, db, workerNodes);
	}

	/**
	 * Walks loadtime references depth-first starting from t. On the first call tableAlreadyVisited
	 * is null and only the descent happens; each dependent is then sized against t (not against
	 * its own parent), and a size entry is added once the walk reaches a fact table or a table
	 * with no further loadtime dependents. Throws if neither a size entry nor a dependent was
	 * found, and also if either table lacks a row count. Termination relies on the mart being free
	 * of cycles, which getEstimatedTableSize checks first.
	 */
	private static TableSizeInfo appendEstimatedTableSizeForLoadtimeJoinsRecursive(TableSizeInfo sizeAlreadyComputed,
			Table t, Table tableAlreadyVisited, StatisticsProvider db, int workerNodes) throws TableSizeException {
		boolean loadtimeTableFound = false;
		// If the table is a fact table, the result is to add the size for joining the fact table with it's related
		// dimension tables
		if ((tableAlreadyVisited != null) && (tableIsFact(tableAlreadyVisited) || getDependentLoadtimeTables(tableAlreadyVisited).isEmpty())) {
			loadtimeTableFound = true;
			double dictSize = 0, bankSize = 0;
			// we already know the table sizes from running statistics of all involved tables.
			double tableSizeCurrentTable = db.getRowCount(t.getSchema(), t.getName());
			double tableSizeAlreadyVisited = db.getRowCount(tableAlreadyVisited.getSchema(), tableAlreadyVisited
					.getName());
			if ((tableSizeCurrentTable == -1) || (tableSizeAlreadyVisited == -1)) {
				throw new TableSizeException();
			}
			double[] calcSize = getCalcSize(t, tableAlreadyVisited, db, sizeAlreadyComputed);
			assert (calcSize.length == 3) : "Invalid number of doubles returned in getCalcSizeForRuntimeJoins";
			bankSize = calcSize[0];
			dictSize = calcSize[1];
			if (tableIsFact(tableAlreadyVisited)) {
				tableAlreadyVisited.eContainer();
				sizeAlreadyComputed.addToTableSize(NLS.bind(Messages.TableSizeUtility_TableJoinedWithFact,
						tableAlreadyVisited.getName()), tableAlreadyVisited.getSchema(), tableAlreadyVisited.getName(),
						bankSize, dictSize * workerNodes);

			} else {
				sizeAlreadyComputed.addToTableSize(NLS.bind(Messages.TableSizeUtility_TableJoinedWithDimension,
						tableAlreadyVisited.getName()), tableAlreadyVisited.getSchema(), tableAlreadyVisited.getName(),
						bankSize * workerNodes, dictSize * workerNodes);
			}
		} // endif

		Table originTable = null;
		if (tableAlreadyVisited == null) {
			originTable = t;
		} else {
			originTable = tableAlreadyVisited;
		}
		// Further dependent loadtime tables need to be inspected.
		for (Table t2 : getDependentLoadtimeTables(originTable)) {
			appendEstimatedTableSizeForLoadtimeJoinsRecursive(sizeAlreadyComputed, t, t2, db, workerNodes);
			loadtimeTableFound = true;
		}

		if (loadtimeTableFound == false) {
			throw new TableSizeException();
		}

		return sizeAlreadyComputed;
	}

	private static List<Table> getDependentLoadtimeTables(Table t) {
		List<Table> depTables = new ArrayList<Table>();
		for (Reference r : t.getReferencesParent()) {
			if (r.isIsRuntimeJoin() == false && r.getDependent() != null) {// only joins in load time
				depTables.add(r.getDependent());
			}
		}
		return depTables;
	}

	private static boolean tableIsFact(Table t) {
		FactTableStatus factTableStatus = t.getFactTableStatus();
		return factTableStatus.isFactTable();
	}

	private static double[] getCalcSizeForRuntimeJoins(Table t, StatisticsProvider db, TableSizeInfo result) {
		// just calculate the size for joins executed at runtime
		return getCalcSize(t, t, db, result);
	}

	private static double[] getCalcSize(Table t1, Table t2, StatisticsProvider db, TableSizeInfo tableSizeEntry) {
		double bankSize = 0;
		double dictSize = 0;
		double rawSize = 0;
		String schema = t1.getSchema();
		String table = t1.getName();

		// estimate the final size of a table based on the already estimated information from RUNSTATS
		// SIZE := { sum( ceil( log(card) / log(2) ) / 8 * table_size + card * column_length ) }
		double tableSizeIncludedColumns = db.getRowCount(t2.getSchema(), t2.getName());
		double tableSizeProvided = db.getRowCount(t1.getSchema(), t1.getName());
		if (tableSizeProvided == -1) {
			rawSize = Double.NaN; // missing statistics make the raw size unknown
		}

		for (Column c : t1.getColumn()) {
			int columnLength;
			double columnBankSize;
			double columnDictSize;

			double cardinality = db.getColumnCardinality(schema, table, c.getName());
			if ((cardinality == -1) && c.isAccelerated()) {
				// missing statistics for an accelerated column make the bank size unknown
				bankSize = Double.NaN;
			}
			columnLength = db.getColumnLength(schema, table, c.getName());

			if (isVaryingLengthColumn(c)) {
				// Varying-length columns are scaled by the table's average fill factor and
				// truncated to int before the descriptor bytes are added; e.g. factor 0.5 on
				// length 101 gives 50, then 52.
				columnLength = (int) (db.getVaryingLengthColumnFactor(t1.getSchema(), t1.getName()) * columnLength);
				// add extra 2 bytes for the variable length descriptor
				columnLength = columnLength + 2;
			}

			if (c.isAccelerated()) {
				// With tableSizeProvided at -1 the raw size is already NaN, and NaN stays NaN
				// through these additions, so a missing row count can't be hidden by the loop.
				rawSize += columnLength * tableSizeProvided; // does not include unaccelerated columns
			}

			boolean keyColumn = isKeyColumn(t1, c);
			// Threshold depends on whether the column takes part in any join key (parent or
			// dependent side): key columns keep a dictionary up to 16777216 distinct values, other
			// columns only below 524287; at or above it the column is sized as raw values times
			// row count.
			if (cardinality < (keyColumn ? 16777216 : 524287)) {
				// Bankdata = ceil(log(cardinality)/log(2))/8 * table_size
				columnBankSize = 0;
				if (cardinality > 0) {
					// Worked number: cardinality 1000 gives ceil(log2 1000) = 10 bits, 10 / 8 =
					// 1.25 bytes per row, so 1,000,000 rows in t2 give 1,250,000 bytes. A
					// cardinality of 0 or -1 leaves the bank size at 0 instead of taking the log
					// of a non-positive value.
					columnBankSize = (Math.ceil(Math.log(cardinality) / Math.log(2)) / 8) * tableSizeIncludedColumns;
				}
				// Dictionary data = expected size of dictionary = column_size * number_of_different_values
				columnDictSize = columnLength * cardinality;
				if (c.isAccelerated()) {
					bankSize += columnBankSize;
					dictSize += columnDictSize;
				}
				tableSizeEntry.setColumnBankSize(c, columnBankSize);
				tableSizeEntry.setColumnDictSize(c, columnDictSize);
			} else {
				// large cardinality, values are stored without dictionary
				columnBankSize = tableSizeIncludedColumns * columnLength;
				if (c.isAccelerated()) {
					bankSize += columnBankSize;
				}
				tableSizeEntry.setColumnBankSize(c, columnBankSize);
			}
		}

		double adminOverhead = 0;
		// Administrative overhead of 3.75 bytes per row is added only when a table is sized on its
		// own, not for joined pairs; e.g. 1,000,000 rows add 3,750,000 bytes to the bank size.
		if (t1 == t2) {
			adminOverhead = 3.75 * tableSizeIncludedColumns;
			tableSizeEntry.setAdministrativeOverheadSize(adminOverhead);
			bankSize += adminOverhead;
		}

		// Order is fixed as {bank, dictionary, raw}; callers index the array by position.
		return new double[] { bankSize, dictSize, rawSize };
	}

	private static boolean isVaryingLengthColumn(Column c) {
		DataType dataType = c.getDataType();
		if (dataType.equals(DataType.VARCHAR) || dataType.equals(DataType.VARGRAPHIC)
				|| dataType.equals(DataType.VARBINARY)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Checks whether the column provided is one of the defined keys.
	 * 
	 * @param t
	 *            - a table
	 * @param c
	 *            - a column in that table
	 * @return true if the column is a key otherwise the result is false
	 */
	public static boolean isKeyColumn(Table t, Column c) {
		// iterate through the references to find out whether the columns is part of the parent or dependent key
		for (Reference r : t.getReferencesParent()) {
			EList<ReferenceColumnType> columnList = r.getParentColumn();
			for (ReferenceColumnType col : columnList) {
				// Matching is by column name only, so a same-named column on any parent or
				// dependent key counts as a key.
				if (col.getName().equals(c.getName())) {
					return true;
				}
			}
		}
		for (Reference r : t.getReferencesDependent()) {
			EList<ReferenceColumnType> columnList = r.getDependentColumn();
			for (ReferenceColumnType col : columnList) {
				if (col.getName().equals(c.getName())) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean referenceListContainsRuntimeJoins(EList<Reference> rList) {
		if (rList.size() == 0) {
			return false;
		}

		Iterator<Reference> it = rList.iterator();
		while (it.hasNext()) {
			Reference r = it.next();
			if (r.isIsRuntimeJoin() == true) {
				return true;
			}
		}
		return false;
	}

	private static boolean referenceListContainsLoadtimeJoins(EList<Reference> rList) {

		if (rList.size() == 0) {
			return false;
		}

		Iterator<Reference> it = rList.iterator();
		while (it.hasNext()) {
			Reference r = it.next();
			if (r.isIsRuntimeJoin() == false) {
				return true;
			}
		}
		return false;
	}

	/**
	 * In case we do not have a fact table in a mart, the mart size is estimated as if the given dimension table were
	 * the fact table
	 * 
	 * @param mart
	 *            - a mart model
	 * @param statistics
	 *            - some runstats from some database table
	 * @param dimension
	 *            - one of the dimension tables on the mart that is treated as fact table
	 * @param workerNodes
	 *            - number of workernodes related to the DB2 table space
	 * @return the size estimation of the current mart or -1 if the table is not part of the mart
	 */
	public static double getEstimatedSizeWhenNoFactTable(Mart mart, StatisticsProvider statistics, Table dimension,
			int workerNodes) {
		Mart copyOfMart = (Mart) EcoreUtil.copy(mart);
		int tableIndex = mart.getTable().indexOf(dimension);
		// Index lookup relies on EcoreUtil.copy keeping list order, so the same position in the
		// copy holds the copy of the given table; the original mart is never changed.
		if (tableIndex == -1 || tableIndex > copyOfMart.getTable().size() - 1) {
			return -1;
		} else {
			Table d = copyOfMart.getTable().get(tableIndex);
			// The status is set on the copy through a throwaway editing domain, so no editor's
			// undo stack sees it.
			d.setFactTableStatus(new TransactionalEditingDomainImpl(new AdapterFactoryImpl()),
					new FactTableStatus(true, false));
			return copyOfMart.calculateTotalSize(statistics, workerNodes);
		}
	}

	/**
	 * In case we want to know which effect a loadtime join has on the entire mart size
	 * 
	 * @param reference
	 *            - a reference/loadtime joins
	 * @param statistics
	 *            - some runstats from some database table
	 * @param workerNodes
	 *            - number of workernodes related to the DB2 table space
	 * @param isChosenTheRuntime
	 *            - true to see the mart size if this loadtime join was runtime
	 * @return the partial size estimation of the current mart
	 */
	public static double getEstimatedSizeWhenChangingLoadtimeJoin(Mart mart, StatisticsProvider statistics,
			Reference reference, int workerNodes, boolean isChosenTheRuntime) {
		Mart copyOfMart = (Mart) EcoreUtil.copy(mart);
		int referenceIndex = mart.getReference().indexOf(reference);
		if ((referenceIndex == -1) || referenceIndex > copyOfMart.getReference().size() - 1) {
			return -1;
		} else {
			Reference r = copyOfMart.getReference().get(referenceIndex);
			TransactionalEditingDomain domain = new TransactionalEditingDomainImpl(new AdapterFactoryImpl());
			SetCommand sc = new SetCommand(domain, r, MartPackage.eINSTANCE.getReference_IsRuntimeJoin(),
					isChosenTheRuntime ? Boolean.TRUE : Boolean.FALSE);
			// Executed through the command stack of a private domain that is dropped afterwards,
			// so only the copy changes.
			domain.getCommandStack().execute(sc);
			copyOfMart.calculateTotalSize(statistics, workerNodes);
			return copyOfMart.getPartialSize();
		}
	}

	/**
	 * This method returns the size of the Mart after removing the given tables and joins
	 * 
	 * @param mart
	 *            - a mart model
	 * @param statistics
	 *            - some runstats from some database table
	 * @param workerNodes
	 * @param tablesToRemove
	 *            - list of table that you want to remove
	 * @param joinsToRemove
	 *            - list of join that you want to remove
	 * @return the partial size estimation of the current mart
	 */
	public static double getEstimatedSizeWhenDeletingTablesAndJoins(Mart mart, StatisticsProvider statistics,
			int workerNodes, Collection<Table> tablesToRemove, Collection<Reference> joinsToRemove) {
		Mart copyOfMart = (Mart) EcoreUtil.copy(mart);
		Set<Reference> references = new HashSet<Reference>();
		// Returns -1 as soon as any requested join or table is not found in the mart, before
		// anything is deleted.
		for (Reference r : joinsToRemove) {
			int indexRef = mart.getReference().indexOf(r);
			if (indexRef == -1 || indexRef > copyOfMart.getReference().size() - 1) {
				return -1;
			} else {
				references.add(copyOfMart.getReference().get(indexRef));
			}
		}
		Set<Table> tables = new HashSet<Table>();
		for (Table t : tablesToRemove) {
			int indexTab = mart.getTable().indexOf(t);
			if (indexTab == -1 || indexTab > copyOfMart.getTable().size() - 1) {
				return -1;
			} else {
				tables.add(copyOfMart.getTable().get(indexTab));
			}
		}
		TransactionalEditingDomain domain = GMFEditingDomainFactory.getInstance().createEditingDomain();
		CommandStack commandStack = domain.getCommandStack();

		// no undo history is needed for the temporary copy
		if (commandStack instanceof IWorkspaceCommandStack) {
			IWorkspaceCommandStack wCommandStack = (IWorkspaceCommandStack) commandStack;
			// A limit of 0 keeps the operation history from holding the deleted copy objects.
			wCommandStack.getOperationHistory().setLimit(wCommandStack.getDefaultUndoContext(), 0);
		}
		// Joins are deleted before tables.
		DeleteCommand dc = new DeleteCommand(domain, references);
		domain.getCommandStack().execute(dc);
		dc = new DeleteCommand(domain, tables);
		domain.getCommandStack().execute(dc);
		copyOfMart.calculateTotalSize(statistics, workerNodes);
		// Disposed only after the size has been computed on the copy.
		domain.dispose();
		return copyOfMart.getPartialSize();
	}

	/**
	 * Returns the approximate entire mart size before choosing a runtime or loadtime join for all joins
	 * 
	 * @param mart
	 *            - a mart model
	 * @param statistics
	 *            - some runstats from some database table
	 * @param isRuntimeJoin
	 *            - true if I want all runtime join false if I want all loadtime
	 * @param workerNodes
	 * @return the size estimation of the current mart
	 */
	public static double getEstimatedSizeWhenAllRuntimeOrLoadtime(Mart mart, StatisticsProvider statistics,
			boolean isRuntimeJoin, int workerNodes) {
		Mart copyOfMart = (Mart) EcoreUtil.copy(mart);
		TransactionalEditingDomain domain = new TransactionalEditingDomainImpl(new AdapterFactoryImpl());
		MartModelUtilities.changeJoinExecutionTimeOfAllReferencesInMart(domain, copyOfMart, isRuntimeJoin);
		return copyOfMart.calculateTotalSize(statistics, workerNodes);
	}

	public static String[] getMartLabelText(double martApproximatedSize, double martPureSize) {
		String martSize1 = ""; //$NON-NLS-1$
		String martSize2 = ""; //$NON-NLS-1$
		if (Double.isNaN(martApproximatedSize) || Double.isNaN(martPureSize)) { // Label:
																				// Not
																				// available,
																				// Error:
																				// Missing
																				// statistics
			martSize1 = TableSizeUtility.getLabelNA();
			martSize2 = Messages.UPDATE_RUNSTATS;
		} else {
			// -1 marks a size that could not be computed; a NaN is handled first as missing
			// statistics. The pure size is shown as partial only when it alone is known.
			if (martApproximatedSize == -1) {
				if (martPureSize == -1) { // Label: Not available, Error: Empty mart or missing statistics
					martSize1 = TableSizeUtility.getLabelNA();
					martSize2 = Messages.UPDATE_RUNSTATS;
				} else { // Label: Partial Size(...), Error: Update RUNSTATS

					martSize1 = NLS.bind(Messages.PARTIAL_MART_SIZE,
							TableSizeInfo.convertToReadableSize(martPureSize));
					martSize2 = Messages.UPDATE_RUNSTATS;
				}
			} else { // Label: Size, Error: No errors
				martSize1 = TableSizeInfo.convertToReadableSize(martApproximatedSize);
			}
		}
		return new String[] { martSize1, martSize2 };
	}

	public static String getLabelNA() {
		return Messages.N_A_TEXT;
	}

	public static int getNumberOfWorkerNodes(IResource currentResource) {
		int wn = 0;
		String currentShirtSize = null;
		try {
			currentShirtSize = currentResource.getParent().getPersistentProperty(AcceleratorConstants.T_SHIRT_SIZE);
			// A missing or empty shirt size is replaced by the default and written back to the
			// parent resource, so later calls read a value.
			if (currentShirtSize == null || currentShirtSize.equals("")) { //$NON-NLS-1$
				currentShirtSize = Messages.TableSizeUtility_DEFAULT;
				currentResource.getParent().setPersistentProperty(AcceleratorConstants.T_SHIRT_SIZE, currentShirtSize);
			}
			wn = ShirtSize.gerNumberOfWorkernodes(currentShirtSize);
		} catch (CoreException e) {
			// The shirt size could not be read or stored; the default is used for this call.
			if (currentShirtSize == null || currentShirtSize.equals("")) { //$NON-NLS-1$
				currentShirtSize = Messages.TableSizeUtility_DEFAULT;
			}
			wn = ShirtSize.gerNumberOfWorkernodes(currentShirtSize);
		}
		return wn;
	}
}
