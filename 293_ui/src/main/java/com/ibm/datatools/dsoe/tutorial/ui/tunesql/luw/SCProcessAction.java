/*
 * Simulates a tuning run for a tutorial statement. No analysis is done here: each step waits a
 * short random time, then loads a prepared XML result from the folder named by the statement's
 * DEMO_QUERY_PATH attribute and attaches it to the statement. run locks the workflow editor and
 * starts a timer thread. It then runs explain, parse and the components listed in tuned, in that
 * order, stopping early on cancel. process ends by posting a review event on the UI thread so the
 * editor shows the loaded results.
 */
package com.ibm.datatools.dsoe.tutorial.ui.tunesql.luw;

import com.ibm.datatools.dsoe.annotation.formatting.impl.LUWAnnotateInfoImpl;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisInforImpl;
import com.ibm.datatools.dsoe.apg.impl.AccessPlanGraphInfoImpl;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.ia.luw.impl.IndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.parse.luw.impl.ParseInfoImpl;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWAnalysisInfo;
import com.ibm.datatools.dsoe.sa.luw.impl.StatisticsAnalysisInfoImpl;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.tunesql.luw.ExplainAction4LUW;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.io.File;
import java.sql.Timestamp;
import java.util.HashMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressConstants;

public class SCProcessAction extends ExplainAction4LUW 

{

    private static final String CLASSNAME = SCProcessAction.class.getName();
    /**
     * Slot indices that line up with the order in which the context-only constructor fills tuned:
     * formatter or annotation first, index analysis last.
     */
    public static final int ANNOTATION = 0;
    public static final int APG = 1;
    public static final int SA = 2;
    public static final int QA = 3;
    public static final int APA = 4;
    public static final int IA = 5;
    /**
     * Components to run, in order. The constructors that take an array store the caller's array
     * itself, so null or empty makes process do nothing and return null.
     */
    private COMPONENT[] tuned = new COMPONENT[6];
    /**
     * Progress timer started in run; each exit path of run stops it.
     */
    private TimeThread timeThread;

    /**
     * Both arrays hold ten entries covering the same topics in the same order, for example degree
     * first and column statistics last.
     */
    private String[] context4APG = 
    {
    	"luwCurrentDegreePreference",
    	"luwCurrentMTTFOPreference",
    	"luwCurrentRefreshAgePreference",
    	"luwCurrentSchemaPreference",
    	"luwCurrentFedAsyncPreference",
    	"luwCurrentOptProfPreference",
    	"luwCurrentIsolationPreference",
    	"luwCurrentPathPreference",
    	"luwCurrentQueryOptPreference",
    	"luwColumnGroupStatPerference"
    };
    
    private String[] context4Explain =
    {	
    	"DEGREE","MAINTD_TAB_TYPES","REFRESH_AGE", 
    	"SCHEMA","FEDERATED_ASYN", "OPT_PROFILE", "ISOLATION",
    	"PATH", "QUERY_OPT", "RETURN_COLUMN_STATS"
    };

    public SCProcessAction(IContext input, COMPONENT [] tuned)
    {
    	super( OSCUIMessages.TUTORIAL_RUN_TUNING_MESSAGE, input );
    	this.tuned = tuned;
    }
    
    /**
     * Tune All variant: keeps the six-slot default array and fills every slot, so all six
     * components run in the order APG, SA, QA, APA, IA after the first slot.
     */
    public SCProcessAction(IContext input)
    {
    	super( "Tune All", input );
    	//To run all components
    		tuned[0]= COMPONENT.QUERY_FORMATTER;
			tuned[1]= COMPONENT.APG;
			tuned[2]= COMPONENT.SA;
			tuned[3]= COMPONENT.QA;
			tuned[4]= COMPONENT.APA;
			tuned[5]= COMPONENT.IA;
    }
    
    public SCProcessAction(IContext input, COMPONENT [] tuned, String name)
    {
    	super( name, input );
    	this.tuned = tuned;
    }

