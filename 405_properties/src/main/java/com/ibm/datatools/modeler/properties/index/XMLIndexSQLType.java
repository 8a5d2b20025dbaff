/*
 * Shows a read-only drop-down for the SQL type of an XML index and writes the user's choice back
 * to the index model. initialize builds the combo and its label below the given control, and
 * update binds the combo to an index and shows its current type. A selection looks up the matching
 * predefined type in the database definition and sets the index's asSQLDataType feature through
 * the command manager. update must bind an index before a selection event can be handled, because
 * the handler reads m_index.
 */
package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.lang.reflect.Method;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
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

public class XMLIndexSQLType extends AbstractGUIElement
{
	
	private CCombo m_dataTypeComboBox; 		
	private Listener m_DomainListener;		
	/**
	 * Set only by update, so it stays null until update has received a non-null object.
	 */
	private Index m_index;
	
	/** The predefined SQL types to be used as column types in an XML index */
	protected static final String asSQLTypes[] = new String[] {"Varchar","Decfloat"};
				
	/**
	 * Creates the SQL type combo and its label
	 */
	public void initialize(Composite composite, 
			               TabbedPropertySheetWidgetFactory factory, 
			               Control attachedControl) 
	{
		m_dataTypeComboBox = factory.createCCombo(composite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.FLAT);
		m_dataTypeComboBox.setItems(asSQLTypes);
		
		FormData data = new FormData();
		// Aligns the combo's left and right edges with the attached control and places it 5 pixels
		// below it.
		data.left  = new FormAttachment(attachedControl, 0, SWT.LEFT);
		data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
		data.top   = new FormAttachment(attachedControl, 5);
		m_dataTypeComboBox.setLayoutData(data);
		

		CLabel label = factory.createCLabel(composite, "", SWT.NONE);
		label.setText(ResourceLoader.XML_INDEX_AS_SQL_TYPE_LABEL_TEXT);
				
		data = new FormData();
        data.left  = new FormAttachment(0, 0); 
		// The label spans from the left edge to 5 pixels before the combo and is centred
		// vertically on the combo.
		data.right = new FormAttachment(m_dataTypeComboBox, -5);
		data.top   = new FormAttachment(m_dataTypeComboBox, 0, SWT.CENTER);
        label.setLayoutData(data);
		
		m_DomainListener = new Listener()
		{
			public void handleEvent(Event event) {				
				onDataTypeChanged(m_dataTypeComboBox, event);
			}
		};
		
		m_dataTypeComboBox.addListener(SWT.Selection, m_DomainListener);
		// DefaultSelection is handled too, so both kinds of selection reach the same handler.
		m_dataTypeComboBox.addListener(SWT.DefaultSelection, m_DomainListener);

	}
	
	protected void onDataTypeChanged(CCombo domainComboBox, Event event) {
			
		int index = domainComboBox.getSelectionIndex();
		
		// The combo items were set from asSQLTypes, so a selection index maps straight to the
		// array; for example, index 1 gives "Decfloat".
		String selectedType = asSQLTypes[index];

		PredefinedDataType pd = findMatchingPredefinedType(selectedType);
		
		EStructuralFeature feature = 
			m_index.eClass().getEStructuralFeature("asSQLDataType");
		
		// If the index's EClass has no asSQLDataType feature, the selection changes nothing in the
		// model.
		if (feature != null){
			
			final String label = ResourceLoader.XML_AS_SQL_DATATYPE_CHANGE;

			DataToolsCompositeTransactionalCommand cmd =
				   new DataToolsCompositeTransactionalCommand(label);
				
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, m_index, feature, pd));
			
			// The set command is executed only when it reports that it can run.
			if (cmd.canExecute())
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				
		}
		
	}

	private PredefinedDataType findMatchingPredefinedType(String selectedType){
		PredefinedDataType result = null;
		Database database = SQLObjectUtilities.getDatabase(m_index);
		// The type is resolved by its display name in the definition of the database that owns the
		// index.
		result = AbstractGUIElement.getDBDefinition(database).getPredefinedDataType(selectedType);
		return result;
	}
	
    /**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 * {@inheritDoc}
	 */
	public Control getAttachedControl() {
		return m_dataTypeComboBox;
	}

	public void update(SQLObject obj, boolean readOnly) {

		// Does nothing if initialize has not yet created the combo or if no object is given.
		if (m_dataTypeComboBox != null && obj != null){
				
			m_index = (Index) obj;
			m_readOnly = readOnly;
			
			boolean enableCombo = XMLPattern.canSpecifyXMLPattern(m_index);
			// Returning here skips the read-only handling, so the combo stays disabled and keeps
			// its previous selection.
			if (enableCombo == false){
				m_dataTypeComboBox.setEnabled(false);
				return;
			}
			
			try{
				// The getter is found by reflection, and any exception it throws is swallowed, so
				// the combo keeps its text but is still enabled below.
				Method method = m_index.getClass().getMethod("getAsSQLDataType", null); //$NON-NLS-1$
				if (method != null){
					PredefinedDataType dataType = (PredefinedDataType)method.invoke(m_index, null);
					int indexFound = -1;
					if (dataType != null){
						String dataTypeName = dataType.getName();
						for (int i = 0; i < asSQLTypes.length; i++) {
							// The match ignores case, so a type named "VARCHAR" selects item 0.
							if (asSQLTypes[i].equalsIgnoreCase(dataTypeName)){
								indexFound = i;
								break;
							}
						}						
					}
					// A null type or a name not in the list clears the combo text.
					if (indexFound >-1)
						m_dataTypeComboBox.select(indexFound);
					else
						m_dataTypeComboBox.setText("");
				}
			}catch (Exception e) {
				//no op
			}			
			
			m_dataTypeComboBox.setEnabled(!readOnly);
		}

	}

}
