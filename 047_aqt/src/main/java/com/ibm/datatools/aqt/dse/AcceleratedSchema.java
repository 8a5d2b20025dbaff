/*
 * Schema node under an accelerator that holds its tables by name and keeps running totals:
 * compressed size, row count, and counts of enabled, loaded, replicated and archived tables.
 * addChild, remove and clearChildren change the map and the totals together under the object lock,
 * then fire INSERTED or DELETED events through AcceleratorRoot after releasing it.
 * recomputeAggregatesForTables rebuilds every total from each table's TTableInformation. Tables
 * are split into filtered and unfiltered by whether they are in the database cache and in DB2.
 */
package com.ibm.datatools.aqt.dse;

import com.ibm.datatools.aqt.isaomodel2.TTableInformation;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;

public class AcceleratedSchema implements IAqtDseNode {

	/**
	 * Returned as this node's parent and swapped by setParent.
	 */
	AbstractAccelerator mAccelerator;
	String mName;
	/**
	 * Keyed by table name, so a table with a name already present takes that key's place.
	 */
	HashMap<String, AcceleratedTable> mTables = new HashMap<String, AcceleratedTable>();

	// Aggregated, derived properties:
	private double acceleratedCompressedSizeInBytes;
	/**
	 * A BigInteger, so row sums over many large tables cannot overflow; tables whose row count is
	 * null add nothing.
	 */
	private BigInteger acceleratedTablesNumRows;
	private int numberOfTablesWithAccelerationEnabled;
	private int numberOfLoadedTables;
	private int numberOfTablesWithReplicationEnabled;
	private int numberOfTablesArchived;

	public AcceleratedSchema(String name, AbstractAccelerator parent) {
		mName = name;
		mAccelerator = parent;
		initAggregatesForTables();
	}

	/**
	 * Zeroes all totals; the constructor, recomputeAggregatesForTables and clearChildren use it
	 * before building them up again.
	 */
	private void initAggregatesForTables() {
		acceleratedCompressedSizeInBytes = 0;
		acceleratedTablesNumRows = BigInteger.ZERO;
		numberOfTablesWithAccelerationEnabled = 0;
		numberOfLoadedTables = 0;
		numberOfTablesWithReplicationEnabled = 0;
		numberOfTablesArchived = 0;
	}

	/**
	 * Starts from zero and adds each table's values as converted by the AcceleratedTable helpers,
	 * with each flag turned into 0 or 1; e.g. three tables of which two are loaded give
	 * numberOfLoadedTables 2.
	 */
	public void recomputeAggregatesForTables() {
		synchronized (this) {
			initAggregatesForTables();
			for (AcceleratedTable t : mTables.values()) {
				TTableInformation tInfo = t.getTableInformation();
				addToAggregatedValues(AcceleratedTable
						.tableInfoToSize(tInfo), AcceleratedTable
						.tableInfoToNumrows(tInfo), AcceleratedTable
						.tableInfoIsEnabled(tInfo) ? 1 : 0, AcceleratedTable
						.tableInfoIsTableLoaded(tInfo) ? 1 : 0,
						AcceleratedTable.tableInfoIsReplicationEnabled(tInfo) ? 1
								: 0, AcceleratedTable
								.tableInfoIsArchived(tInfo) ? 1 : 0);
			}
		}
	}

	public void addChild(AcceleratedTable child) {
		synchronized (this) {
			// A table with an existing name replaces the old entry, whose values are taken out of
			// the totals before the new table's values are added.
			AcceleratedTable old = mTables.put(child.getName(), child);
			if (old != null)
				addToAggregatedValues(-old.getAcceleratedCompressedSizeInBytes(),
						old.getNumRows() == null ? null : old.getNumRows().negate(),
						old.isEnabled() ? -1 : 0, old.isLoaded() ? -1 : 0,
						old.isReplicationEnabled() ? -1 : 0, 0);
			// The child is attached before its values are added, under the same lock.
			child.setParent(this);

			acceleratedCompressedSizeInBytes += child
					.getAcceleratedCompressedSizeInBytes();
			if (child.getNumRows() != null)
				acceleratedTablesNumRows = acceleratedTablesNumRows.add(child
						.getNumRows());
			if (child.isEnabled())
				numberOfTablesWithAccelerationEnabled++;
			if (child.isLoaded())
				numberOfLoadedTables++;
			if (child.isReplicationEnabled())
				numberOfTablesWithReplicationEnabled++;
		}
		// Fired after the synchronized block, so listeners run without this schema's lock held.
		AcceleratorRoot.getInstance().fireChangeEvent(
				IAcceleratorModelListener.EventType.INSERTED, new AcceleratedTable[] { child }, this);
	}

	public void clearChildren() {
		AcceleratedTable[] tables = null;
		synchronized (this) {
			// A snapshot is taken before clearing so the DELETED event can still list the removed
			// tables.
			tables = mTables.values().toArray(
					new AcceleratedTable[mTables.size()]);
			mTables.clear();
			initAggregatesForTables();
		}
		AcceleratorRoot.getInstance().fireChangeEvent(IAcceleratorModelListener.EventType.DELETED,
				tables, this);
	}

	public String getName() {
		return mName;
	}

	public IAqtDseNode getParentAqtNode() {
		return mAccelerator;
	}

