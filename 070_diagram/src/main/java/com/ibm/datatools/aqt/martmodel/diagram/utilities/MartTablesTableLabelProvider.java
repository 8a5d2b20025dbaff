/*
 * Turns the Object[] rows of a table viewer into cell text. String cells appear unchanged,
 * TableSizeInfo cells appear through toReadableSize, and any other value, including null, appears
 * as "-". No images are supplied and no listeners are kept.
 */
package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfo;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class MartTablesTableLabelProvider implements ITableLabelProvider
{

	public Image getColumnImage( Object element, int columnIndex )
	{
		return null;
	}


	public String getColumnText( Object element, int columnIndex )
	{
		// The element must be an Object[] with more than columnIndex entries. Otherwise the cast
		// or the array access throws.
		Object[] item = (Object[]) element;
		String ret = "-"; //$NON-NLS-1$
		if(item[columnIndex] instanceof String)
		{
			ret = (String) item[columnIndex];
		}
		// Table sizes are shown in readable form
		else if(item[columnIndex] instanceof TableSizeInfo) {
			ret =((TableSizeInfo)(item[columnIndex])).toReadableSize();
		}
		return ret;
	}

	public void addListener( ILabelProviderListener listener )
	{
		// unused method

	}

	public void dispose( )
	{
		// unused method

	}

	public boolean isLabelProperty( Object element, String property )
	{
		return false;
	}

	public void removeListener( ILabelProviderListener listener )
	{
		// unused method

	}

}
