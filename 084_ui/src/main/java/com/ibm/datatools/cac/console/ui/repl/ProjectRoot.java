/*
 * Keeps the single project model that the console's replication views read: the connected servers,
 * the subscriptions that pair a source-side subscription with its target-side counterpart, and two
 * timer-driven metric pollers. Operator connect, disconnect and removal events rebuild the server
 * list and start a reload that walks a queue of source servers and then a queue of target servers,
 * one server at a time. Each server load starts a request that is given this object as its
 * listener; done parses the replies into the server's model and calls nextStep to start the next
 * server. A single subscription can be reloaded the same way, and the shared loading, loadingRMs
 * and found flags decide which step runs next. The pollers run on timer threads, copy the server
 * list on the UI thread and post their change events back to it.
 */
package com.ibm.datatools.cac.console.ui.repl;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.explorer.providers.ConsoleExplorerManager;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.models.server.cacserver.impl.CACServerImpl;
import com.ibm.datatools.cac.models.server.cacserver.impl.ReplProjectImpl;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2917;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2919;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2921;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3917;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3919;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3921;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3922;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsgObject;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.server.oper.connection.OperatorManagerListener;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.ReplEvent;
import com.ibm.datatools.cac.server.repl.impl.SourceRM;
import com.ibm.datatools.cac.server.repl.impl.SourceRO;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetRM;
import com.ibm.datatools.cac.server.repl.impl.TargetRO;
import com.ibm.datatools.cac.server.repl.impl.TargetSub;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_GetSourceSubscription;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_GetTargetSubscription;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_LoadSourceObjects;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_LoadTargetObjects;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;

public class ProjectRoot extends ReplProjectImpl implements OperatorManagerListener, ICommandListener {

    /**
     * Created when the class loads. The constructor registers the object with the operator
     * manager, so connection events reach it from then on.
     */
    public static final ProjectRoot INSTANCE = new ProjectRoot();

    private ConsoleExplorerManager consoleExplorerManager = ConsoleExplorerManager.INSTANCE;
    private OperatorManager operatorManager;

    /**
     * True while a multi-server load chain runs. loadReplObjectsForServers returns at once while
     * it is set, and nextStep or disconnected clear it.
     */
    boolean loading = false;
    /**
     * False makes the next getServers call rebuild the list from the explorer tree.
     */
    boolean serversLoaded = false;
    /**
     * Set by loadServers for any connected source server at major version 10 or later. connected
     * and reCheckServers also require active source replication services.
     */
    boolean foundSource = false;
    boolean foundTarget = false;

    /**
     * Keyed by each side's getMapKey, so a source and a target subscription with the same key
     * share one Subscription. It is cleared at the start of every full load.
     */
    private HashMap subscriptionMap = new HashMap();
    
    /**
     * One shared handler, given to each added server that has none of its own.
     */
    MonitorAsyncMessageHandler monitorMessageHandler = new MonitorAsyncMessageHandler();
    
    private boolean collectingStats;
    private boolean collectingDiagnosticMetrics;
    private Timer metricTimer;
    private String startTime = "";
    private String stopTime = "";

	private Timer diagMetricTimer;
	private String startDiagnosticMetricTime = "";
	private String stopDiagnosticMetricTime = "";

    private IPreferenceStore prefStore = CDAPlugin.getDefault().getPreferenceStore();
	/**
	 * Work queues for the load chain. The head of each queue is the server being loaded, and it is
	 * popped when its completion reaches nextStep.
	 */
	private ArrayList<OperServer> sourceServersToLoad = new ArrayList<OperServer>();
	private ArrayList<OperServer> targetServersToLoad = new ArrayList<OperServer>();
	/**
	 * Set together with loadingRMs by updateRMROs. Both are cleared once the mapping reload
	 * reaches its last side.
	 */
	private Subscription subscriptionToLoad;
	private boolean loadingRMs = false;
	/**
	 * Once a diagnostic poll reports new sections this stays true, because later results are only
	 * OR-ed into it.
	 */
	private boolean newMetricSectionsAdded = false;
	
    /**
     * Private so that INSTANCE is the only object. It registers as a listener before reading the
     * timeout from preferences.
     */
    private ProjectRoot() {
        this.operatorManager = CACOperPlugin.getDefault().getOperatorManager();
        this.operatorManager.addListener(this);
        
        updateTimeout();
    }
    
    /**
     * The preference is in minutes and the manager takes milliseconds; for example 5 becomes 5 *
     * 60 * 1000 = 300000.
     */
    public void updateTimeout() {
    	int timeoutInMin = prefStore.getInt("Connection.timeOut");
    	this.operatorManager.setTimeout(timeoutInMin * 60 * 1000);
    }

    public EList getSubscriptions() {
        return super.getSubs();	
    }

    
    /**
     * Registers the new Subscription under the source side's map key, so a later target load with
     * the same key attaches to it.
     */
    public Subscription addSubscription(SourceSub sSub) {
        Subscription newSub = new Subscription();
        newSub.setSourceSub(sSub);
        getSubs().add(newSub);
        subscriptionMap.put(sSub.getMapKey(),newSub);
        return newSub;
    }
    
    
    /**
     * Adds to the inherited list directly, which skips the lazy rebuild in getServers.
     */
    private void addServer(OperServer server) {
		super.getServers().add(server);
		if (server.getMaaMessageHandler() == null) {
			server.setMaaMessageHandler(monitorMessageHandler);			
		}
    }
    
    
	/**
	 * Rebuilds the list the first time it is called and after a reload resets serversLoaded. The
	 * inherited servers field is returned once it exists; until then super.getServers is used.
	 */
	public EList getServers() {
		if (!serversLoaded) {
			loadServers();
		}
		if (this.servers == null) {
			return super.getServers();
		} else {
			return this.servers;
		}
	}

    public EList getConnectedServers() {
    	EList servers = getServers();
    	return servers;
    }

