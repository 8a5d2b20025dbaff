/*
 * Shows and edits the element base type of an SQL array type through a read-only drop-down with a
 * label to its left. update reads the current base type from the array's element type and fills
 * the list, or shows the single name disabled in read-only mode, then fires the callback listener
 * given at construction. A user selection looks up the matching predefined type in the database
 * definition and sets it on the element type through a command. It then fires the same callback; a
 * rejected choice is reported and the previous type is reselected.
 */
package com.ibm.datatools.modeler.arraytype.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Class to handle Base Type drop-down list box.
 * 
 */
public class BaseDataType extends AbstractGUIElement {

	/**
	 * Supplied by the owning section; it receives a DatatypeChangeEvent after each load and after
	 * each user selection.
	 */
	private Listener callbackListener;
	/**
	 * The last base type loaded or applied; it is used to find the database and to restore the
	 * selection when a change is rejected.
	 */
	private DataType myBaseType;
	private ArrayDataType myDataType;
	private CCombo myDataTypes;
	private Listener listener = null;

	
	/**
	 * Constructor for BaseDataType
	 * 
	 * @param parent
	 * @param widgetFactory
	 * @param lastControl
	 * @param callbackListener
	 */
	public BaseDataType(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory, Control lastControl,
			Listener callbackListener) {
		this.callbackListener = callbackListener;

		// READ_ONLY lets the user pick only listed names, not type one.
		myDataTypes = widgetFactory.createCCombo(parent, SWT.DROP_DOWN | SWT.READ_ONLY
				| SWT.FLAT);
		FormData data = new FormData();
		// The combo takes the same left and right edges as the control above it and sits 4 pixels
		// below it.
		data.left = new FormAttachment(lastControl, 0, SWT.LEFT);
		data.right = new FormAttachment(lastControl, 0, SWT.RIGHT);
		data.top = new FormAttachment(lastControl, 4, SWT.BOTTOM);
		myDataTypes.setLayoutData(data);

		CLabel label = widgetFactory.createCLabel(parent, ""); //$NON-NLS-1$
		label.setText(ResourceLoader.DATATYPE_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label spans from the form's left edge to 5 pixels short of the combo and is
		// vertically centred on it.
		data.right = new FormAttachment(myDataTypes, -5);
		data.top = new FormAttachment(myDataTypes, 0, SWT.CENTER);
		label.setLayoutData(data);

		listener = new Listener() {
			public void handleEvent(Event arg0) {
				BaseDataType.this.onDataTypeChanged(myDataTypes, arg0);
			}
		};
		// Plain and default selection both route to the same handler.
		myDataTypes.addListener(SWT.Selection, listener);
		myDataTypes.addListener(SWT.DefaultSelection, listener);
	}


	/**
	 * Populate Base Type drop-down list.
	 * 
	 * @param owner
	 */
	private void populateDataTypes(SQLObject owner) {
		clearControls();

		java.util.List<String> datatypes = PropertyUtil.getLocalDatatypes(owner);
		myDataTypes.setItems(datatypes.toArray(new String[] {}));
	}


	/**
	 * Update variables.
	 * 
	 * @param databaseElement
	 * @param isReadOnly
	 */
	public void update(SQLObject databaseElement, boolean isReadOnly) {
		m_readOnly = isReadOnly;
		myDataType = (ArrayDataType) databaseElement;

		// With no element type nothing changes: the combo keeps its previous items and no callback
		// is fired.
		ElementType etype = myDataType.getElementType();
		if (etype != null) {
			myBaseType = etype.getDataType();

			String dataTypename = myBaseType.getName();
			if (!m_readOnly) {
				// The list is rebuilt from the array type's local data types; indexOf gives -1
				// when the current base type's name is not among them.
				populateDataTypes(myDataType);
				myDataTypes.setEnabled(true);
				myDataTypes.select(myDataTypes.indexOf(dataTypename));
			} else {
				clearControls();
				// In read-only mode the current name is the only item, so select(0) picks it.
				myDataTypes.add(dataTypename); // for read-only mode...
				myDataTypes.select(0);
				myDataTypes.setEnabled(false); // shouldn't be able to edit
			}
			callbackListener.handleEvent(new DatatypeChangeEvent(myDataType));
			// dispatch this event to notify other dependant controls.
		}
	}


	/**
	 * Callback function when Base Type drop-down list is changed.
	 * 
	 * @param datatypeCombo
	 * @param eventDatatype
	 */
	private void onDataTypeChanged(Object datatypeCombo,
			Event eventDatatype) {
		try {
			// Resolves the selected name against the definition of the database that owns the
			// current base type. A null result leaves the model unchanged, but the callback below
			// still fires.
			PredefinedDataType datatype = AbstractGUIElement.getDBDefinition(SQLObjectUtilities
					.getDatabase(myBaseType))
					.getPredefinedDataType(myDataTypes
							.getItem(myDataTypes.getSelectionIndex()));
			if (datatype != null) {
				// The element type's containedType feature is set through a command run by the
				// plugin's command manager, not written directly on the model.
				EStructuralFeature feature_datatype = myDataType.getElementType().eClass()
						.getEStructuralFeature("containedType"); //$NON-NLS-1$
				ICommand datatypeChangeCmd = CommandFactory.INSTANCE
						.createSetCommand(ResourceLoader.DATATYPE_CHANGE,
								myDataType.getElementType(), feature_datatype,
								datatype);
				DataToolsPlugin.getDefault().getCommandManager().execute(
						datatypeChangeCmd);
				// Assigned only after execute returns, so when an InvalidOperationException is
				// thrown, myBaseType still holds the previous type that the catch block reselects.
				myBaseType = datatype;
			}
			callbackListener.handleEvent(new DatatypeChangeEvent(myDataType));
			// dispatch this event to notify other dependant controls.
		}
		// If user select invalid datatype - revert back to previous value
		catch (InvalidOperationException iox) {
			// Example: picking a name that raises InvalidOperationException shows its localized
			// message in a box, then reselects the unchanged myBaseType name.
			MessageBox.show(Display.getCurrent().getActiveShell(), iox
					.getLocalizedMessage(), ResourceLoader.MESSAGE_TITLE);
			myDataTypes.select(myDataTypes.indexOf(myBaseType.getName()));
		}
	}


	/**
	 * Remove all contents of the drop-down list.
	 */
	public void clearControls() {
		// Also called at the start of populateDataTypes and in read-only update, so every path
		// that adds items starts from an empty list.
		myDataTypes.removeAll();
	}


	/**
	 * Get the attached control.
	 * 
	 * @return return attached control.
	 */
	public Control getAttachedControl() {
		return myDataTypes;
	}
}
