/*
 * Edits a column's Classic data type with a non-editable drop-down and derives the column's SQL
 * type from the choice. update loads the column, its database definition and the current type into
 * the combo with the modify listener detached, then reattaches it, so only later selections reach
 * updateSqlDataType. That method turns the selection and the column's field length into a
 * predefined SQL type. It stores that type and a short type code on the column through set
 * commands, then refreshes the SQL data type text of the owning ClassicColumnInfo. The unsigned
 * character, half word and full word cases read mapping preferences from the CDAPlugin preference
 * store.
 */
package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.cac.CACAdabasColumn;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ColumnClassicDataType extends AbstractClassicGUIElement {
	private CCombo dataTypeCombo = null;
	/**
	 * Column last passed to update. It stays null until update receives a CACColumn, and
	 * updateSqlDataType returns at once while it is null.
	 */
	private CACColumn cacColumn = null;
	private CLabel dataTypeLabel = null;
	/**
	 * Database definition for the column's database, looked up in update; updateSqlDataType asks
	 * it for the predefined SQL types by name.
	 */
	private DatabaseDefinition cacDefinition = null;
	/**
	 * Created in the constructor but attached only by update, so a selection made before the first
	 * update never reaches updateSqlDataType.
	 */
	private ModifyListener dataTypeListener = null;

	/**
	 * obj is the owning section. updateSqlDataType later casts it to ClassicColumnInfo to refresh
	 * the SQL data type field, so another kind of object fails at that point.
	 */
	public ColumnClassicDataType(Composite composite, 
			TabbedPropertySheetWidgetFactory factory, 
			Control attachedControl,
			final Object obj) {
		
		dataTypeCombo = factory.createCCombo (composite);
    	dataTypeCombo.setEditable(false);
    	// The combo lists sixteen fixed Classic types, and updateSqlDataType compares the combo
    	// text against these same constants. Text matching no branch changes nothing in the model
    	// but still refreshes the SQL data type text.
    	dataTypeCombo.add(ClassicConstants.CHARACTER);
    	dataTypeCombo.add(ClassicConstants.UNSIGNED_CHAR);
    	dataTypeCombo.add(ClassicConstants.PACKED_DECIMAL);
    	dataTypeCombo.add(ClassicConstants.UNSIGNED_PACKED_DECIMAL);
    	dataTypeCombo.add(ClassicConstants.DOUBLE_WORD);
    	dataTypeCombo.add(ClassicConstants.HALF_WORD);
    	dataTypeCombo.add(ClassicConstants.UNSIGNED_HALF_WORD);
    	dataTypeCombo.add(ClassicConstants.FULL_WORD);
    	dataTypeCombo.add(ClassicConstants.UNSIGNED_FULL_WORD);
    	dataTypeCombo.add(ClassicConstants.VAR_LENGTH_CHAR);
    	dataTypeCombo.add(ClassicConstants.ZONED_DECIMAL);
    	dataTypeCombo.add(ClassicConstants.UNSIGNED_ZONED_DECIMAL);
    	dataTypeCombo.add(ClassicConstants.GRAPHIC);
    	dataTypeCombo.add(ClassicConstants.VAR_LENGTH_GRAPHIC);
    	dataTypeCombo.add(ClassicConstants.BINARY);
    	dataTypeCombo.add(ClassicConstants.VAR_LENGTH_BINARY);
    	
    	dataTypeCombo.setEditable(false);
		
        FormData data = new FormData();
        // The combo starts 130 pixels from the left edge, stretches to the right edge and sits 4
        // pixels below the attached control. The label below fills the space to its left, ends 5
        // pixels before the combo and is centred vertically on it.
        data.left = new FormAttachment(0, 130);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        dataTypeCombo.setLayoutData(data);
        


    	dataTypeListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updateSqlDataType (obj);
			}
		};

		dataTypeLabel = factory.createCLabel(composite, Messages.ColumnClassicDataType_0);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(dataTypeCombo, -5);
        data.top = new FormAttachment(dataTypeCombo, 0, SWT.CENTER);
        dataTypeLabel.setLayoutData(data);
        
	}

	@Override
	public void update(SQLObject obj,boolean readOnly) {
		String type = null;
		if (obj instanceof CACColumn) {
			cacColumn = (CACColumn)obj;
			type = ClassicConstants.getClassicDatatype((CACColumn)obj);
			// The definition is reached through the column's table, schema and database, so the
			// column must already sit in a table whose schema belongs to a database.
			cacDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(cacColumn.getTable().getSchema().getDatabase());
		}
		
		// the listener is detached so that setting the text does not change the model
		if (dataTypeListener != null)
			dataTypeCombo.removeModifyListener(dataTypeListener);

		// IDMS columns disable only the combo and leave the label in whatever state an earlier
		// update set. Adabas columns disable both, and any other column enables both.
		if (obj instanceof CACIDMSColumn) 
			dataTypeCombo.setEnabled(false);
		else if (obj instanceof CACAdabasColumn) {
			dataTypeLabel.setEnabled(false);
			dataTypeCombo.setEnabled(false);
		}
		else {
			dataTypeLabel.setEnabled(true);
			dataTypeCombo.setEnabled(true);
		}
		
		// A column with no Classic type, or an object that is not a CACColumn, shows an empty
		// combo. Because the listener is detached, this setText does not write back to the model.
		if (type == null)
			dataTypeCombo.setText("");
		else
			dataTypeCombo.setText (type.toString());

		// Read-only mode can only disable here; it never re-enables a combo that the column kind
		// already disabled.
		if (readOnly && dataTypeCombo.getEnabled())
			dataTypeCombo.setEnabled(false);
		
		if (dataTypeListener != null)
			dataTypeCombo.addModifyListener(dataTypeListener);
	}
	
	public Control getAttachedControl () {
		return dataTypeCombo;
	}
	
	/**
	 * Maps the selected Classic type and the column's field length to a predefined SQL type, then
	 * records both values. Each branch gets its type object from cacDefinition by name, sets its
	 * length, precision or scale, and stores it with setContainedType before storing the code with
	 * setClassicDataType.
	 */
	protected void updateSqlDataType(Object obj) {

		if (cacColumn == null)
			return;
		ApproximateNumericDataType dataTypeA = null;
		CharacterStringDataType dataTypeC = null;
		FixedPrecisionDataType dataTypeF = null;
		IntegerDataType dataTypeI = null;
		String selectedItem = dataTypeCombo.getText();
		// The field length is read once and drives the length, precision and scale in every branch
		// below.
		int length = cacColumn.getFieldLength();
		if (selectedItem.equals (ClassicConstants.CHARACTER)) {
			dataTypeC = 
				(CharacterStringDataType) cacDefinition.getPredefinedDataType("CHAR");
			dataTypeC.setLength (length);
			setContainedType(dataTypeC);
			setClassicDataType ("C");
		}
		else if (selectedItem.equals (ClassicConstants.UNSIGNED_CHAR)) {
			// check if we should map unsigned datatypes as decimals.  
			// The getString() method calls the plugin preferences repository.
			IPreferenceStore perfStore = CDAPlugin.getDefault().getPreferenceStore();
			// With the preference value D, unsigned character becomes DECIMAL with precision equal
			// to the field length; otherwise it becomes CHAR of the field length. Both paths
			// record the code UC.
			boolean mapUCasDecimal = perfStore.getString("Map.UnsignedNumeric").equals("D");
			
			if (mapUCasDecimal) {
				dataTypeF = (FixedPrecisionDataType)
					cacDefinition.getPredefinedDataType("DECIMAL");
				dataTypeF.setPrecision (length);
				// Scale follows the field length: length 2 gives DECIMAL(2,0) and length 7 gives
				// DECIMAL(7,2).
				if (length < 3)
					dataTypeF.setScale (0);
				else
					dataTypeF.setScale (2);
				setContainedType( dataTypeF);
			} else {
				dataTypeC = 
					(CharacterStringDataType) cacDefinition.getPredefinedDataType("CHAR");
				dataTypeC.setLength (length);
				setContainedType(dataTypeC);
			}
			setClassicDataType ("UC");
		}
		else if (selectedItem.equals (ClassicConstants.ZONED_DECIMAL) ||
				selectedItem.equals (ClassicConstants.UNSIGNED_ZONED_DECIMAL)) {
			dataTypeF = 
			(FixedPrecisionDataType) cacDefinition.getPredefinedDataType("DECIMAL");
			// Zoned types use the same rule as above: precision is the field length, and scale is
			// 0 below 3 and 2 from 3 up. The signed and unsigned variants differ only in the code
			// stored.
			dataTypeF.setPrecision (length);
			if (length < 3)
				dataTypeF.setScale (0);
			else
				dataTypeF.setScale (2);
			setContainedType(dataTypeF);
			if (selectedItem.equals(ClassicConstants.ZONED_DECIMAL)) 
				setClassicDataType ("C");
			if (selectedItem.equals(ClassicConstants.UNSIGNED_ZONED_DECIMAL)) 
				setClassicDataType ("UC");			}
		else if (selectedItem.equals (ClassicConstants.PACKED_DECIMAL) ||
				selectedItem.equals (ClassicConstants.UNSIGNED_PACKED_DECIMAL)) {
			dataTypeF = 
			(FixedPrecisionDataType) cacDefinition.getPredefinedDataType("DECIMAL");
			// Precision is twice the length minus one, so a 4-byte field gives DECIMAL(7,2). A
			// field of 1 byte or less gives DECIMAL(1,0).
			if (length > 1) {
				dataTypeF.setPrecision ((length * 2) - 1);
				dataTypeF.setScale (2);
			} else {
				dataTypeF.setPrecision (1);
				dataTypeF.setScale (0);
			}
			setContainedType(dataTypeF);
			if (selectedItem.equals(ClassicConstants.PACKED_DECIMAL)) 
				setClassicDataType ("P");
			if (selectedItem.equals(ClassicConstants.UNSIGNED_PACKED_DECIMAL)) 
				setClassicDataType ("UP");			
		}
		else if (selectedItem.equals (ClassicConstants.DOUBLE_WORD)) {
			dataTypeA = (ApproximateNumericDataType) cacDefinition.getPredefinedDataType("FLOAT");
			//a 64 bit double has 53 bit precision
			dataTypeA.setPrecision (53);
			setContainedType(dataTypeA);
			setClassicDataType ("D");
		}
		else if (selectedItem.equals (ClassicConstants.HALF_WORD) ||
				selectedItem.equals (ClassicConstants.UNSIGNED_HALF_WORD)) {
			// check if we should map unsigned datatypes as decimals.  
			// The getString() method calls the plugin preferences repository.
			IPreferenceStore perfStore = CDAPlugin.getDefault().getPreferenceStore();
			boolean mapUHasDecimal = perfStore.getString("Map.UnsignedHalfWord").equals("HD");
			
			// The preference affects only the unsigned half word, which becomes DECIMAL(5,0) when
			// the value is HD. The signed half word, and the unsigned one with any other value,
			// become SMALLINT.
			if (mapUHasDecimal && selectedItem.equals (ClassicConstants.UNSIGNED_HALF_WORD)) {
				dataTypeF = (FixedPrecisionDataType)
					cacDefinition.getPredefinedDataType("DECIMAL");
				dataTypeF.setPrecision (5);
				dataTypeF.setScale (0);
				setContainedType(dataTypeF);
			} else {
				dataTypeI = (IntegerDataType)
					cacDefinition.getPredefinedDataType("SMALLINT");
				setContainedType( dataTypeI);
			}
			if (selectedItem.equals (ClassicConstants.HALF_WORD))
				setClassicDataType("H");
			if (selectedItem.equals (ClassicConstants.UNSIGNED_HALF_WORD))
				setClassicDataType("UH");
		}
		else if (selectedItem.equals (ClassicConstants.FULL_WORD) ||
				selectedItem.equals (ClassicConstants.UNSIGNED_FULL_WORD)) {
			// check if we should map unsigned datatypes as decimals.  
			// The getString() method calls the plugin preferences repository.
			IPreferenceStore perfStore = CDAPlugin.getDefault().getPreferenceStore();
			boolean mapUFasDecimal = perfStore.getString("Map.UnsignedWord").equals("FD");

			// Full words follow the same pattern: with the value FD the unsigned full word becomes
			// DECIMAL(10,0), and every other case becomes INTEGER.
			if (mapUFasDecimal && selectedItem.equals (ClassicConstants.UNSIGNED_FULL_WORD)) {
				dataTypeF = (FixedPrecisionDataType)
					cacDefinition.getPredefinedDataType("DECIMAL");
				dataTypeF.setPrecision (10);
				dataTypeF.setScale (0);
				setContainedType(dataTypeF);
			} else {
				dataTypeI = (IntegerDataType)
					cacDefinition.getPredefinedDataType("INTEGER");
				setContainedType( dataTypeI);
			}
			if (selectedItem.equals(ClassicConstants.FULL_WORD))
				setClassicDataType("F");
			if (selectedItem.equals(ClassicConstants.UNSIGNED_FULL_WORD))
				setClassicDataType("UF");
		}
		else if (selectedItem.equals (ClassicConstants.VAR_LENGTH_CHAR)) {
			// Lengths above 254 pick LONG VARCHAR and the rest pick VARCHAR. In both cases the SQL
			// length is the field length minus 2, so a 10-byte field gives VARCHAR(8).
			if (length > 254) 
				dataTypeC = (CharacterStringDataType) cacDefinition.getPredefinedDataType("LONG VARCHAR");
			else
				dataTypeC = (CharacterStringDataType) cacDefinition.getPredefinedDataType("VARCHAR");

			dataTypeC.setLength (length-2);
			setContainedType(dataTypeC);
			setClassicDataType ("V");
		}
		else if (selectedItem.equals (ClassicConstants.GRAPHIC)) {
			dataTypeC = (CharacterStringDataType)
				cacDefinition.getPredefinedDataType("GRAPHIC");
			dataTypeC.setLength (length);
			setContainedType(dataTypeC);
			setClassicDataType ("G");
		}
		else if (selectedItem.equals (ClassicConstants.VAR_LENGTH_GRAPHIC)) {
			// Here the switch point is 127 and the SQL length is the field length minus 1, so a
			// 20-byte field gives VARGRAPHIC(19).
			if (length > 127)
				dataTypeC = (CharacterStringDataType) cacDefinition.getPredefinedDataType("LONG VARGRAPHIC");
			else
				dataTypeC = (CharacterStringDataType) cacDefinition.getPredefinedDataType("VARGRAPHIC");
			dataTypeC.setLength (length-1);
			setContainedType(dataTypeC);
			setClassicDataType ("VG");
		} 
		else if (selectedItem.equals (ClassicConstants.BINARY)) {
			dataTypeC = (CharacterStringDataType)
				cacDefinition.getPredefinedDataType("BINARY");
			dataTypeC.setLength (length);
			setContainedType(dataTypeC);
			setClassicDataType ("B");
		}
		else if (selectedItem.equals(ClassicConstants.VAR_LENGTH_BINARY)) {
			dataTypeC = (CharacterStringDataType)
				cacDefinition.getPredefinedDataType("VARBINARY");
			// As in the variable graphic case, the SQL length is one less than the field length,
			// so an 8-byte field gives VARBINARY(7).
			dataTypeC.setLength (length-1);
			setContainedType(dataTypeC);
			setClassicDataType ("VB");
		}
		
		//show the new SQL data type in the SQL data type field.
		((Text) ((ClassicColumnInfo)obj).getColumnSqlDataType().getAttachedControl()).
			setText(PropertyUtil.getCompleteDataType(cacColumn));
	}

	/**
	 * Sets the column's Classic datatype feature to the given code. It builds a set command and
	 * runs it through the DataToolsPlugin command manager instead of changing the column directly.
	 */
	private void setClassicDataType (String classic_type_char) {
		
    	EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACColumn_ClassicDatatype();
    	ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
    			Messages.ColumnClassicDataType_1, cacColumn, feature, classic_type_char);
    	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	/**
	 * Sets the column's contained type the same way. Each branch of updateSqlDataType runs this
	 * before setClassicDataType, so one selection issues two separate commands.
	 */
	private void setContainedType(PredefinedDataType dataType) {
		EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getTypedElement_ContainedType();
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
				Messages.ColumnClassicDataType_2, cacColumn, feature, dataType);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
}
