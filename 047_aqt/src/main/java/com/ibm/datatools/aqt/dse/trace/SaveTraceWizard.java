/*
 * Builds a three-page wizard for saving trace data around one shared SaveTraceModel: a first page
 * for trace selection, a CDC job page fed by a z/OS job list refresher, and an NZLogCollector
 * page. The CDC page starts hidden. The NZLogCollector page is hidden depending on accelerator
 * support and a stored first-page setting. On finish the first page always runs its performFinish,
 * and each other page runs its own only if it is not hidden.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.Activator;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataEnum;

import java.sql.Connection;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.Wizard;

public class SaveTraceWizard extends Wizard {
	
    private final SaveTraceModel mModel;
    private final SaveTraceWizardPage1 mFirstPage;
    private final SaveTraceWizardCdcPage mCdcPage;
    private final SaveTraceWizardNzlcPage mNzlcPage;

    @SuppressWarnings("restriction")
	public SaveTraceWizard(SaveTraceModel model, boolean isAccelTracePageEnabled,
    		Accelerator accel, boolean isSpTracePageEnabled,
			StoredProcUtilities spUtils, StoredProcVersion suppVer,
			Connection con, String cpName) {
        mModel = model;
        setWindowTitle(DSEMessages.SAVE_TRACE);
        setNeedsProgressMonitor(true);

        // use a dedicated dialog settings section for this wizard
        IDialogSettings settings = Activator.getDefault().getDialogSettings().getSection(SaveTraceWizard.class.getName());
        // The section is created on first use and reused afterwards, so values stored by earlier
        // runs of the wizard are read back.
        if (settings == null) {
            settings = Activator.getDefault().getDialogSettings()
                    .addNewSection(SaveTraceWizard.class.getName());
        }
        setDialogSettings(settings);

        mFirstPage = new SaveTraceWizardPage1(isAccelTracePageEnabled, accel, isSpTracePageEnabled, suppVer);
        addPage(mFirstPage);

        mCdcPage = new SaveTraceWizardCdcPage();
        // The refresher gets the connection and the connection profile name so it can fetch job
        // lists for the CDC page; nothing in this wizard closes that connection.
        ZosJobListRefresher cdcJobRefresher = new ZosJobListRefresher(spUtils, suppVer, con, cpName, mCdcPage);
        mCdcPage.setRefresher(cdcJobRefresher);
        setCdcPageHidden(true);
        addPage(mCdcPage);
        
        mNzlcPage = new SaveTraceWizardNzlcPage(accel);
        @SuppressWarnings("rawtypes")
        final IDialogSettings page1Settings = mFirstPage.getDialogSettings();
        // hide page if
        // 1) accelerator trace is disabled, or
        // 2) appliance does not support NZLogCollector, or
        // 3) user unchecked the option of invoking NZLogCollector on the first wizard page
        setNzlcPageHidden(
                !isAccelTracePageEnabled
                || !accel.canTraceInvokeNZLogCollector()
                || ! page1Settings.getBoolean(CGetTraceDataEnum.NZLOGCOLLECTOR.getLabel())
                );
        addPage(mNzlcPage);

    }

    @Override
    public boolean performFinish() {
        // delegate to all pages
        mFirstPage.performFinish();
        // Hidden pages are skipped, so their performFinish never runs; returning true lets the
        // wizard close.
        if(! mCdcPage.isHidden()) {
            mCdcPage.performFinish();
        }
        if(! mNzlcPage.isHidden()) {
        	mNzlcPage.performFinish();
        }
        return true;
    }

    public void setFtpServer(String aqtFtpServer) {
        mFirstPage.setFtpServer(aqtFtpServer);
    }

    public SaveTraceModel getModel() {
        return mModel;
    }

    public void setCdcPageHidden(boolean b) {
        mCdcPage.setHidden(b);
    }

    public void setNzlcPageHidden(boolean b) {
    	mNzlcPage.setHidden(b);
    }

}
