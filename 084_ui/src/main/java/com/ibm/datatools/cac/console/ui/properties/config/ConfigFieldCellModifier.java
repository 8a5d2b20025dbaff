/*
 * Lets users edit configuration field values in a JFace table and normalises what they type before
 * storing it. The viewer calls canModify to allow editing only in the value and user-value
 * columns, getValue to seed the cell editor, and modify to write the result back. modify trims the
 * input, drops double quotes and passes it through getFormattedValue, which rewrites time values
 * with a unit suffix and upper-cases most fields. Password fields are never edited in place:
 * getValue opens a change-password dialog and returns a mask. The password and formatting paths
 * read configPage, which only the two-argument constructor sets.
 */
package com.ibm.datatools.cac.console.ui.properties.config;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.dialogs.ChangePasswordDialog;
import com.ibm.datatools.cac.console.ui.wizards.config.ConfigPage;
import com.ibm.datatools.cac.models.server.cacserver.DataNameType;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.server.oper.impl.OperField;
import com.ibm.datatools.cac.server.oper.impl.OperSchemaRecord;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.server.oper.impl.OperUserRecord;
import com.ibm.datatools.cac.utils.DefinitionLookupUtil;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

public class ConfigFieldCellModifier implements ICellModifier {
	
    private TableViewer tableViewer = null;
    /**
     * Supplies the shell and owner for the password dialog and the schema used by
     * getFormattedValue; it is null when built with the one-argument constructor.
     */
    private ConfigPage configPage=null;

   
    public ConfigFieldCellModifier(TableViewer tableViewer) {
        this.tableViewer = tableViewer;
    }

    public ConfigFieldCellModifier(TableViewer fieldTableViewer,
			ConfigPage page) {
    	this.tableViewer = fieldTableViewer;
    	this.configPage=page;
	}

	/**
     * Modifies the element
     * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
     *      java.lang.String)
     */
    public boolean canModify(Object element, String property) {
        // Only the value and user-value columns are editable; field, service value, description
        // and any other property are read-only.
        if (!property.equals(Messages.VALUE) && !property.equals(Messages.USERVALUE)) {
            return false;
        }

        return true;
    }

    /**
     * Returns the value for the property
     * 
     * @param element
     *            The element
     * @param property
     *            The property name
     * @return Object The value
     */
    public Object getValue(Object element, String property) {

        String label="";
        try {
            // Here the viewer passes the row's model object directly, unlike modify, which
            // receives a TableItem and reads its data.
            OperField col = (OperField) element;

            if (property.equals(Messages.FIELD)) {
            	label = col.getField();
            }else if (property.equals(Messages.VALUE) || property.equals(Messages.USERVALUE)) {
            	
                if (!col.isPassword()) {
                	label=col.getValue();
                } else {
                	// The dialog opens as a side effect of the viewer asking for the edit value,
                	// so the password is changed there and the cell editor only sees the random
                	// mask.
                	ChangePasswordDialog passwordDialog = new ChangePasswordDialog(configPage.getShell(),
                			configPage, col,property);
                	passwordDialog.open();
                	label = ConfigFieldLabelProvider.getMaskString(col);
                	
                	
                }
            }
            else if (property.equals(Messages.SERVICEVALUE)) {
            	
                // Service value is the original value of the same-named field in the service
                // record behind this user record; a missing field leaves the label empty.
                OperUserRecord userRec = (OperUserRecord) col.getConfigRecord();
                
                if (userRec != null) {
                    OperField field = ((OperServiceRecord) userRec.getServiceRecord()).getOperField(col.getField());
                    if (field != null) {
                    	label=field.getOrigValue();
                    }
                    
                }
            }else if (property.equals(Messages.DESCRIPTION)) {
            	label = DefinitionLookupUtil.getDescription(col.getField());
            }
        } catch (Exception e) {
        	// Any failure, such as a cast or lookup error, yields an empty cell value.
        	label="";
        }

        return label;

    }

