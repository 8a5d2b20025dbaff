/*
 * Offers four maintenance check boxes, for reorg, runstats, flushing the package cache and rebind.
 * Each box is read from the plan's options only when those options are DB2ChangePlanOptions; with
 * no plan, or with options of another type, all four show unchecked. Toggling a box reports its
 * DDLOptions id through createButton. refresh resyncs all four boxes and enables them only while
 * the plan is open.
 */
package com.ibm.datatools.uom.ui.modeler.properties.changeplan;

import com.ibm.datatools.changeplan.model.db2.luw.DB2ChangePlanOptions;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.widgets.deploy.DDLOptions;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class MaintanceOptionPage extends CPAbstractDMDetailsSection {

	private Button reOrgButton;
	private Button runstatsButton;
	private Button flushPackageButton;
	private Button rebindButton;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		// A one-column grid places the four boxes one below another, in creation order.
		Composite partentCP = factory.createComposite(parent, SWT.NONE);
		partentCP.setLayout(new GridLayout(1, false));

		// reorg command action
		reOrgButton = createButton(partentCP, IAManager.MaintanceOptionPage_Reorg_Command, enableReorg(),
				DDLOptions.REORG);
		reOrgButton.setLayoutData(new GridData());

		// runstats command action
		runstatsButton = createButton(partentCP, IAManager.MaintanceOptionPage_Runstats_Command, enableRunstats(),
				DDLOptions.RUNSTATS);
		runstatsButton.setLayoutData(new GridData());

		// flush package command action
		flushPackageButton = createButton(partentCP, IAManager.MaintanceOptionPage_Flash_Package_Cache_Command,
				enableFlushPackageCache(), DDLOptions.FLUSH_CACHE);
		flushPackageButton.setLayoutData(new GridData());

		// rebind command action
		rebindButton = createButton(partentCP, IAManager.MaintanceOptionPage_Rebind_Commands, enableRebind(),
				DDLOptions.REBIND);
		rebindButton.setLayoutData(new GridData());
	}

	@Override
	public void refresh() {
		// Each box takes its checked state from its option and its enabled state from whether the
		// plan is open.
		updateButtonState(reOrgButton, enableReorg());
		updateButtonState(runstatsButton, enableRunstats());
		updateButtonState(flushPackageButton, enableFlushPackageCache());
		updateButtonState(rebindButton, enableRebind());
	}

	private boolean enableReorg() {
		// The options are resolved again on each call, so the null check and the read both look at
		// the current plan.
		if (getDB2ChangePlanOption() != null) {
			return getDB2ChangePlanOption().isEnableReorg();
		}
		return false;
	}

	private boolean enableRunstats() {
		if (getDB2ChangePlanOption() != null) {
			return getDB2ChangePlanOption().isEnableRunstats();
		}
		return false;
	}

	private boolean enableFlushPackageCache() {
		if (getDB2ChangePlanOption() != null) {
			return getDB2ChangePlanOption().isEnableFlushPackageCache();
		}
		return false;
	}

	private boolean enableRebind() {
		if (getDB2ChangePlanOption() != null) {
			return getDB2ChangePlanOption().isEnableRebind();
		}
		return false;
	}

	/**
	 * Returns null for a missing plan, missing options, or non-DB2 options; the four enable
	 * helpers then all return false.
	 */
	private DB2ChangePlanOptions getDB2ChangePlanOption() {
		if (getChangePlanOptions() instanceof DB2ChangePlanOptions) {
			return (DB2ChangePlanOptions) getChangePlanOptions();
		}
		return null;
	}
}
