package com.ibm.datatools.transform.ui.util;

public class UIHelper {

	public static final String LOGICAL_DATA_MODEL_FILE_EXTENSION = "ldm"; //$NON-NLS-1$
	public static final String PHYSICAL_DATA_MODEL_FILE_EXTENSION = "dbm"; //$NON-NLS-1$
	
	public static final char FILE_EXTENSION_DELIMITER = '.';
	
	/**
	 * @param filename
	 * @return true if the given filename has the valid logical model extension
	 */
	public static boolean isValidLogicalDataModelFileName(String filename) {
		return hasValidExtension(filename, UIHelper.LOGICAL_DATA_MODEL_FILE_EXTENSION);
	}
	
	/**
	 * @param filename
	 * @return true if the given filename has the valid physical model extension 
	 */
	public static boolean isValidPhysicalDataModelFileName(String filename) {
		return hasValidExtension(filename, UIHelper.PHYSICAL_DATA_MODEL_FILE_EXTENSION);
	}

	/**
	 * @param filename
	 * @param validExtension
	 * @return true if the given file name has a valid file extension
	 */
	private static boolean hasValidExtension(String filename, String validExtension) {
		// Uses the last dot, so "a.b.ldm" checks "ldm"; a null filename throws.
		int delimLoc = filename.lastIndexOf(FILE_EXTENSION_DELIMITER);
		int extensionIndex = delimLoc + 1; // one past delimiter location
		// Rejects names with no dot and names ending in a dot, such as "model.", which has nothing
		// after the delimiter.
		if ((delimLoc >= 0) && (filename.length() > extensionIndex)) {
			return filename.substring(extensionIndex).equalsIgnoreCase(validExtension);
		}	
		return false;
	}
	
}
