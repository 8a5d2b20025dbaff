/*
 * A property-sheet section that shows an object's privileges in a PrivilegesTable. On refresh it
 * first requests the privileges feature of the selected element from the client strategy resolver,
 * using the PROPERTIES_VIEW configuration. Only then does the inherited refresh run, so the table
 * is refreshed after that request.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database;

import com.ibm.datatools.core.strategy.ClientConfiguration;
import com.ibm.datatools.core.strategy.ClientStrategyResolver;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * PrivilegesDetails is a details section displaying
 * the privileges of an object in a table
 */
public class PrivilegesDetails extends AbstractDMDetailsSection
{
	/**
	 * One shared configuration, passed to the resolver on every refresh.
	 */
	public static final ClientConfiguration configuration = 
    	new ClientConfiguration("PROPERTIES_VIEW");  //$NON-NLS-1$
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#createControls(org.eclipse.swt.widgets.Composite,
	 *      org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) 
	{
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new PrivilegesTable(composite, page.getWidgetFactory(), null, true, false, true));
	}
	
	public boolean shouldUseExtraSpace()
	{
		return true;
	}

	public int getMinimumHeight()
	{
		return 50;
	}
	
	public void refresh()
	{
        EObject eObj = (EObject) getElement();
        if (eObj != null)
        {
        	// The returned value is not used; only the call is needed, and it must come before
        	// super.refresh below.
        	ClientStrategyResolver.getInstance().getObject((EObject) getElement(),
        		SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges(), configuration);
        }
		super.refresh();
    }
}
