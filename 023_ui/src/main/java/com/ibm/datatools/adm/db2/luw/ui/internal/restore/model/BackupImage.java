package com.ibm.datatools.adm.db2.luw.ui.internal.restore.model;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.ArrayList;
import java.util.List;

public class BackupImage {
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. "+ //$NON-NLS-1$
		"All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	public static enum DatabaseObject {
		DATABASE,   // "D"
		TABLESPACE, // "P"
		TABLE,      // "T"
		UNKNOWN     // all others
	};
	
	protected DatabaseObject objectType;  	// parsed from string in input.  will indicate D,P,T
	protected String location;              // from original CheckBoxListItem
	protected int numberOfTablespaces;      // parsed from a string in the original item
	protected List<String> tablespaceNames; // actually a string one-name-in parens, multiple names separated by comma
	
	public BackupImage(CheckBoxListItem rawImageItem) {
		// Column positions are fixed by the list item: 3 is the location, 5 the object type code,
		// 6 the tablespace count and 11 the tablespace list.
		location = (String) rawImageItem.getCheckBoxListItem().get(3);
		setDatabaseObjectType(
			(String) rawImageItem.getCheckBoxListItem().get(5));
	
		// The count column must hold a plain integer, or parseInt throws NumberFormatException and
		// no image is built.
		numberOfTablespaces =
			Integer.parseInt(
				(String) rawImageItem.getCheckBoxListItem().get(6));
				
		initializeTablespaceNames(rawImageItem);
	}
	
	/**
	 * @param rawImageItem
	 */
	protected void initializeTablespaceNames(CheckBoxListItem rawImageItem) {
		tablespaceNames = new ArrayList<String>();
		// Each name is wrapped in one leading and one trailing character,
		// names are separated by a comma and a whitespace character.
		String tablespacesFromQuery = 
			(String) rawImageItem.getCheckBoxListItem().get(11);  
			
		// A missing or empty column leaves the list empty, so getFirstTablespaceName returns null.
		if (   tablespacesFromQuery == null 
			|| tablespacesFromQuery.length() == 0) {
			return;	   
		}
	
		// For example, "(A), (B)" splits into "(A)" and "(B)", which become A and B. A comma with
		// no following whitespace does not split.
		String[] pieces = tablespacesFromQuery.split(",\\s");  //$NON-NLS-1$
		for (String tablespace: pieces) {
			// extract the name from between parens
			tablespaceNames.add(
				tablespace.substring(1, tablespace.length() - 1));
		}
	}

	/**
	 * @param objectTypeFromQuery
	 */
	protected void setDatabaseObjectType(String objectTypeFromQuery) {
		// The codes are case-sensitive, and a null code throws NullPointerException.
		if (objectTypeFromQuery.equals("D")) { //$NON-NLS-1$
			objectType = DatabaseObject.DATABASE;
		} else if (objectTypeFromQuery.equals("P")) { //$NON-NLS-1$
			objectType = DatabaseObject.TABLESPACE;
		} else if (objectTypeFromQuery.equals("T")) { //$NON-NLS-1$
			objectType = DatabaseObject.TABLE;
		} else {
			objectType = DatabaseObject.UNKNOWN;
		}
	}
	
	/**
	 * Whether the backed up object of this image is a tablespace.
	 */
	public boolean isTablespaceLevelOperation() {
		if (getDatabaseObjectType() == DatabaseObject.TABLESPACE) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Is this a database level backup? Is this a tablespace-level backup? 
	 * What was the source object that was backed up?
	 */
	public DatabaseObject getDatabaseObjectType() {
		return objectType;
	}
	
	public int getNumberOfTablespaces() {
		return numberOfTablespaces;
	}
	
	public String getFirstTablespaceName() {
		if (tablespaceNames.size() == 0) {
			return null;
		} else {
			return tablespaceNames.get(0);
		}
	}
	
	/**
	 * Whether the named tablespace is contained in this backup image, ignoring case.
	 */
	public boolean isTablespaceContainedInBackupImage(String tablespaceName) {
		for (String tablespace: tablespaceNames) {
			// The argument is the receiver here, so a null name throws, while null entries in the
			// list only fail to match.
			if (tablespaceName.equalsIgnoreCase(tablespace)) {
				return true;
			}
		}
		
		return false;
	}
	
	public boolean isImageValidMatch(LUWTableSpace tablespace) {
		if (   isValidLocation()
			&& isTablespaceContainedInBackupImage(tablespace.getName())) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * determine if the image (location, the absolute path for the image file)
	 * is usable.
	 */
	public boolean isValidLocation() {
		// The literal text NULL, in any case, counts as no location, as well as null and the empty
		// string.
		if (location == null || location.length() == 0 || location.equalsIgnoreCase("NULL")) { //$NON-NLS-1$
			return false;
		}
		
		return true;
	}

}
