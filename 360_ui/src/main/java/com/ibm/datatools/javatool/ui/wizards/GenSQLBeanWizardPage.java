/*
 * Builds a wizard page that adds a choice to the inherited data-access generation fields: generate
 * a new bean class, or reuse an existing one, offered only when the owning wizard reports a SELECT
 * statement. genTopControls reads the statement type and creates the radio buttons and bean
 * controls only for SELECT, so genBeanBtn, useExistingBeanBtn and beanClassControl stay null
 * otherwise. The radio choice drives adjustBeanControls, which enables one group of fields and
 * disables the other. It also drives doPageStatusUpdate, which counts only the statuses of enabled
 * or visible fields. The choice is saved under GENBEAN, restored in initializeControls and copied
 * into a BeanInfo by populateBeanNameInfo.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jdt.ui.IJavaElementSearchConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page for generating data access code from an SQL statement on a
 * connection
 */
public class GenSQLBeanWizardPage extends GenFromDBWizardPage {
	/**
	 * Set in genTopControls from the wizard; a null value or any value other than "SELECT" means
	 * the bean controls were never created, and createControl and doPageStatusUpdate branch on it.
	 */
	protected String stmtType;

	protected Text existingBeanText;

	protected Button genBeanBtn; // Generate a new bean

	protected Button useExistingBeanBtn; // Use an existing bean class

	protected ClassControl beanClassControl;

	/**
	 * Dialog-settings key holding the last radio choice as a boolean.
	 */
	protected static final String GENBEAN = "genBean"; //$NON-NLS-1$

	/**
	 * Standard constructor
	 */
	public GenSQLBeanWizardPage() {
		super(true, true);
		setTitle(ResourceLoader.GenTableCodeWizardPage_DataZeroCodeGen_title);
		setDescription(ResourceLoader.GenSQLBeanWizardPage_desc);
	}

