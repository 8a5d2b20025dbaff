package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.ui.UiPlugin;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Mask;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;

/**
 * Lets the user choose the one column of a table that a column mask applies to. The columns that
 * another mask already covers are hidden; where the page supports swapping, a check box shows
 * them too, and choosing one warns that the column is masked already.
 */
public class DB2MaskColumnPickerDialog extends ElementTreeSelectionDialog
{
	private final DB2MaskColumnPickerContentProvider contentProvider;
	private final IDB2MaskPropertiesProvider propertiesProvider;

	public DB2MaskColumnPickerDialog(Shell parent, ILabelProvider labelProvider,
			DB2MaskColumnPickerContentProvider contentProvider, IDB2MaskPropertiesProvider propertiesProvider)
	{
		super(parent, labelProvider, contentProvider);
		this.contentProvider = contentProvider;
		this.propertiesProvider = propertiesProvider;
		contentProvider.setExcludeUsedColumns(true);
		setTitle(ResourceLoader.FGAC_COLUMN_SELECTOR_TITLE);
		setMessage(ResourceLoader.FGAC_COLUMN_SELECTOR_FILTER_LABEL);
		setAllowMultiple(false);
		setValidator(new ISelectionStatusValidator() {
			public IStatus validate(Object[] selection)
			{
				return validateSelection(selection);
			}
		});
	}

	/** One column must be chosen; a column another mask covers is refused, or only warned of where swapping is supported. */
	protected IStatus validateSelection(Object[] selection)
	{
		if (selection == null || selection.length != 1 || !(selection[0] instanceof DB2Column))
		{
			return new Status(IStatus.ERROR, UiPlugin.PLUGIN_ID, ResourceLoader.FGAC_COLUMN_SELECTOR_ERROR);
		}
		DB2Mask mask = DB2UIUtility.getMaskFromColumn((DB2Column) selection[0]);
		if (mask != null && mask != propertiesProvider.getCurrentMask())
		{
			int severity = propertiesProvider.supportsSwap() ? IStatus.WARNING : IStatus.ERROR;
			return new Status(severity, UiPlugin.PLUGIN_ID, ResourceLoader.FGAC_COLUMN_SELECTOR_WARNING);
		}
		return new Status(IStatus.OK, UiPlugin.PLUGIN_ID, ""); //$NON-NLS-1$
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite composite = (Composite) super.createDialogArea(parent);
		if (propertiesProvider.supportsSwap())
		{
			final Button showUsed = new Button(composite, SWT.CHECK);
			showUsed.setText(ResourceLoader.FGAC_COLUMN_SELECTOR_CHECKBOX_LABEL);
			showUsed.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					contentProvider.setExcludeUsedColumns(!showUsed.getSelection());
					getTreeViewer().refresh();
				}
			});
		}
		return composite;
	}
}
