/*
 * Builds the property-sheet row that sets which table an Informix synonym refers to. The row has a
 * label, a text field and a browse button, laid out with form attachments. The user can type a
 * qualified table name or pick a table from a tree dialog, and both paths end in Add. Add runs a
 * set command on the synonym's "table" feature through the plugin's command manager. update must
 * receive the synonym before either listener fires, since onSetTable and onBrowseTables both read
 * m_synonym.
 */
package com.ibm.datatools.informix.ui.properties.synonym;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.db.models.informix.InformixSynonym;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.window.Window;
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
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Property element for the table a synonym refers to.
 */
public class ForTable extends AbstractGUIElement 
{
	
	private static final String SYNONYM_TABLE_LABEL = ResourceLoader.SYNONYM_TABLE_LABEL;
	private static final String SYNONYM_TABLE_SELECTION_DIALOG_TITLE = ResourceLoader.SYNONYM_TABLE_SELECTION_DIALOG_TITLE;
	private static final String SYNONYM_TABLE_CHANGE = ResourceLoader.SYNONYM_TABLE_CHANGE;

	//components
	private Text m_forTableText;
	private Button m_browseButton;
	
	//references
	private InformixSynonym m_synonym;
	private Listener m_synonymedTableListener;


	/**
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
	public ForTable(Composite composite, TabbedPropertySheetWidgetFactory factory,Control attachedControl)
	{
		

		m_forTableText = factory.createText(composite,"");
			CLabel forTableLabel = factory.createCLabel(composite ,SYNONYM_TABLE_LABEL);
			m_browseButton = factory.createButton(composite,"...",SWT.PUSH | SWT.FLAT);
			
				m_browseButton.setSize(60, 20);	
	
				FormData data = new FormData();
				// The text starts 110 pixels from the left edge to leave room for the label, and
				// ends 5 pixels short of the button.
				data.left = new FormAttachment(0, 110);
				data.right = new FormAttachment(m_browseButton, -5) ;//align browse button and text widget
				// Centring on the button keeps the label, the text and the button on one visual
				// line.
				data.top = new FormAttachment(m_browseButton,0, SWT.CENTER);
				m_forTableText.setLayoutData(data);

				data = new FormData();
				data.left = new FormAttachment(0, 0);
				data.right = new FormAttachment(m_forTableText, -5);
				data.top = new FormAttachment(m_browseButton,0, SWT.CENTER);
				forTableLabel.setLayoutData(data);

				data = new FormData();
				// Only the button is pinned to the right edge; the text and the label are placed
				// relative to it.
				data.right = new FormAttachment(100, 0);
				m_browseButton.setLayoutData(data);

				m_browseButton.addListener(SWT.Selection, new Listener()
					{
						public void handleEvent(Event event)
						{
							onBrowseTables();
						}
					}
				
				);
			// One listener serves both Enter (DefaultSelection) and focus loss, so a typed name is
			// committed either way.
			m_synonymedTableListener = new TextChangeListener()
					{
						public void changeProperty(Event event)
						{
							onSetTable();
						}
					};
			m_forTableText.addListener(SWT.DefaultSelection, m_synonymedTableListener);
			m_forTableText.addListener(SWT.FocusOut, m_synonymedTableListener);
	}

	/**
	 * A null object keeps the previous synonym and text but still applies enablement. A synonym
	 * with no table shows an empty field.
	 */
	public void update(SQLObject obj, boolean isReadOnly)
	{
		m_readOnly = isReadOnly;
		if (obj != null)
		{
			m_synonym = (InformixSynonym)obj;
			String fullName = "";
			Table aliasedTable = m_synonym.getTable();
			if ((aliasedTable != null))
				fullName = PropertyUtil.getFullyQualifiedTableName(aliasedTable);
			m_forTableText.setText(fullName);
		}
		EnableControls(!isReadOnly);
	}

	/**
	 * Looks the typed name up in the synonym's database. An unknown name clears the field. The
	 * closing update re-reads the model, so the field shows whatever table the synonym now holds,
	 * as a fully qualified name.
	 */
	private void onSetTable()
	{
		//get the table name from the TableTextBox
			String fullName = m_forTableText.getText();
			//validate if the table name is valid
			Table table = PropertyUtil.getTableByName(m_synonym.getSchema().getDatabase(),fullName);
			if (table != null)
			{
				Add(table);
			}
			else
			{
				m_forTableText.setText("");
			}
			update(m_synonym,m_readOnly);
	}
	
	private void onBrowseTables()
	{
		ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(
			m_browseButton.getShell(),new TableTreeLabelProvider(),new TableTreeContentProvider(m_synonym));
		dlg.setInput(m_synonym);
		dlg.setTitle(SYNONYM_TABLE_SELECTION_DIALOG_TITLE);
		dlg.setAllowMultiple(false);
		dlg.open();
		
		// Only OK is acted on. Multiple selection is off, so the first result is the choice, and a
		// selected schema is ignored because it is not a Table.
		if (dlg.getReturnCode() == Window.OK)
		{
			Object[] results = dlg.getResult();
			
			if (results[0] instanceof Table)
			{
				Add((Table)results[0]);
			}
		}
		
	}
	
	private void Add(Table selectedTable)
	{
		// A null table changes nothing.
		if (selectedTable == null)
			;
		else
		{
			// the synonym's table reference
			EStructuralFeature feature = m_synonym.eClass().getEStructuralFeature("table");
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(SYNONYM_TABLE_CHANGE,m_synonym,feature,selectedTable);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	public Control getAttachedControl() 
	{
		return m_forTableText;
	}
	
	/**
	 * Read-only mode disables the browse button and makes the text non-editable, while leaving the
	 * text visible.
	 */
	public void EnableControls(boolean enable) 
	{
		m_browseButton.setEnabled(enable);
		m_forTableText.setEditable(enable);
	}

}
