/*
 * Edits a materialized view's refresh mode, start-with and next text and its forUpdate,
 * rewriteEnabled and useIndex flags. The constructor stacks the three text fields below
 * attachedControl, each with its label to the left, and puts the three checkboxes on one row
 * beneath them. update copies the model's values into the widgets and enables or disables them;
 * the handlers do the reverse by comparing each widget with the model and, on a difference,
 * creating a set command on the named EMF feature and running it through the command manager. The
 * handlers read m_mqt, which only update assigns, so update must run before any edit.
 * getAttachedControl exposes the checkbox row so later elements can be placed below it.
 */
package com.ibm.datatools.oracle.ui.properties.MaterializedView;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.MaterializedView;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class MVOthers extends AbstractGUIElement {
	private Text m_refreshModeText;
	private Text m_startWithText;
	private Text m_nextText;
	private Button m_forUpdateCheckbox;
	private Button m_rewriteEnabledCheckbox;
	private Button m_useIndexCheckbox;
	private Listener m_refreshModeListener;
	private Listener m_startWithListener;
	private Listener m_nextListener;
	private SelectionListener  m_checkboxListener;
	private MaterializedView m_mqt;
	/**
	 * Used both as the initial text of the fields and as the value that clears them.
	 */
	private static String EMPTY_STRING = "";


	public MVOthers(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl){
		m_refreshModeText = factory.createText(parent, EMPTY_STRING);
		
		FormData data = new FormData();
		// All three text fields share the 125-pixel left offset, so their left edges line up and
		// the labels fit in front of them.
		data.left = new FormAttachment(0, 125);
		// The first field sits directly below the element before it; in GeneralMVDetails that is
		// the build combo.
		data.top  = new FormAttachment(attachedControl, 0);
		data.right = new FormAttachment(100, 0);
		m_refreshModeText.setLayoutData(data);
		
		m_refreshModeListener = new Listener(){
			public void handleEvent(Event e) {
				onRefreshModeChanged();
			}
		};
		// Changes are committed on Enter or when focus leaves the field, not on each keystroke, so
		// one edit yields one command instead of one per character.
		m_refreshModeText.addListener(SWT.DefaultSelection, m_refreshModeListener);
		m_refreshModeText.addListener(SWT.FocusOut, m_refreshModeListener);
		
		CLabel label = factory.createCLabel(parent, ResourceLoader.MV_REFRESH_MODE);
		data = new FormData();
		data.left =new FormAttachment(0);
		data.right = new  FormAttachment(m_refreshModeText, -5);
		data.top = new FormAttachment(m_refreshModeText, 0, SWT.CENTER);
		label.setLayoutData(data);
		
		
		/**  start with **/
		m_startWithText = factory.createText(parent, EMPTY_STRING);
		
		data = new FormData();
		data.left = new FormAttachment(0, 125);
		// Each following field attaches to the bottom of the one above, giving a single vertical
		// column.
		data.top  = new FormAttachment(m_refreshModeText, 0);
		data.right = new FormAttachment(100, 0);
		m_startWithText.setLayoutData(data);
		
		m_startWithListener = new Listener(){
			public void handleEvent(Event e) {
				onStartWithChanged();
			}
		};
		m_startWithText.addListener(SWT.DefaultSelection, m_startWithListener);
		m_startWithText.addListener(SWT.FocusOut, m_startWithListener);
		
		CLabel labelStartWith = factory.createCLabel(parent, ResourceLoader.MV_START_WITH);
		data = new FormData();
		data.left =new FormAttachment(0);
		data.right = new  FormAttachment(m_startWithText, -5);
		data.top = new FormAttachment(m_startWithText, 0, SWT.CENTER);
		labelStartWith.setLayoutData(data);
		
		/** next */
		
		m_nextText = factory.createText(parent, EMPTY_STRING);		
		data = new FormData();
		data.left = new FormAttachment(0, 125);
		data.top  = new FormAttachment(m_startWithText, 0);
		data.right = new FormAttachment(100, 0);
		m_nextText.setLayoutData(data);
		
		m_nextListener = new Listener(){
			public void handleEvent(Event e) {
				onNextChanged();
			}
		};
		m_nextText.addListener(SWT.DefaultSelection, m_nextListener);
		m_nextText.addListener(SWT.FocusOut, m_nextListener);
		
		CLabel labelNext = factory.createCLabel(parent, ResourceLoader.MV_NEXT);
		data = new FormData();
		data.left =new FormAttachment(0);
		data.right = new  FormAttachment(m_nextText, -5);
		data.top = new FormAttachment(m_nextText, 0, SWT.CENTER);
		labelNext.setLayoutData(data);
				
		
		/**for update */
		
		m_forUpdateCheckbox = new Button(parent, SWT.CHECK);
		m_forUpdateCheckbox.setText(ResourceLoader.MV_FOR_UPDATE);
		data = new FormData();
		data.left =new FormAttachment(0);
		// The checkbox row starts at the left edge, 4 pixels below the next field.
		data.top = new FormAttachment(m_nextText, 4);
		m_forUpdateCheckbox.setLayoutData(data);
		
		// A single listener serves all three checkboxes; onCheckboxChanged tells them apart by the
		// event source.
		m_checkboxListener = new SelectionListener(){
			public void widgetSelected(SelectionEvent e) {
				onCheckboxChanged(e);
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		};
		m_forUpdateCheckbox.addSelectionListener(m_checkboxListener);
		
		/** rewrite enabled */
		m_rewriteEnabledCheckbox = new Button(parent, SWT.CHECK);
		m_rewriteEnabledCheckbox.setText(ResourceLoader.MV_REWRITE_ENABLED);
		data = new FormData();
		// The later checkboxes each sit 5 pixels right of the previous one, vertically centred on
		// it.
		data.left =new FormAttachment(m_forUpdateCheckbox, 5);
		data.top = new FormAttachment(m_forUpdateCheckbox, 0, SWT.CENTER);
		m_rewriteEnabledCheckbox.setLayoutData(data);
		m_rewriteEnabledCheckbox.addSelectionListener(m_checkboxListener);
		
		
		/** use index */
		
		m_useIndexCheckbox = new Button(parent, SWT.CHECK);
		m_useIndexCheckbox.setText(ResourceLoader.MV_USE_INDEX);
		data = new FormData();
		data.left =new FormAttachment(m_rewriteEnabledCheckbox, 5);
		data.top = new FormAttachment(m_rewriteEnabledCheckbox, 0, SWT.CENTER);
		m_useIndexCheckbox.setLayoutData(data);
		m_useIndexCheckbox.addSelectionListener(m_checkboxListener);
		
	}

	@Override
	public void update(SQLObject obj, boolean isReadOnly) {
		if(obj != null){
			// clearControls does nothing here; every widget is overwritten below.
			clearControls();
			m_mqt = (MaterializedView)obj;			
			if (m_mqt != null) {
				String refMode = m_mqt.getRefreshMode();
	             
				// Null refresh mode, start-with and next values clear their fields.
				if (refMode != null) {
					m_refreshModeText.setText(refMode);
				}else{
					m_refreshModeText.setText(EMPTY_STRING);
				}
				
				String startWith = m_mqt.getStartWith();
	             
				if (startWith != null) {
					m_startWithText.setText(startWith);
				}else{
					m_startWithText.setText(EMPTY_STRING);
				}
				
				String next = m_mqt.getNext();
	             
				if (next != null) {
					m_nextText.setText(next);
				}else{
					m_nextText.setText(EMPTY_STRING);
				}
				
				// The checkboxes take the model's boolean flags directly.
				m_forUpdateCheckbox.setSelection(m_mqt.isForUpdate());
				m_rewriteEnabledCheckbox.setSelection(m_mqt.isRewriteEnabled());
				m_useIndexCheckbox.setSelection(m_mqt.isUseIndex());
				// Controls are turned off for a read-only object and back on for an editable one.
				EnableControls(!isReadOnly);
			
			}else{
				EnableControls(false);
			
			}
		}

	}

	/**
	 * Nothing to clear, because update sets every text field and checkbox itself.
	 */
	@Override
	public void clearControls() {
		
		
	}

	@Override
	public void EnableControls(boolean enable) {
		// Text fields use setEditable rather than setEnabled, so a read-only value can still be
		// selected; checkboxes are disabled.
		m_forUpdateCheckbox.setEnabled(enable);
		m_refreshModeText.setEditable(enable);
		m_startWithText.setEditable(enable);
		m_nextText.setEditable(enable);
		m_rewriteEnabledCheckbox.setEnabled(enable);
		m_useIndexCheckbox.setEnabled(enable);
			
	}

	/**
	 * Each branch compares the checkbox with the model flag first; for example, checking For
	 * update while isForUpdate is false creates a command setting forUpdate to true, and a match
	 * creates none.
	 */
	private void onCheckboxChanged(SelectionEvent e){
		Object src = e.getSource();
		EStructuralFeature feature = null;
		ICommand cmd = null;
		String label = null;
		if (src.equals(m_forUpdateCheckbox)){
			boolean isChecked  =  m_forUpdateCheckbox.getSelection();
			if(isChecked != m_mqt.isForUpdate() ){
				label = ResourceLoader.MV_FOR_UPDATE_CHANGE;
				feature = m_mqt.eClass().getEStructuralFeature("forUpdate");
				cmd = CommandFactory.INSTANCE.createSetCommand(label, m_mqt, feature, isChecked);
			}
		} else if(src.equals(m_rewriteEnabledCheckbox)){
				boolean isChecked  =  m_rewriteEnabledCheckbox.getSelection();
				if(isChecked != m_mqt.isRewriteEnabled() ){
					feature = m_mqt.eClass().getEStructuralFeature("rewriteEnabled");
					label = ResourceLoader.MV_REWRITE_ENABLED_CHANGE;
					cmd = CommandFactory.INSTANCE.createSetCommand(label, m_mqt, feature, isChecked);
				}
		}else if(src.equals(m_useIndexCheckbox)){
			boolean isChecked  =  m_useIndexCheckbox.getSelection();
			if(isChecked != m_mqt.isUseIndex() ){
				feature = m_mqt.eClass().getEStructuralFeature("useIndex");
				label = ResourceLoader.MV_USE_INDEX_CHANGE;
				cmd = CommandFactory.INSTANCE.createSetCommand(label, m_mqt, feature, isChecked);
			}
		}
		// cmd stays null when the value is unchanged or the source is none of the three
		// checkboxes.
		if (cmd != null) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	/**
	 * Writes the refresh mode text only when it differs from the model value.
	 */
	private void onRefreshModeChanged(){
		String refMode = m_refreshModeText.getText();
		EStructuralFeature feature = null;
		ICommand cmd = null;
		String label = null;
		if(refMode != null){
			// A text equal to the model value makes no command; if the model's value is null,
			// equals is false, so even an empty field writes "" to refreshMode on focus loss.
			if(! refMode.equals(m_mqt.getRefreshMode())){
				feature = m_mqt.eClass().getEStructuralFeature("refreshMode");
				label = ResourceLoader.MV_REFRESH_MODE_CHANGE;
				cmd = CommandFactory.INSTANCE.createSetCommand(label, m_mqt, feature, refMode);
			}
		}else if(m_mqt.getRefreshMode().length() > 0){
			feature = m_mqt.eClass().getEStructuralFeature("refreshMode");
			label = ResourceLoader.MV_REFRESH_MODE_CHANGE;
			cmd = CommandFactory.INSTANCE.createSetCommand(label, m_mqt, feature, EMPTY_STRING);
		}
		if (cmd != null) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	
	/**
	 * Writes the start-with text when it differs from the model; a null text falls
	 * back to the refresh-mode length test below.
	 */
	private void onStartWithChanged(){
		String startWith = m_startWithText.getText();
		EStructuralFeature feature = null;
		ICommand cmd = null;
		String label = null;
		// Feature and label are looked up before the branch because both branches need them.
		feature = m_mqt.eClass().getEStructuralFeature("startWith");
		label = ResourceLoader.MV_START_WITH_CHANGE;
		if(startWith != null){
			// As with refresh mode, a null model value differs from any text, so leaving an empty
			// field stores "".
			if(! startWith.equals(m_mqt.getStartWith())){
				cmd = CommandFactory.INSTANCE.createSetCommand(label, m_mqt, feature, startWith);
			}
		}else if(m_mqt.getRefreshMode().length() > 0){
			cmd = CommandFactory.INSTANCE.createSetCommand(label, m_mqt, feature, EMPTY_STRING);
		}
		
		if (cmd != null) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	
	/**
	 * Writes the next text when it differs from the model, with the same null
	 * fallback as start-with.
	 */
	private void onNextChanged(){
		String next = m_nextText.getText();
		EStructuralFeature feature = null;
		ICommand cmd = null;
		String label = null;
		// Same pattern as start-with, applied to the "next" feature.
		feature = m_mqt.eClass().getEStructuralFeature("next");
		label = ResourceLoader.MV_NEXT_CHANGE;
		if(next != null){
			if(! next.equals(m_mqt.getNext())){
				cmd = CommandFactory.INSTANCE.createSetCommand(label, m_mqt, feature, next);
			}
		}else if(m_mqt.getRefreshMode().length() > 0){
			cmd = CommandFactory.INSTANCE.createSetCommand(label, m_mqt, feature, EMPTY_STRING);
		}
		
		if (cmd != null) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	@Override
	public Control getAttachedControl() {
		// Elements laid out below this one attach to the checkbox row, the lowest part of this
		// element.
		return m_forUpdateCheckbox;
	}

}
