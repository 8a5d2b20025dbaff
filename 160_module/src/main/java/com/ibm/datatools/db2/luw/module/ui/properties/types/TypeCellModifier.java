/*
 * Lets a table of module-level user-defined types (distinct, array, row and cursor) be edited in
 * place. canModify decides per column and per kind which cells are editable, and getValue turns
 * the model into cell values: combo indices, strings, or the published flag. modify writes edits
 * back, either as set commands run through the plugin's command manager or, for length and scale,
 * directly through PropertyUtil after clamping to the data type's limits. Each column is found by
 * comparing the property with the page's COLUMN_LABELS entries 0 to 6. The kind, data type and
 * length paths read m_module, which setModule supplies.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.types;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.db2.luw.module.ui.command.LUWModuleCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleArrayDataType;
import com.ibm.db.models.db2.luw.LUWModuleCursorDataType;
import com.ibm.db.models.db2.luw.LUWModuleDistinctType;
import com.ibm.db.models.db2.luw.LUWModuleRowDataType;
import com.ibm.db.models.db2.luw.LUWModuleType;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class TypeCellModifier implements ICellModifier {
	/**
	 * Owning page; it supplies the column labels and combo choices, and is told to refresh a row
	 * after most edits.
	 */
	private BaseTypeProperties m_page;
	/**
	 * Module holding the types; used to find the database definition, type limits and large value
	 * specifiers, and as the parent when a type is re-created.
	 */
	private LUWModule m_module;
	
	public TypeCellModifier(BaseTypeProperties condPage) {
		m_page = condPage;
	}
	
	/**
	 * Columns 0 (name) and 1 (kind) match no branch and keep the default true, so they are always
	 * editable.
	 */
	public boolean canModify(Object element, String property) {
		boolean value = true;
		// The element must be a UserDefinedType, or the cast throws ClassCastException.
		UserDefinedType udt = (UserDefinedType) element;
		// Underlying type that decides the length and scale columns; it stays null for row and
		// cursor types, so those columns are never editable for them.
		DataType dataType = null;
		if ( udt instanceof LUWModuleDistinctType ) {
			dataType = ((LUWModuleDistinctType)element).getPredefinedRepresentation();
		}
		else if ( udt instanceof LUWModuleArrayDataType ) {
			dataType = ((LUWModuleArrayDataType)element).getElementType().getContainedType();
		}
		// The data type column is editable for every kind except row types.
		if ( property.equals ( m_page.COLUMN_LABELS[2] ) ) {
			if ( udt instanceof LUWModuleRowDataType ) {
				value = false;
			}
			else {
				value = true;
			}
		}
		else if ( property.equals ( m_page.COLUMN_LABELS[3] ) ) {
			// Length and precision share one column, so either kind of support makes it editable.
			if ( dataType instanceof PredefinedDataType ) {
				if ( PropertyUtil.isLengthSupported(udt, (PredefinedDataType)dataType) ) {
					value = true;
				}
				else if ( PropertyUtil.isPrecisionSupported(udt,(PredefinedDataType) dataType) ) {
					value = true;
				}
				else {
					value = false;
				}
			}
			else {
				value = false;
			}
		}
		else if ( property.equals ( m_page.COLUMN_LABELS[4] ) ) {
			// Scale and interval trailing precision share one column in the same way.
			if ( dataType instanceof PredefinedDataType ) {
				if ( PropertyUtil.isScaleSupported(udt, (PredefinedDataType)dataType) ) {
					value = true;
				}
				else if ( PropertyUtil.isTrailingFieldQualifierSupported(udt, (PredefinedDataType)dataType) ) {
					value = true;
				}
				else {
					value = false;
				}
			}
			else {
				value = false;
			}
		}
		else if ( property.equals ( m_page.COLUMN_LABELS[5] ) ) {
			// Maximum cardinality exists only on array types.
			if ( element instanceof LUWModuleArrayDataType) {
				value = true;
			}
			else {
				value = false;
			}
		}
		else if ( property.equals ( m_page.COLUMN_LABELS[6] ) ) {
			value = true;
		}		
		return value;
	}
	
	/**
	 * Cursor types also fill o, with their row type, so the data type column can show it; unlike
	 * canModify, the length and scale columns still show nothing for cursors because a row type is
	 * not a PredefinedDataType.
	 */
	public Object getValue(Object element, String property) {
		Object value = null;
		UserDefinedType udt = (UserDefinedType) element;
		Object o = null;
		if ( element instanceof LUWModuleDistinctType ) {
		o = ((LUWModuleDistinctType)element).getPredefinedRepresentation();
		}
		else if ( element instanceof LUWModuleArrayDataType ) {
		o = ((LUWModuleArrayDataType)element).getElementType().getContainedType();
		}
		else if ( element instanceof LUWModuleCursorDataType ) {
		o = ((LUWModuleCursorDataType)element).getRowType();
		}
		// Kind and data type cells return an Integer index into the page's choices, and other
		// cells return strings or the published Boolean.
		if ( property.equals ( m_page.COLUMN_LABELS[0] ) ) {
			value = udt.getName();
		}
		else if ( property.equals ( m_page.COLUMN_LABELS[1] ) ) {
			String typeString = "";
			if ( element instanceof LUWModuleDistinctType ) {
				typeString = Messages.LUW_DISTINCT_TYPE;
			}
			else if ( element instanceof LUWModuleArrayDataType ) {
				typeString = Messages.LUW_ARRAY_TYPE;
			}
			else if ( element instanceof LUWModuleRowDataType ) {
				typeString = Messages.LUW_ROW_TYPE;
			}
			else if ( element instanceof LUWModuleCursorDataType ) {
				typeString = Messages.LUW_CURSOR_TYPE;
			}
			String choices[] = m_page.getChoices(property);
			// The last matching choice wins; with no match value stays null and the cell shows "".
			for (int index = 0; index < choices.length; ++index ) {
				if (typeString.equals(choices[index]))
					value = new Integer(index);
			}
		}
		else if ( property.equals ( m_page.COLUMN_LABELS[2] ) ) {
			String dataTypeChoice = "";
			if ( o != null ) {
				dataTypeChoice = ((DataType)o).getName();
			}
			else if ( element instanceof LUWModuleCursorDataType ) {
				// A cursor with no row type is matched against a single-space choice, so it can
				// show a blank entry instead of no selection.
				dataTypeChoice = " ";
			}
			String choices[] = m_page.getChoicesForType( element );
			for (int index = 0; index < choices.length; ++index ) {
				if (dataTypeChoice.equals(choices[index]) )
					value = new Integer( index );
			}
		}
		else if ( property.equals ( m_page.COLUMN_LABELS[3] ) ) {
			String length = "";
			if ( o instanceof PredefinedDataType ) {
				// Length is preferred; precision is shown only when the type has no length.
				if ( PropertyUtil.isLengthSupported(udt, (PredefinedDataType)o) ) {
					int len = PropertyUtil.getLength((PredefinedDataType) o);
					length = Integer.toString(len);
				}
				else if ( PropertyUtil.isPrecisionSupported(udt,(PredefinedDataType) o) ) {
					int precision = PropertyUtil.getPrecision((PredefinedDataType) o);
					length = Integer.toString(precision);
				}
			}
			value = length;
		}
		else if ( property.equals ( m_page.COLUMN_LABELS[4] ) ) {
			String scale = "";
			if ( o instanceof PredefinedDataType ) {
				int precision = 0;
				if ( PropertyUtil.isScaleSupported(udt, (PredefinedDataType)o) ) {
					precision = PropertyUtil.getScale((PredefinedDataType) o);
				}
				else if ( PropertyUtil.isTrailingFieldQualifierSupported(udt, (PredefinedDataType)o) ) {
					precision = PropertyUtil.getTrailingPrecision((PredefinedDataType) o);
				}
				// Any predefined type shows a number, so a type with neither scale nor trailing
				// precision shows "0".
				scale = Integer.toString(precision);
			}
			value = scale;
		}		
		else if ( property.equals ( m_page.COLUMN_LABELS[5] ) ) {
			if ( element instanceof LUWModuleArrayDataType ) {
				Integer val = ((LUWModuleArrayDataType)element).getMaxCardinality();
				// no cardinality set: shown as empty
				if ( val != null )
					value = Integer.toString(val.intValue());
			}
		}
		else if ( property.equals ( m_page.COLUMN_LABELS[6] ) ) {
			// Autoboxed to a Boolean for the published cell.
			value = ((LUWModuleType)element).isPublished();
		}
		// Null results become "" so the editor never receives null.
		return value == null ? "" : value;
	}
	
	public void modify(Object element, String property, Object value) {
		if ( element == null )
			return;
		// Here the element is the TableItem, not the model object passed to canModify and
		// getValue; the model type is its data.
		TableItem item = (TableItem) element;
		LUWModuleType type = (LUWModuleType) item.getData();
		if ( property.equals ( m_page.COLUMN_LABELS[0] ) ) {
			// An unchanged name issues no command.
			if ( ((DataType)type).getName().compareTo( value.toString() ) == 0 ) {
			} else {
				EStructuralFeature feature = getFeature( type, "name" );
				ICommand cmd = getCommand( type, feature, value.toString(), Messages.RENAME_CHANGE);
				DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
			}
		}
		else if ( property.equals ( m_page.COLUMN_LABELS[1] )) {
			modifyType( type, m_module, value, property );
			m_page.update( (UserDefinedType)type, new String[]{  property  } );
		}
		else if ( property.equals ( m_page.COLUMN_LABELS[2] )) {
			DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition( SQLObjectUtilities.getDatabase(m_module) );
			String dataType = "";
			// A negative index means the user typed text that is not in the list, so the combo's
			// own text is used.
			if ( ((Integer)value).intValue() < 0 )
				dataType = m_page.getDataTypeCombo().getText();
			else
				dataType = m_page.getChoicesForType( element)[((Integer)value).intValue()];

			DataType pDBType = getDataType( dbDef, m_module, type );
			DataType newDataType = TypeUtil.getDataTypeFromName(dbDef, m_module, dataType );
			// A command is built only when the current type cannot be resolved or its name differs
			// from the chosen one.
			if ( pDBType == null || 
			     pDBType.getName().compareTo( dataType ) != 0 ) {
				ICommand cmd = null;
				if ( type instanceof LUWModuleDistinctType ) {
					EStructuralFeature feature = getFeature( type, "predefinedRepresentation" );
					cmd = getCommand( type, feature, newDataType, Messages.PUBLISHED_CHANGE);	
				} else if ( type instanceof LUWModuleArrayDataType ) {
					DataModelElementFactory factory = dbDef.getDataModelElementFactory();
					// For an array the chosen name is wrapped in a new ElementType; a name that is
					// not a predefined type leaves cmd null, so nothing changes.
					ElementType eleType = (ElementType) factory.create(SQLDataTypesPackage.eINSTANCE.getElementType());
					PredefinedDataType pDT = dbDef.getPredefinedDataType( dataType );
					if ( pDT != null ) {
						eleType.setDataType( pDT );
						EStructuralFeature feature = getFeature( type, "elementType" );
						cmd = getCommand( type, feature, eleType, Messages.PUBLISHED_CHANGE);
					}
				} else if ( type instanceof LUWModuleCursorDataType ) {
					EStructuralFeature feature = getFeature( type, "rowType" );
					cmd = getCommand( type, feature, newDataType, Messages.PUBLISHED_CHANGE);
				}
				if ( cmd != null ) { 
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}
		}
		else if ( property.equals ( m_page.COLUMN_LABELS[3] ) ) {
			// Non-numeric text other than the large value specifier name throws
			// NumberFormatException when it is parsed below.
			int val = 0;
			DataType dataType = null;
			// Same underlying type as in canModify; for row and cursor types it stays null and the
			// edit is ignored.
			if ( type instanceof LUWModuleDistinctType ) {
				dataType = ((LUWModuleDistinctType)type).getPredefinedRepresentation();
			}
			else if ( type instanceof LUWModuleArrayDataType ) {
				dataType = ((LUWModuleArrayDataType)type).getElementType().getContainedType();
			}
			if (dataType instanceof PredefinedDataType) {
	  			PredefinedDataType pdt = ((PredefinedDataType) dataType);
	  			
	  			String lvsName = PropertyUtil.getLargeValueSpecifierName ( m_module, pdt ); 
				// Choosing the large value specifier name sets that specifier's length directly
				// and skips the clamping below.
				if (PropertyUtil.isLargeValueSpecifierSupported(m_module, pdt) && (value.equals(lvsName))) {
					val = PropertyUtil.getLargeValueSpecifierLength ( (UserDefinedType)type, (PredefinedDataType) pdt);
					PropertyUtil.setPrecisionAndLength( (UserDefinedType)type,  (PredefinedDataType)pdt, val );					
					m_page.update( (UserDefinedType)type, new String[]{  property  } );
					return;
				}
				
				
	  			val = Integer.parseInt((String) value);
	  			int limit = getMaxLimit1 ( m_module, (PredefinedDataType)dataType );
	  			// A limit of -1 means no maximum applies; for example, a maximum of 254 turns a
	  			// typed 300 into 254.
	  			if (val > limit && limit > 0){
	  				val = limit;
	  			}
	  			
	  			limit = getMinLimit1 ( m_module, (PredefinedDataType)dataType);
	  			// The minimum is at least 1 and at least the current scale: a DECIMAL with scale 2
	  			// given precision 1 is stored as precision 2.
	  			if (val < limit && limit > 0) {
	  				val = limit;	
	  			}
	  			PropertyUtil.setPrecisionAndLength( (UserDefinedType)type,  (PredefinedDataType)dataType, val );
				m_page.update( (UserDefinedType)type, new String[]{    property  } );
			}
		}
		else if ( property.equals ( m_page.COLUMN_LABELS[4] ) ) {
			// Parsed before the type check, so non-numeric text throws NumberFormatException even
			// for row and cursor types.
			int val = Integer.parseInt((String) value);
			DataType dataType = null;
			if ( type instanceof LUWModuleDistinctType ) {
				dataType = ((LUWModuleDistinctType)type).getPredefinedRepresentation();
			}
			else if ( type instanceof LUWModuleArrayDataType ) {
				dataType = ((LUWModuleArrayDataType)type).getElementType().getContainedType();
			}
			if (dataType instanceof PredefinedDataType) {
	  			int limit = getMaxLimit2 ( m_module, (PredefinedDataType)dataType );
	  			// For example, with precision 5 the maximum scale becomes 5, so a typed 7 is
	  			// stored as 5.
	  			if (val > limit && limit > 0){
	  				val = limit;
	  			}
	  			
	  			// Values below the minimum of 0 are raised to it.
	  			limit = getMinLimit2 ( );
	  			if (val < limit && limit >= 0) {
	  				val = limit;	
	  			}
				PropertyUtil.setTrailingPrecisionAndScale( (UserDefinedType)type, (PredefinedDataType)dataType, val );
				m_page.update( (UserDefinedType)type, new String[]{    property  } );
			}
		}
		else if ( property.equals ( m_page.COLUMN_LABELS[5] ) ) {
			if ( type instanceof LUWModuleArrayDataType ) {
				int val = 0;
				// Empty text leaves the cardinality untouched, while "0" clears it to null, which
				// getValue then shows as an empty cell.
				if ( ((String)value).length() > 0 ) {
					val = Integer.parseInt((String) value);
					EStructuralFeature feature = getFeature( type, "maxCardinality" );
					Object max = null;
					if ( val == 0 )
						max = null;
					else
						max = val;
					ICommand cmd = getCommand( type, feature, max, Messages.PUBLISHED_CHANGE);
					DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
				}
			}
		}
		else if ( property.equals ( m_page.COLUMN_LABELS[6] ) ) {
			EStructuralFeature feature = getFeature( type, "published" );
			// The cell value is passed to the set command unchanged.
			ICommand cmd = getCommand( type, feature, value, Messages.PUBLISHED_CHANGE);
			DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
		}
	}

  	
  	private String getTypeName(LUWModuleType inType) {
  		return TypeUtil.getDataType(inType);
  	}

  	/**
  	 * Tries a predefined type named by TypeUtil first, then falls back to a user-defined type in
  	 * the module found by this type's own name.
  	 */
  	private DataType getDataType( DatabaseDefinition dbDef, LUWModule module, LUWModuleType inType ) {
  		DataType dt = null;
  			dt = dbDef.getPredefinedDataType(getTypeName(inType));
  			if ( dt == null )
  				dt = TypeUtil.getUDT(module, ((DataType)inType).getName() );
  		return dt;
  	}

  	/**
  	 * Looks the feature up by name on the type's EClass; a null name or any object outside the
  	 * four module kinds yields null.
  	 */
  	private EStructuralFeature getFeature( Object inType, String featureName ) {
  		EStructuralFeature feature = null;
  		if ( featureName == null )
  			return null;
		if ( inType instanceof LUWModuleDistinctType ) {
			feature = ((LUWModuleDistinctType)inType).eClass().getEStructuralFeature( featureName );
		}
		else if ( inType instanceof LUWModuleArrayDataType ) {
			feature = ((LUWModuleArrayDataType)inType).eClass().getEStructuralFeature( featureName );
		}
		else if ( inType instanceof LUWModuleRowDataType ) {
			feature = ((LUWModuleRowDataType)inType).eClass().getEStructuralFeature( featureName );
		}
		else if ( inType instanceof LUWModuleCursorDataType ) {
			feature = ((LUWModuleCursorDataType)inType).eClass().getEStructuralFeature( featureName );
		}
		return feature;
  	}

  	/**
  	 * Wraps a single feature assignment in a set command labelled with text; it returns null for
  	 * any object outside the four module kinds.
  	 */
  	private ICommand getCommand( Object inType, EStructuralFeature inFeature, Object value, String text ) {
  		ICommand cmd = null;
  		if ( inType instanceof LUWModuleDistinctType ) {
  			cmd = CommandFactory.INSTANCE.createSetCommand(text, (LUWModuleDistinctType) inType, inFeature, value );

		}
		else if ( inType instanceof LUWModuleArrayDataType ) {
  			cmd = CommandFactory.INSTANCE.createSetCommand(text, (LUWModuleArrayDataType) inType, inFeature, value );
		}
		else if ( inType instanceof LUWModuleRowDataType ) {
  			cmd = CommandFactory.INSTANCE.createSetCommand(text, (LUWModuleRowDataType) inType, inFeature, value );
		}
		else if ( inType instanceof LUWModuleCursorDataType ) {
  			cmd = CommandFactory.INSTANCE.createSetCommand(text, (LUWModuleCursorDataType) inType, inFeature, value );
		}
		return cmd;
  	}

	/**
	 * Upper bound for the length column: interval leading precision, else maximum precision, else
	 * maximum length; -1 when none is supported, which modify reads as no limit.
	 */
	private int getMaxLimit1( LUWModule mod, PredefinedDataType pdt ) {
		int maximumPrecision = -1;

		if (PropertyUtil.isLeadingFieldQualifierSupported(mod, pdt)) {
			maximumPrecision = PropertyUtil.getMaximumLeadingPrecision(mod, pdt , ((IntervalDataType)pdt).getLeadingQualifier());
		} else if (PropertyUtil.isPrecisionSupported(mod, pdt)) {
			maximumPrecision = PropertyUtil.getMaximumPrecision(mod, pdt);
		} else if (PropertyUtil.isLengthSupported(mod, pdt)) {
			maximumPrecision = PropertyUtil.getMaximumLength(mod, pdt);
		}
		return maximumPrecision;
	}  

	
	/**
	 * Lower bound for the length column: 1, raised to the current scale when that is positive, so
	 * precision cannot drop below scale.
	 */
	private int getMinLimit1( LUWModule mod, PredefinedDataType pdt ) {
		int minPrecision = 1;
		
		int scale = 0;
		if (PropertyUtil.isScaleSupported(mod, pdt)) 
		   scale = PropertyUtil.getScale(pdt);

		if (scale > 0)
			minPrecision = scale;
		
		return minPrecision;
	}  

	/**
	 * Upper bound for the scale column: maximum trailing precision or maximum scale, capped at the
	 * current precision when that is positive and the maximum is 0 or exceeds it; for example,
	 * maximum scale 31 with precision 5 gives 5.
	 */
	private int getMaxLimit2( LUWModule mod, PredefinedDataType pdt ) {
		int maxScale = -1;

		if (PropertyUtil.isTrailingFieldQualifierSupported(mod, pdt)) {
			   maxScale = PropertyUtil.getMaximumTrailingPrecision(mod,pdt,((IntervalDataType) pdt).getTrailingQualifier());
		} else if (PropertyUtil.isScaleSupported(mod, pdt)) {
			  maxScale = PropertyUtil.getMaximumScale(mod, pdt);
		}
		
		int precision = -1;
		if (PropertyUtil.isPrecisionSupported(mod, pdt)) {
			   precision = PropertyUtil.getPrecision(pdt);
		}
		

		if (precision > 0 && ((maxScale > 0 && maxScale > precision) || maxScale == 0))
			maxScale = precision;		
		
		return maxScale;
	}  

	
	private int getMinLimit2() {
		return 0;
	}
  	
	/**
	 * Changing the kind drops the type and then adds a new one with the same name in the module.
	 * The two steps run as separate commands, and an unrecognised kind changes nothing.
	 */
	private void modifyType(LUWModuleType inType, LUWModule module, Object value, String property ) {
  	
  		// The name is read before the delete so the re-created type can reuse it.
  		String typeName = ((DataType)inType).getName();
  		
  		String newType = "";
  		// A negative index means free text was typed into the kind combo, so its text is used.
  		if ( ((Integer)value).intValue() < 0 )
  			newType = m_page.getTypeCombo().getText();
  		else
  			newType = m_page.getChoices(property)[((Integer)value).intValue()];

		String oldType = getType(inType);
		// Picking the current kind is a no-op, so the type is not dropped and re-added.
		if ( oldType.equals( newType ) ) 
			return;
		if ( !newType.equals(Messages.LUW_DISTINCT_TYPE) && !newType.equals(Messages.LUW_ARRAY_TYPE)
				&& !newType.equals(Messages.LUW_ROW_TYPE) && !newType.equals(Messages.LUW_CURSOR_TYPE) )
			return;

  		//Remove old type
  		String label = Messages.LUW_DROP_TYPE;
  		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand( label );
  		cmd.compose( CommandFactory.INSTANCE.createDeleteCommand(label, inType));
  		// The delete runs before the add, so the old object is gone by the time a new type with
  		// the same name is created.
  		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
  		
  		//add new type
  		IDataToolsCommand cmd2 = null;
  		if ( newType.equals(Messages.LUW_DISTINCT_TYPE) ) {
  			cmd2 = LUWModuleCommandFactory.INSTANCE.createAddLUWModuleDistinctTypeCommand("", module, typeName );
  		}
  		else if ( newType.equals(Messages.LUW_ARRAY_TYPE) ) {
  			cmd2 = LUWModuleCommandFactory.INSTANCE.createAddLUWModuleArrayDataTypeCommand("", module, typeName );
  		}
  		else if ( newType.equals(Messages.LUW_ROW_TYPE) ) {
  			cmd2 = LUWModuleCommandFactory.INSTANCE.createAddLUWModuleRowDataTypeCommand("", module, typeName );
  		}
  		else if ( newType.equals(Messages.LUW_CURSOR_TYPE) ) {
  			cmd2 = LUWModuleCommandFactory.INSTANCE.createAddLUWModuleCursorDataTypeCommand("", module, typeName );
  		}
  		if ( cmd2 != null ) {
  			DataToolsPlugin.getDefault().getCommandManager().execute(cmd2);
  			// After the add, the page saves its editor value and then refreshes its table from the
  			// add command.
  			m_page.saveEditorValue();
  			m_page.refreshTable(cmd2);
  		}
	}

	/**
	 * Maps a type to the same localized kind label that the kind column offers, or "" for any
	 * other object; modifyType compares this label with the new choice.
	 */
	private String getType(LUWModuleType type) {
		String returnString = "";
		if ( type instanceof LUWModuleDistinctType ) {
			returnString = Messages.LUW_DISTINCT_TYPE;
		}
		else if ( type instanceof LUWModuleArrayDataType ) {
			returnString = Messages.LUW_ARRAY_TYPE;
		}
		else if ( type instanceof LUWModuleRowDataType ) {
			returnString = Messages.LUW_ROW_TYPE;
		}
		else if ( type instanceof LUWModuleCursorDataType ) {
			returnString = Messages.LUW_CURSOR_TYPE;
		}
		return returnString;
  	}
  	
  	public void setModule( LUWModule inModule ) {
  		m_module = inModule;
  	}
}
