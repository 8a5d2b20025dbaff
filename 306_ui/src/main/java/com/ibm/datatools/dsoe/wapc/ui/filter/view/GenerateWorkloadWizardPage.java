package com.ibm.datatools.dsoe.wapc.ui.filter.view;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.util.LayoutConstant;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The page of a new workload made of a comparison result's statements: its name (proposed, and
 * needed), which side's statements it takes when the result offers a choice, and whether the
 * choices are kept as the default.
 */
public class GenerateWorkloadWizardPage extends FilterWizardPage {

	protected final boolean showSource;

	protected final String generatedWorkloadName;

	/** the sides the statements can be taken from; a subclass sets its own before the page is built */
	protected String[] sourceOptions = { Messages.FILTER_GENWL_DEFINE_TYPE_1, Messages.FILTER_GENWL_DEFINE_TYPE_2 };

	protected Composite container;

	protected Text name;

	protected Combo source;

	protected Button saveAsdefault;

	public GenerateWorkloadWizardPage(boolean showSource, String generatedWorkloadName) {
		super(GenerateWorkloadWizardPage.class.getName());
		this.showSource = showSource;
		this.generatedWorkloadName = generatedWorkloadName;
		setTitle(Messages.FILTER_GENWL_DEFINE_TITLE);
		setMessage(Messages.FILTER_GENWL_DEFINE_MESSAGE);
	}

	protected void createWizardPagePart(Composite parent) {
		container = new Composite(parent, SWT.NONE);
		container.setLayoutData(GUIUtil.createGrabBoth());
		GridLayout layout = LayoutConstant.getDefaultGridLayout(LayoutConstant.TOKEN_SPACING_HV);
		layout.numColumns = 2;
		container.setLayout(layout);
		new Label(container, SWT.NONE).setText(OSCUIMessages.WORKLOAD_NAME);
		name = new Text(container, SWT.BORDER);
		name.setLayoutData(getDefaultTextGridData());
		name.setText(generatedWorkloadName == null ? "" : generatedWorkloadName);
		if (showSource) {
			new Label(container, SWT.NONE).setText(Messages.FILTER_GENWL_DEFINE_SOURCE);
			source = new Combo(container, SWT.BORDER | SWT.READ_ONLY);
			source.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			fillCombo(source, sourceOptions);
		}
		saveAsdefault = new Button(container, SWT.CHECK);
		saveAsdefault.setText(Messages.FILTER_GENWL_DEFINE_SAVE);
		saveAsdefault.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
	}

	protected void initializeListener() {
		name.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});
	}

	protected void initializeStatus() {
		validate();
	}

	/** a new workload needs its name */
	protected void validate() {
		cleanStatus();
		if (isTextContentEmpty(name.getText())) {
			setValidateStatus(Messages.FILTER_GENWL_DEFINE_VALDATE_EMPTY_NAME_XX);
		} else {
			validateSuccess();
		}
	}

	public String getWorkloadName() {
		return name.getText().trim();
	}

	public boolean isSaveAsDefault() {
		return saveAsdefault.getSelection() && saveAsdefault.isVisible();
	}
}
