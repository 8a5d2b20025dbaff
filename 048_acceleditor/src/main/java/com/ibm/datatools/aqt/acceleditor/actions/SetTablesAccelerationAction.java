/*
 * Turns acceleration on or off for the selected tables. The setOn flag, fixed at construction,
 * chooses the icon and decides whether the enable or the disable table action is checked. run
 * collects each selected table, and each unfiltered child of each selected schema, for which that
 * action is enabled, and hands the set to a SetTablesAccelerationJob.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.jobs.SetTablesAccelerationJob;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.AcceleratedTable.SupportedTableAction;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SetTablesAccelerationAction extends AccelEditorAction {
	private final boolean mSetOn;
	private final AbstractAccelerator mAccel;
	private final SupportedTableAction mTableAction;

	public SetTablesAccelerationAction(final String text, final AbstractAccelerator accel,
			final boolean setOn) {
		super(text);
		this.setImageDescriptor(ImageProvider
				.getImageDescriptor(setOn ? "Enable-16" : "Disable-16"));
		this.mAccel = accel;
		this.mSetOn = setOn;
		mTableAction = mSetOn ? SupportedTableAction.ENABLE_TABLE
				: SupportedTableAction.DISABLE_TABLE;
	}

	@Override
	public void run() {
		// A set is used, so a table selected directly and also through its schema is passed to the
		// job once.
		final Set<AcceleratedTable> affectedTabs = new HashSet<AcceleratedTable>();

		for (Iterator<?> i = getStructuredSelection().iterator(); i.hasNext();) {
			Object param = i.next();
			if (param instanceof AcceleratedTable) {
				AcceleratedTable tab = (AcceleratedTable) param;
				if (tab.isActionEnabled(mTableAction)) {
					affectedTabs.add(tab);
				}
			} else if (param instanceof AcceleratedSchema) {
				for (AcceleratedTable tab : ((AcceleratedSchema) param).getUnfilteredChildren()) {
					if (tab.isActionEnabled(mTableAction)) {
						affectedTabs.add(tab);
					}
				}
			}
		}

		// The job is scheduled even when no table qualified, in which case it receives an empty
		// set.
		SetTablesAccelerationJob job = new SetTablesAccelerationJob(mAccel, mSetOn, affectedTabs);
		job.schedule();
	}
}