	/**
	 * Always true, so nothing stops the action from starting.
	 */
	protected boolean check() 
	{
		return true;
	}
	
	/**
	 * Explain must run before parse, and parse before the components, because each step adds its
	 * result to the same statement in turn. Every return path unlocks the editor and stops the
	 * timer, whether it cancels or succeeds.
	 */
	protected IStatus run( IProgressMonitor monitor )
	{
		if( Tracer.isEnabled())
            Tracer.entry(28, CLASSNAME, "run", "Begin to run explain action for tutorial");
		this.monitor = monitor;
		// A total of -1 (IProgressMonitor.UNKNOWN) gives an indeterminate progress bar, since the
		// number of steps is not reported.
		monitor.beginTask(name, -1);
		
		timeThread = new TimeThread(job, monitor, name);
		timeThread.start();
		
		// Keeps the finished job listed in the progress view instead of removing it when it ends.
		job.setProperty(IProgressConstants.KEEP_PROPERTY, Boolean.TRUE);
			
		// lock the workflow editor
		lockWorkflowEditor(true);
		
		// The step methods return null, so these equality checks let control pass. A user cancel
		// is caught by the monitor check further down.
		if (  Status.CANCEL_STATUS == runExplainer()) {
		    lockWorkflowEditor(false);
		    timeThread.setStop(true); 
			return  Status.CANCEL_STATUS;
		}

		if (  Status.CANCEL_STATUS == runParser()  ) {
		    lockWorkflowEditor(false);
		    timeThread.setStop(true); 
			return  Status.CANCEL_STATUS;
		}

		if( Status.CANCEL_STATUS == process() ) {	
		    lockWorkflowEditor(false);
		    timeThread.setStop(true); 
			return Status.CANCEL_STATUS;
		}
		
		// Cancel is only checked once here, after every step has finished, so a cancel pressed
		// mid-run still lets the remaining steps load their files.
		if( monitor.isCanceled()){
		    lockWorkflowEditor(false);
			if( GUIUtil.isTraceEnabled() ){
				GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");
			}
		    timeThread.setStop(true); 
			return Status.CANCEL_STATUS;
		}else{ 
			// unlock the editor
			lockWorkflowEditor(false);				
			timeThread.setStop(true); 
			
			if( GUIUtil.isTraceEnabled() ){
				GUIUtil.exitTraceOnly(CLASSNAME, "run", "successfully format the sql.");
			}

			if( Tracer.isEnabled())
                Tracer.exit(28, CLASSNAME, "run", "After the run of explain action for tutorial");
			
			return Status.OK_STATUS;
		}		 

	}
	

