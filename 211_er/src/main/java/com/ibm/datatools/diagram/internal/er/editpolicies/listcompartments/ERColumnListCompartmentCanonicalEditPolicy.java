/*
 * Supplies the column list compartment of an ER table shape: getSemanticChildrenList picks which
 * columns the compartment shows, and handleNotificationEvent reacts to model and notation changes
 * by reordering or refreshing the views. A materialized query table shows all its columns, any
 * other table only the columns outside its primary key, and anything else shows nothing. Column
 * additions and moves, and sorting or filtering style changes, call repositionSemanticViews.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments;

import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.NotationPackage;

/**
 * Canonical edit policy for Column list compartments.
 */
public class ERColumnListCompartmentCanonicalEditPolicy
extends ERKeyColumnListCompartmentEditPolicy {

	/**
	 * Get non-key columns.
	 * @param column a list of columns 
	 * @return a the non-key columns
	 */
	private List getNonKeys(List column) {
		// Keeps the table's column order; for columns ID (primary key), NAME, AGE the result is
		// [NAME, AGE].
		final List keyList = new ArrayList(4);
		for (Iterator i = column.iterator(); i.hasNext();) {
			Column keyColumn = (Column) i.next();
			if (!keyColumn.isPartOfPrimaryKey()) {
				keyList.add(keyColumn);
			}
		}
		return keyList;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments.AbstractListCompartmentEditPolicy#getSemanticChildrenList()
	 */
	protected synchronized List getSemanticChildrenList() {
		EObject eObject = resolveSemanticElement();
		if (eObject == null)
			return Collections.EMPTY_LIST;

		// This branch is tested before the Table branch, so a materialized query table lists every
		// column, key columns included.
		if (eObject instanceof LUWMaterializedQueryTable) { // TKTODO this should be handled by a TableEditPart sub-class, not here!
			LUWMaterializedQueryTable mqt = (LUWMaterializedQueryTable) eObject;
			return mqt.getColumns();

		} else if (eObject instanceof Table) {
			final Table table = (Table) eObject;
			return getNonKeys(table.getColumns());
		}
		// A null element or one that is not a table gives an empty compartment.
		return Collections.EMPTY_LIST;

	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments.AbstractListCompartmentEditPolicy#getFactoryHint(org.eclipse.core.runtime.IAdaptable, java.lang.String)
	 */
	protected String getFactoryHint(org.eclipse.core.runtime.IAdaptable elementAdapter, String defaultHint) {
		// The caller's default hint is ignored; "Column" is always passed on.
		return super.getFactoryHint(elementAdapter, "Column"); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments.ERKeyColumnListCompartmentEditPolicy#handleNotificationEvent(org.eclipse.emf.common.notify.Notification)
	 */
	public void handleNotificationEvent(Notification notification) {
		// The superclass sees the notification first; the checks below add to its handling.
		super.handleNotificationEvent(notification);

		if (notification != null) {
			Object feature = notification.getFeature();
			if (feature == SQLTablesPackage.eINSTANCE.getTable_Columns()) {
				// On ADD or MOVE the views are reordered before the refresh, so new or moved
				// columns appear in model order; any other change to the column list only
				// refreshes.
				if (notification.getEventType() == Notification.MOVE || notification.getEventType() == Notification.ADD)
					repositionSemanticViews();
				refresh();

			} else if (feature == NotationPackage.eINSTANCE.getSortingStyle_Sorting() || feature == NotationPackage.eINSTANCE.getSortingStyle_SortingKeys()) {
				repositionSemanticViews();

			} else if (feature == NotationPackage.eINSTANCE.getFilteringStyle_Filtering() || feature == NotationPackage.eINSTANCE.getFilteringStyle_FilteringKeys()) {
				repositionSemanticViews();

			} else {
				// For any other feature only a REMOVE refreshes; other event types are ignored
				// here.
				if (notification.getEventType() == Notification.REMOVE)
					refresh();
			}
		}


	}

}
