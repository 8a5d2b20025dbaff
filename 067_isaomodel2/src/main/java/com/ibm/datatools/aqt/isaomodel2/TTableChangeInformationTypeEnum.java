/*
 * Maps each of the seventeen change-information states of a table to its integer value, name and
 * literal, and to localized short and long texts. Three static lookups turn a literal, a name or
 * an integer back into a constant, each returning null when nothing matches. The short and long
 * texts come from per-constant switches over Messages fields. Each is cached in the constant on
 * first request, so later calls only read a field.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Name and literal are identical for every constant, so get(String) and getByName accept the same
 * spellings. The int passed first must equal the matching _VALUE constant below, because get(int)
 * relies on those constants.
 */
public enum TTableChangeInformationTypeEnum implements Enumerator {
	NO_CHANGE(0, "NoChange", "NoChange"), //$NON-NLS-1$ //$NON-NLS-2$
	DATA_CHANGE(1, "DataChange", "DataChange"), //$NON-NLS-1$ //$NON-NLS-2$
	LOAD_REPLACE_PERFORMED(2, "LoadReplacePerformed", "LoadReplacePerformed"), //$NON-NLS-1$ //$NON-NLS-2$
	NO_REALTIME_STATS_IN_DBMS(3, "NoRealtimeStatsInDBMS", "NoRealtimeStatsInDBMS"), //$NON-NLS-1$ //$NON-NLS-2$
	NO_REALTIME_STATS_ON_ACCEL(4, "NoRealtimeStatsOnAccel", "NoRealtimeStatsOnAccel"), //$NON-NLS-1$ //$NON-NLS-2$
	REALTIME_STATS_INCONSISTENT(5, "RealtimeStatsInconsistent", "RealtimeStatsInconsistent"), //$NON-NLS-1$ //$NON-NLS-2$
	REORG_WITH_NO_SUBSEQUENT_UPDATE(6, "ReorgWithNoSubsequentUpdate", "ReorgWithNoSubsequentUpdate"), //$NON-NLS-1$ //$NON-NLS-2$
	TABLE_LOADED_WITH_OLD_VERSION(7, "TableLoadedWithOldVersion", "TableLoadedWithOldVersion"), //$NON-NLS-1$ //$NON-NLS-2$
	NON_PARTITIONED_TABLE_CHANGED_TO_BY_GROWTH(8, "NonPartitionedTableChangedToByGrowth", "NonPartitionedTableChangedToByGrowth"), //$NON-NLS-1$ //$NON-NLS-2$
	DATA_CHANGE_IN_REPLICATED_TABLE(9, "DataChangeInReplicatedTable", "DataChangeInReplicatedTable"), //$NON-NLS-1$ //$NON-NLS-2$
	TABLE_NOT_LOADED(10, "TableNotLoaded", "TableNotLoaded"), //$NON-NLS-1$ //$NON-NLS-2$
	PARTITIONING_NOT_SYNCHRONIZED(11, "PartitioningNotSynchronized", "PartitioningNotSynchronized"), //$NON-NLS-1$ //$NON-NLS-2$
	PARTITION_ADDED_OR_ROTATED(12, "PartitionAddedOrRotated", "PartitionAddedOrRotated"), //$NON-NLS-1$ //$NON-NLS-2$
	TABLE_DATA_EXCHANGED(13, "TableDataExchanged", "TableDataExchanged"), //$NON-NLS-1$ //$NON-NLS-2$
	PARTITIONED_TABLE_MODIFIED_BY_REPLICATION(14, "PartitionedTableModifiedByReplication", "PartitionedTableModifiedByReplication"), //$NON-NLS-1$ //$NON-NLS-2$
	TABLE_CREATED_WITH_OLD_VERSION(15, "TableCreatedWithOldVersion", "TableCreatedWithOldVersion"), //$NON-NLS-1$ //$NON-NLS-2$
	ACCELERATOR_ONLY(16, "AcceleratorOnly", "AcceleratorOnly"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Compile-time int copies of the constants' values, needed because the case labels in get(int)
	 * must be constants; they run from 0 to 16 without gaps.
	 */
	public static final int NO_CHANGE_VALUE = 0;

	public static final int DATA_CHANGE_VALUE = 1;

	public static final int LOAD_REPLACE_PERFORMED_VALUE = 2;

	public static final int NO_REALTIME_STATS_IN_DBMS_VALUE = 3;

	public static final int NO_REALTIME_STATS_ON_ACCEL_VALUE = 4;

	public static final int REALTIME_STATS_INCONSISTENT_VALUE = 5;

	public static final int REORG_WITH_NO_SUBSEQUENT_UPDATE_VALUE = 6;

	public static final int TABLE_LOADED_WITH_OLD_VERSION_VALUE = 7;

	public static final int NON_PARTITIONED_TABLE_CHANGED_TO_BY_GROWTH_VALUE = 8;

	public static final int DATA_CHANGE_IN_REPLICATED_TABLE_VALUE = 9;

	public static final int TABLE_NOT_LOADED_VALUE = 10;

	public static final int PARTITIONING_NOT_SYNCHRONIZED_VALUE = 11;

	public static final int PARTITION_ADDED_OR_ROTATED_VALUE = 12;

	public static final int TABLE_DATA_EXCHANGED_VALUE = 13;

	public static final int PARTITIONED_TABLE_MODIFIED_BY_REPLICATION_VALUE = 14;

	public static final int TABLE_CREATED_WITH_OLD_VERSION_VALUE = 15;

	public static final int ACCELERATOR_ONLY_VALUE = 16;

	/**
	 * Listed in declaration order, so index i holds the constant whose value is i; the string
	 * lookups scan it front to back.
	 */
	private static final TTableChangeInformationTypeEnum[] VALUES_ARRAY = new TTableChangeInformationTypeEnum[] { NO_CHANGE, DATA_CHANGE,
		LOAD_REPLACE_PERFORMED, NO_REALTIME_STATS_IN_DBMS, NO_REALTIME_STATS_ON_ACCEL, REALTIME_STATS_INCONSISTENT,
		REORG_WITH_NO_SUBSEQUENT_UPDATE, TABLE_LOADED_WITH_OLD_VERSION, NON_PARTITIONED_TABLE_CHANGED_TO_BY_GROWTH,
		DATA_CHANGE_IN_REPLICATED_TABLE, TABLE_NOT_LOADED, PARTITIONING_NOT_SYNCHRONIZED, PARTITION_ADDED_OR_ROTATED, TABLE_DATA_EXCHANGED,
		PARTITIONED_TABLE_MODIFIED_BY_REPLICATION, TABLE_CREATED_WITH_OLD_VERSION, ACCELERATOR_ONLY, };

	/**
	 * Read-only view over VALUES_ARRAY; add, set or remove calls on it throw
	 * UnsupportedOperationException.
	 */
	public static final List<TTableChangeInformationTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive linear match on toString(), which returns the literal. For example,
	 * get("TableNotLoaded") yields TABLE_NOT_LOADED, while "tablenotloaded", an unknown text or
	 * null never matches and falls through to null.
	 */
	public static TTableChangeInformationTypeEnum get(final String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final TTableChangeInformationTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Same scan as get(String) but compares getName(); since names equal literals here, both
	 * methods give the same result for any input.
	 */
	public static TTableChangeInformationTypeEnum getByName(final String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final TTableChangeInformationTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values outside 0 to 16, such as -1 or 17, match no case and give null; get(9) returns
	 * DATA_CHANGE_IN_REPLICATED_TABLE.
	 */
	public static TTableChangeInformationTypeEnum get(final int value) {
		switch (value) {
			case NO_CHANGE_VALUE:
				return NO_CHANGE;
			case DATA_CHANGE_VALUE:
				return DATA_CHANGE;
			case LOAD_REPLACE_PERFORMED_VALUE:
				return LOAD_REPLACE_PERFORMED;
			case NO_REALTIME_STATS_IN_DBMS_VALUE:
				return NO_REALTIME_STATS_IN_DBMS;
			case NO_REALTIME_STATS_ON_ACCEL_VALUE:
				return NO_REALTIME_STATS_ON_ACCEL;
			case REALTIME_STATS_INCONSISTENT_VALUE:
				return REALTIME_STATS_INCONSISTENT;
			case REORG_WITH_NO_SUBSEQUENT_UPDATE_VALUE:
				return REORG_WITH_NO_SUBSEQUENT_UPDATE;
			case TABLE_LOADED_WITH_OLD_VERSION_VALUE:
				return TABLE_LOADED_WITH_OLD_VERSION;
			case NON_PARTITIONED_TABLE_CHANGED_TO_BY_GROWTH_VALUE:
				return NON_PARTITIONED_TABLE_CHANGED_TO_BY_GROWTH;
			case DATA_CHANGE_IN_REPLICATED_TABLE_VALUE:
				return DATA_CHANGE_IN_REPLICATED_TABLE;
			case TABLE_NOT_LOADED_VALUE:
				return TABLE_NOT_LOADED;
			case PARTITIONING_NOT_SYNCHRONIZED_VALUE:
				return PARTITIONING_NOT_SYNCHRONIZED;
			case PARTITION_ADDED_OR_ROTATED_VALUE:
				return PARTITION_ADDED_OR_ROTATED;
			case TABLE_DATA_EXCHANGED_VALUE:
				return TABLE_DATA_EXCHANGED;
			case PARTITIONED_TABLE_MODIFIED_BY_REPLICATION_VALUE:
				return PARTITIONED_TABLE_MODIFIED_BY_REPLICATION;
			case TABLE_CREATED_WITH_OLD_VERSION_VALUE:
				return TABLE_CREATED_WITH_OLD_VERSION;
			case ACCELERATOR_ONLY_VALUE:
				return ACCELERATOR_ONLY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	/**
	 * Filled lazily by getNlsString; null means the short text has not been looked up yet.
	 */
	private String nlsString;

	/**
	 * Filled lazily by getNlsDescription in the same way.
	 */
	private String nlsDescription;

	private TTableChangeInformationTypeEnum(final int value, final String name, final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * getValue, getName and getLiteral implement EMF's Enumerator interface and return the fields
	 * set once by the constructor.
	 */
	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal rather than the Java constant name, so DATA_CHANGE prints as
	 * "DataChange"; get(String) depends on this.
	 */
	@Override
	public String toString() {
		return literal;
	}

	/**
	 * Maps each constant to its short Messages text. Two pairs share a text:
	 * LOAD_REPLACE_PERFORMED and PARTITIONED_TABLE_MODIFIED_BY_REPLICATION both give
	 * short_replicated, and NON_PARTITIONED_TABLE_CHANGED_TO_BY_GROWTH and
	 * TABLE_LOADED_WITH_OLD_VERSION both give short_loaded_upgrade.
	 */
	private String initNlsString() {
		switch (this) {
			case NO_CHANGE: {
				return Messages.TTableChangeInformationTypeEnum_short_unchanged;
			}
			case DATA_CHANGE: {
				return Messages.TTableChangeInformationTypeEnum_short_changed;
			}
			case LOAD_REPLACE_PERFORMED: {
				return Messages.TTableChangeInformationTypeEnum_short_replicated;
			}
			case NO_REALTIME_STATS_IN_DBMS: {
				return Messages.TTableChangeInformationTypeEnum_short_no_stats_1;
			}
			case NO_REALTIME_STATS_ON_ACCEL: {
				return Messages.TTableChangeInformationTypeEnum_short_no_stats_2;
			}
			case REALTIME_STATS_INCONSISTENT: {
				return Messages.TTableChangeInformationTypeEnum_short_invalid_stats;
			}
			case REORG_WITH_NO_SUBSEQUENT_UPDATE: {
				return Messages.TTableChangeInformationTypeEnum_short_reorg;
			}
			case NON_PARTITIONED_TABLE_CHANGED_TO_BY_GROWTH: {
				return Messages.TTableChangeInformationTypeEnum_short_loaded_upgrade;
			}
			case TABLE_LOADED_WITH_OLD_VERSION: {
				return Messages.TTableChangeInformationTypeEnum_short_loaded_upgrade;
			}
			case DATA_CHANGE_IN_REPLICATED_TABLE: {
				return Messages.TTableChangeInformationTypeEnum_short_changed_replicated;
			}
			case TABLE_NOT_LOADED: {
				return Messages.TTableChangeInformationTypeEnum_short_initial;
			}
			case PARTITIONING_NOT_SYNCHRONIZED: {
				return Messages.TTableChangeInformationTypeEnum_short_changed_partitions;
			}
			case PARTITION_ADDED_OR_ROTATED: {
				return Messages.TTableChangeInformationTypeEnum_short_rotated;
			}
			case TABLE_DATA_EXCHANGED: {
				return Messages.TTableChangeInformationTypeEnum_short_cloned;
			}
			case PARTITIONED_TABLE_MODIFIED_BY_REPLICATION: {
				return Messages.TTableChangeInformationTypeEnum_short_replicated;
			}
			case TABLE_CREATED_WITH_OLD_VERSION: {
				return Messages.TTableChangeInformationTypeEnum_short_created_upgrade;
			}
			case ACCELERATOR_ONLY: {
				return Messages.TTableChangeInformationTypeEnum_short_accelerator_only;
			}
		}
		// Reached only for a constant with no case above, so adding a constant without a case here
		// makes this method throw. Java also requires a statement after a switch over an enum that
		// has no default.
		throw new UnknownValueException(this);
	}

	/**
	 * Long-text counterpart of initNlsString with the same case structure and the same two shared
	 * pairs, here using the long_replicated and long_loaded_upgrade texts.
	 */
	private String initNlsDescription() {
		switch (this) {
			case NO_CHANGE: {
				return Messages.TTableChangeInformationTypeEnum_long_unchanged;
			}
			case DATA_CHANGE: {
				return Messages.TTableChangeInformationTypeEnum_long_changed;
			}
			case LOAD_REPLACE_PERFORMED: {
				return Messages.TTableChangeInformationTypeEnum_long_replicated;
			}
			case NO_REALTIME_STATS_IN_DBMS: {
				return Messages.TTableChangeInformationTypeEnum_long_no_stats1;
			}
			case NO_REALTIME_STATS_ON_ACCEL: {
				return Messages.TTableChangeInformationTypeEnum_long_no_stats2;
			}
			case REALTIME_STATS_INCONSISTENT: {
				return Messages.TTableChangeInformationTypeEnum_long_invalid_stats;
			}
			case REORG_WITH_NO_SUBSEQUENT_UPDATE: {
				return Messages.TTableChangeInformationTypeEnum_long_reorg;
			}
			case NON_PARTITIONED_TABLE_CHANGED_TO_BY_GROWTH: {
				return Messages.TTableChangeInformationTypeEnum_long_loaded_upgrade;
			}
			case TABLE_LOADED_WITH_OLD_VERSION: {
				return Messages.TTableChangeInformationTypeEnum_long_loaded_upgrade;
			}
			case DATA_CHANGE_IN_REPLICATED_TABLE: {
				return Messages.TTableChangeInformationTypeEnum_long_changed_replicated;
			}
			case TABLE_NOT_LOADED: {
				return Messages.TTableChangeInformationTypeEnum_long_initial;
			}
			case PARTITIONING_NOT_SYNCHRONIZED: {
				return Messages.TTableChangeInformationTypeEnum_long_changed_partitions;
			}
			case PARTITION_ADDED_OR_ROTATED: {
				return Messages.TTableChangeInformationTypeEnum_long_rotated;
			}
			case TABLE_DATA_EXCHANGED: {
				return Messages.TTableChangeInformationTypeEnum_long_cloned;
			}
			case PARTITIONED_TABLE_MODIFIED_BY_REPLICATION: {
				return Messages.TTableChangeInformationTypeEnum_long_replicated;
			}
			case TABLE_CREATED_WITH_OLD_VERSION: {
				return Messages.TTableChangeInformationTypeEnum_long_created_upgrade;
			}
			case ACCELERATOR_ONLY: {
				return Messages.TTableChangeInformationTypeEnum_long_accelerator_only;
			}
		}
		throw new UnknownValueException(this);
	}

	/**
	 * Looks up the short text once and keeps it in nlsString. If the Messages field itself is
	 * null, the lookup repeats on every call, because the null check never finds a cached value.
	 */
	public String getNlsString() {
		if (nlsString == null) {
			nlsString = initNlsString();
		}
		return nlsString;
	}

	/**
	 * Same caching as getNlsString, applied to the long description in nlsDescription.
	 */
	public String getNlsDescription() {
		if (nlsDescription == null) {
			nlsDescription = initNlsDescription();
		}
		return nlsDescription;
	}
} //TTableChangeInformationTypeEnum
