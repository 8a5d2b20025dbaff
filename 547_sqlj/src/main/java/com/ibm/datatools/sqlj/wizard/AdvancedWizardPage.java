/*
 * Builds a wizard page where the user picks extra JAR or ZIP files and sets SQLJ translation
 * options, then exposes those choices through getters. createControl stacks two sections: a jar
 * list with Add and Remove buttons, then an options text field and two check boxes. The Add and
 * Remove listeners share the jarList widget and keep removeBtn enabled only while the list has
 * items. The getters read widget state directly, so they are meaningful only after createControl
 * has run; the two check-box getters return "false" before that.
 */
package com.ibm.datatools.sqlj.wizard;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;

import java.io.File;

import org.eclipse.jdt.ui.wizards.NewTypeWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * An advanced page for adding extra JAR's to the build path 
 */

public class AdvancedWizardPage extends NewTypeWizardPage 
{
	public static final String copyright = "(c) Copyright Sample Vendor 2003."; //$NON-NLS-1$

	private static final String PAGE_NAME = "AdvancedWizardPage"; //$NON-NLS-1$

	/**
	 * Replaced by a new dialog on every Add click, so it only ever holds the most recent dialog.
	 */
	protected FileDialog fileDialog;

	protected List jarList;
	protected Button addBtn;
	protected Button removeBtn;
	protected Button longpkgname;
	protected Button transSourcePath;
	protected Text translationOpts;

	/**
	 * Constructor
	 */
	public AdvancedWizardPage() 
	{
		super(true, PAGE_NAME);

		setTitle(ResourceHandler.AdvancedWizard_title);
		setDescription(ResourceHandler.AdvancedWizard_description);
	}