	/**
	 * Dispatches each entry of tuned to its step by identity comparison. An entry that matches no
	 * branch runs nothing but is still marked FINISHED. Returns the status of the last step, or
	 * null for an empty or null array.
	 */
	public IStatus process() 
		{
		if (tuned == null || tuned.length==0)
			return null;
		
		IStatus status = null;
		
		for (int i = 0; i < tuned.length; i++) 
		{
			if (COMPONENT.ANNOTATION == tuned[i]) {
				status = runAnnotation();
			} 
			else if (COMPONENT.APG == tuned[i]) {	
				status = runAPG();
			}
			else if (COMPONENT.SA == tuned[i]) {
				status = runSA();
			}
			else if (COMPONENT.QA == tuned[i]) {
				status = runQA();		
			}
			else if (COMPONENT.APA == tuned[i]) {
				status = runAPA();
			}
			else if (COMPONENT.IA == tuned[i]) {
				status = runIA();
			}
			// if user press cancel in progress bar
			if (status == Status.CANCEL_STATUS) {
				// Returns before the FINISHED map and review event are built. run then unlocks the
				// editor and stops the timer.
				return status;
			}	

		}
		// Every listed component gets FINISHED whatever its step did. A component listed twice
		// becomes a single map key.
		final HashMap<COMPONENT, String> statusMap = new HashMap<COMPONENT, String>();
		for (COMPONENT c : tuned)
			statusMap.put(c, "FINISHED");
		// Unlocks before the review event so the editor can react to it. run unlocks again
		// afterwards, which repeats the same state.
		lockWorkflowEditor(false);
		// The results are shown by the workflow editor's review of the statement's
		// recommendations, as the LUW tuning run shows them.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() { 
			// Runs on the UI thread. syncExec makes the job thread wait until the event has been
			// sent.
			public void run() {
				// Marks the editor dirty so the newly attached results count as unsaved changes.
				context.getService().setEditorDirty(true);
				Event event = new Event("REVIEW_SINGLE_QUERY_RECOMMENDATIONS");
				event.getData().put("SQL_TO_REVIEW", sql);
				event.getData().put("SINGLE_QUERY_INVOKED_COMPONENTS", tuned);
				event.getData().put("SINGLE_QUERY_COMPONENTS_STATUS", statusMap);
				context.getService().sendEvent(event);
			}
		});
		// The status of the final component's step, which is null for each step shown here.
		return status;			
		}

	  /**
	   * Index analysis step: same pattern as the other steps, reading iaInfo.xml.
	   */
	  private IStatus runIA() {
			// Ten pauses of 100 to 199 ms each. Math.random() is below 1, so the cast gives 0 to
			// 99 added to 100. A step therefore takes about 1.0 to 2.0 seconds in total. An
			// interrupt is only traced and the loop goes on.
			for (int i = 0; i<10; i++) {
				try {
					Thread.sleep(100 + (int) (Math.random() * 100));
				} catch (InterruptedException e) {
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, CLASSNAME, "runIA", "error when show demo process for IA");
					}
					if( Tracer.isEnabled())
			            Tracer.exception(28, CLASSNAME, "runAPA Error loading the apaInfo.xml file for demo",e);
				}
				
			};
		   	
		    	// If the attribute is absent, string concatenation turns null into the text
		    	// "null", so the path becomes "null" followed by the separator.
		    	String sqlPath = (String )sql.getAttr("DEMO_QUERY_PATH") + File.separator;
		    	   IndexAnalysisInfoImpl qaInfo = new IndexAnalysisInfoImpl();
		    	   try {
		    		   qaInfo.load(sqlPath + "iaInfo.xml");
		    	   } catch (DSOEException e) {
		    		   if (GUIUtil.isTraceEnabled()) {
		    			   GUIUtil.exceptionTraceOnly(e, CLASSNAME, "runIA", "Error loading the apaInfo.xml file for demo");
		    		   }
		    		   if( Tracer.isEnabled())
				            Tracer.exception(28, CLASSNAME, "runAPA Error loading the apaInfo.xml file for demo",e);
		    	} 
		    	// Attached even when load threw, so the statement still receives an info object
		    	// with whatever state it had before loading.
		    	sql.addInfo(qaInfo);

			return null;
		}

	  /**
	   * Access path analysis step, reading apaLUWInfo.xml.
	   */
	  private IStatus runAPA() {
			for (int i = 0; i<10; i++) {
				try {
					Thread.sleep(100 + (int) (Math.random() * 100));
				} catch (InterruptedException e) {
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, CLASSNAME, "runAPA", "error when show demo process");
					}
		            if( Tracer.isEnabled())
		                Tracer.exception(28, CLASSNAME, "runAPA", e);
				}
				
			};
		   	
		    	String sqlPath = (String )sql.getAttr("DEMO_QUERY_PATH") + File.separator;
		    	   AccessPathLUWAnalysisInforImpl qaInfo = new AccessPathLUWAnalysisInforImpl();
		    	   try {
		    		   qaInfo.load(sqlPath + "apaLUWInfo.xml");
		    	   } catch (DSOEException e) {
		    		   if (GUIUtil.isTraceEnabled()) {
		    			   GUIUtil.exceptionTraceOnly(e, CLASSNAME, "runAPA", "Error loading the apaInfo.xml file for demo");
		    		   }
		    		   if( Tracer.isEnabled())
				            Tracer.exception(28, CLASSNAME, "runAPA Error loading the apaInfo.xml file for demo",e);
		    	} 
		    	sql.addInfo(qaInfo);

			return null;
		}
	  
		/**
		 * Query rewrite analysis step, reading qrInfo.xml into a QueryRewriteLUWAnalysisInfo.
		 */
		private IStatus runQA() {
		for (int i = 0; i<10; i++) {
			try {
				Thread.sleep(100 + (int) (Math.random() * 100));
			} catch (InterruptedException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASSNAME, "runQA", "error when show demo process for QA");
				}
				if( Tracer.isEnabled() )
		            Tracer.exception(28, CLASSNAME, "error when show demo process for QA", e);
			}
			
		};
	   	
	    	String sqlPath = (String )sql.getAttr("DEMO_QUERY_PATH") + File.separator;
	    	   QueryRewriteLUWAnalysisInfo qaInfo = new QueryRewriteLUWAnalysisInfo();
	    	   try {
	    		   qaInfo.load(sqlPath + "qrInfo.xml");
	    	   } catch (DSOEException e) {
	    		   if (GUIUtil.isTraceEnabled()) {
	    			   GUIUtil.exceptionTraceOnly(e, CLASSNAME, "runQA", "Error loading the qrInfo.xml file for demo for QA");
	    		   }
	    		   if( Tracer.isEnabled())
		   		       Tracer.exception(28, CLASSNAME, "runQA Error loading the qrInfo.xml file for demo",e);
	    	} 
	    	sql.addInfo(qaInfo);

		return null;
	}
	  
		/**
		 * Statistics analysis step, reading StatisticsAnalysisInfo.xml. A load failure is traced
		 * only through Tracer.
		 */
		private IStatus runSA() {
			for (int i = 0; i<10; i++) {
				try {
					Thread.sleep(100 + (int) (Math.random() * 100));
				} catch (InterruptedException e) {
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, CLASSNAME, "runSA", "error when show demo process for SA");
					}
					if( Tracer.isEnabled() )
			            Tracer.exception(28, CLASSNAME, "error when show demo process for SA", e);
				}
				
			};
		   	
		    	String sqlPath = (String )sql.getAttr("DEMO_QUERY_PATH") + File.separator;
		    	   StatisticsAnalysisInfoImpl saInfo = new StatisticsAnalysisInfoImpl();
                   try {
                       saInfo.load(sqlPath + "StatisticsAnalysisInfo.xml");
                   } 
                   catch (DSOEException e) {                               
                       if( Tracer.isEnabled())
                           Tracer.exception(28, CLASSNAME, "runSA Error loading the StatisticsAnalysisInfo.xml file for demo",e);
                   }  	   
		    	sql.addInfo(saInfo);

			return null;
		}
		
		
		/**
		 * Access plan graph step, reading apgInfo.xml.
		 */
		private IStatus runAPG() {
		for (int i = 0; i<10; i++) {
			try {
				Thread.sleep(100 + (int) (Math.random() * 100));
			} catch (InterruptedException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASSNAME, "runAPG", "error when show demo process for APG");
				}
				if( Tracer.isEnabled() )
		            Tracer.exception(28, CLASSNAME, "error when show demo process for APG", e);
			}
			
		};
	   	
	    	String sqlPath = (String )sql.getAttr("DEMO_QUERY_PATH") + File.separator;
	    	   AccessPlanGraphInfoImpl apgInfo = new AccessPlanGraphInfoImpl();
	    	   // Status, health and times are set before loading. Begin and end are both taken at
	    	   // nearly the same instant, so the recorded duration is about zero.
	    	   apgInfo.setStatus(SQLInfoStatus.COMPLETED);
			   apgInfo.setHealthStatus(HealthStatus.GOOD);
			   apgInfo.setBeginTime (new Timestamp(System.currentTimeMillis()));
			   apgInfo.setEndTime (new Timestamp(System.currentTimeMillis()));
	    	   try {
		    		   apgInfo.load(sqlPath + "apgInfo.xml");
	    	   } catch (DSOEException e) {
	    		   if( Tracer.isEnabled())
				            Tracer.exception(28, CLASSNAME, "runAPG Error loading the apgInfo.xml file for demo",e);
	    	   } 
	    	sql.addInfo(apgInfo);

		return null;
	}


		/**
		 * Annotation step, reading LUWAnnotateInfo.XML. The upper-case extension must match the
		 * file name exactly where the file system is case-sensitive.
		 */
		private IStatus runAnnotation() {
		for (int i = 0; i<10; i++) {
			try {
				Thread.sleep(100 + (int) (Math.random() * 100));
			} catch (InterruptedException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASSNAME, "runAnnotation", "error when show demo process for Annotation");
				}
				if( Tracer.isEnabled() )
		            Tracer.exception(28, CLASSNAME, "error when show demo process for Annotation", e);
			}
			
		};
	   	
	    	String sqlPath = (String )sql.getAttr("DEMO_QUERY_PATH") + File.separator;
	    	   SQLInfo info = new LUWAnnotateInfoImpl();
	    	   try {
	    		   info.load(sqlPath + "LUWAnnotateInfo.XML");
	    	   } catch (DSOEException e) {
	    		   if( Tracer.isEnabled())
				            Tracer.exception(28, CLASSNAME, "runAnnotation Error loading the AnnotateInfo.xml file for demo",e);
	    	   } 
	    	sql.addInfo(info);

		return null;
	}
	
	/**
	 * Parse step called by run after explain. Public, unlike the component steps, and it reads
	 * parseInfo.xml.
	 */
	public IStatus runParser() {
		for (int i = 0; i<10; i++) {
			try {
				Thread.sleep(100 + (int) (Math.random() * 100));
			} catch (InterruptedException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASSNAME, "runParser", "error when show demo process for parser");
				}
				if( Tracer.isEnabled() )
		            Tracer.exception(28, CLASSNAME, "error when show demo process for parser", e);
			}
			
		};
	   	
	    	String sqlPath = (String )sql.getAttr("DEMO_QUERY_PATH") + File.separator;
	    	   SQLInfo info = new ParseInfoImpl();
	    	   try {
	    		   info.load(sqlPath + "parseInfo.xml");
	    	   } catch (DSOEException e) {
	    		   if( Tracer.isEnabled())
				            Tracer.exception(28, CLASSNAME, "runParser Error loading the ParseInfo.xml file for demo",e);
	    	   } 
	    	sql.addInfo(info);

		return null;
	}
	
	/**
	 * First step run: loads the explain result from epInfo.xml. An interrupt during the pauses is
	 * traced only through GUIUtil.
	 */
	private IStatus runExplainer() {
		for (int i = 0; i<10; i++) {
			try {
				Thread.sleep(100 + (int) (Math.random() * 100));
			} catch (InterruptedException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASSNAME, "runExplainer", "error when show demo process for explainer");
				}
			}
			
		};
	   	
	    	// The load-failure trace below includes this full path, which shows where the file was
	    	// expected.
	    	String sqlPath = (String )sql.getAttr("DEMO_QUERY_PATH") + File.separator;
	    	   SQLInfo info = new ExplainInfoImpl();
	    	   try {
	    		   info.load(sqlPath + "epInfo.xml");
	    	   } catch (DSOEException e) {
	    		   if( Tracer.isEnabled())
				            Tracer.exception(28, CLASSNAME, "runExplainer" + "Error loading the epInfo.xml file for demo from " + sqlPath + "epInfo.xml",e);
	    	   } 
	    	sql.addInfo(info);

		return null;
	}
}
