/*
 * Displays the package bind time stored in the zSeries extended options of a routine. update shows
 * the value only for a ZSeriesCatalogProcedure whose database vendor is DB2 UDB zSeries and whose
 * options hold a bind time; otherwise it blanks the field, and the field is always non-editable.
 * onLeaveText writes a changed field value to the options' PackageBindTime feature with one set
 * command. Both methods get the options through PackageUtil from m_routine, which update assigns.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedure;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.server.routines.properties.PropertyTabTextElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Routine Options Properties tab "Package bind time" text box.
 * 
 * The "Package bind time" text box provides the PackageBindTime field for a 
 * DB2 Java routine.
 * 
 */
public class PackageBindTime extends PropertyTabTextElement
{
	public PackageBindTime(Composite parentComposite, TabbedPropertySheetWidgetFactory widgetFactory, Control after) {
		
		super(parentComposite,widgetFactory,after);

	}

	protected void onLeaveText(Event e) {
		
		ZSeriesRoutineExtOptions extOpts 
		   = PackageUtil.getZSeriesRoutineExtOptions(m_routine);
		// Without extended options for the routine there is nothing to write, so the method
		// returns.
		if ( extOpts == null ) {
		    return;
		}
		
		String packageBindTime = ZSeriesCatalogProcedure.getPackageBindTime(extOpts);
	    // A missing stored value with an empty field counts as unchanged, and an exact
	    // case-sensitive match also returns, so only a real edit creates a command.
	    if ( packageBindTime == null ) {
		     if ( m_propertyNameText.getText().length() == 0 ||
		    		  m_propertyNameText.getText().equals("") ) {		
		         return;
		     }
	     } else if ( packageBindTime.compareTo(m_propertyNameText.getText()) == 0 ) {		
		     return;
	      }
		 
		// Disable change handlers so we don't get a zillion transactions
		m_propertyNameText.removeListener(SWT.FocusOut, m_propertyNameTextListener);
		m_propertyNameText.removeListener(SWT.DefaultSelection, m_propertyNameTextListener);

		// The feature is looked up by name on the options' EClass. The text is then stored exactly
		// as typed, with no trimming or case conversion.
		EStructuralFeature feature  = extOpts.eClass().getEStructuralFeature(
				"PackageBindTime"
				);
		
		String label = ServerRoutinesMessages.PACKAGE_BINDTIME_CHANGE;

		ICommand cmd_n = CommandFactory.INSTANCE.createSetCommand(
				label, extOpts, feature, m_propertyNameText.getText());
		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd_n);
		  
		// Reconnect focus-out/default selection listeners.
		m_propertyNameText.addListener(SWT.FocusOut, m_propertyNameTextListener);
		m_propertyNameText.addListener(SWT.DefaultSelection, m_propertyNameTextListener);
	}
	
	public void update(SQLObject obj, boolean isReadOnly) {
		
		m_routine = (Routine)obj;
		m_propertyNameLabel.setText(ServerRoutinesMessages.PACKAGE_BINDTIME_LABEL_TEXT);
		
		// Forcing isReadOnly here means the setEditable call at the end always passes false,
		// whatever the caller supplied.
		isReadOnly = true;     // Always read only

		boolean enabled = false;
		
		Database db = DatabaseResolver.determineDatabase(m_routine);
		String vendor = db.getVendor();
		// The vendor string must equal DB2 UDB zSeries exactly, and the routine must be a
		// ZSeriesCatalogProcedure, before the options are read.
		if (vendor.equals("DB2 UDB zSeries") && m_routine != null && m_routine instanceof ZSeriesCatalogProcedure) {

			String packageBindTime = null;
			
			ZSeriesRoutineExtOptions extOpts = PackageUtil.getZSeriesRoutineExtOptions(m_routine);
			if ( extOpts != null ) {
				packageBindTime = ZSeriesCatalogProcedure.getPackageBindTime(extOpts);
			}
			
		    if ( packageBindTime != null )
		    {
				m_propertyNameText.setText(packageBindTime);
				enabled = true;  // package bind time will be enabled if value != null
		    }
		}
		// Any failed condition, including a null bind time, clears the field so a value from an
		// earlier routine does not stay visible.
		if (!enabled)
		{
			m_propertyNameText.setText("");
		}
		
		m_propertyNameText.setEditable(!isReadOnly);
	}
}
