package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>FStatus</b></em>'.
 * @see com.ibm.datatools.aqt.martmodel.MartPackage#getFStatus()
 * @model
 * @generated
 */
public enum FStatus implements Enumerator {
	LOAD_PENDING(0, "LOAD_PENDING", "LoadPending"), ACTIVE(1, "ACTIVE", "Active"), QUIESCED(2, "QUIESCED", "Quiesced"), LOAD_IN_PROGRESS(3, "LOAD_IN_PROGRESS", "LoadInProgress"), ACTIVE_BACKUP_IN_PROGRESS(4, "ACTIVE_BACKUP_IN_PROGRESS", "ActiveBackupInProgress"), QUIESCED_BACKUP_IN_PROGRESS(5, "QUIESCED_BACKUP_IN_PROGRESS", "QuiescedBackupInProgress"), ACTIVE_UPDATE_IN_PROGRESS(6, "ACTIVE_UPDATE_IN_PROGRESS", "ActiveUpdateInProgress"), QUIESCED_UPDATE_IN_PROGRESS(7, "QUIESCED_UPDATE_IN_PROGRESS", "QuiescedUpdateInProgress"), ACTIVE_REORG_IN_PROGRESS(8, "ACTIVE_REORG_IN_PROGRESS", "ActiveReorgInProgress"), QUIESCED_REORG_IN_PROGRESS(9, "QUIESCED_REORG_IN_PROGRESS", "QuiescedReorgInProgress"), UNKNOWN(10, "UNKNOWN", "Unknown");

	public static final int LOAD_PENDING_VALUE = 0;

	public static final int ACTIVE_VALUE = 1;

	public static final int QUIESCED_VALUE = 2;

	public static final int LOAD_IN_PROGRESS_VALUE = 3;

	public static final int ACTIVE_BACKUP_IN_PROGRESS_VALUE = 4;

	public static final int QUIESCED_BACKUP_IN_PROGRESS_VALUE = 5;

	public static final int ACTIVE_UPDATE_IN_PROGRESS_VALUE = 6;

	public static final int QUIESCED_UPDATE_IN_PROGRESS_VALUE = 7;

	public static final int ACTIVE_REORG_IN_PROGRESS_VALUE = 8;

	public static final int QUIESCED_REORG_IN_PROGRESS_VALUE = 9;

	public static final int UNKNOWN_VALUE = 10;

	private static final FStatus[] VALUES_ARRAY = new FStatus[] { LOAD_PENDING, ACTIVE, QUIESCED, LOAD_IN_PROGRESS, ACTIVE_BACKUP_IN_PROGRESS, QUIESCED_BACKUP_IN_PROGRESS, ACTIVE_UPDATE_IN_PROGRESS, QUIESCED_UPDATE_IN_PROGRESS, ACTIVE_REORG_IN_PROGRESS, QUIESCED_REORG_IN_PROGRESS, UNKNOWN };

	public static final List<FStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static FStatus get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FStatus result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static FStatus getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static FStatus get(int value) {
		switch (value) {
		case LOAD_PENDING_VALUE:
			return LOAD_PENDING;
		case ACTIVE_VALUE:
			return ACTIVE;
		case QUIESCED_VALUE:
			return QUIESCED;
		case LOAD_IN_PROGRESS_VALUE:
			return LOAD_IN_PROGRESS;
		case ACTIVE_BACKUP_IN_PROGRESS_VALUE:
			return ACTIVE_BACKUP_IN_PROGRESS;
		case QUIESCED_BACKUP_IN_PROGRESS_VALUE:
			return QUIESCED_BACKUP_IN_PROGRESS;
		case ACTIVE_UPDATE_IN_PROGRESS_VALUE:
			return ACTIVE_UPDATE_IN_PROGRESS;
		case QUIESCED_UPDATE_IN_PROGRESS_VALUE:
			return QUIESCED_UPDATE_IN_PROGRESS;
		case ACTIVE_REORG_IN_PROGRESS_VALUE:
			return ACTIVE_REORG_IN_PROGRESS;
		case QUIESCED_REORG_IN_PROGRESS_VALUE:
			return QUIESCED_REORG_IN_PROGRESS;
		case UNKNOWN_VALUE:
			return UNKNOWN;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FStatus(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

	/**
	 * @return the status's label (the nls texts FSTATUS_NAME)
	 */
	public String getLabel() {
		try {
			Object label = com.ibm.datatools.aqt.martmodel.nls.NLS.class.getField("FSTATUS_" + name).get(null); //$NON-NLS-1$
			return label != null ? label.toString() : literal;
		} catch (ReflectiveOperationException e) {
			return literal;
		}
	}

	/**
	 * @return whether queries of the mart are accelerated (an active status)
	 */
	public boolean isEnabled() {
		return this == ACTIVE || this == ACTIVE_BACKUP_IN_PROGRESS || this == ACTIVE_UPDATE_IN_PROGRESS || this == ACTIVE_REORG_IN_PROGRESS;
	}

	/**
	 * @return whether the mart may be enabled now: it is quiesced and nothing runs on it
	 */
	public boolean couldBeEnabled() {
		return this == QUIESCED;
	}

	/**
	 * @return whether the mart may be disabled now: it is active and nothing runs on it
	 */
	public boolean couldBeDisabled() {
		return this == ACTIVE;
	}

	/**
	 * @return the font style to show the status in: bold while the mart cannot be used (load
	 *         pending or unknown), italic while something runs on it, else normal (SWT styles)
	 */
	public int getFontStyle() {
		if (this == LOAD_PENDING || this == UNKNOWN) {
			return 1; // SWT.BOLD
		}
		return this == ACTIVE || this == QUIESCED ? 0 : 2; // SWT.NORMAL : SWT.ITALIC
	}
}
