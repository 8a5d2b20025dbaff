/*
 * Builds the PSB generation section of a validation page and decides whether PSB generation is
 * offered. createPSBSection lays out a three-column group with the PSB name, a location field, a
 * browse button and an overwrite checkbox, all of which start disabled. doPSBGenCheck scans the
 * mapping table, enables those controls when every row exists on the target, and stores the
 * outcome that needToGeneratePSB later reports. The location field's decorators are re-evaluated
 * through refreshButtons.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.repl.ui.common.ValidationPage;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.db2.cac.ftp.DatasetNameValidationRule;

import java.text.MessageFormat;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class GeneratePSBDialogPage extends ValidationPage {

	/**
	 * Stays false until doPSBGenCheck has run, so needToGeneratePSB reports no generation before
	 * the table has been checked.
	 */
	protected boolean psbGenerationPossible = false;

	protected GeneratePSBDialogPage(String pageName, String helpId,
			Subscription sub) {
		super(pageName, helpId, sub);
	}

	@Override
	protected void updatePSBEnablement() {

	}

	@Override
	protected void createPSBSection(Composite container, GridData gridData) {

		// Changes the caller's layout data object itself rather than a copy, so the enlarged
		// height applies wherever the caller uses it.
		gridData.heightHint = 450;
		Group psbGenerationGroup = new Group(container, SWT.NULL);
		psbGenerationGroup.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_GROUP);
		GridData gd = new GridData(SWT.FILL, SWT.BEGINNING, true, false, 3, 1);
		psbGenerationGroup.setLayoutData(gd);

		GridLayout layout = LayoutUtilities.getDefaultTabGridLayout();
		layout.numColumns = 3;
		psbGenerationGroup.setLayout(layout);

		// The name label spans all three columns, so the location label, text and browse button
		// fill the next row together.
		psbNameLabel = new Label(psbGenerationGroup, SWT.NULL);
		String psbName = subscription.getTargetSub().getPsbName();
		psbNameLabel.setText(MessageFormat.format(Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_NAME, psbName));
		gd = new GridData(SWT.FILL, GridData.VERTICAL_ALIGN_BEGINNING, false, false, 3, 1);
		psbNameLabel.setLayoutData(gd);

		psbLocationLabel = new Label(psbGenerationGroup, SWT.NULL);
		psbLocationLabel.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_LOCATION);
		gd = new GridData(SWT.BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
		psbLocationLabel.setLayoutData(gd);
		psbLocationLabel.setEnabled(false);

		psbLocationText = new Text(psbGenerationGroup, SWT.BORDER);
		gd = new GridData(SWT.FILL, GridData.VERTICAL_ALIGN_BEGINNING, true, false);
		gd.widthHint = 200;
		psbLocationText.setLayoutData(gd);
		psbLocationText.setEnabled(false);

		// The verify listener runs before the modify listener, so the modify listener sees the
		// text after the upper-case listener has handled it.
		psbLocationText.addListener(SWT.Verify, new UpperCaseListener());
		psbLocationText.addModifyListener(new PSBLocationTextModifyListener());

		// Gives the text field an accessible name equal to the location label's text, which is a
		// separate widget.
		psbLocationText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				e.result = Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_LOCATION;
		    }
		});

		// The field carries a required-field decorator and a dataset-name rule, and both are
		// checked when refreshButtons calls validateInput.
		FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_REQUIRED, psbLocationText);
		FieldHandler.createDecorator(getFieldHandler(), null, psbLocationText, new DatasetNameValidationRule());

		psbBrowseButton = new Button(psbGenerationGroup, SWT.NONE);
		psbBrowseButton.setEnabled(false);
		psbBrowseButton.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_BROWSE);
		gd = new GridData();
		gd.widthHint = LayoutUtilities.getPreferredButtonWidth(psbBrowseButton);
		// Indents the button by the widest registered field decoration, leaving room for the
		// decoration drawn beside the location text.
		int indent = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
        gd.horizontalIndent = indent;
		psbBrowseButton.setLayoutData(gd);
		psbBrowseButton.addSelectionListener(new PSBBrowseSelectionListener());

		psbOverwriteButton = new Button(psbGenerationGroup, SWT.CHECK);
		psbOverwriteButton.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_OVERWRITE);
		gd = new GridData(SWT.FILL, GridData.VERTICAL_ALIGN_BEGINNING, false, false, 3, 1);
		psbOverwriteButton.setLayoutData(gd);
		psbOverwriteButton.setEnabled(false);

		// Placed in the outer container rather than the group, so the note sits below the whole
		// PSB box.
		psbInfoLabel = new Label(container, SWT.NULL);
		psbInfoLabel.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_INFO);
		gd = new GridData(SWT.BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false, 3, 1);
		psbInfoLabel.setLayoutData(gd);
	}

	@Override
	protected void doPSBGenCheck() {
		// Starts true, so an empty table leaves generation possible. The loop stops at the first
		// row whose column is not YES on the target.
		boolean canGeneratePSB = true;
		for (TableItem item : table.getItems()) {
			RMColumn col = (RMColumn)item.getData();
			if (!col.existsOnTarget().equals(STATE.YES)) {
				canGeneratePSB = false;
				break;
			}
		}

		// PSB controls are enabled only when every mapped column exists on the target
		psbLocationLabel.setEnabled(canGeneratePSB);
		psbLocationText.setEnabled(canGeneratePSB);
		psbBrowseButton.setEnabled(canGeneratePSB);
		psbOverwriteButton.setEnabled(canGeneratePSB);
		// Recorded so that needToGeneratePSB answers without rescanning the table.
		psbGenerationPossible = canGeneratePSB;
	}

	@Override
	public boolean needToGeneratePSB() {
		return psbGenerationPossible;
	}

	@Override
	protected void addNewMappings() {
		return;
	}

	@Override
	protected void refreshButtons() {
		// Re-runs every field decorator check, then update() processes pending paint requests so
		// the new state shows at once.
		getFieldHandler().validateInput(false);
		this.getControl().update();
	}
}
