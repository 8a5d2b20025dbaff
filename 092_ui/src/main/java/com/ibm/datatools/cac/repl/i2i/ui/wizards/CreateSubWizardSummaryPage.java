/*
 * Builds the two tables on the last page of the Create Subscription wizard: one row per
 * subscription property and one row per new replication mapping. setDefaults copies the
 * subscription and its source and target servers from the owning CreateSubWizard into inherited
 * fields. populateSubSummaryTable reads those fields, so setDefaults has to have run first. Each
 * populate method clears its table before adding rows, so calling it again rebuilds the table
 * rather than appending to it. The page needs no input, reports itself complete, and refuses to
 * advance further.
 */
package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;

import java.util.Set;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

public class CreateSubWizardSummaryPage extends SubWizardSummaryPage
{
    public CreateSubWizardSummaryPage(ISelection selection)
    {
	super
	    (selection,
	     false);              // NO - not the Edit wizard

	// Set default messages for the page...
	setTitle(Messages.CREATE_SUB_SUMMARY_TITLE);
	setDescription(Messages.CREATE_SUB_SUMMARY_DESCRIPTION);

	// Set the completion flag to true so the Back/Next logic works properly.
	// There is nothing for the user to complete on this panel.
	setPageComplete(true);
    }

    public void createControl(Composite parent)
    {
	super.createControl(parent);
	// Placed after super.createControl so that getControl returns the page control just built; the
	// string is the context-help id shown for this panel.
	PlatformUI.getWorkbench().getHelpSystem().setHelp
	    (getControl(), "com.ibm.datatools.db2.cac.ui.infopop.createsub_summary_panel"); //$NON-NLS-1$
    }

    protected void setDefaults()
    {
	// Each getter casts getWizard() to CreateSubWizard, so this page only works when added to that
	// wizard; any other wizard causes a ClassCastException here.
	sub = ((CreateSubWizard)getWizard()).getSub();
	sourceServer = ((CreateSubWizard)getWizard()).getSourceServer();
	targetServer = ((CreateSubWizard)getWizard()).getTargetServer();
    }

