/*
 * Builds and drives the shared wizard-page section that configures the generated method interface
 * for beans made from database tables, SQL statements or stored procedures: whether to generate
 * it, its package, name and method name, whether to insert into an existing interface, and an
 * optional user handler class. Each widget edit writes through to a GenCodeData and its first
 * BeanInfo, sets a matching "changed" flag, and recomputes the page status from every enabled
 * field. Those flags let derived defaults, such as the interface name, package and test package,
 * keep following the bean's values until the user edits them. Checkbox and expansion choices
 * persist in a named dialog-settings section that must be obtained before the controls are
 * initialized.
 */
package com.ibm.datatools.javatool.ui.wizards;

import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.db.parsers.util.StatementTypes;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.internal.corext.util.JavaModelUtil;
import org.eclipse.jdt.internal.ui.dialogs.StatusUtil;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public abstract class GenFromDBWizardPage extends
		GenWizardPage implements IGenInterfacePage {

	/**
	 * Master checkbox; its selection enables or disables every interface widget and the advanced
	 * options below it.
	 */
	protected Button genInterfaceButton;
	protected PackageControl interfacePackage;

	protected Label javaInterfaceNameLbl;
	protected Text javaInterfaceName;
	
	protected Label interfaceMethodNameLbl;
	protected Text interfaceMethodName;

	protected ExpandableComposite expandableComposite;
	protected Button insertBtn;
	
	protected Button userHandlerButton;
	/**
	 * Exists only when the handler checkbox was created, so both are null for table pages and for
	 * statements other than SELECT or CALL.
	 */
	protected ClassControl handlerClassControl;

	protected Preferences preferences;

	/**
	 * Read from the plugin preference in initializeControls and appended to the type name to form
	 * the default interface name.
	 */
	protected String interfaceSuffix;

	/**
	 * Starts as an OK status, so an untouched interface name never blocks the page.
	 */
	protected IStatus javaInterfaceNameStatus;

	protected IStatus interfaceMethodNameStatus;

	/**
	 * Shared OK status that doPageStatusUpdate substitutes for any field that is absent or
	 * disabled.
	 */
	protected StatusInfo goodStatusInfo = new StatusInfo();

	protected IDialogSettings fSettings;
	public static final String EXPANDADVANCED = "expandAdvanced"; //$NON-NLS-1$
	public static final String GENINTERFACE = "genInterface"; //$NON-NLS-1$
	public static final String INSERTNEW = "insertNew"; //$NON-NLS-1$
	public static final String USER_HANDLER = "userHandler"; //$NON-NLS-1$
	public static final String DIALOG_SETTINGS = "genFromDBWizardPage"; //$NON-NLS-1$

	/**
	 * Ensures the saved expansion state of the advanced section is applied on the first showing of
	 * the page only.
	 */
	protected boolean firstTime = true;

	/**
	 * Most severe of the statuses combined by the last doPageStatusUpdate call.
	 */
	protected IStatus myStatus;

	protected GenCodeData beanData;

	/**
	 * Bean information for this wizard page
	 */
	protected BeanInfo beanInfo;
	
	/**
	 * Value of the bean's superclass-changed flag captured in packageChanged and restored in
	 * handleFieldChanged.
	 */
	protected boolean oldSuperClassChanged;


	public GenFromDBWizardPage(boolean topControls, boolean needD0SupportControls) {
		super(topControls, needD0SupportControls);
		String method_error_msg = ResourceLoader.GenFromDBWizardPage_MethodErrorLabel;
		javaInterfaceNameStatus = new StatusInfo();
		// Validating the empty string gives the method-name field the status an empty name gets,
		// prefixed with the error label, so a blank method name counts against the page until it
		// is filled in.
		interfaceMethodNameStatus = JavaConventions.validateMethodName("", //$NON-NLS-1$
				JavaCore.VERSION_1_3, JavaCore.VERSION_1_3); // $NON-NLS-1$
		interfaceMethodNameStatus = new Status(interfaceMethodNameStatus
				.getSeverity(), interfaceMethodNameStatus.getPlugin(),
				interfaceMethodNameStatus.getCode(), method_error_msg
						+ interfaceMethodNameStatus.getMessage(), null);
	}

	/**
	 * Settings must be obtained before initializeControls, which reads the saved handler choice
	 * from fSettings.
	 */
	protected void createGenControls(Composite composite, int nColumns) {
		createInterfaceControls(composite, nColumns);
		obtainDialogSettings();

		initializeControls();

		// Filling the widgets fires their modify listeners, which mark fields as user-changed;
		// resetting every flag here means only later real edits count, so the derived defaults
		// keep following the bean.
		beanData.setContainerNameChanged(false);
		beanData.setGenerateInterfaceChanged(false);
		beanData.setInterfacePackageChanged(false);
		beanData.setInterfaceNameChanged(false);
		beanData.setInterfaceMethodNameChanged(false);
		if (beanInfo != null) {
			beanInfo.setPackageNameChanged(false);
			beanInfo.setBeanNameChanged(false);
			beanInfo.setSuperClassChanged(false);
		}

	}

	protected void createInterfaceControls(Composite composite, int nColumns) {

		String interfaceButtonText;

		// The checkbox wording depends on which page subclass this is; anything other than the
		// table or SQL bean page gets the stored-procedure wording.
		if (this instanceof GenTableCodeWizardPage) {
			interfaceButtonText = ResourceLoader.GenFromDBWizardPage_GenInterfaceTable;
		} else if (this instanceof GenSQLBeanWizardPage) {
			interfaceButtonText = ResourceLoader.GenFromDBWizardPage_GenInterfaceSQL;
		} else { // It's SP page
			interfaceButtonText = ResourceLoader.GenFromDBWizardPage_GenInterfaceSP;
		}

		genInterfaceButton = new Button(composite, SWT.CHECK);
		genInterfaceButton.setText(interfaceButtonText);
		genInterfaceButton.setSelection(false);
		GridData gd = new GridData();
		gd.horizontalSpan = 4;
		genInterfaceButton.setLayoutData(gd);

		genInterfaceButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				updateGenInterface();
			}

		});

		interfacePackage = createPackageControl(composite);

		// The label and the two-column text make three cells; the empty labels created below fill
		// the fourth cell, keeping rows aligned with the four-column spans used here.
		javaInterfaceNameLbl = new Label(composite, SWT.NONE);
		javaInterfaceNameLbl.setText(ResourceLoader.GenFromDBWizardPage_InterfaceName);
		gd = new GridData();
		gd.horizontalIndent = 25;
		javaInterfaceNameLbl.setLayoutData(gd);

		javaInterfaceName = new Text(composite, SWT.BORDER);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		javaInterfaceName.setLayoutData(gd);

		javaInterfaceName.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				updateInterfaceName();
			}
		}
		);

		// the interface method name is only offered for GenSQLBeanWizard
		if (getWizard() instanceof GenSQLBeanWizard) {
			new Label(composite, SWT.NONE);

			interfaceMethodNameLbl = new Label(composite, SWT.NONE);
			interfaceMethodNameLbl
					.setText(ResourceLoader.GenFromDBWizardPage_MethodName);
			gd = new GridData();
			gd.horizontalIndent = 25;
			interfaceMethodNameLbl.setLayoutData(gd);

			interfaceMethodName = new Text(composite, SWT.BORDER);
			gd = new GridData();
			gd.horizontalSpan = 2;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			interfaceMethodName.setLayoutData(gd);

			interfaceMethodName.addModifyListener(new ModifyListener() {

				public void modifyText(ModifyEvent e) {
					// Each keystroke copies the name into the bean, revalidates it as a Java
					// method name, and prefixes any problem message with the method error label
					// before refreshing the page status.
					if (beanInfo != null) {
						beanInfo.setInterfaceMethodName(interfaceMethodName
								.getText());
					}
					interfaceMethodNameStatus = JavaConventions
							.validateMethodName(interfaceMethodName.getText(),
									JavaCore.VERSION_1_3, JavaCore.VERSION_1_3);
					if (!interfaceMethodNameStatus.isOK()) {
						interfaceMethodNameStatus = new Status(
								interfaceMethodNameStatus.getSeverity(),
								interfaceMethodNameStatus.getPlugin(),
								interfaceMethodNameStatus.getCode(),
								ResourceLoader.GenFromDBWizardPage_MethodErrorLabel
										+ interfaceMethodNameStatus
												.getMessage(), null);
					}

					// Marking the name as changed stops typeNameChanged from overwriting it with a
					// derived get-name.
					beanData.setInterfaceMethodNameChanged(true);
					doPageStatusUpdate();
				}
			}
			);
			new Label(composite, SWT.NONE);
		}

		createAdvancedSettingControl(composite);

	}

	/**
	 * 
	 * @param composite
	 */
	protected void createAdvancedSettingControl(Composite composite) {

		// The toolkit lives as long as the expandable composite and is disposed with it.
		final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
		expandableComposite = toolkit.createExpandableComposite(composite,
				2);
		expandableComposite.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		// Expanded at creation so the size measured at the end of this method includes the
		// advanced client; setVisible later applies the saved state.
		expandableComposite.setExpanded(true);
		expandableComposite.setText(ResourceLoader.GenFromDBWizardPage_Advanced);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 4;

		// this sets the node just under "Generate Method Interface"
		gd.horizontalIndent = 25;
		expandableComposite.setLayoutData(gd);

		expandableComposite.setBackground(null);
		expandableComposite.setFont(composite.getFont());
		GridLayout layout = new GridLayout();
		expandableComposite.setLayout(layout);
		Composite advancedSettingComposite = new Composite(expandableComposite,
				SWT.NONE);
		expandableComposite.setClient(advancedSettingComposite);
		gd = new GridData();
		gd.horizontalSpan = 4;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		advancedSettingComposite.setLayoutData(gd);
		layout = new GridLayout();
		layout.marginWidth = 4;
		layout.marginHeight = 4;
		layout.numColumns = 4;
		advancedSettingComposite.setLayout(layout);

		insertBtn = new Button(advancedSettingComposite, SWT.CHECK);
		insertBtn.setText(ResourceLoader.GenFromDBWizardPage_InsertNew);
		gd = new GridData();
		gd.horizontalSpan = 4;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		insertBtn.setLayoutData(gd);
		insertBtn.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				updateInterfaceMerge();
			}
		});
	
		
		// create controls for handler class if any
		createHandlerControls(advancedSettingComposite);
		
		// Preferred size with both dimensions unconstrained; the hints fix the height to it and
		// make the width at least 500 pixels, so a preferred width of 420 gives a hint of 500.
		Point x = expandableComposite.computeSize(-1, -1);
		((GridData) (expandableComposite.getLayoutData())).heightHint = x.y;
		((GridData) (expandableComposite.getLayoutData())).widthHint = Math.max(
				500, x.x);
	}
	
	
	/**
	 * Creates controls for handling handler class for new SQL or SP Bean 
	 * @param composite the parent composite
	 */
	protected void createHandlerControls(Composite composite){

		// handlers are only offered by the SQL bean and SP wizards
		if (!(getWizard() instanceof GenSQLBeanWizard) &&
				!(getWizard()  instanceof GenSPCodeWizard)) {
			return;
		}
		// The SQL bean wizard supplies the statement type from its class page; the
		// stored-procedure wizard is always treated as CALL.
		String stmtType=null;
		if(getWizard()  instanceof GenSQLBeanWizard)
		{
			GenSQLBeanWizard wiz = (GenSQLBeanWizard)getWizard();
			stmtType = wiz.classPage.stmtType;
		}
		else
		{
			stmtType = StatementTypes.getInstance().CALL;
		}
        // do not offer any handler for any stmt other than "SELECT" or "CALL"
		if(stmtType == null || (!(stmtType.equals(StatementTypes.getInstance().SELECT)) 
				&& !(stmtType.equals(StatementTypes.getInstance().CALL)))) {
		
			return;
		}
		
		
		String btnLbl;
		// default row handler for SQL and CALL handler for SP
		int classType;
		
		if(stmtType.equals(StatementTypes.getInstance().SELECT))
		{
			btnLbl = ResourceLoader.GenFromDBWizardPage_UseRowHandler;
			// SELECT gets the row-handler wording and CALL the call-handler wording; the class
			// type number is passed to createClassControl unchanged.
			classType = 2;	
		}
		else
		{
			btnLbl = ResourceLoader.GenFromDBWizardPage_UseCallHandler;
			classType = 3;
		}

		userHandlerButton = new Button(composite, SWT.CHECK);
		userHandlerButton.setText(btnLbl);
		userHandlerButton.setSelection(false);
		GridData gd = new GridData();
		gd.horizontalSpan = 4;
		userHandlerButton.setLayoutData(gd);

		
		
		// The listener is added before handlerClassControl is built, but it only runs on a user
		// click, by which time the control exists.
		userHandlerButton.addSelectionListener(new SelectionAdapter(){
	
			/*
			 * (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Enables the class chooser only while the box is checked, then re-applies its
				// current class name under the new enabled state.
				boolean handlerSelected = userHandlerButton.getSelection();
				handlerClassControl.setEnabled(handlerSelected);
				handlerClassControl.setClassName(handlerClassControl.getClassName());
			}
			
		});
		
		this.handlerClassControl = createClassControl(classType, composite, 4);
	}
	
	/**
	 * Obtains the dialog settings section of this page, creating it if it does not exist yet
	 */
	protected void obtainDialogSettings() {

		IDialogSettings settings = DataUIPlugin.getDefault()
				.getDialogSettings();
		fSettings = settings.getSection(DIALOG_SETTINGS);
		if (fSettings == null) {
			fSettings = new DialogSettings(DIALOG_SETTINGS);
			settings.addSection(fSettings);
		}

	}

	/**
	 * This method initialized dialog settings for the GenCodeData that is supplied 
	 * @param beanData the bean data object for which this dialog settings for generate method interface settings will be read and stored
	 * Currently the Generate Interface checkbox and Insert New checkbox settings from previous settings are retrieved 
	 * If no previous settings are available defaults are provided  
	 */
	public static void initializeWithDialogSettings(GenCodeData beanData) {

		// Static counterpart of obtainDialogSettings, usable before any page exists; it creates
		// the same named section when missing.
		IDialogSettings settings = DataUIPlugin.getDefault()
				.getDialogSettings();
		IDialogSettings fSettings = settings.getSection(DIALOG_SETTINGS);
		if (fSettings == null) {
			fSettings = new DialogSettings(DIALOG_SETTINGS);
			settings.addSection(fSettings);
		}

		// Defaults apply only when a key has never been saved: interface generation on and
		// insertion into an existing interface off.
		boolean interfaceSelection = true;
		if (fSettings.get(GENINTERFACE) != null) {
			interfaceSelection = fSettings.getBoolean(GENINTERFACE);
		}
		beanData.setGenMethodInterface(interfaceSelection);


		boolean insertNewSelection = false;
		if (fSettings.get(INSERTNEW) != null) {
			insertNewSelection = fSettings.getBoolean(INSERTNEW);
		}
		beanData.setInterfaceMerge(insertNewSelection);

	}
	
	/**
	 * This method stores the state of the generate interface check box, the advanced section expansion,
	 * the insert new check box and the handler checkbox into section of dialog settings maintained for genFromDB pages
	 */
	public void saveDialogSettings() {
		// Requires the controls to exist; the handler choice is stored only when the handler
		// checkbox was created for this wizard.
		fSettings.put(GENINTERFACE, genInterfaceButton.getSelection());
		fSettings.put(EXPANDADVANCED,
				expandableComposite.isExpanded());
			fSettings.put(INSERTNEW, insertBtn.getSelection());
			
			if(userHandlerButton != null)
			fSettings.put(USER_HANDLER, userHandlerButton.getSelection());
	}

	protected void initializeControls() {
		if (beanInfo != null && beanInfo.getBeanName() != null) {
			setTypeName(beanInfo.getBeanName(), true);
			// setSuperClass goes through superClassChanged, which marks the superclass as
			// user-changed, so the earlier flag is saved and put back.
			boolean oldSetting = beanInfo.isSuperClassChanged();
			setSuperClass(beanInfo.getSuperClass(), true);
			beanInfo.setSuperClassChanged(oldSetting);
		}

		if (getWizard() instanceof GenTableCodeWizard) {
			// For table code the page starts from the existing type element: its source folder, a
			// package with the same name inside that folder, and its simple name.
			IType type = ((GenTableCodeWizard) getWizard()).getTypeElement();
			if (type != null) {
				IPackageFragmentRoot initRoot = JavaModelUtil
						.getPackageFragmentRoot(type);
				setPackageFragmentRoot(initRoot, false);
				IPackageFragment interfacePkg = initRoot
				.getPackageFragment(type.getPackageFragment()
						.getElementName());
				setPackageFragment(interfacePkg, false);
				setTypeName(type.getElementName(), false);
			}
		}

        // Saved before the package calls below, because those reach packageChanged, which can
        // replace the interface package name; it is written back to the package text afterwards.
        String saveInterfacePackageName = beanData.getInterfacePackageName();
		if (beanInfo != null) {
			// The package comes from the first result set's BeanInfo; the container text is
			// resolved as a workspace path, then to a package fragment root of the bean data's
			// Java project.
			String pkgName = (((BeanInfo) beanData.getResultSets().get(0))
					.getPackageName());
			String containerName = beanData.getContainerName();
			if (containerName != null && pkgName != null) {

				IPath path = new Path(containerName);
				IResource res = DataUIPlugin.getWorkspace().getRoot().findMember(path);
				IProject project = beanData.getProject();

	            if (project != null) {
	            	IJavaProject javaProject =
                		ProjectHelper.getJavaProject(beanData.getProject());

	                if (res != null && javaProject != null) {

						IPackageFragmentRoot container = javaProject
								.getPackageFragmentRoot(res);

						if (container != null) {
							interfacePackage.setPackageFragmentRoot(container);
							setPackageFragmentRoot(container, true);
							setPackageFragment(container
									.getPackageFragment(pkgName), true);
						}
					}
				}

			}
		}

		interfacePackage.getPkgText().setText(saveInterfacePackageName);
		// Suffix used by typeNameChanged to derive the default interface name.
		preferences = DataCorePlugin.getDefault()
				.getPluginPreferences();
		interfaceSuffix = preferences.getString("generateMethodInterfaceSuffix"); //$NON-NLS-1$

		// Every interface widget takes its enabled state from the saved generate-interface choice,
		// and the method-name widgets only when they exist.
		boolean interfaceSelection = beanData.isGenMethodInterface();
		genInterfaceButton.setSelection(interfaceSelection);
		insertBtn.setSelection(beanData.isInterfaceMerge());
		interfacePackage.setEnabled(interfaceSelection);
		javaInterfaceNameLbl.setEnabled(interfaceSelection);
		javaInterfaceName.setText(beanData.getInterfaceName());
		javaInterfaceName.setEnabled(interfaceSelection);

		if (interfaceMethodNameLbl != null) {
			interfaceMethodNameLbl.setEnabled(interfaceSelection);
			interfaceMethodName.setEnabled(interfaceSelection);
		}
		
		/**
		 * read from dialog settings to determine if Use User
		 * Defined handler is to be checked
		 * */
		boolean userHandlerSelection = false;

		// A missing key leaves the handler box unchecked.
		if (fSettings.get(USER_HANDLER) != null) {
			userHandlerSelection = fSettings.getBoolean(USER_HANDLER);
		}

		insertBtn.setEnabled(interfaceSelection);
		
		
		// When the handler box is enabled, the chooser follows its saved check; otherwise the
		// interface is off and the chooser is disabled too.
		if (userHandlerButton != null) {
			userHandlerButton.setEnabled(interfaceSelection);
			userHandlerButton.setSelection(userHandlerSelection);
			if(userHandlerButton.isEnabled())
				handlerClassControl.setEnabled(userHandlerSelection);
			else handlerClassControl.setEnabled(interfaceSelection);
		}
	}

	/**
	 * Returns an OK status when the type name is null; otherwise it pushes the name into the bean,
	 * refreshes derived names and validates the name.
	 */
	protected IStatus typeNameChanged() {
		String typeName = getTypeName();
		StatusInfo status = new StatusInfo();
		if (typeName != null) {
			if (beanInfo != null) {
				beanInfo.setBeanName(typeName);
				beanInfo.setBeanNameChanged(true);
			}

			// Interface name follows the type until the user edits it: with a suffix of "Data",
			// type "Employee" gives "EmployeeData". setText fires updateInterfaceName, which marks
			// it changed, so the flag is reset right after.
			if (javaInterfaceName != null
					&& !beanData.isInterfaceNameChanged()) {
				javaInterfaceName.setText(typeName + interfaceSuffix);
				beanData.setInterfaceNameChanged(false);
			}

			if (!beanData.isInterfaceMethodNameChanged()) {

				// The method-name field exists only on the SQL bean wizard, so the cast below
				// holds whenever this branch runs.
				if (interfaceMethodName != null) {

					GenSQLBeanWizard wiz = (GenSQLBeanWizard) getWizard();
					String stmtType = wiz.classPage.stmtType;
					// Only SELECT statements get a derived name, so "Employee" yields
					// "getEmployee"; the flag is reset because setText fired the method-name
					// listener.
					if(stmtType.equals(StatementTypes.getInstance().SELECT))
					{
						
						interfaceMethodName.setText("get" + getTypeName());
						beanData.setInterfaceMethodNameChanged(false);
					}
					
				}

			}

			// The inline sample name also follows the type unless edited, giving
			// "EmployeeInlineSample".
			if (!beanData.isInlineSampleNameChanged()) {
				beanData.setInlineSampleName(typeName + "InlineSample");
			}
			if (typeName != null) {
				// A dot means a qualified name, which is rejected before the Java type-name check;
				// a check warning becomes a page warning rather than an error.
				if (typeName.indexOf('.') != -1) {
					status.setError(ResourceLoader.GenFromDBWizardPage_NotQualifiedName);
					return status;
				}

				IStatus val = JavaConventions
				.validateJavaTypeName(typeName,
						JavaCore.VERSION_1_3, JavaCore.VERSION_1_3);
				if (val.getSeverity() == IStatus.ERROR) {
					status.setError(val.getMessage());
				} else if (val.getSeverity() == IStatus.WARNING) {
					status.setWarning(val.getMessage());
				}

			}
		}

		return status;
	}

	/**
	 * Absent or disabled interface fields count as OK, so unchecking the generate box clears their
	 * errors from the page; the most severe status is also kept in myStatus.
	 */
	protected void doPageStatusUpdate() {
		// status of all used components

		IStatus[] status = new IStatus[] {
            fContainerStatus,
			fPackageStatus, fTypeNameStatus, fSuperClassStatus,
			interfacePackage != null && interfacePackage.isEnabled()
			? interfacePackage.getPkgNameStatus()
					: goodStatusInfo,
		javaInterfaceName != null && javaInterfaceName.isEnabled()
		? javaInterfaceNameStatus
				: goodStatusInfo, 
		interfaceMethodName != null && interfaceMethodName.isEnabled()
		? interfaceMethodNameStatus
				: goodStatusInfo,
				
				handlerClassControl != null && handlerClassControl.isEnabled() ? handlerClassControl.getStatus() : goodStatusInfo,
		};

		// update the page status
		updateStatus(status);
		myStatus = StatusUtil.getMostSevere(status);
	}

	public boolean isGenMethodInterface() {
		return genInterfaceButton.getSelection();
	}

	public String getJavaInterfaceName() {
		return (javaInterfaceName.getText());
	}

	/**
	 * Returns an empty string when the page has no method-name field.
	 */
	public String getInterfaceMethodName() {
		if (interfaceMethodName != null) {
			return (interfaceMethodName.getText());
		} else {
			return "";
		}
	}

	public String getInterfacePkgName() {
		return (interfacePackage.getPkgName());
	}
	
	/**
	 * Returns the handler class only when the checkbox exists, is enabled and is checked;
	 * otherwise it returns an empty string.
	 */
	public String getHandlerName()
	{
		if(userHandlerButton != null &&  userHandlerButton.isEnabled() &&userHandlerButton.getSelection())
		{
			return handlerClassControl.getClassName();
		}
		return "";
	}
 
	public boolean isInsertMethodsIntoExistingInterface() {
		return insertBtn.getSelection();
	}

	/**
     * {@inheritDoc}.
     */
    protected IStatus packageChanged() {
        // The old package and the superclass flag are captured before the bean takes the new
        // package text.
        String oldPkgName = null;
        if (beanInfo != null) {
        	oldPkgName = beanInfo.getPackageName();
        	oldSuperClassChanged = beanInfo.isSuperClassChanged();
        	beanInfo.setPackageName(getPackageText());
        	beanInfo.setPackageNameChanged(true);
        }
        // The interface package follows the bean package only while the user has not set it and it
        // still equals the old bean package: moving the bean from "com.a" to "com.b" carries an
        // interface package "com.a" along, but leaves "com.x" alone.
        if (!beanData.isInterfacePackageChanged()) {
        	if (beanData.getInterfacePackageName().equals(oldPkgName)) {
	            interfacePackage.getPkgText().setText(getPackageText());
	            interfacePackage.setPkgNameChanged(false);
	            interfacePackage.setPackageFragmentRoot(getPackageFragmentRoot());
	            beanData.setInterfacePackageName(getPackageText());
	            beanData.setInterfacePackageChanged(false);
        	}
        }
        // The test package follows the bean package by the same rule.
        if (!beanData.isTestPackageChanged()) {
        	if (beanData.getTestPackageName().equals(oldPkgName)) {
	            beanData.setTestPackageName(getPackageText());
        	}
        }

        return super.packageChanged();
    }

    /**
     * {@inheritDoc}.
     */
    protected IStatus containerChanged() {
        // After the parent validates the source folder, the handler chooser and bean data take the
        // new folder.
        IStatus status = super.containerChanged();
        if(handlerClassControl != null)
        	handlerClassControl.setPackageFragmentRoot(getPackageFragmentRoot());
        beanData.setContainerName(getPackageFragmentRootText());
        beanData.setContainerNameChanged(true);

        IWizard wiz = getWizard();
        // Projects lacking the data nature get the add-data-support page defaults recomputed for
        // them.
        if (wiz instanceof IGenWizard) {
            IProject project = ((IGenWizard) wiz)
            .getProject();
            if (project != null && !ProjectHelper.projectHasDataNature(project)) {
				((IGenWizard) getWizard()).getAddDataSupportPage()
						.setDefaultsBasedOnProject(project);
			}
        } else if (wiz instanceof GenMultipleTableCodeWizard) {
			IProject project = ((GenMultipleTableCodeWizard)wiz).getProject();
            if (project != null && !ProjectHelper.projectHasDataNature(project)) {
				((GenMultipleTableCodeWizard) getWizard())
						.getAddDataSupportPage().setDefaultsBasedOnProject(
								project);
			}
        }

        return status;
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @seecom.ibm.datatools.javatool.ui.wizards.GenWizardPage#superClassChanged
	 * ()
	 */
	protected IStatus superClassChanged() {
		IStatus status = super.superClassChanged();
		if (beanInfo != null) {
			beanInfo.setSuperClass(getSuperClass());
			beanInfo.setSuperClassChanged(true);
		}
		return status;
	}

	// javadoc inherited
	protected void handleFieldChanged(String fieldName) {
		// After a package change, the superclass flag captured in packageChanged is restored, so
		// processing the package does not count as a user edit of the superclass.
		super.handleFieldChanged(fieldName);
		if (fieldName == PACKAGE && beanInfo != null) {
			beanInfo.setSuperClassChanged(oldSuperClassChanged);
		}
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			if (firstTime) {
				firstTime = false;
				if (fSettings != null && fSettings.get(EXPANDADVANCED) != null) {

					expandableComposite.setExpanded(fSettings.getBoolean(EXPANDADVANCED));

				} else {
					expandableComposite.setExpanded(false);
				}
			}
			// On every showing, the interface package and handler choosers are resynced to the
			// page's current source folder.
			interfacePackage
					.setPackageFragmentRoot(getPackageFragmentRoot());
			if(handlerClassControl != null)
				handlerClassControl.setPackageFragmentRoot(getPackageFragmentRoot());
		}
	}

	/**
	 * @param composite
	 * @return the PkgControl
	 */
	protected PackageControl createPackageControl(Composite composite) {
		// Package edits refresh the page status first and then record the interface package in the
		// bean data.
		PackageControl pkgControl = new PackageControl(composite) {
			/*
			 * (non-Javadoc)
			 * 
			 * @see com.ibm.datatools.javatool.ui.wizards.PackageControl#updatePageStatus()
			 */
			public void updatePageStatus() {
				doPageStatusUpdate();
				updateInterfacePackage();
			}
		};
		pkgControl.createControl();

		return pkgControl;
	}
	
	/**
	 * @param composite
	 * @return the ClassControl
	 */
	public ClassControl createClassControl(int classType,Composite composite,int nColumns) {
		// Handler edits refresh the page status and store the chosen class name in the bean data.
		ClassControl classControl = new ClassControl(classType,composite,nColumns) {
			/*
			 * (non-Javadoc)
			 * 
			 * @see com.ibm.datatools.javatool.ui.wizards.ClassControl#updatePageStatus()
			 */
			public void updatePageStatus() {
				doPageStatusUpdate();
				beanData.setHandlerName(getClassName());
			}
		};
		classControl.createControl();

		return classControl;
	}

	protected void updateInterfacePackage() {
		// only set the package name for the test, if it is not from top
		// controls.
		boolean getPkgFromTopControls = true;

				if (getWizard() instanceof IGenWizard) {
				GenTestCodeWizardPage testPage = ((IGenWizard) getWizard())
						.getGenTestCodePage();
				if (testPage != null) {
					getPkgFromTopControls = testPage.isGetPkgFromTopControls();
				}
	
			}

		// Any interface package edit marks it user-set, which stops packageChanged from
		// overwriting it later.
		beanData.setInterfacePackageName(interfacePackage.getPkgName());
		beanData.setInterfacePackageChanged(true);
		if (!getPkgFromTopControls && !beanData.isTestPackageChanged()) {
			beanData.setTestPackageName(interfacePackage.getPkgName());
		}
	}

	protected void updateInterfaceName() {
		// The changed flag is set first, so typeNameChanged stops replacing this name; any
		// validation problem is prefixed with the interface error label and a space.
		beanData.setInterfaceNameChanged(true);
		beanData.setInterfaceName(javaInterfaceName.getText());
		String interface_error_msg = ResourceLoader.GenFromDBWizardPage_InterfaceErrLabel;
		javaInterfaceNameStatus = JavaConventions.validateJavaTypeName(
				javaInterfaceName.getText(), JavaCore.VERSION_1_3,
				JavaCore.VERSION_1_3);
		if (!javaInterfaceNameStatus.isOK()) {
			javaInterfaceNameStatus = new Status(javaInterfaceNameStatus
					.getSeverity(), javaInterfaceNameStatus.getPlugin(),
					javaInterfaceNameStatus.getCode(), interface_error_msg
							+ " " + javaInterfaceNameStatus.getMessage(),
					null);
		}
		doPageStatusUpdate();
	}

	protected void updateInterfaceMerge() {

		// Records the checkbox as an explicit user choice alongside its value.
		beanData.setInterfaceMerge(insertBtn.getSelection());

		beanData.setInterfaceMergeChanged(true);
	}

	public IProject getProject() {
		// Resolves the source-folder text as a workspace path; returns null when no resource
		// exists there.
		String str = getPackageFragmentRootText();
		IProject proj = null;
		IPath path = new Path(str);
		IResource res = ResourcesPlugin.getWorkspace().getRoot().findMember(
				path);
		if (res != null) {
			proj = res.getProject();
		}
		return proj;
	}

	public GenCodeData getBeanData() {
		return beanData;
	}

	public void setBeanData(GenCodeData beanData) {
		this.beanData = beanData;
		// beanInfo becomes the first result set; when the list is null, beanInfo keeps whatever it
		// held before.
		if (beanData.getResultSets() != null) {
			beanInfo = (BeanInfo) beanData.getResultSets().get(0);

		}
	}

	public void refresh(GenCodeData beanData) {
		setBeanData(beanData);
		// Every changed flag is snapshotted because initializeControls fires listeners that set
		// them; restoring afterwards keeps refreshed values from passing for user edits.
		boolean oldContainerNameChanged = beanData.isContainerNameChanged();
		boolean oldPackageNameChanged = beanInfo.isPackageNameChanged();
		boolean oldBeanNameChanged = beanInfo.isBeanNameChanged();
		boolean oldSuperClassChanged = beanInfo.isSuperClassChanged();
		boolean oldInterfacePackageChanged = beanData.isInterfacePackageChanged();
		boolean oldGenerateInterfaceChanged = beanData.isGenerateInterfaceChanged();
        boolean oldInterfaceNameChanged = beanData.isInterfaceNameChanged();
		boolean oldInterfaceMethodNameChanged = beanData.isInterfaceMethodNameChanged();
		boolean oldInterfaceMergeChanged = beanData.isInterfaceMergeChanged();
		initializeControls();
		beanData.setContainerNameChanged(oldContainerNameChanged);
		beanInfo.setPackageNameChanged(oldPackageNameChanged);
		beanInfo.setBeanNameChanged(oldBeanNameChanged);
		beanInfo.setSuperClassChanged(oldSuperClassChanged);
		beanData.setInterfacePackageChanged(oldInterfacePackageChanged);
		beanData.setGenerateInterfaceChanged(oldGenerateInterfaceChanged);
		beanData.setInterfaceNameChanged(oldInterfaceNameChanged);
		beanData.setInterfaceMethodNameChanged(oldInterfaceMethodNameChanged);
		beanData.setInterfaceMergeChanged(oldInterfaceMergeChanged);
	}

	/**
	 * @param name
	 * @return String
	 */
	public static String getBeanNameFromDBObjectName(String name) {

		// The name must be non-empty. All-uppercase names become capitalized lowercase and spaces
		// become underscores, so "EMPLOYEE TABLE" gives "Employee_table"; otherwise only the first
		// letter is raised, so "myTable" gives "MyTable". The result then passes through
		// GenCodeData.getDefaultName.
		String tableNameUpper = name.toUpperCase();
		if (tableNameUpper.equals(name)) { // if not mixed case, uppercase
			// first letter and lowercase the rest
			name = tableNameUpper.substring(0, 1)
					+ name.substring(1).toLowerCase();
		} else { // otherwise only uppercase first letter and leave the
			// rest
			name = tableNameUpper.substring(0, 1) + name.substring(1);
		}

		name = name.replace(' ', '_');
		return GenCodeData.getDefaultName(name);
	}

	protected void updateGenInterface() {
		// Toggles every interface widget together, records the choice and that the user made it,
		// and recomputes the page status.
		boolean interfaceSelection = genInterfaceButton.getSelection();
		interfacePackage.setEnabled(interfaceSelection);
		javaInterfaceName.setEnabled(interfaceSelection);
		javaInterfaceNameLbl.setEnabled(interfaceSelection);
		// method 'group' is only available for GenSQLBeanWizard
		if (interfaceMethodNameLbl != null) {
			interfaceMethodNameLbl.setEnabled(interfaceSelection);
			interfaceMethodName.setEnabled(interfaceSelection);
		}
		beanData.setGenMethodInterface(interfaceSelection);
		beanData.setGenerateInterfaceChanged(true);

		insertBtn.setEnabled(interfaceSelection);
		
		if(userHandlerButton != null){
			userHandlerButton.setEnabled(interfaceSelection);		
			// Checking the handler box again decides the chooser's state only while it is enabled;
			// with the interface off, the chooser is disabled along with it.
			if(userHandlerButton.isEnabled()){
				boolean handlerSelected=userHandlerButton.getSelection();
				handlerClassControl.setEnabled(handlerSelected);
				handlerClassControl.setClassName(handlerClassControl.getClassName());
			} else handlerClassControl.setEnabled(interfaceSelection);
		}
		doPageStatusUpdate();
	}

}