    /**
     * Rebuilds the server list from the explorer's known-server nodes. Servers that are connected
     * and at major version 10 or later are kept; every other server has its cached replication
     * objects cleared. With no known-server root it returns before setting serversLoaded, so the
     * next getServers call tries again.
     */
    public void loadServers() {
    	
        foundSource = false;
        foundTarget = false;
    	
    	EList servers = super.getServers();        
        servers.clear();

        List  operators = new LinkedList();
        IRootNode knownServer = consoleExplorerManager.getRootKnownServerNode();
        if (knownServer == null) return;
        int n = knownServer.getChildrenArray().length;
        for (int i=0; i<n; i++) {
            IOperatorNode server = (IOperatorNode)knownServer.getChildrenArray()[i];
            // The short-circuit means getOperatorInfo is only read for connected nodes.
            if ((server.isConnected()) && (server.getOperatorInfo().getMajorVersion() >= 10)) {
              addServer(server.getOperServer());
              if (server.getOperServer().isSourceServer()) {
                  foundSource = true;
              }
              
              if (server.getOperServer().isTargetServer()) {
                  foundTarget = true;
              }
            } else {
            	server.getOperServer().clearReplicationObjects(true, true);
            }
        }
        serversLoaded = true;
        // When no server qualifies, for example when every known server is disconnected, both
        // metric pollers are stopped.
        if (servers.size() == 0 ) {
        	setCollectingStats(false);
        	setCollectingDiagnosticMetrics(false);
        }
    }

    /**
     * Starts a full reload: it resets the subscriptions, queues the servers and loads only the
     * first one; the rest follow one by one through nextStep. With sources S1 and S2 and target
     * T1, the order is S1, S2, T1, then "model_loaded". A server that is both source and target is
     * queued only as a source.
     */
    public void loadReplObjectsForServers() {

    	if (loading) return;
    	
    	loading = true;
    	// Clearing serversLoaded makes the getServers call below rebuild the list from the
    	// explorer first.
    	serversLoaded = false;
        //for loading replication objects
        EList servers = getServers();
        EList subs = getSubs();
        subs.clear();
        subscriptionMap.clear();
        
        for (int i=0; i<servers.size();i++)	{
            OperServer operServer = (OperServer)servers.get(i);
			if (operServer.isSourceServer()) {
				sourceServersToLoad.add(operServer);
			} else if (operServer.isTargetServer()) {
				targetServersToLoad.add(operServer);				
			} 
        }
        if (!sourceServersToLoad.isEmpty()) {
			loadReplObjects(sourceServersToLoad.get(0));
		} else if (!targetServersToLoad.isEmpty()) {			
			loadReplObjects(targetServersToLoad.get(0));			
		} else {
			loading = false;
			ModelRoot.INSTANCE.fireModelChanged(true, null, "model_loaded", null);					
		}	
    }

    /**
     * A server that is both source and target has both of its loads started here.
     */
    private void loadReplObjects(OperServer operServer) {
    	
    	getSubs();
		if (operServer.isSourceServer()) {
			loadAllSourceReplObjects(operServer);
		}
		if (operServer.isTargetServer()) {
			loadAllTargetReplObjects(operServer);
		}
    }

    /**
     * Moves the load chain on after one server finishes or fails; it reads only the command name
     * and server from properties, not status. It does nothing unless loading is set. A source
     * completion pops the source head and starts the next source; once the sources are used up it
     * falls through to the target queue. When the target queue is empty, loading ends and
     * "model_loaded" fires.
     */
    private void nextStep(boolean status, HashMap properties) {
		String commandName = (String)properties.get("command");
		if (loading) {
			OperServer server = (OperServer)properties.get("server");
			// A server on the source queue advances the chain from its source completion only.
			if (commandName.equals("LoadTargetObjects") && server.isSourceServer()) return;
			if (commandName.equals("LoadSourceObjects")) {
				// This is an identity test, so the head is popped only when the completing server
				// is that head.
				if ( (!sourceServersToLoad.isEmpty()) && (sourceServersToLoad.get(0) == server)	 ) {
					sourceServersToLoad.remove(0);
				}
				if (!sourceServersToLoad.isEmpty()) {
					server = sourceServersToLoad.get(0);
					loadReplObjects(server);				
					return;
				}
			}
			// A source-only completion never matches here, because that server is not on the
			// target queue. The first target server is then started below.
			if ( (!targetServersToLoad.isEmpty()) && (targetServersToLoad.get(0) == server)	) {
				targetServersToLoad.remove(0);
			}

			if(targetServersToLoad.isEmpty()) {
				loading = false;
				ModelRoot.INSTANCE.fireModelChanged(true, null, "model_loaded", null);					
				return;
			} 
			server = targetServersToLoad.get(0);
			loadReplObjects(server);				

		}    	
    }

	/**
	 * Links only when both sides exist. Each source mapping looks up its target mapping by DBD
	 * name plus mapping ID; for example getDbdName "DB1" and getID 7 give the key "DB17". A source
	 * mapping with no match keeps its current target link.
	 */
	public void linkSourceTarget(Subscription newSub) {

		SourceRM sRM = null;
		TargetRM tRM = null;
		SourceSub sSub = (SourceSub)newSub.getSourceSub();
		TargetSub tSub = (TargetSub)newSub.getTargetSub();
		
		if ((sSub != null) && (tSub != null)) {
		    sSub.setTSub(newSub.getTargetSub());		    
	        Iterator i = newSub.getSourceSub().getSRMs().iterator();
	        while (i.hasNext()) {
	        	sRM = (SourceRM)i.next();
	            tRM = tSub.getRM(((SourceRO)sRM.getSRO()).getDbdName()+sRM.getID());
	            if (tRM != null) {
	            	sRM.setTRM(tRM);
	            }
	        }
		}
		
	}
	
