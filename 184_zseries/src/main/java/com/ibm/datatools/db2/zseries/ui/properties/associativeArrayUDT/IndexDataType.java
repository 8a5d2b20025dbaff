package com.ibm.datatools.db2.zseries.ui.properties.associativeArrayUDT;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.db2.zSeries.ZSeriesArrayDataType;
import com.ibm.db.models.db2.zSeries.ZSeriesArrayIndexElementType;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class creates a Datatype dropdown control on the Index tab
 * and updates it accordingly
 *
 */

public class IndexDataType extends AbstractGUIElement {

	/**
	 * 'IndexDataType' GUI element and an 'Associative array ' Checkbox element
	 */
	private Combo indexDataTypeComboBox;
	private Label dataTypeLabel;
	private DataType myIndexType;
	private Listener domainListener = null;
	private Listener callbackListener;
	private ZSeriesArrayDataType zSeriesMyArrayDataType;
	private ZSeriesArrayIndexElementType arrayIndexElementType;
	private Button associativeArrayCheckBox = null;

	/**
	 * Creates an 'Associative array' checkbox and a 'Datatype' Combobox
	 * with its label on the parent Composite
	 * 
	 * @param c Composite
	 * @param factory TabbedPropertySheetWidgetFactory
	 * @param topControl Control
	 * @param lstnr Listener
	 */
	public IndexDataType(Composite c, TabbedPropertySheetWidgetFactory factory,
			Control topControl, Listener lstnr) {
		callbackListener = lstnr;
		
		// The checkbox is placed at the top left, and the label and combo are attached beneath it.
		associativeArrayCheckBox = factory.createButton(c, ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_LABEL_TEXT,
		SWT.CHECK);	
	
		FormData fd = new FormData();
		fd.left = new FormAttachment(0,0);
		fd.top = new FormAttachment(0,0);
		associativeArrayCheckBox.setLayoutData(fd);
		// Event type 13 is SWT.Selection.
		associativeArrayCheckBox.addListener(13, new Listener()
		{
			public void handleEvent(Event e)
					{
				onAssociativeArrayCheckedChanged(associativeArrayCheckBox, e);
					}
		});
			
		// create the Datatype Label  
		dataTypeLabel = factory.createLabel(c, ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_DATATYPE_LABEL_TEXT,SWT.NONE);
				
		// Create the drop down
		indexDataTypeComboBox = new Combo(c, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
		// Labels wider than 105 pixels push the combo to the right by label width plus 65, so long
		// translated text does not overlap it; otherwise the combo starts at a fixed 160.
		int w = dataTypeLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		FormData fd2Data=new FormData();
		if (w> 105)
		{
			fd2Data.left = new FormAttachment(0,w+65);
		} 
		else
		{
			fd2Data.left = new FormAttachment(0,160);
		}
		fd2Data.right = new FormAttachment(100,0);
		fd2Data.top = new FormAttachment(associativeArrayCheckBox, 4, SWT.BOTTOM);

		indexDataTypeComboBox.setLayoutData(fd2Data);
		// settings for dataTypeLabel to co-ordinate with dataType ControlCombo
		FormData fd2Label = new FormData();
		fd2Label.left = new FormAttachment(0,50);
		// The label stretches up to the combo's left edge and is vertically centred on it.
		fd2Label.right = new FormAttachment(indexDataTypeComboBox, 0);
		fd2Label.top = new FormAttachment(indexDataTypeComboBox, 0, SWT.CENTER);
		dataTypeLabel.setLayoutData(fd2Label);
		
		// Add listener for Combobox -- Defined using an Event Handler
		domainListener = new Listener() 
		{
		     public void handleEvent(Event paramAnonymousEvent) 
		     {
		          onDataTypeChanged(indexDataTypeComboBox, paramAnonymousEvent);
		     }
		};
		// Types 13 and 14 are SWT.Selection and SWT.DefaultSelection, so both a pick and Enter in
		// the combo run the same handler.
		indexDataTypeComboBox.addListener(13, domainListener);
		indexDataTypeComboBox.addListener(14, domainListener);
		
	}

	/**
	 * Handles the associative array checkbox. On check shows the index datatype
	 * controls and, if none exists yet, creates a VARCHAR(32) index element type
	 * and sets the maximum cardinality. On uncheck hides the controls and
	 * deletes the index element type.
	 */
	protected void onAssociativeArrayCheckedChanged(Button chkBox, Event e){
	
		if(chkBox.getSelection()){
			indexDataTypeComboBox.setVisible(true);
			dataTypeLabel.setVisible(true);
			// Only creates an index element when none exists, so checking again does not replace
			// the current index type.
			if(zSeriesMyArrayDataType.getZSeriesArrayIndexElementType()==null){
			//Create new array element type for this ZSERiesArrayDataType
				DatabaseDefinition db = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(SQLObjectUtilities.getDatabase(zSeriesMyArrayDataType));
				DataModelElementFactory fact = db.getDataModelElementFactory();
				// The new index defaults to VARCHAR(32); the cast assumes the definition returns a
				// character string type for VARCHAR.
				CharacterStringDataType dataType2 = (CharacterStringDataType)(db.getPredefinedDataType("VARCHAR"));
				dataType2.setLength(32);
				// create new array index element type
				arrayIndexElementType = (ZSeriesArrayIndexElementType)fact.create(ZSeriesPackage.eINSTANCE.getZSeriesArrayIndexElementType());
				arrayIndexElementType.setDataType(dataType2);
			//  create and add the composite command [cmd]
			DataToolsCompositeTransactionalCommand cmds = 
			new DataToolsCompositeTransactionalCommand(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_CHANGE);
				
				EStructuralFeature feature_array = zSeriesMyArrayDataType.eClass().
				getEStructuralFeature("zSeriesArrayIndexElementType");
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
			ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_DATATYPE_CHANGE,
			zSeriesMyArrayDataType,feature_array,arrayIndexElementType);
			// The index element and the maximum cardinality are set in one composite command, so
			// they run together.
			cmds.add(cmd);
			//set maxcardinality of arraydatattpe to Integer.Max_value
			EStructuralFeature feature = zSeriesMyArrayDataType.eClass().getEStructuralFeature("maxCardinality");
			ICommand cmd1 =CommandFactory.INSTANCE.createSetCommand(
			ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_DATATYPE_CHANGE,
					zSeriesMyArrayDataType,feature,java.lang.Integer.MAX_VALUE);
			cmds.add(cmd1);
			// execute the composite command [cmds]
				DataToolsPlugin.getDefault().getCommandManager().execute(cmds);
			}
		}
		else{
			// delete the index element type when unchecked
									indexDataTypeComboBox.setVisible(false);
									dataTypeLabel.setVisible(false);
									// On uncheck the current index element type is deleted.
									ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(
									ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_DATATYPE_CHANGE,
									zSeriesMyArrayDataType.getZSeriesArrayIndexElementType());
									DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
								}
								// Notified after both checking and unchecking, so the dependent
								// length, scale and qualifier fields refresh.
								callbackListener.handleEvent(new DatatypeChangeEvent(zSeriesMyArrayDataType));
							}
	
