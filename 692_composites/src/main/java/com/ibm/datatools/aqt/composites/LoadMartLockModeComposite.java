package com.ibm.datatools.aqt.composites;

import com.ibm.datatools.aqt.isaomodel2.TTableLoadLockMode;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Chooses the lock mode of a mart load (what the load keeps locked in the database while it
 * reads the tables): a label and a drop-down of the lock modes, the whole table set first.
 */
public class LoadMartLockModeComposite extends Composite {

	/**
	 * The lock modes of a load, each with the value that the load procedure takes.
	 */
	public static enum LockModes {
		TABLESET(TTableLoadLockMode.TABLESET),
		TABLE(TTableLoadLockMode.TABLE),
		PARTITIONS(TTableLoadLockMode.PARTITIONS),
		ROW(TTableLoadLockMode.ROW),
		NONE(TTableLoadLockMode.NONE);

		private final TTableLoadLockMode mMode;

		private LockModes(TTableLoadLockMode mode) {
			mMode = mode;
		}

		/** @return the value the load procedure takes (TABLESET, TABLE, PARTITIONS, ROW, NONE) */
		public String getSPValue() {
			return mMode.name();
		}

		public String getLabel() {
			return mMode.toNlsString();
		}

		/** @return the lock mode of the procedure's value, or null for a value of none */
		public static LockModes getBySPValue(String value) {
			for (LockModes mode : values()) {
				if (mode.getSPValue().equalsIgnoreCase(value == null ? null : value.trim())) {
					return mode;
				}
			}
			return null;
		}
	}

	private final Combo mCombo;

	/** The lock mode chosen when the drop-down was disposed, as when its wizard has closed */
	private LockModes mLockMode;

	public LoadMartLockModeComposite(Composite parent, int style) {
		super(parent, style);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		Label label = new Label(this, SWT.NONE);
		label.setText(Messages.LoadMartLockModeComposite_LockMode);
		mCombo = new Combo(this, SWT.READ_ONLY | SWT.DROP_DOWN);
		for (LockModes mode : LockModes.values()) {
			mCombo.add(mode.getLabel());
		}
		mCombo.select(0);
		mCombo.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				mLockMode = getLockMode();
			}
		});
		mCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	}

	/** @return the lock mode chosen */
	public LockModes getLockMode() {
		if (mCombo.isDisposed()) {
			return mLockMode;
		}
		int index = mCombo.getSelectionIndex();
		return index < 0 ? LockModes.TABLESET : LockModes.values()[index];
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		mCombo.setEnabled(enabled);
	}

	@Override
	public void setToolTipText(String text) {
		super.setToolTipText(text);
		mCombo.setToolTipText(text);
	}
}
