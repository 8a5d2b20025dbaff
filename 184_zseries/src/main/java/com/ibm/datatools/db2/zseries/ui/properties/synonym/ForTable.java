/*
 * Provides the property-sheet row for choosing which table a zSeries synonym points to: a text
 * field, a label and a "..." browse button. update loads the synonym and shows its current
 * target's fully qualified name. Typing a name (then Enter or leaving the field) resolves it in
 * the synonym's database through onSetTable; the button instead picks a table from a tree dialog
 * built from TableTreeContentProvider and TableTreeLabelProvider. Both paths change the model only
 * through Add, which runs a set command on the plugin's command manager. update must have supplied
 * a synonym first, since onSetTable returns early while m_synonym is null.
 */
package com.ibm.datatools.db2.zseries.ui.properties.synonym;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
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
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ForTable extends AbstractGUIElement {

	private final static String SYNONYM_TABLE_LABEL = ResourceLoader.SYNONYM_TABLE_LABEL;
	private final static String SYNONYM_TABLE_SELECTION_DIALOG_TITLE = ResourceLoader.SYNONYM_TABLE_SELECTION_DIALOG_TITLE;
	private final static String SYNONYM_TABLE_CHANGE = ResourceLoader.SYNONYM_TABLE_CHANGE;

	private Text m_forTableText;
	private Button m_browseButton;
	private ZSeriesSynonym m_synonym;
	private Listener m_synonymedTableListener;

	public ForTable(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super();
		m_forTableText = factory.createText(parent, "");
		CLabel forTableLabel = factory.createCLabel(parent, SYNONYM_TABLE_LABEL);
		m_browseButton = factory.createButton(parent, "...", SWT.PUSH | SWT.FLAT);
		m_browseButton.setSize(60, 20);
		// layout
		FormData data = new FormData();
		// The text starts 110 pixels from the left edge and stretches to 5 pixels before the
		// button, which is pinned to the right edge; the label fills the space left of the text,
		// and both are vertically centred on the button.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(m_browseButton, -5);
		data.top = new FormAttachment(m_browseButton, 0, SWT.CENTER);
		m_forTableText.setLayoutData(data);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_forTableText, -5);
		data.top = new FormAttachment(m_browseButton, 0, SWT.CENTER);
		forTableLabel.setLayoutData(data);
		data = new FormData();
		data.right = new FormAttachment(100, 0);
		m_browseButton.setLayoutData(data);

		m_browseButton.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				onBrowseTables();
			}
			
		});
		
		m_synonymedTableListener = new TextChangeListener(){
			public void changeProperty(Event event) {
				onSetTable();
			}
		};
		// Both Enter (DefaultSelection) and losing focus commit the typed name, so leaving the
		// field counts as confirming it.
		m_forTableText.addListener(SWT.DefaultSelection, m_synonymedTableListener);
		m_forTableText.addListener(SWT.FocusOut, m_synonymedTableListener);

		// Note the ordering of the control, attached control does not have to be created yet
	}
	public void update(SQLObject obj, boolean readOnly) {
        m_readOnly = readOnly;

        if (obj != null) {
        	// obj must be a ZSeriesSynonym or the cast throws; a null obj keeps the previous
        	// synonym and text and only refreshes the enabled state.
        	m_synonym = (ZSeriesSynonym) obj;
			String fullName = "";
			Table aliasedTable = m_synonym.getSynonymedTable();
			if (aliasedTable != null) {
				fullName = PropertyUtil.getFullyQualifiedTableName(aliasedTable);
			}			
			m_forTableText.setText(fullName);
       	}

        EnableControls(!readOnly);
	}
    
	private void onSetTable(){
		if (m_readOnly || m_synonym == null){
			return;
		}
		String fullName = m_forTableText.getText();
		// The name is looked up across every schema of the synonym's database, not only its own
		// schema.
		Table table = PropertyUtil.getTableByName(m_synonym.getSchema().getDatabase(), fullName);
		if (table != null){
			// Re-entering the current target's name issues no command.
			if (table != m_synonym.getSynonymedTable()){
				Add(table);
			}
		}
		else{
			m_forTableText.setText("");
		}
		// Redisplays the model's value, so an unresolvable name does not stay cleared but reverts
		// to the current target's full name, or stays empty if there is none.
		update(m_synonym, m_readOnly);
	}
	
	private void onBrowseTables(){
		ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(m_browseButton.getShell(), new TableTreeLabelProvider(), new TableTreeContentProvider(m_synonym));
		dlg.setInput(m_synonym);	
		dlg.setTitle(SYNONYM_TABLE_SELECTION_DIALOG_TITLE);
		dlg.setAllowMultiple(false);
		dlg.open();
		// Cancelling, or confirming with a schema rather than a table selected, leaves the synonym
		// unchanged; unlike onSetTable, picking the current target still issues a command.
		if (dlg.getReturnCode() == ElementTreeSelectionDialog.OK){
			Object [] results = dlg.getResult();
			if (results != null && results.length > 0 && results[0] instanceof Table){
				Add((Table)results[0]);
			}
		}
	}

	private void Add(Table selectedTable){
		if (selectedTable != null){
			// feature id of the synonymed table reference
			EStructuralFeature feature = m_synonym.eClass().getEStructuralFeature(18);
			// The change goes through a command labelled SYNONYM_TABLE_CHANGE instead of a direct
			// setter call on the synonym.
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(SYNONYM_TABLE_CHANGE, m_synonym, feature, selectedTable);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	
	/**
	 * Other elements can anchor their layout to this text field.
	 */
	public Control getAttachedControl() {
		return m_forTableText;
	}

	/**
	 * Read-only mode disables the button and makes the text non-editable, which, together with the
	 * m_readOnly check in onSetTable, blocks both ways of changing the target.
	 */
	public void EnableControls(boolean enable) {
		m_browseButton.setEnabled(enable);
		m_forTableText.setEditable(enable);		
	}
}
