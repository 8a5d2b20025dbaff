package com.ibm.datatools.db2.cac.ui.dialogs;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import java.util.Iterator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.osgi.util.NLS;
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

/**
 * Dialog that renames one copybook element, after checking the new name against the names already
 * in the tree.
 */
public class RenameElementDialog extends ExtendedDialog
{
	private Text selectedElementText = null;
	private CheckboxTreeViewer cbTreeViewer;
	private CopybookElement selectedElement = null;
	/**
	 * These flags are static, so every instance shares them. okPressed resets each flag after
	 * acting on it so the next OK starts clean.
	 */
	private static boolean bUserCancel = false;
	private static boolean bNewSelection = false;
	private String helpId;

	public RenameElementDialog(Shell parentShell, CheckboxTreeViewer viewer, CopybookElement element, String helpId) 
	{
		super(parentShell);
		setShellStyle(SWT.RESIZE | SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		this.helpId = helpId;
		cbTreeViewer = viewer;
		selectedElement = element;
	} // RenameElementDialog

	protected Control createDialogArea(Composite parent) 
	{
		getShell().setText(NLS.bind(Messages.RenameElementDialog_0, new Object[]{selectedElement.getName()}));
		Composite parentComposite = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 9;
		// Adds 10 pixels on the right on top of the margin width.
		gridLayout.marginRight += 10;

		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 350;
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);

		Label selectedElementLabel = new Label(parentComposite, SWT.NONE);
		selectedElementLabel.setText(Messages.RenameElementDialog_2); 

		selectedElementText = new Text(parentComposite, SWT.BORDER | SWT.SINGLE);
		selectedElementText.setTextLimit(30);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		selectedElementText.setLayoutData(gd);

		// Marks the name field as required. getFieldHandler().validateInput() in okPressed rejects
		// OK while it is empty.
		FieldHandler.createRequiredDecorator(this.getFieldHandler(), Messages.RENAME_ELEMENT_DIALOG_ERROR, selectedElementText);
	
		selectedElementText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				dialogChanged(selectedElementText);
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
			for (int i = 0; i < s.length(); i++)
			{
				if ((s.charAt(i) == '-') || (s.charAt(i) == ' '))
				{
					continue;
				}
				sb.append(s.charAt(i));
			}
			// Same cleanup as the other rename dialog: hyphens and spaces are removed and the text
			// is upper-cased. The text is only reset when it changes, which ends the recursion
			// from setText.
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
		getButton(IDialogConstants.OK_ID).setText(Messages.RenameElementDialog_3); 
		getButton(IDialogConstants.CANCEL_ID).setText(Messages.RenameElementDialog_4); 
		ClassicConstants.setInfopopHelp(getShell().getChildren(), "rename_one");
	} // initializeBounds

	@Override
	protected void okPressed() 
	{
		// Validate input here
		if (!getFieldHandler().validateInput())
		{
			return;
		}

		// get the COBOL copybook
		CopybookElement copybookRoot = (CopybookElement) cbTreeViewer.getInput();

		// check to see if we have duplicate names in the copybook element 
		validateColumnName(copybookRoot);
		// The user answered CANCEL to the duplicate-name prompt, so the rename is dropped and the
		// dialog closes.
		if (bUserCancel == true)  // means we shouldn't do anything
		{
			bUserCancel = false;
			close();
			return;
		}
		// Any other answer keeps the dialog open so another name can be entered. The element keeps
		// its old name.
		if (bNewSelection == true)  // means we don't update UI... just return and go back to dialog
		{
			bNewSelection = false;
			return;
		}

		// now update the copybook element with the new name
		selectedElement.setName(selectedElementText.getText().trim());

		// refresh the UI
		cbTreeViewer.update(selectedElement, null);

		// now close the dialog
		close();

	} // okPressed

	/**
	 * Recursive depth-first search for an element whose name equals the text exactly. On the first
	 * match it prompts the user and sets one of the static flags.
	 */
	private void validateColumnName(CopybookElement copybookRoot)
	{
		// process all elements in the tree looking for duplicate name(s)
		Object curElement = null;
		String columnName = null;
		Iterator selectionElements = copybookRoot.getCopybookObjects().iterator();
		// A match sets a flag and breaks the current level. Outer levels stop as soon as either
		// flag is true, so the user is prompted only once.
		while (selectionElements.hasNext() && (!bUserCancel && !bNewSelection))
		{
			curElement = selectionElements.next(); 
			if (!(curElement instanceof CopybookElement))
			{
				continue;
			}
			columnName = ((CopybookElement) curElement).getName();
			// The comparison is case-sensitive against the cleaned, upper-cased text. The selected
			// element itself is not counted as a duplicate.
			if (curElement != selectedElement && selectedElementText.getText().equals(columnName))
			{
				String title = Messages.RenameElementDialog_5; 
				String error = NLS.bind(Messages.RenameElementDialog_1, new Object[]{selectedElement.getName()});
				Integer mNum = ClassicConstants.getMessageNumber(title, error, getShell());
				int respond = mNum.intValue();
				if (respond == SWT.CANCEL)
				{
					bUserCancel = true;
				}
				else
				{
					bNewSelection = true;
				}
				break;
			}
			else
			{
				validateColumnName((CopybookElement) curElement);
			}
		}
	} // validateColumnName

	public String getHelpId()
	{
		return helpId;
	} // getHelpId
	
} // RenameElementDialog
