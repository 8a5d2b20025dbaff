/*
 * Builds an SWT form for hint deployment details: hint name, query number, application name,
 * program name, collection id, version and SQL id. It checks three of these fields, returns all
 * seven as a property container, and can look up whether the hint already exists over a database
 * connection. initializePage writes into the text fields that createControl builds, so it must be
 * called after createControl. It also sets per-field length limits from the database version in
 * VPHInfo. Edits to the three checked fields notify the parent page. getProblems enables the check
 * link only when every check passes. The existence check runs on a progress dialog's worker
 * thread, reading widgets through syncExec and reporting back through asyncExec.
 */
package com.ibm.datatools.dsoe.vph.zos.ui.pages;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintDeploymentPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.IParentPage;
import com.ibm.datatools.dsoe.vph.common.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.zos.Constants;
import com.ibm.datatools.dsoe.vph.zos.HintIdentifier;
import com.ibm.datatools.dsoe.vph.zos.ui.Messages;
import com.ibm.datatools.dsoe.vph.zos.ui.UIConstant;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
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

/**
 * The Hint Deployment page provides UI to display hint deployment information
 * and a "Check Hint" link to execute hint check
 */
public class HintDeploymentPage implements IHintDeploymentPage {
	/**
	 * Parent page told about user edits; it stays null until initializePage, so inputChange checks
	 * it before calling.
	 */
	private IParentPage parent = null;
	/**
	 * Error decorations keyed "HINTNAME", "QUERYNO" and "SQLID"; getProblems fetches them by these
	 * exact keys, so a key mismatch gives null and fails when the decoration is used.
	 */
	private Map<String, ControlDecoration> controlDecorations = null;
	/**
	 * Connection passed to HintIdentifier.isHintExist when the check link is used.
	 */
	private Connection conn = null;

	private Text hintnameField = null;
	private Text querynoField = null;
	private Text applnameField = null;
	private Text prognameField = null;
	private Text collidField = null;
	private Text versionField = null;
	private Text sqlidField = null;
	/**
	 * Check link whose enabled state getProblems sets from the outcome of its checks.
	 */
	private Link link = null;
	/**
	 * Shell used as the parent of the info and error dialogs.
	 */
	private Shell shell = null;
	/**
	 * Drives the text limits set in the reset methods; it stays UNKNOWN_VERSION, so no limits are
	 * set, unless initializePage receives a non-null VPHInfo.
	 */
	private DBVersion dbversion = DBVersion.UNKNOWN_VERSION;

