/*
 * Supplies the IE logical diagram's formatting preference page with its group titles and color
 * captions. Each caption is looked up once through ResourceLoader into a static field and returned
 * by a getter override of DiagramPreferenceFormat. createViewArea is overridden to do nothing, so
 * the page adds no view area controls to the compartment group it is given.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.properties;

import com.ibm.datatools.diagram.er.internal.properties.browser.DiagramPreferenceFormat;
import com.ibm.datatools.diagram.er.internal.properties.browser.IDiagramPreferenceFormat;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class DiagramIELogicalFormatting extends DiagramPreferenceFormat implements
		IDiagramPreferenceFormat {
	
	/**
	 * Unlike the filtering page, these keys come from the ER format set of resources; each is
	 * resolved once when the class loads.
	 */
	private static final String ENTITY_GROUP = ResourceLoader.INSTANCE.queryString("DATATOOLS.ER.UI.FORMAT.ENTITY_GROUP");
	private static final String RELATIONSHIP_GROUP = ResourceLoader.INSTANCE.queryString("DATATOOLS.ER.UI.FORMAT.RELATIONSHIP_GROUP");
	private static final String ENTITY_COLOR = ResourceLoader.INSTANCE.queryString("DATATOOLS.ER.UI.FORMAT.ENTITY_COLOR");
	private static final String IMPLICIT_COLOR = ResourceLoader.INSTANCE.queryString("DATATOOLS.ER.UI.FORMAT.IMPLICIT_COLOR");
	private static final String FK_COLOR = ResourceLoader.INSTANCE.queryString("DATATOOLS.ER.UI.FORMAT.FK_COLOR");
	private static final String ATTRIBUTE_GROUP = ResourceLoader.INSTANCE.queryString("DATATOOLS.ER.UI.FORMAT.ATTRIBUTE_GROUP");
	private static final String NONPERSISTENT_COLOR = ResourceLoader.INSTANCE.queryString("DATATOOLS.ER.UI.FORMAT.NONPERSIST_COLOR");
		
	/**
	 * @see com.ibm.datatools.diagram.er.internal.properties.browser.DiagramPreferenceFormat#createViewArea(org.eclipse.swt.widgets.Composite,
	 *      org.eclipse.swt.widgets.Group)
	 */
	public void createViewArea(Composite parent, Group compartmentGroup) {
		//do nothing
	}
	
	/**
	 * @see com.ibm.datatools.diagram.er.internal.properties.browser.DiagramPreferenceFormat#getTableGroupText()
	 */
	public String getTableGroupText() {
		// The table group title is the entity caption, the IE wording for tables.
		return ENTITY_GROUP;
	}
	
	/**
	 * @see com.ibm.datatools.diagram.er.internal.properties.browser.DiagramPreferenceFormat#getRelationshipGroupText()
	 */
	public String getRelationshipGroupText() {
		return RELATIONSHIP_GROUP;
	}
	
	/**
	 * @see com.ibm.datatools.diagram.er.internal.properties.browser.DiagramPreferenceFormat#getTableColorText()
	 */
	public String getTableColorText() {
		return ENTITY_COLOR;
	}
	
	/**
	 * @see com.ibm.datatools.diagram.er.internal.properties.browser.DiagramPreferenceFormat#getFKColorText()
	 */
	public String getFKColorText() {
		return FK_COLOR;
	}
	
	/**
	 * @see com.ibm.datatools.diagram.er.internal.properties.browser.DiagramPreferenceFormat#getImplicitRelationshipColorText()
	 */
	public String getImplicitRelationshipColorText() {
		return IMPLICIT_COLOR;
	}
	
	public String getNonPersistentRelationshipColorText() {
		return NONPERSISTENT_COLOR;
	}
	
	/**
	 * @see com.ibm.datatools.diagram.er.internal.properties.browser.DiagramPreferenceFormat#getColumnGroupText()
	 */
	public String getColumnGroupText() {
		// Returns the attribute group title, the IE counterpart of the base class's column group
		// text.
		return ATTRIBUTE_GROUP;
	}
}
