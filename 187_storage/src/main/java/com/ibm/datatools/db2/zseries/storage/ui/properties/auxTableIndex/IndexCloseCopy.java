/*
 * Places a CLOSE and a COPY check box to the right of a given control and keeps them in step with
 * an Index model object. update stores the index and the read-only flag, then uses reflection to
 * look for isClose and isCopy on the index class. That lookup decides whether each box is shown
 * and what it shows, and both boxes are disabled afterwards when read-only. Toggling a box builds
 * a set command for the matching "close" or "copy" structural feature and runs it through the
 * plugin's command manager. update must run before toggling has any effect, because the handlers
 * return while m_index is null.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.auxTableIndex;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.lang.reflect.Method;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class IndexCloseCopy extends AbstractGUIElement {
	private Button m_closeCheckBox; 
	private Button m_copyCheckBox;

		
	/**
	 * Index last passed to update; null until then, and the toggle handlers do nothing while it is
	 * null.
	 */
	private Index m_index;

	/**
	 * Constructor for IndexCloseCopy.
	 */
	public IndexCloseCopy(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

		//Controls (2)
		FormData data = new FormData();
		// The close box sits 20 pixels right of attachedControl, vertically centred on it; the
		// copy box then chains 20 pixels right of the close box, centred on the same control.
		data.left = new FormAttachment(attachedControl,20,SWT.RIGHT);
		data.top = new FormAttachment(attachedControl, 0, SWT.CENTER);
		
		m_closeCheckBox = factory.createButton(composite, ResourceLoader.CLOSE_CHECKBOX_TEXT, SWT.CHECK | SWT.FLAT);
		m_closeCheckBox.setLayoutData(data);	
		m_closeCheckBox.addListener(SWT.Selection, new Listener() {			
			public void handleEvent(Event event) {
				onCloseToggled();
			}
		});	
				
		data = new FormData();
		data.left = new FormAttachment(m_closeCheckBox,20,SWT.RIGHT);
		data.top = new FormAttachment(attachedControl, 0, SWT.CENTER);
		
		m_copyCheckBox = factory.createButton(composite, ResourceLoader.COPY_CHECKBOX_TEXT, SWT.CHECK | SWT.FLAT);
		m_copyCheckBox.setLayoutData(data);	
		m_copyCheckBox.addListener(SWT.Selection, new Listener() {			
			public void handleEvent(Event event) {
				onCopyToggled();
			}
		});

	}


	/**
	 * Shows the check boxes only when the index supports CLOSE and COPY.
	 */
	public void update(SQLObject obj, boolean isReadOnly) {
		m_index = (Index)obj;
		m_readOnly = isReadOnly;
		if(m_index!=null) {
			try{
				// Reflection lets any Index implementation be passed; when its class has no public
				// isClose method, getMethod throws and the catch hides the box.
				Method method = m_index.getClass().getMethod("isClose",null);
				if(method != null){
					m_closeCheckBox.setVisible(true);
					m_closeCheckBox.setEnabled(true);
					// The result is cast to Boolean and unboxed; any exception from invoking or
					// casting also lands in the catch and hides the box.
					Boolean isClose = (Boolean) method.invoke(m_index,null);
					m_closeCheckBox.setSelection(isClose.booleanValue());
				}
			}
			catch(Exception e){
				m_closeCheckBox.setVisible(false);
			}
			
			try{
				Method method = m_index.getClass().getMethod("isCopy",null);
				if(method != null){
					m_copyCheckBox.setVisible(true);
					m_copyCheckBox.setEnabled(true);
					Boolean isCopy = (Boolean) method.invoke(m_index,null);
					m_copyCheckBox.setSelection(isCopy.booleanValue());
				}
			}
			catch(Exception e){
				m_copyCheckBox.setVisible(false);
			}
		}
		
		//Disable fields if readOnly.
		if (m_readOnly){
			m_copyCheckBox.setEnabled(false);
			m_closeCheckBox.setEnabled(false);
		}
	}
	
	/**
	 * Called when m_closeCheckBox check box experiences a selection event.
	 */
	private void onCloseToggled() {
		
		if (m_index == null)
			return;
		// The feature is found by name on the index's EClass, and the new check state is wrapped
		// as the value to set, labelled with CLOSE_CHANGE.
		EStructuralFeature feature = m_index.eClass().getEStructuralFeature("close");
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
												ResourceLoader.CLOSE_CHANGE,
												m_index, feature,
												new Boolean(m_closeCheckBox.getSelection()));
	
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * Called when m_copyCheckBox check box experiences a selection event.
	 */
	private void onCopyToggled() {
		
		if (m_index == null)
			return;
		// Same flow as onCloseToggled, but for the "copy" feature and the COPY_CHANGE label.
		EStructuralFeature feature = m_index.eClass().getEStructuralFeature("copy");
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
												ResourceLoader.COPY_CHANGE,
												m_index, feature,
												new Boolean(m_copyCheckBox.getSelection()));
	
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	//Redirect attachment to the top.
	public Control getAttachedControl() {
		// Later controls anchor to the close box, since it is the leftmost of the two.
		return m_closeCheckBox;
	}

}
