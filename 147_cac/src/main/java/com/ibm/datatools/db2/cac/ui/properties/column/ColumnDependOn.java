/*
 * Provides the property-sheet field that shows and edits the column an array's occurs-depending-on
 * count refers to. The constructor lays out a read-only combo with its label and wires a selection
 * listener. update loads a column, fills the combo with the names of the columns before it, and
 * sets the text while the listener is detached. A user selection toggles the three null fields in
 * the shared ClassicArrayInfo and, when the choice differs from the model, runs a set command
 * through the plugin's command manager. cacColumn stays null until update runs, so earlier
 * selections change no model.
 */
package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;

import java.util.Iterator;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * 
 * Field for the occurs depend on of a column
 * 
 *
 */
public class ColumnDependOn extends AbstractClassicGUIElement
{
	/** Combo for the array depend on name */
	private CCombo dependCombo = null;
	
	/** The CAC column object this property page is refering to */
	private CACColumn cacColumn = null;
	
	/** Listener for the depend on combo */
	private SelectionListener dependComboListener = null;
	
	/** Label for the depend on combo */
	private CLabel dependLabel = null;
	
	/** Info for the array attributes */
	private ClassicArrayInfo arrayInfo = null;

	/**
	 * The combo sits 130 pixels from the left edge, stretches to the right edge and lies 4 pixels
	 * below topBaseControl; the label fills the space up to 5 pixels before the combo and is
	 * vertically centred on it.
	 */
	public ColumnDependOn(Composite parent, TabbedPropertySheetWidgetFactory twFactory, Control topBaseControl,  ClassicArrayInfo arrayInfo)
	{
		this.arrayInfo = arrayInfo;
		
		dependCombo = twFactory.createCCombo(parent);
		dependCombo.setEditable(false);
		dependCombo.setEditable(false);
		FormData dependComboFormData = new FormData();
		dependComboFormData.left =  new FormAttachment(0, 130);
		dependComboFormData.right = new FormAttachment(100, 0);
		dependComboFormData.top =   new FormAttachment(topBaseControl, 4, SWT.BOTTOM);
		dependCombo.setLayoutData(dependComboFormData);
		
		dependLabel = twFactory.createCLabel(parent, Messages.ColumnDependOn_0);
		FormData dependLabelFormData = new FormData();
		dependLabelFormData.left =   new FormAttachment(0, 0);
		dependLabelFormData.right =  new FormAttachment(dependCombo, -5);
		dependLabelFormData.top =    new FormAttachment(dependCombo, 0, SWT.CENTER);
		dependLabel.setLayoutData(dependLabelFormData);
		
		dependComboListener =  new SelectionListener()
		{
			public void widgetSelected(SelectionEvent arg0)
			{
				dependActionPerformed();
			}

			public void widgetDefaultSelected(SelectionEvent arg0)
			{
			}
		};
		dependCombo.addSelectionListener(dependComboListener);

	}