	public void addEvent(ReplEvent newEvent) {
	    EList events = super.getEvents();
	    events.add(newEvent);
	}

	public void shutdown() {
	}
	
	public void dispose() {
		this.operatorManager.removeListener(this);
	}

	private void removeServer(OperatorInfo info) {
		removeServer(info.getServer(), true);
	}

	/**
	 * Clears the server's replication objects before removing it. With refresh false, connected
	 * can replace an entry without starting a reload in the middle of its loop.
	 */
	private void removeServer(OperServer disconnectedServer, boolean refresh) {
        
		disconnectedServer.clearReplicationObjects(true, true);
	
		// getServers may rebuild the list first if serversLoaded has been reset.
		getServers().remove(disconnectedServer);
        
        // Reads the field filled by the getServers call above.
        if (servers.size() == 0 ) {
        	setCollectingStats(false);
        	setCollectingDiagnosticMetrics(false);
        }
        
        if (refresh) loadReplObjectsForServers();
	}

	public void operatorInfoCreated(OperatorInfo info) {
	}

	public void operatorInfoRemoved(OperatorInfo info) {
		removeServer(info);
	}

	public void operatorInfoRenamed(String previousName, String newName,
			OperatorInfo info) {
	}

	/**
	 * Replaces any existing entry that shares this OperatorInfo, then registers the server,
	 * fetches its metric sets, starts its asynchronous MAA thread and shows an error if that
	 * asynchronous link is down. A reload follows in every case, including for servers that fail
	 * the connection or version test.
	 */
	public void connected(OperatorInfo info) {
		OperServer server = info.getServer();
		if (server != null && server.isConnected() && server.getOperInfo().getMajorVersion() >= 10) {

			Iterator i = getServers().iterator();
			while(i.hasNext()) {
				OperServer tempServer = (OperServer) i.next();
				if (tempServer.getOperInfo() == info) {
					removeServer(tempServer, false);
					// Removing an entry changes the list, so the loop starts again with a fresh
					// iterator instead of going on with the old one.
					i = getServers().iterator();
				}
			}
			addServer(server);
            if (server.isSourceServer() && server.isSourceReplServicesActive()) {
                foundSource = true;
            }
            
            if (server.isTargetServer() && server.isTargetReplServicesActive()) {
                foundTarget = true;
            }

			server.getMetricSets();
			server.startAysncMAAThread();
			
			if(!info.isMaaAsyncConnected()) {
				// Display.getCurrent returns a display only on the UI thread, so this dialog path
				// expects to be called there.
				MessageDialog.openError( Display.getCurrent().getActiveShell(),
										 Messages.OperatorManager_0,
										 Messages.OPERATOR_MANAGER_MAA_CONNECTION_ERROR );

			}

		}	
		loadReplObjectsForServers();
	}

	/**
	 * Drops any running load chain and empties both queues before removeServer starts a fresh
	 * reload. Without this, the new load would return early or pick up servers that no longer
	 * exist.
	 */
	public void disconnected(OperatorInfo info) {
		loading = false;
		sourceServersToLoad.clear();
		targetServersToLoad.clear();
		removeServer(info);
	}

	public boolean isLoading() {
		return loading;
	}

    /**
     * Deletes each side from its owning server when that side and its server exist, then drops the
     * pairing. The map entry is removed under the source key, and only when a source side exists.
     */
    public void deleteSubscription(Subscription sub) {
    	SourceSub sSub = (SourceSub)sub.getSourceSub();
    	TargetSub tSub = (TargetSub)sub.getTargetSub();

    	if ((sSub!=null) && (sSub.getServer()!=null)) {
    	   ((OperServer)sSub.getServer()).deleteSourceSub(sSub);
    	}
    	if ((tSub!=null) && (tSub.getServer() != null)) {
    	   ((OperServer)tSub.getServer()).deleteTargetSub(tSub);
    	}
    	getSubscriptions().remove(sub);
    	if (sSub != null) {
    		subscriptionMap.remove(sSub.getMapKey());
    	}
    }

    /**
     * Expects both sides to be present and sRM to be linked already to its target mapping by
     * linkSourceTarget.
     */
    public void deleteReplMapping(Subscription sub, SourceRM sRM) {
    	SourceSub sSub = (SourceSub)sub.getSourceSub();
    	TargetSub tSub = (TargetSub)sub.getTargetSub();
    	TargetRM tRM   = (TargetRM)sRM.getTRM();

    	sSub.deleteRM(sRM);
    	tSub.deleteRM(tRM);
    }
    
	/**
	 * Reloads one subscription's mappings and objects. The source side is cleared and fetched
	 * first, and done then fetches the target side; with no source side, the target side alone is
	 * fetched. loadingRMs sends the replies through done instead of the load chain, and the last
	 * reply links both sides and fires "replication_mappings_loaded".
	 */
	public void updateRMROs(Subscription sub) {
		OperServer sourceServer = null;
		OperServer targetServer = null;
		loadingRMs = true;
		subscriptionToLoad = sub;
		SourceSub sSub = (SourceSub)sub.getSourceSub();
    	TargetSub tSub = (TargetSub)sub.getTargetSub();

    	if (sSub != null) {
    		sourceServer = (OperServer)sSub.getServer();
    		sSub.deleteALLRMs();
    		if (sourceServer != null) {
    			loadSourceSub(sub.getSourceSub().getID(), sourceServer);    	      
    		}
    	} else if(tSub != null) {
    		targetServer = (OperServer)tSub.getServer();
    		tSub.deleteALLRMs();
    		if (targetServer != null) {
    			loadTargetSub(tSub.getSrcSysID(), targetServer);    	      
    		}    		
    	}
	}
	   
    public boolean isHaveActiveSourceAndTarget() {
    	if ((foundSource) && (foundTarget)) {
        	return true;    		
    	} else {
    		return false;
    	}
    }

    public boolean isHaveActiveSource() {
    	return foundSource;
    }

