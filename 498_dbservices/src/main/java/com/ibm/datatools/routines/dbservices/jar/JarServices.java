/*
 * Relays status and completion events for JAR actions to registered listeners, and holds the jar,
 * its connection info, shared connection and DB2 version for the makers that do the work. setJar
 * resolves the connection info from the jar and takes that info's shared connection and DB2
 * version. setOptions then hands the options, this object and that connection to a JarMaker. The
 * maker reports back through putMessage for status changes and putFinalMessage for completion, and
 * each putFinalMessage overload builds its own event type: drop, build, get-source or run. The
 * connecter is kept in the ConService instance rather than in this object.
 */
package com.ibm.datatools.routines.dbservices.jar;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.BuildActionEvent;
import com.ibm.datatools.routines.dbservices.DropActionEvent;
import com.ibm.datatools.routines.dbservices.GetsourceActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.RunActionEvent;
import com.ibm.datatools.routines.dbservices.jar.makers.JarInstaller;
import com.ibm.datatools.routines.dbservices.jar.makers.JarMaker;
import com.ibm.datatools.routines.dbservices.jar.makers.JarPathUpdater;
import com.ibm.datatools.routines.dbservices.jar.makers.JarRemover;
import com.ibm.datatools.routines.dbservices.jar.makers.JarReplacer;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.datatools.routines.dbservices.util.Connectable;
import com.ibm.db.models.db2.DB2Jar;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This class provides common protocol that can be used by Consumers once 
 * an implementation of the abstract class has been defined.  For example:<br>
 *   <pre>
 *	public class UDBServices extends JarServices {
 *		public UDBServices() {
 *			...
 *		}
 *	}
 *	</pre>
 * <br>
 * <p>
 * Listeners registered with this class are notified of status changes
 * and completion of JAR actions.
 */
public abstract class JarServices implements IJarServices {


	/**
	 * These four are filled together by setJar; setupForNewConnectionInfo replaces the last three
	 * but keeps myJar.
	 */
	protected DB2Jar		myJar;
	protected ConnectionInfo	myConnectionInfo;
	protected DB2Version myDB2Version;
	protected Connection myConnection;
	
	protected JarRemover removerUsed = null;
	protected JarInstaller installerUsed = null;
	protected JarReplacer replacerUsed = null;
	protected JarPathUpdater pathUpdaterUsed = null;
	/**
	 * The list does not check for duplicates, so a listener added twice is notified twice per
	 * event, and remove takes out one occurrence.
	 */
	private ArrayList myActionNotifierList = new ArrayList();


	public void addListener(IActionListener listener) {
		myActionNotifierList.add(listener);
	}

	public void removeListener(IActionListener listener) {
		myActionNotifierList.remove(listener);
	}

	/**
	 * The connecter is stored through ConService.getInstance(), so any caller reading ConService
	 * sees it, not only this object.
	 */
	public void setConnecter(Connectable connecter) {
		ConService.getInstance().setConnecter(connecter);
	}

	public Connectable getConnecter() {
		return ConService.getInstance().getConnecter();
	}

	public DB2Jar getJar() {
		return myJar;
	}

	/**
	 * Connection info must be resolved first, because the shared connection and the DB2 version
	 * are both taken from it.
	 */
	public void setJar(DB2Jar aJar) {
		myJar = aJar;
		myConnectionInfo = DatabaseResolver.determineConnectionInfo(aJar);
		myConnection = myConnectionInfo.getSharedConnection();
	    myDB2Version = DB2Version.getSharedInstance(myConnectionInfo);
	}

	/**
	 * Switches to the given connection info; the previous connection is
	 * replaced by the shared connection of the new connection info.
	 */
	public void setupForNewConnectionInfo(ConnectionInfo newConInfo) {
		
		myConnectionInfo = newConInfo;
		myConnection = myConnectionInfo.getSharedConnection();
	    myDB2Version = DB2Version.getSharedInstance(myConnectionInfo);
	}

	/**
	 * Sends a status-change event only; listeners' actionCompleted is not called here.
	 */
	public void putMessage(int status, String message) {
		ActionEvent ae = new ActionEvent();
		ae.setActionEventCode(status);
		ae.setMessage(message);
		fireNotifyActionStatusChanged(ae);
	}

	public void putMessage(int status, String message, Exception eobj) {
		ActionEvent ae = new ActionEvent();
		ae.setActionEventCode(status);
		ae.setMessage(message);
		ae.setException(eobj);
		fireNotifyActionStatusChanged(ae);
	}

	/**
	 * Only when isDrop is true is a DropActionEvent sent, with a null object; when it is false,
	 * nothing is sent.
	 */
	public void putFinalMessage(int status, String message, boolean isDrop) {
		if (isDrop) {
			ActionEvent ae = new DropActionEvent();
			ae.setActionEventCode(status);
			ae.setMessage(message);
		    fireNotifyActionComplete(null, ae);
		}
	}

	
	/**
	 * Completion of a build: the specific name and SQL package name ride on the event, and object
	 * is passed to listeners unchanged.
	 */
	public void putFinalMessage(int status, String message,  String specific, String sqlpackage, Object object) {
		BuildActionEvent ae = new BuildActionEvent();
		ae.setActionEventCode(status);
		ae.setMessage(message);
		ae.setSpecificName( specific);
		ae.setSQLPackageName(sqlpackage);
		fireNotifyActionComplete(object, ae);
	}

	/**
	 * Completion of a get-source action; it carries the SQLJ flag and the DB2 package name.
	 */
	public void putFinalMessage(int status, String message, boolean isSQLJ, String db2Package, Object object) {
		GetsourceActionEvent ae = new GetsourceActionEvent();
		ae.setActionEventCode(status);
		ae.setMessage(message);
		ae.setSQLJ(isSQLJ);
		ae.setDB2PackageName(db2Package);
		
		fireNotifyActionComplete(object, ae);

	}

	public void putFinalMessage(int status, String message, Object object) {
		ActionEvent ae  = new RunActionEvent();
		ae.setActionEventCode(status);
		ae.setMessage(message);
		fireNotifyActionComplete(object, ae);
	}
	
	// iterate over a copy in case one or more listeners are deregistered during iteration

	private void fireNotifyActionComplete(Object object, ActionEvent actionInfo) {
		Iterator listeners = new ArrayList(myActionNotifierList).iterator();
		while (listeners.hasNext()) {
			IActionListener actionCompleteListener = (IActionListener) listeners.next();
			// Skips a listener that an earlier listener removed during this dispatch; for example,
			// if A removes B, B is in the copy but is not notified.
			if (myActionNotifierList.contains(actionCompleteListener)) {
				actionCompleteListener.actionCompleted(object, actionInfo);
			}
		}
	}

	// iterate over a copy in case one or more listeners are deregistered during iteration

	private void fireNotifyActionStatusChanged(ActionEvent actionInfo) {
		Iterator listeners = new ArrayList(myActionNotifierList).iterator();
		while (listeners.hasNext()) {
			IActionListener actionCompleteListener = (IActionListener) listeners.next();
			if (myActionNotifierList.contains(actionCompleteListener)) {
				actionCompleteListener.actionStatusChanged(actionInfo);
			}
		}
	}

 
	/**
	 * Call this after setJar or setupForNewConnectionInfo, since it passes myConnection, which is
	 * null until one of them has run.
	 */
	protected void setOptions(JarMaker maker, JarOptions options) {
		maker.setDoInThread(options.isDoInSeparateThread());
		maker.setJarOptions( options );
		maker.setJarServices( this ); 
		maker.setJDBCConnection( myConnection );
	}
	
	
}
