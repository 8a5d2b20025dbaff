/*
 * Supplies a JFace structured viewer with one row per table of the current Mart. Each row is an
 * Object[4] holding the schema, name, estimated size and a localized yes/no fact-table flag. The
 * Mart comes from inputChanged, and getElements reads that field instead of its argument.
 */
package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.Table;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class MartTablesTableContentProvider implements IStructuredContentProvider
{
	/**
	 * Keeps the last Mart passed as input. A non-Mart input leaves the previous Mart in place.
	 */
	private Mart mart = null;

	public void dispose( )
	{
		// unused method

	}

	public void inputChanged( Viewer viewer, Object oldInput, Object newInput )
	{
		if (newInput instanceof Mart)
			mart = (Mart) newInput;
	}

	public Object[] getElements( Object inputElement )
	{
		// an array of one entry per table, each consisting of 4 values
		Object[][] ret = {};
		// With no Mart, or a Mart with no tables, the viewer gets an empty array.
		if (mart != null)
		{
			EList tableList = mart.getTable( );
			//get an array of entries
			if (tableList.size( ) > 0)
			{
				ret = new Object[tableList.size( )][4];
				for (int i=0; i< tableList.size( ); i++)
				{
					Table table = (Table) tableList.get( i );
					for (int j = 0; j < 4; j++)
					{
						switch (j)
						{
							case 0 : 	ret[i][j] = table.getSchema( );
										break;
							case 1 : 	ret[i][j] = table.getName( );		
										break;
							case 2 : 	ret[i][j] = table.getEstimatedSize( );
										break;
							case 3 : 	ret[i][j] = (table.getFactTableStatus( ).isFactTable( )?Messages.MartTablesTableContentProvider_Yes:Messages.MartTablesTableContentProvider_No);
										break;
							default : 	ret[i][j] = "-";//$NON-NLS-1$
										break;
						}
					}
				}
			}
		}
		return ret;
	}
}
