package com.ibm.datatools.uom.modeler.properties.changeplan;

import org.eclipse.swt.graphics.Image;

/**
 * This interface has getter and setter methods defined for the attributes of an impacted object
 */
public interface IChangePlanItemModel {

	/**
	 * Licence text carried as a constant. It is not part of the item attributes.
	 */
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd " + //$NON-NLS-1$
    	"Copyright Examplesoft 2011, 2012. All Rights Reserved. " + //$NON-NLS-1$
    	"US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
    	"disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	
	/**
	 * Attributes of one impacted object: its schema, name, the change applied, the count of
	 * objects it impacts, and the icon shown for it.
	 */
	public void setSchemaName(String schemaName);
	
	public String getSchemaName();
	
	public void setName(String name);
	
	public String getName();
	
	public void setChange(String change);
	
	public String getChange();
	
	/**
	 * Count of objects affected by this item's change.
	 */
	public int getImpactObjects();
	
	public void setImpactObjects(int numobjs);
	
	public Image getIcon();
	
	public void setIcon(Image icon);
	
}
