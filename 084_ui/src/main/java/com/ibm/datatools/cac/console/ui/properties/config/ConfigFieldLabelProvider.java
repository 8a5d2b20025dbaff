/*
 * Supplies the text and images for each column of the configuration field table, choosing what to
 * show from the property name the viewer assigns to the column. Values come from the OperField
 * row, with password values replaced by the same random-length mask that the cell modifier
 * returns. The service-value column reads the original value of the same-named field in the
 * related service record. Image columns show a checkmark for fields marked modified and for user
 * fields whose value differs from their service record's field.
 */
package com.ibm.datatools.cac.console.ui.properties.config;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.models.server.cacserver.ConfigField;
import com.ibm.datatools.cac.server.oper.impl.OperField;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.server.oper.impl.OperUserRecord;
import com.ibm.datatools.cac.utils.DefinitionLookupUtil;

import java.util.Random;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;

public class ConfigFieldLabelProvider extends LabelProvider implements ITableLabelProvider {

	TableViewer columnTable = null;
	public static final Image CHECKMARK = ResourceLoader.INSTANCE.queryImage("checkmark.gif"); //$NON-NLS-1$
	
	public ConfigFieldLabelProvider(TableViewer columnTable) {

		this.columnTable = columnTable;
	}

	/**
	 * Returns the value to display in the cell
	 * 
	 * @param element
	 *            The element
	 * @param columnIndex
	 *            The column index
	 * @return String The value
	 */
	public String getColumnText(Object element, int columnIndex) {

		String label="";
	    // The property name set on the viewer decides each cell's content, so the same code serves
	    // tables with different column layouts.
	    String property = (String) columnTable.getColumnProperties()[columnIndex];

		try {

			OperField col = (OperField) element;

			if (property.equals(Messages.FIELD)) {
				label=col.getField();
			}else if (property.equals(Messages.VALUE) || property.equals(Messages.USERVALUE)) {
				
				if (!col.isPassword()) {
					label=col.getValue();
				}else{
					label=getMaskString(col);
				}
				
			}
			else if (property.equals(Messages.SERVICEVALUE)) {
            	// User records defer to their service record's field, while service records look
            	// the field up in themselves and so show their own original value.
            	if (col.getConfigRecord() instanceof OperUserRecord) {
                    OperUserRecord userRec = (OperUserRecord) col.getConfigRecord();

                    OperField field = ((OperServiceRecord) userRec.getServiceRecord()).getOperField(col.getField());
                    if (field != null) {
                        label=field.getOrigValue();
                    }
                }else if (col.getConfigRecord() instanceof OperServiceRecord) {
                	
                    OperField field = ((OperServiceRecord) col.getConfigRecord()).getOperField(col.getField());

                    if (field != null) {
                        label=field.getOrigValue();
                    }
                    
                }
            }
			else if (property.equals(Messages.DESCRIPTION)) {
            	label = DefinitionLookupUtil.getDescription(col.getField());
            }
			else if (property.equals("")) { //$NON-NLS-1$
				if (col.isUserModified()) {
					label="*"; //$NON-NLS-1$
				}
			}
		} catch (Exception e) {
			// Any failure during lookup leaves the cell blank.
			label="";
		}
		return label;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		    String property = (String) columnTable.getColumnProperties()[columnIndex];
		    ConfigField col = (ConfigField)element;
		    if (property.equals(Messages.MODIFIED)) {
		          if(col.isModified()) { 
		             	return CHECKMARK;
		          }
		     }
		    else if  (property.equals(Messages.USERDIFF)){
		          OperField field = null;
		          if (col.getConfigRecord() instanceof OperUserRecord) {
		                  OperUserRecord userRec = (OperUserRecord) col.getConfigRecord();
		                  field = ((OperServiceRecord) userRec.getServiceRecord()).getOperField(col.getField());
		          }
		          // Comparison ignores case, so MYVALUE and myvalue raise no mark; rows not backed
		          // by a user record never do, because field stays null.
		          if (field != null && !field.getValue().equalsIgnoreCase(col.getValue())){
		              	return CHECKMARK;
		          }
		    }         
		    return null;
  }
	

	/**
	 * Builds a mask of random length per character so the displayed
	 * mask does not reveal the password length.
	 */
	public static String getMaskString(OperField col) {
		StringBuffer buf = new StringBuffer();
		// Each trimmed character becomes one to three stars, since nextInt(3) gives 0 to 2 and the
		// inner loop runs once more than that; a four-character password shows 4 to 12 stars and
		// an empty one an empty mask.
		int iPasswordLength = col.getValue().trim().length();
		Random randomGenerator = new Random();
		for (int i = 0; i < iPasswordLength; i++) {
			int randomInt = randomGenerator.nextInt(3);
			for (int idx = 0; idx <= randomInt; ++idx) {
				buf.append("*");
			}
		}
		return buf.toString();
	}

}
