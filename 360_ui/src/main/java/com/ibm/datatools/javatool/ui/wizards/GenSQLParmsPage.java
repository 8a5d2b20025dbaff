package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;

import java.util.List;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Page of the SQL statement code generation that maps the parameters of the statement to the
 * names and Java types of the generated method's parameters. The rows are the statement's
 * parameters themselves, so what is entered is what is generated.
 */
public class GenSQLParmsPage extends WizardPage implements ITableColumnViewerStatusHandler {
	protected TableColumnViewer viewer;
	protected GenCodeData beanData;

	public GenSQLParmsPage(String pageName, GenCodeData beanData) {
		super(pageName);
		this.beanData = beanData;
		setTitle(ResourceLoader.GenSQLParmsPage_Title);
		setDescription(ResourceLoader.GenSQLParmsPage_ParmsDesc);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label heading = new Label(composite, SWT.NONE);
		heading.setText(ResourceLoader.GenSQLParmsPage_MapParms);

		viewer = new TableColumnViewer(composite, this, "parameter"); //$NON-NLS-1$
		viewer.setInput(getParameters());
		viewer.updateStatus();
		setControl(composite);
	}

	/** The parameters of the statement (of its one result bean). */
	public FieldInfo[] getParameters() {
		List<FieldInfo> parms = ((BeanInfo) beanData.getResultSets().get(0)).getParmList();
		return parms.toArray(new FieldInfo[parms.size()]);
	}

	public void handleError(String errMessage) {
		setErrorMessage(errMessage);
		setPageComplete(errMessage == null);
	}

	public void contentsChanged() {
	}
}
