package com.ibm.datatools.adm.expertassistant.ui.quickfix;

import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchCommandParentEntry;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchEntry;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchValidationEntry;

import java.util.ArrayList;

import org.eclipse.emf.ecore.ENamedElement;

/**
 * This class is the abstraction of a ExpertAssistant quick fix resolution.
 * 
 */
public abstract class ExpertAssistantQuickFixResolution {
	/**
	 * Set by the owning quick fix. The parent-entry lookups in subclasses start from this entry.
	 */
	protected DBAWatchValidationEntry validationEntry;
	/**
	 * Objects the user checked for this resolution in the wizard page. applyFix in both subclasses
	 * does nothing when this list is empty.
	 */
	protected ArrayList<ENamedElement> objectList;
	private String description;
	private String name;

	/**
	 * Constructor for this class.
	 * 
	 * @param name
	 *            The name of the resolution.
	 */
	public ExpertAssistantQuickFixResolution(String name) {
		this.name = name;

		objectList = new ArrayList<ENamedElement>();
	}

	/**
	 * Abstract method applying the resolution fix.
	 */
	public abstract void applyFix();

	/**
	 * @return The list of objects for which this resolution is applied.
	 */
	public ArrayList<ENamedElement> getObjectList() {
		return objectList;
	}

	/**
	 * Adds the object to the object list.
	 * 
	 * @param object
	 *            The object to be added to the object list.
	 */
	public void addToObjectList(ENamedElement object) {
		objectList.add(object);
	}

	/**
	 * Removes the object from the object list.
	 * 
	 * @param object
	 *            The object to be removed from the object list.
	 */
	public boolean removeFromObjectList(ENamedElement object) {
		return objectList.remove(object);
	}

	/**
	 * @return The name of this resolution.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Overrides the toString to return the name.
	 */
	public String toString() {
		return name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Sets the DBAWatchValidationEntry that this resolution directly resolves.
	 * 
	 * @param validationEntry
	 *            The parent DBAWatchValidationEntry that this resolution
	 *            directly resolves.
	 */
	public void setValidationEntry(DBAWatchValidationEntry validationEntry) {
		this.validationEntry = validationEntry;
	}

	/**
	 * This method returns the closest parent entry from the DBAWatchEntry that
	 * is a DBAWatchCommandParentEntry type.
	 * 
	 * @return The parent DBAWatchCommandParentEntry entry associated with the
	 *         DBAWatchEntry.
	 */
	public DBAWatchCommandParentEntry getParentDBAWatchCommandEntry(
			DBAWatchEntry dbaWatchEntry) {
		// The search starts at the parent, so an entry that is itself a DBAWatchCommandParentEntry
		// is skipped. Returns null when the chain of parents runs out without a match.
		DBAWatchEntry entry = dbaWatchEntry.getParent();
		while (!(entry instanceof DBAWatchCommandParentEntry)) {
			// The null check is inside the loop because null is not an instance of
			// DBAWatchCommandParentEntry. A null parent therefore enters the loop instead of
			// ending it.
			if (entry == null) {
				return null;
			}
			entry = entry.getParent();
		}

		return (DBAWatchCommandParentEntry) entry;
	}
}
