/*
 * Runs tuning for one workload statement in a fixed order. A background job runs GatherInfoThread,
 * which reloads the statement with its explain and parse info into the shared field latest. Then,
 * on the UI thread, createTuneStatement asks the user for a project statement, saves it with
 * context options and opens the editor, recording oeEditor, versionName and tabHandler. The public
 * run methods then take one of three paths: runSCProcessAction runs advisors through the editor's
 * process adapter, the non-SC path shows a tab through the tab handler, and tuneQuery only opens
 * the editor. When subsystem, workload or sql is null, no job is made and the editor step runs at
 * once, which does nothing unless an earlier run left latest set.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.impl.ParseInfoImpl;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.OpenEditorAction;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.ProjectIdentifier;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.tunesql.ContextTab;
import com.ibm.datatools.dsoe.ui.tunesql.DSOEEditor;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.TabHandler4Advisors;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wf.capture.ProjectSelectDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Display;

/**
 * Class for WCC components tune query{Run(SC and Non-SC), Run SC, Tune SQL } action.
 *
 */
public class TuneQuery4Workload
{

    private Subsystem subsystem;

    private Workload workload;

    private SQL sql;

    private WCCEditor wccEditor;

    /**
     * Statement reloaded by GatherInfoThread with explain and parse info attached. It is null
     * after a cancel or failure, which makes createTuneStatement return without doing anything.
     */
    private SQL latest;

    /**
     * Set by createTuneStatement to the next version name when a version is wanted, otherwise
     * null. It is passed both to the opened editor and to the SC process context.
     */
    private String versionName;
    
	private DSOEEditor oeEditor;

    /**
     * Assigned only when the opened editor's tab handler is a TabHandler4Advisors; otherwise it
     * keeps whatever value an earlier run left.
     */
    private TabHandler4Advisors tabHandler;
	
    public TuneQuery4Workload(Subsystem subsystem, Workload workload, SQL sql, WCCEditor part)
    {
        this.subsystem = subsystem;
        this.workload = workload;
        this.sql = sql;
        this.wccEditor = part;
    }

    /**
     * Returns null when subsystem, workload or sql is missing, and callers take that as the cue to
     * skip gathering. Otherwise it wraps a GatherInfoThread in a cancelable user job that reports
     * progress against the WCC editor.
     */
    private OSCJobHandler createJob()
    {
        if (subsystem == null || workload == null || sql == null)
            return null;
        OSCUserThread thread = new GatherInfoThread(workload, sql);
        List views = new ArrayList();
        views.add(wccEditor);
        OSCJobHandler job = new OSCJobHandler(views,
                OSCUIMessages.PROGRESS_GATHER_WORLOAD_EXPLAIN, thread);
        job.setCancelable(true);
        job.setUser(true);
        return job;
    }

    /**
     * create statement for latest sql
     * 
     * @param createVersion
     */
    private void createTuneStatement(boolean createVersion)
    {

        // The gather step sets latest to null on cancel or error, so nothing is saved or opened in
        // that case.
        if (latest == null)
            return;

        SQL sql = latest;

        IWorkload workLoadNode = wccEditor.pModel;

        ProjectSelectDialog dialog = new ProjectSelectDialog(GUIUtil.getShell(),
                workLoadNode.getProjectModel());
        // Canceling the dialog leaves the statement, versionName, oeEditor and tabHandler
        // untouched.
        if (dialog.open() == Dialog.OK)
        {
            IStatementGroup group = dialog.getGroup();
            IStatement stmt = dialog.getStatement();
            stmt.setSQL(sql);

            // Advisor runs pass true and get the next name built with the version prefix;
            // tuneQuery passes false, so no version name is used.
            if (createVersion)
                versionName = ProjectUtil.getNextName(stmt, OSCUIMessages.VERSION_PREFIX);
            else
                versionName = null;

            loadContextFromSQL(sql, stmt.getContextOptions());
            stmt.getContextOptions().put(ProjectIdentifier.QUERY_SOURCE,
                    ViewType.WORKLOAD.toDisplayedString());
            // REEXPLAIN is NO only when explain and parse info both loaded with COMPLETED status;
            // otherwise it is YES.
            if(reExplain().equals("true"))
            	stmt.getContextOptions().setProperty("REEXPLAIN", "YES");
            else
            	stmt.getContextOptions().setProperty("REEXPLAIN", "NO");

            stmt.save();

            ProjectExplorerContentProvider.refreshElement(group);

            OpenEditorAction openAction = new OpenEditorAction(stmt, versionName);
            // The SQL was set on the statement above, so the editor is opened with SQL reloading
            // turned off.
            openAction.setReloadSQL(false);
            openAction.run();
            
            oeEditor = openAction.getEditor();
            
            if(openAction.getTabHandler() != null && openAction.getTabHandler() instanceof TabHandler4Advisors )
            {
              tabHandler = (TabHandler4Advisors)openAction.getTabHandler();
            }  	
        }
    }