    public boolean isHaveActiveTarget() {
    	return foundTarget;
    }
    
    /**
     * Recomputes both flags from the current list, counting a server for a role only when its
     * replication services for that role are active.
     */
    public void reCheckServers() {
        Iterator i = getServers().iterator();
        foundSource = false;
        foundTarget = false;
        while (i.hasNext()) {
        	OperServer server = (OperServer) i.next(); 
            if (server.isSourceServer() && server.isSourceReplServicesActive()) {
                foundSource = true;
            }
            
            if (server.isTargetServer() && server.isTargetReplServicesActive()) {
                foundTarget = true;
            }
        	
        }    	
    }

	/**
	 * Stores the flag, starts or stops the poll timer, and notifies listeners in both cases.
	 */
	public void setCollectingStats(boolean collectStats) {
		collectingStats = collectStats;
		if (collectingStats) {
			startMetricCollection();
		} else {
			stopMetricCollection();
		}
		
		ModelRoot.INSTANCE.fireCollectionChanged();
	}

	/**
	 * The period is the polling preference in seconds times 1000, so 15 becomes 15000 ms, and the
	 * first run comes after 1 ms. Timer.schedule needs a positive period, so the preference must
	 * be at least 1. A new Timer is made on each start because a cancelled Timer cannot be
	 * scheduled again.
	 */
	private void startMetricCollection() {

		startTime = getTime() + "      ";
		stopTime = "";
		
		MetricTimerTask metricTimerTask = new MetricTimerTask();
		metricTimer = new Timer();
		int seconds = this.prefStore.getInt("Metric.PollingRate") * 1000;
		metricTimer.schedule(metricTimerTask, 1, seconds);
		
	}

	/**
	 * The stop time is stamped only if a timer was ever started, and it is stamped again on each
	 * later stop.
	 */
	private void stopMetricCollection() {
		if (metricTimer != null) {
			metricTimer.cancel();
			stopTime = getTime();
		}
	}

	public boolean isCollectingStatistics() {
		return collectingStats;
	}

	/**
	 * Uses a 12-hour clock with an AM/PM marker. For the US default locale the marker follows the
	 * time; for all other locales it sits between the date and the time.
	 */
	public String getTime() {
		Date today = new Date();
		Timestamp time = new Timestamp(today.getTime());
		SimpleDateFormat sdf;
		if(Locale.getDefault().getCountry().equals("US")) { //$NON-NLS-1$
			sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa");  //$NON-NLS-1$	        
		} else {
			sdf = new SimpleDateFormat("yyyy-MM-dd aa hh:mm:ss");  //$NON-NLS-1$	
		}
		return sdf.format(time); 
	}
	
	
	
	/**
	 * A copy of the server list taken on the UI thread, which changes it, for a timer thread to walk.
	 */
	private static List serversFromDisplay() {
		// syncExec blocks the timer thread until the UI thread has filled the copy.
		final List serverList = new ArrayList();
		Display.getDefault().syncExec(new Runnable() {

			public void run() {
				serverList.addAll(ProjectRoot.INSTANCE.getServers());
			}

		});
		return serverList;
	}

	/**
	 * Runs one poll pass per timer tick over a snapshot of the servers. Connected source servers
	 * fetch source subscription metrics and connected target servers fetch target ones, each
	 * passing the HistoryCount preference. The first exception switches collection off, clears
	 * history on the UI thread and ends the pass without the change event.
	 */
	class MetricTimerTask extends TimerTask {
		
		/**
		 * Set by the loop to the server being polled; the null test in the catch block reads this
		 * field.
		 */
		OperServer server  =  null;
		
		public void run() {
			
			Iterator i = serversFromDisplay().iterator();
			// Read on every tick, so a changed preference applies from the next pass.
			int maxHistory = prefStore.getInt("Metric.HistoryCount");
			while (i.hasNext()) {
				try {
				    server = (OperServer) i.next();
					if (server.isSourceServer() && server.isConnected()) {	
						server.getSourceSubMetrics(maxHistory);
					}
					if (server.isTargetServer() && server.isConnected()) {
						server.getTargetSubMetrics(maxHistory);					    
					}
				} catch(Exception e) {
					if(server!=null) {
						Display.getDefault().asyncExec(new Runnable() {

							public void run() {
								ProjectRoot.INSTANCE.setCollectingStats(false);
								ProjectRoot.INSTANCE.clearMetricHistory();
							} 
							
						});
					}
					return;
				}
			}
			
			// Posted asynchronously so the timer thread does not wait on the UI.
			Display.getDefault().asyncExec(new Runnable() {

				public void run() {
			    ModelRoot.INSTANCE.fireMetricChanged();
				} 
				
			});
		}
		
	}

	public String getStartTime() {
		return startTime;
	}
	public String getStopTime() {
		return stopTime;
	}

	/**
	 * Drops the stored metrics, first-sample references and cached values of each subscription.
	 * The change event is posted asynchronously, so this can run on either thread.
	 */
	public void clearMetricHistory() {
		Iterator i = getSubs().iterator();
		while (i.hasNext()) {
			Subscription subscrip = (Subscription)i.next();	    			
			subscrip.setFirstSSubMetrics(null);
			subscrip.setFirstTSubMetrics(null);
			subscrip.getSSubMetrics().clear();
			subscrip.getTSubMetrics().clear();
			subscrip.clearAllCachedValues();
		}
		Display.getDefault().asyncExec(new Runnable() {

			public void run() {
				ModelRoot.INSTANCE.fireMetricChanged();
			} 

		});
	}

	/**
	 * Diagnostic counterpart of setCollectingStats, using its own timer, timestamps and change
	 * event.
	 */
	public void setCollectingDiagnosticMetrics(boolean collectMetrics) {
		collectingDiagnosticMetrics = collectMetrics;
		if (collectingDiagnosticMetrics) {
		    startDiagnosticMetricCollection();
		} else {
		    stopDiagnosticMetricCollection();
		}

		ModelRoot.INSTANCE.fireServiceCollectionChanged();
	}
	