    protected void dependActionPerformed()
    {
		int nullAllEnabledProperty;
		
		// Index 0 is the blank entry that initDependCombo adds first, so clearing the choice
		// enables the null fields and any named column disables them.
		if (dependCombo.getSelectionIndex() == 0)
			nullAllEnabledProperty = 0;
		else
			nullAllEnabledProperty = 1;
		
		if (nullAllEnabledProperty != 0)
		{
			arrayInfo.getColumnNullAll().setEnabledProperty(false);
			arrayInfo.getColumnNullValue().setEnabledProperty(false);
			arrayInfo.getColumnNullColumn().setEnabledProperty(false);
		}
		else
		{
			arrayInfo.getColumnNullAll().setEnabledProperty(true);
			arrayInfo.getColumnNullValue().setEnabledProperty(true);
			arrayInfo.getColumnNullColumn().setEnabledProperty(true);
		}
    	
		// The enable toggling above still happens when no array column is loaded; only the model
		// change is skipped.
		if (cacColumn == null || cacColumn.getInArray() == null)
			return;
		
		// Check if occurs depending on is different from the UI field
		if (cacColumn.getInArray().getOccursDependingOn() == null || 
		   !cacColumn.getInArray().getOccursDependingOn().getName().equals(dependCombo.getText()))
		{
			CACArray cacArray = cacColumn.getInArray();
			EReference arrayMaxOccursAttr = CACModelPackage.eINSTANCE.getCACArray_OccursDependingOn();
			// For the blank entry the lookup finds no matching column and passes null, which
			// clears the array's reference.
			IDataToolsCommand command = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnDependOn_1, cacArray, arrayMaxOccursAttr, getOccursDependingOnColumn(dependCombo.getText()));
			DataToolsPlugin.getDefault().getCommandManager().execute(command);
		}
    }
    
    /**
     * Scans the owning table's columns in order and returns the first CACColumn with this exact
     * name, or null when none matches.
     */
    private CACColumn getOccursDependingOnColumn(String columnName)
    {
    	Iterator iter = cacColumn.getTable().getColumns().iterator();
    	Object obj = null;
    	while (iter.hasNext())
    	{
    		obj = iter.next();
    		if (obj instanceof CACColumn && ((CACColumn)obj).getName().equals(columnName))
    			return (CACColumn)obj;
    	}
    	
    	return null;
    }
	
	/**
	 * Ignores anything that is not a CACColumn, so the previously loaded column and combo contents
	 * remain.
	 */
	public void update(SQLObject sqlObj, boolean isTopNode)
	{
		String occursDependingOnName = null;
		
		if (!(sqlObj instanceof CACColumn))
			return;
		
		cacColumn = (CACColumn)sqlObj;
		
		if(cacColumn.getInArray() != null)
		{
			if (cacColumn.getInArray().getOccursDependingOn() != null)
				occursDependingOnName = cacColumn.getInArray().getOccursDependingOn().getName();
			// The item list is rebuilt only for columns inside an array; otherwise the combo keeps
			// its earlier items.
			this.initDependCombo(cacColumn.getTable());
		}
		
		if (sqlObj instanceof CACIDMSColumn)
		{			
			dependCombo.setEnabled(false);
		}
		else
			dependCombo.setEnabled(true);
		
		// Detaching the listener stops the setText calls below from running dependActionPerformed
		// and issuing a set command.
		dependCombo.removeSelectionListener(dependComboListener);
		if (occursDependingOnName == null)
		{
			dependCombo.setText("");//$NON-NLS-1$
			
			// The null fields are re-enabled only for a non-top node inside an array; otherwise
			// their state is left unchanged.
			if (!isTopNode)
				if ((cacColumn.getInArray() != null))
				{
					arrayInfo.getColumnNullAll().setEnabledProperty(true);
					arrayInfo.getColumnNullValue().setEnabledProperty(true);
					arrayInfo.getColumnNullColumn().setEnabledProperty(true);
				}

		}
		else
		{
			dependCombo.setText(occursDependingOnName);
			arrayInfo.getColumnNullAll().setEnabledProperty(false);
			arrayInfo.getColumnNullValue().setEnabledProperty(false);
			arrayInfo.getColumnNullColumn().setEnabledProperty(false);
		}
		dependCombo.addSelectionListener(dependComboListener);
		
		// Top nodes and columns outside an array always end up with a disabled combo, overriding
		// the setEnabled(true) above.
		if (isTopNode || (cacColumn.getInArray() == null))
			if (dependCombo.getEnabled())
				dependCombo.setEnabled(false);
	}

	private void initDependCombo(Table tab)
	{
		Iterator iter = tab.getColumns().iterator();
		Object obj = null;
		
		dependCombo.removeAll();
		
		// For empty depending on
		dependCombo.add("");//$NON-NLS-1$
		
		// Only columns preceding the current column can be chosen
		while (iter.hasNext())
		{
			obj = iter.next();
			if (!(obj instanceof CACColumn))
				continue;
			
			// Stops at the first column whose name matches the current one, so for columns A, B, C
			// with C loaded the list is blank, A, B.
			if (((CACColumn)obj).getName().equals(this.cacColumn.getName()))
				break;
			else
				dependCombo.add(((CACColumn)obj).getName());
		}
	}
	
	/**
	 * Returned so the next field can attach its layout below this combo.
	 */
	public Control getAttachedControl()
	{
		return dependCombo;
	}
}
