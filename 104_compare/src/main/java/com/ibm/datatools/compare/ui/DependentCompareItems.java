package com.ibm.datatools.compare.ui;

import com.ibm.datatools.compare.CompareItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The items that depend on one compare item in a synchronization: those to synchronize before it,
 * those to synchronize after it and those that must not be synchronized with it. Each list is
 * empty until set.
 */
public class DependentCompareItems {

	private final CompareItem item;
	private List<CompareItem> syncBeforeItems = new ArrayList<CompareItem>();
	private List<CompareItem> syncAfterItems = new ArrayList<CompareItem>();
	private List<CompareItem> invalidItems = new ArrayList<CompareItem>();

	public DependentCompareItems(CompareItem item) {
		this.item = item;
	}

	/** @return the item the others depend on */
	public CompareItem getItem() {
		return item;
	}

	public List<CompareItem> getSyncBeforeItems() {
		return syncBeforeItems;
	}

	public void setSyncBeforeItems(List<CompareItem> items) {
		syncBeforeItems = items == null ? new ArrayList<CompareItem>() : items;
	}

	public List<CompareItem> getSyncAfterItems() {
		return syncAfterItems;
	}

	public void setSyncAfterItems(List<CompareItem> items) {
		syncAfterItems = items == null ? new ArrayList<CompareItem>() : items;
	}

	public List<CompareItem> getInvalidItems() {
		return invalidItems;
	}

	public void setInvalidItems(List<CompareItem> items) {
		invalidItems = items == null ? new ArrayList<CompareItem>() : items;
	}
}
