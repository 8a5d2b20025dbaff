/*
 * Edits which table a DB2 for z/OS synonym points to, using a text field that holds the fully
 * qualified table name and a browse button that opens a tree of schemas and tables. update fills
 * the field from the model and stores the synonym. A typed name is resolved when the user presses
 * Enter or the field loses focus, and a picked table comes straight from the dialog. Both paths
 * end in Add, which changes the synonym through a set command executed by the shared command
 * manager.
 */
package com.ibm.datatools.db2.zseries.ui.properties.synonym;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;
import com.ibm.xtools.common.core.command.CommandManager;
import com.ibm.xtools.common.core.command.ICommand;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.wst.common.ui.properties.internal.provisional.TabbedPropertySheetWidgetFactory;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;
import org.eclipse.wst.rdb.internal.models.sql.tables.Table;

public class ForTable extends AbstractGUIElement {
	private static final String SYNONYM_TABLE_LABEL = ResourceLoader.SYNONYM_TABLE_LABEL;
	private static final String SYNONYM_TABLE_SELECTION_DIALOG_TITLE = ResourceLoader.SYNONYM_TABLE_SELECTION_DIALOG_TITLE;
	private static final String SYNONYM_TABLE_CHANGE = ResourceLoader.SYNONYM_TABLE_CHANGE;

	private Text m_forTableText;
	private Button m_browseButton;
	private ZSeriesSynonym m_synonym;
	private Listener m_synonymedTableListener;
	
	/**
	 * Controls are laid out with FormAttachments. The browse button is pinned to the parent's
	 * right edge, and the text runs from 110 pixels in from the left edge to 5 pixels before the
	 * button. The label fills the space to the left of the text, and both the text and the label
	 * are vertically centered on the button.
	 */
	public ForTable(Composite contextComp,TabbedPropertySheetWidgetFactory widgetFactory,Control aboveControl) {
		
		m_forTableText = widgetFactory.createText(contextComp, "");
		
		CLabel forTableLabel = widgetFactory.createCLabel(contextComp,SYNONYM_TABLE_LABEL);
		
		m_browseButton = new Button(contextComp, SWT.PUSH);
		m_browseButton.setText("...");
		m_browseButton.setSize(60, 20);
		
		FormData FD = new FormData();
		FD.left = new FormAttachment(0, 110);
		FD.right = new FormAttachment(m_browseButton,-5);
		FD.top = new FormAttachment(m_browseButton, 0, SWT.CENTER);
		m_forTableText.setLayoutData(FD);
		
		FD = new FormData();
		FD.left = new FormAttachment(0, 0);
		FD.right = new FormAttachment(m_forTableText,-5);
		FD.top = new FormAttachment(m_browseButton, 0, SWT.CENTER);
		forTableLabel.setLayoutData(FD);

		
		FD = new FormData();
		FD.right = new FormAttachment(100, 0);
		m_browseButton.setLayoutData(FD);		
		
		
		m_browseButton.addListener (SWT.Selection, new Listener () {
			public void handleEvent (Event e) {
				onBrowseTables();
			}
		});		
		
		//Listeners added here
		m_synonymedTableListener = new Listener() {
			public void handleEvent(Event e) {
				onSetTable();
			}
		};
		m_forTableText.addListener (SWT.DefaultSelection, m_synonymedTableListener);
		m_forTableText.addListener (SWT.FocusOut, m_synonymedTableListener);	
		
	}
	
	/**
	 * Stores the read-only flag and the synonym, then shows the qualified name of its target
	 * table, or an empty string when it has none. A null object leaves the previous synonym and
	 * text in place but still updates the enabled state.
	 */
	public void update(SQLObject sqlObject, boolean readOnly) {
		m_readOnly = readOnly;
		if(sqlObject != null) {
			m_synonym = (ZSeriesSynonym) sqlObject;
			String tableName = "";
			Table synonymedTable = m_synonym.getSynonymedTable();
			if(synonymedTable != null) {
				tableName = PropertyUtil.getFullyQualifiedTableName((Table)synonymedTable);
				
			}
			m_forTableText.setText(tableName);
		}
		EnableControls(!readOnly);
	}
	
	/**
	 * Does nothing while read-only or before update has supplied a synonym. The typed name is
	 * looked up in the synonym's database. A match that differs from the current target is
	 * applied, an unknown name clears the field, and a name that resolves to the current target
	 * causes no command.
	 */
	private void onSetTable() {
		if(m_readOnly || m_synonym == null) {
			return;
		}
		String tabName = m_forTableText.getText();
		Table t = PropertyUtil.getTableByName(m_synonym.getSchema().getDatabase(),tabName);
		if(t != null) {
			if(t != m_synonym.getSynonymedTable()) {
				Add(t);
			}
		}
		else {
			m_forTableText.setText("");
		}
	}	
	
	/**
	 * The content provider receives the synonym so it can hide the synonym itself from its own
	 * schema's table list. Only a single selected Table is applied, so cancelling or picking a
	 * schema leaves the synonym unchanged.
	 */
	private void onBrowseTables() 
	{
		ElementTreeSelectionDialog dialog = 
			new ElementTreeSelectionDialog(m_browseButton.getShell(), 
										   new TableTreeLabelProvider(), 
									       new TableTreeContentProvider( m_synonym ) );
		dialog.setInput(m_synonym);
		dialog.setTitle(SYNONYM_TABLE_SELECTION_DIALOG_TITLE);
		dialog.setAllowMultiple(false);
		dialog.open();
		if(dialog.getReturnCode() == ElementTreeSelectionDialog.OK){
			Object t[] = dialog.getResult();
			if(t != null && t.length > 0 && t[0] instanceof Table) {
				Add((Table)t[0]);
			}
		}
	}
	
	/**
	 * A null table is ignored, so no command is created for it.
	 */
	private void Add(Table table) {
		if(table != null) {
			// feature id 15 is the synonym's synonymed table reference
			EStructuralFeature synonymedTable = m_synonym.eClass().getEStructuralFeature(15);
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(SYNONYM_TABLE_CHANGE, m_synonym, synonymedTable, table);
			CommandManager.getDefault().execute(cmd);

		}
	}	
	
	public Control getAttachedControl() {
		return m_forTableText;
	}

	public void EnableControls(boolean bEnabled) {
		
		m_browseButton.setEnabled(bEnabled);		
		m_forTableText.setEditable(bEnabled);
		
	}
}
