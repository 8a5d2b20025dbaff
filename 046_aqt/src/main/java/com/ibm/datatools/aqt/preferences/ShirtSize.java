package com.ibm.datatools.aqt.preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * A size of accelerator ("T-shirt size"): its short name (as stored in preferences and project
 * properties), its long name (as shown) and its number of worker nodes. SHIRT_SIZES holds the sizes
 * known to this installation.
 */
public class ShirtSize {

	private static final List<ShirtSize> SHIRT_SIZES = new ArrayList<ShirtSize>();

	private final String shortName;

	private final String longName;

	private final int workerNodes;

	/** The memory of an accelerator of this size, as shown (null: not known). */
	private final String ramSize;

	public ShirtSize(String shortName, String longName, int workerNodes) {
		this(shortName, longName, workerNodes, null);
	}

	public ShirtSize(String shortName, String longName, int workerNodes, String ramSize) {
		this.shortName = shortName;
		this.longName = longName;
		this.workerNodes = workerNodes;
		this.ramSize = ramSize;
	}

	public String getShortName() {
		return shortName;
	}

	public String getLongName() {
		return longName;
	}

	public static List<ShirtSize> getSHIRT_SIZES() {
		return SHIRT_SIZES;
	}

	/**
	 * The number of worker nodes of the size with the given short or long name (a long name may
	 * carry a suffix after it, as the wizards show it); 0 for a size not known.
	 */
	public static int gerNumberOfWorkernodes(String shirtSize) {
		if (shirtSize == null) {
			return 0;
		}
		for (ShirtSize size : SHIRT_SIZES) {
			if (shirtSize.equals(size.shortName) || shirtSize.startsWith(size.longName)) {
				return size.workerNodes;
			}
		}
		return 0;
	}

	/** The memory of an accelerator of the size of this short name, as shown; empty when not known. */
	public static String getRamSize(String shortName) {
		for (ShirtSize size : SHIRT_SIZES) {
			if (size.shortName.equals(shortName)) {
				return size.ramSize == null ? "" : size.ramSize; //$NON-NLS-1$
			}
		}
		return ""; //$NON-NLS-1$
	}

	/** The long name of the size with the given short name; the given name where no size has it. */
	public static String getLongName(String shortName) {
		for (ShirtSize size : SHIRT_SIZES) {
			if (size.shortName.equals(shortName)) {
				return size.longName;
			}
		}
		return shortName;
	}

	/**
	 * The short name of the size whose long name the text begins with (as the wizards show it, perhaps
	 * with a suffix), or whose short name it is; the text itself where no size matches.
	 */
	public static String getShortName(String text) {
		for (ShirtSize size : SHIRT_SIZES) {
			if (size.shortName.equals(text) || (text != null && text.startsWith(size.longName))) {
				return size.shortName;
			}
		}
		return text;
	}
}
