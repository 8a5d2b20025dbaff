package com.ibm.datatools.diagram.er.internal.properties.browser;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Supplies the view area and the label texts for the table, relationship, color and column groups
 * of a diagram preference page.
 */
public interface IDiagramPreferenceFormat {

	
	/**
	 * Creates the viewing area inside the given group.
	 * 
	 * @param parent - Composite
	 * @param pGroup - Group (Composite)
	 */
	public void createViewArea(Composite parent, Group pGroup);

	/** Creates the controls of the column group (the foreign key colour) in the given group. */
	public void createColumnGroup(Composite parent, Group group);
	
	/**
	 * Label texts used for the groups and color choices built by the implementor.
	 */
	public String getTableGroupText();
	
	public String getRelationshipGroupText();
	
	public String getTableColorText();	

	public String getFKColorText();
	
	public String getImplicitRelationshipColorText();
	
	public String getViewColorText();
	
	public String getColumnGroupText();

}
