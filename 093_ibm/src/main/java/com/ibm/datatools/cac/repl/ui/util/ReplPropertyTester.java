/*
 * Answers Eclipse core-expressions property tests for the replication UI, taking an ISelection as
 * the receiver and a property name. test reads the first element and an iterator from a
 * TreeSelection, then picks a branch by comparing the property string. Several branches fall back
 * on the subscription currently shown in an active ReplMappingsView when nothing is selected. Flag
 * properties compare ProjectRoot singleton settings with the expected Boolean. Selection-wide
 * properties pass the iterator to one of four private helpers that scan every element, and no
 * state is kept between calls.
 */
package com.ibm.datatools.cac.repl.ui.util;

import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.StateType;
import com.ibm.datatools.cac.models.server.cacserver.SubStateType;
import com.ibm.datatools.cac.repl.ui.views.ReplMappingsView;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.SourceRM;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetRM;
import com.ibm.datatools.cac.utils.VersionUtils;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Has no fields, so each call depends only on its arguments and on the workbench and ProjectRoot
 * state it reads.
 */
public class ReplPropertyTester
  extends PropertyTester
{
  /**
   * Returns true only when a branch for the given property finds its condition met; an unknown
   * property or a failed condition ends at the final return false.
   */
  public boolean test(
    Object receiver,
    String property,
    Object[] args,
    Object expectedValue
  )
  {
    boolean bValue = false;
    Iterator<Object> iterator = null;
    Object obj = null;

    // A non-Boolean or null expected value leaves bValue false, so Boolean-compared properties
    // then test for the condition being off.
    if (expectedValue instanceof Boolean)
    {
      bValue = (Boolean) expectedValue;
    }
    
    ISelection selection = (ISelection) receiver;
    
    // Other selection types keep obj and iterator null, so selection-based properties return false
    // for them.
    if (selection instanceof TreeSelection)
    {
        iterator = ((TreeSelection) selection).iterator();

        if (!selection.isEmpty())
        {
        	obj = ((TreeSelection) selection).getFirstElement();
        }
    }

    // True for a Subscription whose source and target servers both have their replication services
    // active, for a SourceRM with a target RM, or for a TargetRM whose target sub links to a
    // source sub.
    if(property.equals("singleOrGreaterConnection")){
    	
    	// With an empty selection, the current subscription of the active mappings view stands in
    	// for the selected element.
    	if (obj == null){
  			IWorkbenchWindow workBenchWindow = ReplUtilities.getActiveWorkbenchWindow();
  			if(workBenchWindow == null)
  				return false;
  			IWorkbenchPage page = workBenchWindow.getActivePage();
  			IWorkbenchPart part = page.getActivePart();
  			if (part == null)
  				return false;
  			// Compares the exact runtime class name, so a subclass of ReplMappingsView does not
  			// match and obj stays null.
  			if(part.getClass().getName().equals("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView")){
  				ReplMappingsView view = ((ReplMappingsView)part);
  				obj = view.getCurrentSub();
  			}
    	}
    	
    	
        if (obj instanceof Subscription)
        {
       	 	Subscription sub = (Subscription) obj;
       	 	
       	 	// Each link is checked before it is used, so a subscription missing either side or
       	 	// either server gives false instead of throwing.
       	 	if (sub.getSourceSub()!= null && sub.getTargetSub()!=null){
       	 		if (sub.getSourceSub().getServer()!=null && ((OperServer)sub.getTargetSub().getServer())!=null){
       	 			if (((OperServer)sub.getSourceSub().getServer()).isSourceReplServicesActive() && ((OperServer)sub.getTargetSub().getServer()).isTargetReplServicesActive()) {
       	 				return true;
       	 			}
       	 		}
       	 	}
        } else if (obj instanceof SourceRM){
        	SourceRM sRM = (SourceRM)obj;
        	
        	if (sRM.getTRM()!= null){
        			return true;
        	}
        	
        } else if (obj instanceof TargetRM){
        	
        	// Reached only after instanceof succeeded, so the path runs TargetRM to target sub to
        	// source sub, and any null link gives false.
        	TargetRM tRM = (TargetRM) obj;
        	if (tRM!= null){
        				if (tRM.getTSub()!=null){
        					if (tRM.getTSub().getSSub()!=null){
		        					return true;
		        				}
        					}
        		}
        		
        	}
        	
        
    }
    // Same subscription and SourceRM tests as singleOrGreaterConnection but with no TargetRM case,
    // so a selected TargetRM gives false here.
    if(property.equals("dualConnection")){
   	 if (obj == null){
		 IWorkbenchWindow workBenchWindow = ReplUtilities.getActiveWorkbenchWindow();
		 if(workBenchWindow == null)
			 return false;
		 IWorkbenchPage page = workBenchWindow.getActivePage();
		 IWorkbenchPart part = page.getActivePart();
		 if (part == null)
			 return false;
		 if(part.getClass().getName().equals("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView")){
			 ReplMappingsView view = ((ReplMappingsView)part);
			 obj = view.getCurrentSub();
		 }
   }
	 
    if (obj instanceof Subscription)
    {
   	 	Subscription sub = (Subscription) obj;
   	 	
   	 	if (sub.getSourceSub()!= null && sub.getTargetSub()!=null){
   	 		if (sub.getSourceSub().getServer()!=null && ((OperServer)sub.getTargetSub().getServer())!=null){
   	 			if (((OperServer)sub.getSourceSub().getServer()).isSourceReplServicesActive() && ((OperServer)sub.getTargetSub().getServer()).isTargetReplServicesActive()) {
   	 				return true;
   	 			}
   	 		}
   	 	}
    } 
    else if (obj instanceof SourceRM){
    	SourceRM sRM = (SourceRM)obj;
    	
    	if (sRM.getTRM()!= null){
    			return true;
    	}
    }
   }
    
   //checks to see if the selection has associated replication mappings
    if(property.equals("replicationMappingsExist")){

    	if (obj == null){
  			IWorkbenchWindow workBenchWindow = ReplUtilities.getActiveWorkbenchWindow();
  			if(workBenchWindow == null)
  				return false;
  			IWorkbenchPage page = workBenchWindow.getActivePage();
  			IWorkbenchPart part = page.getActivePart();
  			if (part == null)
  				return false;
  			if(part.getClass().getName().equals("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView")){
  				ReplMappingsView view = ((ReplMappingsView)part);
  				obj = view.getCurrentSub();
  			}
    	}
    	
    	
        // A subscription qualifies when its source sub holds at least one source RM; an empty or
        // null list gives false.
        if (obj instanceof Subscription)
        {
        	Subscription subscription = (Subscription)obj;
        	SourceSub sourceSub = (SourceSub)subscription.getSourceSub();
        	
        	if (sourceSub != null){
        		List<SourceRM> sRMList = sourceSub.getSRMs();
    	
        		if (sRMList != null && (sRMList.size() > 0)) {
        			return true;
        		}
        	}
        	
        } else if (obj instanceof SourceRM){
        	SourceRM sRM = (SourceRM)obj;
        	
        	if (sRM.getTRM()!= null){
        			return true;
        	}
        	
        }
    }
   
    // Uses only the selected element, with no mappings-view fallback, so an empty selection gives
    // false.
    if(property.equals("version11OrHigher")){
    	if (obj != null){
	    	if (obj instanceof Subscription){
	    		Subscription sub = (Subscription)obj;
	    		
	    		if (sub.getSourceSub()!= null && sub.getTargetSub()!= null){
	    			OperServer sourceServer = (OperServer)sub.getSourceSub().getServer();
	    			OperServer targetServer = (OperServer)sub.getTargetSub().getServer();
	    			String sourceVersion = sourceServer == null ? null : sourceServer.get1013Version();
	    			String targetVersion = targetServer == null ? null : targetServer.get1013Version();
	    			
	    			// Both servers must report a version string at or above the floor 11, 1, 0; a
	    			// null string on either side, which also results from a null server, gives
	    			// false.
	    			if (sourceVersion != null && VersionUtils.isAtLeastVersion(sourceVersion, 11, 1, 0)){
	    				if (targetVersion != null && VersionUtils.isAtLeastVersion(targetVersion, 11, 1, 0)){
	    					return true;
	    				}
	    			}
	    		}
	    	}	
    	}
    }
    // Only the source server's scheduled-end feature flag matters; the target side is not
    // consulted.
    if(property.equals("supportsSchedEnd")){
    	if (obj != null){
	    	if (obj instanceof Subscription){
	    		Subscription sub = (Subscription)obj;
	    		
	    		if (sub.getSourceSub()!= null){
	    			OperServer sourceServer = (OperServer)sub.getSourceSub().getServer();
	    			
	    			if (sourceServer != null && sourceServer.isFeatureSchedEnd()){
	    					return true;
	    			}
	    		}
	    	}	
    	}
    }
    
    // Everything from here to the iterator check is one if/else chain, so the three ProjectRoot
    // flag properties are tested only when the property is not subIsI2I.
    if(property.equals("subIsI2I")){
    		
    		if (obj == null){
    			IWorkbenchWindow workBenchWindow = ReplUtilities.getActiveWorkbenchWindow();
    			if(workBenchWindow == null)
    				return false;
    			IWorkbenchPage page = workBenchWindow.getActivePage();
    			IWorkbenchPart part = page.getActivePart();
    			if (part == null)
    				return false;
    			if(part.getClass().getName().equals("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView")){
    				ReplMappingsView view = ((ReplMappingsView)part);
    				obj = view.getCurrentSub();
    			}
      	}
	        if (obj instanceof Subscription)
	        {
	        	Subscription subscription = (Subscription)obj;
	        	
	        	// Compares the source sub's subtype code with 2; a subscription without a source
	        	// sub gives false.
	        	if (subscription.getSourceSub() != null && subscription.getSourceSub().getSubType() == 2){
	        		return true;
	        	}
	        	
	        	
	}
    }
    else
    	if(property.equals("isCollectingStats")){
    		// Example: with statistics collection on and expectedValue true this returns true;
    		// with expectedValue false it returns false.
    		if(ProjectRoot.INSTANCE.isCollectingStatistics() == bValue){
    			return true;
    		}
    		else
    			return false;
    	}
    	else if(property.equals("isCollectingDiagnosticMetrics")){
    		if(ProjectRoot.INSTANCE.isCollectingDiagnosticMetrics() == bValue){
    			return true;
    		}
    		else
    			return false;
    	}
    	else if(property.equals("haveSourceTargetConnections")){
    		if(ProjectRoot.INSTANCE.isHaveActiveSourceAndTarget()==(bValue)){
    			return true;
    		}
    		else
    			return false;
    	}
    else
    	
    if (iterator == null)
		return false;

    // Reaching here means the receiver was a TreeSelection; an empty one still has an iterator, so
    // the helpers below see zero elements.
    if(property.equals("subIsReplicating")){
        {
        	// An empty selection makes the helper return true, so with expectedValue true the test
        	// passes for nothing selected.
        	if ( bValue == allSubscriptionsAreReplicating(iterator))
        		return true;
        	else
        		return false;
     }
    }
    
    if (property.equals("subIsNotReplicating"))
    {
       	// Subscriptions lacking a source sub do not block this result, unlike subIsReplicating,
       	// where they force false.
       	if ( bValue == allSubscriptionsCanBeStarted(iterator))
    		return true;
    	else
    		return false;
   }
   
    if (property.equals("RMsubIsNotReplicating"))
    {
       	// Delegates fully, including the mappings-view fallback the helper applies when the
       	// selection is empty.
       	if ( bValue == allRMSubsAreNotReplicating(iterator))
    		return true;
    	else
    		return false;
   }
   
    if(property.equals("rmIsParked") )
	{
		// A null obj means the selection was empty, so there is nothing to inspect.
		if (obj == null)
		{
			return false;
		}
					
		boolean firstObj = true;
		boolean returnValue = false;
		// If bValue is true, the result is true when at least one SourceRM is PARKED. If bValue is
		// false, the result is true when at least one SourceRM is ACTIVE. Any non-SourceRM element
		// gives false.
		if(bValue)
		{
			// The iterator has not been advanced, so its first next() yields the first element
			// again; repeating that element leaves the any-match result unchanged.
			while(iterator.hasNext() || firstObj)
			{
				if(firstObj)
					firstObj = false;
				else
					obj = iterator.next();
										
				// Example: a selection of one PARKED SourceRM and one Subscription returns false
				// whatever bValue is, because every element must be a SourceRM.
				if(!(obj instanceof SourceRM))
					return false;
				SourceRM rm = (SourceRM)obj;
				if(rm.getState().equals(StateType.PARKED_LITERAL))
					returnValue = true;										
			}
		}
		else
		{
			while(iterator.hasNext() || firstObj)
			{
				if(firstObj)
					firstObj = false;
				else
					obj = iterator.next();
										
				if(!(obj instanceof SourceRM))
					return false;
				SourceRM sRM = (SourceRM) obj;
				if(sRM.getState().equals(StateType.ACTIVE_LITERAL))
					returnValue = true;										
			}			
		}
		return returnValue;
	}
	
	// True when every element is a SourceRM with a target RM and at least one target RM uses
	// adaptive apply (bValue true) or standard apply (bValue false).
	if(property.equals("rmApplyTypeIsAdaptive") )
	{
		boolean returnValue = false;
		if (obj == null)
		{
			return false;
		}
					
		boolean firstObj = true;
		if(bValue)
		{
			while(iterator.hasNext() || firstObj)
			{
				if(firstObj)
					firstObj = false;
				else
					obj = iterator.next();
										
				if(!(obj instanceof SourceRM))
					return false;
				SourceRM sRM = (SourceRM)obj;
				TargetRM tRM = (TargetRM) sRM.getTRM();
				// A SourceRM without a target RM makes the whole test false, even if other
				// elements match.
				if(tRM == null)
					return false;
				if(tRM.getApply().equals(ApplyType.ADDAPTIVE_APPLY_LITERAL))
					returnValue = true;										
			}
		}
		else
		{
			while(iterator.hasNext() || firstObj)
			{
				if(firstObj)
					firstObj = false;
				else
					obj = iterator.next();
										
				if(!(obj instanceof SourceRM))
					return false;
				SourceRM sRM = (SourceRM)obj;
				TargetRM tRM = (TargetRM) sRM.getTRM();
				if(tRM == null)
					return false;
				if(tRM.getApply().equals(ApplyType.STANDARD_APPLY_LITERAL))
					returnValue = true;										
			}			
		}
		return returnValue;

	}
	
    // Example: two selected subscriptions, one with an active source RM and one without, make the
    // helper return false, so expectedValue false passes.
    if(property.equals("subHasActiveRM")){
        	if ( allSubsHaveActiveRm(iterator) == bValue)
        		return true;
        	else
        		return false;
     }

	// Reached for unknown properties and for named properties whose conditions failed.
	return false;
  }

/**
 * Elements other than Subscription are skipped; a Subscription with no source sub, or one whose
 * source sub is INACTIVE or UNKNOWN, makes the result false, and an empty iterator gives true.
 */
private boolean allSubscriptionsAreReplicating(Iterator iterator) {
	while (iterator.hasNext()) {
    	 Object obj = iterator.next();
    	if (obj != null && obj instanceof Subscription)
        {
       	 	SSub sub = ((Subscription) obj).getSourceSub();
       	 	
       	 	if (sub != null)
       	 	{
       	 		if ((sub.getState() == SubStateType.INACTIVE_LITERAL) || (sub.getState() == SubStateType.UNKNOWN_LITERAL)){
       	 			return false;
       	 		}
       	 	}
       	 	else
       	 		return false;		
        }
   }
	return true;
}

/**
 * Returns false as soon as any Subscription's source sub is in a state other than INACTIVE or
 * UNKNOWN; subscriptions lacking a source sub and other element types are skipped.
 */
private boolean allSubscriptionsCanBeStarted(Iterator iterator) {
	while (iterator.hasNext()) {
    	 Object obj = iterator.next();
    	if (obj != null && obj instanceof Subscription)
        {
       	 	SSub sub = ((Subscription) obj).getSourceSub();
       	 	
       	 	if (sub != null)
       	 	{
       	 		if ((sub.getState() != SubStateType.INACTIVE_LITERAL) && (sub.getState() != SubStateType.UNKNOWN_LITERAL)){
       	 			return false;
       	 		}
       	 	}
        }
   }
	return true;
}

/**
 * Applies the startable-state rule to source subs reached from SourceRMs as well as from
 * Subscriptions.
 */
private boolean allRMSubsAreNotReplicating(Iterator iterator) {
	
	// An empty selection checks the mappings view's current subscription instead; with no matching
	// view, or no current subscription, the result is true.
	if (!iterator.hasNext()){
		IWorkbenchWindow window = ReplUtilities.getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		IWorkbenchPart part = page == null ? null : page.getActivePart();
		if(part != null && part.getClass().getName().equals("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView")){
			ReplMappingsView view = ((ReplMappingsView)part);
			Object obj = view.getCurrentSub();
			if (obj==null)
				return true;
			// Casts the view's current object directly, so it is relied on to be a Subscription.
			SSub sub = ((Subscription) obj).getSourceSub();
   	 	
   	 	if (sub != null)
   	 	{
   	 		if ((sub.getState() != SubStateType.INACTIVE_LITERAL) && (sub.getState() != SubStateType.UNKNOWN_LITERAL)){
   	 			return false;
   	 		}
   	 	}
		}
	}
	
 	while (iterator.hasNext()) {
 		Object obj = iterator.next();
		
	    // A null element forces false, unlike the other helpers, which skip nulls.
	    if (obj == null)
	    	return false;
	    
	    if (obj instanceof SourceRM)
	    {
	        SSub sub = ((SourceRM) obj).getSSub();
	   	 	
   	 		if (sub != null)
   	 		{
   	 			if ((sub.getState() != SubStateType.INACTIVE_LITERAL) && (sub.getState() != SubStateType.UNKNOWN_LITERAL)){
   	 				return false;
   	 			}
   	 		}
	    } 
	    else 
		    if (obj instanceof Subscription)
	    	{
		        SSub sub = ((Subscription) obj).getSourceSub();
		   	 	
	   	 		if (sub != null)
	   	 		{
	   	 			if ((sub.getState() != SubStateType.INACTIVE_LITERAL) && (sub.getState() != SubStateType.UNKNOWN_LITERAL)){
	   	 				return false;
	   	 			}
	   	 		}
	    	}
		}
	return true;
}

// returns false if there is a Subscription that does not have an active RM 
private boolean allSubsHaveActiveRm(Iterator iterator) {
	// Elements other than Subscription are skipped, so a selection without subscriptions,
	// including an empty one, gives true.
	while (iterator.hasNext()) {
  	 	Object obj = iterator.next();
  	 	if (obj != null && obj instanceof Subscription)
      {
     	 	Subscription sub = ((Subscription) obj);
     	 	SSub sSub = (SSub)sub.getSourceSub();
     	 	
     	 	boolean hasActive = false;
     	 	if (sSub != null) {
     	 		Iterator it = sSub.getSRMs().iterator();
     	 		// Stops scanning the source RMs at the first ACTIVE one; a null source sub leaves
     	 		// hasActive false.
     	 		while (it.hasNext() && !hasActive) {
     	 			SourceRM rm = (SourceRM)it.next();
     	 			if (rm.getState().equals(StateType.ACTIVE_LITERAL)) {
     	 				hasActive = true;
     	 			}
     	 		}
     	 	}
     	 	
     	 	if (!hasActive) {
     	 		// No reason to process any further
     	 		return false;
     	 	}
      }
 	}
	return true;
}
}
