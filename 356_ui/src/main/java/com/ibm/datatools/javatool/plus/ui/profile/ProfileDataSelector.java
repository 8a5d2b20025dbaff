/*
 * Holds the profile view's selection state: data set A, an optional data set B for comparison, and
 * the previous value of each. It also holds the second-column display mode and a sort flag.
 * Setting a side only records it; broadcastEvent later sends the old and new values of both sides
 * to the one registered listener. Changing the column type notifies that listener at once.
 */
package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;

public class ProfileDataSelector {
	public enum ProfileSecondColumnType {
		Value, Difference, Percentage
	};

	/**
	 * The value sideA held before the last setSideA, passed to the listener as the old selection.
	 */
	private DataInfo origSideA;
	private DataInfo origSideB;
	private DataInfo sideA;
	private DataInfo sideB;
	private ProfileDataSelectorListener listener;
	private ProfileSecondColumnType secondColumnType = ProfileSecondColumnType.Value;
	/**
	 * Stored and read back only; setting it notifies no one.
	 */
	private boolean sortBy = false;

	private boolean compare = false;

	public DataInfo getSideA() {
		return sideA;
	}

	public DataInfo getSideB() {
		return sideB;
	}

	/**
	 * Keeps the previous value before replacing it, so broadcastEvent can report both; call
	 * broadcastEvent after the setters to notify.
	 */
	public void setSideA(DataInfo dataInfo) {
		origSideA = sideA;
		sideA = dataInfo;
	}

	public void broadcastEvent() {
		if (listener != null) {
			listener.selectedProfileUpdated(origSideA, sideA, origSideB, sideB);
		}
	}

	public void selectedProfileUpdated() {
		if (listener != null) {
			listener.selectedProfileUpdated();
		}
	}

	public void setSideB(DataInfo dataInfo) {
		origSideB = sideB;
		sideB = dataInfo;
	}

	/**
	 * Replaces any earlier listener, as only one is kept.
	 */
	public void addListener(ProfileDataSelectorListener listener) {
		this.listener = listener;
	}

	public void setSecondColumnType(ProfileSecondColumnType secondColumnType) {
		this.secondColumnType = secondColumnType;

		// The listener is told about the mode change at once, with no separate broadcast step.
		if (listener != null) {
			listener.viewOptionChanged();
		}
	}

	public ProfileSecondColumnType getSecondColumnType() {
		return secondColumnType;
	}

	public boolean isSortBy() {
		return sortBy;
	}

	public void setSortBy(boolean sortBy) {
		this.sortBy = sortBy;
	}

	public static String getString(ProfileSecondColumnType showType) {
		switch (showType) {
		case Value:
			return PlusResourceLoader.Profile_Column_Value_Label;
		case Difference:
			return PlusResourceLoader.Profile_Column_Difference_Label;
		case Percentage:
			return PlusResourceLoader.Profile_Column_Percentage_Label;
		default:
			return ""; //$NON-NLS-1$
		}
	}

	public void setCompare(boolean selection) {
		// Turning comparison off also clears sideB, so getDataInfo then returns at most sideA;
		// origSideB is left unchanged.
		compare = selection;
		if (!compare)
			sideB = null;

	}

	public boolean isCompare() {
		return compare;
	}

	public DataInfo[] getDataInfo() {
		// returns the set of DataInfo used in the profile.
		if (sideA == null && sideB == null)
			return new DataInfo[] {};

		// With only sideA set, the result has one element, for example [A]; with both sides set it
		// is [A, B].
		if (sideB == null) {
			DataInfo[] info = new DataInfo[1];
			info[0] = sideA;
			return info;
		}

		DataInfo[] info = new DataInfo[2];
		info[0] = sideA;
		info[1] = sideB;
		return info;
	}

}
