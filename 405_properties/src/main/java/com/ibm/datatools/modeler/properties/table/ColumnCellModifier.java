/*
 * Connects each cell of the column editor table to a Column model object. getValue turns a column
 * property into the value the cell editor expects: a name string, a Boolean for checkboxes, or an
 * Integer index into the ColumnTable's choice list. modify writes an edited value back through
 * PropertyUtil or through commands run by the DataToolsPlugin command manager, and then calls
 * ColumnTable.update so the row redraws. canModify decides which cells are editable. Any property
 * that is a key in the columnFieldsCellModifiers map is passed to that map's modifier before the
 * built-in properties are checked. Length and scale edits are held within type-specific bounds
 * worked out by the private limit helpers.
 */
package com.ibm.datatools.modeler.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.dialogs.KeyMigrationWarningDialog;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;
import org.osgi.service.prefs.Preferences;

/**
 * Cell modifier for each column of a table.
 */

public class ColumnCellModifier implements ICellModifier {
    
    //Preference node of the core UI plug-in.
    protected static final Preferences instanceNode =
        new InstanceScope( ).getNode( "com.ibm.datatools.core.ui" ); //$NON-NLS-1$
    
    /**
     * The owning table view. It supplies the choice lists, the datatype and default-value combos
     * and the row refresh used after each edit, and its own canModify gates every cell.
     */
    private ColumnTable m_columnTable = null;
    
    /**
     * Extra cell modifiers keyed by property name. A key found here takes over that property in
     * getValue, modify and canModify alike, ahead of the built-in branches.
     */
    private final Map columnFieldsCellModifiers;
    
    /**
     * Constructor for ColumnCellModifier
     * @param columnTable the column table being edited.
     * @param columnFieldsCellModifiers
     */
    public ColumnCellModifier(ColumnTable columnTable,
    		Map columnFieldsCellModifiers)
    {
        m_columnTable = columnTable;
        this.columnFieldsCellModifiers = columnFieldsCellModifiers;
    }
    
    /** The instance of ResourceLoader */
    protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