	/**
	 * Create the composite
	 */
	public Control createControl(Composite parent, int style) {
		// A fresh map on each call, so decorations from an earlier createControl call are dropped.
		controlDecorations = new Hashtable<String, ControlDecoration>();

		Composite container = new Composite(parent, style);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 2;
		layout.numColumns = 2;
		layout.verticalSpacing = 6;
		// marginWidth is assigned twice; this later value of 8 is the one the layout uses.
		layout.marginWidth = 8;
		layout.horizontalSpacing = 16;
		container.setLayout(layout);

		Label label = new Label(container, 8388608);
		label.setText(Messages.HintDeploymentPage_Title);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		// The title spans both grid columns; every other row is a label in column one and a field
		// in column two.
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		Label sep = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		sep.setLayoutData(gd);

		label = new Label(container, 8388608);
		label.setText(Messages.HintDeploymentPage_HintName_Field_Label);
		label.setToolTipText(Messages.HintDeploymentPage_HintName_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);

		hintnameField = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		hintnameField.setLayoutData(gd);
		hintnameField.setToolTipText(Messages.HintDeploymentPage_HintName_Field_Tooltip);

		// Only the hint name, query number and SQL id fields get decorations, matching the three
		// checks in getProblems.
		ControlDecoration dec1 = UIConstant.createControlDecoration(hintnameField);
		controlDecorations.put("HINTNAME", dec1);

		// Modify listeners exist only on the three checked fields, so editing application name,
		// program name, collection id or version does not notify the parent.
		hintnameField.addModifyListener(new ModifyListener() {
			public void modifyText(final ModifyEvent e) {
				inputChange();
			}

		});

		label = new Label(container, 8388608);
		label.setText(Messages.HintDeploymentPage_Queryno_Field_Label);
		label.setToolTipText(Messages.HintDeploymentPage_Queryno_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);

		querynoField = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		querynoField.setLayoutData(gd);
		querynoField.setToolTipText(Messages.HintDeploymentPage_Queryno_Field_Tooltip);

		ControlDecoration dec2 = UIConstant.createControlDecoration(querynoField);
		controlDecorations.put("QUERYNO", dec2);
		querynoField.addModifyListener(new ModifyListener() {
			public void modifyText(final ModifyEvent e) {
				inputChange();
			}

		});

		label = new Label(container, 8388608);
		label.setText(Messages.HintDeploymentPage_Appname_Field_Label);
		label.setToolTipText(Messages.HintDeploymentPage_Appname_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);

		// No decoration or listener is attached here, because getProblems does not check this
		// field.
		applnameField = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		applnameField.setLayoutData(gd);
		applnameField.setToolTipText(Messages.HintDeploymentPage_Appname_Field_Tooltip);

		label = new Label(container, 8388608);
		label.setText(Messages.HintDeploymentPage_Progname_Field_Label);
		label.setToolTipText(Messages.HintDeploymentPage_Progname_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);

		prognameField = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		prognameField.setLayoutData(gd);
		prognameField.setToolTipText(Messages.HintDeploymentPage_Progname_Field_Tooltip);

		label = new Label(container, 8388608);
		label.setText(Messages.HintDeploymentPage_Collid_Field_Label);
		label.setToolTipText(Messages.HintDeploymentPage_Collid_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);
		collidField = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		collidField.setLayoutData(gd);
		collidField.setToolTipText(Messages.HintDeploymentPage_Collid_Field_Tooltip);

		label = new Label(container, 8388608);
		label.setText(Messages.HintDeploymentPage_Version_Field_Label);
		label.setToolTipText(Messages.HintDeploymentPage_Version_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);
		versionField = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		versionField.setLayoutData(gd);
		versionField.setToolTipText(Messages.HintDeploymentPage_Version_Field_Tooltip);

		label = new Label(container, 8388608);
		label.setText(Messages.HintDeploymentPage_SQLID_Field_Label);
		label.setToolTipText(Messages.HintDeploymentPage_SQLID_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);

		sqlidField = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		sqlidField.setLayoutData(gd);
		sqlidField.setToolTipText(Messages.HintDeploymentPage_SQLID_Field_Tooltip);
		sqlidField.addModifyListener(new ModifyListener() {
			public void modifyText(final ModifyEvent e) {
				inputChange();
			}
		});
		ControlDecoration dec3 = UIConstant.createControlDecoration(sqlidField);
		controlDecorations.put("SQLID", dec3);

		// Create link for checking the existence of the hint
		link = new Link(container, SWT.NONE);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = GridData.FILL;
		link.setLayoutData(gd);
		link.setText(Messages.HintDeploymentPage_Check_Hint_Existing_Link_Label);
		// Both normal and default selection of the link start the same progress-dialog check.
		link.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				checkHint();
			}

