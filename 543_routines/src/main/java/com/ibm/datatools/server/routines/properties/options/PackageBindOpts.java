package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.PackageVersionNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.server.routines.properties.PropertyTabTextElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Property tab text field for the bind options of a zSeries package version, read from and written
 * to its extended options.
 */
public class PackageBindOpts extends PropertyTabTextElement
{
	/**
	 * @param composite the composite to be acted upon
	 * @param factory the WidgetFactory
	 * @param attachedControl the control this element is attached to
	 */
	public PackageBindOpts (Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		super(composite, factory, attachedControl);
	}

	/**
	 * The handler for the leaveWidget() event that sets the package bind
	 * options through the command framework if the value changed.
	 */
	protected void onLeaveText(Event e)
	{
		// Only package version nodes have package extended options; any other routine is ignored.
		if(!(m_routine instanceof PackageVersionNode))
			return;
		    
		if(((PackageVersionNode) m_routine).getPackageExtOptions() == null)
			return;
		 
		ZSeriesRoutineExtOptions extOpts = ((PackageVersionNode) m_routine).getPackageExtOptions(); 
		if(!(extOpts instanceof ZSeriesRoutineExtOptions))
			return;        
			
		String packageBindOpts = ((DB2ExtendedOptions) extOpts).getBindOpts();
		// No edit is made when the field matches the stored options, or when none are stored and
		// the field is empty, so focus changes alone add nothing to undo.
		if(packageBindOpts == null) {
			if (((m_propertyNameText.getText().length() == 0) || (m_propertyNameText.getText().equals(""))))
				return;
		}
		else if (packageBindOpts.compareTo(m_propertyNameText.getText()) == 0)
			return;

		// Remove the listeners temporarily while typing so as to avoid multiple edits
		// and also a leaveWidget() after focus is lost.
		m_propertyNameText.removeListener(SWT.FocusOut, m_propertyNameTextListener);
		m_propertyNameText.removeListener(SWT.DefaultSelection, m_propertyNameTextListener);
	
		// The feature is looked up by the name "PackageBindOpts" on the options' class; the
		// command gets whatever this lookup returns.
		EStructuralFeature feature = extOpts.eClass().getEStructuralFeature("PackageBindOpts");
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ServerRoutinesMessages.getString("PACKAGE_BINDOPTS_CHANGE"), extOpts, feature, m_propertyNameText.getText());

		// Fire off the command
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	
		// And finally, let the listeners listen again
		m_propertyNameText.addListener(SWT.FocusOut, m_propertyNameTextListener);
		m_propertyNameText.addListener(SWT.DefaultSelection, m_propertyNameTextListener);
	}
	
	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractPropertyTabElement#update(SQLObject, boolean readOnly)
	 */
	public void update(SQLObject obj, boolean readOnly)
	{
	   	// The database is resolved before the null check on the routine, so update needs a routine
	   	// whose database can be resolved.
	   	m_routine = (Routine) obj;
		
		m_propertyNameLabel.setText(ServerRoutinesMessages.getString("PACKAGE_BINDOPTS_LABEL_TEXT"));
		
		boolean enabled = false;
	
		Database db =  DatabaseResolver.determineDatabase(m_routine);
		String vendor = db.getVendor();

		// Only the editable package version node can display this
		if (vendor.equals("DB2 UDB zSeries") && m_routine != null && m_routine instanceof PackageVersionNode) {
			
			String packageBindOpts = null;			 

			if (((PackageVersionNode) m_routine).getPackageExtOptions() != null &&
			    ((PackageVersionNode) m_routine).getPackageExtOptions() instanceof ZSeriesRoutineExtOptions) {
			    	packageBindOpts = ((DB2ExtendedOptions) ((PackageVersionNode) m_routine).getPackageExtOptions()).getBindOpts();
			}
		
			// When no bind options are stored the field is cleared as well, the same as for other
			// nodes.
			if (packageBindOpts != null)
			{
				m_propertyNameText.setText(packageBindOpts);	
				enabled = true;
			}
		}
			
		if (!enabled)
			m_propertyNameText.setText("");
		
		m_propertyNameText.setEditable(!readOnly);
	}
}