	/**
	 * Populates data types under this datatype combobox
	 * 
	 * @param paramSQLObject SQLObject
	 */
	   private void populateDataTypes(SQLObject paramSQLObject) 
	   {
		 clearControls();	
		 // The only index types offered in the dropdown; a stored type with another name gives
		 // indexOf of -1, and select(-1) leaves nothing selected.
		 String strArr[] = {"INTEGER", "VARCHAR", "VARCHAR FOR BIT DATA"};
	     indexDataTypeComboBox.setItems(strArr);
	   }
	
	/**
	 * Updates the controls from the array's index element type. In read-only
	 * mode only the current datatype is shown and the controls are disabled.
	 * 
	 * @param obj SQLObject
	 * @param readOnly boolean
	 */
	public void update(SQLObject obj, boolean readOnly) 
	{
		m_readOnly = readOnly;
		zSeriesMyArrayDataType = (ZSeriesArrayDataType)obj;
		ZSeriesArrayIndexElementType eleType = zSeriesMyArrayDataType.getZSeriesArrayIndexElementType();

		if(eleType!=null)
		{
			// An existing index element means the array is associative, so the checkbox follows
			// the model instead of the user.
			if(!associativeArrayCheckBox.getSelection())
				associativeArrayCheckBox.setSelection(true);
		myIndexType = eleType.getDataType();
		
		if (myIndexType != null)
			{
			String name = myIndexType.getName();
			
			if (!m_readOnly)
				{
					populateDataTypes(zSeriesMyArrayDataType);
					indexDataTypeComboBox.select(indexDataTypeComboBox.indexOf(name));
					indexDataTypeComboBox.setVisible(true);
					indexDataTypeComboBox.setEnabled(true);
					dataTypeLabel.setVisible(true);
					associativeArrayCheckBox.setEnabled(true);
				} 
			else 
				{
					// Read-only mode shows just the current type as the single, disabled entry.
					clearControls();
					indexDataTypeComboBox.add(name);
					indexDataTypeComboBox.select(0);
					indexDataTypeComboBox.setEnabled(false);
					indexDataTypeComboBox.setVisible(true);
					associativeArrayCheckBox.setEnabled(false);
					dataTypeLabel.setVisible(true);
				}
			} 
		else {
				// An index element without a data type gets the full list but a disabled combo.
				populateDataTypes(zSeriesMyArrayDataType);
				indexDataTypeComboBox.setEnabled(false);
		}
		callbackListener.handleEvent(new DatatypeChangeEvent(zSeriesMyArrayDataType));
		associativeArrayCheckBox.setSelection(true);

	}
		else
		{
			// With no index element, the controls are hidden and the checkbox is cleared; it is
			// enabled again only when the object is editable.
			indexDataTypeComboBox.setVisible(false);
			associativeArrayCheckBox.setSelection(false);
			associativeArrayCheckBox.setEnabled(false);
			dataTypeLabel.setVisible(false);
			// the checkbox stays disabled for read-only objects
			if(!readOnly)
				associativeArrayCheckBox.setEnabled(true);
			callbackListener.handleEvent(new DatatypeChangeEvent(zSeriesMyArrayDataType));
	}
	}
	
