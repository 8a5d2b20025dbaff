/*
 * Switches the selected replication mappings, plus the other mappings in their logical group, to
 * the standard apply type. execute builds a list of target mappings from the selection, sends it
 * in one update request for the target subscription and shows any returned messages in an error
 * dialog. The request's result comes back through done, which shows its own messages and starts a
 * reload of the subscription's mappings. modelChanged refreshes the mappings view when that reload
 * is announced and then stops listening. The sub field links the subscription found in execute to
 * done.
 */
package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.messaging.IChangeListener;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.ModelChangeEvent;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.TRM;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.repl.ui.views.ReplMappingsView;
import com.ibm.datatools.cac.server.repl.impl.SourceRM;
import com.ibm.datatools.cac.server.repl.impl.SourceRO;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetSub;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_UpdateRMApplyType;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class SetStandardApplyTypeHandler extends AbstractHandler implements ICommandListener, IChangeListener {

	// Assigned by execute from the first mapping it queues and used by done to pick between a
	// reload and a plain refresh. It is never cleared, so a run that queues nothing leaves the
	// value from an earlier run in place.
	private Subscription sub = null;
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		Object obj = null;
        TargetSub tSub = null;
        
		ISelection selection = ReplUtilities.getActiveWorkbenchWindow().getActivePage().getSelection();

		if (selection != null && selection instanceof IStructuredSelection) {
			IStructuredSelection strucSelection = (IStructuredSelection)selection;
			
			List<TRM> trmList = new ArrayList();
			// Tracks queued DBD names so that no DBD is sent twice, whether it arrives through the
			// selection or through a logical group.
			Map<String, TRM> trmMap = new HashMap();
	        
	        Iterator i = strucSelection.iterator();
   	        while (i.hasNext()) {
   	        	obj = i.next();	        	
        	    if ((obj instanceof SRM)) {
        	    	// Mappings already on the standard apply type are left out unless a logical
        	    	// group pulls them in later. For example, selecting P (adaptive, group 0) and
        	    	// Q (standard, group 0) sends only P's target mapping.
        	    	if(!((SRM)obj).getTRM().getApply().equals(ApplyType.STANDARD_APPLY_LITERAL) &&
        	    			 !trmMap.containsKey(((SourceRO)((SRM)obj).getSRO()).getDbdName())) {
        	    				trmList.add(((SRM)obj).getTRM());
        	    				trmMap.put(((SourceRO)((SRM)obj).getSRO()).getDbdName(), ((SRM)obj).getTRM());
        	    				// Only the first queued mapping sets the subscriptions; all target
        	    				// mappings go to the server under that one target subscription.
        	    				if(tSub == null) {
        	    					tSub = (TargetSub)((SRM)obj).getTRM().getTSub();
        	    					sub = (Subscription) ((SRM)obj).getSSub().getSub();
        	    				}
        	    				
        	    				//all the DBDs on the same logical group must have the same apply type. We should add all
        	    				//the RMs to be put on the same logical group to the update list
        	    				int groupNum = ((SourceRO)((SRM)obj).getSRO()).getLogicalGroupNum();
        	    				// A group number of zero or less stands alone. A positive one adds
        	    				// every mapping of the source subscription sharing that number,
        	    				// including ones already standard. For example, selecting M in
        	    				// group 5 when N is also in group 5 sends both M and N.
        	    				if(groupNum > 0) {
        	    					// This cast to SourceRM requires a grouped SRM in the
        	    					// selection to be a SourceRM.
        	    					Iterator itr = ((SourceSub)((SourceRM)obj).getSSub()).getSRMs().iterator();
        	    					while(itr.hasNext()) {
        	    						SourceRM rm = (SourceRM) itr.next();
        		        				//if the dbname is not on the selected RMs and the trmMap, add it to the list of RMs to be updated
        		        				if(((SourceRO)rm.getSRO()).getLogicalGroupNum() == groupNum &&
        		        						 !trmMap.containsKey(((SourceRO)rm.getSRO()).getDbdName())) {
        		        					trmList.add(((SRM)rm).getTRM());
        		        					trmMap.put(((SourceRO)((SRM)rm).getSRO()).getDbdName(), ((SRM)rm).getTRM());
        		        				}
        	    					}
        	    				}	
        	    	}
        	    } 
   	        }
	      
	        if (!trmList.isEmpty()) {
	            PAARequest_UpdateRMApplyType paaRequest = new PAARequest_UpdateRMApplyType(this);
			    // Any messages the request returns directly are shown together in one error
			    // dialog, as the list's text.
			    List<String> replyMessages = paaRequest.execute(tSub, trmList, ApplyType.STANDARD_APPLY_LITERAL);	
		  
			    if (!replyMessages.isEmpty()) {
			    	// open blocks until the dialog closes, so disposing the temporary shell right
			    	// afterwards is safe.
			    	Shell shell = new Shell();
			    	MessageDialog dialog = new MessageDialog(shell, Messages.SetStandardApplyTypeHandler_0, null,
						    replyMessages.toString(), MessageDialog.ERROR, new String[]{IDialogConstants.OK_LABEL}, 0); 
			        dialog.open();
			        shell.dispose();
			    }
	        }
		}
		return null;
	}

	public void done(boolean status, HashMap properties) {
	    List<String> replyMessages = (List) properties.get("reply");
	    if (replyMessages != null && !replyMessages.isEmpty()){
		    // This dialog takes its title from the same message as the dialog in execute.
		    Shell shell = new Shell();
		    MessageDialog dialog = new MessageDialog(shell, Messages.SetStandardApplyTypeHandler_0, null,
			                         replyMessages.toString(), MessageDialog.ERROR, new String[]{IDialogConstants.OK_LABEL}, 0); 
		    dialog.open();
		    shell.dispose();
	    }
	    // Registering before updateRMROs lets modelChanged receive the load notification; with no
	    // subscription, the mappings view is refreshed directly.
	    if(sub != null) {
            ModelRoot.INSTANCE.addSubChangeListener(this);
		    ProjectRoot.INSTANCE.updateRMROs(sub);
	    } else {
            ReplMappingsView view = (ReplMappingsView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView");
	        view.refreshView();
	    }
	}

	public void statusChanged(ModelChangeEvent event) {	
		//do nothing
	}
	
	// Notifications of any other type are ignored and keep the listener registered.
	public void modelChanged(ModelChangeEvent event) {
		if (event.getNotificationType().equals("replication_mappings_loaded")) {
			ReplMappingsView view = (ReplMappingsView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView");
			view.refreshView();
			ModelRoot.INSTANCE.removeSubChangeListener(this);
		}

	}
}
