/*
 * Edits the cells of a table of routine Parameters shown by an SPPage, with the column picked by
 * matching the property against SPPage.COLUMN_LABELS 0 to 5: name, data type, encoding, subtype,
 * mode and locator. getValue resets the column's combo values on the page, adds the parameter's
 * current value and answers an index, usually 0, so the editor opens on that entry. modify turns
 * the chosen index, or the typed combo text when the index is negative, back into a string,
 * compares it with the model and, only on a difference for most columns, changes the model. The
 * set helpers build EMF set commands and run them through the DataToolsPlugin command manager. The
 * SPPage is shared state, holding the combos, the choice lists and the edit permission.
 */
package com.ibm.datatools.db2.zseries.ui.properties.routine;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Helper class for cell editor actions on parameters.
 */
public class SPCellModifier implements ICellModifier {
    /**
     * Supplies combos, choice lists and the edit permission; the table is taken from it once, so
     * the page's table must exist before this modifier is built.
     */
    private SPPage m_sp = null;
    private Table m_table = null;
    
    /** Resource loader for this plugin */
    protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
    
    public SPCellModifier(SPPage sp) {
        m_sp = sp;
        m_table = m_sp.getTable();
    }
    
    /**
     * Element and property are ignored, so every column is editable exactly while the page allows
     * changes.
     */
    public boolean canModify(Object element, String property) {
        if (!m_sp.canModify()) {
            return false;
        }        
        
        return true;
    } //canModify
    
    /**
     * @param element
     * @param property
     * @return the value of the cell based on the property and the element
     */
    public Object getValue(Object element, String property) {
        // Stays null when a column has no data type or mode to show, and the return line turns
        // that into index 0.
        Object value = null;
        Parameter entry = (Parameter)element;        
        
        // The name column returns the raw string; every other column returns an Integer index for
        // a combo editor.
        if (property.equals(SPPage.COLUMN_LABELS[0])) {
            value = entry.getName();        
        } else if (property.equals(SPPage.COLUMN_LABELS[1])) {
            // The combo is cleared and given only the current type, written with the DB definition
            // of the parameter's database, so index 0 selects it.
            m_sp.resetDatatypeComboValues();
            DataType type = entry.getDataType();
            if (type!= null) {
                Database db = SQLObjectUtilities.getDatabase(entry);
                 m_sp.addDatatype(PropertyUtil.getFullyQualifiedDataType(AbstractGUIElement.getDBDefinition(db), type));
                value = new Integer(0);
            }
        } else if (property.equals(SPPage.COLUMN_LABELS[2])) {
            m_sp.resetEncodingComboValues();
            DataType type = entry.getDataType();
            // Only character string types carry a character set; a non-zSeries set still returns 0
            // but adds no entry to the combo.
            if (type!= null && type instanceof CharacterStringDataType) {
            	CharacterSet charSet = ((CharacterStringDataType)type).getCharacterSet();
            	if (charSet!= null && charSet instanceof ZSeriesCharacterSet) {
            		ZSeriesCharacterSetEncodingScheme encoding = ((ZSeriesCharacterSet)charSet).getEncodingScheme();
            		m_sp.addEncoding(encoding.toString());
            	}
                value = new Integer(0);
            }
        } else if (property.equals(SPPage.COLUMN_LABELS[3])) {
            m_sp.resetSubtypeComboValues();
            DataType type = entry.getDataType();
            if (type!= null && type instanceof CharacterStringDataType) {
            	CharacterSet charSet = ((CharacterStringDataType)type).getCharacterSet();
            	if (charSet!= null && charSet instanceof ZSeriesCharacterSet) {
            		ZSeriesCharacterSetSubtype subtype = ((ZSeriesCharacterSet)charSet).getSubtype();
            		m_sp.addSubtype(subtype.toString());
            	}
                value = new Integer(0);
            }
        } else if (property.equals(SPPage.COLUMN_LABELS[4])) {
            // A parameter without a mode adds nothing and falls through to 0.
            m_sp.resetModeComboValues();
            ParameterMode mode = entry.getMode();
            if (mode != null) {
            	m_sp.addMode(mode.getName());
                value = new Integer(0);
            }
        } else if (property.equals(SPPage.COLUMN_LABELS[5])) {
            // Starts at 0 and keeps the last match from index 1 up; for example, with the locator
            // flag set and COL_TRUE_STRING at index 2 of the choices, the result is 2, while a
            // match at index 0 leaves 0 anyway.
            value = new Integer(0);
            String isIdentityAsString = null;
            if (entry.isLocator()) {
	            isIdentityAsString = ResourceLoader.COL_TRUE_STRING;
            } else {
	            isIdentityAsString = ResourceLoader.COL_FALSE_STRING;
            }

            String [] choices = m_sp.getChoices(property);
            for (int index = 1; index < choices.length; index++) {
                if (isIdentityAsString.equals(choices[index])) {
                    value = new Integer(index);
                }
            }
        } 
                              
        return (value == null) ? new Integer(0) : value;
    } //getValue
    
