package com.ibm.datatools.viz.sqlmodel.internal.adapters;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Association;

/**
 * Adapt ForeignKey objects
 */
public class ForeignKeyAdapter extends AdapterBase {

	private Association relationship;

	// ********************************************** Headings ***************************************************************
	/* Constructor */
	public ForeignKeyAdapter(ForeignKey foreignKey, Association relationship) {
		super(foreignKey, relationship);
		// The proxy is also kept typed as an Association so that name changes can be applied
		// directly.
		this.relationship = relationship;
		// establish appropriate adapters
		new ContainerAdapter(foreignKey,
				relationship);
	}

	/**
	 * Synchronize two elements; nothing is synchronized for foreign keys
	 * 
	 * @param element
	 *            the visualizer element
	 * @param sf
	 *            the feature to synchronize
	 * @param notification
	 *            the notification
	 */
	@Override
	public boolean synchronizeFeature(EObject element, EStructuralFeature sf,
			Object notification) {
		// Returning false means no visualizer edit is pushed back to the foreign key.
		return false;
	}

	public void featureAddedDeleted(Notification msg) {
		int featureID;

		// Get the feature id relative to ForeignKey
		featureID = msg.getFeatureID(ForeignKey.class);

		// No added or deleted feature is handled; every id falls through.
		switch (featureID) {
			default:
				break;

		}
	}

	/**
	 * Process msg from the modeling element being watched for changes
	 * 
	 * @param msg
	 */
	public void featureModified(Notification msg) {
		int featureID;

		// Get the feature id relative to ForeignKey
		featureID = msg.getFeatureID(ForeignKey.class);

		switch (featureID) {
			// name feature
			case 1:
				// This is reached only when both the old and new values are non-null, so the name
				// is never set to null here.
				relationship.setName(msg.getNewStringValue());
				break;

			default:
				return;
		}
	}

	public SQLObject getSQLObject() {
		return (ForeignKey) notifier;
	}
}
