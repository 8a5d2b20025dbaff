/*
 * Keeps a column's diagram item in step with its model by listening to both the column and the
 * column's current data type, and refreshing the host edit part on relevant changes. When the
 * column's type is replaced, the type listener moves from the old type to the new one, with
 * currentType recording which type is being listened to.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.textitems;

import com.ibm.datatools.diagram.internal.er.editparts.EditPartAdapter;
import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class ERColumnItemEditPolicy extends AbstractItemEditPolicy {
	/**
	 * Null when the host is not a Column or the column has no data type.
	 */
	private DataType currentType;

	private void addDataTypeNotification(Object host) {
		// Reset first so a non-Column host leaves no stale type to clean up later.
		currentType = null;
		if (host instanceof Column) {
			currentType = ((Column) host).getDataType();
			if (currentType != null)
				EditPartAdapter.registerAdapter(this, currentType);
		}
	}

	public void activate() {
		// listen to the column and to its data type
		EObject semanticElement = resolveSemanticElement();
		EditPartAdapter.registerAdapter(this, semanticElement);
		addDataTypeNotification(semanticElement);
	}

	static Class columnClass;

	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		if (notification != null) {
			// The Column class is looked up by name once and cached in columnClass; a failed
			// lookup is rethrown as NoClassDefFoundError.
			Class cls = columnClass;
			if (cls == null)
				try {
					cls = Class
							.forName("org.eclipse.datatools.modelbase.sql.tables.Column");
					columnClass = cls;
				} catch (ClassNotFoundException exception) {
					throw new NoClassDefFoundError(exception.getMessage());
				}
			// feature IDs relative to Column
			int id = notification.getFeatureID(cls);
			if (id == 13)
				host().refresh();
			else if (id == 7 || id == 8) {
				// the data type was replaced: move the listener to the new one
				if (notification.getEventType() == Notification.SET
						&& notification.getNotifier() instanceof Column) {
					// With no tracked type, just start listening; otherwise the old listener is
					// removed only when the new type differs, so an unchanged type keeps a single
					// listener.
					if (currentType == null) {
						addDataTypeNotification(notification.getNotifier());
					} else if (!currentType.equals(((Column)notification.getNotifier()).getDataType())){
					EditPartAdapter.cleanUpEditPartAdapter(this, currentType);
					addDataTypeNotification(notification.getNotifier());
					}
				}
				
				host().refresh();
			} else if (id == 9) {
				host().refresh();
			} else if (notification.getFeature() == SQLSchemaPackage.eINSTANCE
					.getSQLObject_Label()) {
				host().refresh();
			}

		}
	}
}