			public void widgetSelected(SelectionEvent e) {
				checkHint();
			}
		});

		// The hint name field takes initial focus.
		hintnameField.setFocus();

		return container;
	}

	/**
	 * Stores the connection, parent and shell every time, but fills fields and limits only when
	 * info is non-null.
	 */
	public void initializePage(IVPHAdaptor adaptor, VPHInfo info, SQL sql, Connection con, IParentPage parent, Shell shell) {
		conn = con;
		this.parent = parent;
		this.shell = shell;

		if (info != null) {
			// The version must be stored before the reset calls below, because each reads this
			// field to choose its limit.
			dbversion = info.getDBVersion();
			String sqlid = UIConstant.getDisplayName(info.getContextInfo().getSQLID());

			// If the context has no usable SQL id, it is read from the connection instead, using
			// empty properties.
			if (sqlid == null || sqlid.trim().length() == 0)
				sqlid = Constants.getSQLID(con, new Properties());

			sqlidField.setText(sqlid);

			// The context property is looked up as "APPNAME", while getPoputedModel exports this
			// field under "APPLNAME".
			IProperty p = info.getContextInfo().getProperties().findPropertyByName("APPNAME");
			// Each field gets its length limit before its value is written.
			resetAPPLNAMEText(applnameField);
			applnameField.setText(UIConstant.getDisplayName(p));

			p = info.getContextInfo().getProperties().findPropertyByName("PROGNAME");
			resetPROGNAMEText(prognameField);
			prognameField.setText(UIConstant.getDisplayName(p));
			p = info.getContextInfo().getProperties().findPropertyByName("COLLID");
			resetCOLLIDText(collidField);
			collidField.setText(UIConstant.getDisplayName(p));
			p = info.getContextInfo().getProperties().findPropertyByName("VERSION");
			resetVERSIONText(versionField);
			versionField.setText(UIConstant.getDisplayName(p));

			// The hint name gets a limit but no value, so the user must always type it.
			resetOPTHINTText(hintnameField);
		}
	}

	/**
	 * Application name limit: 8 characters for V7 and V8, 24 for V9. Any other known version
	 * leaves the current limit in place, as does a null or unknown version.
	 */
	private void resetAPPLNAMEText(Text txt) {
		if (txt == null || txt.isDisposed())
			return;
		if (dbversion == null || dbversion == DBVersion.UNKNOWN_VERSION)
			return;
		if (dbversion == DBVersion.V8 || dbversion == DBVersion.V7)
			txt.setTextLimit(8);
		else if (dbversion == DBVersion.V9)
			txt.setTextLimit(24);
	}

	/**
	 * Hint name limits follow the same version rule as the application name: 8 for V7 and V8, 24
	 * for V9.
	 */
	private void resetOPTHINTText(Text txt) {
		if (txt == null || txt.isDisposed())
			return;
		if (dbversion == null || dbversion == DBVersion.UNKNOWN_VERSION)
			return;
		if (dbversion == DBVersion.V8 || dbversion == DBVersion.V7)
			txt.setTextLimit(8);
		else if (dbversion == DBVersion.V9)
			txt.setTextLimit(24);
	}

	/**
	 * Collection id limit is 128 for V7, V8 and V9 alike; other versions keep the current limit.
	 */
	private void resetCOLLIDText(Text txt) {
		if (txt == null || txt.isDisposed())
			return;
		if (dbversion == null || dbversion == DBVersion.UNKNOWN_VERSION)
			return;
		if (dbversion == DBVersion.V8 || dbversion == DBVersion.V7)
			txt.setTextLimit(128);
		else if (dbversion == DBVersion.V9)
			txt.setTextLimit(128);
	}

	/**
	 * Version limit is 64 for V7 and V8 and 122 for V9; for example, a V9 version string can take
	 * up to 122 characters.
	 */
	private void resetVERSIONText(Text txt) {
		if (txt == null || txt.isDisposed())
			return;
		if (dbversion == null || dbversion == DBVersion.UNKNOWN_VERSION)
			return;
		if (dbversion == DBVersion.V8 || dbversion == DBVersion.V7)
			txt.setTextLimit(64);
		else if (dbversion == DBVersion.V9)
			txt.setTextLimit(122);
	}

	/**
	 * Program name limit is 128 for V7, V8 and V9; other versions keep the current limit.
	 */
	private void resetPROGNAMEText(Text txt) {
		if (txt == null || txt.isDisposed())
			return;
		if (dbversion == null || dbversion == DBVersion.UNKNOWN_VERSION)
			return;
		if (dbversion == DBVersion.V8 || dbversion == DBVersion.V7)
			txt.setTextLimit(128);
		else if (dbversion == DBVersion.V9)
			txt.setTextLimit(128);
	}

	/**
	 * Runs three independent checks. Each failure adds an ERROR problem and shows its field's
	 * decoration with the same message. Each pass hides that decoration, so calling again after an
	 * edit clears stale marks. An empty result means all three fields are acceptable.
	 */
	public IProblems getProblems() {
		List<IProblem> problems = new ArrayList<IProblem>();

		String hintname = hintnameField.getText();
		if (UIConstant.isEmpty(hintname)) {
			IProblem problem = VPHModelFactory.newProblemInstance();
			problem.setType(ProblemType.ERROR);
			problem.setMessage(Messages.HintDeploymentPage_Hintname_Input_Error_Messsage);
			problems.add(problem);
			ControlDecoration dec = controlDecorations.get("HINTNAME");
			dec.setImage(UIConstant.IMG_ERROR);
			dec.setDescriptionText(problem.getMessage());
			dec.show();
		} else {
			ControlDecoration dec = controlDecorations.get("HINTNAME");
			dec.hide();
		}

		String queryno = querynoField.getText();
		// Rejects empty text and anything UIConstant does not treat as a positive integer under
		// the 32767 bound; this is the check that keeps the later Integer.parseInt in
		// checkHintExisting on valid input.
		if (UIConstant.isEmpty(queryno) || !UIConstant.isPositiveInteger(queryno) || !UIConstant.lessThan(queryno, 32767)) {
			IProblem problem = VPHModelFactory.newProblemInstance();
			problem.setType(ProblemType.ERROR);
			problem.setMessage(Messages.HintDeploymentPage_Queryno_Input_Error_Messsage);
			problems.add(problem);
			ControlDecoration dec = controlDecorations.get("QUERYNO");
			dec.setImage(UIConstant.IMG_ERROR);
			dec.setDescriptionText(problem.getMessage());
			dec.show();
		} else {
			ControlDecoration dec = controlDecorations.get("QUERYNO");
			dec.hide();
		}

		String sqlid = sqlidField.getText();
		if (UIConstant.isEmpty(sqlid)) {
			IProblem problem = VPHModelFactory.newProblemInstance();
			problem.setType(ProblemType.ERROR);
			problem.setMessage(Messages.HintDeploymentPage_SQLID_Input_Error_Messsage);
			problems.add(problem);
			ControlDecoration dec = controlDecorations.get("SQLID");
			dec.setImage(UIConstant.IMG_ERROR);
			dec.setDescriptionText(problem.getMessage());
			dec.show();
		} else {
			ControlDecoration dec = controlDecorations.get("SQLID");
			dec.hide();
		}

		// With even one problem the link is disabled, so the existence check can only start from a
		// form that passed its last check.
		if (problems.size() > 0)
			link.setEnabled(false);
		else
			link.setEnabled(true);

		return VPHModelFactory.newProblemsInstance(problems);
	}

	/**
	 * Copies the raw text of all seven fields into properties in a fixed order, without checking
	 * them; callers wanting valid values should consult getProblems first.
	 */
	public IPropertyContainer getPoputedModel() {
		IPropertyContainer props = VPHModelFactory.newPropertyContainerInstance();
		String value = hintnameField.getText();
		IProperty p = VPHModelFactory.newPropertyInstance();
		p.setName("HINTNAME");
		p.setValue(value);
		props.addProperty(p);

		value = querynoField.getText();
		p = VPHModelFactory.newPropertyInstance();
		p.setName("QUERYNO");
		p.setValue(value);
		props.addProperty(p);

		value = applnameField.getText();
		p = VPHModelFactory.newPropertyInstance();
		p.setName("APPLNAME");
		p.setValue(value);
		props.addProperty(p);
		value = prognameField.getText();
		p = VPHModelFactory.newPropertyInstance();
		p.setName("PROGNAME");
		p.setValue(value);
		props.addProperty(p);
		value = collidField.getText();
		p = VPHModelFactory.newPropertyInstance();
		p.setName("COLLID");
		p.setValue(value);
		props.addProperty(p);
		value = versionField.getText();
		p = VPHModelFactory.newPropertyInstance();
		p.setName("VERSION");
		p.setValue(value);
		props.addProperty(p);
		value = sqlidField.getText();
		p = VPHModelFactory.newPropertyInstance();
		p.setName("SQLID");
		p.setValue(value);
		props.addProperty(p);
		return props;
	}

	/**
	 * Does nothing before initializePage has supplied a parent.
	 */
	private void inputChange() {
		if (parent != null)
			parent.fireUserInputChange();
	}

	/**
	 * Check the existence of hint
	 */
	private void checkHintExisting() {

		// Widget text can only be read on the UI thread, so the identifier is built through
		// syncExec. The lookup runs on the calling thread, and the resulting alert or error
		// dialog is shown through asyncExec.
		final HintIdentifier identifier = new HintIdentifier();
		// syncExec blocks until the UI thread has copied every field into the identifier, so the
		// lookup below sees a complete identifier.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				identifier.setApplName(applnameField.getText());
				identifier.setCollid(collidField.getText());
				identifier.setHintName(hintnameField.getText());
				identifier.setProgName(prognameField.getText());
				// parseInt relies on the query number having passed the getProblems check that
				// enabled the link.
				identifier.setQueryno(Integer.parseInt(querynoField.getText()));
				identifier.setVersion(versionField.getText());
				identifier.setSqlid(sqlidField.getText());
			}
		});
		try {
			// When started from checkHint, this lookup runs on the progress dialog's worker
			// thread, keeping the UI responsive while the database is queried.
			final boolean exist = identifier.isHintExist(conn);
			// asyncExec queues the alert on the UI thread without making the worker wait for the
			// user to close it.
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					if (exist)
						Utility.SynInfoAlert(Messages.HintDeploymentPage_Info_Dialog_Title, Messages.HintDeploymentPage_Hint_Exist_Message, shell);
					else
						Utility.SynInfoAlert(Messages.HintDeploymentPage_Info_Dialog_Title, Messages.HintDeploymentPage_Hint_Not_Exist_Message, shell);
				}
			});
		} catch (final DSOEException e) {
			// A DSOEException from the lookup is shown in a details dialog on the UI thread;
			// concatenating with "" turns a null message into the text "null".
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					ExceptionDetailsDialog dia = new ExceptionDetailsDialog(shell, Messages.HintDeploymentPage_Error_Message_Label, "" + e.getMessage(), e);
					dia.open();
				}
			});
		}
	}

	/**
	 * this method is used to construct the progress bar and execute check the existence of hint.
	 * 
	 */
	private void checkHint() {
		// The task length is reported as unknown because the lookup gives no progress steps.
		IRunnableWithProgress thread = new IRunnableWithProgress() {
			public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				monitor.beginTask(Messages.HintDeploymentPage_Hint_Existing_Check_Processbar_Message, IProgressMonitor.UNKNOWN);
				checkHintExisting();
				monitor.done();
			}
		};

		ProgressMonitorDialog pd = new ProgressMonitorDialog(Utility.getDefaultShell());

		try {
			// fork is true, so the runnable runs on a separate thread; cancelable is false, so no
			// cancel button is offered. The call returns once the runnable finishes.
			pd.run(true, false, thread);
		} catch (InvocationTargetException e) {
			// Exceptions from the runnable arrive here on the UI thread, so the error dialog can
			// be opened directly rather than through asyncExec.
			e.printStackTrace();
			ExceptionDetailsDialog dia = new ExceptionDetailsDialog(shell, Messages.HintDeploymentPage_Error_Message_Label, "" + e.getMessage(), e);
			dia.open();
		} catch (InterruptedException e) {
			e.printStackTrace();
			ExceptionDetailsDialog dia = new ExceptionDetailsDialog(shell, Messages.HintDeploymentPage_Error_Message_Label, "" + e.getMessage(), e);
			dia.open();
		}

	}

}
