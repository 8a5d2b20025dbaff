/*
 * Builds and runs a wizard page that creates a new SQLJ source file in a chosen Java source folder
 * and package, adding SQLJ support to the project when it is missing. On top of the inherited
 * container, package and type-name controls it lays out a template choice, a translator JAR path
 * with a browse button, and an "advanced" checkbox. checkSQLJSupport shows or hides the JAR
 * controls from the project's nature and sets fSQLJJARStatus, and doStatusUpdate merges that with
 * the inherited statuses into the page status. finish collects the template choice, bean data and
 * the advanced page's settings into a NewSQLJFileOperation and runs it in the wizard container.
 * createControl must finish building every SQLJ control before checkSQLJSupport can toggle them.
 */
package com.ibm.datatools.sqlj.wizard;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.core.utils.BuildUtilities;
import com.ibm.datatools.sqlj.template.BeanData;
import com.ibm.datatools.sqlj.template.SourceFromTemplate;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;
import org.eclipse.jdt.internal.ui.util.SWTUtil;
import org.eclipse.jdt.ui.wizards.NewTypeWizardPage;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;

public class NewSQLJWizardPage extends NewTypeWizardPage {
	public static final String copyright = "(c) Copyright Example Corporation 2003.";


	private static final String PAGE_NAME = "NewSQJWizardPage"; //$NON-NLS-1$
	protected Button advChkbox;
	protected Text sqljFile;
	private Button fBrowseButton;
	/**
	 * Fifth status merged by doStatusUpdate. It holds an empty OK status whenever the JAR controls
	 * are hidden, so a missing JAR path blocks the page only when support will be added.
	 */
	protected Status fSQLJJARStatus;
	protected Label header, header2;
	protected Label sqljFileLabel;
	protected Button useTemplateRB, noTemplateRB;
	protected Combo templateList;
	protected Text templateDesc;
	protected Label additionalJarsHeader;
	protected Label additionalJarsLabel;
	protected List additionalJarsList;
	/**
	 * Written only by checkSQLJSupport and passed to the operation in finish. It is true only when
	 * a source root is selected and its project lacks the SQLJ nature.
	 */
	protected boolean addSQLJSupport = false;
	protected Composite composite;
	protected SourceFromTemplate templateGenerator = new SourceFromTemplate();

	/**
	 * The selection argument is not used here; init does the selection-based setup.
	 */
	public NewSQLJWizardPage(IStructuredSelection selection) {
		super(true, PAGE_NAME);
		setTitle(ResourceHandler.NewSQLJPage_title);
		setDescription(ResourceHandler.NewSQLJPage_description);
	}

	/**
	 * Fills the container and type fields from the element derived from the selection, then
	 * publishes the combined status so the page opens with a current message.
	 */
	public void init(IStructuredSelection selection) {
		IJavaElement jelem = getInitialJavaElement(selection);
		initContainerPage(jelem);
		initTypePage(jelem);
		doStatusUpdate();
	}

	public void createControl(Composite parent) {
		initializeDialogUnits(parent);
		// top level container
		Composite composite = new Composite(parent, SWT.NONE);
		// Every row adds up to these six columns. For example, the JAR row is its label (1), the
		// text field (nColumns - 2 = 4) and the browse button (1).
		int nColumns = 6;
		GridLayout layout = new GridLayout();
		layout.numColumns = nColumns;
		composite.setLayout(layout);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(
			composite,
			"com.ibm.datatools.sqlj.new_sqlj_wiz");
		createContainerControls(composite, nColumns);

		createPackageControls(composite, nColumns);

		createSeparator(composite, nColumns);

		createTypeNameControls(composite, nColumns);

		createTemplateControls(composite, nColumns);

		createSQLJJARControls(composite, nColumns);

		createAdvancedControls(composite);


		// Runs after every control exists because it toggles header, fBrowseButton and advChkbox.
		// Its only guard is header != null, and header is set before advChkbox is created, so this
		// call order must be kept.
		checkSQLJSupport();

		setControl(composite);

	}

