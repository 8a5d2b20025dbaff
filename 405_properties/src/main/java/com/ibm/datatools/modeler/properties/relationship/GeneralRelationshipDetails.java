package com.ibm.datatools.modeler.properties.relationship;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Each page comprises of GUIElements. A GUIelement is a "visual" entity but has no constraints on whether its
 * a control in itself or a composite of controls itself.
 */
public class GeneralRelationshipDetails extends AbstractDMDetailsSection {

	/**
	 * Create all the controls for the General Tab in the Relationship Properties View.
	 * The individual GUI controls themselves will be derivations of GUIElements;
	 * 
	 * We will create the control composite for the Relationship Type.
		 */
		public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) 
		{
		super.createControls( parent, aTabbedPropertySheetPage.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite( parent );

		// Construct the Relationship Type Control
		TabbedPropertySheetWidgetFactory factory = aTabbedPropertySheetPage.getWidgetFactory();
		// Null means this first control is attached to the top of the composite.
		RelationshipType relType = new RelationshipType( composite, factory, null );
		addGUIElement( relType );
	}	
}
