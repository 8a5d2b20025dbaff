/*
 * Shows the outcome of a hint deployment in a resizable form dialog with a single OK button.
 * Whether the hint was deployed decides three things: the section title (success or failure),
 * whether four action links appear under the result panel, and whether closing asks for
 * confirmation. Each link works on the validated version. The links open an APG browser, open an
 * APE dialog that is tracked in the session, send a compare event for the context version and the
 * validated version, or hand the version to the review view to run IA. forceClose closes the
 * dialog without the confirmation.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IHintDeploymentResult;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.tap.core.model.ITAPInfo;
import com.ibm.datatools.dsoe.tap.core.model.TAPInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.eo.result.HintDeploymentResultPanel;
import com.ibm.datatools.dsoe.ui.eo.result.UIConstants;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.compare.CompareAPGMenuMap;
import com.ibm.datatools.dsoe.ui.wf.review.ReviewEOView;
import com.ibm.datatools.dsoe.workflow.ui.IValiationDialogCloseHandler;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.db2zos.osc.sc.apg.ui.PopupAPEUtility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.FormDialog;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class SelectivityValidationDialog extends FormDialog implements IValiationDialogCloseHandler {

	private FormToolkit toolkit;

	private HintDeploymentResultPanel deploymentResultPanel;

	/**
	 * Deployment result. isHintDeployed drives the title, the links and the close prompt, and
	 * getProblems is what the result panel loads.
	 */
	private IHintDeploymentResult problems;

	private IContext context;

	/**
	 * Version being validated: its SQL supplies the explain and TAP info, it is the right side of
	 * the compare event, and it is what runIA receives.
	 */
	private IVersion ValidateVersion;

	private ReviewEOView reviewEOView;

	/**
	 * Parent shell, kept so the close confirmation question has an owner.
	 */
	private Shell shell;

	public SelectivityValidationDialog(ReviewEOView reviewEOView, IContext context, Shell shell,
			IHintDeploymentResult problems, IVersion validateVersion) {
		super(shell);
		super.setShellStyle(3314);
		this.context = context;
		this.problems = problems;
		this.ValidateVersion = validateVersion;
		this.reviewEOView = reviewEOView;
		this.shell = shell;
	}

	/**
	 * When the hint was deployed, the user must answer yes to a question before the dialog closes;
	 * answering no returns false and keeps it open. Otherwise it closes at once. The base OK
	 * handling also goes through this method, so the OK button shows the same prompt.
	 */
	public boolean close() {
		boolean confirm = true;
		if (problems.isHintDeployed()) {
			confirm = MessageDialog.openQuestion(shell, OSCUIMessages.DIALOG_TITILE_CONFIRM,
					OSCUIMessages.SELECTIVITY_VALIDATION_DIALOG_CLOSE);
		}

		if (confirm)
			return super.close();
		else
			return false;

	}

	protected boolean isResizable() {
		return true;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	/**
	 * createTreeSection must run before loadModel, because it is what creates
	 * deploymentResultPanel; reversing the two would dereference a null panel.
	 */
	protected void createFormContent(IManagedForm mform) {
		ScrolledForm form = mform.getForm();
		form.setExpandHorizontal(true);
		toolkit = mform.getToolkit();
		TableWrapLayout layout = new TableWrapLayout();
		layout.leftMargin = 6;
		layout.rightMargin = 6;
		form.getBody().setLayout(layout);

		createTreeSection(form);
		mform.getForm().setShowFocusedControl(true);

		mform.getForm().setExpandHorizontal(true);
		mform.getForm().setExpandVertical(true);
		mform.getForm().setBackgroundImage(null);
		mform.getToolkit().decorateFormHeading(mform.getForm().getForm());
		this.deploymentResultPanel.loadModel(problems.getProblems());
	}

	/**
	 * Adds four hyperlinks to the container's single-column grid, one under another. Each reacts
	 * only to activation; enter and exit do nothing. Unlike the other three, the first link does
	 * not grab excess horizontal space.
	 */
	private void createLinkButton(Composite container) {
		ImageHyperlink hyperlink = toolkit.createImageHyperlink(container, SWT.WRAP);
		hyperlink.setImage(UIConstants.IMG_COMPARE);
		hyperlink.setText(OSCUIMessages.SELECTIVITY_VALIDATION_DIALOG_APG);
		GridData td = new GridData();
		td.horizontalAlignment = SWT.FILL;
		hyperlink.setLayoutData(td);

		hyperlink.addHyperlinkListener(new IHyperlinkListener() {
			public void linkActivated(HyperlinkEvent e) {
				showAPG();
			}

			public void linkEntered(HyperlinkEvent e) {
			}

			public void linkExited(HyperlinkEvent e) {
			}

		});

		ImageHyperlink hyperlink2 = toolkit.createImageHyperlink(container, SWT.WRAP);
		hyperlink2.setImage(UIConstants.IMG_COMPARE);
		hyperlink2.setText(OSCUIMessages.SELECTIVITY_VALIDATION_DIALOG_APE);
		td = new GridData();
		td.horizontalAlignment = SWT.FILL;
		td.grabExcessHorizontalSpace = true;
		hyperlink2.setLayoutData(td);

		hyperlink2.addHyperlinkListener(new IHyperlinkListener() {
			public void linkActivated(HyperlinkEvent e) {
				showAPE();
			}

			public void linkEntered(HyperlinkEvent e) {
			}

			public void linkExited(HyperlinkEvent e) {
			}

		});

		ImageHyperlink hyperlink3 = toolkit.createImageHyperlink(container, SWT.WRAP);
		hyperlink3.setImage(UIConstants.IMG_COMPARE);
		hyperlink3.setText(OSCUIMessages.SELECTIVITY_VALIDATION_DIALOG_COMPARE);
		td = new GridData();
		td.horizontalAlignment = SWT.FILL;
		td.grabExcessHorizontalSpace = true;
		hyperlink3.setLayoutData(td);

		hyperlink3.addHyperlinkListener(new IHyperlinkListener() {
			public void linkActivated(HyperlinkEvent e) {
				showAPGComparision();
			}

			public void linkEntered(HyperlinkEvent e) {
			}

			public void linkExited(HyperlinkEvent e) {
			}

		});

		ImageHyperlink hyperlinkIA = toolkit.createImageHyperlink(container, SWT.WRAP);
		hyperlinkIA.setImage(UIConstants.IMG_COMPARE);
		hyperlinkIA.setText(OSCUIMessages.SELECTIVITY_VALIDATION_DIALOG_IA);
		td = new GridData();
		td.horizontalAlignment = SWT.FILL;
		td.grabExcessHorizontalSpace = true;
		hyperlinkIA.setLayoutData(td);

		hyperlinkIA.addHyperlinkListener(new IHyperlinkListener() {
			public void linkActivated(HyperlinkEvent e) {
				runIA();
			}

			public void linkEntered(HyperlinkEvent e) {
			}

			public void linkExited(HyperlinkEvent e) {
			}

		});
	}

	/**
	 * The validated version is passed on, so IA runs against it rather than the context version.
	 */
	protected void runIA() {
		this.reviewEOView.runIA(this.ValidateVersion);
	}

	/**
	 * Puts a CompareAPGMenuMap into the session if none exists yet and keeps any existing one. It
	 * then sends the compare event with the context version on the left and the validated version
	 * on the right.
	 */
	protected void showAPGComparision() {
		Object obj = context.getSession().getAttribute("COMPARE_APG_MENU_MAP");
		if (obj == null) {
			CompareAPGMenuMap compareAPGMenuMap = new CompareAPGMenuMap();
			context.getSession().setAttribute("COMPARE_APG_MENU_MAP", compareAPGMenuMap);
		}
		Event event = new Event("COMPAIR_APG");
		event.getData().put("COMPARE_APG_LEFT_VERSION", context.getVersion());
		event.getData().put("COMPARE_APG_RIGHT_VERSION", ValidateVersion);
		context.getService().sendEvent(event);

	}

	/**
	 * Needs TAP info on the validated SQL. Without it, an error box is shown and no dialog opens.
	 */
	protected void showAPE() {
		SQL sql = this.ValidateVersion.getSQL();
		TAPInfo info = (TAPInfo) sql.getInfo(ITAPInfo.class.getName());
		if (info == null) {
			MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, "No TAP Info"); //$NON-NLS-1$
			return;
		}
		APEDialog dialog = new APEDialog(GUIUtil.getShell(), OSCUIMessages.APE_DIALOG_TITLE_APE, info);

		// open dialogs are tracked in the session so they can be closed later
		Object dialogs = context.getSession().getAttribute("EO_VALIDATION_DIALOG_HANDLER");
		// The first tracked dialog creates the session list. If the attribute holds something
		// other than a List, the dialog still opens but is not tracked.
		if (dialogs == null) {
			List<Object> dialog_list = new ArrayList<Object>();
			dialog_list.add(dialog);
			context.getSession().setAttribute("EO_VALIDATION_DIALOG_HANDLER", dialog_list);
		} else if (dialogs instanceof List<?>) {
			((List<Object>) dialogs).add(dialog);
		}
		dialog.open();
	}

	/**
	 * When the validated SQL has no explain info, nothing happens and no message is shown.
	 */
	protected void showAPG() {

		SQL sql = this.ValidateVersion.getSQL();
		ExplainInfo newExplainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		if (newExplainInfo != null)
			PopupAPEUtility.openAPEBrowser(newExplainInfo, true);
	}

	/**
	 * Builds the titled section with the result panel sized by hints of 800 by 300 pixels. The
	 * links are added below the panel only for a deployed hint.
	 */
	private void createTreeSection(ScrolledForm form) {
		Section section = toolkit.createSection(form.getBody(),
				Section.DESCRIPTION | ExpandableComposite.TITLE_BAR);

		Composite container = toolkit.createComposite(section);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);

		String msg;
		if (problems.isHintDeployed())
			msg = OSCUIMessages.SELECTIVITY_VALIDATION_SUCCESS;
		else
			msg = OSCUIMessages.SELECTIVITY_VALIDATION_FAIL;

		section.setText(msg);

		deploymentResultPanel = new HintDeploymentResultPanel(toolkit, container, SWT.FLAT);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.heightHint = 300;
		gd.widthHint = 800;
		deploymentResultPanel.setLayoutData(gd);
		if (problems.isHintDeployed())
			createLinkButton(container);
		section.setClient(container);
		TableWrapData td = new TableWrapData();
		td.align = TableWrapData.CENTER;
		td.grabHorizontal = true;
		section.setLayoutData(td);
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(OSCUIMessages.SELECTIVITY_VALIDATION_DIALOG_TITLE);
	}

	/**
	 * Calls the base close directly, bypassing the confirmation in close so the dialog can be shut
	 * from outside without a prompt.
	 */
	public boolean forceClose() {
		return super.close();
	}
}