    private void loadContextFromSQL(SQL sql, Properties context)
    {
        // SQLID takes the subsystem SQLID, while SCHEMA falls back to the subsystem qualifier when
        // the statement has no QUALIFIER attribute.
        context.setProperty("SQLID", subsystem.getSQLID());
        Object qualifier = sql.getAttr("QUALIFIER");
        if (qualifier != null)
            context.setProperty("SCHEMA", qualifier.toString());
        else
            context.setProperty("SCHEMA", subsystem.getQualifier());
        // QUERYNO is taken from the QUERYNO attribute, else from STMT_ID, which is also copied
        // back onto the SQL as QUERYNO. For example, STMT_ID 42 with no QUERYNO gives QUERYNO 42
        // in both places. With neither attribute, the ContextContent default is used.
        if (sql.getAttr("QUERYNO") != null)
            context.setProperty(ContextTab.QUERYNO, sql.getAttr("QUERYNO").toString());
        else
        {
            if (sql.getAttr("STMT_ID") != null)
            {
                sql.setAttr("QUERYNO", sql.getAttr("STMT_ID"));
                context.setProperty(ContextTab.QUERYNO, sql.getAttr("QUERYNO").toString());
            }
            else
                context.setProperty(ContextTab.QUERYNO, ContextContent.QUERYNO);
        }

    }

    public void runAPA()
    {
        runSCProcessJob(COMPONENT.APA);
    }

    public void runIA()
    {
        runSCProcessJob(COMPONENT.IA);
    }

    public void runAPG()
    {
        runSCProcessJob(COMPONENT.APG);
    }

    public void runVPH()
    {
        runNonSCProcessJob(COMPONENT.VPH);
    }

    /**
     * All six components go into a single SC process action, in the listed order.
     */
    public void runAllAdvisors()
    {
        runSCProcessJob(new COMPONENT[] { COMPONENT.ANNOTATION, COMPONENT.APG, COMPONENT.SA,
                COMPONENT.QA, COMPONENT.APA, COMPONENT.IA });
    }

    /**
     * Opens the statement in the editor without creating a version or running any advisor.
     */
    public void runOptions()
    {
        tuneQuery();
    }

    public void runQA()
    {
        runSCProcessJob(COMPONENT.QA);
    }

    public void runAnnotation()
    {
        runSCProcessJob(COMPONENT.ANNOTATION);
    }

    public void runReport()
    {
        runNonSCProcessJob(COMPONENT.QUERY_REPORT);
    }

    public void runSA()
    {
        runSCProcessJob(COMPONENT.SA);
    }

    public void runService()
    {
    	runNonSCProcessJob(COMPONENT.SERVICE_SQL);
    }
    
    private void runSCProcessJob(final COMPONENT action)
    {
   	    runSCProcessJob(new COMPONENT[] {  action });
    }
    
    /**
     * Gathers the statement info in a job, then saves the statement as a new version and runs the
     * given advisors in the opened editor.
     */
    private void runSCProcessJob(final COMPONENT[] actions)
    {
        final OSCJobHandler job = createJob();
        if (job == null)
        {
            // No job means nothing was gathered, so this step only proceeds if latest is still set
            // from an earlier run.
            createTuneStatement(true);
            runSCProcessAction(actions);
        }
        else
        {

            // A separate thread waits on the job so the UI thread is not blocked; an interrupt
            // simply moves on to the UI step.
            Thread t = new Thread()
            {
                public void run()
                {
                    job.schedule();
                    try
                    {
                        job.join(); // waits for job completion
                    }
                    catch (InterruptedException e)
                    {
                        // ignore
                    }
                    // Dialog and editor work must run on the display thread; asyncExec queues it
                    // without making the worker wait.
                    Display.getDefault().asyncExec(new Runnable()
                    {                  

                        public void run()
                        {
                            createTuneStatement(true);
                            runSCProcessAction(actions);
                        }
                    });
                }
            };
            t.start();
        }
    }

    /**
     * Follows the SC path, but shows a tab instead of running a process action. VPH, QUERY_REPORT
     * and SERVICE_SQL each map to their own tab; any other component only opens the editor.
     */
    private void runNonSCProcessJob(final COMPONENT action)
    {
        final OSCJobHandler job = createJob();
        if (job == null)
        {
            // In this branch no tab is shown, only the statement is saved and opened.
            createTuneStatement(true);
            
        }
        else
        {

            Thread t = new Thread()
            {
                public void run()
                {
                    job.schedule();
                    try
                    {
                        job.join(); // waits for job completion
                    }
                    catch (InterruptedException e)
                    {
                        // ignore
                    }
                    Display.getDefault().asyncExec(new Runnable()
                    {
                        public void run()
                        {
                            createTuneStatement(true);
                            // tabHandler is only set for a TabHandler4Advisors, so other handlers
                            // skip the tab step.
                            if(tabHandler != null )
                            {
                              switch(action){
                              case VPH:
                                tabHandler.showVPH();                              	
                                break;
                              case QUERY_REPORT:
                            	tabHandler.showReport();  
                                break;
                              case SERVICE_SQL:
                            	tabHandler.showServiceSQL();  
                                break;
                              default:
                            	break;
                            }
                            	
                         }
                        }                           
                    });
                    
                }
            };
            t.start();
        }
    }
    
    
    
    
    /**
     * Does nothing until an editor has been opened. Otherwise it puts the gathered SQL and version
     * name into the editor context and runs the SC process action built by the adapter for that
     * context's database type.
     */
    private void runSCProcessAction(COMPONENT[] actions)
    {   
    	if(oeEditor != null)
    	{
    	  oeEditor.context.setVSQL(latest); 
    	  oeEditor.context.setVersionName(versionName);    	    	  
    	  ExplainAction action =  DatabaseUtil.genProcessAdapter(((DSOEEditor)oeEditor).context.getDatabaseType()).getSCProcessAction(oeEditor.context, actions,null);    
		  action.run();
    	}
    	
    }

