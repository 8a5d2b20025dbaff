/*
 * Builds one wizard page that collects default code-generation settings for several tables at
 * once, as four tabs that each embed a sub-page: class, test, fields and SQL. The class, test and
 * SQL sub-pages share one GenCodeData, defaultBeanData, and the fields sub-page edits its first
 * BeanInfo; it is built in createControl before any tab exists. Each sub-page is an anonymous
 * subclass whose change hooks run the inherited handler first, then copy the new default into
 * every GenCodeData in the wizard's bean data list whose matching "changed" flag is not set.
 * Sub-page status flows through the handle*UpdateStatus methods into updateWizardStatus, which
 * merges the errors of all four pages into this page's message, status line and completion state.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;
import org.eclipse.jdt.internal.ui.dialogs.StatusUtil;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.PlatformUI;

public class GenMultipleTableDefaultWizardPage extends WizardPage {
	// Pages
	protected GenTableCodeWizardPage classPage;
	protected GenTestCodeWizardPage testPage;
	protected  GenFieldsPage fieldsPage;
	protected GenTableCodeSQLPage sqlPage;

	/**
	 * Defaults shared by the class, test and SQL sub-pages; the fields sub-page edits its first
	 * BeanInfo. Every propagation hook reads its new value from here after the inherited handler
	 * has stored it.
	 */
	protected GenCodeData defaultBeanData;

	// CONTROLS
	protected TabFolder tabFolder;

	// TABS
	protected TabItem genTableCodeFieldTabItem;
	protected TabItem genTableCodeSQLTabItem;
	protected TabItem genTableCodeWizardTabItem;
	protected TabItem genTestCodeWizardTabItem;

	/**
	 * Created lazily by getDefaultImage and released in dispose; every tab uses it as its icon
	 * unless that tab reports an error.
	 */
	protected Image defaultImage;

    /**
     * Read only while the class and test tabs are built, so it must be set before createControl
     * runs; while false, the interface and sample name fields of those sub-pages are hidden.
     */
    protected boolean needNames = false;

    /**
     * Cleared the first time the page is shown, so the status refresh in setVisible happens once.
     */
    protected boolean firstTime = true;
    /**
     * True while the tab folder and sub-pages are being built. A sub-page that reports status
     * while its control is created reaches handleTabSelected through updateWizardStatus, and this
     * flag stops it before it touches pages that are still null.
     */
    protected boolean initializingTabs = false;

	/**
	 * Bracketed tab-title prefixes put in front of an error that belongs to a tab other than the
	 * selected one, so the message tells which tab to fix.
	 */
	protected static final String classErr = "[" + ResourceLoader.GenTableCodeWizardPageTab_DataZeroCodeGen_title + "] ";
	protected static final String testErr = "[" + ResourceLoader.GenTestCodeWizardPageTab_Title +  "] ";
	protected static final String fieldsErr = "[" + ResourceLoader.GenFieldsPage_title + "] ";
	protected static final String  sqlErr = "[" + ResourceLoader.GenTableCodeSQLPage_title + "] ";

	/**
	 * Registers under the fixed page name "defaultPage"; title and description are shown in the
	 * wizard banner.
	 */
	public GenMultipleTableDefaultWizardPage(String title, String description) {
		super("defaultPage"); //$NON-NLS-1$

		setTitle(title);
		setDescription(description);
	}


	/**
	 * The defaults must exist before the composites are built, because each create*Page call binds
	 * its sub-page to defaultBeanData.
	 */
	public void createControl(Composite parent) {
		initializeDefaultBeanData();

        Composite baseComposite = createBaseComposite(parent, 1);
		createComposites(baseComposite);

		setControl(baseComposite);

	}

	protected void createComposites(Composite baseComposite) {

		Composite tabComposite = createBaseComposite(baseComposite, 1);

        // Raised before the tab folder exists and lowered only after all four sub-pages and tab
        // items are built.
        initializingTabs = true;
		tabFolder = createTabFolder(tabComposite, SWT.NONE);

		createClassPage(tabFolder);
		createTestPage(tabFolder);
		// Remaining pages
		createOtherPages(tabFolder);

        initializingTabs = false;

		PlatformUI.getWorkbench().getHelpSystem().setHelp(baseComposite,
			"com.ibm.datatools.javatool.ui.genMultipleTableDefaultWizardPage"); //$NON-NLS-1$

	}

	/**
	 * Starts from one BeanInfo with empty bean and package names and java.lang.Object as
	 * superclass, plus empty container and test names. The static initializers of the sub-page
	 * classes then overwrite these values from saved dialog settings. Needs the owning wizard to
	 * be a GenMultipleTableCodeWizard, since the cast otherwise fails.
	 */
	protected void initializeDefaultBeanData() {
		defaultBeanData = new GenCodeData();

		ConnectionInfo conInfo = ((GenMultipleTableCodeWizard)getWizard()).getConnectionInfo();
		defaultBeanData.setConnectionProfile(conInfo.getConnectionProfile());

		ArrayList<BeanInfo> results = new ArrayList<BeanInfo>();
		BeanInfo beanInfo = new BeanInfo();
		beanInfo.setBeanName(""); //$NON-NLS-1$
		beanInfo.setPackageName(""); //$NON-NLS-1$
		beanInfo.setSuperClass("java.lang.Object"); //$NON-NLS-1$
		results.add(beanInfo);

		defaultBeanData.setResultSets(results);
		defaultBeanData.setGenType("genFromTable"); //$NON-NLS-1$
		defaultBeanData.setContainerName(""); //$NON-NLS-1$
		defaultBeanData.setTestContainerName(""); //$NON-NLS-1$
		defaultBeanData.setTestPackageName(""); //$NON-NLS-1$

		GenTableCodeWizardPage.initializeWithDialogSettings(defaultBeanData);
		GenTestCodeWizardPage.initalizeFromDialogSettings(defaultBeanData);
		// The field settings live on the BeanInfo, not on GenCodeData, so only the first result
		// set is passed in.
		GenTableCodeFieldsPage.initalizeFromDialogSettings((BeanInfo) defaultBeanData.getResultSets().get(0));
		GenTableCodeSQLPage.initalizeFromDialogSettings(defaultBeanData);
	}

	/**
	 * Shows an error-severity status as the sub-page's error message and clears its normal
	 * message; any other severity is shown as a message of that severity. The merged page state is
	 * then refreshed before the tab icon is updated.
	 */
	protected void handleClassPageUpdateStatus(IStatus status) {
		if (status.getSeverity() == IStatus.ERROR) {
			classPage.setErrorMessage(status.getMessage());
			classPage.setMessage(null);
		}
		else {
			classPage.setErrorMessage(null);
			classPage.setMessage(status.getMessage(), status.getSeverity());
		}

		updateWizardStatus();

		// The tab item is assigned only after classPage.createControl returns, so a status
		// reported while that control is built finds it null and skips the icon.
		if (genTableCodeWizardTabItem != null) {
			if (status != null && status.matches(IStatus.ERROR)) {
				genTableCodeWizardTabItem.setImage(Dialog.getImage(Dialog.DLG_IMG_MESSAGE_ERROR));
			}
			else {
				genTableCodeWizardTabItem.setImage(getDefaultImage());
			}
		}
	}

	/**
	 * Same flow as the class page handler, aimed at the test sub-page and its tab icon.
	 */
	protected void handleTestPageUpdateStatus(IStatus status) {
		if (status.getSeverity() == IStatus.ERROR) {
			testPage.setErrorMessage(status.getMessage());
			testPage.setMessage(null);
		}
		else {
			testPage.setErrorMessage(null);
			testPage.setMessage(status.getMessage(), status.getSeverity());
		}

		updateWizardStatus();

		if (genTestCodeWizardTabItem != null) {
			if (status != null && status.matches(IStatus.ERROR)) {
				genTestCodeWizardTabItem.setImage(Dialog.getImage(Dialog.DLG_IMG_MESSAGE_ERROR));
			}
			else {
				genTestCodeWizardTabItem.setImage(getDefaultImage());
			}
		}
	}

	/**
	 * Embeds the class sub-page under a description label in a composite that becomes the content
	 * of tab 0. The sub-page gets the wizard so its hooks can reach the multiple-table wizard's
	 * bean data list.
	 */
	protected void createClassPage(TabFolder tabFolder) {
		classPage = getGenTableCodeWizardPage();
		classPage.setBeanData(defaultBeanData);
		classPage.setWizard(getWizard());

		Composite topComposite = createBaseComposite(tabFolder, 1);
		// Title Label
		Label desc = new Label(topComposite, SWT.NONE);
		desc.setText(ResourceLoader.GenTableCodeWizardPageTab_DataZeroCodeGen_desc);

		// The sub-page's control is created inside the tab composite and then stretched in both
		// directions to fill it.
		classPage.createControl(topComposite);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		classPage.getControl().setLayoutData(gd);

		// Interface name controls are shown only when needNames is true.
		classPage.javaInterfaceNameLbl.setVisible(needNames);
		classPage.javaInterfaceName.setVisible(needNames);

		// Created after the sub-page control, so this tab lands at index 1 after the label; it is
		// tab 0 in the folder, which handleTabSelected relies on.
		genTableCodeWizardTabItem = createTabItem(tabFolder, SWT.NONE, ResourceLoader.GenTableCodeWizardPageTab_DataZeroCodeGen_title, topComposite);
		genTableCodeWizardTabItem.setToolTipText(ResourceLoader.GenTableCodeWizardPageTab_DataZeroCodeGen_desc);
	}

	/**
	 * Embeds the test sub-page as tab 1, bound to the same defaultBeanData as the class page.
	 */
	protected void createTestPage(TabFolder tabFolder) {
		testPage = getGenTestCodeWizardPage();
		testPage.setBeanData(defaultBeanData);

		Composite topComposite = createBaseComposite(tabFolder, 1);
		// Title Label
		Label desc = new Label(topComposite, SWT.NONE);
		desc.setText(ResourceLoader.GenTestCodeWizardPage_Desc);

		testPage.createControl(topComposite);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		testPage.getControl().setLayoutData(gd);

		// All four name controls follow needNames, as on the class page.
		testPage.interfaceTestNameLbl.setVisible(needNames);
		testPage.interfaceTestName.setVisible(needNames);
		testPage.inlineSampleName.setVisible(needNames);
		testPage.inlineSampleNameLbl.setVisible(needNames);


		genTestCodeWizardTabItem = createTabItem(tabFolder, SWT.NONE, ResourceLoader.GenTestCodeWizardPageTab_Title, topComposite);
		genTestCodeWizardTabItem.setToolTipText(ResourceLoader.GenTestCodeWizardPage_Desc);
	}

	/**
	 * Adds tab 2 (fields, bound to the first BeanInfo of the defaults) and tab 3 (SQL, bound to
	 * the whole defaults), in the order handleTabSelected expects.
	 */
	protected void createOtherPages(TabFolder tabFolder) {
		fieldsPage = genWizardTableCodeFieldsPage();
		fieldsPage.setBeanInfo((BeanInfo) defaultBeanData.getResultSets().get(0));

		Composite topComposite = createBaseComposite(tabFolder, 1);
		// Title Label
		Label desc = new Label(topComposite, SWT.NONE);
		desc.setText(ResourceLoader.GenFieldsPage_desc);

		fieldsPage.createControl(topComposite);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		fieldsPage.getControl().setLayoutData(gd);

		genTableCodeFieldTabItem = createTabItem(tabFolder, SWT.NONE, ResourceLoader.GenFieldsPage_title, topComposite);
		genTableCodeFieldTabItem.setToolTipText(ResourceLoader.GenFieldsPage_desc);

		sqlPage = genTableCodeSQLPage();
		sqlPage.setBeanData(defaultBeanData);

		topComposite = createBaseComposite(tabFolder, 1);
		desc = new Label(topComposite, SWT.NONE);
		desc.setText(ResourceLoader.GenTableCodeSQLPage_desc);

		sqlPage.createControl(topComposite);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		sqlPage.getControl().setLayoutData(gd);

		genTableCodeSQLTabItem = createTabItem(tabFolder, SWT.NONE, ResourceLoader.GenTableCodeSQLPage_title, topComposite);
		genTableCodeSQLTabItem.setToolTipText(ResourceLoader.GenTableCodeSQLPage_desc);
	}

	/**
	 * Returns the class sub-page with hooks that push each default edit out to the per-table bean
	 * data.
	 */
	protected GenTableCodeWizardPage getGenTableCodeWizardPage() {
		return new GenTableCodeWizardPage(true, false, false) {

			protected void updateStatus(IStatus myStatus) {
				// No type name is entered on this page, so treat it as valid
				fTypeNameStatus = goodStatusInfo;
				handleClassPageUpdateStatus(myStatus);
			}

			// After the inherited handler stores the new container, the test container follows it
			// unless the test container was edited by hand. The new container is then copied to
			// every table that has not changed its own container or test container.
			protected IStatus containerChanged() {
				IStatus status = super.containerChanged();

				// Update test code wizard's container name
				if (testPage != null && !beanData.isTestContainerChanged()) {
					beanData.setTestContainerName(beanData.getContainerName());
					testPage.updateTestContainerAndPackage();
				}

				// Set the container name on the list of other bean objects based on what we've chosen
				// ONLY if they haven't manually changed their data.  That is the backend bean object has not been marked
				// as having a "changed" container name.

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						// This local beanData shadows the sub-page's inherited beanData field for
						// the rest of the loop body, so the flags checked below are per table.
						GenCodeData beanData = iter.next();

						if(!beanData.isContainerNameChanged())
							beanData.setContainerName(defaultBeanData.getContainerName());

						// The per-table test container takes the main container of the defaults,
						// not the default test container. For example, choosing container X sets X
						// as the test container of every table whose test container was not
						// edited.
						if(!beanData.isTestContainerChanged())
							beanData.setTestContainerName(defaultBeanData.getContainerName());
					}
				}

				return status;
			}

			// Same pattern for the package: the default test package follows the bean package of
			// the first BeanInfo unless edited, and each table's bean package and test package
			// take it unless edited.
			protected IStatus packageChanged() {
				IStatus status = super.packageChanged();

				// Update test code wizard's package name
				if (testPage != null && !beanData.isTestPackageChanged()) {
					beanData.setTestPackageName(((BeanInfo)beanData.getResultSets().get(0)).getPackageName());
					testPage.updateTestContainerAndPackage();
				}

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					// Read once before the loop, after the inherited handler has stored the new
					// package in the defaults.
					String pkgName = ((BeanInfo)defaultBeanData.getResultSets().get(0)).getPackageName();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();
						BeanInfo beanInfo =  (BeanInfo)beanData.getResultSets().get(0);

						if(!beanInfo.isPackageNameChanged())
							beanInfo.setPackageName(pkgName);

						if(!beanData.isTestPackageChanged())
							beanData.setTestPackageName(pkgName);
					}
				}

				return status;
			}

			// Copies the default superclass into the first BeanInfo of each table whose superclass
			// was not changed.
			protected IStatus superClassChanged() {
				IStatus status = super.superClassChanged();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					String superClass = ((BeanInfo)defaultBeanData.getResultSets().get(0)).getSuperClass();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();
						BeanInfo beanInfo =  (BeanInfo)beanData.getResultSets().get(0);

						if(!beanInfo.isSuperClassChanged()){
							beanInfo.setSuperClass(superClass);
						}
					}
				}
				return status;
			}

			// Copies the generate-interface choice to each table whose own choice was not changed.
			protected void updateGenInterface() {
				super.updateGenInterface();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isGenerateInterfaceChanged())
							beanData.setGenMethodInterface(defaultBeanData.isGenMethodInterface());
					}
				}
			}

			// Copies the interface package name to each table whose interface package was not
			// changed.
			protected void updateInterfacePackage() {
				super.updateInterfacePackage();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isInterfacePackageChanged())
							beanData.setInterfacePackageName(defaultBeanData.getInterfacePackageName());
					}
				}
			}

			// Copies the interface merge setting to each table whose merge setting was not
			// changed.
			protected void updateInterfaceMerge() {
				super.updateInterfaceMerge();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isInterfaceMergeChanged())
							beanData.setInterfaceMerge(defaultBeanData.isInterfaceMerge());
					}
				}
			}
		};
	}

	/**
	 * Returns the test sub-page; its status goes to handleTestPageUpdateStatus, and each hook
	 * copies one default test setting to every table whose matching flag is not set.
	 */
	protected GenTestCodeWizardPage getGenTestCodeWizardPage() {
		return new GenTestCodeWizardPage(true, true) {
			protected void updateStatus(IStatus myStatus) {
				handleTestPageUpdateStatus(myStatus);
			}

			// Unlike the class page, this propagates the default test container itself, so a test
			// container chosen on this tab reaches every table whose test container was not
			// edited.
			protected IStatus containerChanged() {
				IStatus status = super.containerChanged();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isTestContainerChanged())
							beanData.setTestContainerName(defaultBeanData.getTestContainerName());
					}
				}

				return status;
			}

			// Copies the default test package to each table whose test package was not changed.
			protected IStatus packageChanged() {
				IStatus status = super.packageChanged();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isTestPackageChanged())
							beanData.setTestPackageName(defaultBeanData.getTestPackageName());
					}
				}

				return status;
			}

			// Copies the interface-test choice to each table whose own choice was not changed.
			protected void updateGenInterfaceTest() {
				super.updateGenInterfaceTest();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isGenInterfaceTestChanged())
							beanData.setGenInterfaceTest(defaultBeanData.isGenInterfaceTest());
					}
				}
			}

			// Copies the inline-sample choice to each table whose own choice was not changed.
			protected void updateGenInlineSample() {
				super.updateGenInlineSample();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isGenerateInlineSampleChanged())
							beanData.setGenInlineSample(defaultBeanData.isGenInlineSample());
					}
				}
			}

			// Copies the always-generate-JUnit choice to each table whose own choice was not
			// changed.
			protected void updateGenAlwaysJUnit() {
				super.updateGenAlwaysJUnit();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isGenAlwaysJUnitChanged())
							beanData.setGenAlwaysJUnit(defaultBeanData.isGenAlwaysJUnit());
					}
				}
			}

			// Copies the include-connection choice to each table whose own choice was not changed.
			protected void updateGenIncludeConn() {
				super.updateGenIncludeConn();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isGenIncludeConnChanged())
							beanData.setGenIncludeConn(defaultBeanData.isGenIncludeConn());
					}
				}
			}

		};
	}

	/**
	 * Returns the fields sub-page. Its flag is kept on BeanInfo, so both the default and each
	 * table value are read from the first result set.
	 */
	protected GenFieldsPage genWizardTableCodeFieldsPage() {
		return new GenFieldsPage("Fields") { //$NON-NLS-1$
			protected void updateGenPublicFields() {
				super.updateGenPublicFields();

				BeanInfo defaultBeanInfo = (BeanInfo) defaultBeanData.getResultSets().get(0);
				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();
						BeanInfo beanInfo =  (BeanInfo)beanData.getResultSets().get(0);

						if(!beanInfo.isGenPublicFieldsChanged())
							beanInfo.setGenPublicFields(defaultBeanInfo.isGenPublicFields());
					}
				}
			}
		};
	}

	/**
	 * Returns the SQL sub-page. Each hook lets the inherited handler store the new choice in
	 * defaultBeanData, then copies that one flag to every table whose matching "changed" flag is
	 * false, leaving edited tables untouched.
	 */
	protected GenTableCodeSQLPage genTableCodeSQLPage() {
		GenTableCodeSQLPage sqlPage = new GenTableCodeSQLPage("sqlpage") //$NON-NLS-1$
		{
			// Propagates the generate-all-statements choice.
			protected void updateAllSQL() {
				super.updateAllSQL();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isGenAllSQLStatementsChanged())
							beanData.setGenAllSQLStatements(defaultBeanData.isGenAllSQLStatements());
					}
				}
			}

			// The next hooks each propagate one statement-kind choice in the same way: select,
			// create, update, delete and merge, each by parameters or by object.
			protected void updateSelectAll() {
				super.updateSelectAll();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isSelectAllChanged())
							beanData.setSelectAll(defaultBeanData.isSelectAll());
					}
				}
			}

			protected void updateSelectByParameters() {
				super.updateSelectByParameters();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isSelectByParametersChanged())
							beanData.setSelectByParameters(defaultBeanData.isSelectByParameters());
					}
				}
			}

			protected void updateSelectByObject() {
				super.updateSelectByObject();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isSelectByObjectChanged())
							beanData.setSelectByObject(defaultBeanData.isSelectByObject());
					}
				}
			}

			protected void updateCreateByParameters() {
				super.updateCreateByParameters();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isCreateByParametersChanged())
							beanData.setCreateByParameters(defaultBeanData.isCreateByParameters());
					}
				}
			}

			protected void updateCreateByObject() {
				super.updateCreateByObject();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isCreateByObjectChanged())
							beanData.setCreateByObject(defaultBeanData.isCreateByObject());
					}
				}
			}

			protected void updateUpdateByParameters() {
				super.updateUpdateByParameters();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isUpdateByParametersChanged())
							beanData.setUpdateByParameters(defaultBeanData.isUpdateByParameters());
					}
				}
			}

			protected void updateUpdateByObject() {
				super.updateUpdateByObject();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isUpdateByObjectChanged())
							beanData.setUpdateByObject(defaultBeanData.isUpdateByObject());
					}
				}
			}

			protected void updateDeleteByParameters() {
				super.updateDeleteByParameters();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isDeleteByParametersChanged())
							beanData.setDeleteByParameters(defaultBeanData.isDeleteByParameters());
					}
				}
			}

			protected void updateDeleteByObject() {
				super.updateDeleteByObject();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isDeleteByObjectChanged())
							beanData.setDeleteByObject(defaultBeanData.isDeleteByObject());
					}
				}
			}

			protected void updateMergeByParameters() {
				super.updateMergeByParameters();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isMergeByParametersChanged())
							beanData.setMergeByParameters(defaultBeanData.isMergeByParameters());
					}
				}
			}

			protected void updateMergeByObject() {
				super.updateMergeByObject();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isMergeByObjectChanged())
							beanData.setMergeByObject(defaultBeanData.isMergeByObject());
					}
				}
			}

			// Propagates the choice of using an asterisk for the selected columns.
			protected void updateAsteriskForCols() {
				super.updateAsteriskForCols();

				ArrayList<GenCodeData> beanDataList = getMultipleTableWizard().getBeanDataList();
				if(beanDataList != null){
					Iterator<GenCodeData> iter = beanDataList.iterator();
					while (iter.hasNext()){
						GenCodeData beanData = iter.next();

						if(!beanData.isAsteriskForColsChanged())
							beanData.setAsteriskForCols(defaultBeanData.isAsteriskForCols());
					}
				}
			}
		};
		return sqlPage;
	}

	/**
	 * Creates a composite that fills its cell in both directions and uses a grid of numCoulmns
	 * columns; every caller here passes 1, so children stack vertically.
	 */
	protected Composite createBaseComposite(Composite parent, int numCoulmns) {
		GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = numCoulmns;
        composite.setLayout(gl);
		composite.setLayoutData(gridData);

        return composite;
	}

	/**
	 * The selection listener re-runs handleTabSelected on each tab switch, so the page message
	 * follows the selected tab.
	 */
	protected TabFolder createTabFolder(Composite parent, int style) {
		TabFolder tabFolder = new TabFolder (parent, style);

		GridData tabData = new GridData(GridData.FILL_BOTH);
		tabFolder.setLayoutData(tabData);

		tabFolder.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				handleTabSelected();
		    }
		});

		return tabFolder;
	}

	/**
	 * Error precedence: the selected tab's own error comes first; otherwise the first error found
	 * in the order class, test, fields, SQL is used, with that tab's prefix. For example, with the
	 * SQL tab selected and clean but the test page reporting "E", the page shows "[<test title>]
	 * E". With no error anywhere, the selected tab's normal message and type are shown. Returns an
	 * OK status, or an ERROR status carrying the shown error.
	 */
	protected Status handleTabSelected() {

		String errMessage = null;
		String msg = null;
		int msgType = 0;
		IWizardPage page = null;
		Status status = new Status(IStatus.OK, "com.ibm.datatools.javatool.ui", null); //$NON-NLS-1$

		// Returns OK without touching any page while tabs are being built, since some sub-page
		// fields are still null then.
		if (initializingTabs)
			return status;

		if (tabFolder != null) {

			int selectedTab = tabFolder.getSelectionIndex();
			// The index follows creation order: 0 class, 1 test, 2 fields, 3 SQL.
			switch (selectedTab) {
				case 0:
					page = classPage;
					break;
				case 1:
					page = testPage;
					break;
				case 2:
					page = fieldsPage;
					break;
				case 3:
					page = sqlPage;
					break;
			}

			errMessage = ((WizardPage)page).getErrorMessage();
			msg = ((WizardPage)page).getMessage();
			msgType = ((WizardPage)page).getMessageType();

			if (errMessage == null) {

				if (classPage.getErrorMessage() != null) {
					errMessage = classErr + classPage.getErrorMessage();
				}
				else if (testPage.getErrorMessage() != null) {
					errMessage = testErr + testPage.getErrorMessage();
				}
				else if (fieldsPage.getErrorMessage() != null) {
					errMessage = fieldsErr + fieldsPage.getErrorMessage();
				}
				else if (sqlPage.getErrorMessage() != null) {
					errMessage = sqlErr + sqlPage.getErrorMessage();
				}
			}

			// Always set, so an error from an earlier call is cleared once every page is valid.
			setErrorMessage(errMessage);

			// If everything is okay, display the message set on the currently selected tab
			if (errMessage == null) {
				status = new Status(IStatus.OK, "com.ibm.datatools.javatool.ui", null); //$NON-NLS-1$
				setMessage(msg, msgType);
			}
			else {
				status = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.ui", errMessage); //$NON-NLS-1$
			}

		}

		return status;
	}

	/**
	 * Each new tab starts with the default icon; the handle*UpdateStatus methods later swap it for
	 * the error icon.
	 */
	protected TabItem createTabItem(TabFolder parent, int style, String text, Control control) {
		TabItem tabItem = new TabItem (parent, style);
		tabItem.setText(text);
		tabItem.setControl(control);
		tabItem.setImage(getDefaultImage());

		return tabItem;
	}

	protected GenMultipleTableCodeWizard getMultipleTableWizard() {
		return (GenMultipleTableCodeWizard)getWizard();
	}

	public GenCodeData getDefaultBeanData() {
		return defaultBeanData;
	}

	/**
	 * Creates the image on first use only, so all tabs share one instance, which dispose releases.
	 */
	protected Image getDefaultImage() {
		if (defaultImage == null) {
			defaultImage = DataUIPlugin.getImageDescriptor("icons/query.gif").createImage(); //$NON-NLS-1$
		}

		return defaultImage;
	}

	/**
	 * On the first showing only, the class sub-page is made to compute its status and the merged
	 * state is applied. An OK StatusInfo is then written to the status line and the class tab icon
	 * is reset, so the first display shows no class-page error text or icon. Page completion still
	 * reflects any error found.
	 */
	public void setVisible(boolean visible) {
		if (visible && firstTime) {
			firstTime = false;
			classPage.doPageStatusUpdate();
			updateWizardStatus();
			StatusInfo statusInfo = new StatusInfo();
			StatusUtil.applyToStatusLine(this, statusInfo);

			genTableCodeWizardTabItem.setImage(getDefaultImage());
		}

		super.setVisible(visible);
	}

	/**
	 * The page is complete only when none of the four sub-pages has an error message. The null
	 * checks let this run while sub-pages are still being created. The status from
	 * handleTabSelected then decides what the status line shows.
	 */
	protected void updateWizardStatus()
	{
		Status updatedStatus = handleTabSelected();
		if ( (classPage != null && classPage.getErrorMessage() != null) ||
			 (testPage != null && testPage.getErrorMessage() != null) ||
			 (fieldsPage != null && fieldsPage.getErrorMessage() != null) ||
			 (sqlPage != null && sqlPage.getErrorMessage() != null) ) {
			setPageComplete(false);
		}
		else {
			setPageComplete(true);
		}
		StatusUtil.applyToStatusLine(this, updatedStatus);
	}

	/**
	 * Releases the lazily created tab icon, if any, before the inherited disposal.
	 */
	public void dispose() {
		if (defaultImage != null) {
			defaultImage.dispose();
		}

		super.dispose();
	}
}
