/*
 * Builds a form page where the user chooses between running the export now and using a scheduler,
 * with a host-name combo and a push button under the scheduler choice. The constructor lays out
 * the widgets through a FormToolkit and registers this page as selection listener on both radio
 * buttons, the combo and the push button. widgetSelected keeps the combo and button enabled only
 * after the scheduler radio fires. update fills the vendor and version labels from the database
 * definition registry when given a Database.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.exportTable.pages;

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

public class ExportTableSchedulePage extends AbstractGUIElement implements
		SelectionListener, ModifyListener {
	/**
	 * Label that update fills with the product display string of the database definition.
	 */
	private CLabel m_vendorText;
	/**
	 * Label that update fills with the version display string of the database definition.
	 */
	private CLabel m_versionText;
	/**
	 * Starts selected; selecting it disables the host combo and the New button.
	 */
	private final Button nowButton;
	private final Button schedulerButton;
	/**
	 * Prefilled with the local host name when it can be resolved; editable only while the
	 * scheduler radio is in effect.
	 */
	private final Combo l_HostName;
	private final Button newButton;
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-V14 \ufffd Copyright Example Corp. 2005, 2008. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	
/**
 * Widgets are added top to bottom on the form body in creation order, so moving a create call
 * moves the widget on the page.
 */
public ExportTableSchedulePage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, TaskAssistantInput input){
		
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		Form l_Form = toolkit.createForm(p_composite);
		// Ties the toolkit's lifetime to the form, so the toolkit's resources are released once
		// the form is disposed.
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
		// Empty label used as a vertical spacer before the radio buttons.
		toolkit.createLabel(l_Form.getBody(), "");
		
		nowButton = toolkit.createButton(l_Form.getBody(), IAManager.Export_Table_Schedule_RunNow, SWT.RADIO);
		// Run-now is the default, which matches the host combo and New button starting disabled
		// below.
		nowButton.setSelection(true);
		nowButton.addSelectionListener(this);
		
		schedulerButton = toolkit.createButton(l_Form.getBody(), IAManager.Export_Table_Schedule_EnableScheduler, SWT.RADIO);
		schedulerButton.addSelectionListener(this);
		toolkit.createLabel(l_Form.getBody(), "");
		
		Group l_ScheduleFunc = new Group(l_Form.getBody(), SWT.SHADOW_ETCHED_OUT);
		l_ScheduleFunc.setLayout(new GridLayout());
		l_ScheduleFunc.setText(IAManager.Export_Table_Schedule_SchFunction_Title);
		
		toolkit.createLabel(l_ScheduleFunc, IAManager.Export_Table_Schedule_SchFunction_Detail1);
		toolkit.createLabel(l_ScheduleFunc, IAManager.Export_Table_Schedule_SchFunction_Detail2);
		
		Group l_SubSchedule = new Group(l_ScheduleFunc, SWT.SHADOW_NONE);
		GridLayout l_GridLayout = new GridLayout();
		// Two columns place the host combo and the New button side by side.
		l_GridLayout.numColumns = 2;
		l_SubSchedule.setLayout(l_GridLayout);
		
		InetAddress local_Address = null;
		// If the local host cannot be resolved, the trace is printed and the combo is left with no
		// text.
		try {
			local_Address = InetAddress.getLocalHost();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		
		l_HostName = new Combo(l_SubSchedule, 2054);
		if (local_Address != null) {
			l_HostName.setText(local_Address.getHostName());
		}
		
		newButton = toolkit.createButton(l_SubSchedule, IAManager.Export_Table_Schedule_SchFunction_New, SWT.PUSH);
		
		// Disabled at start to match the default run-now selection; widgetSelected turns them on
		// when the scheduler radio fires.
		l_HostName.setEnabled(false);
		l_HostName.addSelectionListener(this);
		
		newButton.setEnabled(false);
		newButton.addSelectionListener(this);
		
		// Both groups were built with plain SWT constructors, so they are adapted afterwards to
		// take the toolkit's look.
		toolkit.adapt(l_SubSchedule);
		toolkit.adapt(l_ScheduleFunc);
		
	}

	/**
	 * Acts only on a Database; null and any other object are ignored. The superclass always gets
	 * true for readOnly, whatever was passed. It stops early when the vendor label is missing or disposed.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		if ( obj != null && ( obj instanceof Database ) ) {
			
			super.update( obj, true );

			if ( m_vendorText == null || m_vendorText.isDisposed() ) {
				return;
			}
 
			Database db = (Database)obj;
			// The definition is looked up by the database's vendor and version strings.
			DatabaseDefinition dbDef = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( db.getVendor(), db.getVersion() );

			// A null display string leaves the label's current text unchanged; the same holds for
			// the version below.
			if ( dbDef.getProductDisplayString() != null ) {
				m_vendorText.setText( dbDef.getProductDisplayString() );
			}

			if ( dbDef.getVersionDisplayString() != null ) {
				m_versionText.setText( dbDef.getVersionDisplayString() );
			}      
		}
	}

	/**
	 * Acts on the widget that fired, not on its selection state; events from the combo or the New
	 * button change nothing.
	 */
	public void widgetSelected(SelectionEvent e) {
		Control c = (Control)e.widget;
		Button b = null;
		Combo com1 = null;
		if(c instanceof Button) b = (Button)c;
		else if (c instanceof Combo) com1 = (Combo)c;
		
		if(b != null){
			if(b.equals(schedulerButton)){
				l_HostName.setEnabled(true);
				newButton.setEnabled(true);
			}else if(b.equals(nowButton)){
				l_HostName.setEnabled(false);
				newButton.setEnabled(false);
			}
		}
		
	}

	/**
	 * Default selection needs no action on this page.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	/**
	 * Text changes need no action on this page.
	 */
	public void modifyText(ModifyEvent e) {
		
	}

}