    /**
     * Follows the same gather-then-open flow without a version or advisors. syncExec makes the
     * worker thread wait until the editor step finishes.
     */
    public void tuneQuery()
    {
        final OSCJobHandler job = createJob();
        if (job == null) //just open editor
            createTuneStatement(false);
        else
        {

            Thread t = new Thread()
            {
                public void run()
                {
                    job.schedule();
                    try
                    {
                        job.join(); // waits for job completion
                    }
                    catch (InterruptedException e)
                    {
                        // ignore
                    }
                    Display.getDefault().syncExec(new Runnable()
                    {

                        public void run()
                        {
                            createTuneStatement(false);
                        }
                    });
                }
            };
            t.start();
        }
    }

    /**
     * Runs inside the job and fills the outer field latest. It notifies the caller with an empty
     * Notification on success, or with one whose data is the exception on failure. Each cancel
     * check clears latest and returns without notifying.
     */
    class GatherInfoThread extends OSCUserThread
    {
        private SQL sql;

        private Workload workload;

        public GatherInfoThread(Workload workload, SQL sql)
        {
            this.sql = sql;
            this.workload = workload;
        }

        public void run()
        {
            // Tutorial subsystems load saved info from files. DEMO_QUERY_PATH is joined by plain
            // concatenation, so a prefix of "/demo/q1/" gives "/demo/q1/epInfo.xml". Here the info
            // is added to the given sql itself, which then becomes latest.
            if (subsystem.isTutorial()) //for tutorial, load xml directly
            {
                String path = (String) (sql.getAttr("DEMO_QUERY_PATH"));
                try
                {
                    SQLInfo sqlInfo = new ExplainInfoImpl();
                    sqlInfo.load(path + "epInfo.xml");

                    sql.addInfo(sqlInfo);
                    if (isCanceled())
                    {
                        latest = null;
                        return;
                    }
                    sqlInfo = new ParseInfoImpl();
                    sqlInfo.load(path + "ParseInfo.XML");

                    sql.addInfo(sqlInfo);
                    if (isCanceled())
                    {
                        latest = null;
                        return;
                    }
                    latest = sql;
                    getCaller().notify(new Notification());

                }
                catch (DSOEException e)
                {
                    latest = null;
                    Notification n = new Notification();
                    n.data = e;
                    getCaller().notify(n);
                }
                catch (Exception e)
                {
                    latest = null;
                    Notification n = new Notification();
                    n.data = e;
                    getCaller().notify(n);
                }

            }
            else
            {
                // An absent INSTID makes this unboxing throw NullPointerException before the try,
                // so no notification is sent.
                int instid = (Integer) sql.getAttr("INSTID");

                try
                {

                    //get original statement from inst id
                    latest = workload.getStatement(instid);

                    if (isCanceled())
                    {
                        latest = null;
                        return;
                    }
                    // Explain and parse info are optional: a null result leaves that info off,
                    // which later makes reExplain return "true".
                    SQLInfo info = workload.getExplainInfo(latest, null);
                    if (info != null)
                        latest.addInfo(info);
                    if (isCanceled())
                    {
                        latest = null;
                        return;
                    }
                    info = workload.getParseInfo(latest, null);
                    if (info != null)
                        latest.addInfo(info);
                    if (isCanceled())
                    {
                        latest = null;
                        return;
                    }
                    getCaller().notify(new Notification());

                }
                catch (DSOEException e)
                {
                    latest = null;
                    Notification n = new Notification();
                    n.data = e;
                    getCaller().notify(n);
                }
                catch (Exception e)
                {
                    latest = null;
                    Notification n = new Notification();
                    n.data = e;
                    getCaller().notify(n);
                }
            }
        }
    }


	/**
	 * Returns the string "false" only when latest has both explain and parse info with COMPLETED
	 * status; missing or unfinished info gives "true". It reads latest, so it relies on a
	 * successful gather.
	 */
	private String reExplain()
	{
    	SQL sql = latest;
	    
		SQLInfo explainInfo = sql.getInfo(ExplainInfo.class.getName());
	    SQLInfo parseInfo = sql.getInfo(ParseInfo.class.getName());
	    if (explainInfo == null || parseInfo == null)
	    	return "true";
	    else
	    	if (SQLInfoStatus.COMPLETED.equals(explainInfo.getStatus())&& SQLInfoStatus.COMPLETED.equals(parseInfo.getStatus()))
	    		return "false";
	    	else
	    		return "true";
	}

}