    /** @see ICellModifier#getValue(Object, String) */
    public Object getValue(Object element, String property)
    {
    	Object value = null;
    	
    	// Here the element is the Column itself. In modify, by contrast, the element is the
    	// TableItem whose data is the Column.
    	Column col = (Column)element;
    	
    	if (columnFieldsCellModifiers.containsKey(property)) {
    		value = ((ICellModifier)columnFieldsCellModifiers.get(property)).getValue(element, property);
    	} else if(property.equals(ResourceLoader.COL_NAME_TEXT))
    	{
    		value = col.getName();
    	}
    	else if(property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT))
    	{
    		value = new Boolean(col.isPartOfPrimaryKey());
    	} else if(property.equals(ResourceLoader.COL_DATATYPE_TEXT))
    	{
    		// An empty name is used when the column has no data type.
    		String dtName = "";   		
    		DataType dt = col.getDataType();
    		if (dt != null) {
    			if (dt instanceof UserDefinedType) {
    				// User-defined types are compared by their fully qualified name, the same form
    				// modify builds before it compares against the chosen entry.
    				dtName = PropertyUtil.getFullyQualifiedDataType( col );
    			} else {
    		    	dtName = dt.getName();
    			}
    		}
    		// The combo cell takes an index, so the type name is looked up in the choice list. For
    		// example, with choices CHAR, INTEGER, VARCHAR and a column of type INTEGER, the value
    		// becomes Integer 1. If nothing matches, value stays null.
    		String[] dataTypes = m_columnTable.getChoices(property);
    		for (int i=0; i< dataTypes.length; i++) {
    			if (dtName.equals(dataTypes[i])) {
    				value = new Integer(i);
    				break;
    			}
    		}

    		// This return skips the null-to-empty fallback at the end of the method, so an
    		// unmatched type yields null here.
    		return value;
    	
	        // returns the string length (if the datatype is a  string)
    	}
    	else if(property.equals(ResourceLoader.COL_DATATYPE_LENGTH_TEXT))
    	{
    		String length="";
    		DataType dataType = col.getDataType();

    		// Only predefined types show a length; any other type leaves the cell empty.
    		if(dataType instanceof PredefinedDataType)
    		{
	                try{
	                    // Three checks run in order: length, then precision, then leading field
	                    // qualifier. The first one the column's type supports decides which number
	                    // is shown.
	                    if (PropertyUtil.isLengthSupported(col,((PredefinedDataType) dataType)))
	                    {
	                        int len = PropertyUtil.getLength((PredefinedDataType) dataType);
							// When the stored length equals the type's large-value length, the
							// specifier's name is shown in place of the number. modify maps that
							// name back to the same length.
							if(PropertyUtil.isLargeValueSpecifierSupported(col,((PredefinedDataType) dataType))
								&& len == PropertyUtil.getLargeValueSpecifierLength(col,((PredefinedDataType) dataType)))
							{
								length = PropertyUtil.getLargeValueSpecifierName(col,((PredefinedDataType) dataType));
							}
							else
							{
            					length = Integer.toString(len);
							}
	                    }
	                    else if (PropertyUtil.isPrecisionSupported(col,
	                            ((PredefinedDataType) dataType)))
	                    {
	                    	int precision = PropertyUtil.getPrecision((PredefinedDataType)dataType);
	                    	length = Integer.toString(precision);
	                    }
	                    else if (PropertyUtil.isLeadingFieldQualifierSupported(col,
	                            ((PredefinedDataType) dataType)))
	                    {
	                    	int leadingPrecision = PropertyUtil.getLeadingPrecision((PredefinedDataType)dataType);
	                    	length = Integer.toString(leadingPrecision);
	                    }
	                }
	                catch(Exception e)
	                {
	                    // If reading the type fails, the length cell stays an empty string.
	                    e.printStackTrace();
	                }
            }
       		return length;
    	}
    	else if(property.equals(ResourceLoader.COL_DATATYPE_SCALE_TEXT))
    	{
    		String scale="";
    		DataType dataType = col.getDataType();
    		if(dataType instanceof PredefinedDataType)
    		{
	    		try{
	                // returns the scale (allowed number of decimal places)
	                int precision=0;
	    			// The scale is shown when the type supports it, otherwise the trailing field
	    			// precision. A predefined type with neither shows 0, not an empty cell.
	    			if (PropertyUtil.isScaleSupported(col,
	                        ((PredefinedDataType) dataType)))
	                {
	                    precision = PropertyUtil.getScale(((PredefinedDataType) dataType));
	                    }
	                else if   ( PropertyUtil.isTrailingFieldQualifierSupported(col,(PredefinedDataType)dataType))
	                {
	                	precision = PropertyUtil.getTrailingPrecision((PredefinedDataType) dataType);
	                }
	    				scale = Integer.toString(precision);
	    		}
	    		catch ( Exception e )
	    		{
	    		    e.printStackTrace();
	    		}
    		}
    		return scale;
    	}
    	else if(property.equals(ResourceLoader.COL_FOR_BIT_DATA_TEXT))
    	{
    		// TODO There is no way of getting 'for bit data' for a column so
    		//    - currently providing "false" as default
    		//    - to also set to "false" when needed, UI need to provide 'for bit data' in (create) column dialog
    		value = new Integer(0);
        	
        	// value starts at Integer 0, and the loop below starts at index 1. So entry 0 is kept
        	// when no later choice equals the string.
        	String isForBitDataAsString = null;
        	if(col.isPartOfUniqueConstraint())
        	{
        	    isForBitDataAsString = ResourceLoader.COL_TRUE_STRING;
        	}
        	else
        	{
        	    isForBitDataAsString = ResourceLoader.COL_FALSE_STRING;	
        	}
        	
        	String[] choices = m_columnTable.getChoices(property);
        	for(int index=1; index < choices.length; index++)
        	{
        	    if(isForBitDataAsString.equals(choices[index]))
        	    {
        	        value = new Integer(index);
        	    }
        	}
        	
    	}
    	else if(property.equals(ResourceLoader.COL_NOT_NULL_TEXT))
    	{
    		// The cell shows Not Null, which is the inverse of the model's nullable flag.
    		value = new Boolean(!col.isNullable());
    	}
	    else if(property.equals(ResourceLoader.COL_GENERATED_TEXT))
	    {
		    // A column counts as generated if it has a generate expression or an identity
		    // specifier.
		    value = new Boolean(col.getGenerateExpression() != null || col.getIdentitySpecifier() != null);
    		
    	}
    	else if(property.equals(ResourceLoader.COL_DEFAULT_VALUE_TEXT))
    	{
    		value = new Integer(0); // set empty as the default value
    		// The default-value combo is reset for this row before any entries are added. Identity
    		// columns show entry 0. Plain columns add their stored default and select its index.
    		// Generated columns add their expression SQL but keep index 0.
    		m_columnTable.resetDefaultValueCombo(col);
		    if (col.getIdentitySpecifier() != null)
		    {
			    value = new Integer(0);
		    }		   
    		else if (col.getGenerateExpression() == null)
		    {
			    // getCompleteDefaultValue turns a null default into an empty string, so equals
			    // below always has a receiver. The loop keeps the last matching index, not the
			    // first.
			    String defaultValue = getCompleteDefaultValue(col);
			    m_columnTable.addDefaultValue(defaultValue);
			    String[] choices = m_columnTable.getChoices(property);
			    for (int index = 0; index < choices.length; index++) 
			    {
				    if (defaultValue.equals(choices[index])) 
				    {
					    value = new Integer(index);
				    }
		    	}
		    }
		    else
		    {
			    String expStr = col.getGenerateExpression().getSQL();
			    m_columnTable.addDefaultValue(expStr);
		    }
	   	}

    	
    	// A property with no handler, or with no value found, yields an empty string instead of
    	// null.
    	if (value == null){
    		return "";
    	}
    	else{
    		return value;
    	}
    }
    
    /** @see ICellModifier#modify(Object, String, Object) */
    public void modify(Object element, String property, Object value)
    {
    	// Any exception thrown while applying an edit is caught at the end of the method and only
    	// printed.
    	try{
	    	if (element == null){
	    	    return;
	    	}
	
	    	// Here the element is the TableItem, and the Column is its data.
	    	TableItem item = (TableItem)element;
	    	
	        Column col = (Column)item.getData();
	        
	    	if (columnFieldsCellModifiers.containsKey(property)) {
	    		((ICellModifier)columnFieldsCellModifiers.get(property)).modify(element, property, value);
	            m_columnTable.update(col, new String[] { property });
	    	} else if (property.equals(ResourceLoader.COL_NAME_TEXT)) {
		        // Renaming a column to its current name returns early, so no command is run.
		        if (col.getName().equals(value.toString()))
		            return;
		        EStructuralFeature feature = col.eClass().getEStructuralFeature(
		                "name");
		        // The rename is applied as a set command on the name feature and executed by the
		        // plug-in's command manager.
		        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
		                ResourceLoader.RENAME_CHANGE, col, feature, value.toString( ) );
		        DataToolsPlugin.getDefault( ).getCommandManager( ).execute( cmd );
	            m_columnTable.update(col, new String[] { property });
	        }
	        else if(property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT))
	    	{
	    		Boolean isPrimaryKey = (Boolean) value; 
	    		boolean proceed = true;
	    		// Changing a column that is already in the primary key first shows the
	    		// key-migration warning. If the dialog returns false, the key is left as it is,
	    		// but the row is still refreshed from the model.
	    		if ( col.isPartOfPrimaryKey( ))
	    		{
	    			proceed = new KeyMigrationWarningDialog( ).launch( );	
	    		}
	    		if( proceed )
	    		{
	    			PropertyUtil.setPrimaryKey(col, isPrimaryKey);
	    		}
	    		m_columnTable.update(col, new String[] { property });
	    	}
	        else if (property.equals(ResourceLoader.COL_DATATYPE_TEXT))
	    	{
	    	    String datatype = "";
	    	    
	    	    // A negative index means the text was typed rather than picked from the list, so
	    	    // the combo's own text is used as the type name.
	    	    if(((Integer)value).intValue() < 0)
	    	    {
	    	        datatype = m_columnTable.getDatatypeCombo().getText();
	    	    }
	    	    else
	    	    {       	        
	    	        datatype = m_columnTable.getChoices(property)[((Integer)value).intValue()];
	    	    }    	    
	    	    
	    	    // The current type name is built the same way as in getValue. An unchanged
	    	    // selection therefore does not set the type again.
	    	    DataType dt = col.getDataType();
	    		String dtName = "";   		
	    		if (dt != null) {
	    			if (dt instanceof UserDefinedType) {
	    				dtName = PropertyUtil.getFullyQualifiedDataType( col );
	    			} else {
	    		    	dtName = dt.getName();
	    			}
	    		}
	    		if (dtName.compareTo(datatype) != 0) {
	    			PropertyUtil.INSTANCE.setFullyQualifiedDataType(col, datatype);
	    			m_columnTable.update(col, new String[] { property });
	    		}
	        }
	    	else if(property.equals(ResourceLoader.COL_DATATYPE_LENGTH_TEXT))
	    	{
	    		int val=0;	// the new length	
	    		DataType dataType = col.getDataType();
	    		// Length edits change the model only for predefined types.
	    		if ( dataType instanceof PredefinedDataType )
	    		{
		    		PredefinedDataType pdt = ( PredefinedDataType ) dataType;
					String lvsName = PropertyUtil.getLargeValueSpecifierName(col,pdt);
					// Typed text that equals the large-value specifier name, ignoring case, is
					// stored as that specifier's length. It returns before parsing and before any
					// limit check.
					if(PropertyUtil.isLargeValueSpecifierSupported(col,pdt)
							&& ((value instanceof String) && ((String)value).equalsIgnoreCase(lvsName)))
					{
						val = PropertyUtil.getLargeValueSpecifierLength(col,pdt);
						PropertyUtil.setPrecisionAndLength(col, pdt, val);
						m_columnTable.update(col, new String[] { property });
						return;
					}
		    		try {
		    			// Text that is not a number ends the edit without changing the model.
		    			val = Integer.parseInt((String)value);
		    		}
		    		catch ( Exception e ) {
		    			e.printStackTrace();
		    			return;
		    		}

		    		int limit;
		    				    		
		    		// A maximum of zero or below, such as the -1 from getMaxLimit1, means no upper
		    		// bound. For example, with a maximum of 100, an entry of 250 is stored as 100.
		    		limit = getMaxLimit1(col,(PredefinedDataType)dataType);
		    		if ( val > limit && limit > 0)
		    		   val = limit;

		    		// The minimum is applied after the maximum, so if both bind, the minimum wins.
		    		// A negative minimum means no lower bound. For a decimal with scale 3, typing
		    		// a precision of 2 stores 3.
		    		limit = getMinLimit1(col, ( PredefinedDataType ) dataType );
		    		if ( val < limit && limit >= 0)
		    		    val = limit;
		    		
		    		PropertyUtil.setPrecisionAndLength(col,(PredefinedDataType)dataType, val);
		    		m_columnTable.update(col, new String[] { property });
	    		}
	    		else {
	    			try {
						val = Integer.parseInt((String)value);
		    		}
		    		catch ( Exception e ) {
		    			e.printStackTrace();
		    			return;
		    		}
	    		}
	        }
	    	else if(property.equals(ResourceLoader.COL_DATATYPE_SCALE_TEXT))
	    	{
	    		int val=0;	// the new scale
		    	try 
		    	{
		    		// The scale is parsed before the type is checked. Text that is not a number
		    		// ends the edit.
		    		val = Integer.parseInt((String)value);
		    	}
		    	catch ( Exception e ) {
		    		e.printStackTrace();
		    		return;
		    	}
				
				DataType dataType = col.getDataType();
				if ((dataType instanceof PredefinedDataType))
				{
					// getMaxLimit2 caps the scale at the current precision. For example, precision
					// 5 with a maximum scale of 10 gives a limit of 5, so typing 8 stores 5.
					int limit = getMaxLimit2(col, (PredefinedDataType) dataType);
					// The minimum of 0 is checked only when the maximum did not clamp.
					if (val > limit && limit > 0)
						val = limit;
					else {
						limit = getMinLimit2();
						if (val < limit && limit >= 0)
							val = limit;
					}
					PropertyUtil.setTrailingPrecisionAndScale(col, (PredefinedDataType) dataType, val);

					m_columnTable.update(col, new String[] { property });
				}
			}
	    	else if(property.equals(ResourceLoader.COL_FOR_BIT_DATA_TEXT))
	        {
	    	    // TODO check if for bit data can be set for a column and set it (accordingly) if so
	    	    
	    	    // TODO Call PropertyUtil setForBit(...)
	    	    
	    	    String isForBitDataAsString = m_columnTable.getChoices(property)[((Integer)value).intValue()];
	    	    Boolean isForBitData = new Boolean(isForBitDataAsString.equals(ResourceLoader.COL_TRUE_STRING));
	    	    m_columnTable.update(col, new String[] { property });
	        }
	    	else if(property.equals(ResourceLoader.COL_NOT_NULL_TEXT))
	    	{
				Boolean isNotNull = (Boolean) value;
				// The Not Null value is inverted before it is stored, which mirrors getValue.
				PropertyUtil.setColumnNullable(col, !isNotNull.booleanValue()); 
				m_columnTable.update(col, new String[] { property });

	    	}
	        else if(property.equals(ResourceLoader.COL_GENERATED_TEXT))
	    	{
	    		Boolean isGenerated = (Boolean) value;
	    		PropertyUtil.setGenerated(col, isGenerated); 
	    		m_columnTable.update(col, new String[] { property });
	    	}

	    	else if(property.equals(ResourceLoader.COL_DEFAULT_VALUE_TEXT))    	
	    	{
			    // The branch taken depends on the column's state before the edit, not on the value
			    // chosen.
			    boolean isGenerated = col.getGenerateExpression() != null;
			    boolean isIdentity = col.getIdentitySpecifier() != null;
			
			    if (!isGenerated && !isIdentity) 
		    	{
				    String defaultVal = "";
				    // As with the datatype combo, a negative index means typed text, which is read
				    // from the combo.
				    if (((Integer) value).intValue() < 0) 
				    {
					    defaultVal = m_columnTable.getDefaultValueCombo().getText();
				    } 
				    else 
				    {
					    defaultVal = m_columnTable.getChoices(property)[((Integer) value).intValue()];
				    }
				    setCompleteDefaultValue(col, defaultVal);
			    } 
			    else 
			    {
				    // For a column that is already generated or identity, the combo text decides.
				    // The exact text As Identity marks the column as identity; any other text is
				    // stored as a generate expression.
				    if (m_columnTable.getDefaultValueCombo().getText().equals("As Identity")) 
				    {
					    PropertyUtil.setIdentity(col, true);
				    } 
				    else 
				    {
					    // expression
					    String expStr  = m_columnTable.getDefaultValueCombo().getText();
					    if (expStr != null) 
					    {
						    // The generated flag and the expression are composed into one command,
						    // so one execute call applies both.
						    ICommand cmd =
							    CommandFactory.INSTANCE.createSetGeneratedColumnCommand(
								    ResourceLoader.EXPRESSION_CHANGE, col, true);
						    cmd.compose(CommandFactory.INSTANCE.createSetGenerateExpressionCommand(
								    ResourceLoader.EXPRESSION_CHANGE, col, expStr));
						
						    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					    }
				    }
			    }
			    m_columnTable.update(col, new String[] { property });
			    //Select the table item after update
			    int index = m_columnTable.getTable().indexOf((TableItem)element);
			    m_columnTable.getTable().select(index);
	    	}
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }

    /** @see ICellModifier#canModify(Object, String) */
    public boolean canModify(Object element, String property)
    {
    	// Properties with no branch below, such as for bit data, stay read-only.
    	boolean canModify = false;
    	
    	// When the table itself cannot be modified, no cell is editable, including the delegated
    	// ones.
    	if (!m_columnTable.canModify())
    	    return false;
    	
    	// A wrong element type or a failing query is printed, and the cell stays read-only.
    	try{
    	    
	    	Column col = (Column)element;
	
	        if (columnFieldsCellModifiers.containsKey(property)) {
	    		canModify = ((ICellModifier)columnFieldsCellModifiers.get(property)).canModify(element, property);
	    	} else if (property.equals(ResourceLoader.COL_NAME_TEXT)) {
	            canModify = true;
	        } else if (property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT)) {
	    		canModify = queryIsPrimaryKeyChangeable(col);
	    	} else if(property.equals(ResourceLoader.COL_DATATYPE_TEXT)) {
				canModify = queryIsDataTypeChangeble(col);
	    	}
	    	else if(property.equals(ResourceLoader.COL_DATATYPE_LENGTH_TEXT)) {
				DataType dataType = col.getDataType();
				if(dataType instanceof PredefinedDataType)
	            {
	                // The length cell is editable when the type supports length, precision or a
	                // leading field qualifier. These are the same three cases getValue displays.
	                canModify = PropertyUtil
	                        .isLengthSupported(col, (PredefinedDataType) col.getDataType())
	                        || PropertyUtil.isPrecisionSupported(col,
	                                (PredefinedDataType) col.getDataType())|| PropertyUtil.isLeadingFieldQualifierSupported(col,
	                                		(PredefinedDataType) col.getDataType());
				}
	    	}
	    	else if(property.equals(ResourceLoader.COL_DATATYPE_SCALE_TEXT)) {
				DataType dataType = col.getDataType();
				if (dataType instanceof PredefinedDataType) {
                    // The scale cell is editable when the type supports scale or trailing
                    // precision. Types that are not predefined stay read-only.
                    canModify = PropertyUtil.isScaleSupported(col, ((PredefinedDataType) col.getDataType())) || PropertyUtil.isTrailingPrecisionSupported(col, ((PredefinedDataType)col.getDataType()));
		    		    }
		    }
	    	else if(property.equals(ResourceLoader.COL_NOT_NULL_TEXT)) {
	            // Not Null is editable only for columns outside the primary key, for which
	            // PropertyUtil reports the unique key as nullable, and only outside derived
	            // tables.
	            canModify = queryIsNullableChangeable(col) && queryIsNullableEnabled(col) && !queryIsDerivedTable(col);
	    	}
	        else if(property.equals(ResourceLoader.COL_GENERATED_TEXT)) 
	    	{
	        	canModify = (PropertyUtil.querySupportsComputedExpression(col) && !queryIsDerivedTable(col));
	    	}	    	
	        // TODO Add for bit data field
	        else if(property.equals(ResourceLoader.COL_UNIQUE_TEXT))
	    	{
	            canModify = queryIsUniqueConstraintChangeable(col);
	    	}
	        else if(property.equals(ResourceLoader.COL_IDENTITY_TEXT))
	    	{
	        	canModify = queryIsIdentityChangeable( col);
	    	}
	    	else if(property.equals(ResourceLoader.COL_DEFAULT_VALUE_TEXT))
	    	{
	    		canModify = queryIsDefaultValueChangeable(col)&& !queryIsDerivedTable(col);
	    	}
	    	else if(property.equals(ResourceLoader.COL_COMMENT_TEXT))
	    	{
	    		canModify = true;
	    	} 
    	} catch(Exception e){
    		e.printStackTrace();
    	}
    	
    	return canModify;
    }

    /**
     * Scans a BaseTable's constraints for a PrimaryKey and matches its members by name, not by
     * identity. Columns of any other kind of table return false.
     */
    public boolean getPrimaryKey(Column col)
    {		
		Table table = col.getTable();
		if (table instanceof BaseTable)
		{
		    for(Iterator itor = ((BaseTable)table).getConstraints().iterator(); itor.hasNext() ;)
		    {
				TableConstraint tc =(TableConstraint) itor.next();
				if (tc instanceof PrimaryKey)
				{
				    for(Iterator colItor = ((PrimaryKey)tc).getMembers().iterator(); colItor.hasNext() ;)
				    {
				        Column pkCol =(Column) colItor.next();
						if (col.getName().equals(pkCol.getName()))
						{
							return (true); // this is a primary key column
						}
					}
				}
			}
			return (false); // this is just a regular column
		}
		return (false);
		
	}

	/**
	 * Returns the column description, or an empty string when there is none.
	 */
	public String getComment(Column col)
	{
		String desc = col.getDescription();
		if ( desc != null)
		{
			return desc;
		}
		return "";		
	}
		
	
	/**
	 * Upper bound for the length cell. The checks run in the reverse of getValue's order: leading
	 * qualifier, then precision, then length. The result is -1 when none applies, which modify
	 * treats as no maximum.
	 */
	private int getMaxLimit1(Column col, PredefinedDataType pdt)
	{
		int maximumPrecision = -1;
    	if(PropertyUtil.isLeadingFieldQualifierSupported(col,pdt))
    		maximumPrecision = PropertyUtil.getMaximumLeadingPrecision(col,pdt,((IntervalDataType)pdt).getLeadingQualifier());
    	else if(PropertyUtil.isPrecisionSupported(col,pdt))
    		maximumPrecision = PropertyUtil.getMaximumPrecision(col,pdt);
    	else if(PropertyUtil.isLengthSupported(col,pdt))
    		maximumPrecision = PropertyUtil.getMaximumLength(col,pdt);

		return maximumPrecision;
	}

	/**
	 * Lower bound for the length cell. It starts from the vendor minimum and is replaced by the
	 * current scale when that scale is positive, so precision cannot drop below the scale.
	 */
	private int getMinLimit1(Column col, PredefinedDataType pdt)
	{
	    String Vendor = PropertyUtil.getDatabase( col ).getVendor();
	    int minPrecision = getDatabaseSpecificMinLimit1(Vendor,col);
	    int scale = 0;
        if(PropertyUtil.isScaleSupported(col,pdt))
            scale = PropertyUtil.getScale(pdt);
	    if(scale>0)
	        minPrecision = scale;
		return minPrecision;
	}
	/**
	 * The minimum is 1, except 0 for Oracle NUMBER and TIMESTAMP and for SQL Server DATETIME2,
	 * DATETIMEOFFSET and TIME. Vendor and type names are compared ignoring case.
	 */
	private int getDatabaseSpecificMinLimit1(String Vendor,Column col)
	{
	    int minPrecision = 1;
	    if(Vendor.equalsIgnoreCase("Oracle"))
	    {
			DataType dataType = col.getDataType();
	        if(dataType.getName().equalsIgnoreCase("NUMBER")||dataType.getName().equalsIgnoreCase("TIMESTAMP"))
	            minPrecision=0;
	    }
	    else if("SQL Server".equalsIgnoreCase(Vendor))
	    {
			DataType dataType = col.getDataType();
	        if("DATETIME2".equalsIgnoreCase(dataType.getName())||dataType.getName().equalsIgnoreCase("DATETIMEOFFSET")||dataType.getName().equalsIgnoreCase("TIME"))
	            minPrecision=0;
	    }	    
	    return minPrecision;
	}

	/**
	 * Upper bound for the scale cell. It is the trailing field maximum if supported, else the
	 * maximum scale, else -1. A positive precision then lowers a larger maximum and also replaces
	 * a maximum of 0. A maximum of -1 is kept as no bound.
	 */
	private int getMaxLimit2(Column col, PredefinedDataType pdt)
	{
		int maxScale = -1;
    	
		
		if(PropertyUtil.isTrailingFieldQualifierSupported(col,pdt))
    		maxScale = PropertyUtil.getMaximumTrailingPrecision(col,pdt,((IntervalDataType)pdt).getTrailingQualifier());
    	else if(PropertyUtil.isScaleSupported(col,pdt))
    		maxScale = PropertyUtil.getMaximumScale(col,pdt);

    	int precision = -1;
    	   	

    	if(PropertyUtil.isPrecisionSupported(col,pdt))
    		precision = PropertyUtil.getPrecision(pdt);

	    if(precision > 0){
	    	if ((maxScale > 0 && maxScale > precision) || maxScale == 0)
	    		maxScale = precision;
	    }
	   
	   	return maxScale;
	}
	
	private int getMinLimit2()
	{
		return 0;
	}
	
	public boolean queryIsPrimaryKeyChangeable( Column col )
	{
		return PropertyUtil.queryCanBeInPrimaryKeyConstraint(col);
	}
	
	public boolean queryIsDataTypeChangeble( Column col )
	{
		return true;
	}
	
	public boolean queryIsNullableChangeable( Column col )
	{
		return true;
	}
	
	/**
	 * This check makes the Not Null, Generated and Default Value cells read-only for columns of
	 * derived tables.
	 */
	public boolean queryIsDerivedTable(Column col)
	{
		if( col.getTable() instanceof DerivedTable )
		{
			return true;
		}
		else return false;
	}

	/**
	 * True only for a column outside the primary key for which PropertyUtil.isUniqueKeyNullable
	 * holds.
	 */
	public boolean queryIsNullableEnabled( Column col )
	{
		if (  (!col.isPartOfPrimaryKey()) && PropertyUtil.isUniqueKeyNullable(col))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean queryIsUniqueConstraintChangeable(Column col)
	{
		return true;
	}

	public boolean queryIsIdentityChangeable( Column col )
	{
		return true;
	}

	public boolean queryIsDefaultValueChangeable( Column col )
	{
		return true;
	}

	/**
	 * A null default is reported as an empty string, so getValue can compare it and add it to the
	 * combo.
	 */
	public String getCompleteDefaultValue( Column col )
	{
		String defaultValue = col.getDefaultValue();
		if (defaultValue == null )
		{
			return "";
		}
		else
		{
			return defaultValue;
		}
	}

	/**
	 * Stores the default through a set command on the defaultValue feature and always returns
	 * true.
	 */
	public boolean setCompleteDefaultValue(Column col, String completeDefaultValue)
	{
		
		EStructuralFeature feature = col.eClass().getEStructuralFeature("defaultValue");
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DEFAULTVALUE_CHANGE, col, feature, completeDefaultValue);
		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		return true;

	}
	
	public String getCompleteDataType(Column col) {
    	return PropertyUtil.getCompleteDataType(col);
   	
	}
	    



}
