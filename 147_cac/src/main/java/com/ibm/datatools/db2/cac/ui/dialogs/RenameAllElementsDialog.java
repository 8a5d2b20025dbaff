/*
 * Renames every element in a COBOL copybook tree at once by removing and adding a prefix and a
 * suffix. The dialog shows four single-line fields, and each edit passes through dialogChanged,
 * which removes hyphens and spaces and upper-cases the text. When OK is pressed with at least one
 * field filled, okPressed walks the copybook held as the tree viewer's input depth first.
 * renameColumn rebuilds each element's name, and the viewer is refreshed before the dialog closes.
 * The four Text fields exist only after createDialogArea has run, and both renaming methods read
 * them directly.
 */
package com.ibm.datatools.db2.cac.ui.dialogs;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import java.util.Iterator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class RenameAllElementsDialog extends ExtendedDialog
{
	private Text addPrefix = null;
	private Text removePrefix = null;
	private Text addSuffix = null;
	private Text removeSuffix = null;
	/**
	 * The viewer whose input is the root CopybookElement that okPressed renames and then
	 * refreshes.
	 */
	private CheckboxTreeViewer cbTreeViewer;
	protected String helpId;

	public RenameAllElementsDialog(Shell parentShell, CheckboxTreeViewer viewer, String helpId) 
	{
		super(parentShell);
		this.helpId = helpId;
		setShellStyle(SWT.RESIZE | SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		cbTreeViewer = viewer;
	} // RenameAllElementsDialog

	protected Control createDialogArea(Composite parent) 
	{
		getShell().setText(Messages.RenameAllElementsDialog_0);
		Composite parentComposite = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		gridLayout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		gridLayout.numColumns = 2;
		// This overrides the DLU-based vertical spacing set a few lines above, so rows end up 9
		// pixels apart.
		gridLayout.verticalSpacing = 9;

		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 350;
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);

		Label addPrefixLabel = new Label(parentComposite, SWT.NONE);
		addPrefixLabel.setText(Messages.RenameAllElementsDialog_1); 

		addPrefix = new Text(parentComposite, SWT.BORDER | SWT.SINGLE);
		addPrefix.setTextLimit(30);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		addPrefix.setLayoutData(gd);
	
		// Each change to the field runs the cleanup in dialogChanged, so its text is kept
		// upper-case without hyphens or spaces.
		addPrefix.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				dialogChanged(addPrefix);
			}
		});

		Label removePrefixLabel = new Label(parentComposite, SWT.NONE);
		removePrefixLabel.setText(Messages.RenameAllElementsDialog_2); 

		removePrefix = new Text(parentComposite, SWT.BORDER | SWT.SINGLE);
		removePrefix.setTextLimit(30);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		removePrefix.setLayoutData(gd);
	
		removePrefix.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				dialogChanged(removePrefix);
			}
		});

		Label addSuffixLabel = new Label(parentComposite, SWT.NONE);
		addSuffixLabel.setText(Messages.RenameAllElementsDialog_3); 

		addSuffix = new Text(parentComposite, SWT.BORDER | SWT.SINGLE);
		addSuffix.setTextLimit(30);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		addSuffix.setLayoutData(gd);
	
		addSuffix.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				dialogChanged(addSuffix);
			}
		});

		Label removeSuffixLabel = new Label(parentComposite, SWT.NONE);
		removeSuffixLabel.setText(Messages.RenameAllElementsDialog_4); 

		removeSuffix = new Text(parentComposite, SWT.BORDER | SWT.SINGLE);
		removeSuffix.setTextLimit(30);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		removeSuffix.setLayoutData(gd);
	
		removeSuffix.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				dialogChanged(removeSuffix);
			}
		});

		return parentComposite;
	} // createDialogArea

	//	This method removes space and hyphens
	private void dialogChanged(Text text) 
	{
		String s = text.getText();
		StringBuffer sb = new StringBuffer();
		if (s.length() > 0)
		{
			// Copies every character except '-' and ' '; for example "ab-c" gives "abc", which is
			// then upper-cased to "ABC". An empty field is left as it is.
			for (int i = 0; i < s.length(); i++)
			{
				if ((s.charAt(i) == '-') || (s.charAt(i) == ' '))
				{
					continue;
				}
				sb.append(s.charAt(i));
			}
			// The text is rewritten only when it differs from the cleaned, upper-cased form.
			// setText fires this listener again, and the second pass finds nothing to change,
			// which stops the recursion. The caret position from before the rewrite is then
			// restored.
			if (!s.equals((sb.toString().toUpperCase())))
			{
				int position = text.getCaretPosition();
				text.setText(sb.toString().trim().toUpperCase());
				text.setSelection(position);
			}
		}
	} // dialogChanged

	@Override
	protected void initializeBounds() 
	{
		super.initializeBounds();
		// The OK and Cancel buttons already exist once super.initializeBounds has run, so
		// relabelling them has to follow that call.
		getButton(IDialogConstants.OK_ID).setText(Messages.RenameAllElementsDialog_5); 
		getButton(IDialogConstants.CANCEL_ID).setText(Messages.RenameAllElementsDialog_6); 
		// Attaches the "rename_all" help context to each child control of the shell.
		ClassicConstants.setInfopopHelp(getShell().getChildren(), "rename_all");
	} // initializeBounds

	@Override
	protected void okPressed() 
	{
		// if all fields are empty then there is nothing to do
		if ((addPrefix.getText().trim().isEmpty()) && (removePrefix.getText().trim().isEmpty()) && (addSuffix.getText().trim().isEmpty()) && (removeSuffix.getText().trim().isEmpty()))
		{
			// Closing here leaves every copybook name and the viewer untouched.
			close();  // nothing really to do
			return;
		}

		// get the COBOL copybook
		CopybookElement copybookRoot = (CopybookElement) cbTreeViewer.getInput();

		// walk the COBOL copybook looking for items and rename as necessary
		processCopybookElement(copybookRoot);

		// refresh the UI
		cbTreeViewer.refresh();

		// now close the dialog
		close();

	} // okPressed

	/**
	 * Renames the children of the given element and recurses into each one, so every
	 * CopybookElement below the root is visited depth first, with each parent renamed before its
	 * own children. The root passed in from okPressed is not renamed itself. Objects in a child
	 * list that are not CopybookElements are skipped along with anything beneath them.
	 */
	private void processCopybookElement(CopybookElement copybookRoot)
	{
		// process all elements in the tree looking for items to rename
		Object curElement = null;
		String columnName = null;
		Iterator selectionElements = copybookRoot.getCopybookObjects().iterator();
		while (selectionElements.hasNext())
		{
			curElement = selectionElements.next(); 
			if (!(curElement instanceof CopybookElement))
			{
				continue;
			}
			// The name is trimmed before renaming, so surrounding blanks are dropped from every
			// visited element even when no field matches it.
			columnName = ((CopybookElement) curElement).getName();
			((CopybookElement) curElement).setName(renameColumn(columnName.trim()));
			processCopybookElement((CopybookElement) curElement);
		}
	} // processCopybookElement

	/**
	 * Applies the edits in a fixed order: remove prefix, remove suffix, add prefix, add suffix.
	 * Because removals come first, text added here is never stripped in the same pass. For
	 * example, with remove prefix "OLD" and add prefix "NEW", "OLDNAME" becomes "NAME" and then
	 * "NEWNAME". Each step runs only when its field is non-empty.
	 */
	private String renameColumn(String columnName)
	{
		// remove prefix
		if (removePrefix.getText().length() > 0)
		{
			String pref = removePrefix.getText().trim();
			// The prefix is removed only when the name starts with it at index 0; a match
			// elsewhere in the name is ignored.
			if (columnName.indexOf(pref) == 0)
			{
				int i = removePrefix.getText().length();
				columnName = columnName.substring(i);
			}
		}

		// remove suffix
		if (removeSuffix.getText().length() > 0)
		{
			int i = removeSuffix.getText().length();
			// Searching from the name length minus the suffix length can only match where the
			// suffix ends the name. For example, with suffix "_X" on "ABC_X" the search starts at
			// 3, finds the suffix there, and leaves "ABC".
			if (columnName.indexOf(removeSuffix.getText().trim(),columnName.length() - i) != -1)
			{
				columnName = columnName.substring(0,columnName.length() - i);
			}
		}

		// add prefix
		if (addPrefix.getText().length() > 0)
		{
			columnName = addPrefix.getText().trim() + columnName;
		}

		// add suffix
		if (addSuffix.getText().length() > 0)
		{
			columnName += addSuffix.getText().trim();
		}

		return (columnName);

	} // renameColumn

	public String getHelpId()
	{
		return helpId;
	} // getHelpId
	
} // RenameAllElementsDialog