	/**
	 * Uses the ServiceMetric polling preference with the same scheme: a 1 ms first delay and a
	 * period of seconds * 1000.
	 */
	private void startDiagnosticMetricCollection() {

		startDiagnosticMetricTime = getTime() + "      ";
		stopDiagnosticMetricTime = "";

		DiagnosticMetricTimerTask metricTimerTask = new DiagnosticMetricTimerTask();
		diagMetricTimer = new Timer();
		int seconds = this.prefStore.getInt("ServiceMetric.PollingRate") * 1000;
		diagMetricTimer.schedule(metricTimerTask, 1, seconds);		
	}

	private void stopDiagnosticMetricCollection() {
		if (diagMetricTimer != null) {
			diagMetricTimer.cancel();
			stopDiagnosticMetricTime = getTime();
		}
	}

	public boolean isCollectingDiagnosticMetrics() {
		return collectingDiagnosticMetrics;
	}
	
	/**
	 * Polls each connected source or target server for all of its diagnostic metric data. On the
	 * first exception it stops diagnostic collection and clears only the failing server's history
	 * on the UI thread. The change event is posted only while newMetricSectionsAdded is set.
	 */
	class DiagnosticMetricTimerTask extends TimerTask {
        
        OperServer server  =  null;
        
        public void run() {
            
            Iterator i = serversFromDisplay().iterator();
            int maxHistory = prefStore.getInt("ServiceMetric.HistoryCount");
            while (i.hasNext()) {
                try {
                    server = (OperServer) i.next();
                    if (server.isSourceServer() || server.isTargetServer()) {
                        if (server.isConnected()) {
                            boolean addSections = server.getAllMetricData(maxHistory);
                            newMetricSectionsAdded = addSections || newMetricSectionsAdded;
                        }
                    }
                } catch(Exception e) {
                    if(server!=null) {
                        Display.getDefault().asyncExec(new Runnable() {

                            public void run() {
                                ProjectRoot.INSTANCE.setCollectingDiagnosticMetrics(false);
                                // The runnable reads the server field when it runs on the UI
                                // thread, not when it is posted.
                                ProjectRoot.INSTANCE.clearDiagnosticMetricHistory(server);
                            }

                        });
                    }
                    return;
                }
            }
            
            if (newMetricSectionsAdded) {
                Display.getDefault().asyncExec(new Runnable() {

                    public void run() {
                        ModelRoot.INSTANCE.fireDiagnosticMetricChanged(newMetricSectionsAdded);
                    }

                });
            }
        }
        
    }

	
	public String getServiceStartTime() {
		return startDiagnosticMetricTime;
	}
	/**
	 * Gets the disabled time
	 */
	public String getServiceStopTime() {
		return stopDiagnosticMetricTime;
	}
	
	/**
	 * Refreshes, then clears, each server's diagnostic metrics. getServers may rebuild the list
	 * first.
	 */
	public void clearDiagnosticMetricHistory() {
		Iterator<OperServer> i = getServers().iterator();
		while (i.hasNext()) {
			OperServer server = i.next();
			server.refreshDiagMetrics();
			server.clearDiagMetrics();			
		}
	}
	
	public void clearDiagnosticMetricHistory(OperServer server) {
		server.refreshDiagMetrics();
		server.clearDiagMetrics();			
	}

	/**
	 * Requests one source subscription by ID and handles a non-null failed reply at once. During a
	 * mapping reload the failure goes to done: processLoadSourceSub finds no "load_sub_reply",
	 * fires "source_subscription_loaded" with null status, and the reload moves on to the target
	 * side. Otherwise the failure goes to nextStep.
	 */
	public void loadSourceSub(int subID, OperServer server) {
    
	    PAARequest_GetSourceSubscription getSub = new PAARequest_GetSourceSubscription(this);
	    ReplyStatusMsg reply = getSub.executeRequest(subID, server);
		
		if ((reply != null) && !reply.isSuccessful()) {
			HashMap<String, Object> properties = new HashMap<String, Object>();
			properties.put("server", server);
			properties.put("command", "GetSourceSubscription");	
			if (loadingRMs) {
				done(false, properties);				
			} else {
				nextStep(false, properties);
			}
		}	
	}
	
	/**
	 * Target counterpart, keyed by source system ID. A failure during a mapping reload goes
	 * through done, which fires "target_subscription_loaded" and then
	 * "replication_mappings_loaded".
	 */
	public void loadTargetSub(String srcSysId, OperServer server) {
		
		PAARequest_GetTargetSubscription getSub = new PAARequest_GetTargetSubscription(this);
		ReplyStatusMsg reply = getSub.executeRequest(srcSysId, server);

		if ((reply != null) && !reply.isSuccessful()) {
			HashMap<String, Object> properties = new HashMap<String, Object>();
			properties.put("server", server);
			properties.put("command", "GetTargetSubscription");	
			if (loadingRMs) {
				done(false, properties);				
			} else {
				nextStep(false, properties);				
			}
		}	
	}

	/**
	 * Clears only the source objects and turns off notification delivery before the request, so
	 * adding objects does not emit events one by one. Each exit path turns delivery back on.
	 */
	public void loadAllSourceReplObjects(OperServer server) {

		// clear previous sources and suspend notifications while loading
		server.clearReplicationObjects(true, false);
		server.saveDeliver();
		server.eSetDeliver(false);
		
		PAARequest_LoadSourceObjects getSubs = new PAARequest_LoadSourceObjects(this);
		// A non-null failed reply ends this server's load now. Otherwise done handles the
		// "LoadSourceObjects" results.
		ReplyStatusMsg reply = getSubs.executeRequest(server);
		
		if ((reply != null) && !reply.isSuccessful()) {
			server.eSetDeliver(server.isDeliver());
			HashMap<String, Object> properties = new HashMap<String, Object>();
			properties.put("server", server);
			properties.put("command", "LoadSourceObjects");	
			nextStep(false, properties);
		}	
	}
	
