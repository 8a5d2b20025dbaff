/*
 * Renders CACIDMSColumn rows for the IDMS summary table. Column 6 shows a checked icon when the
 * first array entry has maxOccurs above 0, and unchecked otherwise. Columns 0 to 5 show name,
 * formatted data type, picture clause, record name, set name and alias, read from the column and
 * its record. Any exception, such as a column with no record, makes the cell "", and non-column
 * elements also give "".
 */
package com.ibm.datatools.db2.cac.ui.providers;

import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.wizards.idms.TableFromSchemaWizard;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACIDMSColumn;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides label for the columns for the table viewer in the IDMS Summary Page
 */
public class IDMSSummaryPageLabelProvider extends LabelProvider 
        implements ITableLabelProvider
{
	/**
	 * Supplies the database definition used to format predefined data types in column 1.
	 */
	private TableFromSchemaWizard wizard;
	
	public IDMSSummaryPageLabelProvider(TableFromSchemaWizard wizard)
	{
		this.wizard=wizard;
	}

	public Image getColumnImage(Object element, int columnIndex)
	{
		if(element instanceof CACIDMSColumn)
		{
			CACIDMSColumn column = (CACIDMSColumn) element;
			
			if (columnIndex == 6)
			{
				if( column.getArrays().size()> 0)
				{
					if( ((CACArray)column.getArrays().get(0)).getMaxOccurs()>0)
						return ClassicConstants.CHECKED_ICON;
					else return ClassicConstants.UNCHECKED_ICON;
				}
				else return ClassicConstants.UNCHECKED_ICON;
			}
		}
		return null;
	}

	public String getColumnText(Object element, int columnIndex)
	{
		try
		{
			if(element instanceof CACIDMSColumn)
			{
				CACIDMSColumn column =(CACIDMSColumn) element;
				
			    switch(columnIndex)
			    {    
			    	case 0: return column.getName();
			    	case 1: 
			    			DatabaseDefinition dbDef = wizard.getDatabaseDefinition();
			    			DataType dt = column.getDataType();
			    			String completeStr;
			    			// A missing data type gives "" rather than a null label;
			    			// non-predefined types use their plain name.
			    			if (dt != null) {
				    			 if (dt instanceof PredefinedDataType)
								completeStr = dbDef.getPredefinedDataTypeFormattedName((PredefinedDataType)dt);
								else	completeStr = dt.getName();
			    			} else return "";
					    	return completeStr;
			    	case 2: return column.getPictureClause();
			    	case 4: return column.getRecord().getSetName();
			    	case 3: return column.getRecord().getRecordName();
			    	case 5: return column.getRecord().getAlias();
			    	    // Column 6 and higher have no text; column 6 is shown only as an icon.
			    	    default: return "";
			    	    
			    }
			}
			
			else return "";
		}
		catch(Exception e)
		{
			return "";
		}
	}
}
