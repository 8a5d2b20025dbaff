/*
 * Runs SQL annotation for a z/OS statement as a user-visible background job and refreshes the
 * formatted query tab when it succeeds. run schedules the job, which starts a timer thread, locks
 * the workflow editor, calls process, and then unlocks the editor and stops the timer on each
 * return path. process copies the preferences without their database suffix, sets the annotation
 * flag from an offline authority check on the UI thread, and runs the inherited processing with an
 * Annotator. On success it updates the tab on the UI thread if one was set.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.Annotator;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.FormattedQueryTab4ZOS;

import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressConstants;

public class AnnotationAction4ZOS extends ExplainAction4ZOS
{
   private static final String CLASSNAME = AnnotationAction4ZOS.class.getName();

   private Properties props;

   private FormattedQueryTab4ZOS formattedQueryTab = null;

   public AnnotationAction4ZOS(IContext input, Properties props)
   {
      super(OSCUIMessages.PROGRESS_FORMATACTION_ANNOTATESQL, input);
      this.props = props;
   }

   public void run()
   {
      job = new Job(name)
      {
         protected IStatus run(final IProgressMonitor monitor)
         {

            if (GUIUtil.isTraceEnabled())
               GUIUtil.simpleEntry(CLASSNAME, "run");

            // The monitor is stored on the outer action so process can report its subtask through
            // it.
            AnnotationAction4ZOS.this.monitor = monitor;
            // A total of -1 work units makes the progress indeterminate, since the length of the
            // annotation run is not known in advance.
            monitor.beginTask(name, -1);

            // The keep property leaves the finished job in the progress view so the user can still
            // see its result.
            this.setProperty(IProgressConstants.KEEP_PROPERTY, Boolean.TRUE);

            TimeThread timeThread = new TimeThread(this, monitor, name);
            timeThread.start();

            // editor status lock
            AnnotationAction4ZOS.this.lockWorkflowEditor(true);

            // Both early exits unlock the editor and stop the timer thread before returning;
            // without this the editor would stay locked after a failed annotation.
            if (process() == Status.CANCEL_STATUS)
            {
               AnnotationAction4ZOS.this.lockWorkflowEditor(false);
               timeThread.setStop(true);
               return Status.CANCEL_STATUS;
            }
            // A cancel request that arrives after process has finished still ends the job as
            // cancelled.
            if (monitor.isCanceled())
            {
               AnnotationAction4ZOS.this.lockWorkflowEditor(false);
               timeThread.setStop(true);
               if (GUIUtil.isTraceEnabled())
                  GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");
               return Status.CANCEL_STATUS;
            }

            // editor status unlock
            AnnotationAction4ZOS.this.lockWorkflowEditor(false);
            if (GUIUtil.isTraceEnabled())
               GUIUtil.exitTraceOnly(CLASSNAME, "run",
                     "successfully show the annotations of the sql.");
            timeThread.setStop(true);
            return Status.OK_STATUS;
         }
      };
      job.setUser(true);
      job.schedule();

   }

   public IStatus process()
   {
      if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
      {  
         GUIUtil.infoLogTrace(CLASSNAME, "process", "Begin to get the annotation of the SQL.");
      }
      final Properties qaProps = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
      // syncExec blocks until the authority check has run on the UI thread, so the annotation flag
      // is set before qaProps is used below.
      PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
        
         public void run() {
            if(context.getConnectionWrapper().checkAuthorityOffline(COMPONENT.ANNOTATION)){
                qaProps.setProperty("GENERATE_ANNOTATION", "YES");
             }else{
                qaProps.setProperty("GENERATE_ANNOTATION", "NO");
            }
        }});
    
      monitor.subTask(OSCUIMessages.PROGRESS_FORMATACTION_ANNOTATESQL);
      // Exceptions are traced and processing stops with the cancel status.
      try
      {
         // Any value other than CANCEL_STATUS from the inherited process counts as success here.
         if (process(new Annotator(), qaProps, AnnotateInfo.class.getName()) == Status.CANCEL_STATUS)
         {
            if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
            {   
               GUIUtil.infoLogTrace(CLASSNAME, "process", "Failed to get the annotation of the SQL.");
            }
            return Status.CANCEL_STATUS;
         }

      }
      catch (Exception e)
      {
         if (GUIUtil.isTraceEnabled())
            GUIUtil.exceptionTraceOnly(e, CLASSNAME, "process()",
                  "Failed to get the annotation of the SQL.");
         return Status.CANCEL_STATUS;
      }

      if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
      {  
         GUIUtil.infoLogTrace(CLASSNAME, "process", "Succeeded to get the annotation of the SQL.");
      }
      // The tab is updated on the UI thread because it changes widgets; when no tab was set
      // through setFormattedQueryTab nothing is refreshed.
      PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
      {
         public void run()
         {
            if (formattedQueryTab != null)
               formattedQueryTab.update(AnnotationAction4ZOS.this.context.getWorkflowContext());
         }
      });

      // run treats any result other than CANCEL_STATUS as success, so this null return reports a
      // completed annotation.
      return null;
   }

   public void setFormattedQueryTab(FormattedQueryTab4ZOS formattedQueryTab4ZOS)
   {
      this.formattedQueryTab = formattedQueryTab4ZOS;
   }

}
