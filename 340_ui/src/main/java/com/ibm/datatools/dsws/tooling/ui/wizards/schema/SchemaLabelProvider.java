package com.ibm.datatools.dsws.tooling.ui.wizards.schema;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A label provider that shows the XML schema document icon for tree nodes.
 *
 */

public class SchemaLabelProvider extends LabelProvider 
{	
	/**
	 * Every element gets the same schema document icon, whatever its type.
	 */
	public Image getImage(Object element)
	{
		return DSWSToolingUI.getDefault().getImage("xmlschemadoc");
	}
}