	protected void createSQLJJARControls(Composite composite, int nColumns) {

		// seperator line
		Label separator1 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd = new GridData();		
		gd.horizontalAlignment= GridData.FILL;
		gd.grabExcessHorizontalSpace= true;	
		gd.horizontalSpan= nColumns;
		separator1.setLayoutData(gd);

		// SQLJ support heading
		header = new Label(composite, SWT.WRAP);
		header.setText(ResourceHandler.NewSQLJPage_sqljSupportHeader1);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = nColumns;
		header.setLayoutData(gd);

		// SQLJ translator heading

		header2 = new Label(composite, SWT.WRAP);
		header2.setText(ResourceHandler.ConvertedProjectWizard_SqljHeader);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = nColumns;
		header2.setLayoutData(gd);

		// SQLJ translator JAR file

		sqljFileLabel = new Label(composite, SWT.NONE);
		sqljFileLabel.setText(ResourceHandler.ConvertedProjectWizard_SqljJAR);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 1;
		sqljFileLabel.setLayoutData(gd);
		sqljFile = new Text(composite, SWT.SINGLE | SWT.BORDER);
		sqljFile.setText(BuildUtilities.getSQLJTranslatorPath());
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = false;
		gd.horizontalSpan = nColumns - 2;
		sqljFile.setLayoutData(gd);
		// Seeds the status from the default translator path. It is recomputed later by
		// checkSQLJSupport, which may replace it with an empty OK status.
		fSQLJJARStatus = this.validateSQLJJARPath();

		// checkSQLJSupport runs before doStatusUpdate so that fSQLJJARStatus already reflects the
		// edited path when the statuses are merged.
		ModifyListener fSQLJModifyListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				checkSQLJSupport();  // == make SQLJ support controls visible/invisible
				doStatusUpdate();			
			}
		};
		sqljFile.addModifyListener(fSQLJModifyListener);
		// Gives screen readers the two headings plus the field label as one name, since the text
		// field has no label attached of its own.
		sqljFile.getAccessible().addAccessibleListener(
			new AccessibleAdapter() {
				public void getName(AccessibleEvent e) {
					e.result =
						ResourceHandler.NewSQLJPage_sqljSupportHeader1
							+ " "
							+ ResourceHandler.ConvertedProjectWizard_SqljHeader
							+ " "
							+ ResourceHandler.ConvertedProjectWizard_SqljJAR;

				}

			});
		// One column with a width hint, completing the six-column row begun by the label and the
		// text field.
		Button button = getChangeControl(composite);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = false;
		gd.horizontalSpan = 1;
		gd.widthHint = SWTUtil.getButtonWidthHint(button);
		button.setLayoutData(gd);

	}


	protected void createAdvancedControls(Composite composite) {
		
		GridData gridData = new GridData();
		advChkbox =		new Button(composite, SWT.CHECK);
		// Spans five rows and aligns to the bottom, so the checkbox sits at the lower edge of the
		// block of rows it shares.
		gridData.verticalSpan = 5;
		gridData.verticalAlignment = GridData.END;
		gridData.horizontalSpan = 2;
		advChkbox.setText(ResourceHandler.AdvancedWizard_advancedButton);
		advChkbox.setLayoutData(gridData);
		advChkbox.setSelection(false);
		advChkbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Makes the container re-query the pages so navigation and finish buttons follow
				// the new checkbox state.
				getWizard().getContainer().updateButtons();

			}

		});
		

	}

	protected void createTemplateControls(Composite composite, int nColumns) {
		// seperator line
		Label separator1 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd = new GridData();	
		gd.horizontalAlignment= GridData.FILL;
		gd.grabExcessHorizontalSpace= true;	
		gd.horizontalSpan= nColumns;
		separator1.setLayoutData(gd);
		// template information
		Composite sqljTemplateComposite = new Composite(composite, SWT.NULL);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = nColumns;
		sqljTemplateComposite.setLayoutData(gd);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		sqljTemplateComposite.setLayout(layout);
		Label label = new Label(sqljTemplateComposite, SWT.LEFT);
		label.setText(ResourceHandler.NewSQLJPage_typeOfGen);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		label.setLayoutData(data);
		useTemplateRB =
			createRadioButton(
				sqljTemplateComposite,
				ResourceHandler.NewSQLJPage_genFromTemplate);
		useTemplateRB.setSelection(true);
		Composite sqljTemplateChoiceComposite = new Composite(sqljTemplateComposite, SWT.NULL);
		data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		sqljTemplateChoiceComposite.setLayoutData(data);
		layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.numColumns = 4;
		sqljTemplateChoiceComposite.setLayout(layout);
		Label templateListLabel = new Label(sqljTemplateChoiceComposite, SWT.LEFT);
		templateListLabel.setText(ResourceHandler.NewSQLJPage_templates);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		label.setLayoutData(data);
		gd = new GridData();
		gd.horizontalIndent = 25;
		gd.verticalAlignment = GridData.BEGINNING;
		templateListLabel.setLayoutData(gd);
		templateList = new Combo(sqljTemplateChoiceComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		templateList.setFont(getFont());
		gd = new GridData();
		gd.widthHint = 150;
		gd.verticalAlignment = GridData.BEGINNING;
		templateList.setLayoutData(gd);
		// Each combo label maps, through setData, to its template file name. The text before the
		// first '.' keys the description: for a file "basic.sqljjet" the lookup is "basic.desc".
		templateList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String label = templateList.getText();
				String name = (String) templateList.getData(label);
				name = name.substring(0,name.indexOf('.'));
				String msg = com.ibm.datatools.sqlj.template.TemplateResourceHandler.getString(name+".desc");
				templateDesc.setText(msg);
			}
		});
		templateDesc = new Text(sqljTemplateChoiceComposite, SWT.READ_ONLY | SWT.WRAP | SWT.BORDER);
		gd = new GridData();
		gd.widthHint = 250;
		gd.heightHint = 50;
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		templateDesc.setLayoutData(gd);
		noTemplateRB =
			createRadioButton(
				sqljTemplateComposite,
				ResourceHandler.NewSQLJPage_genSkel);
		noTemplateRB.setSelection(false);
		// Choosing the skeleton option excludes the SQL-building pages, disables the template
		// widgets, and refreshes the buttons. getContainer is null-checked because the page may
		// not yet be placed in a dialog.
		noTemplateRB.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				boolean selected = noTemplateRB.getSelection();
				modifyPagesIncluded(selected);
				templateList.setEnabled(!selected);
				templateDesc.setEnabled(!selected);
				if (getContainer() != null) getContainer().updateButtons();
			}
		});
		// Must come last here because it writes into templateDesc, created above.
		populateTemplateList();
	}


	public static Button createRadioButton(Composite parent, String label) {
		Button button = new Button(parent, SWT.RADIO);
		button.setText(label);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		button.setLayoutData(data);
		return button;
	}

	/**
	 * Creates the button only once; later calls return the same instance and ignore the parent
	 * argument.
	 */
	protected Button getChangeControl(Composite parent) {
		if (fBrowseButton == null) {
			fBrowseButton = new Button(parent, SWT.PUSH);
			fBrowseButton.setText(ResourceHandler.ConvertProjectWizard_browse);
			fBrowseButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					String newValue = changePressed();
					if (newValue != null) {
						sqljFile.setText(newValue);
						// setText has already fired the modify listener, which recomputes and
						// stores fSQLJJARStatus and updates the page status.
						validateSQLJJARPath();
					} // if not null
				} // widgetSelected

			});
		}
		return fBrowseButton;
	}

	/**
	 * A path that does not exist opens the dialog with no preset file. Cancelling returns null,
	 * which leaves the text field unchanged.
	 */
	protected String changePressed() {
		File f = new File(sqljFile.getText());
		if (!f.exists()) {
			f = null;
		}
		File d = getFile(f);
		if (d == null) {
			return null;
		}

		return d.getAbsolutePath();
	}
	/**
	 * open returns null on cancel. The result is trimmed, so an all-whitespace name is treated
	 * like a cancel.
	 */
	protected File getFile(File startingDirectory) {
		FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
		if (startingDirectory != null) {
			dialog.setFileName(startingDirectory.getPath());
		}

		String file = dialog.open();
		if (file != null) {
			file = file.trim();
			if (file.length() > 0) {
				return new File(file);
			}
		}
		return null;
	}
	/**
	 * The inherited handler first refreshes the JDT status for the changed field. A container
	 * change can point to a different project, so SQLJ visibility and status are re-derived
	 * afterwards.
	 */
	protected void handleFieldChanged(String fieldName) {

		super.handleFieldChanged(fieldName);
		checkSQLJSupport();
		doStatusUpdate();

	}

	/**
	 * Three cases: with no source root, or a project that already has the SQLJ nature, the JAR
	 * controls are hidden, support is off, and the status is an empty OK. Otherwise the controls
	 * are shown, support is on, and the status comes from validating the JAR path.
	 */
	protected void checkSQLJSupport() {
		try {
			// only once the SQLJ support controls have been created
			if (header != null) {
				IPackageFragmentRoot root = getPackageFragmentRoot();
				if (root != null) {
					IResource resource = root.getResource();
					IProject project = resource.getProject();

					if (project.hasNature("com.ibm.datatools.sqlj.core.sqljnature")) { //$NON-NLS-1$
						addSQLJSupport = false;
						header.setVisible(false);
						header2.setVisible(false);
						sqljFileLabel.setVisible(false);
						sqljFile.setVisible(false);
						fBrowseButton.setVisible(false);
						advChkbox.setVisible(false);
						// Severity 0 is IStatus.OK, so hidden controls add no message or error to
						// the merged status.
						fSQLJJARStatus = new Status(0, "com.ibm.datatools.sqlj", 0, "", null); //$NON-NLS-1$ //$NON-NLS-2$

					} else {
						addSQLJSupport = true;
						header.setVisible(true);
						header2.setVisible(true);
						sqljFileLabel.setVisible(true);
						sqljFile.setVisible(true);
						fBrowseButton.setVisible(true);
						advChkbox.setVisible(true);
						fSQLJJARStatus = this.validateSQLJJARPath();
					}
				} else {
					addSQLJSupport = false;
					header.setVisible(false);
					header2.setVisible(false);
					sqljFileLabel.setVisible(false);
					sqljFile.setVisible(false);
					fBrowseButton.setVisible(false);
					advChkbox.setVisible(false);
					fSQLJJARStatus = new Status(0, "com.ibm.datatools.sqlj", 0, "", null); //$NON-NLS-1$ //$NON-NLS-2$

				}
			}

		} catch (CoreException ex) {
			// A CoreException from hasNature is logged and shown. addSQLJSupport, visibility and
			// fSQLJJARStatus then keep their earlier values.
			SQLJPlugin.getDefault().writeLog(Status.ERROR, 0, "###Error..com.ibm.datatools.sqlj.wizard.NewSQLJWizardPage.checkSQLJSupport", ex); //$NON-NLS-1$

			ErrorDialog.openError(
				getContainer().getShell(),
				ResourceHandler.ERRORTITLE,
				null, 
				ex.getStatus());

		}
	}


	/**
	 * updateStatus shows the most severe of these statuses. The order here does not decide which
	 * one wins.
	 */
	protected void doStatusUpdate() {
		// status of all used components
		IStatus[] status =
			new IStatus[] {
				fContainerStatus,
				fPackageStatus,
				fTypeNameStatus,
				fModifierStatus,
				fSQLJJARStatus };
		// update of the shared status line
		updateStatus(status);

	}

	protected IFile createFileHandle(IPath filePath) {
		return SQLJPlugin.getWorkspace().getRoot().getFile(
			filePath);
	}

	/**
	 * Returns true only when the operation completes. Failures are logged and reported in a
	 * dialog, and cancellation returns false silently.
	 */
	public boolean finish() {
		// get the template data
		// only if template generation is selected
		BeanData beanData = null;
		String templateName = null;
		if (isUseTemplate()) {
			// Stores the template file name from the combo data, not the shown label. Bean data is
			// gathered only for template generation; both stay null for a skeleton.
			templateName = (String) templateList.getData(templateList.getText());
			beanData = ((NewSQLJWizard) getWizard()).populateBeanData();
		}


		// and the additional jars
		String[] jarList =
			((NewSQLJWizard) getWizard()).getAdvancedWizPage().getJarList();
		// and the translation options
		String translationOptions =
			((NewSQLJWizard) getWizard())
				.getAdvancedWizPage()
				.getTranslationOptions();
		// get the longpkgname setting
		String longpkgnameSetting =
			((NewSQLJWizard) getWizard())
				.getAdvancedWizPage()
				.getLongpkgnameSetting();
		// and the translation source path setting
		String transSourcePathSetting =
			((NewSQLJWizard) getWizard())
				.getAdvancedWizPage()
				.getTransSourcePathSetting();
		// The JAR path and advanced settings are passed even when addSQLJSupport is false, so the
		// operation receives the same arguments in every case.
		NewSQLJFileOperation newSQLJOperation = new NewSQLJFileOperation(	addSQLJSupport,
																			sqljFile.getText(), 
																			jarList, 
																			translationOptions, 
																			longpkgnameSetting, 
																			transSourcePathSetting, 
																			getPackageFragmentRoot(),
																			getPackageText(),
																			getTypeName(), 
																			isUseTemplate(), 
																			templateName,
																			beanData);
		try {
			// fork = false runs the operation in the UI thread, and cancelable = true lets the
			// user cancel, which surfaces as InterruptedException.
			this.getContainer().run(false, true, newSQLJOperation);
			return true;
		} catch (InvocationTargetException ex) {
			// A CoreException wrapped in the invocation failure shows its own status. Any other
			// cause is logged and shown with its message bound into the generic internal-error
			// text.
			if (ex.getTargetException() instanceof CoreException) {
				SQLJPlugin.getDefault().writeLog(((CoreException) ex.getTargetException()).getStatus());
				ErrorDialog.openError(
					this.getContainer().getShell(),
					ResourceHandler.ERRORTITLE,
					null,
					((CoreException) ex.getTargetException()).getStatus());
			} else {
				SQLJPlugin.getDefault().writeLog(Status.ERROR, 0, "###Error..com.ibm.datatools.sqlj.wizard.NewSQLJWizardPage.finish", ex); //$NON-NLS-1$

				MessageDialog.openError(
					this.getContainer().getShell(),
					ResourceHandler.ERRORTITLE,
					NLS.bind(ResourceHandler.INTERNALERRORMESSAGE, new Object[] { ex.getMessage()}));

			}
			return false;
		} catch (InterruptedException e) {
			return false;
		}

	}

	/**
	 * Appends "<TypeName>.sqlj" to the source path that WizardUtilities derives from the root and
	 * package. For type "Orders" the last segment is "Orders.sqlj". Returns null after reporting a
	 * CoreException.
	 */
	protected IResource getSQLJFile() {
		try {
			IPath path =
				WizardUtilities.getJavaSourcePath(getPackageFragmentRoot().getPath(), getPackageText());
			path = path.append(getTypeName() + ".sqlj"); //$NON-NLS-1$
			return createFileHandle(path);
		} catch (CoreException ex) {
			SQLJPlugin.getDefault().writeLog(Status.ERROR, 0, "###Error..com.ibm.datatools.sqlj.wizard.NewSQLJWizardPage.getSQLJFile", ex); //$NON-NLS-1$

			ErrorDialog.openError(
				this.getContainer().getShell(),
				ResourceHandler.ERRORTITLE,
				null,
				ex.getStatus());
			return null;

		}
	}
	/**
	 * A null or empty path and a path that does not exist both give the same error message. Any
	 * existing file or directory yields an OK status with an empty message.
	 */
	protected Status validateSQLJJARPath() {
		String jarFileName = sqljFile.getText();
		if ((jarFileName == null) || "".equals(jarFileName)) { //$NON-NLS-1$
			return new Status(IStatus.ERROR,"com.ibm.datatools.sqlj", IStatus.ERROR, ResourceHandler.SQLJJARNOTEXISTS, null); //$NON-NLS-1$
		} else {
			Path jarPath = new Path(jarFileName);
			if (!jarPath.toFile().exists()) {
				return new Status(IStatus.ERROR,"com.ibm.datatools.sqlj", IStatus.ERROR, ResourceHandler.SQLJJARNOTEXISTS, null); //$NON-NLS-1$
			} 
		} 
		return new Status(IStatus.OK, "com.ibm.datatools.sqlj", IStatus.OK, "", null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Lists the plug-in's templates folder through a file URL. Each entry ending in "jet" becomes
	 * a combo item labelled by the "<name>.label" resource, with the full file name kept as item
	 * data. The first item is then selected and described, so at least one template must be
	 * present.
	 */
	public void populateTemplateList() {
		// first find the template files
		Bundle bundle = SQLJPlugin.getDefault().getBundle();
		URL templatesURL = bundle.getEntry("/templates"); //$NON-NLS-1$
		URL folder = null;
		try {
			// a file URL also when the plug-in is a JAR (its templates folder extracted): the folder is listed as a file
			folder = FileLocator.toFileURL(templatesURL);
		} catch (IOException e) {

		}
		File templateFolder = new File(folder.getPath());
		String[] list = templateFolder.list();
		for (int i = 0; i < list.length; i++) {
			String name = list[i];
			if (name.endsWith("jet")) { //$NON-NLS-1$
				name = name.substring(0, name.indexOf('.'));
				String label = com.ibm.datatools.sqlj.template.TemplateResourceHandler.getString(name + ".label"); //$NON-NLS-1$
				// A leading "!" is treated as the resource lookup's marker for a missing key.
				if (label.startsWith("!"))
					// not found; use name
					label = name;
				templateList.add(label);
				templateList.setData(label, list[i]);
			}
		}
		String label = templateList.getItem(0);
		templateList.setText(label);
		String name = (String) templateList.getData(label);
		name = name.substring(0, name.indexOf('.'));
		String msg = com.ibm.datatools.sqlj.template.TemplateResourceHandler.getString(name + ".desc"); //$NON-NLS-1$
		templateDesc.setText(msg);
	}

	/**
	 * Maps both null and an empty package text to null, which stands for the default package.
	 */
	public String getJavaPackageName() {

		if (getPackageText() != null && !getPackageText().equals("")) //$NON-NLS-1$
			return getPackageText() ;
		else 
			return null;
	}

	/**
	 * True whenever the skeleton option is not selected, including the initial state in which the
	 * template option is selected.
	 */
	protected boolean isUseTemplate() {
		return !noTemplateRB.getSelection();
	}

	protected boolean isAdvancedProjectProperties() {
		return advChkbox.getSelection();
	}

	/**
	 * selected = true means skeleton generation. The five SQL pages are then excluded, and the
	 * shown SQLJ page classes report an excluded page as complete, so they no longer hold up
	 * finishing.
	 */
	protected void modifyPagesIncluded(boolean selected) {
		NewSQLJWizard wizard = (NewSQLJWizard)getWizard();
		wizard.getSelectStatementPage().setPageIncluded(!selected);
		((SQLJMethodPage)wizard.getMethodPage()).setPageIncluded(!selected);
		((SQLJNotebookPage)wizard.getNotebookPage()).setPageIncluded(!selected);
		wizard.getRuntimeConnectionPage().setPageIncluded(!selected);
		((SQLJStatementPage)wizard.getStatementPage()).setPageIncluded(!selected);

	}
	
	/**
	 * Adds one check to the JDT type-name validation. When that validation yields OK or a warning,
	 * an existing .sqlj file for the same type turns the result into an error. Errors from the
	 * base check are returned unchanged.
	 */
	@Override
	protected IStatus typeNameChanged() {
		StatusInfo status= (StatusInfo) super.typeNameChanged();
		if (status.isOK() || status.isWarning()) {
			if (sqljFileExists()) 
				status.setError(ResourceHandler.Type_already_exists);
		}
		return status;
	}
	
	/**
	 * False when no source root is selected, and also when getSQLJFile returns null after
	 * reporting an error.
	 */
	protected boolean sqljFileExists() {
		if (getPackageFragmentRoot() != null) {
			IResource sqljFile = getSQLJFile();
			if (sqljFile != null && sqljFile.exists()) return true;
			else return false;
		}
		return false;
	}

}
