package com.ibm.datatools.aqt.aeg.model;

/**
 * AegNode that provides both row count and size and can be unset using the unset method.
 * By default all values are "unset" - i.e. the isXXXSet methods return false.
 * Setting the value using the set method marks it as "set", making the isXXXSet method return true.
 * 
 */
public abstract class AegRowCountAndSizeProviderNodeWsetterW1c extends AegRowCountAndSizeProviderNodeW1c {

	private static final String COPYRIGHT = Copyright.COPYRIGHT;

	private double mSize = -1;
	private boolean mIsSizeSet = false;
	private double mRowCount = -1;
	private boolean mIsRowCountSet = false;

	/**
	 * An explicitly set size takes precedence; otherwise the value comes from the superclass, so
	 * unsetting restores the inherited value.
	 */
	@Override
	public double getSize() {
		if (mIsSizeSet)
			return mSize;
		else
			return super.getSize();
	}

	/**
	 * Same override rule as getSize: a set row count wins, otherwise the superclass value is used.
	 */
	@Override
	public double getRowCount() {
		if (mIsRowCountSet)
			return mRowCount;
		else
			return super.getRowCount();
	}

	/**
	 * Sets the size, making it a valid and active value.
	 * @param size
	 */
	public void setSize(double size) {
		// A negative argument acts like unsetSize, so setSize(-1) restores the superclass value
		// instead of storing -1. Zero counts as a valid size.
		if (size >= 0) {
			mSize = size;
			mIsSizeSet = true;
		} else {
			mSize = -1;
			mIsSizeSet = false;
		}
	}
	
	/**
	 * Sets the row count, making it a valid and active value.
	 * @param rowCount
	 */
	public void setRowCount(double rowCount) {
		// A negative argument unsets the row count, just as unsetRowCount does. Zero is stored as
		// a valid count.
		if (rowCount >= 0) {
			mRowCount = rowCount;
			mIsRowCountSet = true;
		} else {
			mRowCount = -1;
			mIsRowCountSet = false;
		}
	}
	
	/**
	 * @return True iff size is active.
	 */
	public boolean isSizeSet() { 
		return mIsSizeSet;
	}
	
	/**
	 * Deactivates the size.
	 */
	public void unsetSize() {
		mIsSizeSet = false;
		mSize = -1;
	}

	/**
	 * @return True iff row count is active.
	 */
	public boolean isRowCountSet() {
		return mIsRowCountSet;
	}
	
	/**
	 * Deactivates the row count.
	 */
	public void unsetRowCount() {
		mIsRowCountSet = false;
		mRowCount = -1;
	}
	
}
