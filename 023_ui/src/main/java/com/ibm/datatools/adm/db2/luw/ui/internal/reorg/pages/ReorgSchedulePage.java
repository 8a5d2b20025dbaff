/*
 * Builds the form for the reorg schedule step with a form toolkit. The form has two radio buttons,
 * then a group that holds a host-name combo and a New button. The page listens to its own widgets,
 * and widgetSelected enables the host controls only while schedulerButton is chosen. update fills
 * the vendor and version labels from the database definition registry when it is given a Database.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.reorg.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ReorgSchedulePage extends AbstractGUIElement implements SelectionListener, ModifyListener
{

	//Radio Buttons

	private final Button nowButton;

	/**
	 * Radio button whose selection enables the host combo and the New button.
	 */
	private final Button schedulerButton;

	//Other SWT Elements

	private CLabel m_vendorText;

	private CLabel m_versionText;

	/**
	 * Editable host combo, filled with the local host name when that name resolves; it stays
	 * disabled until schedulerButton is chosen.
	 */
	private final Combo l_HostName;
	private final Button newButton;

	/**
	 * Constructor.
	 */

	public ReorgSchedulePage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, TaskAssistantInput input) 
	{			
		// The toolkit is created for this page and owns the colors and resources of the widgets it
		// makes, so the dispose listener below releases it with the form.
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		Form l_Form = toolkit.createForm(p_composite);
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		l_Form.getBody().setLayout(new GridLayout());
		l_Form.setText(IAManager.Export_Table_Schedule_Title);
		toolkit.decorateFormHeading(l_Form);

		toolkit.createLabel(l_Form.getBody(), IAManager.Export_Table_Schedule_Detail1); 
		toolkit.createLabel(l_Form.getBody(), IAManager.Export_Table_Schedule_Detail2); 
		toolkit.createLabel(l_Form.getBody(), IAManager.Export_Table_Schedule_Detail3); 
		// Empty labels act as vertical spacers in the single-column grid.
		toolkit.createLabel(l_Form.getBody(), ""); 

		nowButton = toolkit.createButton(l_Form.getBody(), IAManager.Export_Table_Schedule_RunNow, SWT.RADIO); 
		// Starting with nowButton selected matches the disabled state given to the host controls
		// further down.
		nowButton.setSelection(true);
		nowButton.addSelectionListener(this);

		schedulerButton = toolkit.createButton(l_Form.getBody(), IAManager.Export_Table_Schedule_EnableScheduler, SWT.RADIO); 
		schedulerButton.addSelectionListener(this);
		toolkit.createLabel(l_Form.getBody(), ""); 
		Group l_ScheduleFunc = new Group(l_Form.getBody(),SWT.SHADOW_ETCHED_OUT);
		l_ScheduleFunc.setLayout(new GridLayout());
		l_ScheduleFunc.setText(IAManager.Export_Table_Schedule_SchFunction_Title);
		toolkit.createLabel(l_ScheduleFunc, IAManager.Export_Table_Schedule_SchFunction_Detail1); 
		toolkit.createLabel(l_ScheduleFunc, IAManager.Export_Table_Schedule_SchFunction_Detail2); 
		Group l_SubSchedule = new Group(l_ScheduleFunc,SWT.SHADOW_NONE);
		GridLayout l_GridLayout = new  GridLayout();
	 	// Two columns place the host combo and the New button side by side.
	 	l_GridLayout.numColumns = 2;
	 	l_SubSchedule.setLayout(l_GridLayout);
	 	InetAddress local_Address = null;
		// If the local host cannot be resolved, the trace is printed and the combo stays empty;
		// construction does not fail.
		try {
			local_Address = InetAddress.getLocalHost();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
	 	l_HostName = new Combo(l_SubSchedule,SWT.BORDER | SWT.DROP_DOWN | SWT.MULTI);
	 	if (local_Address != null)
	 		l_HostName.setText(local_Address.getHostName());
	 	newButton = toolkit.createButton(l_SubSchedule, IAManager.Export_Table_Schedule_SchFunction_New, SWT.PUSH); 
	 	l_HostName.setEnabled(false);
	 	l_HostName.addSelectionListener(this);
	 	newButton.setEnabled(false);
	 	newButton.addSelectionListener(this);
	 	// Both groups were built with plain SWT constructors, so adapting them applies the
	 	// toolkit's form colors.
	 	toolkit.adapt(l_SubSchedule);
		toolkit.adapt(l_ScheduleFunc);
		
	}

	/**
	 * Acts only on a Database; null or any other object leaves the page unchanged. The superclass
	 * always receives true for readOnly, whatever value is passed. The registry lookup uses the
	 * database's vendor and version. Each label is set only when its display string is non-null,
	 * so a missing string keeps the previous text.
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly)
	{
		if (obj != null && (obj instanceof org.eclipse.datatools.modelbase.sql.schema.Database))
		{
			super.update(obj, true);

			// Stops before the registry lookup when either label is null or the vendor label is
			// disposed.
			if(m_vendorText == null || m_versionText == null || m_vendorText.isDisposed()){
				return;
			}

			Database db = (Database)obj;

			DatabaseDefinition dbDef = RDBCorePlugin.getDefault()
							.getDatabaseDefinitionRegistry()
								.getDefinition(db.getVendor(), db.getVersion());

			if(dbDef.getProductDisplayString()!=null)
				m_vendorText.setText(dbDef.getProductDisplayString());

			if(dbDef.getVersionDisplayString()!=null)
				m_versionText.setText(dbDef.getVersionDisplayString());
		}
	}


	/******************************************************
	 * Enables the scheduler controls when the scheduler
	 * option is chosen and disables them for run now.
	 ******************************************************/
	@SuppressWarnings("unused")
	public void widgetSelected(SelectionEvent e) 
	{
		// The event source is narrowed to a Button or a Combo, and only Button sources can change
		// state here.
		Control c = (Control) e.widget;
		Button b = null;
		Combo com1 = null;

		if (c instanceof Button)
			b = (Button) c;
		else if (c instanceof Combo)
			com1 = (Combo) c;

		// A selection on the combo or on the New button matches neither radio, so the controls
		// stay as they are.
		if (b!=null){
			if(b.equals(schedulerButton)) {
				l_HostName.setEnabled(true);
			 	newButton.setEnabled(true);
			}
		    else if (b.equals(nowButton)){
			    l_HostName.setEnabled(false);
			 	newButton.setEnabled(false);
			}
		}

	}

	/**
	 * Default selection, such as pressing Enter in the combo, triggers nothing.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

	}



	/**
	 * Left empty, so a text change triggers no action.
	 */
	public void modifyText(ModifyEvent e) {

	}
	
	
	/**
	 * Returns a fixed license notice string and plays no part in the page's behavior.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 " +
			   "\u00a9 Copyright Example Corp. 2005, 2010. " +
			   "All Rights Reserved. US Government Users Restricted Rights - " +
			   "Use, duplication or disclosure restricted by GSA ADP Schedule " +
			   "Contract with Example Corp.";
	}

}
