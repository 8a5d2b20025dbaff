/*
 * Lets the user pick the EXPLAIN SQLID, qualifier and alias for the subsystem being configured,
 * inside a wizard page. createContentPart builds the layout, and createAliasActionPanel and
 * createSQLIDNQualifier add the text boxes, tagging each SQLID and qualifier box with an Integer
 * mark and collecting it in sqlids or qualifiers so changeAction and setVisible can find it later.
 * Listeners trim and upper-case typed values into the sqlid, qualifier and alias fields, which
 * getSqlid and getQualifier expose. The select button opens AuthIDDialog, which builds a list with
 * createAuthidList and fills it with sorted auth IDs through getAuthIDs. A pick in that list is
 * copied into the qualifier box; OK stores it on the subsystem, and Cancel restores the previous
 * qualifier.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.DBCWizardDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ConfigExplainAliasPage extends ConfigWizardPage
{

	private final String className = ConfigExplainAliasPage.class.getName();

	protected Composite action;
	protected Composite aliasActionPanel;
	protected Button selectAuthidButton;

	/**
	 * Trimmed, upper-cased SQLID kept in step with sqlidText by its modify listener; when the box
	 * is emptied it falls back to the subsystem's explain SQLID.
	 */
	protected String sqlid = "";
	protected String qualifier = "";
	/**
	 * Every SQLID Text made by createSQLIDNQualifier, each carrying its mark as widget data;
	 * changeAction and setVisible walk this list.
	 */
	private ArrayList sqlids = new ArrayList();
	/**
	 * Every qualifier Text made by createSQLIDNQualifier, tagged the same way as the SQLID boxes.
	 */
	private ArrayList qualifiers = new ArrayList();

	private Text qualifierText;

	private Text sqlidText;

	public static final String[] actions =
	{
			DBCConstants.EXPLAIN_PAGE_ACTION_NEW, DBCConstants.EXPLAIN_PAGE_ACTION_GRANT,
			DBCConstants.EXPLAIN_PAGE_ACTION_CREATE_ALIAS
	};

	/**
	 * Trimmed, upper-cased copy of aliasText, rewritten on every keystroke.
	 */
	protected String alias = ""; //$NON-NLS-1$
	protected Text aliasText;
	
	protected String grantee = "";
	protected boolean includeCache = true;
	/**
	 * List widget of the most recently opened AuthIDDialog; null until the dialog first opens, so
	 * getAuthIDs fills nothing before then.
	 */
	private List authid4Alias;
	Button listAuthidButton;
	protected ConfigWizardPage page;
	private Button clearAccessButton;


	protected ConfigExplainAliasPage()
	{
		super(DBCConstants.SUBSYSTEM_WIZARD_TITLE, DBCResource.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_TITLE"), ImageEntry.createImageDescriptor("connect_page.gif")); //$NON-NLS-1$
		this.setDescription(DBCResource.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_DESC"));
	}

	/**
	 * Builds the page top to bottom: license label, progress steps, the action area holding the
	 * alias panel, then the progress bar, and finally syncs the boxes through changeAction.
	 */
	protected void createContentPart(Composite top)
	{
	    PlatformUI.getWorkbench().getHelpSystem().setHelp(top, "com.ibm.datatools.dsoe.dbconfig.ui.cfg_db_wiz_alias");
		Composite content = new Composite(top, SWT.NONE);
		final GridData gridData = new GridData(GridData.FILL_BOTH);
		content.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		layout.marginLeft =  5;
		content.setLayout(layout);

		this.createLicenseLabel(content);
		DBCUIUtil.createSpacer(content);

        this.createProgressSteps(content);

		Composite temp = new Composite(content, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		layout = new GridLayout();
		layout.numColumns = 2;
		temp.setLayout(layout);

		action = new Composite(content, SWT.NONE);
		action.setLayout(new GridLayout());
		action.setLayoutData(new GridData(GridData.FILL_BOTH));
		action.layout();

		// Must follow the creation of action, which is the panel's parent, and precede
		// changeAction, which reads the Text lists this call fills.
		this.createAliasActionPanel();

		this.createProgress(content);

		this.changeAction();
		
		// The cast requires the container to be a WizardDialog; the listener reruns
		// setDefaultButton each time this page becomes the selected page.
		final WizardDialog dialog = (WizardDialog) this.getContainer();
		final ConfigExplainAliasPage instance = this;
		dialog.addPageChangedListener(new IPageChangedListener()
		{

			public void pageChanged(PageChangedEvent event)
			{
				if (event.getSelectedPage() == instance)
				{
					setDefaultButton();
				}
			}

		});
	}

	/**
	 * Writes the sqlid field into the first SQLID box tagged 0, reads the qualifier from the first
	 * qualifier box tagged 0, then calls refreshContent, which resets the qualifier from the
	 * subsystem anyway.
	 */
	protected void changeAction()
	{
		action.layout();
		for (int i = 0; i < sqlids.size(); i++)
		{
			Text text = (Text) sqlids.get(i);
			Integer obj = (Integer) text.getData();
			// Only boxes tagged 0 match; createAliasActionPanel tags its boxes 3, so for those
			// boxes this loop and the next change nothing.
			if (obj != null && obj.intValue() == 0)
			{
				text.setText(this.sqlid);
				break;
			}
		}

		for (int i = 0; i < qualifiers.size(); i++)
		{
			Text text = (Text) qualifiers.get(i);
			Integer obj = (Integer) text.getData();
			if (obj != null && obj.intValue() == 0)
			{
				this.qualifier = text.getText().trim().toUpperCase();
				break;
			}
		}

		this.refreshContent();
	}

	/**
	 * Enables or disables the DBCWizardDialog buttons looked up by ids 14, 15 and 16, skipping any
	 * id for which the dialog returns no button.
	 */
	protected void setWizardButtonEnabled(boolean enabled)
	{
		final DBCWizardDialog dialog = (DBCWizardDialog) this.getWizard().getContainer();
		Button button = dialog.getButton(14);
		if (button != null)
		{
			button.setEnabled(enabled);
		}

		button = dialog.getButton(15);
		if (button != null)
		{
			button.setEnabled(enabled);
		}

		button = dialog.getButton(16);
		if (button != null)
		{
			button.setEnabled(enabled);
		}
	}

	/**
	 * Applies the enabled state to a control and, recursively, to all its children; null or
	 * disposed controls are ignored.
	 */
	protected void setEnabled(Control control, boolean enabled)
	{
		if (control == null || control.isDisposed())
		{
			return;
		}
		// The inherited progress label and bar are left alone, and because the method returns here
		// their children are never visited either.
		if (control == indicatorLabel || control == bar)
		{
			return;
		}
		control.setEnabled(enabled);
		if (control instanceof Composite)
		{
			Composite composite = (Composite) control;
			Control[] children = composite.getChildren();
			for (int i = 0; i < children.length; i++)
			{
				setEnabled(children[i], enabled);
			}
		}
	}

	/**
	 * Builds a caption and a single-select, read-only list in a composite spanning three grid
	 * columns, and returns the list so the caller can fill it.
	 */
	private List createAuthidList(final Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 3;
		composite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.LEFT);
		label.setText(DBCResource.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_DESC"));
		label.setLayoutData(new GridData(SWT.LEFT, SWT.LEFT, true, false));

		// The list takes the shell's background so it reads as display-only.
		final List authidList = new List(composite, SWT.V_SCROLL | SWT.SINGLE | SWT.READ_ONLY | SWT.H_SCROLL | SWT.BORDER);
		authidList.setBackground(this.getShell().getBackground());
		authidList.setToolTipText(DBCConstants.SUBSYSTEM_WIZARD_PAGE_AUTHIDS_TOOLTIP);
		data = new GridData();
		data.widthHint = 150;
		data.horizontalAlignment = GridData.BEGINNING;
		data.verticalAlignment = GridData.BEGINNING;
		// Sized to show two rows; longer content is reached through the scroll bars.
		data.heightHint = authidList.getItemHeight() * 2;
		authidList.setLayoutData(data);

		authidList.addListener(SWT.Selection, new Listener()
		{

			public void handleEvent(Event e)
			{
				String string = "";
				int[] selection = authidList.getSelectionIndices();
				String[] items = authidList.getSelection();

				for (int i = 0; i < selection.length; i++)
					string += selection[i] + " ";

				// The list is SWT.SINGLE, so items holds at most one entry; it is empty when the
				// entry was deselected.
				if (items.length > 0)
					qualifierText.setText(items[0]);
			}

		});
		authidList.addListener(SWT.DefaultSelection, new Listener()
		{

			public void handleEvent(Event e)
			{
				String string = "";
				int[] selection = authidList.getSelectionIndices();
				for (int i = 0; i < selection.length; i++)
					string += selection[i] + " ";
			}

		});

		return authidList;
	}

	protected void createAlias()
	{
	}

	protected void clear()
	{
		clearAccessButton.setEnabled(false);
	}

	/**
	 * Discards whatever the qualifier box held and sets both the field and the box to the
	 * subsystem's explain SQLID.
	 */
	private void refreshAlias()
	{
		qualifier = getSubsystem().getExplainSQLID();
		qualifierText.setText(qualifier);
	}

	private void refreshContent()
	{
		refreshAlias();
		setDefaultButton();
	}

	/**
	 * Lays out the alias panel as a three-column grid; its rows hold SQLID, qualifier with select
	 * button, alias, and a warning label.
	 */
	private void createAliasActionPanel()
	{
		aliasActionPanel = new Composite(action, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 10;
		// 9 * 4 = 36 pixels of left indent.
		layout.marginLeft = 9 * 4;
		aliasActionPanel.setLayout(layout);
		// Applies the dialog font to the inherited top composite, not only to this panel.
		Dialog.applyDialogFont(top);

		Composite temp = DBCUIUtil.createLineComposite(aliasActionPanel, 3);
		// Mark 3 matches the three-column line composite; changeAction only acts on boxes marked
		// 0.
		this.createSQLIDNQualifier(temp, true, 3);
		Label label = new Label(temp, SWT.LEFT);
		label.setText(DBCResource.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_LABEL"));
		aliasText = new Text(temp, SWT.BORDER);
		aliasText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// This second setLayoutData replaces the fill layout just set, leaving a fixed 200-pixel
		// width hint.
		GridData data = new GridData();
		data.widthHint = 200;
		aliasText.setLayoutData(data);
		aliasText.addModifyListener(new ModifyListener()
		{

			public void modifyText(ModifyEvent event)
			{
				alias = aliasText.getText().trim().toUpperCase();
			}

		});
		aliasText.setToolTipText(DBCConstants.EXPLAIN_PAGE_Aliasqualifier_tooltip);
		DBCUIUtil.createSpacer(temp);
		
		DBCUIUtil.createSpacer(temp);
		
		label = new Label(temp, SWT.LEFT);
		label.setText(DBCResource.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_ALIAS_WARNING"));

		// Empty full-width row spanning all three columns below the warning.
		Composite status = new Composite(temp, SWT.NONE);
		GridLayout gd = new GridLayout();
		gd.numColumns = 1;
		gd.marginWidth = 0;
		status.setLayout(gd);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 3;
		status.setLayoutData(data);

		List authidList = authid4Alias;
	}

	/**
	 * Adds an optional SQLID row and a qualifier row with a select button to parent, storing mark
	 * as data on each new Text so lookups can tell the boxes apart.
	 */
	protected void createSQLIDNQualifier(Composite parent, boolean withSQLID, int mark)
	{

		if (withSQLID)
		{
			Label label = new Label(parent, SWT.LEFT);
			label.setText(DBCConstants.EXPLAIN_PAGE_SQLID);
			sqlidText = new Text(parent, SWT.BORDER);
			sqlidText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			GridData data = new GridData();
			data.widthHint = 200;
			sqlidText.setLayoutData(data);
			sqlidText.addModifyListener(new ModifyListener()
			{

				public void modifyText(ModifyEvent event)
				{
					// Example: clearing the box sets sqlid to getExplainSQLID() while the box
					// itself stays empty.
					sqlid = sqlidText.getText().trim().toUpperCase();
					if (!"".equals(sqlid))
					{
						sqlid = sqlidText.getText().trim().toUpperCase();
					}else{	
						sqlid = getSubsystem().getExplainSQLID();
					}

				}

			});
			sqlidText.setToolTipText(DBCConstants.EXPLAIN_PAGE_SQLID_tooltip);
			sqlidText.setData(new Integer(mark));
			sqlids.add(sqlidText);
			GridLayout layout = (GridLayout) parent.getLayout();
			// In a three-column parent the spacer fills the SQLID row's third cell, so the
			// qualifier label starts a new row.
			if (layout.numColumns == 3)
			{
				DBCUIUtil.createSpacer(parent);
			}
		}
		Label label = new Label(parent, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_QUALIFIER);
		qualifierText = new Text(parent, SWT.BORDER);
		qualifierText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridData data = new GridData();
		data.widthHint = 200;
		qualifierText.setLayoutData(data);
		// The qualifier field is synced only when focus leaves the box, not per keystroke.
		qualifierText.addFocusListener(new FocusListener()
		{

			public void focusLost(FocusEvent e)
			{
				qualifier = qualifierText.getText().trim().toUpperCase();
			}

			public void focusGained(FocusEvent e)
			{

			}

		});
		qualifierText.setToolTipText(DBCConstants.EXPLAIN_PAGE_Qualifier_tooltip);
		qualifierText.setData(new Integer(mark));
		qualifiers.add(qualifierText);
		selectAuthidButton = DBCUIUtil.createButton(parent, DBCResource.getText("CONFIG_WIZARD_EXPLAIN_PAGE_SELECT_AUTHID_BTN"));
		data = (GridData) selectAuthidButton.getLayoutData();
		data.horizontalAlignment = GridData.BEGINNING;
		// The dialog is modal, so open() returns only after it closes. Example: with qualifier
		// ABC, picking XYZ and pressing Cancel puts ABC back in the box. OK stores the box text as
		// is, without trimming or upper-casing.
		selectAuthidButton.addSelectionListener(new SelectionAdapter()
		{

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				AuthIDDialog dialog = new AuthIDDialog(parent, DBCResource.getText("CONFIG_WIZARD_EXPLAIN_PAGE_EXP_LIST_DIALOG_TITLE"));
				if (dialog.open() == Window.CANCEL)
				{
					qualifierText.setText(qualifier);
				}else{
					qualifier = qualifierText.getText();
					getSubsystem().setQualifier(qualifierText.getText());
				}
				return;
			}

		});
		selectAuthidButton.setToolTipText(DBCResource.getText("CONFIG_WIZARD_EXPLAIN_PAGE_EXP_LIST_EXP_ID_EDIT"));
	}

	/**
	 * Shows the progress indicator, loads auth IDs from the subsystem, and puts their id strings
	 * into authid4Alias in String sort order, e.g. USER2, ADMIN becomes ADMIN, USER2; then hides
	 * the indicator again.
	 */
	protected void getAuthIDs()
	{
		bar.setVisible(true);
		indicatorLabel.setText(DBCConstants.EXPLAIN_PAGE_PROGRESS_INDICATOR_LABEL);
		if (authid4Alias != null)
		{
			java.util.List authids = this.getSubsystem().getAuthIDs();
			java.util.List temp = new ArrayList();
			for (int i = 0; i < authids.size(); i++)
				temp.add(((Authid) authids.get(i)).id);
			
			Collections.sort(temp);
			authid4Alias.setItems((String[]) temp.toArray(new String[temp.size()]));
		}
		bar.setVisible(false);
		indicatorLabel.setText("");
	}

	protected void setDefaultButton()
	{
		Shell shell = this.getContainer().getShell();
	}

	/**
	 * Needs sqlidText, which exists only if createSQLIDNQualifier ran with withSQLID true;
	 * refreshContent then resets the qualifier from the subsystem.
	 */
	protected void refresh()
	{
		sqlidText.setFocus();
		super.refresh();
		this.refreshContent();
	}

	/**
	 * On the first showing only (the inherited first flag), SQLID boxes get the explain SQLID, or
	 * the plain SQLID when that is empty, and qualifier boxes get the explain SQLID; setText fires
	 * the modify listener, which updates sqlid.
	 */
	public void setVisible(boolean visible)
	{
		if (visible && first)
		{
			first = false;
			for (int i = 0; i < sqlids.size(); i++)
			{
				((Text) sqlids.get(i)).setText("".equals(this.getSubsystem().getExplainSQLID()) ? this.getSubsystem().getSQLID() : this.getSubsystem().getExplainSQLID());
			}
			for (int i = 0; i < qualifiers.size(); i++)
			{
				((Text) qualifiers.get(i)).setText(this.getSubsystem().getExplainSQLID());
			}
		}
		super.setVisible(visible);
		this.setDefaultButton();
	}

	public String getQualifier()
	{
		return qualifier;
	}

	public String getSqlid()
	{
		return sqlid;
	}

	/**
	 * Returns true for every column and text.
	 */
	public Boolean validateTable(int column, String text)
	{
		Boolean val = true;
		return val;
	}
	/**
	 * Modal dialog showing the auth ID list; its OK and Cancel results drive the select button's
	 * handler.
	 */
	class AuthIDDialog extends Dialog
	{
		private String title;
		private Composite parent;

		AuthIDDialog(Composite parent, String title)
		{
			super(parent.getShell());
			this.parent = parent;
			this.title = title;
		}

		protected void configureShell(Shell shell)
		{
			// The title is set before the superclass configures the shell, and the shell is
			// positioned relative to the page's parent composite after that.
			shell.setText(title);
			super.configureShell(shell);
			DBCUIUtil.positionShell(shell, parent);
		}

		protected Control createDialogArea(Composite parent)
		{
			Composite container = (Composite) super.createDialogArea(parent);
			container.setLayout(new FillLayout());
			return createComposite(container);
		}

		protected Control createComposite(Composite parent)
		{
			Composite panel = new Composite(parent, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.marginTop = 5;
			layout.marginBottom = 5;
			layout.marginLeft = 5;
			layout.numColumns = 1;
			panel.setLayout(layout);

			// Each opening builds a new list and points the outer field at it, so getAuthIDs fills
			// the list in this dialog.
			authid4Alias = ConfigExplainAliasPage.this.createAuthidList(panel);

			ConfigExplainAliasPage.this.getAuthIDs();

			applyDialogFont(panel);
			return panel;
		}

	}
	
	
	/**
	 * Holds a name together with four flags, select, insert, update and delete, all set once by
	 * the constructor.
	 */
	private class Auth
	{
		String name;
		boolean select;
		boolean insert;
		boolean update;
		boolean delete;

		public Auth(String name, boolean select, boolean insert, boolean update, boolean delete)
		{
			this.name = name;
			this.select = select;
			this.insert = insert;
			this.update = update;
			this.delete = delete;
		}
	}

}
