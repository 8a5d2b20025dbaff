/*
 * Holds one filterable item: a display name, the untranslated preferenceName, a qualified name, an
 * ancestor list and three status flags that all start true. currentStatus is the working value,
 * persistedStatus the last saved one and defaultStatus the fallback. compareTo orders objects by
 * name so lists can be sorted alphabetically.
 */
package com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider;

import java.util.List;

/**
 * Models filter object with statuses and ancestor list.
 *
 */
public class FilterObject implements Comparable {
    private String name;
    private String qualifiedName;
    /**
     * Stored and returned as given, without copying.
     */
    private List<FilterObject> ancestors;

    /**
     * Current status, which may not be persisted yet.
     */
    private boolean currentStatus = true;

    /**
     * Status which has been persisted.
     */
    private boolean persistedStatus = true;

    /**
     * Default status.
     */
    private boolean defaultStatus = true;

    /**
     * this property will be used in eclipse preference store.
     */
    private String preferenceName;

    /**
     * Constructor.
     */
    public FilterObject() {

    }

    public String getPreferenceName() {
        return preferenceName;
    }

    public void setPreferenceName(String preferenceName) {
        this.preferenceName = preferenceName;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQualifiedName() {
        return qualifiedName;
    }

    public void setQualifiedName(String qualifiedName) {
        this.qualifiedName = qualifiedName;
    }

    public List<FilterObject> getAncestors() {
        return ancestors;
    }

    public void setAncestors(List<FilterObject> ancestors) {
        this.ancestors = ancestors;
    }

    public boolean getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(boolean currentStatus) {
        this.currentStatus = currentStatus;
    }

    public boolean getPersistedStatus() {
        return persistedStatus;
    }

    public void setPersistedStatus(boolean persistedStatus) {
        this.persistedStatus = persistedStatus;
    }

    public boolean getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(boolean defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    /**
     * Compare two filter objects by name.
     */
	public int compareTo(Object other) {
		// A null argument, a non-FilterObject or a null name on either side all give 1, so such
		// objects never compare equal.
		if (other == null) return 1;
		
		if (!(other instanceof FilterObject))
			return 1;
		
		FilterObject fo = (FilterObject) other;
		if (this.getName() == null || fo.getName() == null) {
			return 1;
		}
		
		// Case-sensitive String order, e.g. "Table" sorts before "index" because uppercase letters
		// precede lowercase ones.
		return this.getName().compareTo(fo.getName());
	}

}
