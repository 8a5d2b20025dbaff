/*
 * Connects the cell editors of a row-type definition table to the Field objects it lists, across
 * five columns: name, data type, length, length qualifier and scale. canModify decides which cells
 * can be edited, from the page's own lock and from what the field's predefined type supports.
 * getValue turns the field into editor form: strings for text cells and Integer indices for combo
 * cells. modify parses and clamps what the user entered, writes it back through a command or
 * PropertyUtil setters, and asks the page to refresh the edited cell.
 */
package com.ibm.datatools.modeler.rowtype.properties.providers;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.rowtype.properties.RowDefinitionPage;
import com.ibm.datatools.modeler.rowtype.properties.util.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.Field;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class RowTypeCellModifier implements ICellModifier {
	/**
	 * Owning page; supplies the edit lock, the combo choices and widgets, the row data type and
	 * the refresh callback.
	 */
	private RowDefinitionPage myRowDef;
	public RowTypeCellModifier(RowDefinitionPage rowDef) {
		myRowDef = rowDef;	
	}

	public boolean canModify(Object element, String property) {
		boolean canModify = false;
		// When the page refuses edits, every cell stays read-only whatever the column.
		if(myRowDef.canModify()) {
			Field entry = (Field)element;
			if (property.equals(ResourceLoader.COL_NAME_TEXT)) {
				// Column that is not a datatype
				canModify = true;
			} else if (property.equals(ResourceLoader.COL_DATATYPE_TEXT)) {
				canModify = true;
			} else if (property.equals(ResourceLoader.COL_LENGTH)) {
				DataType type = entry.getDataType();
				if(type instanceof PredefinedDataType){
					// The length cell also carries precision for numeric types and leading-field
					// precision for intervals, so it is editable when any of the three applies.
					canModify = PropertyUtil.isLengthSupported(entry,(PredefinedDataType) entry.getDataType())
					|| PropertyUtil.isPrecisionSupported(entry,(PredefinedDataType) entry.getDataType())
					|| PropertyUtil.isLeadingFieldQualifierSupported(entry,(PredefinedDataType) entry.getDataType());
				}		
			} else if (property.equals(ResourceLoader.COL_LENGTH_QUALIFIER)) {
				DataType type = entry.getDataType();
				if(type instanceof PredefinedDataType){
					canModify = PropertyUtil.isLengthSemanticSupported(entry,(PredefinedDataType) entry.getDataType());
				}	
				else
					canModify = false;
			} else if (property.equals(ResourceLoader.COL_SCALE)) {
				DataType type = entry.getDataType();
				if(type instanceof PredefinedDataType){
					// The scale cell also carries trailing-field precision for interval types.
					canModify = PropertyUtil.isScaleSupported(entry,(PredefinedDataType) entry.getDataType() )
					|| PropertyUtil.isTrailingPrecisionSupported(entry,(PredefinedDataType) entry.getDataType());
				}	
			}
		}
		return canModify;
	}

	public Object getValue(Object element, String property) {
		Object value = null;	
		Field entry = (Field)element;
		
		// Columns are matched by their position in COLUMN_LABELS, 0 to 4; combo columns 1 and 3
		// return an Integer index and the others return strings.
		if(RowDefinitionPage.COLUMN_LABELS[0].equals( property ) ) {
			value = entry.getName();
		} else if(RowDefinitionPage.COLUMN_LABELS[1].equals( property ) ) {
			// The combo is rebuilt and the field's complete type text is added to it before index
			// 0 is returned.
			myRowDef.resetDatatypeComboValues();
			DataType type = entry.getDataType();
			if (type != null) {
				Database db = SQLObjectUtilities.getDatabase(entry);
				myRowDef.addDatatype(PropertyUtil.getCompleteDataType(AbstractGUIElement.getDBDefinition(db), type));
				value = new Integer((0));
			}
		} else if(RowDefinitionPage.COLUMN_LABELS[2].equals( property ) ) {
			DataType dataType = entry.getDataType();
			if (dataType instanceof PredefinedDataType) {
				PredefinedDataType pdt = (PredefinedDataType) dataType;
				if (PropertyUtil.isLengthSupported(entry,pdt)) {
					int length = PropertyUtil.getLength((PredefinedDataType)dataType );
					// A length equal to the large value specifier length is shown as the
					// specifier's name rather than as a number.
					if (PropertyUtil.isLargeValueSpecifierSupported(entry,(PredefinedDataType) dataType)
							&& (length == PropertyUtil.getLargeValueSpecifierLength(entry, pdt))) {
						value = PropertyUtil
								.getLargeValueSpecifierName(entry, pdt);

					} else {
						value = Integer.toString(length);
					}
				}
				else
					if (PropertyUtil.isPrecisionSupported(entry,pdt)) {
						int precision = PropertyUtil.getPrecision(pdt);
						value = Integer.toString(precision);
					}
					else if (PropertyUtil.isLeadingFieldQualifierSupported(entry,pdt)) {
						int leadingPrecision = ((IntervalDataType) pdt).getLeadingFieldPrecision();
						value = Integer.toString(leadingPrecision);
					}
			}
		} else if(RowDefinitionPage.COLUMN_LABELS[3].equals( property ) ) {
			DataType dataType = entry.getDataType();
			// The qualifier choices are rebuilt for this type before they are searched below.
			myRowDef.resetLengthQualifierComboValues(dataType);
			if (dataType instanceof PredefinedDataType) {
				if (PropertyUtil.isLengthSemanticSupported(entry,(PredefinedDataType) dataType)) {
					String qualifier = PropertyUtil.getLengthQualifier((PredefinedDataType) dataType);
					String[] choices = myRowDef.getChoices(ResourceLoader.COL_LENGTH_QUALIFIER);
					// Defaults to index 0 when no choice matches; if several match, the last one
					// wins.
					int i=0;
					for(int j=0;j<choices.length;j++)
						if(choices[j].equals(qualifier))i=j;
					value = new Integer((i));	
				}
			}
		} else if(RowDefinitionPage.COLUMN_LABELS[4].equals( property ) ) {
			DataType dataType = entry.getDataType();			
			if (dataType instanceof PredefinedDataType) {
				int scale = 0;
				if (PropertyUtil.isScaleSupported(entry,(PredefinedDataType) dataType)) {
					scale = PropertyUtil.getScale((PredefinedDataType) dataType);
					value = Integer.toString(scale);
						
				} else if (PropertyUtil.isTrailingPrecisionSupported(entry,(PredefinedDataType) dataType)) {
					scale = PropertyUtil
							.getTrailingPrecision((PredefinedDataType) dataType);
					value = Integer.toString(scale);
					
				}
			}
		}
		
		// Never hand a null value to the cell editor
		return (value==null)? "" : value;
	}

	public void modify(Object element, String property, Object value) {
		
		if(element != null){
			// In modify the element is the table item, not the Field, and the Field is stored as
			// the item's data.
			TableItem item = (TableItem)element;
			Field entry = (Field)item.getData();
			if(RowDefinitionPage.COLUMN_LABELS[0].equals( property ) ) {
				// compare string
				if(entry.getName().compareTo(value.toString())!=0){
					EStructuralFeature feature = entry.eClass().getEStructuralFeature("name");					
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RENAME_CHANGE, entry, feature, value.toString());
		            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			} else if(RowDefinitionPage.COLUMN_LABELS[1].equals( property ) ) {
				String datatype = "";
				
				// A negative index means the text was typed into the combo rather than picked from
				// the list, so the combo's text is used.
				if(((Integer)value).intValue()<0)
					datatype = myRowDef.getDatatypeCombo().getText();
				else
					 datatype = myRowDef.getChoices(property)[((Integer)value).intValue()];
					
				Database db = SQLObjectUtilities.getDatabase(entry);
				// compare string
				if(PropertyUtil.getCompleteDataType(AbstractGUIElement.getDBDefinition(db), entry.getDataType()).compareTo(datatype)!=0){
					PropertyUtil.INSTANCE.setCompleteDataType(entry, datatype, db, myRowDef.getRowDataType());					
				}
			} else if(RowDefinitionPage.COLUMN_LABELS[2].equals( property ) ) {
				DataType dataType = entry.getDataType();
				int length;
				
				if (dataType instanceof PredefinedDataType) {
					PredefinedDataType pdt = (PredefinedDataType) dataType;		
					String lvsName = PropertyUtil.getLargeValueSpecifierName(entry,pdt );
					// Entering the specifier name maps back to its special length instead of being
					// parsed as a number.
					if (PropertyUtil.isLargeValueSpecifierSupported(entry,pdt ) && (value.equals(lvsName))) {
						length = PropertyUtil.getLargeValueSpecifierLength(entry, pdt);
						PropertyUtil.setPrecisionAndLength(entry,pdt, length);	
						myRowDef.update(entry, new String[]{property});
					} else {
						// Any other value must parse as an int, otherwise NumberFormatException is
						// thrown.
						length = Integer.parseInt((String)value);

						// A limit of zero or below means no bound; for example, with a maximum of
						// 254 an entry of 300 becomes 254, and with scale 2 an entry of 1 becomes
						// 2.
						int limit = getLengthMaxLimit(entry,(PredefinedDataType) dataType);
						if (length > limit && limit>0)
							length = limit;
						limit = getLengthMinLimit(entry,(PredefinedDataType) dataType);
						if (length < limit && limit>0)
							length = limit;
						PropertyUtil.setPrecisionAndLength(entry,(PredefinedDataType) dataType, length);
						myRowDef.update(entry, new String[]{property});
					}
				}
			} else if(RowDefinitionPage.COLUMN_LABELS[3].equals( property ) ) {
				String qualifier = "";
				
				// Same rule as the data type combo: a negative index falls back to the typed text.
				if(((Integer)value).intValue()<0)
					qualifier = myRowDef.getLengthQualifierCombo().getText();
				else
					 qualifier = myRowDef.getChoices(property)[((Integer)value).intValue()];
				DataType dataType = entry.getDataType();
				// An empty qualifier is ignored, and the setter runs only when the qualifier
				// changed.
				if (dataType instanceof PredefinedDataType && !qualifier.equals("")) {
					// compare string
					if(PropertyUtil.getLengthQualifier((PredefinedDataType)dataType).compareTo(qualifier)!=0){
						PropertyUtil.setLengthSemantic(entry,(PredefinedDataType) dataType, qualifier);
					}
				}
			} else if(RowDefinitionPage.COLUMN_LABELS[4].equals( property ) ) {
				// The value is parsed before the type is checked, so non-numeric text throws even
				// when the field's type is not predefined.
				int val = Integer.parseInt((String)value);
				DataType dataType = entry.getDataType();	
				
				if (dataType instanceof PredefinedDataType) {
					int limit = getScaleMaxLimit(entry,(PredefinedDataType) dataType);
					// The minimum bound accepts 0, so a negative scale such as -3 becomes 0; a
					// maximum of 10 turns 15 into 10.
					if (val > limit && limit>0)
						val = limit;
					limit = getScaleMinLimit(entry,(PredefinedDataType) dataType);
					if (val < limit && limit>=0)
						val = limit;
					PropertyUtil.setTrailingPrecisionAndScale(entry,(PredefinedDataType) dataType, val);
					
					myRowDef.update(entry, new String[]{property});
					
				}
			}
		}
	}

	/**
	 * Checks the leading interval precision first, then precision, then length, and returns -1
	 * when none applies, which modify treats as unbounded.
	 */
	private int getLengthMaxLimit(Field entry, PredefinedDataType pdt){
		int maximumPrecision = -1;

		// Intervals
		if (PropertyUtil.isLeadingFieldQualifierSupported( entry,pdt)) {
			maximumPrecision = PropertyUtil.getMaximumLeadingPrecision(
					entry, pdt,
					((IntervalDataType) pdt)
							.getLeadingQualifier());
		} else

		if (PropertyUtil.isPrecisionSupported( entry,pdt)) {
			maximumPrecision = PropertyUtil.getMaximumPrecision( entry,pdt);
		} else
			if (PropertyUtil.isLengthSupported( entry,pdt)) {
				maximumPrecision = PropertyUtil.getMaximumLength( entry,pdt);
			} 
			
		return maximumPrecision;
	}
	
	/**
	 * The length may not fall below the current scale; for example, a scale of 3 gives a minimum
	 * of 3, and no scale gives 1.
	 */
	private int getLengthMinLimit(Field entry, PredefinedDataType pdt){
	    
	    int minPrecision = 1;   

	    int scale = 0;   
	    
	    if (PropertyUtil.isScaleSupported( entry,pdt))
			scale = PropertyUtil.getScale(pdt); 

	    if (scale>0)
	        minPrecision = scale;
	    
		return minPrecision;
	}
	/**
	 * Starts from the maximum trailing precision or maximum scale, then caps it at the current
	 * precision; for example, precision 5 with a maximum scale of 31 gives 5, a maximum of 0 also
	 * becomes 5, and -1 stays -1.
	 */
	private int getScaleMaxLimit(Field entry, PredefinedDataType pdt){
		int maxScale = -1;
		
		if (PropertyUtil.isTrailingFieldQualifierSupported( entry,pdt)) {

			maxScale = PropertyUtil.getMaximumTrailingPrecision(
					entry, pdt,
					((IntervalDataType) pdt)
							.getTrailingQualifier());

		} else if (PropertyUtil.isScaleSupported( entry,pdt)) {
			maxScale = PropertyUtil.getMaximumScale( entry,pdt);
		}
		
		int precision = -1;
		if (PropertyUtil.isPrecisionSupported( entry,pdt))
			precision = PropertyUtil.getPrecision(pdt); 
		if ((precision>0)&&((maxScale>0 && maxScale>precision)  || maxScale==0))
			maxScale = precision;
		
		return maxScale;
	}
	/**
	 * Scale may never go below zero.
	 */
	private int getScaleMinLimit(Field entry, PredefinedDataType pdt){
		return 0;
	}	
	
}
