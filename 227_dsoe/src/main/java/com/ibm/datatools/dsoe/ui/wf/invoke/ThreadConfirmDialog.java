/*
 * Runs on its own thread so that waiting for a background job does not block the UI. Once the job
 * finishes, it asks the user on the UI thread whether to open the reports written to the output
 * directory. If the user agrees and a file list was given, it passes the directory and the list to
 * the report viewer. If the wait is interrupted, the interruption is only logged and no question
 * is shown.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * This class provides uiThread dialog with two buttons for report viewing confirm message
 */
class ThreadConfirmDialog extends Thread
{
    Job job;
    ArrayList<IFile> files;
    String OUTPUT_DIRECTORY;
    public static final String CLASS_NAME = ThreadConfirmDialog.class.getName();

    
    /**
     * @param job
     * @param files
     * @param OUTPUT_DIRECTORY
     */
    public ThreadConfirmDialog(Job job, ArrayList<IFile> files, String OUTPUT_DIRECTORY)
    {
        super();
        this.job = job;
        this.files = files;
        this.OUTPUT_DIRECTORY = OUTPUT_DIRECTORY;
    }

    /* (non-Javadoc)
     * @see java.lang.Thread#run()
     */
    public void run()
    {
        try
        {
            // Blocks this thread until the job has finished, so the prompt never appears while the
            // reports are still being written.
            job.join();

            // SWT widgets may only be created on the display thread; syncExec also holds this
            // thread until the user answers.
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
                public void run() {
                    // The first shell of the display is the dialog's parent; openQuestion returns
                    // true only for the affirmative button.
                    if(MessageDialog.openQuestion(PlatformUI.getWorkbench().getDisplay().getShells()[0], 
                            OSCUIMessages.REPORT_PAGE_FINISH_DLG_TITLE, 
                            OSCUIMessages.REPORT_PAGE_FINISH_DLG_MSG + OUTPUT_DIRECTORY + ".\n" + 
                            OSCUIMessages.REPORT_PAGE_FINISH_DLG_OPEN)){
                                                                     
                        // With a null list, nothing is opened even after a yes answer.
                        if(files != null)
                        {                            
                            QueryReportUtils.viewReports(OUTPUT_DIRECTORY, files);                            
                        }
                    }
                }
            });
            
        }
        catch (InterruptedException e)
        {
            // Interruption ends the thread without prompting; it is recorded only when logging or
            // tracing is on.
            if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
            {
                GUIUtil.exceptionLogTrace(e, CLASS_NAME, "run", "Error occurs during waiting the job to die");
            }
        }

    }
    
    private void showFile(String fileName)
    {
        try
        {
            //Open the file directly
            Runtime rt = Runtime.getRuntime();
            // Hands a file URL to the Windows shell's start command, so the system's default
            // handler opens it.
            rt.exec("cmd.exe /c start \"\" \"file:///" + fileName + "\"");
            
        }
        catch (Exception e)
        {
            if (GUIUtil.isTraceEnabled())
            {
                GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "generateReport", "Exception when open report file:" +fileName);
            }
        }
    }
    
    
}
