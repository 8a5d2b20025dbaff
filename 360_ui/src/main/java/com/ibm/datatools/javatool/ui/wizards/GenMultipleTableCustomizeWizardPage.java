/*
 * The first time its control is made, builds one GenCodeData per table from the first page's
 * defaults held by the owning GenMultipleTableCodeWizard, with a single result bean named after
 * the table. A list shows the tables. Selecting one loads its bean and interface names into two
 * text fields, and edits to those fields write back into that table's data, mark the name as
 * changed and run validate over every table. beanDataList, tables and the list rows share one
 * order, so a row's index picks both its table and its data.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.javatool.ui.util.ModelHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Page of the code generation for several tables: one set of generation data per table, made from
 * the defaults of the first page (which go on reaching every choice not changed here), each with its
 * table's columns as the bean's fields; the bean and interface names of each table can be changed.
 */
public class GenMultipleTableCustomizeWizardPage extends WizardPage {
	/**
	 * Each table's index is the index of its list row and of its entry in beanDataList.
	 */
	protected List<Table> tables;
	/**
	 * Held by reference from the constructor, so the GenCodeData built and edited here are seen by
	 * whoever passed the list in.
	 */
	protected ArrayList<GenCodeData> beanDataList;
	protected org.eclipse.swt.widgets.List tableList;
	protected Text beanName;
	protected Text interfaceName;

	public GenMultipleTableCustomizeWizardPage(List<Table> tables, ArrayList<GenCodeData> beanDataList, String title,
			String description) {
		super("customizePage"); //$NON-NLS-1$
		this.tables = tables;
		this.beanDataList = beanDataList;
		setTitle(title);
		setDescription(description);
	}

