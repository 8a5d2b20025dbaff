package com.ibm.datatools.modeler.properties.sequence;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.modeler.properties.column.Precision;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

/**
 * The SequenceType class is responsible for drawing the controls that 
 * will allow the user to edit a Sequence type.
 * 
 */
public class SequenceType extends AbstractGUIElement {

	private CCombo m_typeComboBox;
	private Listener m_typeListener = null;
	private Sequence m_sequence;

	/** A database's own sequence type: its data type element with the precision below it, in place of the combo. */
	protected Datatype m_dataType;
	protected Precision m_precision;
	protected Listener m_listener = new Listener() {
		public void handleEvent(Event event) {
			if (m_precision != null && event instanceof DatatypeChangeEvent)
				m_precision.update(((DatatypeChangeEvent) event).getObject(), m_readOnly);
		}
	};

	public SequenceType(Composite parent, TabbedPropertySheetWidgetFactory factory) {
		AddElements(parent, factory);
	}

	/** The data type combo; a database's own sequence type puts its data type element and precision in its place. */
	protected void AddElements(Composite parent, TabbedPropertySheetWidgetFactory factory) {
		createControls(parent, factory);
	}

	private void createControls(Composite parent, TabbedPropertySheetWidgetFactory factory) {
		FormData data;

		//Now we create the combo box for the data type.
		m_typeComboBox = factory.createCCombo(parent, SWT.FLAT | SWT.READ_ONLY | SWT.SINGLE);
		data = new FormData();
		// The combo starts 110 pixels from the left edge. The label fills the space up to 5 pixels
		// before it and is centred vertically on it.
		data.left = new FormAttachment(0, 110);
		data.top = new FormAttachment(0, 0);
		m_typeComboBox.setLayoutData(data);
		//Attach the delegate listener.
		m_typeListener = new Listener() {
			public void handleEvent(Event event) {
				onTypeChanged(m_typeComboBox, event);
			}
		};
		// Selection and DefaultSelection both route to the same handler, so the type change is
		// applied either way.
		m_typeComboBox.addListener(SWT.Selection, m_typeListener);
		m_typeComboBox.addListener(SWT.DefaultSelection, m_typeListener);
		
		CLabel label = factory.createCLabel(parent, ResourceLoader.DATATYPE_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_typeComboBox, -5);
		data.top = new FormAttachment(m_typeComboBox, 0, SWT.CENTER);
		label.setLayoutData(data);
	}

	public void update(SQLObject obj, boolean isReadOnly) {
		m_readOnly = isReadOnly;
		if (m_dataType != null) {
			m_dataType.update(obj, isReadOnly);
			return;
		}
		if (obj != null) {
			m_sequence = (Sequence) obj;
			// Clearing first keeps repeated updates from appending the same types again.
			clearControls();
			//Add all of the predefined data types for the database to the 
			//combo box.
			Iterator typeItor = getDBDefinition(m_sequence.getSchema().getDatabase()).
					getSequenceSupportedPredefinedDataTypes();
			if (typeItor.hasNext())
			{				
				//Since we will now add items to the combo box, we need to enable it.
				EnableControls(true);
				//Now add each data type to the combo box.
				while (typeItor.hasNext()) {
					// Only the first entry of each definition's name list is shown. Lines 89 and
					// 123 match against that same name.
					m_typeComboBox.add((String) ((PredefinedDataTypeDefinition) typeItor.next()).getName().get(0));
				}
				//Now set the value of the combo box to be the value of the current data type.
				DataType dt = m_sequence.getDataType();
				if (dt != null) {
					m_typeComboBox.setText(dt.getName());
				}
			}				
			else
			{
				//Since there isn't any items to add to the combo box, disable it.
				EnableControls(false);
			}
		}
		// This check comes after the enable branch, so read-only wins even when the list of types
		// is not empty.
		if (m_readOnly)
		{
			EnableControls(false);
		}
	}

	/**
	 * This function is called when the type is changed.  The work that must be done here
	 * is creating the command to actually perform the change and then executing it.
	 * 
	 * @param source
	 * @param e
	 */
	private void onTypeChanged(Object source, Event e) {
		// Selection events that arrive before update has received a sequence are ignored.
		if (m_sequence == null) {
			return;
		}
		try {
			DataType dt = m_sequence.getDataType();
			String dtName = dt != null ? dt.getName() : null;
			//Skip the change if the same data type was chosen again, or if
			//the original data type name could not be retrieved.
			if (dt == null || (dtName != null && dtName.compareTo(m_typeComboBox.getText()) != 0)) {
				PredefinedDataType predefinedDataType = getDBDefinition(
						m_sequence.getSchema().getDatabase())
						.getPredefinedDataType(m_typeComboBox.getText());
				if (predefinedDataType != null) {
					// The feature is looked up by the string "containedType". The string must
					// match the model's feature name for the set command to target the type.
					EStructuralFeature feature = m_sequence.eClass()
							.getEStructuralFeature("containedType");
					//Create the command to perform the change.
					ICommand cmd = CommandFactory.INSTANCE
							.createSetCommand(
									ResourceLoader.SEQUENCEDATATYPE_CHANGE,
									m_sequence, feature,
									predefinedDataType);
					//Execute the created command.
					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace(); 
		}
		// Runs on success, no-op and failure alike. The combo is rebuilt from the model, so a
		// choice that was not applied reverts to the sequence's actual type.
		update(m_sequence, m_readOnly);
	}

	public void clearControls() {
		if (m_dataType != null) {
			m_dataType.clearControls();
			m_precision.clearControls();
			return;
		}
		m_typeComboBox.removeAll();
	}
	
	public void EnableControls(boolean enable) {
		if (m_dataType != null) {
			m_dataType.EnableControls(enable);
			m_precision.EnableControls(enable);
			return;
		}
			m_typeComboBox.setEnabled(enable);
	}

	public Control getAttachedControl() {
		return m_precision != null ? m_precision.getAttachedControl() : null;
	}
}
