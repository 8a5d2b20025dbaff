package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Sets up the GUI for the General tab for the Attribute Properties.
 */
public class GeneralDetails extends AbstractDMDetailsSection {
	/**
	 * Features for the name and the label, the two properties this tab shows.
	 */
	public GeneralDetails()
	{
		m_features = new EStructuralFeature[2] ;
		m_features[0] = EcorePackage.eINSTANCE.getENamedElement_Name() ;
		m_features[1] = SQLSchemaPackage.eINSTANCE.getSQLObject_Label() ;
		}

	/**
	 * Sets up the GUI elements for the General tab.
	 * @param parent Object containing the tab.
	 * @param tabbedPropertySheetPage Page containing the General tab.
	 */
	public void createControls(Composite parent, 
		TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		// Set up the parent:
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// Add the GUI fields to the tab:
		addGUIElement( new AttributeName(composite, 
			tabbedPropertySheetPage.getWidgetFactory(), null)) ;
		// AttributeLabel is placed below the control at index 0, so AttributeName must be added
		// first.
		addGUIElement( new AttributeLabel(composite, 
			tabbedPropertySheetPage.getWidgetFactory(), getGUIElementByIndex(0).getAttachedControl())) ;
	}
}