	public void loadAllTargetReplObjects(OperServer server) {
		// clear previous targets and suspend notifications while loading
		server.clearReplicationObjects(false, true);
		server.saveDeliver();
		server.eSetDeliver(false);

		PAARequest_LoadTargetObjects getSubs = new PAARequest_LoadTargetObjects(this);
		ReplyStatusMsg reply = getSubs.executeRequest(server);

		if ((reply != null) && !reply.isSuccessful()) {
			server.eSetDeliver(server.isDeliver());
			HashMap<String, Object> properties = new HashMap<String, Object>();
			properties.put("server", server);
			properties.put("command", "LoadTargetObjects");	
			nextStep(false, properties);
		}	
	}

	/**
	 * Dispatches replies by the "command" property. The bulk load commands need a successful
	 * "load_sub_reply"; a missing or failed one restores delivery and moves the chain on without
	 * parsing anything.
	 */
	public void done(boolean status, HashMap properties) {
		String commandName = (String)properties.get("command");
        OperServer server  = (OperServer)properties.get("server");

		if (commandName.equals("LoadSourceObjects")) {
			ReplyStatusMsg reply =(ReplyStatusMsg)properties.get("load_sub_reply");
			if ((reply == null) || (!reply.isSuccessful())) {
				server.eSetDeliver(server.isDeliver());						
				nextStep(false, properties);
				return;
			}
			processLoadSourceObjectsResults(properties);		
		} else if (commandName.equals("LoadTargetObjects")) {
			ReplyStatusMsg reply = (ReplyStatusMsg)properties.get("load_sub_reply");
			if ((reply == null) || (!reply.isSuccessful())) {
				server.eSetDeliver(server.isDeliver());
				nextStep(false, properties);
				return;
			}
			processLoadTargetObjectsResults(properties);
		} else if (commandName.equals("GetSourceSubscription")) {
			processLoadSourceSub(properties);
			// The source side is loaded. If a target side exists, its mappings are cleared and
			// fetched, and linking waits for that reply; with no target side, the reload ends
			// here.
			if (loadingRMs) {
				TargetSub tSub = (TargetSub)subscriptionToLoad.getTargetSub();
				if (tSub != null) {
					OperServer targetServer = (OperServer)tSub.getServer();
					tSub.deleteALLRMs();
					if (targetServer != null) {
						loadTargetSub(tSub.getSrcSysID(),  targetServer);    	      
					}	    		
					
				} else {
					linkSourceTarget(subscriptionToLoad);
					loadingRMs = false;
					subscriptionToLoad = null;
					ModelRoot.INSTANCE.fireModelChanged(false, null, "replication_mappings_loaded", null);					
				}
			}
		} else if(commandName.equals("GetTargetSubscription")) {
			processLoadTargetSub(properties);
			if (loadingRMs) {
				linkSourceTarget(subscriptionToLoad);
				loadingRMs = false;
				subscriptionToLoad = null;
				ModelRoot.INSTANCE.fireModelChanged(false, null, "replication_mappings_loaded", null);					
			}
		}

	}

	/**
	 * Builds the server's source model from three replies: subscriptions, replication objects and
	 * a list of mapping replies. Mappings whose object ID is unknown are dropped. After delivery
	 * is restored, each source subscription joins the Subscription under its map key. A
	 * Subscription is created when none exists, and an existing one is linked when it already has
	 * a target side.
	 */
	private void processLoadSourceObjectsResults(HashMap properties) {
        OperServer server = (OperServer)properties.get("server");
		ReplyStatusMsg reply =(ReplyStatusMsg)properties.get("load_sub_reply");
		ArrayList<ReplyMsgObject> allSubs = reply.getReplyMsgObjects();
		
		int numSubs = allSubs.size();
		for(int i = 0; i<numSubs; i++)
		{
		    ReplyMsg2921 subReply = (ReplyMsg2921)allSubs.get(i);
		    SourceSub newSub = new SourceSub(subReply);
		    server.updateSubState(newSub);
		    server.addSourceSub(newSub);
		}

		reply =(ReplyStatusMsg)properties.get("load_ro_reply");

		// The saved delivery state is restored after this branch, so also when the object reply
		// failed.
		if ((reply != null) && reply.isSuccessful()) {
			ArrayList<ReplyMsgObject> allROs = reply.getReplyMsgObjects();
			int numROs = allROs.size();
			for(int i = 0; i<numROs; i++)
			{
			    ReplyMsg2917 roReply = (ReplyMsg2917) allROs.get(i);
			    SourceRO newRO = new SourceRO(roReply);
			    server.addSourceRO(newRO);
			}
			
			@SuppressWarnings("unchecked")
			ArrayList<ReplyStatusMsg> replyList = (ArrayList<ReplyStatusMsg>)properties.get("load_rm_reply");
			int numReplies=0;
			if(replyList!=null)
			{
				numReplies = replyList.size();
			}
			for(int i=0; i<numReplies; i++) {
				reply = (ReplyStatusMsg)replyList.get(i);
				if(reply.isSuccessful()) {

					
					SourceSub sub = null;
					ArrayList<ReplyMsgObject> allRMs = reply.getReplyMsgObjects();
					int numRMs = allRMs.size();
					for(int j = 0; j<numRMs; j++)
					{
					    ReplyMsg2919 rmReply = (ReplyMsg2919) allRMs.get(j);
					    
						// Only the first entry picks the subscription, so every mapping in one
						// reply is taken to belong to that subscription.
						if(j==0) {
							sub = server.getSourceSub(rmReply.getSubID());					
						}				    
					    SourceRM newRM = new SourceRM(rmReply);
					    SourceRO newRO = server.getSourceRO(rmReply.getROID());
					    if (newRO != null) {
					    	newRO.getSRM().add(newRM);
					    	sub.addRM(newRM);
					    }
					}

				}
			}
		}

        // Delivery is turned back on before the Subscription merge below.
        server.eSetDeliver(server.isDeliver());
        EList sourceSubs = server.getSourceSubs();
       
        Iterator it = sourceSubs.iterator();
        while(it.hasNext()) {
        	SourceSub sub = (SourceSub)it.next();
        	Subscription subscription = (Subscription)subscriptionMap.get(sub.getMapKey());
        	if (subscription == null) {
        		subscription = new Subscription();
        		subscriptionMap.put(sub.getMapKey(),subscription);
        		subscription.setSourceSub(sub);
        		getSubs().add(subscription);
        	} else {
        		subscription.setSourceSub(sub);
        		if (subscription.getTargetSub() != null) {
        			linkSourceTarget(subscription);
        		}
        	}
        }
        nextStep(true, properties);
	}
	
