/*
 * Supplies a JFace tree viewer with a two-level change tree and decides the check state of its
 * rows. The input is a UserChangeTreeModel whose children are TargetUserChange rows, and each of
 * those lists the ChangeRisk rows it impacts, which are leaves. getElements and hasChildren both
 * go through getChildren, so a new node type has to be handled there. Check state lives in each
 * risk's reviewed flag: isChecked reads it and fireCheckSelection writes it.
 */
package com.ibm.datatools.uom.widgets.viewer.changeplan;

import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

public class ChangeDetailContentProvider implements ITreeContentProvider {
	protected final ObjectListModel model;
	protected TreeViewer viewer = null;

	public ChangeDetailContentProvider(ObjectListModel model_) {
		this.model = model_;
	}

	/**
	 * Left empty because every answer is computed from the element passed in, so nothing is cached
	 * that a new input would invalidate.
	 */
	public void inputChanged(Viewer v, Object oldInput, Object newInput) {
	}

	/**
	 * 
	 * @param element
	 *            UserChangeTreeModel or TargetUserChange
	 * @return Object[] of TargetUserChange for a UserChangeTreeModel, Object[]
	 *         of ChangeRisk for a TargetUserChange, otherwise null
	 */
	public Object[] getChildren(Object element) {
		if (element instanceof UserChangeTreeModel) {
			UserChangeTreeModel model = (UserChangeTreeModel) element;
			// A model with no target changes yields an empty array, not null, so its root shows no
			// rows.
			return model.getTargetchanges().toArray(
					new TargetUserChange[model.getTargetchanges().size()]);
		} else if (element instanceof TargetUserChange) {
			TargetUserChange userChange = (TargetUserChange) element;
			return userChange.getImpactedChangeRisks().toArray(new ChangeRisk[userChange.getImpactedChangeRisks().size()]);
		}
		// Risks and any other type get null, which marks them as leaves.
		return null;
	}

	/**
	 * No upward links are kept, so a child row cannot be traced back to its parent.
	 */
	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		// Builds the whole child array just to test its length; a TargetUserChange with zero
		// impacted risks gives an empty array and so false.
		Object[] children = getChildren(element);
		if (children != null)
			return children.length > 0;
		return false;
	}

	/**
	 * Get elements for a given input, which is UserChangeTreeModel
	 * 
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public void dispose() {

	}

	/**
	 * Any risk row reports true regardless of its reviewed flag, and no other row does.
	 */
	public boolean getChecked(Object element) {
		if (element instanceof ChangeRisk) {
			return true;
		}
		return false;
	}

	/**
	 * @param object
	 * @return boolean true when the object is ChangeRisk and not inform
	 */
	public boolean applyCheck(Object object) {
		if (object instanceof ChangeRisk) {
			// Informational risks are excluded, so a check is applied only to risks that are not
			// inform.
			if (!((ChangeRisk) object).isInform()) {
				return true;
			}
		}
		return false;
	}

	public void fireCheckSelection(Object element, boolean isSelection) {
		if (element != null && element instanceof ChangeRisk) {
			ChangeRisk risk = (ChangeRisk) element;
			// The flag is set only when a not-yet-reviewed risk is selected; any other call,
			// including selecting a risk already reviewed, clears it.
			if (isSelection && !risk.isReviewed()) {
				risk.setReviewed(true);
			} else {
				risk.setReviewed(false);
			}
		}
	}

	public boolean isChecked(Object element) {
		boolean checked = false;
		ChangeRisk risk;
		if (element != null && element instanceof ChangeRisk) {
			risk = (ChangeRisk) element;
			checked = risk.isReviewed();
		}
		return checked;
	}

	 public static String copyright() {
	    return "Licensed Materials - Property of Acme Inc. 5724-X85 \ufffd Copyright Acme Inc. 2005, 2014. " +  //$NON-NLS-1$
	            "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or " +  //$NON-NLS-1$
	            "disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";   //$NON-NLS-1$
	  } 
}