	/**
	 * updates the new datatype when the indexDatatype combobox is changed
	 * 
	 * @param sourc Object
	 * @param event Event
	 */
	private void onDataTypeChanged(Object sourc,Event event)
	{	
		try
		{
			// The definition comes from the database of the current index type, so myIndexType
			// must already be set by update before any selection is made.
			PredefinedDataType pdt = AbstractGUIElement.getDBDefinition(SQLObjectUtilities.getDatabase(myIndexType)).getPredefinedDataType(indexDataTypeComboBox.getItem(indexDataTypeComboBox.getSelectionIndex()));

			if (pdt != null) 
			{
				// The selected predefined type is written to the index element's containedType
				// feature, not to the array itself.
				EStructuralFeature feature_array = zSeriesMyArrayDataType.getZSeriesArrayIndexElementType().eClass().getEStructuralFeature("containedType");
			
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
					ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_DATATYPE_CHANGE, 
						zSeriesMyArrayDataType.getZSeriesArrayIndexElementType(),
						feature_array, 
						pdt);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			
				// Remembered so that a failed change can restore the previous selection in the
				// catch below.
				myIndexType = pdt;
			}
		
			callbackListener.handleEvent(new DatatypeChangeEvent(zSeriesMyArrayDataType));
		}
		catch(InvalidOperationException ioe)
		{
			// On InvalidOperationException the message is shown and the combo goes back to the
			// last accepted type.
			MessageBox.show(Display.getCurrent().getActiveShell(), 
				ioe.getLocalizedMessage(), com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
			indexDataTypeComboBox.select(indexDataTypeComboBox.indexOf(myIndexType.getName()));
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
	 */
	public void clearControls() 
	{
		// Only the combo items are removed; visibility and enablement stay as they were.
		indexDataTypeComboBox.removeAll();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() 
	{
		// Dependent elements attach their layout beneath this combo.
		return indexDataTypeComboBox;
	}
}
