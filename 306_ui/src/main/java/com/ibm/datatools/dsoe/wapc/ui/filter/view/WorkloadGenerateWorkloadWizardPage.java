/*
 * Builds a generate-workload wizard page that first replaces the inherited source choices with its
 * own two options and then lets the base page lay out its controls. When the connection flag is
 * set, it adds a labelled read-only save-to combo with the first option preselected. It hides the
 * base page's save-as-default control whenever that control exists.
 */
package com.ibm.datatools.dsoe.wapc.ui.filter.view;

import com.ibm.datatools.dsoe.wapc.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * workload flavor
 */
public class WorkloadGenerateWorkloadWizardPage extends GenerateWorkloadWizardPage
{

	boolean showConnection = false;
	protected Combo saveTo;
	String[] saveOptions = { Messages.FILTER_GENWL_DEFINE_TYPE_3, Messages.FILTER_GENWL_DEFINE_TYPE_4 };

	public WorkloadGenerateWorkloadWizardPage(boolean showSource, boolean showConn,
			String generatedWorkloadName)
	{
		super(showSource, generatedWorkloadName);
		showConnection = showConn;
	}

	public void createWizardPagePart(Composite parent)
	{
		sourceOptions = new String[] { Messages.FILTER_GENWL_DEFINE_TYPE_3,
				Messages.FILTER_GENWL_DEFINE_TYPE_4 };
		super.createWizardPagePart(parent);

		if (showConnection)
		{
			Label label = new Label(container, SWT.NONE);
			label.setText(Messages.FILTER_GENWL_DEFINE_SAVETO);
			saveTo = new Combo(container, SWT.BORDER | SWT.READ_ONLY);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			saveTo.setLayoutData(data);
			saveTo.setItems(saveOptions);
			int index = 0;
			saveTo.select(index);
		}
		if(saveAsdefault != null)
		saveAsdefault.setVisible(false);

	}

	/**
	 * Only usable after createWizardPagePart has run with showConnection true, because saveTo is
	 * created only then; the index follows the saveOptions order, so it is 0 or 1.
	 */
	public int getSaveToIndex()
	{
		return saveTo.getSelectionIndex();
	}
}
