package com.ibm.datatools.adm.expertassistant.ui.quickfix;

import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchValidationEntry;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.ecore.ENamedElement;

/**
 * This class is the abstraction of an Expert Assistant quick fix. Contains a
 * list of <code>ExpertAssistantQuickFixResolution</code>'s.
 */
public class ExpertAssistantQuickFix {

	private String description;
	/**
	 * Objects not yet assigned to any resolution. The wizard page moves each object between this
	 * list and the selected resolution's list as it is checked or unchecked.
	 */
	private ArrayList<ENamedElement> objectList;
	/**
	 * Every resolution here is given this quick fix's validation entry. Both setResolutions and
	 * setValidationEntry keep them in step.
	 */
	private ArrayList<ExpertAssistantQuickFixResolution> resolutions;
	private DBAWatchValidationEntry validationEntry;
	private String name;

	/**
	 * Constructor for this class.
	 * 
	 * @param name
	 *            The name of the quick fix.
	 */
	public ExpertAssistantQuickFix(String name) {
		this.name = name;
		objectList = new ArrayList<ENamedElement>();
		resolutions = new ArrayList<ExpertAssistantQuickFixResolution>();
	}

	/**
	 * Sets the list of objects associated with the parent validation entry
	 * of the quick fix.
	 * 
	 * @param objectList
	 *            The list of objects.
	 */
	public void setObjectList(ArrayList<ENamedElement> objectList) {
		// The caller's list is stored, not copied, so later changes the caller makes to it are
		// seen here.
		this.objectList = objectList;
	}

	/**
	 * @return The list of objects associated with the parent validation entry.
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
		// Returns false when the object is not in the list. The wizard page relies on this so it
		// does not add the object to the resolution.
		return objectList.remove(object);
	}

	/**
	 * Sets the list of resolutions for this quick fix.
	 * 
	 * @param resolutions
	 *            The list of resolutions.
	 */
	public void setResolutions(ArrayList<ExpertAssistantQuickFixResolution> resolutions) {
		// If no validation entry has been set yet, each resolution receives null here. A later
		// setValidationEntry call reassigns them all.
		this.resolutions = resolutions;

		Iterator<ExpertAssistantQuickFixResolution> itr = this.resolutions
				.iterator();
		while (itr.hasNext()) {
			ExpertAssistantQuickFixResolution resolution = itr.next();

			resolution.setValidationEntry(validationEntry);
		}
	}

	/**
	 * Adds a resolution to the list of resolutions for this quick fix.
	 * 
	 * @param resolution
	 *            The resolution to add.
	 */
	public void addResolution(ExpertAssistantQuickFixResolution resolution) {
		resolution.setValidationEntry(validationEntry);

		resolutions.add(resolution);
	}

	/**
	 * @return The list of resolutions.
	 */
	public ArrayList<ExpertAssistantQuickFixResolution> getResolutions() {
		return resolutions;
	}

	/**
	 * @return The name of this quick fix.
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
	 * Sets the DBAWatchValidationEntry that this quick fix directly resolves.
	 * 
	 * @param validationEntry
	 *            The parent DBAWatchValidationEntry that this quick fix
	 *            directly resolves.
	 */
	public void setValidationEntry(DBAWatchValidationEntry validationEntry) {
		this.validationEntry = validationEntry;

		Iterator<ExpertAssistantQuickFixResolution> itr = resolutions.iterator();
		while (itr.hasNext()) {
			ExpertAssistantQuickFixResolution resolution = itr.next();

			resolution.setValidationEntry(validationEntry);
		}
	}
}
