/*
 * Edits the on-commit behaviour of a DB2 LUW temporary table with a label and a read-only combo
 * that offers delete rows or preserve rows. update refills the combo and selects the entry that
 * matches the table's deleteOnCommit flag. Choosing an entry maps the text back to a boolean and
 * writes it with a set command through the plug-in's command manager. The combo is exposed as the
 * attached control so that another element can be laid out below it.
 */
package com.ibm.datatools.db2.internal.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWTemporaryTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class TemporaryTableCommitDetails extends AbstractGUIElement {

	private CCombo m_commitCombo;
	private Label commitLabel;
	private Listener m_commitListener;
	
	private LUWTemporaryTable m_table;
	
	public TemporaryTableCommitDetails(Composite composite,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control attachedControl) {
		
		commitLabel = widgetFactory.createLabel(composite, ResourceLoader.ON_COMMIT_PROPERTY_LABEL_TEXT_UI, SWT.NULL);
		int labelWidth = commitLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		
		m_commitCombo = widgetFactory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.SINGLE);
		
		FormData data = new FormData();
		// The combo begins 5 pixels past the label's natural width when the label is wider than
		// 105 pixels, otherwise at a fixed 110, so a 60-pixel label still puts the combo at 110;
		// it stretches to the right edge.
		if (labelWidth > 105)
			data.left = new FormAttachment(0, labelWidth + 5);
		else
			data.left = new FormAttachment(0, 110);

		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_commitCombo.setLayoutData(data);
		
		data = new FormData();
		// The label fills the space left of the combo and is centred on it vertically.
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_commitCombo, 0);
		data.top = new FormAttachment(m_commitCombo, 0, SWT.CENTER);
		commitLabel.setLayoutData(data);
		
		m_commitListener = new Listener() {
			public void handleEvent(Event event) {
				onCommitChanged(m_commitCombo, event);
			}
		};
		
		m_commitCombo.addListener(SWT.Selection, m_commitListener);
		m_commitCombo.addListener(SWT.DefaultSelection, m_commitListener);
		
	}
	
	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		
		if (obj != null) {
			// The object must be an LUW temporary table; the cast fails for any other type.
			m_table = (LUWTemporaryTable) obj;

			// Emptying the combo before adding the two items keeps repeated updates from piling up
			// duplicate entries.
			clearControls();
			
			m_commitCombo.add(ResourceLoader.ON_COMMIT_COMBO_ITEM_DELETE_ROWS);
			m_commitCombo.add(ResourceLoader.ON_COMMIT_COMBO_ITEM_PRESERVE_ROWS);
			
			String commitOption = null;
			
			// A deleteOnCommit of true selects the delete rows entry, and false selects the
			// preserve rows entry.
			if (m_table.isDeleteOnCommit())
				commitOption = ResourceLoader.ON_COMMIT_COMBO_ITEM_DELETE_ROWS;
			else
				commitOption = ResourceLoader.ON_COMMIT_COMBO_ITEM_PRESERVE_ROWS;
			
			if (commitOption != null)					
				m_commitCombo.select(m_commitCombo.indexOf(commitOption));
			
			EnableControls(!(readOnly));
		}
		
	}
	
	private void onCommitChanged(Object source, Event event) {
		
		try {
			String commitOption = m_commitCombo.getText();
			// Starting from the stored flag means that text matching neither entry changes
			// nothing; the comparison ignores case.
			boolean deleteOnCommit = m_table.isDeleteOnCommit();
			
			if (commitOption.equalsIgnoreCase(ResourceLoader.ON_COMMIT_COMBO_ITEM_DELETE_ROWS)) {
				deleteOnCommit = true;
			} else if (commitOption.equalsIgnoreCase(ResourceLoader.ON_COMMIT_COMBO_ITEM_PRESERVE_ROWS)) {
				deleteOnCommit = false;
			}
			
			// A command runs only when the chosen flag differs from the table's, so picking the
			// entry already selected writes nothing.
			if (!(commitOption == null) && !(deleteOnCommit == m_table.isDeleteOnCommit())) {
				
				EStructuralFeature feature = m_table.eClass().getEStructuralFeature("deleteOnCommit");
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.ON_COMMIT_SET_COMMAND_LABEL, m_table, feature, Boolean.valueOf(deleteOnCommit));
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
			
		} catch (Exception e) {
			
			// Any failure while reading the selection or running the command is printed and
			// otherwise ignored.
			e.printStackTrace();
			
		}
		
	}
	
	public void clearControls() {
		m_commitCombo.removeAll();
	}

	public void EnableControls(boolean enable) {
		m_commitCombo.setEnabled(enable);
	}

	/**
	 * @return Returns the attachedControl.
	 */
	public Control getAttachedControl() {
		// Returns the combo, not the control this element was attached to, so that a following
		// element lines up below this row.
		return m_commitCombo;
	}

}