	/**
	 * By convention, will return <code>null</code> when not an adapter of the specified type.
	 * 
	 * @param adapterType
	 *            The type of adapter required.
	 * @return The adapter or <code>null</code>.
	 */
	public Object getAdapter(Class adapterType) {
		return null;
	}

	public AbstractAccelerator getAccelerator() {
		return mAccelerator;
	}

	public synchronized boolean hasChildren() {
		return !(mTables.isEmpty());
	}

	/**
	 * A table is unfiltered if it is in the database cache or not in DB2; hasFilteredChildren
	 * tests the exact opposite, so each table falls into exactly one group.
	 */
	public synchronized boolean hasUnfilteredChildren() {
		Iterator<AcceleratedTable> i = mTables.values().iterator();
		while (i.hasNext()) {
			AcceleratedTable t = i.next();
			if (t.existsInDatabaseCache() || !t.existsInDB2())
				return true;
		}
		return false;
	}

	public synchronized boolean hasFilteredChildren() {
		Iterator<AcceleratedTable> i = mTables.values().iterator();
		while (i.hasNext()) {
			AcceleratedTable t = i.next();
			// E.g. a table that exists in DB2 but not in the database cache is filtered.
			if (!t.existsInDatabaseCache() && t.existsInDB2())
				return true;
		}
		return false;
	}

	public synchronized AcceleratedTable[] getUnfilteredChildren() {
		// The array is sized for all tables and then trimmed; with 5 tables of which 2 are
		// unfiltered, the result holds 2.
		AcceleratedTable[] aacTables = new AcceleratedTable[mTables.size()];
		int i = 0;
		for (AcceleratedTable t : mTables.values()) {
			if (t.existsInDatabaseCache() || !t.existsInDB2())
				aacTables[i++] = t;
		}
		AcceleratedTable[] result = new AcceleratedTable[i];
		System.arraycopy(aacTables, 0, result, 0, i);
		return result;
	}

	public synchronized AcceleratedTable[] getChildren() {
		return mTables.values().toArray(new AcceleratedTable[mTables.size()]);
	}

	public synchronized int getNumChildren() {
		return mTables.size();
	}

	public synchronized AcceleratedTable getChild(String string) {
		return mTables.get(string);
	}

	public String toString() {
		return mName;
	}

	public void remove(AcceleratedTable table) {
		synchronized (this) {
			mTables.remove(table.getName());
			// Totals are reduced only if the table still names this schema as its parent, so a
			// table that is already detached leaves them unchanged; the DELETED event is fired
			// either way.
			if (table.getParentAqtNode() == this) {
				acceleratedCompressedSizeInBytes -= table
						.getAcceleratedCompressedSizeInBytes();
				if (table.getNumRows() != null)
					acceleratedTablesNumRows = acceleratedTablesNumRows
							.subtract(table.getNumRows());
				if (table.isEnabled())
					numberOfTablesWithAccelerationEnabled--;
				if (table.isLoaded())
					numberOfLoadedTables--;
				if (table.isReplicationEnabled())
					numberOfTablesWithReplicationEnabled--;
				table.setParent(null);
			}
		}
		AcceleratorRoot.getInstance().fireChangeEvent(
				IAcceleratorModelListener.EventType.DELETED, new AcceleratedTable[] { table }, this);
	}

	public void setParent(AbstractAccelerator newParent) {
		mAccelerator = newParent;
	}

	public double getAcceleratedCompressedSizeInBytes() {
		return acceleratedCompressedSizeInBytes;
	}

	public BigInteger getAcceleratedTablesNumRows() {
		return acceleratedTablesNumRows;
	}

	public int getNumberOfTablesWithAccelerationEnabled() {
		return numberOfTablesWithAccelerationEnabled;
	}

	public int getNumberOfLoadedTables() {
		return numberOfLoadedTables;
	}

	public int getNumberOfTablesWithReplicationEnabled() {
		return numberOfTablesWithReplicationEnabled;
	}

	public int getNumberOfTablesArchived() {
		return numberOfTablesArchived;
	}

	/**
	 * Adds signed deltas, so negative arguments take values off; a null numRows leaves the row
	 * total as it is.
	 */
	synchronized void addToAggregatedValues(double numBytesCompressed,
			BigInteger numRows, int numTablesWithAccelerationEnabled,
			int numLoadedTables, int numTablesWithReplicationEnabled,
			int numTablesArchived) {
		acceleratedCompressedSizeInBytes += numBytesCompressed;
		if (numRows != null)
			acceleratedTablesNumRows = acceleratedTablesNumRows.add(numRows);
		numberOfTablesWithAccelerationEnabled += numTablesWithAccelerationEnabled;
		numberOfLoadedTables += numLoadedTables;
		numberOfTablesWithReplicationEnabled += numTablesWithReplicationEnabled;
		numberOfTablesArchived += numTablesArchived;
	}

	private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Northwind Ltd.\n" //$NON-NLS-1$
			+ "5697-DA7\n" //$NON-NLS-1$
			+ "(C) Copyright Northwind Ltd. 2010, 2017.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
			+ "Contract with Northwind Ltd.\n" //$NON-NLS-1$
			+ "*************************************************************"; //$NON-NLS-1$
}
