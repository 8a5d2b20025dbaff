/*
 * Shows and edits the insert, update and delete referential actions of a relationship's child end,
 * in three combos inherited from RIAction. update fills each combo with every RIActionType value
 * and selects the child end's current actions. Each change handler maps the combo text back to an
 * RIActionType and sets that feature on the child end through a set command run by the data tools
 * command manager.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.db.models.logical.RIActionType;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Displays RI options of the child end (the foreign key side)
 */
public class ChildRIAction extends RIAction {

	/**
	 * constructor
	 */
	public ChildRIAction(Composite parent,
			TabbedPropertySheetWidgetFactory fFactory, Control topControl) {
		super(parent, fFactory, topControl);
	}

	public void update(SQLObject newInput, boolean isReadOnly) {
		relationship = (Relationship)newInput;
		
		// With null input the combos are left as they are.
		if(relationship != null) {
			clearControls();
			// All three combos get the same entries, in RIActionType.VALUES order.
			Iterator riTypeIterator = RIActionType.VALUES.iterator();
			while(riTypeIterator.hasNext()) {
				RIActionType riType = (RIActionType) riTypeIterator.next();
				String riString = riType.toString();
				insertCombo.add(riString);
				updateCombo.add(riString);
				deleteCombo.add(riString);
			}
			
			// Without a child end the combos stay filled but nothing is selected.
			if (relationship.getChildEnd() != null) {
	            // Each combo selects the entry whose text equals the name of the end's current
	            // action; indexOf gives -1 when no entry matches, and select ignores that index,
	            // leaving nothing selected.
	            insertCombo.select(insertCombo.indexOf(relationship.getChildEnd().getInsertAction().getName()));
	            updateCombo.select(updateCombo.indexOf(relationship.getChildEnd().getUpdateAction().getName()));
	            deleteCombo.select(deleteCombo.indexOf(relationship.getChildEnd().getDeleteAction().getName()));
			}
		}
	}

	protected void onInsertChanged(Event e) {
		// RIActionType.get matches the text against the literals and returns null when none
		// matches, and then no command runs.
		RIActionType riType = RIActionType.get(insertCombo.getText());
		if (riType != null) {
			RelationshipEnd childEnd = relationship.getChildEnd();
			// The feature is looked up by name on the end's EClass; the update and delete handlers
			// differ from this one only in the combo, the feature name and the command label.
			EStructuralFeature feature = childEnd.eClass().getEStructuralFeature("insertAction");
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand("INSERT_ACTION_CHANGE", childEnd, feature, riType);
	        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	protected void onUpdateChanged(Event e) {
		RIActionType riType = RIActionType.get(updateCombo.getText());
		if (riType != null) {
			RelationshipEnd childEnd = relationship.getChildEnd();
			EStructuralFeature feature = childEnd.eClass().getEStructuralFeature("updateAction");
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand("UPDATE_ACTION_CHANGE", childEnd, feature, riType);
	        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	protected void onDeleteChanged(Event e) {
		RIActionType riType = RIActionType.get(deleteCombo.getText());
		if (riType != null) {
			RelationshipEnd childEnd = relationship.getChildEnd();
			EStructuralFeature feature = childEnd.eClass().getEStructuralFeature("deleteAction");
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand("DELETE_ACTION_CHANGE", childEnd, feature, riType);
	        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
}
