/*
 * Adapts the shared first page to a new subscription. setDefaults resets the controls to their
 * starting state, fills the server combos from the wizard's maps, and returns a fresh subscription
 * whose threshold values come from the console preference store. The page starts incomplete, so
 * the wizard cannot finish or move on until it is marked complete.
 */
package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;

import java.util.Iterator;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class CreateSubWizardFirstPage extends SubWizardFirstPage
{
	public CreateSubWizardFirstPage(ISelection selection, ProjectRoot projectRoot)
	{
		super(selection, false);
		setTitle(Messages.CREATE_SUB_FIRST_PAGE_TITLE);
		setDescription(Messages.CREATE_SUB_FIRST_PAGE_DESCRIPTION);
		setPageComplete(false);
	}
	
	/**
	 * overrides the setDefaults method in SubWizardFirstPage
	 * setDefaults sets all prior values to be defaults
	 * @return a new subscription with the default threshold values
	 */
	protected TempSub_I2I setDefaults()
	{
		setLogPositionCheckBox.setSelection(false);
		setCaptureStartTimeButton.setEnabled(false);
		captureStartTimeLabel.setEnabled(false);
		captureStartTime.setEnabled(false);
		useDefaultSystemIDCheckbox.setSelection(true);
		sourceSystemIDTextArea.setEnabled(false);
		parallelApplyPSBSpinner.setEnabled(true);
		persistencyCheckBox.setSelection(true);
		getServerLists();
		// A new subscription object is made on each call, so earlier threshold edits are not
		// carried over.
		TempSub_I2I newSub = CACServerFactory.eINSTANCE.createTempSub_I2I();
		//...start adding default threshold values for the new subscription
		IPreferenceStore perfStore = ConsoleUIPlugin.getDefault().getPreferenceStore();
		// Each preference int is narrowed to short, so values above 32767 wrap; for example, 40000
		// becomes -25536.
		newSub.setLatencyWarning((short)perfStore.getInt("Metric.LatencyWarning"));
		newSub.setLatencyProblem((short)perfStore.getInt("Metric.LatencyProblem"));
		newSub.setCaptureCacheWarning((short)perfStore.getInt("Metric.CaptureWarning"));
		newSub.setCaptureCacheProblem((short)perfStore.getInt("Metric.CaptureProblem"));
		newSub.setApplyCacheWarning((short)perfStore.getInt("Metric.ApplyWarning"));
		newSub.setApplyCacheProblem((short)perfStore.getInt("Metric.ApplyProblem"));

		return newSub;
	}
	
	protected void getServerLists()
	{
		// These maps are filled only when the wizard is built from a ProjectRoot; otherwise both
		// combos get no entries.
		sMap = ((CreateSubWizard)getWizard()).getSourceServerMap();
		tMap = ((CreateSubWizard)getWizard()).getTargetServerMap();
		// Names come out in HashMap key order, not sorted and not in the order the servers were
		// added.
		Iterator<String> itr = sMap.keySet().iterator();
		
		while (itr.hasNext())
		{
			String name = (String) itr.next();
			sourceServerCombo.add(name);
		}
		// Picks the first listed name; if the combo is empty, the index is out of range and SWT
		// leaves nothing selected.
		sourceServerCombo.select(0);

		itr = tMap.keySet().iterator();
		while (itr.hasNext())
		{
			String name = (String)itr.next();
			targetServerCombo.add(name);
		}
		targetServerCombo.select(0);
	}
	
	public void createControl(Composite parent)
	{
		super.createControl(parent);
		// Links the page's control to the create-subscription context help entry.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.db2.cac.ui.infopop.create_subscription_panel");
	}
}
