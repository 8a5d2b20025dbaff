/*
 * Renders CACIDMSColumn rows for the modify-IDMS summary table, with each text column one place to
 * the right of the IDMS summary layout and column 0 used for a marker icon. Column 0 shows a
 * new-item icon for a column whose trimmed label is RRNUM. Columns 1 to 6 show name, formatted
 * type, picture clause, record name, set name and alias, and column 7 shows the array checkbox
 * icon. Exceptions and non-column elements yield "".
 */
package com.ibm.datatools.db2.cac.ui.providers;

import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.wizards.idms.ModifyIDMSTableWizard;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACIDMSColumn;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides label for the columns for the table viewer in the Modify IDMS Summary Page
 */
public class ModifyIDMSSummaryPageLabelProvider extends LabelProvider 
        implements ITableLabelProvider
{
	/**
	 * Supplies the database definition for formatting predefined types in column 2.
	 */
	private ModifyIDMSTableWizard wizard;
	public ModifyIDMSSummaryPageLabelProvider(ModifyIDMSTableWizard wizard)
	{
		super();
		this.wizard=wizard;
	}
	

	public Image getColumnImage(Object element, int columnIndex)
	{
		if(element instanceof CACIDMSColumn)
		{
			CACIDMSColumn column = (CACIDMSColumn) element;
			
			// Column 7 returns in every case here, so the label test below is reached only for
			// other columns.
			if (columnIndex == 7)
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
		if(element instanceof CACIDMSColumn)
		{
			CACIDMSColumn colmun = (CACIDMSColumn) element;
			if(columnIndex == 0){
				// The null check keeps an unlabeled column from throwing; only an RRNUM label gets
				// an icon, and other columns get none.
				if(colmun.getLabel()!= null && colmun.getLabel().trim().equals("RRNUM")) //$NON-NLS-1$
					return ClassicConstants.NEW_ICON;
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
			    	case 1: return column.getName();
			    	case 2: 
			    			DatabaseDefinition dbDef = wizard.getDatabaseDefinition();
			    			DataType dt = column.getDataType();
			    			String completeStr;
			    			if (dt != null) {
				    			 if (dt instanceof PredefinedDataType)
								completeStr = dbDef.getPredefinedDataTypeFormattedName((PredefinedDataType)dt);
								else	completeStr = dt.getName();
			    			} else return "";
					    	return completeStr;
			    	case 3: return column.getPictureClause();
			    	case 4: return column.getRecord().getRecordName();
			    	case 5: return column.getRecord().getSetName();
			    	case 6: return column.getRecord().getAlias();
			    	    // Column 0 has no text, only the possible icon; indexes above 6 are also
			    	    // blank.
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
