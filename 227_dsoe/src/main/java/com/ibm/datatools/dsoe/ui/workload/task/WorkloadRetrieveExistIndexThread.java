/*
 * Collects, on a background thread, the distinct tables in which an index can be created from a
 * workload's explained statements, and passes them as UITable models to registered listeners. run
 * calls retrieveExistIndex and reports success, or the thrown exception, to the caller through a
 * Notification. retrieveExistIndex reads each statement's explain info, using the z/OS or the LUW
 * explain model according to the isZOS flag, and converts qualifying tables through the matching
 * ModelAdapter. Listeners must be added before the thread runs and are called on this worker
 * thread. cancelThread cancels the thread and, when a context is set, unlocks its editor on the UI
 * thread.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Tables;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.ModelAdapter;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wia.luw.impl.ExplainInfoUtilsLUW;
import com.ibm.datatools.dsoe.wia.util.ExplainInfoUtilsZOS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.swt.widgets.Display;

/**
 * This thread is used to handle request which is related to users worloadView as a background thread.
 *
 */
public class WorkloadRetrieveExistIndexThread extends OSCUserThread{

	private Workload currentWorkload;
	private WorkloadSubsystem subsystem;
	/**
	 * Chooses the explain model: true reads z/OS ExplainInfo, false reads the LUW one.
	 */
	private boolean isZOS;
    private IContext context;
	
	//List of listener objects.
	private List<IRetrieveExistIndexListener> listeners;
	
	/**
	 * 
	 * @param subsystem
	 * @param workload
	 * @param context
	 * @param isZOS
	 */
	public WorkloadRetrieveExistIndexThread(WorkloadSubsystem subsystem, 
			Workload workload, IContext context, boolean isZOS) 
	{
		currentWorkload = workload;
		this.subsystem = subsystem;
		this.isZOS = isZOS;
        this.context = context;
		// Listeners are kept in insertion order and notified in that order; a listener added twice
		// is notified twice.
		listeners = new ArrayList<IRetrieveExistIndexListener>();
	}

	@Override
	public void run()
	{
        try
        {
            ProgressCenter.startBigAtomicTimer(1000, 1000000);
            retrieveExistIndex();
            getCaller().notify(new Notification());

        }
        catch (DSOEException e)
        {
            Notification notification = new Notification();
            notification.data = e;
            getCaller().notify(notification);
        }
        catch (Exception e)
        {
            Notification notification = new Notification();
            notification.data = e;
            getCaller().notify(notification);
        }
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.dsoe.ui.util.OSCUserThread#cancelThread()
     */
    public void cancelThread()
    {
        super.cancelThread();
        // The editor unlock is posted asynchronously to the UI thread, so cancelThread returns
        // without waiting. With a null context, only the superclass cancel runs.
        if(context!=null)
        {
            Display.getDefault().asyncExec(new Runnable(){

                public void run()
                {
                    context.getService().unlockEditor();
                    
                }
            
            });
        }
    }
    
   /**
    * retrieve which tables can create index
    */
    public void retrieveExistIndex() throws DataAccessException, ResourceNotFoundException, OSCSQLException{
    	List<UITable> existTabList=new ArrayList<UITable>();
     
        // The statement collection is read with the subsystem connection. The finally block closes
        // it whether iteration ends normally, by cancel or by an exception.
        SQLCollection sqls = currentWorkload.getStatements(subsystem.getConnection()); 
        try{
        	SQLIterator sqlItr = sqls.iterator();
        	// Keyed by qualifier and table name so each table is converted only once. For example,
        	// two statements that both reference table T1 under creator A map to key A.T1 and
        	// yield a single UITable, kept in first-seen order in the list.
        	HashMap<String, UITable> existTableMap=new HashMap<String, UITable> ();
        	while(sqlItr.hasNext())
        	{
        		SQL sql=sqlItr.next();
        		if(sql==null)
        			continue;
        		// Statements whose EXPLAIN_STATUS attribute is NONE are skipped before the cancel
        		// check, as are null entries.
        		if("NONE".equals(sql.getAttr("EXPLAIN_STATUS")))
        			continue;
        		if(isCanceled())
        			break;
        		else{
        			if (isZOS ){
        				// getExplainInfo may return null, in which case the statement contributes
        				// no tables.
        				ExplainInfo epInfo = (ExplainInfo) currentWorkload.getExplainInfo(sql, null);
        				if (epInfo != null){
        					Tables wiatables = epInfo.getQuery().getTables();
        					TableIterator iter = wiatables.iterator();
        					while(iter.hasNext())
        					{
        						Table table=iter.next();
        						// Only tables accepted by the z/OS helper are added, and the dedup
        						// key uses the table's creator.
        						if(ExplainInfoUtilsZOS.canCreateIndexIn(table)){
        							if(!existTableMap.containsKey(table.getCreator()+"."+table.getName())){
	        							UITable uiTab=ModelAdapter.transToTableModel(table);
	        							existTableMap.put(table.getCreator()+"."+table.getName(),uiTab);
        								existTabList.add(uiTab);	       
        							}
        						}
        					}
        				}
        			}else{
        				com.ibm.datatools.dsoe.explain.luw.ExplainInfo epInfo = (com.ibm.datatools.dsoe.explain.luw.ExplainInfo) currentWorkload.getExplainInfo(sql, null);
        				if (epInfo != null){
        				com.ibm.datatools.dsoe.explain.luw.list.Tables wiaTables = epInfo.getExplainStatement().getExplainRefTables();
    					com.ibm.datatools.dsoe.explain.luw.list.TableIterator iter = wiaTables.iterator();
    					while(iter.hasNext())
    					{
    						com.ibm.datatools.dsoe.explain.luw.Table table=iter.next();
    						if(ExplainInfoUtilsLUW.canCreateIndexIn(table)){
    							// The LUW branch keys by schema instead of creator, with the same
    							// rule that the first occurrence wins.
    							if(!existTableMap.containsKey(table.getSchema()+"."+table.getName())){
    								UITable uiTab= com.ibm.datatools.dsoe.ui.detail.helper.luw.ModelAdapter.transToTableModel(table);
    								existTableMap.put(table.getSchema()+"."+table.getName(),uiTab);
    								existTabList.add(uiTab);       									
    							}
    						}
    					}
        				}
        			}
        		}
        	}
        }finally{
        	sqls.close();
        }
        // A cancel that broke out of the loop leaves the partial list undelivered, and all
        // listeners are skipped.
        if(isCanceled())
            return;
        List<UITable> existTableList = existTabList;
        
        // Every listener receives the same list instance, so a change made by one listener is seen
        // by the next.
        for (IRetrieveExistIndexListener listener : listeners)
        {
            listener.handleRetrieveExistIndexFinished(existTableList);
        }
    }
    
    /**
     * Add <code>IRetrieveExistIndexListener</code> to this Runnable.
     * @param listener
     */
    public void addRetrieveExistIndexListener (IRetrieveExistIndexListener listener)
    {
        listeners.add(listener);
    }    
    
    /**
     * Listener to notify task list when retrieve list thread completes.
     *
     */
    public interface IRetrieveExistIndexListener {
        /**
         * @param existTableList
         */
        public void handleRetrieveExistIndexFinished(List<UITable> existTableList);
    }
}
