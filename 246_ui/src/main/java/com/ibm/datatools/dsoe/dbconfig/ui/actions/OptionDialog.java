/*
 * A JFace dialog of checkboxes that chooses which six categories a parameter search looks in, plus
 * whole-word and case-sensitive matching. The package-level boolean fields hold the accepted
 * settings and outlive the widgets. createDialogArea builds the checkboxes and fills them from the
 * fields through recoverOptionShowing. OK copies the checkboxes back into the fields, while Cancel
 * leaves the fields as they were. The "all" box checks every category box when it becomes checked,
 * and unchecking any category clears it.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

public class OptionDialog extends Dialog
{
	private Button allOption;

	private Button paramOption;

	private Button valueOption;

	private Button panelOption;

	private Button fieldOption;

	private Button macroOption;

	private Button descOption;

	private Button wholeWordOption;

	private Button caseSensitiveOption;

	/**
	 * Every category starts enabled and both matching modes start off, so a first opening shows
	 * all six category boxes and the all box checked.
	 */
	boolean searchParam = true;

	boolean searchValue = true;

	boolean searchPanel = true;

	boolean searchField = true;

	boolean searchMacro = true;

	boolean searchDesc = true;

	boolean searchWholeWord = false;

	boolean caseSensitive = false;

	public OptionDialog(Shell shell)
	{
		super(shell);
	}

	/**
	 * Category boxes sit inside a group, and the whole-word and case boxes go directly in the
	 * container below it. Listeners refer to buttons created after them, which works because they
	 * only run on user clicks after every widget exists.
	 */
	protected Control createDialogArea(Composite parent)
	{
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		container.setLayout(layout);
		container.setLayoutData(DBCUIUtil.createGrabBoth());
		Group searchOption = new Group(container, SWT.NONE);
		searchOption.setText(DBCConstants.BROWSE_PARAM_OPTION_DLG_WELCOME);
		layout = new GridLayout();
		layout.verticalSpacing = 10;
		searchOption.setLayout(layout);
		searchOption.setLayoutData(DBCUIUtil.createGrabHorizon());
		allOption = DBCUIUtil.createButton(searchOption, DBCConstants.BROWSE_PARAM_OPTION_DLG_ALL, SWT.CHECK);
		allOption.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e)
			{
				// Only the checked transition propagates. Unchecking all leaves the categories as
				// they are, so the user can clear it and then untick a subset.
				if (allOption.getSelection())
				{
					paramOption.setSelection(true);
					valueOption.setSelection(true);
					panelOption.setSelection(true);
					fieldOption.setSelection(true);
					macroOption.setSelection(true);
					descOption.setSelection(true);
				}
			}
		});
		paramOption = DBCUIUtil.createButton(searchOption, DBCConstants.BROWSE_PARAM_OPTION_DLG_PARAM_NAME, SWT.CHECK);
		paramOption.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e)
			{
				// Turning any category off means not every category is searched, so the all box is
				// cleared to stay consistent with the six boxes.
				if (!paramOption.getSelection())
				{
					allOption.setSelection(false);
				}
			}
		});
		valueOption = DBCUIUtil.createButton(searchOption, DBCConstants.BROWSE_PARAM_OPTION_DLG_VALUE, SWT.CHECK);
		valueOption.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e)
			{
				if (!valueOption.getSelection())
				{
					allOption.setSelection(false);
				}
			}
		});
		panelOption = DBCUIUtil.createButton(searchOption, DBCConstants.BROWSE_PARAM_OPTION_DLG_PANEL, SWT.CHECK);
		panelOption.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e)
			{
				if (!panelOption.getSelection())
				{
					allOption.setSelection(false);
				}
			}
		});
		fieldOption = DBCUIUtil.createButton(searchOption, DBCConstants.BROWSE_PARAM_OPTION_DLG_FIELD, SWT.CHECK);
		fieldOption.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e)
			{
				if (!fieldOption.getSelection())
				{
					allOption.setSelection(false);
				}
			}
		});
		macroOption = DBCUIUtil.createButton(searchOption, DBCConstants.BROWSE_PARAM_OPTION_DLG_MACRO, SWT.CHECK);
		macroOption.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e)
			{
				if (!macroOption.getSelection())
				{
					allOption.setSelection(false);
				}
			}
		});
		descOption = DBCUIUtil.createButton(searchOption, DBCConstants.BROWSE_PARAM_OPTION_DLG_DESC, SWT.CHECK);
		descOption.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e)
			{
				if (!descOption.getSelection())
				{
					allOption.setSelection(false);
				}
			}
		});
		wholeWordOption = DBCUIUtil.createButton(container,
				DBCConstants.BROWSE_PARAM_OPTION_DLG_MATCH_WHOLE_WORD, SWT.CHECK);
		wholeWordOption.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e)
			{
			}
		});
		caseSensitiveOption = DBCUIUtil.createButton(container,
				DBCConstants.BROWSE_PARAM_OPTION_DLG_MATCH_CASE, SWT.CHECK);
		caseSensitiveOption.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e)
			{
			}
		});
		// This must run after every button is created. It loads the fields into the boxes, so
		// reopening shows the settings from the last OK.
		recoverOptionShowing();
		applyDialogFont(container);
		return container;
	}

	private void recoverOptionShowing()
	{
		// The all state is derived, not stored. For example, with only searchMacro false, this
		// yields unchecked while the other five categories show checked.
		allOption.setSelection(searchParam && searchValue && searchPanel && searchField && searchMacro && searchDesc);
		paramOption.setSelection(searchParam);
		valueOption.setSelection(searchValue);
		panelOption.setSelection(searchPanel);
		fieldOption.setSelection(searchField);
		macroOption.setSelection(searchMacro);
		descOption.setSelection(searchDesc);
		wholeWordOption.setSelection(searchWholeWord);
		caseSensitiveOption.setSelection(caseSensitive);
	}

	/**
	 * This reads the widgets, so it has to run before super.okPressed closes the dialog and
	 * disposes them.
	 */
	private void setOptionSetting()
	{
		searchParam = paramOption.getSelection();
		searchValue = valueOption.getSelection();
		searchPanel = panelOption.getSelection();
		searchField = fieldOption.getSelection();
		searchMacro = macroOption.getSelection();
		searchDesc = descOption.getSelection();
		searchWholeWord = wholeWordOption.getSelection();
		caseSensitive = caseSensitiveOption.getSelection();
	}

	protected void cancelPressed()
	{
		// The boxes are reset from the unchanged fields before closing. Edits made in this session
		// are discarded, and the fields keep the last accepted values.
		recoverOptionShowing();
		super.cancelPressed();
	}

	protected void okPressed()
	{
		setOptionSetting();
		super.okPressed();
	}

	/**
	 * Neither button is made the shell's default button.
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	protected Control createButtonBar(Composite parent)
	{
		Control c = super.createButtonBar(parent);
		// The bar is right-aligned and vertically centred within its grid cell.
		GridData buttonBarGridData = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_CENTER);
		c.setLayoutData(buttonBarGridData);
		return c;
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(DBCConstants.BROWSE_PARAM_OPTION_DLG_TITLE);
		shell.setLocation(100, 100);
	}

	/**
	 * Returning a fixed point replaces JFace's computed placement, matching the location set in
	 * configureShell.
	 */
	protected Point getInitialLocation(Point initialSize)
	{
		return new Point(100, 100);
	}
}