    /**
     * Modifies the value
     * 
     * @param element
     *            The element
     * @param property
     *            The property name
     * @param value
     *            The value
     */
    public void modify(Object element, String property, Object value) {

    	try{
        // In modify the viewer passes the TableItem, so the OperField is taken from its data.
        TableItem item = (TableItem) element;

        OperField col = (OperField) item.getData();

        if ((property.equals(Messages.VALUE) || property.equals(Messages.USERVALUE)) && (value != null))
        {

            String sValue =((String)value).trim();
            
    	    // Edits whose trimmed text equals the current trimmed value are ignored, so the
    	    // modified flag and the viewer stay untouched.
    	    if (!col.getValue().trim().equals(sValue) )
            {
				StringBuffer sb = new StringBuffer();
				if (sValue.length() > 0) {
					// Double quotes are removed wherever they appear, so typing "ABC" with quotes
					// stores ABC.
					for (int i = 0; i < sValue.length(); i++) {
						if (sValue.charAt(i) != '\"')
							sb.append(sValue.charAt(i));
					}
					sValue = sb.toString();

				}
                // Password values are not written here, but the modified flag below is still
                // recomputed.
                if (!col.isPassword())
                        col.setValue(getFormattedValue(col, sValue));
                 
            

            // The flag is derived by comparing against the original value, so editing a field back
            // to its original text clears it.
            if (col.getValue().equals(col.getOrigValue()))
                {
                    col.setUserModified(false);
                }
                else
                {
                    col.setUserModified(true);
                }

                 // Refreshes only the edited column of this row.
                 tableViewer.update(col, new String[] { property });
            }

        }
    	}catch(Exception e){
    		
    	}
    }
    
    /**
     * Normalises typed text by the field's schema data type, so configPage must be set and the
     * field must exist in its schema.
     */
    public String getFormattedValue(OperField col, String value) {
    	OperSchemaRecord schema = this.configPage.getSchema();
		SchemaField schemaField = schema.getField(col.getField());
		
		// Time literals are rewritten to a single unit suffix; empty text skips this and only goes
		// through the case rule below.
		if ((value.length() > 0) && (schemaField.getDataType() == DataNameType.TIME_LITERAL) )
		{
			value = value.toUpperCase().trim();
			try
			{
				// Plain millisecond values are shown in the largest whole unit
				long lTimeValue = Long.parseLong(value);
				// Checks the largest unit first: 7200000 becomes 2h, 90000 becomes 90s, 1500
				// becomes 1500ms, and 0 becomes 0h because zero divides every unit.
				if (lTimeValue%3600000L==0)
				{
					value = Long.toString(lTimeValue/3600000L)+"h";
				}
				else if (lTimeValue%60000L==0)
				{
					value = Long.toString(lTimeValue/60000L)+"m";
				}
				else if (lTimeValue%1000L==0)
				{
					value = Long.toString(lTimeValue/1000L)+"s";
				}
				else
				{
					value = Long.toString(lTimeValue)+"ms";
				}
			}
			catch (Exception e)		//IllegalFormatException, etc.
			{
				
					// Text that is not a plain number is cut after its first unit letter, checking
					// MS, then M, S and H: 30SEC becomes 30S and 5MS stays 5MS.
					int index_h = value.indexOf('H');
					int index_m = value.indexOf('M');
					int index_s = value.indexOf('S');
					int index_ms = value.indexOf("MS");
					if( index_ms >-1)
					{
						value=value.substring(0, index_m+2);
					}
					else if(index_m >-1 && index_ms ==-1)
					{
						value=value.substring(0, index_m+1);
					}
					else if(index_s >-1 && index_ms ==-1)
					{
						value=value.substring(0, index_s+1);
					}
					else if(index_h >-1)
					{
						value=value.substring(0, index_h+1);
					}
			}
		}
		
		// These two fields, and delimiter values written with a lowercase 0x prefix, keep their
		// case; a delimiter typed as 0X does not match and is upper-cased.
		if (col.getField().equals("NMICOMMSTRING") 
				|| col.getField().equals("SPILLQROOTNAME")
				|| ((schemaField.getDataType() == DataNameType.DELM_LITERAL) 
						&& value.startsWith("0x")))
		{
			value = value.trim();		//Some fields need to remain mixed case
		}
		else
		{
			value = value.trim().toUpperCase();		//All others are forced to uppercase
		}
		return value;
	}

}
