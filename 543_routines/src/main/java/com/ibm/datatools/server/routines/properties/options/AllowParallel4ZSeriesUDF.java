/*
 * Shows a label and check box for the allow-parallel setting of a zSeries user-defined function
 * and writes check-box changes back to the model. update binds the element to a routine and loads
 * the check box from it. onSelectionChanged later reads that same stored routine, and only when
 * the box differs from the model does it issue a set command through the plugin's command manager.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogUserDefinedFunction;
import com.ibm.datatools.server.routines.properties.PropertyTabButtonElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2ModelPackage;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class extends the PropertyTabButtonElement.
 * 
 * The AllowParallel4ZSeriesUDF class displays a label and check box for editing the AllowParallel 
 * option of a zSeries user-defined function. 
 */
public class AllowParallel4ZSeriesUDF extends PropertyTabButtonElement {

	/**
	 * The AllowParallel4ZSeriesUDF class extends the PropertyTabButtonElement
	 * 
	 * @param parent The parent composite.
	 * @param widgetFactory The widget factory to use to bind the scrolling area of the tabbed
	 * property sheet page.
	 * @param buttonControl The button.
	 */
	public AllowParallel4ZSeriesUDF(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory, Control buttonControl) {
		super(parent, widgetFactory, buttonControl);
	}

	@Override
	public void update(SQLObject obj, boolean isReadOnly) {
		// Stored even when it is not a zSeries function, so onSelectionChanged re-checks the type
		// before acting; a null obj leaves m_routine null.
		m_routine = (Routine) obj;
		boolean allowParallel = false;
		m_propertyNameLabel.setText(ServerRoutinesMessages.ALLOW_PARALLEL_LABEL_TEXT);

		// For other routine types the check box keeps whatever selection it had before; only its
		// label and enabled state are refreshed.
		if (obj != null && obj instanceof ZSeriesCatalogUserDefinedFunction) {
			allowParallel = ((ZSeriesCatalogUserDefinedFunction) obj).isAllowParallel();
			m_propertyNameButton.setSelection(allowParallel);	
		}
        
        m_propertyNameButton.setEnabled(!isReadOnly);
	}

	@Override
    protected void onSelectionChanged(Event e) 
    {
        if (m_routine == null || !(m_routine instanceof ZSeriesCatalogUserDefinedFunction))
            return;
        
        boolean allowParallel = ((ZSeriesCatalogUserDefinedFunction) m_routine).isAllowParallel();
        
        // A command is issued only on a real difference: with the model false and the box checked,
        // false differs from true, so the attribute is set to true; an equal value does nothing.
        if (allowParallel != m_propertyNameButton.getSelection() ){
            // m_propertyNameListener is detached from focus-out and default-selection events while
            // the command runs and reattached afterwards.
            m_propertyNameButton.removeListener(SWT.FocusOut, m_propertyNameListener);
            m_propertyNameButton.removeListener(SWT.DefaultSelection, m_propertyNameListener);
            
            EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Function_AllowParallel();

            ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
                    ServerRoutinesMessages.ALLOW_PARALLEL_ACTION_CHANGE, 
                    m_routine, feature, new Boolean(m_propertyNameButton.getSelection()));
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

            m_propertyNameButton.addListener(SWT.FocusOut, m_propertyNameListener);
            m_propertyNameButton.addListener(SWT.DefaultSelection, m_propertyNameListener);
        }
    }

}
