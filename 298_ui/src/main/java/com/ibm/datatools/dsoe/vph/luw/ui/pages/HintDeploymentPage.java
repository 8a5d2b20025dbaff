/*
 * Collects a profile schema and profile name for deploying a hint and turns them into a property
 * container with SCHEMA and OPTHINT entries. createControl builds the two text fields and a link.
 * initializePage must follow: it supplies the adaptor, connection, parent page and shell, and
 * prefills the schema from the adaptor's explain options for the SQL. Every edit runs inputChange,
 * which upper-cases the fields, enables the link only when both fields are filled, and notifies
 * the parent page. The link runs a progress dialog that asks the adaptor on a worker thread
 * whether such a hint exists and shows the answer in an alert. getProblems reports one error for
 * each empty field.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.pages;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintDeploymentPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.IParentPage;
import com.ibm.datatools.dsoe.vph.common.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class HintDeploymentPage implements
		IHintDeploymentPage {

	private Text schemaText = null;
	private Text profileNameText = null;
	/**
	 * Starts the existence check; inputChange enables it only while both fields have text.
	 */
	private Link link = null;
	/**
	 * Adaptor, connection and shell come from initializePage and stay null until it is called;
	 * checkHintExisting needs all three.
	 */
	private IVPHAdaptor adaptor = null;
	private Connection con = null;
	private Shell shell = null;

	public HintDeploymentPage() {
	}

	public Control createControl(Composite parent, int style) {
		Composite container = new Composite(parent, style);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 2;
		layout.numColumns = 2;
		layout.verticalSpacing = 6;
		layout.marginWidth = 8;

		container.setLayout(layout);
		
		Label label = new Label(container, SWT.FLAT);
		label.setText(Messages.PROFILE_SCHEMA_LABEL);
		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		label.setLayoutData(gd);
		
		schemaText = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		schemaText.setLayoutData(gd);
		
		
		schemaText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {

				inputChange();

			}

		});

		Label label1 = new Label(container, SWT.FLAT);
		label1.setText(Messages.PROFILE_NAME_LABEL);
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = SWT.BEGINNING;
		label1.setLayoutData(gd1);
		
		profileNameText = new Text(container, SWT.BORDER);
		gd1 = new GridData();
		gd1.horizontalAlignment = SWT.FILL;
		gd1.grabExcessHorizontalSpace = true;
		profileNameText.setLayoutData(gd1);
		
		
		profileNameText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {

				inputChange();

			}

		});
		
		link = new Link(container, SWT.NONE);
		GridData gd2 = new GridData();
		gd2.grabExcessHorizontalSpace = true;
		gd2.horizontalSpan = 2;
		gd2.horizontalAlignment = SWT.FILL;
		link.setLayoutData(gd2);
		link.setText(Messages.HintDeploymentPage_Check_Hint_Existing_Link_Label);
		
		link.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				checkHint();						
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				checkHint();		
			}
			
		});

		profileNameText.setFocus();
		return container;
	}

	/**
	 * Notified after each input change; the null check lets edits made before initializePage skip
	 * it.
	 */
	private IParentPage parent = null;

	private void inputChange() {

		
		
		String tmpSchemaText = schemaText.getText();
		if (!Utility.isEmptyString(tmpSchemaText)) {

			// Replaces mixed-case text with its upper-case form, e.g. "myschema" becomes
			// "MYSCHEMA" with the caret at position 8. setText fires the modify listener again,
			// and on that pass the text already matches, so the recursion stops.
			if (!tmpSchemaText.equals(tmpSchemaText.toUpperCase())) {
				schemaText.setText(tmpSchemaText.toUpperCase());
				schemaText.setSelection(tmpSchemaText.length());
			}
		} 
		
		String tmpProfileNameText = profileNameText.getText();
		if (!Utility.isEmptyString(tmpProfileNameText)) {

			if (!tmpProfileNameText.equals(tmpProfileNameText.toUpperCase())) {
				profileNameText.setText(tmpProfileNameText.toUpperCase());
				profileNameText.setSelection(tmpProfileNameText.length());
			}

			// strip single quotes when the name is entered quoted
			if (tmpProfileNameText.startsWith("'")) {
				// For example "'ABC'" becomes "ABC". The local variable still holds the text as it
				// was before this change, and it is used by the emptiness check below.
				profileNameText.setText(tmpProfileNameText.replace("'", ""));
				profileNameText.setSelection(tmpProfileNameText.length());
			}
		}
		
		// The link is usable only when both the schema and the name are non-empty.
		if(Utility.isEmptyString(tmpSchemaText) || Utility.isEmptyString(tmpProfileNameText)){
			link.setEnabled(false);
		} else {
			link.setEnabled(true);
		}
		
		if (parent != null)
			parent.fireUserInputChange();

	}
	
	/**
	 * The lookup runs on the calling thread. Widget text is read and dialogs are opened on the
	 * UI thread.
	 */
	private void checkHintExisting() {

		// The array lets the UI-thread runnable hand the field values back, and syncExec blocks
		// until they have been read, because widgets cannot be read from the worker thread.
		final String[] input = new String[2];
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				input[0] = schemaText.getText();
				input[1] = profileNameText.getText();
			}
		});
		String schema = input[0];
		String name = input[1];

		try {					
			IPropertyContainer props = VPHModelFactory
			.newPropertyContainerInstance();

			IProperty p1 = HintCustomizationModelFactory.newPropertyInstance();
			p1.setName("SCHEMA");
			p1.setValue(schema);
			props.addProperty(p1);

			IProperty p11 = HintCustomizationModelFactory
					.newPropertyInstance();
			p11.setName("OPTHINT");
			p11.setValue(name);
			props.addProperty(p11);	

			// The result is final so the posted runnable can read it.
			final boolean exist = adaptor.checkHintExisting(con,props, "", null);

			// asyncExec posts the alert to the UI thread without making the worker wait for it to
			// be dismissed.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					if (exist) {
						Utility.SynInfoAlert(Messages.HintDeploymentPage_Info_Dialog_Title,
								Messages.HintDeploymentPage_Hint_Exist_Message, shell);
					} else {
						Utility.SynInfoAlert(Messages.HintDeploymentPage_Info_Dialog_Title,
								Messages.HintDeploymentPage_Hint_Not_Exist_Message, shell);
					}
				}
			});

		} catch (final DSOEException e) {

			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					ExceptionDetailsDialog dia = new ExceptionDetailsDialog(
							shell, Messages.HintDeploymentPage_Error_Message_Label, e.getMessage()
									+ "", e);
					dia.open();
				}
			});
		}
	}
	
	/**
	 * The progress dialog's worker thread runs checkHintExisting, so the indeterminate monitor
	 * (-1 total) stays open while the lookup runs.
	 */
	private void checkHint() {
		IRunnableWithProgress thread = new IRunnableWithProgress() {

			public void run(IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException {
				monitor.beginTask(
						Messages.HintDeploymentPage_Hint_Existing_Check_Processbar_Message, -1);
								
								checkHintExisting();

				monitor.done();
			}
		};

		ProgressMonitorDialog pd = new ProgressMonitorDialog(Utility
				.getDefaultShell());
		try {
			// fork true runs the runnable on a separate thread, and cancelable false shows no
			// cancel button. The call returns once the runnable has finished.
			pd.run(true, false, thread);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			ExceptionDetailsDialog dia = new ExceptionDetailsDialog(shell, Messages.HintDeploymentPage_Error_Message_Label, e
					.getMessage()
					+ "", e);
			dia.open();
		} catch (InterruptedException e) {
			e.printStackTrace();
			ExceptionDetailsDialog dia = new ExceptionDetailsDialog(shell, Messages.HintDeploymentPage_Error_Message_Label, e
					.getMessage()
					+ "", e);
			dia.open();
		}
	}
 
	/**
	 * Builds the same two-property container as checkHintExisting, but it reads the widgets
	 * directly, so it must be called on the UI thread.
	 */
	public IPropertyContainer getPoputedModel() {

		String schema = schemaText.getText();
		String name = profileNameText.getText();

	
		IPropertyContainer props = VPHModelFactory
				.newPropertyContainerInstance();

		IProperty p1 = HintCustomizationModelFactory.newPropertyInstance();
		p1.setName("SCHEMA");
		p1.setValue(schema);
		props.addProperty(p1);

		IProperty p11 = HintCustomizationModelFactory
				.newPropertyInstance();
		p11.setName("OPTHINT");
		p11.setValue(name);
		props.addProperty(p11);
		return props;
	}

	/**
	 * Adds one ERROR problem for each empty field; if both are empty there are two problems, with
	 * the schema first.
	 */
	public IProblems getProblems() {
		List<IProblem> problems = new ArrayList<IProblem>();

		String schema = schemaText.getText();
		String name = profileNameText.getText();

		if (Utility.isEmptyString(schema)) {
			IProblem p = VPHModelFactory.newProblemInstance();
			p.setType(ProblemType.ERROR);
			p.setMessage(Messages.INVALID_PROFILE_SCHEMA);
			problems.add(p);
		}
		
		if (Utility.isEmptyString(name)) {
			IProblem p = VPHModelFactory.newProblemInstance();
			p.setType(ProblemType.ERROR);
			p.setMessage(Messages.INVALID_PROFILE_NAME);
			problems.add(p);
		}

		return VPHModelFactory.newProblemsInstance(problems);
	}

	public void initializePage(IVPHAdaptor adaptor, VPHInfo info, SQL sql,
			Connection con, IParentPage parent, Shell shell,
			Properties preCheckProps) {
		this.adaptor = adaptor;
		this.parent = parent;
		this.shell = shell;
		this.con = con;
		
		
		// The null checks skip prefilling if createControl has not built the fields yet.
		if (schemaText != null) {
			// Uses the SCHEMA explain option, upper-cased, or "" when that option is missing.
			String schema = this.adaptor.getExplainOptins(sql).getProperty("SCHEMA");
			schema = schema == null ? "" : schema.toUpperCase();
			schemaText.setText(schema);
		}

		if (profileNameText != null) {
			// Clears the name; through the modify listener inputChange then disables the link
			// until a name is typed.
			profileNameText.setText("");
		}
		
	}

}
