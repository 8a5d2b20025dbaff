/*
 * Grants a set of packages to the authorization ID entered on a user page, on a background thread
 * with a progress bar showing. run turns off auto-commit if it was on, grants each bound package,
 * and warns on the UI thread about each one that is not bound. It then commits all grants together
 * and puts back the auto-commit mode it changed. Last, it reloads the stored authorization IDs of
 * each bound package. Cancelling, a failed commit and a DSOEException all lead to a rollback
 * through rollback, which also restores auto-commit by way of resetAutoCommit.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.sql.SQLException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class AddUserThread extends SubsystemThread
{

    private static final String className = AddUserThread.class.getName();

    /**
     * Package names handled in array order; with an empty array nothing is granted, but the commit
     * and the progress-bar teardown still run.
     */
    private String[] pkgNames;

    /**
     * The page is stored in the inherited field, and run casts it back to UserPage to read authid,
     * so it must really be a UserPage.
     */
    public AddUserThread(Subsystem sbs, UserPage userPage, String[] pkgs)
    {
        setName("Add User Thread");
        this.subsystem = sbs;
        this.page = userPage;
        this.pkgNames = pkgs;
    }

    public void run()
    {
        if (DBCUIUtil.isTraceEnabled())
        {
            DBCUIUtil.simpleEntry(className, "run");
        }

        if (DBCUIUtil.isTraceEnabled())
        {
            DBCUIUtil.traceOnly(className, "run", "Disable all the control in the page.");
        }

        final UserPage pp = (UserPage) page;

        this.showProgressBar(DBCConstants.ADDUSER_PROGRESS_LABEL);
        // True only when this thread switched auto-commit off itself, so rollback and
        // resetAutoCommit restore only that change. If the connection was already in manual-commit
        // mode, or getAutoCommit fails, it stays false and the mode is left alone.
        boolean setAutoCommit = false;

        try
        {
            try
            {
                if (subsystem.getConnection().getAutoCommit())
                {
                    subsystem.getConnection().setAutoCommit(false);
                    setAutoCommit = true;
                }
            }
            catch (java.sql.SQLException sqle)
            {}
            for (int i = 0; i < pkgNames.length; i++)
            {
                // Cancellation is checked before each package, so the grants made so far in this
                // transaction are rolled back rather than committed.
                if (this.isCanceled())
                {
                    rollback(setAutoCommit);
                    return;
                }
                if (subsystem.isPkgBound(pkgNames[i]))
                {
                    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    {
                        DBCUIUtil.infoLogTrace(className, "run", "Begin to grant package "
                            + pkgNames[i]);
                    }

                    // With auto-commit off, this grant stays pending until the commit after the
                    // loop.
                    com.ibm.datatools.dsoe.common.da.PackageManager.grant(this.subsystem
                        .getConnection(), pkgNames[i], pp.authid);

                    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    {
                        DBCUIUtil.infoLogTrace(className, "run", "Succeeded to grant package "
                            + pkgNames[i]);
                    }
                }
                else
                {
                    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    {
                        DBCUIUtil.infoLogTrace(className, "run", "Package " + pkgNames[i]
                            + " is not bound.");
                    }
                    // Checked again before the modal warning, so a cancelled run does not open
                    // another dialog.
                    if (this.isCanceled())
                    {
                        rollback(setAutoCommit);
                        return;
                    }

                    final String msg = DBCResource.getMessage("99010139", new String[]
                    {
                        DBCFGUtil.getComponentName(pkgNames[i])
                    });
                    // syncExec blocks this thread until the user closes the warning, so the next
                    // package is granted only after that. The progress bar and label are hidden
                    // while the dialog is open and then restored.
                    PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
                    {

                        public void run()
                        {
                            page.indicatorLabel.setText("");
                            page.bar.setVisible(false);
                            MessageDialog.openWarning(page.getShell(),
                                DBCConstants.WARNING_DIALOG_TITLE, msg);
                            page.bar.setVisible(true);
                            page.indicatorLabel.setText(DBCConstants.ADDUSER_PROGRESS_LABEL);

                        }
                    });
                }
            }

            // A cancel that arrives after the last package still discards every grant, because
            // nothing has been committed yet.
            if (this.isCanceled())
            {
                rollback(setAutoCommit);
                return;
            }
            // leave a clean connection state after all the packages are granted.
            try
            {
                // One commit covers every grant made in the loop.
                subsystem.getConnection().commit();
            }
            catch (final SQLException sqle)
            {
                // On commit failure the pending grants are rolled back and the progress bar is
                // stopped before the error dialog, and the authorization-ID refresh below is
                // skipped.
                rollback(setAutoCommit);
                stopProgressBar();
                PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
                {

                    public void run()
                    {
                        MessageDialog.openError(page.getShell(), "Error", sqle.getMessage());
                    }
                });
                return;
            }
            // Auto-commit is restored only after a successful commit, so the grants were never
            // committed one at a time.
            resetAutoCommit(setAutoCommit);

            // Reloads each bound package's authorization IDs from the database into the subsystem,
            // so the stored lists include the ID just granted.
            for (int i = 0; i < pkgNames.length; i++)
            {
                if (subsystem.isPkgBound(pkgNames[i]))
                {
                    subsystem.setPkgAuthIds(pkgNames[i],
                        com.ibm.datatools.dsoe.common.da.PackageManager.listAvailableAuthIDs(
                            subsystem.getConnection(), pkgNames[i]));
                }
            }

            // Reached only on full success; the cancel and error paths return or leave before this
            // point.
            stopProgressBar();
        }
        catch (final DSOEException se)
        {
            // A DSOEException from a grant or from the authorization-ID lookup rolls back any
            // uncommitted grants before error reports it.
            rollback(setAutoCommit);
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            {
                DBCUIUtil.infoLogTrace(className, "run", "Failed to grant package");
            }

            error(se);
        }

        if (DBCUIUtil.isTraceEnabled())
        {
            DBCUIUtil.simpleExit(className, "run");
        }
    }

    /**
     * Turns auto-commit back on only when reset is true, that is, when run turned it off; an
     * SQLException here is ignored.
     */
    private void resetAutoCommit(boolean reset)
    {
        if (reset)
        {
            try
            {
                subsystem.getConnection().setAutoCommit(true);
            }
            catch (SQLException sqle)
            {}
        }
    }

    /**
     * A failed rollback is ignored, and auto-commit is still restored afterwards.
     */
    private void rollback(boolean reset)
    {
        try
        {
            subsystem.getConnection().rollback();
        }
        catch (SQLException sqle)
        {}
        resetAutoCommit(reset);
    }
}
