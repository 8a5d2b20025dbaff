/*
 * Keeps one node per constraint id in a static map, so a rule listed under several categories has
 * one shared check state. Each category node that lists the rule registers through addCategory,
 * and a change in the table is passed back to all of them through updateCheckState. The checked
 * flag is read from and written to the EMF validation preferences, where disabled means unchecked.
 * applyToConstraints copies the flag onto the constraint descriptor itself.
 */
package com.ibm.datatools.validation.ui.internal.preferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.validation.model.Category;
import org.eclipse.emf.validation.preferences.EMFModelValidationPreferences;
import org.eclipse.emf.validation.service.IConstraintDescriptor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;

/**
 * A rule (constraint) of the categories tree: one node per constraint, shared by the
 * categories it is in, checked when the rule is to be applied.
 */
class ConstraintNode implements IConstraintNode {

	/**
	 * Keyed by constraint id and never cleared here, so the nodes and their checked state outlive
	 * any one page or wizard.
	 */
	private static final Map INSTANCES = new HashMap();

	private final IConstraintDescriptor constraint;
	private final List categories = new ArrayList();
	private boolean checked;

	private ConstraintNode(IConstraintDescriptor constraint) {
		this.constraint = constraint;
	}

	/** The node of the constraint. */
	static IConstraintNode getInstance(IConstraintDescriptor constraint) {
		// A second descriptor with an id already present gets the first node back, which still
		// wraps the first descriptor.
		IConstraintNode result = (IConstraintNode) INSTANCES.get(constraint.getId());
		if (result == null) {
			result = new ConstraintNode(constraint);
			INSTANCES.put(constraint.getId(), result);
		}
		return result;
	}

	public String getId() {
		return constraint.getId();
	}

	public String getName() {
		return constraint.getName();
	}

	public String getDescription() {
		return constraint.getDescription();
	}

	public Collection getCategories() {
		return categories;
	}

	public String getEvaluationMode() {
		return constraint.getEvaluationMode().getName();
	}

	public String getSeverity() {
		return constraint.getSeverity().getName();
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean newState) {
		// A rule in a mandatory category cannot be unchecked: setChecked(false) leaves it true.
		checked = isMandatory() || newState;
	}

	/** Whether the rule is in a mandatory category: it stays checked. */
	public boolean isMandatory() {
		// Reads the descriptor's own categories, not the category nodes added through addCategory.
		for (Iterator it = constraint.getCategories().iterator(); it.hasNext();) {
			if (((Category) it.next()).isMandatory()) {
				return true;
			}
		}
		return false;
	}

	public boolean isErrored() {
		return constraint.isError();
	}

	public void checkStateChanged(CheckStateChangedEvent event) {
		setChecked(event.getChecked());
		// Every category that lists this rule is told of the change, so its checked or grayed
		// state can follow.
		for (Iterator it = categories.iterator(); it.hasNext();) {
			((ICategoryTreeNode) it.next()).updateCheckState(this);
		}
	}

	public void addCategory(ICategoryTreeNode catNode) {
		// Duplicates are skipped so that each category is told of a change only once.
		if (!categories.contains(catNode)) {
			categories.add(catNode);
		}
	}

	public void applyToPreferences() {
		// The preference stores the inverse: an unchecked rule is saved as disabled.
		EMFModelValidationPreferences.setConstraintDisabled(getId(), !checked);
	}

	public void applyToConstraints() {
		constraint.setEnabled(checked);
	}

	public void revertFromPreferences() {
		// Assigns the flag directly, so isMandatory is not consulted here, unlike in setChecked.
		checked = !EMFModelValidationPreferences.isConstraintDisabled(getId());
	}

	public String toString() {
		return getName();
	}
}