    protected void populateSubSummaryTable()
    {
	// Without this clear, showing the page again would add a second copy of every row.
	subSummaryTable.removeAll();
	String GEN_PSB_String = null;
	// A null location means no PSB is generated, which decides the value of the Generate PSB row
	// below.
	String loc = ((CreateSubWizard)getWizard()).getPSBlocation();
	TableItem nameItem = new TableItem(subSummaryTable, SWT.NONE);
	nameItem.setText(subPropertyColumnIndex,
			  Messages.SUMMARY_SUBSCRIPTION_NAME_TABLEITEM);
	nameItem.setText(subValueColumnIndex, sub.getName());
	TableItem srcIDItem = new TableItem(subSummaryTable, SWT.NONE);
	srcIDItem.setText(subPropertyColumnIndex,
			   Messages.SUMMARY_SOURCE_SYSTEM_ID_TABLEITEM);
	srcIDItem.setText(subValueColumnIndex, sub.getSSrcSysID());
	TableItem descrItem = new TableItem(subSummaryTable, SWT.NONE);
	descrItem.setText(subPropertyColumnIndex,
			   Messages.SUMMARY_DESCRIPTION_TABLEITEM);
	descrItem.setText(subValueColumnIndex, sub.getSDescription());
	TableItem srcSvrItem = new TableItem(subSummaryTable, SWT.NONE);
	srcSvrItem.setText(subPropertyColumnIndex,
			    Messages.SUMMARY_SOURCE_SERVER_TABLEITEM);
	srcSvrItem.setText(subValueColumnIndex, sourceServer.getName());
	TableItem targetSvrItem = new TableItem(subSummaryTable, SWT.NONE);
	targetSvrItem.setText(subPropertyColumnIndex,
			       Messages.SUMMARY_APPLY_SERVER_TABLEITEM);
	targetSvrItem.setText(subValueColumnIndex, targetServer.getName());
	TableItem svcURLItem = new TableItem(subSummaryTable, SWT.NONE);
	svcURLItem.setText(subPropertyColumnIndex,
			    Messages.SUMMARY_APPLY_SERVICE_URL_TABLEITEM);
	svcURLItem.setText(subValueColumnIndex, targetServer.getApplyURL());
	TableItem psbItem = new TableItem(subSummaryTable, SWT.NONE);
	psbItem.setText(subPropertyColumnIndex,
			 Messages.SUMMARY_APPLY_PSB_TABLEITEM);
	psbItem.setText(subValueColumnIndex, sub.getTPsbName());
	TableItem GenPSBItem = new TableItem(subSummaryTable, SWT.NONE);
	GenPSBItem.setText(subPropertyColumnIndex,
			    Messages.SUMMARY_GENERATE_APPLY_PSB_TABLEITEM);
	// With a location, the value is the location followed by the PSB name in parentheses. For
	// example, location LIB.SRC and PSB name PSB1 give LIB.SRC(PSB1). Without a location, a fixed
	// message is shown instead.
	if(loc != null)
	{
	    GEN_PSB_String = loc + "(" + sub.getTPsbName() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	    GenPSBItem.setText(subValueColumnIndex, GEN_PSB_String);
	}
	else
	{
	    GenPSBItem.setText(subValueColumnIndex, Messages.CreateSubWizardSummaryPage_2);
	}
	TableItem parallelApplyItem = new TableItem(subSummaryTable, SWT.NONE);
	parallelApplyItem.setText(subPropertyColumnIndex,
				   Messages.SUMMARY_PARALLEL_APPLY_TABLEITEM);
	parallelApplyItem.setText(subValueColumnIndex, Integer.toString(sub.getTParallelApply()));
	TableItem persistencyItem = new TableItem(subSummaryTable, SWT.NONE);
	persistencyItem.setText(subPropertyColumnIndex,
				 Messages.SUMMARY_PERSISTENCY_TABLEITEM);
	persistencyItem.setText(subValueColumnIndex, sub.getSPersistency().getLiteral());
	TableItem captureCacheItem = new TableItem(subSummaryTable, SWT.NONE);
	captureCacheItem.setText(subPropertyColumnIndex,
				  Messages.SUMMARY_CAPTURE_CACHE_SIZE_TABLEITEM);
	// Cache sizes are shown as the number, a space, then the megabyte unit text; a capture cache
	// of 64 appears as 64 followed by that unit.
	captureCacheItem.setText(subValueColumnIndex, sub.getSCaptureCache() + " "
				  + Messages.MB_STRING);
	TableItem applyCacheItem = new TableItem(subSummaryTable, SWT.NONE);
	applyCacheItem.setText(subPropertyColumnIndex,
				Messages.SUMMARY_APPLY_CACHE_SIZE_TABLEITEM);
	applyCacheItem.setText(subValueColumnIndex, sub.getTApplyCache() + " "
				+ Messages.MB_STRING);
    }

    protected void populateRMSummaryTable()
    {
	rmSummaryTable.removeAll();
	// Rows appear in the key order of the map the wizard returns; the keys are copied to an array
	// before looping.
	nameToNewRMMap = ((CreateSubWizard)getWizard()).getNewRMsList();
	Set<String> setOfKeys = nameToNewRMMap.keySet();
	String keys[] = setOfKeys.toArray(new String[0]);
	TempRORM_I2I ro = null;
	for(int i = 0, count = keys.length; i < count; i++)
	{
	    ro = nameToNewRMMap.get(keys[i]);
	    TableItem nextRM = new TableItem(rmSummaryTable, SWT.NONE);
	    nextRM.setText(rmNameColumnIndex, ro.getName());
	    // This is a reference comparison against the standard literal; every other apply type is
	    // labelled adaptive.
	    if(ro.getTRMapply() == ApplyType.STANDARD_APPLY_LITERAL)
		nextRM.setText(rmApplyTypeColumnIndex, Messages.STANDARD);
	    else
		nextRM.setText(rmApplyTypeColumnIndex, Messages.ADAPTIVE);

	    String capPoint = ro.getSRMcapturePoint();
	    // A capture point beginning with '-' is replaced by a fixed message instead of being shown
	    // as is. The length check keeps charAt from failing on an empty string, which is shown as
	    // an empty cell.
	    if(capPoint.length() > 0 && capPoint.charAt(0) == '-')
		nextRM.setText(rmLogPositionColumnIndex, Messages.CreateSubWizardSummaryPage_5);
	    else
		nextRM.setText(rmLogPositionColumnIndex,capPoint);
	}
    }

    // This is the last page of the wizard; there is no next page.
    public boolean canFlipToNextPage()
    { return false; }
}