	/**
	 * Create the controls for the page
	 * 
	 * @param parent
	 *            the parent
	 */
	public void createControl(Composite parent) {
		super.createControl(parent);

		// Without a bean there is no class name to seed the interface name, so the field is
		// cleared, focused and validated at once and the page opens showing that the name is still
		// needed.
		if (stmtType != null && !stmtType.equals("SELECT")) { //$NON-NLS-1$
			javaInterfaceName.setText(""); //$NON-NLS-1$
			javaInterfaceName.setFocus();
			javaInterfaceNameStatus = JavaConventions
					.validateJavaTypeName(javaInterfaceName.getText());
			if (!javaInterfaceNameStatus.isOK()) {
				// Keeps the severity, plugin and code, and only prefixes the message with the
				// interface label so the user can tell which field failed.
				javaInterfaceNameStatus = new Status(
						javaInterfaceNameStatus.getSeverity(),
						javaInterfaceNameStatus.getPlugin(),
						javaInterfaceNameStatus.getCode(),

						ResourceLoader.GenFromDBWizardPage_InterfaceErrLabel
								+ javaInterfaceNameStatus.getMessage(),

						null);
			}
			// The page without bean fields gets its own help context id.
			PlatformUI
					.getWorkbench()
					.getHelpSystem()
					.setHelp(getControl(),
							"com.ibm.datatools.javatool.ui.genSQLBeanWizardPage_nobean"); //$NON-NLS-1$
		} else {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(),
					"com.ibm.datatools.javatool.ui.genSQLBeanWizardPage"); //$NON-NLS-1$
		}
	}

	protected void genTopControls(Composite composite, int nColumns) {

		createContainerControls(composite, nColumns);

        // The cast needs the page to belong to a GenSQLBeanWizard; under any other wizard it
        // throws ClassCastException.
        stmtType = ((GenSQLBeanWizard)getWizard()).getStmtType();

		if (stmtType != null && stmtType.equals("SELECT")) { //$NON-NLS-1$

			createSeparator(composite, nColumns);

			Composite selectBeanComposite = new Composite(composite, SWT.NULL);
			GridLayout layout = new GridLayout();
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			layout.numColumns = 4;
			selectBeanComposite.setLayout(layout);
			GridData gd = new GridData();
			gd.horizontalSpan = nColumns;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			selectBeanComposite.setLayoutData(gd);

			// generate new JavaBean radio button
			genBeanBtn = new Button(selectBeanComposite, SWT.RADIO);
			genBeanBtn.setText(ResourceLoader.GenSQLBeanWizardPage_GenBean);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.LEFT;
			gd.horizontalSpan = 2;
			genBeanBtn.setLayoutData(gd);

			// SWT sends a selection event to a radio button when it is deselected too, so this one
			// listener also fires when the user picks the existing-bean option.
			genBeanBtn.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent e) {
					adjustBeanControls();
				}

				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});

			// Indented 25 pixels under the first radio button; holds the package, type name and
			// superclass fields that only apply to a generated bean.
			Composite genBeanComposite = new Composite(selectBeanComposite,
					SWT.NULL);
			layout = new GridLayout();
			layout.marginWidth = 4;
			layout.marginHeight = 4;
			layout.numColumns = 4;
			genBeanComposite.setLayout(layout);

			gd = new GridData();
			gd.horizontalSpan = nColumns;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.horizontalIndent = 25;
			genBeanComposite.setLayoutData(gd);

			createPackageControls(genBeanComposite, nColumns);
			createTypeNameControls(genBeanComposite, nColumns);
			createSuperClassControls(genBeanComposite, nColumns);

			// Use existing JavaBean class radio button
			useExistingBeanBtn = new Button(selectBeanComposite, SWT.RADIO);
			useExistingBeanBtn
					.setText(ResourceLoader.GenSQLBeanWizardPage_UseExistingBean);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.LEFT;
			gd.horizontalSpan = nColumns;
			useExistingBeanBtn.setLayoutData(gd);

			// Limited to classes; each edit to its text re-derives the default interface and
			// method names through beanClassChanged.
			beanClassControl = createClassControl(IJavaElementSearchConstants.CONSIDER_CLASSES, selectBeanComposite,
					nColumns);
			Text beanText = beanClassControl.getClassTextControl();
			beanText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					beanClassChanged();
				}
			});
		}

		// The closing separator is added whether or not the bean controls exist.
		createSeparator(composite, nColumns);

	}

	/**
	 * Does nothing when the bean controls were not created. Each setter is called with its current
	 * value and only a new editable flag, which switches enablement without changing the text.
	 * When generating, the type name status is recomputed; otherwise the class chooser refreshes
	 * its own status and the interface names are re-derived from the chosen class.
	 * doPageStatusUpdate runs last so the page status matches the new enablement.
	 */
	protected void adjustBeanControls() {
		if (genBeanBtn == null)
			return;

		boolean genBeanSelection = genBeanBtn.getSelection();
		// when generation a bean, the packageText and typeNameText
		// are editable
		// also the superclass selection is only valid when generating a bean
		if (genBeanSelection) {
			setTypeName(getTypeName(), true);
			setPackageFragment(getPackageFragment(), true);
			setSuperClass(getSuperClass(), true);

			fTypeNameStatus = typeNameChanged();

		} else {
			beanClassControl.updateControlStatus();
			setTypeName(getTypeName(), false);
			setPackageFragment(getPackageFragment(), false);
			setSuperClass(getSuperClass(), false);

			beanClassChanged();
		}
		beanClassControl.setEnabled(!genBeanSelection);

		// By calling doPageStatusUpdate(), the errors/warnings as a result of
		// enablement/disablement
		// of fields will be cleared/brought out
		doPageStatusUpdate();
	}

	protected void initializeControls() {
		super.initializeControls();

		boolean genBeanSelection = true;
		// get returns null when the key was never saved, so a first run defaults to generating a
		// new bean.
		if (fSettings.get(GENBEAN) != null) {
			genBeanSelection = fSettings.getBoolean(GENBEAN);
		} else {
			genBeanSelection = true;
		}

		if (genBeanBtn != null) {
			genBeanBtn.setSelection(genBeanSelection);
			useExistingBeanBtn.setSelection(!genBeanSelection);
		}
	}

	/**
	 * Points the class chooser's search at the newly selected source container before the
	 * inherited validation runs.
	 */
	protected IStatus containerChanged() {
		if (beanClassControl != null)
			beanClassControl.setPackageFragmentRoot(getPackageFragmentRoot());
		return super.containerChanged();
	}

	/**
	 * Returns false for non-SELECT statements, because no radio button exists then.
	 */
	public boolean isGenerateBean() {
		if (genBeanBtn != null)
			return genBeanBtn.getSelection();
		else
			return false;
	}

	public void populateBeanNameInfo(BeanInfo beanInfo) {
		if (isGenerateBean()) {
			beanInfo.setGenBean(true);
			beanInfo.setBeanName(getTypeName());
			beanInfo.setPackageName(getPackageText());
			beanInfo.setSuperClass(getSuperClass());
		} else {
			beanInfo.setGenBean(false);
			String className = beanClassControl.getClassName();
			// Splits a qualified name at its last dot: "a.b.Emp" gives bean "Emp" and package
			// "a.b", while "Emp" gives bean "Emp" and an empty package.
			int start = className.lastIndexOf('.');
			if (start >= 0) {
				beanInfo.setBeanName(className.substring(start + 1));
				beanInfo.setPackageName(className.substring(0, start));
			} else {
				beanInfo.setBeanName(className);
				beanInfo.setPackageName(""); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Derives defaults from the chosen class: for "a.b.Emp" the interface becomes "Emp" plus
	 * interfaceSuffix and the method "getEmp". Fields the user has already edited keep their text.
	 */
	protected void beanClassChanged() {
		String className = beanClassControl.getClassName();

		String beanName;

		// Both branches use start + 1; when there is no dot, start is -1 and the whole name is
		// kept.
		int start = className.lastIndexOf('.');
		if (start >= 0) {
			beanName = className.substring(start + 1);
		} else {
			beanName = className.substring(start + 1);
		}

		if (!beanData.isInterfaceNameChanged()) {
			javaInterfaceName.setText(beanName + interfaceSuffix);
			// this is set to true on the above set, so hopefully this set will
			// still work
			beanData.setInterfaceNameChanged(false);
		}
		if (!beanData.isInterfaceMethodNameChanged()
				&& interfaceMethodName != null) {
			interfaceMethodName.setText("get" + beanName); //$NON-NLS-1$
			// this is set to true on the above set, so hopefully this set will
			// still work
			beanData.setInterfaceMethodNameChanged(false);
		}

	}

	protected void doPageStatusUpdate() {
		// status of all used components
		IStatus[] status;
		// Every status of a disabled or hidden field is replaced by goodStatusInfo, so a stale
		// error in an unused field cannot block the page.
		if (stmtType != null && !stmtType.equals("SELECT")) { // not a select
			// statement, so no bean fields
			status = new IStatus[] {
					fContainerStatus,
					annSrcDir != null && annSrcDir.isVisible() ? annSrcDirStatus : goodStatusInfo,
					interfacePackage != null && interfacePackage.isEnabled() ? interfacePackage.getPkgNameStatus() : goodStatusInfo,
					javaInterfaceName != null && javaInterfaceName.isEnabled() ? javaInterfaceNameStatus : goodStatusInfo,
					interfaceMethodName != null && interfaceMethodName.isEnabled() ? interfaceMethodNameStatus : goodStatusInfo,
					handlerClassControl != null && handlerClassControl.isEnabled() ? handlerClassControl.getStatus() : goodStatusInfo

			};

		} else {
			// The package, type name and superclass statuses count only while generating a new
			// bean; the class chooser's status counts only while it is enabled.
			boolean genBeanSelection = genBeanBtn.getSelection();

			status = new IStatus[] {
					fContainerStatus,
					genBeanSelection ? fPackageStatus : goodStatusInfo,
					genBeanSelection ? fTypeNameStatus : goodStatusInfo,
					genBeanSelection ? fSuperClassStatus : goodStatusInfo,
					beanClassControl != null && beanClassControl.isEnabled() ? beanClassControl.getStatus() : goodStatusInfo,
							annSrcDir != null && annSrcDir.isVisible() ? annSrcDirStatus : goodStatusInfo,
							interfacePackage != null && interfacePackage.isEnabled() ? interfacePackage.getPkgNameStatus() : goodStatusInfo,
							javaInterfaceName != null && javaInterfaceName.isEnabled() ? javaInterfaceNameStatus : goodStatusInfo,
							interfaceMethodName != null && interfaceMethodName.isEnabled() ? interfaceMethodNameStatus : goodStatusInfo,
							handlerClassControl != null && handlerClassControl.isEnabled() ? handlerClassControl.getStatus() : goodStatusInfo


			};
		}
		// update the status based on the list of passed in status
		updateStatus(status);
	}

	/**
	 * Saved the dialog settings for the next run
	 */
	public void saveDialogSettings() {
		// The choice is stored only when the radio button exists, so a non-SELECT run leaves the
		// earlier saved choice unchanged.
		super.saveDialogSettings();
		// Save last generate settings

		if (genBeanBtn != null)
			fSettings.put(GENBEAN, genBeanBtn.getSelection());
	}

	public void setVisible(boolean visible) {
		// initialize bean control states
		adjustBeanControls();
		super.setVisible(visible);
	}

}