	/**
	 * Target counterpart of the source results. Subscription replies are read as ReplyMsg3922 when
	 * the server has the apply-exit feature and as ReplyMsg3921 otherwise. Unlike the source path,
	 * a failed object reply does not skip the mapping replies.
	 */
	private void processLoadTargetObjectsResults(HashMap properties) {
		OperServer server = (OperServer)properties.get("server");
		ReplyStatusMsg reply =(ReplyStatusMsg)properties.get("load_sub_reply");
		if (reply.isSuccessful()) {
			ArrayList<ReplyMsgObject> allSubs = reply.getReplyMsgObjects();

			int numSubs = allSubs.size();
			
			if (server.isFeatureApplyExit()) {
				for(int i = 0; i<numSubs; i++) {
					ReplyMsg3922 subReply3922 = (ReplyMsg3922)allSubs.get(i);
					TargetSub newSub = new TargetSub(subReply3922);
					server.addTargetSub(newSub);
				}
			} else {
				for(int i = 0; i<numSubs; i++) {
					ReplyMsg3921 subReply = (ReplyMsg3921)allSubs.get(i);
					TargetSub newSub = new TargetSub(subReply);
					server.addTargetSub(newSub);
				}
			}
		}
        
        reply =(ReplyStatusMsg)properties.get("load_ro_reply");
        
        // A failed object reply is treated as absent, so no objects are added.
        if (reply != null && !reply.isSuccessful()) reply = null;
        if (reply != null) {
	        ArrayList<ReplyMsgObject> allROs = reply.getReplyMsgObjects();
	        int numROs = allROs.size();
	        
	        for(int i = 0; i<numROs; i++) {
	            ReplyMsg3917 roReply = (ReplyMsg3917)allROs.get(i);
	            TargetRO newRO = new TargetRO(roReply);
	            server.addTargetRO(newRO);
	        }
        }
        
		@SuppressWarnings("unchecked")
		ArrayList<ReplyStatusMsg> replyList = (ArrayList<ReplyStatusMsg>)properties.get("load_rm_reply");
		int numReplies=0;
		if(replyList!=null)
		{
			numReplies = replyList.size();
		}
        for(int i=0; i<numReplies; i++) {
        	reply = (ReplyStatusMsg) replyList.get(i);
        	if(reply.isSuccessful()) {
        
		        TargetSub sub = null;
		        ArrayList<ReplyMsgObject> allRMs = reply.getReplyMsgObjects();
		        int numRMs = allRMs.size();
		        for(int j = 0; j<numRMs; j++) {
		            ReplyMsg3919 rmReply = (ReplyMsg3919)allRMs.get(j);
		            if(j==0) {
		            	sub = server.getTargetSub(rmReply.getSubID());
		            }
		            TargetRM newRM = new TargetRM(rmReply);
		            TargetRO newRO = server.getTargetRO(rmReply.getROID());		        
		            // As in the source path, mappings whose object is unknown are skipped.
		            if (newRO != null) {
		            	newRO.getTRM().add(newRM);
		            	sub.addRM(newRM);
		            }
		        }
        	}
        }

		server.eSetDeliver(server.isDeliver());		

        EList targetSubs = server.getTargetSubs();
        Iterator it = targetSubs.iterator();
        while(it.hasNext()) {
        	TargetSub sub = (TargetSub)it.next();
        	Subscription subscription = (Subscription)subscriptionMap.get(sub.getMapKey());
        	if (subscription == null) {
        		subscription = new Subscription();
        		subscriptionMap.put(sub.getMapKey(),subscription);
        		subscription.setTargetSub(sub);
        		getSubs().add(subscription);
        	} else {
        		subscription.setTargetSub(sub);
        		if (subscription.getSourceSub() != null) {
        			linkSourceTarget(subscription);
        		}
        	}
        }
        nextStep(true, properties);
    }