    /** 
     * Modify cell value.
     * 
     * @param element
     * @param property
     * @param value
     */
    public void modify(Object element,
                       String property,
                       Object value) {
        // Any exception, such as a bad cast or a null name or mode, is printed and swallowed, so
        // the edit is dropped without telling the user.
        try {
            if (element == null) return;
            
            // Unlike getValue, which receives the Parameter itself, modify receives the table
            // item, and the Parameter is its data.
            TableItem item = (TableItem)element;
            Parameter entry = (Parameter)item.getData();
            
            if (property.equals(SPPage.COLUMN_LABELS[0])) {
                /* Edit parameter name */
                if (entry.getName().compareTo(value.toString()) != 0) {
	                EStructuralFeature feature = entry.eClass().getEStructuralFeature("name");
	                ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.ATTRIBUTENAME_CHANGE, entry, feature, value.toString());
		            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                }
            } else if (property.equals(SPPage.COLUMN_LABELS[1])) {
                /* Edit parameter datatype */                
                String datatype = "";
                // A negative index means the user typed into the combo rather than picking an
                // entry, so the combo text is used instead of the choice list.
                if (((Integer)value).intValue() < 0) {
                    datatype = m_sp.getDatatypeCombo().getText();
                }
                else {
                    datatype = m_sp.getChoices(property)[((Integer)value).intValue()];
                }
                
                // The type is set only when its fully qualified string differs, and the table is
                // then redrawn.
                if (PropertyUtil.getFullyQualifiedDataType(entry).compareTo(datatype) != 0) {
	                Database db = SQLObjectUtilities.getDatabase(entry);
					PropertyUtil.INSTANCE.setFullyQualifiedDataType(entry, datatype, db);
                m_table.update();
                }
            } else if (property.equals(SPPage.COLUMN_LABELS[2])) {
            	String encoding = "";
                if (((Integer)value).intValue() < 0) {
                	encoding = m_sp.getEncodingCombo().getText();
                }
                else {
                	encoding = m_sp.getChoices(property)[((Integer)value).intValue()];
                }
            	
                // Only change the encoding if it differs from the current one.
                DataType dt = entry.getDataType();
                // An empty string when the parameter has no zSeries character set, so any chosen
                // encoding counts as a change and reaches setEncoding.
                String encding = "";
                
                if (dt != null && dt instanceof CharacterStringDataType) {
                	CharacterSet charSet = ((CharacterStringDataType)dt).getCharacterSet();
                	if (charSet != null && charSet instanceof ZSeriesCharacterSet) {
                		encding = ((ZSeriesCharacterSet)charSet).getEncodingScheme().toString();
                	}
                }
                
                if(encding.compareTo(encoding)!= 0) {
                	setEncoding(entry, encoding);
                	// Refreshes only the edited column of the parameter's row on the page.
                	m_sp.update(entry, new String[] {property});
                }
            } else if (property.equals(SPPage.COLUMN_LABELS[3])) {
            	String subtype = "";
                if (((Integer)value).intValue() < 0) {
                	subtype = m_sp.getSubtypeCombo().getText();
                }
                else {
                	subtype = m_sp.getChoices(property)[((Integer)value).intValue()];
                }
                
                // Only change the subtype if it differs from the current one.
                DataType dt = entry.getDataType();
                // Same rule as for the encoding: an empty current subtype makes any chosen value a
                // change.
                String stype = "";
                
                if (dt != null && dt instanceof CharacterStringDataType) {
                	CharacterSet charSet = ((CharacterStringDataType)dt).getCharacterSet();
                	if (charSet != null && charSet instanceof ZSeriesCharacterSet) {
                		stype = ((ZSeriesCharacterSet)charSet).getSubtype().toString();
                	}
                }
                
                if(stype.compareTo(subtype)!= 0) {
                	setSubtype(entry, subtype);
                	m_sp.update(entry, new String[] {property});
                }
            } else if (property.equals(SPPage.COLUMN_LABELS[4])) {
            	String mode = "";
                if (((Integer)value).intValue() < 0) {
                	mode = m_sp.getDatatypeCombo().getText();
                }
                else {
                	mode = m_sp.getChoices(property)[((Integer)value).intValue()];
                }
                // The mode is changed only when its name differs from the chosen string.
                if (entry.getMode().getName().compareTo(mode)!= 0) {
                    setMode(entry, mode);
                }
            } else if (property.equals(SPPage.COLUMN_LABELS[5])) {
                // The index must be non-negative here; a choice equal to COL_TRUE_STRING sets the
                // flag and anything else clears it.
                boolean isLocator = false;
                String locator = m_sp.getChoices(property)
                						   [((Integer)value).intValue()];
                if (locator.equals(ResourceLoader.COL_TRUE_STRING))
                	isLocator = true;
                // Unlike the other columns, the command is issued even when the flag is unchanged.
                setLocator(entry, isLocator);
            }
                
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Change Subtype
     * @param param
     * @param val
     * @return true for success
     */
    public boolean setSubtype(Parameter param, String val) {
    	
    	// Returns false only for null arguments; otherwise it returns true even when the
    	// parameter's type is not a character string and nothing runs.
    	if (val == null || param == null) { 
    		return false;
    	}
    	
    	DataType datatype = param.getDataType();
    	
    	if (datatype != null && datatype instanceof CharacterStringDataType) {
    		Object characterSet = ((CharacterStringDataType)datatype).getCharacterSet();
			String COMMAND_LABEL = com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_CHANGE_SUBTYPE;
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(COMMAND_LABEL);
	
	    	EStructuralFeature feature = null;
	    	// With no character set yet, a new zSeries one is attached through the feature with ID
	    	// CHARACTER_SET, and its encoding is defaulted in the same composite, so the new set
	    	// is complete when the command runs.
	    	if (characterSet == null) {
	    		characterSet =  ZSeriesFactory.eINSTANCE.createZSeriesCharacterSet();
	    		int CHARACTER_SET = 13;
				feature = ((CharacterStringDataType)datatype).eClass().getEStructuralFeature(CHARACTER_SET);
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, (CharacterStringDataType)datatype, feature, characterSet));

				// Set defaults
				ZSeriesCharacterSetEncodingScheme encoding = ZSeriesCharacterSetEncodingScheme.DEFAULT_LITERAL;
				feature = ((ZSeriesCharacterSet)characterSet).eClass().getEStructuralFeature("encodingScheme");
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, (ZSeriesCharacterSet)characterSet, feature, encoding));
	    	}
	    	
	    	// If an existing character set is not a zSeries one, no command is composed and the
	    	// composite runs empty.
	    	if (characterSet != null && characterSet instanceof ZSeriesCharacterSet) {
	    		ZSeriesCharacterSetSubtype subtype = ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL;
	    		// Matching ignores case: "Mixed Data" and "SBCS Data" map to their literals, and
	    		// any other string, for example "DBCS", leaves UNDEFINED.
	    		if (val.equalsIgnoreCase("Mixed Data")) { 
	    			subtype = ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL; 
	    		} else if (val.equalsIgnoreCase("SBCS Data")) {
	    			subtype = ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL;
	    		}
				// set subtype
				feature = ((ZSeriesCharacterSet)characterSet).eClass().getEStructuralFeature("subtype");
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, (ZSeriesCharacterSet)characterSet, feature, subtype));
	    	}

    		// All composed set commands run as one composite command under the subtype label.
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    	}
    	
    	return true;
    }

    /**
     * Change Encoding
     * @param param
     * @param val
     * @return true for success
     */
    public boolean setEncoding(Parameter param, String val) {
    	
    	// Returns false only for null arguments; the same true result covers the case where
    	// nothing is executed.
    	if (val == null || param == null) { 
    		return false;
    	}
    	
    	DataType datatype = param.getDataType();
    	
    	if (datatype != null && datatype instanceof CharacterStringDataType) {
    		Object characterSet = ((CharacterStringDataType)datatype).getCharacterSet();
			String COMMAND_LABEL = com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_CHANGE_ENCODING;
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(COMMAND_LABEL);
	
	    	EStructuralFeature feature = null;
	    	// A new character set gets its subtype defaulted to UNDEFINED in the same composite
	    	// before the encoding is set below.
	    	if (characterSet == null) {
	    		characterSet =  ZSeriesFactory.eINSTANCE.createZSeriesCharacterSet();
	    		int CHARACTER_SET = 13;
				feature = ((CharacterStringDataType)datatype).eClass().getEStructuralFeature(CHARACTER_SET);
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, (CharacterStringDataType)datatype, feature, characterSet));

				// Set defaults
	    		ZSeriesCharacterSetSubtype subtype = ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL;			
				feature = ((ZSeriesCharacterSet)characterSet).eClass().getEStructuralFeature("subtype");
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, (ZSeriesCharacterSet)characterSet, feature, subtype));
	    	}
	    	
	    	if (characterSet != null && characterSet instanceof ZSeriesCharacterSet) {
	    		// Matching ignores case, so "Ebcdic" gives EBCDIC, while an unlisted string such
	    		// as "UTF8" falls back to DEFAULT.
	    		ZSeriesCharacterSetEncodingScheme encoding = ZSeriesCharacterSetEncodingScheme.DEFAULT_LITERAL;
	    		if (val.equalsIgnoreCase("ASCII")) { 
	    			encoding = ZSeriesCharacterSetEncodingScheme.ASCII_LITERAL; // ASCII
	    		} else if (val.equalsIgnoreCase("EBCDIC")) {
	    			encoding = ZSeriesCharacterSetEncodingScheme.EBCDIC_LITERAL; // EBCDIC
	    		} else if (val.equalsIgnoreCase("UNICODE")) {
	    			encoding = ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL; // Unicode
	    		}
				// set encoding scheme
				feature = ((ZSeriesCharacterSet)characterSet).eClass().getEStructuralFeature("encodingScheme");
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, (ZSeriesCharacterSet)characterSet, feature, encoding));
	    	}

    		// The creation, default and encoding commands all run together as one composite
    		// command.
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    	}
    	
    	return true;
    }
    
	/**
	 * Change Mode
	 * @param param
	 * @param mode
	 * @return true for success
	 */
    public boolean setMode(Parameter param, String mode) {
        if ((mode == null) || (param == null)) {
            return false;
        }
        EStructuralFeature feature = param.eClass().getEStructuralFeature("mode");
        // The mode string is resolved to its ParameterMode enum value before the set command is
        // built.
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MODE_CHANGE, param, feature, ParameterMode.get(mode));
	    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        return true;
    }
 
	/**
	 * Change the locator flag of a parameter.
	 * @param param
	 * @param isLocator - <b>true</b> if param has a locator.
	 * @return true for success
	 */
    public boolean setLocator(Parameter param, boolean isLocator) {
        if (param == null) {
            return false;
        }
        EStructuralFeature feature = param.eClass().getEStructuralFeature("locator");
        // The flag is boxed, because the set command takes an object value for the "locator"
        // feature.
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.LOCATOR_CHANGE, param, feature,
        																														 new Boolean(isLocator));
	    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        return true;
    }   
}
