/*
 * Shows a "fenced" checkbox for a DB2 wrapper on a property sheet and keeps two model values in
 * step when it is toggled: the wrapper's Fenced feature and its DB2_FENCED option. update reads
 * the checkbox state only from the DB2_FENCED option. onModeChanged writes the Fenced feature
 * first, then sets or adds the option with "Y" or "N" taken from that feature, then calls update
 * to redisplay. Every model change goes through the plugin's command manager.
 */
package com.ibm.datatools.db2.luw.ui.properties.wrapper;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class WrapperMode extends AbstractGUIElement
{
	private Button fencedButton = null;
	/**
	 * Set by update and changed by onModeChanged, so update must have received an LUWWrapper
	 * before the checkbox is toggled.
	 */
	private LUWWrapper wrapper = null;
	private final String DB2FENCED = "DB2_FENCED";
	protected SQLObject sqlObject = null;
		
	public WrapperMode(Composite composite, TabbedPropertySheetWidgetFactory factory,
			Control attachedControl) {
		
		Label sLabelMode = factory.createLabel( composite, ResourceLoader.WRAPPER_MODE );
		int labelWidth = sLabelMode.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		
		fencedButton = factory.createButton(composite, ResourceLoader.WRAPPER_FENCED, SWT.CHECK );
		FormData data = new FormData();
		
		// The button starts 15 pixels right of a wide label and never left of 110 pixels: a
		// 120-pixel label puts it at 135, and an 80-pixel label at 110.
		if(labelWidth>105){
			data.left = new FormAttachment(0,labelWidth+15 );			
		}else{
			data.left = new FormAttachment(0,110 );
		}

		data.right = new FormAttachment(100,0);
		data.top = new FormAttachment(attachedControl,0);

		fencedButton.setLayoutData(data);
		
		fencedButton.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				onModeChanged(fencedButton, e );				
			}
		} );
		
		data = new FormData();
		data.left = new FormAttachment( 0,0 );
		// The label ends 5 pixels left of the checkbox and is centred vertically on it.
		data.right = new FormAttachment( fencedButton,-5);
		data.top = new FormAttachment(fencedButton,0, SWT.CENTER );
		sLabelMode.setLayoutData(data);
	}

	
	/**
	 * 
	 * Update the composite controls with data from the business object database.
	 * 
	 * @param obj                The wrapper
	 * @param readOnly           Identify if the wrapper is editable or not.
	 */
	public void update(SQLObject obj, boolean readOnly){
		super.update(obj, readOnly);
		if (obj == null || !(obj instanceof LUWWrapper)) {
			return;
		}
		
		wrapper = (LUWWrapper) obj;
		boolean fenced = false;		
		LUWOption option = null;
		// Only the first option named DB2_FENCED counts, and its value is upper-cased before the
		// comparison, so "y" or "Y" checks the box. Any other value, or no such option, leaves it
		// unchecked.
		for(Object o: wrapper.getOptions()){
			option = (LUWOption)o;
			if(option.getName().equals(DB2FENCED)){
				fenced = option.getValue().toUpperCase().equals("Y");
				break;
			}			
		}
		
		fencedButton.setSelection(fenced);
		
	}
	
	/**
	 * Enable/disable the fenced button
	 * 
	 * @param enable             Enable if "true" , disable if "false"
	 */
	public void EnableControls(boolean enable) {
		fencedButton.setEnabled(enable);

	}
	
	protected void onModeChanged( Button mode, SelectionEvent e ){
		boolean check = new Boolean(fencedButton.getSelection());
		// The Fenced feature must be set before the runnable below runs, because the runnable
		// picks "Y" or "N" from wrapper.isFenced().
		EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWWrapper_Fenced();
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.WRAPPER_FENCED,  wrapper, feature, check);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		
		// keep the DB2_FENCED option in sync with the fenced flag
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				List<LUWOption> options = wrapper.getOptions();
				String value = wrapper.isFenced() ? "Y" : "N";
				
				boolean optionFound = false;
				// An existing DB2_FENCED option has its value changed in place, so toggling twice
				// never adds a second option. A new option is added only when none is found.
				for(LUWOption optn : options){
					if(optn.getName().equals(DB2FENCED)){
						optionFound=true;
						EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWOption_Value();
						ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.WRAPPER_FENCED, optn, feature, value);
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
						break;
					}	
				}
				
				if(!optionFound){
					LUWOption option = LUWFactory.eINSTANCE.createLUWOption();
					option.setName(DB2FENCED);
					option.setValue( value );
					
					EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWWrapper_Options();
					ICommand cmd = CommandFactory.INSTANCE.createAddCommand(ResourceLoader.WRAPPER_FENCED, wrapper, feature, option);
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}});
		
		// Re-reading from the DB2_FENCED option makes the checkbox show the value that was
		// actually stored.
		this.update(wrapper, m_readOnly);
		
	}
	
	/**
	 * The checkbox is returned as the anchor for an element laid out below this one, the same way
	 * this constructor anchors its own controls to attachedControl.
	 */
	public Control getAttachedControl() {
		return fencedButton;
	}

	

}