	/**
	 * Description copied from org.eclipse.jface.dialogs.IDialogPage.createControl(Composite)
	 * @param parent parent Composite for this page
	 */
	public void createControl(Composite parent) 
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		
	    // Attaches the page's help context id to the outer composite so that F1 help on this page
	    // resolves to it.
	    PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,"com.ibm.datatools.sqlj.new_sqlj_advanced");

		// The outer GridLayout has one column, so the jar section appears above the options
		// section in creation order.
		createJarList(composite);

		createProjectProps(composite);
		
		setControl(composite);
	}

	/**
	 * Builds the jar list management
	 * @param parent parent Composite for this page
	 */
	public void createJarList(Composite parent) 
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		// The label spans all three columns on the first row; the list, the button column and the
		// spacer then fill the three cells of the second row.
		layout.numColumns = 3;
		composite.setLayout(layout);

		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 3;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		Label additionalJarsLabel = new Label(composite, SWT.NONE);
		additionalJarsLabel.setText(ResourceHandler.AdvancedWizard_SqljAdditionalJARs);
		additionalJarsLabel.setLayoutData(gd);

		GridData gridData =new GridData();
		gridData.heightHint = 100;
		gridData.widthHint = 300;
		jarList = new List(composite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		jarList.setLayoutData(gridData);

		GridLayout glCButtons = new GridLayout();
		GridData gdCButtons = new GridData();
		gdCButtons.verticalAlignment = GridData.BEGINNING;
		Composite cmpButtons = new Composite(composite, SWT.NONE);
		cmpButtons.setLayout(glCButtons);
		cmpButtons.setLayoutData(gdCButtons);

		GridData gdBtnAdd  = new GridData();
		gdBtnAdd.grabExcessHorizontalSpace = true;
		gdBtnAdd.horizontalAlignment = GridData.FILL;
		addBtn  = new Button(cmpButtons, SWT.PUSH);
		addBtn.setText(ResourceHandler.AdvancedWizard_addButton);
		addBtn.setLayoutData(gdBtnAdd);
		addBtn.addSelectionListener(
			new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					// SWT.MULTI lets one Add pick several files, and all of them are appended in a
					// single pass.
					fileDialog = new FileDialog(SQLJPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.OPEN | SWT.MULTI);	    	    
					fileDialog.setText(ResourceHandler.AdvancedWizard_jarfiles);
					String[] extension = new String[3];
					extension[0]="*.jar;*.zip"; //$NON-NLS-1$
					extension[1]="*.zip"; //$NON-NLS-1$
					extension[2]="*.*"; //$NON-NLS-1$
					fileDialog.setFilterExtensions(extension);
					// The return value of open() is not used; the loop reads the dialog's filter
					// path and file names instead.
					fileDialog.open();
					String path = fileDialog.getFilterPath();
					String[] fnames = fileDialog.getFileNames();
					if (fnames != null)
					{
						for (int i = 0; i < fnames.length; i++)
						{
							// Each entry is the folder joined to the name, e.g. folder "/opt/lib"
							// and name "a.jar" give "/opt/lib/a.jar" on a '/' separator platform.
							// Picking the same file twice adds it twice.
							jarList.add(new StringBuffer(String.valueOf(path)).append(File.separator).append(fnames[i]).toString());
						}
					}
					// Remove becomes usable as soon as at least one entry exists.
					if (jarList.getItemCount() != 0)
						removeBtn.setEnabled(true);
				}
			});

		GridData gdBtnRemove = new GridData();
		gdBtnRemove.grabExcessHorizontalSpace = true;
		gdBtnRemove.horizontalAlignment = GridData.FILL;
		removeBtn  = new Button(cmpButtons, SWT.PUSH);
		removeBtn.setText(ResourceHandler.AdvancedWizard_removeButton);
		// Starts disabled because the list is empty when the page is first built.
		removeBtn.setEnabled(false);
		removeBtn.setLayoutData(gdBtnRemove);
		removeBtn.addSelectionListener(
			new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					// Removes every selected entry in one call; with nothing selected the list is
					// unchanged.
					int[] seljar = jarList.getSelectionIndices();
					jarList.remove(seljar);
					if (jarList.getItemCount() == 0)
						removeBtn.setEnabled(false);
				}
			});

		Label spacer1 = new Label(composite, SWT.NONE);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		spacer1.setLayoutData(gd);
	}

	/**
	 * Returns the list of user-selected additional jars
	 * @return String array containing the user-selected jar list
	 */
	public String[] getJarList() 
	{
		// Returns the entries in the order they appear in the list.
		return jarList.getItems();
	}

	protected void createProjectProps(Composite parent) 
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		GridData gridData =new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gridData);

		Label nameLbl = new Label(composite, SWT.LEFT);
		nameLbl.setText(ResourceHandler.SQLJProperties_TranslationOptions);
		translationOpts = new Text(composite, SWT.SINGLE | SWT.BORDER);
		translationOpts.setEditable(true);
		gridData =new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.grabExcessHorizontalSpace = true;
		translationOpts.setLayoutData(gridData);

		// The check boxes are added to the page-level composite passed in, not to the two-column
		// options composite, so they sit below the options row.
		longpkgname = new Button(parent, SWT.CHECK);
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		longpkgname.setLayoutData(gridData);
		longpkgname.setText(ResourceHandler.SQLJProperties_Maxpkgsize);

		transSourcePath = new Button(parent, SWT.CHECK);
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		transSourcePath.setLayoutData(gridData);
		transSourcePath.setText(ResourceHandler.SQLJProperties_Include_Sourcepath);

	}

	public String getTranslationOptions()
	{
		return translationOpts.getText();
	}

	public String getLongpkgnameSetting()
	{
		// Yields the string "true" or "false", not a boolean, and "false" when the box has not
		// been created.
		if (longpkgname != null && longpkgname.getSelection() == true)
		{
			return "true"; //$NON-NLS-1$
		}
		return "false"; //$NON-NLS-1$
	}

	public String getTransSourcePathSetting()
	{
		if (transSourcePath != null && transSourcePath.getSelection() == true)
		{
			return "true"; //$NON-NLS-1$
		}
		return "false"; //$NON-NLS-1$
	}

}
