/*
 * Fills a table of DBD names from the subscription's source replication mappings and, when the
 * wizard asks for PSB generation messages, validates every row at once. setDefaults pulls the
 * subscription and both servers from the owning ValidateRMsWizard, copies source and target
 * subscription settings into a temporary subscription object, and builds one temporary mapping
 * object per source mapping, linked to that subscription. Page completion is tied to whether the
 * PSB target location text is empty.
 */
package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.models.server.cacserver.impl.TempRORM_I2IImpl;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;
import com.ibm.datatools.cac.server.repl.impl.SourceRM_I2I;
import com.ibm.datatools.cac.server.repl.impl.SourceRO_I2I;
import com.ibm.datatools.cac.server.repl.impl.SourceSub_I2I;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetRM_I2I;
import com.ibm.datatools.cac.server.repl.impl.TargetSub_I2I;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableItem;

public class ValidateRMsWizardValidateRMsPage extends SubWizardValidateRMsPage {
	/**
	 * Set by the constructor, then replaced in setDefaults by the wizard's own subscription.
	 */
	Subscription subscription = null;

	public ValidateRMsWizardValidateRMsPage(Subscription subscription,
			boolean usePsbGenMessages) {
		super(null, false);
		this.subscription = subscription;
		if (!usePsbGenMessages) {
			setTitle(Messages.VALIDATE_RMS_TITLE);
			setDescription(Messages.VALIDATE_RMS_DESCRIPTION);
		} else {
			setTitle(Messages.ValidateRMsWizardValidateRMsPage_0);
			setDescription(Messages.ValidateRMsWizardValidateRMsPage_1);
		}

		// The page starts complete; locationFieldUpdated later recomputes this from the location
		// text.
		setPageComplete(true);
	}

	@Override
	protected void locationFieldUpdated() {
		// Any non-empty text completes the page; clearing the field to "" makes it incomplete.
		if (PSB_Target_Location_textArea.getText().length() > 0) {
			setPageComplete(true);
		} else {
			setPageComplete(false);
		}
	}

	@Override
	protected void setDefaults() {
		// The PSB generation checkbox stays disabled on this page.
		Generate_PSB_checkBox.setEnabled(false);

		TempSub_I2I tempSub = CACServerFactory.eINSTANCE.createTempSub_I2I();
		// The subscription comes from the wizard here, overriding the constructor argument.
		subscription = ((ValidateRMsWizard) getWizard()).getSubscription();

		psbNameLabel.setText(((TargetSub_I2I) subscription.getTargetSub())
				.getPsbName());
		psbNameLabel.pack();

		sourceServer = ((ValidateRMsWizard) getWizard())
				.getSourceServer();
		targetServer = ((ValidateRMsWizard) getWizard())
				.getTargetServer();

		// put data into tempsub
		tempSub.setName(((SourceSub_I2I) subscription.getSourceSub()).getName());

		tempSub.setSSrcSysID(((TargetSub_I2I) subscription.getTargetSub())
				.getSrcSysID());
		tempSub.setSTargetURL(((SourceSub_I2I) subscription.getSourceSub())
				.getTargetURL());
		tempSub.setTPsbName(((TargetSub_I2I) subscription.getTargetSub())
				.getPsbName());
		tempSub.setTParallelApply(((TargetSub_I2I) subscription.getTargetSub())
				.getParallelApply());
		tempSub.setSPersistency(((SourceSub_I2I) subscription.getSourceSub())
				.getPersistency());
		tempSub.setSCaptureCache(((SourceSub_I2I) subscription.getSourceSub())
				.getCaptureCache());
		tempSub.setTApplyCache(((TargetSub_I2I) subscription.getTargetSub())
				.getApplyCache());
		tempSub.setSDescription(((SourceSub_I2I) subscription.getSourceSub())
				.getDescription());
		tempSub.setSID(((SourceSub_I2I) subscription.getSourceSub()).getID());
		tempSub.setTID(((TargetSub_I2I) subscription.getTargetSub()).getID());

		// need to get list of DBDs and their paramaters and make tempROs for
		// each
		List<SourceRM_I2I> sRMList = ((SourceSub_I2I) subscription
				.getSourceSub()).getSRMs();

		// Each source mapping yields one temporary mapping object and one table row, but the row
		// shows only the DBD name, which also serves as the mapping name.
		for (int i = 0; i < sRMList.size(); i++) {
			SourceRM_I2I sRORM = (SourceRM_I2I) (sRMList).get(i);

			TempRORM_I2IImpl rorm = (TempRORM_I2IImpl) CACServerFactory.eINSTANCE
					.createTempRORM_I2I();

			rorm.setDbdName(((SourceRO_I2I) sRORM.getSRO()).getDbdName());
			rorm.setName(((SourceRO_I2I) sRORM.getSRO()).getDbdName());
			rorm.setDbms(sRORM.getDbms());

			// A null description is stored as an empty string.
			if (sRORM.getDescription() == null) {
				rorm.setDescription(""); //$NON-NLS-1$

			} else {
				rorm.setDescription(sRORM.getDescription());
			}
			rorm.setSRMbeforeImage(sRORM.getBeforeImage());
			rorm.setSRMcapturePoint(sRORM.getCapturePoint());
			// Both mapping IDs are fixed at 1, while the object IDs come from the source and
			// target objects.
			rorm.setSRMID(1);
			rorm.setSROID(sRORM.getSRO().getID());

			// get logical group num from SRO
			int logicalGroupNum = ((SourceRO_I2I) sRORM.getSRO())
					.getLogicalGroupNum();
			// A logical group is attached only for a positive number; zero or a negative value
			// leaves the mapping without one.
			if (logicalGroupNum > 0) {
				TempLogicalGroup tlg = CACServerFactory.eINSTANCE
						.createTempLogicalGroup();
				tlg.setID(logicalGroupNum);
				rorm.setTempLogicalGroup(tlg);
			}

			rorm.setTRMapply(((TargetRM_I2I) sRORM.getTRM()).getApply());
			rorm.setTRMID(1);
			rorm.setTROID(sRORM.getTRM().getTRO().getID());
			rorm.setTempSub(tempSub);

			// add to table
			TableItem item = new TableItem(DBD_table, SWT.NONE);

			// set name
			item.setText(nameColumn, rorm.getDbdName());

		}
		// The Compare DBDs button is disabled and rows are sorted only after all of them have been
		// added.
		Compare_DBDs_button.setEnabled(false);
		sortTable(null);

		// Every row index is selected, so with three rows the array is {0, 1, 2}; validation runs
		// before the PSB generation check.
		if (((ValidateRMsWizard) getWizard()).usePsbGenMessages()) {
			int count = DBD_table.getItemCount();
			int[] selected = new int[count];
			for (int i = 0; i < count; i++) {
				selected[i] = i;

			}
			doValidation(selected);
			doPSBGenCheck();
		}

		// The page is complete after defaults are set, whatever the validation found.
		setPageComplete(true);

	}

}
