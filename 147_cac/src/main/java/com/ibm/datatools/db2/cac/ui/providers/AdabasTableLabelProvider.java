/*
 * Supplies the cell text and checkbox icons for the Adabas column table, reading each
 * CACAdabasColumn directly. Columns 0 to 4 show name, formatted data type, field name, FDT format
 * and null value, with null fields shown as "". Columns 5 and 6 show only a checked or unchecked
 * icon, based on the first array entry having maxOccurs above 0 and on the DE flag.
 */
package com.ibm.datatools.db2.cac.ui.providers;

import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.wizards.adabas.AdabasWizard;
import com.ibm.db.models.db2.cac.CACAdabasColumn;
import com.ibm.db.models.db2.cac.CACArray;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides label for the columns for the table viewer
 * in the Adabas wizard
 */
public class AdabasTableLabelProvider extends LabelProvider
        implements ITableLabelProvider
{
	/**
	 * Source of the database definition used to format predefined data types in column 1.
	 */
	private AdabasWizard wizard;
	
	public AdabasTableLabelProvider(AdabasWizard wizard)
	{
		this.wizard=wizard;
	}
	
	public Image getColumnImage(Object element, int columnIndex)
	{
		if(element instanceof CACAdabasColumn)
		{
			CACAdabasColumn colmun = (CACAdabasColumn) element;
			
			// The else binds to the inner if: column 5 without arrays gets the unchecked icon,
			// while other columns fall through to the column 6 test.
			if(columnIndex == 5)
			if( colmun.getArrays().size()>0)
			{
				
			if(((CACArray) colmun.getArrays().get(0)).getMaxOccurs() > 0 )
				return ClassicConstants.CHECKED_ICON;
			else return ClassicConstants.UNCHECKED_ICON;
			}
			else return ClassicConstants.UNCHECKED_ICON;
			
			if (columnIndex == 6)
			{
				if (colmun.isDE())
					return ClassicConstants.CHECKED_ICON;
				else
					return ClassicConstants.UNCHECKED_ICON;
			}
		}
		    return null;
	}

	
	/**
	 * Any exception yields "", so one bad row does not stop rendering.
	 */
	public String getColumnText(Object element, int columnIndex)
	{
		
		try{
			if(element instanceof CACAdabasColumn)
			{
				CACAdabasColumn column =(CACAdabasColumn) element;
				
				if(columnIndex==0)
					return column.getName();
				
				if(columnIndex ==1)
				{
					DatabaseDefinition dbDef = wizard.getDatabaseDefinition();
	    			DataType dt = column.getDataType();
	    			String completeStr;
	    			if (dt != null) {
		    			 if (dt instanceof PredefinedDataType)
							completeStr = dbDef.getPredefinedDataTypeFormattedName((PredefinedDataType)dt);
							else	completeStr = dt.getName();
	    			} else return "";
			    	return completeStr;
				}
					
				if(columnIndex ==2 )
				{
					if( column.getFieldName() !=null)
					return column.getFieldName();
					else return "";
				}
				
				if(columnIndex ==3 )
				{
					if( column.getFdtFormat() !=null)
					return column.getFdtFormat();
					else return "";
				}
				
				if(columnIndex ==4 )
				{
					if( column.getNullValue() ==null)
						return "";
					else return column.getNullValue();
				}
				// Columns 5 and 6 and any other index have no text.
				return "";
			}
			else return "";
		}
		catch(Exception e)
		{
			return "";
		}

	}

}