	public void createControl(Composite parent) {
		GenMultipleTableCodeWizard wizard = (GenMultipleTableCodeWizard) getWizard();
		// Filled only when empty, so if the control is made again the names edited earlier are
		// kept instead of being rebuilt from the defaults.
		if (beanDataList.isEmpty()) {
			for (Table table : tables) {
				beanDataList.add(createBeanData(table, wizard.getDefaultBeanData(), wizard));
			}
		}

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		Label label = new Label(composite, SWT.NONE);
		label.setText(ResourceLoader.GenMultipleTableCustomizeWizardPage_tables);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		tableList = new org.eclipse.swt.widgets.List(composite, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL);
		tableList.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		for (Table table : tables) {
			// A table with a schema shows as, for example, HR.EMP, and one without shows as EMP.
			tableList.add(table.getSchema() == null ? table.getName() : table.getSchema().getName() + "." + table.getName()); //$NON-NLS-1$
		}
		new Label(composite, SWT.NONE).setText(ResourceLoader.TableColumnViewer_BeanField);
		beanName = new Text(composite, SWT.BORDER);
		beanName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(composite, SWT.NONE).setText(ResourceLoader.GenFromDBWizardPage_GenInterfaceTable);
		interfaceName = new Text(composite, SWT.BORDER);
		interfaceName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		tableList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showSelected();
			}
		});
		beanName.addModifyListener(e -> {
			GenCodeData data = selected();
			// The equality test turns the setText calls of showSelected into no-ops, because the
			// text they set is already stored, so switching tables does not mark names as changed.
			if (data != null && !beanName.getText().equals(bean(data).getBeanName())) {
				// The stored name is trimmed, and the change flag is set.
				bean(data).setBeanName(beanName.getText().trim());
				bean(data).setBeanNameChanged(true);
				validate();
			}
		});
		interfaceName.addModifyListener(e -> {
			GenCodeData data = selected();
			if (data != null && !interfaceName.getText().equals(data.getInterfaceName())) {
				data.setInterfaceName(interfaceName.getText().trim());
				// The test interface name is kept in step, so EmpData gives EmpDataTest.
				data.setInterfaceTestName(data.getInterfaceName() + "Test"); //$NON-NLS-1$
				data.setInterfaceNameChanged(true);
				validate();
			}
		});
		// The first table is selected up front so that the fields show data. With no tables
		// nothing is selected, selected() gives null and the listeners do nothing.
		if (!tables.isEmpty()) {
			tableList.select(0);
			showSelected();
		}
		setControl(composite);
	}

	/** The generation data of one table: the defaults, the bean named after the table with its columns as fields. */
	protected static GenCodeData createBeanData(Table table, GenCodeData defaults, GenMultipleTableCodeWizard wizard) {
		GenCodeData data = new GenCodeData();
		BeanInfo defaultBean = bean(defaults);
		// For example, a bean named Employee with the suffix "Data" in the core plug-in's
		// preferences gets the interface name EmployeeData.
		String interfaceSuffix = DataCorePlugin.getDefault().getPluginPreferences().getString("generateMethodInterfaceSuffix"); //$NON-NLS-1$
		data.setGenType("genFromTable"); //$NON-NLS-1$
		data.setConnectionProfile(wizard.getConnectionProfile());
		data.setTable(table);
		data.setContainerName(defaults.getContainerName());
		data.setGenMethodInterface(defaults.isGenMethodInterface());
		data.setInterfacePackageName(defaults.getInterfacePackageName());
		data.setInterfaceMerge(defaults.isInterfaceMerge());
		data.setTestContainerName(defaults.getTestContainerName());
		data.setTestPackageName(defaults.getTestPackageName());
		data.setGenInterfaceTest(defaults.isGenInterfaceTest());
		data.setGenInlineSample(defaults.isGenInlineSample());
		data.setGenAlwaysJUnit(defaults.isGenAlwaysJUnit());
		data.setGenIncludeConn(defaults.isGenIncludeConn());
		data.setGenAllSQLStatements(defaults.isGenAllSQLStatements());
		data.setSelectAll(defaults.isSelectAll());
		data.setSelectByParameters(defaults.isSelectByParameters());
		data.setSelectByObject(defaults.isSelectByObject());
		data.setCreateByParameters(defaults.isCreateByParameters());
		data.setCreateByObject(defaults.isCreateByObject());
		data.setUpdateByParameters(defaults.isUpdateByParameters());
		data.setUpdateByObject(defaults.isUpdateByObject());
		data.setDeleteByParameters(defaults.isDeleteByParameters());
		data.setDeleteByObject(defaults.isDeleteByObject());
		data.setMergeByParameters(defaults.isMergeByParameters());
		data.setMergeByObject(defaults.isMergeByObject());
		data.setAsteriskForCols(defaults.isAsteriskForCols());

		BeanInfo bean = new BeanInfo();
		// The bean name is derived from the table name by the helper on GenFromDBWizardPage.
		String name = GenFromDBWizardPage.getBeanNameFromDBObjectName(table.getName());
		bean.setGenBean(true);
		bean.setBeanName(name);
		bean.setPackageName(defaultBean.getPackageName());
		bean.setSuperClass(defaultBean.getSuperClass());
		bean.setGenPublicFields(defaultBean.isGenPublicFields());
		// The bean's fields are the table's columns, read with the wizard's connection info.
		bean.setFieldInfo(ModelHelper.getTableColumns(table, wizard.getConnectionInfo()));
		// This is the only result set, and bean() depends on it being at index 0.
		ArrayList<BeanInfo> results = new ArrayList<BeanInfo>();
		results.add(bean);
		data.setResultSets(results);
		data.setInterfaceName(name + interfaceSuffix);
		data.setInterfaceTestName(data.getInterfaceName() + "Test"); //$NON-NLS-1$
		data.setInlineSampleName(name + "InlineSample"); //$NON-NLS-1$
		return data;
	}

	private static BeanInfo bean(GenCodeData data) {
		// Expects a BeanInfo at index 0, which holds for every GenCodeData made by createBeanData.
		return (BeanInfo) data.getResultSets().get(0);
	}

	private GenCodeData selected() {
		int index = tableList.getSelectionIndex();
		// getSelectionIndex gives -1 when no row is selected, and that maps to null.
		return index < 0 ? null : beanDataList.get(index);
	}

	private void showSelected() {
		GenCodeData data = selected();
		// Setting the text fires the modify listeners, which find the same value and so change
		// nothing.
		beanName.setText(bean(data).getBeanName());
		interfaceName.setText(data.getInterfaceName());
	}

	/** Every bean and interface name must be a Java identifier (a simple type name). */
	protected void validate() {
		String error = null;
		// Every table is checked, not just the selected one, so a bad name on another table still
		// keeps the page incomplete.
		for (GenCodeData data : beanDataList) {
			for (String name : new String[] { bean(data).getBeanName(), data.getInterfaceName() }) {
				// The names are checked by the Java 1.5 source and compliance rules. For example,
				// "Emp Data" and "1Emp" fail while "EmpData" passes.
				IStatus status = JavaConventions.validateIdentifier(name, JavaCore.VERSION_1_5, JavaCore.VERSION_1_5);
				// Only the first error is kept: tables in order, and within a table the bean name
				// before the interface name.
				if (error == null && status.getSeverity() == IStatus.ERROR) {
					error = status.getMessage();
				}
			}
		}
		setErrorMessage(error);
		// Only a status of ERROR severity blocks the page, so warnings still let it complete.
		setPageComplete(error == null);
	}
}
