/*
 * Builds a collapsible editor section that shows when a utility run started, a percentage bar and
 * an indeterminate bar drawn on the same spot, and a status message area handled by
 * DeploymentStatusMessageSubSection. The constructor first picks the subsection's data source and
 * then calls createClient, so the bars, labels and subsection exist before any progress or message
 * call. updateProgess and resetProgess queue their visibility changes onto the UI thread.
 * theUtilType decides which bar updateProgess shows.
 */
package com.ibm.datatools.adm.ui.internal.editor;

import com.ibm.datatools.adm.ui.internal.i18n.IAManager;
import com.ibm.dbtools.changecmd.ChangeCommandResult;

import java.util.Date;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

@SuppressWarnings("restriction")
public class MessagesSection extends AbstractSection {
	private static final String EMPTY = ""; //$NON-NLS-1$
	private static final String BACKUP = "BACKUP";
	private Composite message;

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 0000-000 \u00a9 Copyright Example Vendor Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	}

	public Label getDateLabel() {
		return dateLabel;
	}

	public void setDateLabel(Label dateLabel) {
		this.dateLabel = dateLabel;
	}

	private Label dateLabel;
	private DeploymentStatusMessageSubSection deploymentStatusMsg;
	private Label percentLabel;
	/**
	 * Read by updateProgess: an empty string or BACKUP shows the indeterminate bar, and any other
	 * value shows the percentage bar.
	 */
	private String theUtilType = EMPTY;
	private ProgressBar indeterminateBar;
	private ProgressBar bar;

	public ProgressBar getBar() {
		return bar;
	}

	public MessagesSection(AbstractFormPage page, Composite clientPane,
			IEditorInput input, String theUtilType) {
		super(page, clientPane, ExpandableComposite.TWISTIE | ExpandableComposite.TITLE_BAR);
		this.theUtilType = theUtilType;
		// The input must be a TaskAssistantInput, or this cast throws ClassCastException.
		TaskAssistantInput tainput = ((TaskAssistantInput) input);
		ConnectionInfo connectionInfo = AbstractEditor
				.getConnectionInfo(tainput.getDb());

		// Without connection info, fall back to the connection profile
		if (connectionInfo == null)
			deploymentStatusMsg = new DeploymentStatusMessageSubSection(tainput.cp);
		else
			deploymentStatusMsg = new DeploymentStatusMessageSubSection(connectionInfo);
		// Must follow the subsection assignment above, because createClient calls
		// deploymentStatusMsg.createControl.
		createClient(getSection(), page.getToolkit(), input);
		getSection().setExpanded(false);
	}
	
	public void updateProgess(){
		// Calling getDisplay on a disposed widget throws an SWTException, so a closed editor
		// returns here first.
		if (bar.isDisposed())
			return;
		Display display = bar.getDisplay();
		if (display.isDisposed())
			return;
		display.asyncExec(new Runnable() {
			public void run() {
				// Checked again inside the runnable, because the widget may be disposed between
				// queueing and running.
				if (bar.isDisposed())
					return;
				// For example, "BACKUP" hides this bar and shows the indeterminate one, while "X"
				// does the reverse, so exactly one is visible unless a bar is disposed.
				bar.setVisible(!(theUtilType.equals(EMPTY) || theUtilType.equals(BACKUP)));
				
				if (indeterminateBar.isDisposed())
					return;
				indeterminateBar.setVisible(theUtilType.equals(EMPTY) || theUtilType.equals(BACKUP));
			}
		});

	}

	protected void createClient(Section section, FormToolkit toolkit,
			IEditorInput input) {
		Composite control = toolkit.createComposite(section);
		FormLayout layout = new FormLayout();
		control.setLayout(layout);
		Group progressGroup = new Group(control, SWT.NONE);
		progressGroup
		.setText(IAManager.DB_EDITOR_MESSAGES_SECTION_PROGRESS);
		FormData progData = new FormData();
		progData.top = new FormAttachment(0, 0);
		progData.left = new FormAttachment(0, 0);
		// The group's right edge sits at 85% of the section width.
		progData.right = new FormAttachment(85, 0);
		progressGroup.setLayoutData(progData);
		FormLayout progLayout = new FormLayout();
		progressGroup.setLayout(progLayout);
		Label startLabel = toolkit.createLabel(progressGroup,
				IAManager.DB_EDITOR_MESSAGES_SECTION_START);
		FormData startLData = new FormData();
		startLData.left = new FormAttachment(0, 0);
		startLData.top = new FormAttachment(0, 0);
		startLabel.setLayoutData(startLData);
		Date startDate = new Date();
		// Shows the time createClient ran, not a time taken from the input.
		dateLabel = toolkit.createLabel(progressGroup,
				AbstractPropertySection.tvtFullPrintFormat.format(startDate));
		FormData dateLData = new FormData();
		dateLData.top = new FormAttachment(startLabel, 0, SWT.TOP);
		dateLData.left = new FormAttachment(startLabel, 5, SWT.RIGHT);
		dateLabel.setLayoutData(dateLData);
		// The blank text gives the label an initial width, since both bars attach to its right
		// edge and later text such as "40%" must fit.
		percentLabel = toolkit.createLabel(progressGroup, "        ");
		FormData percentData = new FormData();
		percentData.top = new FormAttachment(dateLabel, 25, SWT.BOTTOM);
		percentData.left = new FormAttachment(0, 0);
		percentLabel.setLayoutData(percentData);

		bar = new ProgressBar(progressGroup, SWT.SMOOTH);
		// A maximum of 100 lets setProgress pass a percentage straight through, so 40 fills 40% of
		// the bar and the label reads "40%".
		bar.setMaximum(100);
		FormData barData = new FormData();
		barData.left = new FormAttachment(percentLabel, 5, SWT.RIGHT);
		barData.top = new FormAttachment(percentLabel, 0, SWT.TOP);
		barData.right = new FormAttachment(50, 0);
		bar.setLayoutData(barData);

		indeterminateBar = new ProgressBar(progressGroup, SWT.SMOOTH
				| SWT.INDETERMINATE);
		FormData iBarData = new FormData();
		// Uses the same attachments as the percentage bar, so the two overlap and visibility alone
		// decides which one is seen.
		iBarData.left = new FormAttachment(percentLabel, 5, SWT.RIGHT);
		iBarData.top = new FormAttachment(percentLabel, 0, SWT.TOP);
		iBarData.right = new FormAttachment(50, 0);
		indeterminateBar.setLayoutData(iBarData);

		// Adds the message area to the same control, placed relative to progressGroup.
		deploymentStatusMsg.createControl(toolkit, control, progressGroup);

		toolkit.paintBordersFor(control);
		section.setClient(control);
		section.setText(IAManager.DB_EDITOR_MESSAGES_SECTION_TITLE);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}
	
	public void createRefreshMessages(String[] input) {
	}

	public void addMessage(String status) {
		deploymentStatusMsg.addMessage(status,EMPTY);
	}
	
	public void addMessage(String status,String msg) {
		deploymentStatusMsg.addMessage(status, msg);
	}
	
	public void addMessage(ChangeCommandResult result){
		deploymentStatusMsg.createDeployedStatusMsg(result);
	}
	
	public static GridData createFill() {
		GridData gd = new GridData();
		// Fills and grabs extra space in both directions.
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = SWT.FILL;
		gd.grabExcessVerticalSpace = true;
		return gd;
	}
	public void setProgress(int prog) {
		// Runs on the calling thread, unlike updateProgess, and SWT requires that to be the UI
		// thread.
		bar.setSelection(prog);
		percentLabel.setText(prog + "%");
	}
	public void setTheUtilType(String theUtilType) {
		this.theUtilType = theUtilType;
	}
	public String getTheUtilType() {
		return theUtilType;
	}
	
	public void resetProgess() {
		if (bar.isDisposed())
			return;
		Display display = bar.getDisplay();
		if (display.isDisposed())
			return;
		// asyncExec only calls run, so this Thread is never started and serves as a plain
		// Runnable. Unlike updateProgess, it ignores theUtilType and always shows the percentage
		// bar.
		display.asyncExec(new Thread() {
			public void run() {
				if (bar.isDisposed())
					return;
				bar.setVisible(true);
				if (indeterminateBar.isDisposed())
					return;
				indeterminateBar.setVisible(false);
			}
		});
	}
	
	public boolean messagesDisposed(){
		// Lets callers check that the message area still exists before calling addMessage.
		return deploymentStatusMsg.isDisposed();
	}
}
