/*
 * Shows and changes which column a DB2 mask applies to, inside a tabbed property section. The
 * constructor builds a label beside a composite that holds a read-only text and a push button.
 * update resolves the mask, its subject column and its subject table or MQT into fields, then
 * writes the column name into the text. Pressing the button opens a column picker fed with that
 * table. Choosing a different single column runs a set command on the mask's subject column
 * feature through the plugin's command manager, then calls update again to refresh the text.
 */
package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * It is passed to the picker dialog as its provider, and getCurrentMask hands that dialog the mask
 * resolved by the last update.
 */
public class DB2MaskColumn extends AbstractGUIElement implements IDB2MaskPropertiesProvider
{
	protected Text columnText;

	protected Button columnSelectorButton;
	protected Listener columnSelectorListener;

	/**
	 * These three fields are refilled by resolveObject on each update of a DB2Mask, and all three
	 * are cleared by dispose.
	 */
	protected DB2Mask m_maskObject = null;
	protected Column m_column = null;
	protected Table m_maskSubjectTable = null;

	DB2MaskColumn(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		// Keep track of the maximum width needed amongst the labels
		// so that they all can line up vertically
		int propertyLabelWidth = 100;
		Label columnLabel = factory.createLabel(composite, ResourceLoader.COLUMN_LABEL_TEXT);
		propertyLabelWidth = (columnLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x > propertyLabelWidth) ? columnLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x : propertyLabelWidth;

		// Create composite to contain Text and Button controls
		Composite columnTextComposite = factory.createComposite(composite);

		// The text is read-only, so the column changes only through the picker button.
		columnText = factory.createText(columnTextComposite,"",SWT.FLAT | SWT.READ_ONLY);
		AccessibilityUtils.associateLabelAndText(columnLabel, columnText);
		
		columnSelectorButton = factory.createButton(columnTextComposite, com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_COLUMN_SELECTOR_BUTTON_LABEL, SWT.PUSH);

		// Setup label position & size
		FormData data = new FormData();
		// With no control above, the label sits at the section's top-left. Otherwise it is placed
		// 4 pixels below attachedControl and left-aligned with it.
		if (attachedControl == null)
		{
			data.left = new FormAttachment(0,0);
			data.top = new FormAttachment(0, 4);
		}
		else
		{
			data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		}
		data.width = propertyLabelWidth;
		columnLabel.setLayoutData(data);

		data = new FormData();
		// The composite spans from the label's right edge to the parent's right edge and is
		// centred vertically on the label.
		data.left = new FormAttachment(columnLabel, 0, SWT.RIGHT);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(columnLabel, 0, SWT.CENTER);
		columnTextComposite.setLayoutData(data);

		FormLayout layout = new FormLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		columnTextComposite.setLayout(layout);		

		// Setup button position & size
		data = new FormData();
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 4);
		data.width = columnSelectorButton.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		columnSelectorButton.setLayoutData(data);
		columnSelectorButton.setVisible(true);

		// Setup text position & size
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(columnSelectorButton, 0, SWT.CENTER);
		// The text stretches to 5 pixels left of the button, so the button keeps its preferred
		// width at the right edge and the text takes the rest.
		data.right = new FormAttachment(columnSelectorButton, -5, SWT.LEFT);
		columnText.setLayoutData(data);

		// Listeners
		columnSelectorListener = new Listener()
		{
			public void handleEvent(Event event)
			{
				onColumnSelectorSelected(event);
			}
		};
		
		// Both plain and default selection open the picker.
		columnSelectorButton.addListener(SWT.Selection, columnSelectorListener);
		columnSelectorButton.addListener(SWT.DefaultSelection, columnSelectorListener);
	}

	public void update(SQLObject obj, boolean isReadOnly)
	{
		// The base update always runs first. The fields and text refresh only for a non-null
		// DB2Mask and only while columnText exists, so after dispose a later update reaches only
		// the base class.
		super.update(obj, isReadOnly);

		m_readOnly = isReadOnly;
	    if ((obj != null) && (obj instanceof DB2Mask) && (columnText != null))
	    {
	    	resolveObject(obj);
			updateColumnText();
	    }
	}

	public void onColumnSelectorSelected(Event event)
	{
		// Display.getCurrent() returns null outside a UI thread; this method is reached from the
		// button listener, which runs on the UI thread.
		Shell shell = Display.getCurrent().getActiveShell();

		DB2MaskColumnPickerDialog dialog = new DB2MaskColumnPickerDialog(shell, new DB2MaskColumnPickerLabelProvider(), new DB2MaskColumnPickerContentProvider(), this);

		// The dialog lists columns of the resolved subject table and preselects the current
		// subject column, which may be null.
		dialog.setInput(m_maskSubjectTable);
		dialog.setInitialSelection(m_column);

		int returnValue = dialog.open();
		if (returnValue == Window.OK)
		{
			columnText.removeListener(SWT.DefaultSelection, columnSelectorListener);
			columnText.removeListener(SWT.Selection, columnSelectorListener);
			
			DB2Column newColumn = null;
			List<Object> results = new ArrayList<Object>();
			// Only a single chosen column is applied, so an empty result or several columns leave
			// the mask unchanged.
			results.addAll(Arrays.asList(dialog.getResult()));

			if (results.isEmpty() == false)
			{
				if (results.size() == 1)
				{
					newColumn = (DB2Column) results.get(0);

					// Reselecting the current column executes no command.
					if (newColumn.equals(m_column) == false)
					{
						EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Mask_SubjectColumn();
						// The change is a set command on the DB2Mask subject column feature,
						// labelled COLUMN_CHANGE and executed by the plugin's command manager.
						ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.COLUMN_CHANGE, m_maskObject, feature, newColumn);
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	
						// Reload the UI.
						columnText.addListener(SWT.DefaultSelection, columnSelectorListener);
						columnText.addListener(SWT.Selection, columnSelectorListener);
						// Re-reading from the mask refreshes m_column and the text with the value
						// the command just set.
						update(m_maskObject, m_readOnly);
					}
				}
			}
		}
	}

    public Control getAttachedControl()
    {
        return columnText;
    }
	
	/**
	 * This only drops references; the widgets are not disposed here.
	 */
	public void dispose()
	{
		columnText = null;
		columnSelectorButton = null;
		columnSelectorListener = null;

		m_maskObject = null;
		m_column = null;
		m_maskSubjectTable = null;
	}

	private void updateColumnText()
	{
	    // A mask with no subject column shows an empty text.
	    if (m_column == null)
	    {
	    	columnText.setText("");
		}
	    else
	    {
	    	columnText.setText(m_column.getName());
	    }
	}
	
	private void resolveObject(SQLObject obj)
	{
		if (obj instanceof DB2Mask)
		{
			m_maskObject = (DB2Mask)obj;
			m_column = m_maskObject.getSubjectColumn();
			m_maskSubjectTable = m_maskObject.getSubjectTable();

			// When no subject table is set, the subject MQT becomes the picker input; it may also
			// be null.
			if (m_maskSubjectTable == null)
				m_maskSubjectTable = m_maskObject.getSubjectMQT();
		}
	}
	
    public void EnableControls(boolean enable)
    {
    	// The text stays non-editable whatever enable is; only the button follows the flag.
    	columnText.setEditable(false);
    	columnSelectorButton.setEnabled(enable);
    }
    
	public DB2Mask getCurrentMask()
	{
		return m_maskObject;
	}
	
	public boolean supportsSwap()
	{
		return false;
	}
}