    /**
     * Merges one fetched source subscription into the server model, reusing the subscription and
     * objects the server already holds by ID and creating only the missing ones. Here
     * "load_rm_reply" is a single reply, not a list, and its entries are used without a success
     * check. The final event carries the subscription and the mapping reply's status text.
     */
    private void processLoadSourceSub(HashMap properties) {
        SourceSub newSub;

		OperServer server = (OperServer)properties.get("server");
		ReplyStatusMsg reply =(ReplyStatusMsg)properties.get("load_sub_reply");
		// A missing or failed subscription reply ends the load here.
		if (reply == null || !reply.isSuccessful()) {
			String statusInfo = null;
			if(reply!=null) {
				statusInfo = reply.getStatusInfo();
			}
			ModelRoot.INSTANCE.fireModelChanged(false, null, "source_subscription_loaded", statusInfo);
		    return;
		}
		ArrayList<ReplyMsgObject> allSubs = reply.getReplyMsgObjects();
		// A successful but empty reply gives no subscription to attach mappings to, so the load
		// stops here.
		if(allSubs.isEmpty()) {
			ModelRoot.INSTANCE.fireModelChanged(false, null, "source_subscription_loaded", reply.getStatusInfo());
			return;
		}
		ReplyMsg2921 subReply = (ReplyMsg2921)allSubs.get(0);
		newSub = server.getSourceSub(subReply.getSubID());
		if(newSub == null) {		
		    newSub = new SourceSub(subReply);
		    server.updateSubState(newSub);
			((CACServerImpl)server).getSourceSubs().add(newSub);    		       
		    server.addSourceSub(newSub);
		}
		
		reply =(ReplyStatusMsg)properties.get("load_ro_reply");
		
		// A missing or failed object reply leaves the objects as they are. Mappings below are
		// still added, but only for objects the server already knows.
		if (reply == null ||  !reply.isSuccessful()) {
		} else {
			ArrayList<ReplyMsgObject> allROs = reply.getReplyMsgObjects();
			int numROs = allROs.size();
			SourceRO newRO;
			for(int i = 0; i<numROs; i++)
			{
			    newRO = null;
			    ReplyMsg2917 roReply = (ReplyMsg2917)allROs.get(i);
			    newRO = server.getSourceRO(roReply.getROID());
			    if(newRO==null) {
			    	newRO = new SourceRO(roReply);
            		((CACServerImpl)server).getSourceROs().add(newRO);    		       	
			        server.addSourceRO(newRO);
			    }
			}
		}
		
		reply =(ReplyStatusMsg)properties.get("load_rm_reply");
		ArrayList<ReplyMsgObject> allRMs = (reply != null) ? reply.getReplyMsgObjects() : new ArrayList<ReplyMsgObject>();
		int numRMs = allRMs.size();
		SourceRO newRO;
		for(int j = 0; j<numRMs; j++)
		{
		    ReplyMsg2919 rmReply = (ReplyMsg2919) allRMs.get(j);
		    SourceRM newRM = new SourceRM(rmReply);
		    newRO = server.getSourceRO(rmReply.getROID());
		    if (newRO != null) {
		    	newRO.getSRM().add(newRM);
		    	newSub.addRM(newRM);
		    }
		}

		ModelRoot.INSTANCE.fireModelChanged(true, newSub, "source_subscription_loaded", (reply != null) ? reply.getStatusInfo() : null);
    }

    /**
     * Target counterpart of processLoadSourceSub, choosing the reply class by the apply-exit
     * feature as processLoadTargetObjectsResults does.
     */
    private void processLoadTargetSub(HashMap properties) {
        TargetSub newSub;

		OperServer server = (OperServer)properties.get("server");
		ReplyStatusMsg reply =(ReplyStatusMsg)properties.get("load_sub_reply");
		if (reply == null || !reply.isSuccessful()) {
			String statusInfo = null;
			if(reply!=null) {
				statusInfo = reply.getStatusInfo();
			}
			ModelRoot.INSTANCE.fireModelChanged(false, null, "target_subscription_loaded", statusInfo);
		    return;
		}
		ArrayList<ReplyMsgObject> allSubs = reply.getReplyMsgObjects();
		if(allSubs.isEmpty()) {
			ModelRoot.INSTANCE.fireModelChanged(false, null, "target_subscription_loaded", reply.getStatusInfo());
			return;
		}
		if (server.isFeatureApplyExit()) {

			ReplyMsg3922 subReply3922 = (ReplyMsg3922)allSubs.get( 0 );
			newSub = server.getTargetSub(subReply3922.getSubID());
			if(newSub == null) {		
			    newSub = new TargetSub( subReply3922 );
			    ((CACServerImpl)server).getTargetSubs().add(newSub);    		       
			    server.addTargetSub(newSub);
			}
		} else {
			ReplyMsg3921 subReply = (ReplyMsg3921)allSubs.get(0);
			newSub = server.getTargetSub(subReply.getSubID());
			if(newSub == null) {		
				newSub = new TargetSub(subReply);
				((CACServerImpl)server).getTargetSubs().add(newSub);    		       
				server.addTargetSub(newSub);
			}
		}
		reply =(ReplyStatusMsg)properties.get("load_ro_reply");
		
		// As on the source side, a missing or failed object reply only limits the mappings to
		// objects already known.
		if (reply == null ||  !reply.isSuccessful()) {
		} else {
			ArrayList<ReplyMsgObject> allROs = reply.getReplyMsgObjects();
			int numROs = allROs.size();
			TargetRO newRO;
			for(int i = 0; i<numROs; i++)
			{
			    newRO = null;
			    ReplyMsg3917 roReply = (ReplyMsg3917)allROs.get(i);
			    newRO = server.getTargetRO(roReply.getROID());
			    if(newRO==null) {
			    	newRO = new TargetRO(roReply);
			    	((CACServerImpl)server).getTargetROs().add(newRO);    		       	
			    	server.addTargetRO(newRO);
			    }

			}
		}
		
		reply = (ReplyStatusMsg)properties.get("load_rm_reply");
		ArrayList<ReplyMsgObject> allRMs = (reply != null) ? reply.getReplyMsgObjects() : new ArrayList<ReplyMsgObject>();
		int numRMs = allRMs.size();
		TargetRO newRO;
		for(int j = 0; j<numRMs; j++)
		{
		    ReplyMsg3919 rmReply = (ReplyMsg3919)allRMs.get(j);
		    TargetRM newRM = new TargetRM(rmReply);
		    newRO = server.getTargetRO(rmReply.getROID());
		    if (newRO != null) {
		    	newRO.getTRM().add(newRM);
		    	newSub.addRM(newRM);
		    }
		}
		// The status text comes from the mapping reply and is null when there was none.
		ModelRoot.INSTANCE.fireModelChanged(true, newSub, "target_subscription_loaded", (reply != null) ? reply.getStatusInfo() : null);
    }

}
