/*
 * Extends the common statement model with a lazily created list of diagnostic messages, a lookup
 * of a table access by correlation name, and counts read from the statement's operation counts;
 * dispose releases the messages once.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMExplainOperationType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEJoinType;
import com.ibm.datatools.dsoe.tam.common.impl.TAMStatementCommon;
import com.ibm.datatools.dsoe.tam.luw.TAMStatementLUW;

import java.util.ArrayList;
import java.util.Iterator;

public class TAMStatementImpl extends TAMStatementCommon implements TAMStatementLUW
{
	private ArrayList<TAMDiagMessageImpl> diagMessages;

	@Override
	public TAMDiagMessageImpl[] getTAMDiagnosticMsgs()
	{
		if (diagMessages == null)
			diagMessages = new ArrayList<TAMDiagMessageImpl>();
		// toArray returns a new array, so callers can't change the list through it; with no
		// messages the result has length zero.
		return diagMessages.toArray(new TAMDiagMessageImpl[diagMessages.size()]);
	}
	
	public void addTAMDiagnosticMsgs(TAMDiagMessageImpl tamDiagMsg)
	{
		if (diagMessages == null)
			diagMessages = new ArrayList<TAMDiagMessageImpl>();
		TAMLUWUtil.addDiagMessageIntoList(tamDiagMsg, diagMessages);
	}

	public TAMTableAccess getTAMTableAccess(String correlateName) {
		if (this.tabAccessList == null)
			return null;
		TAMTableAccess ret = null;

		// loop for all table access
		Iterator<TAMTableAccess> allTabAccesses = this.tabAccessList.iterator();
		// The first access whose own correlation name equals the input wins; otherwise its extra
		// names are checked, which needs every entry to be a TAMTableAccessImpl. With no list or
		// no match the result is null.
		while (allTabAccesses.hasNext()) {
			TAMTableAccess currTabAccess = allTabAccesses.next();
			if ((currTabAccess.getCorrelateName()).equals(correlateName))
			{
				ret = currTabAccess;
				break;
			}
			else
			{
				if ( ((TAMTableAccessImpl)currTabAccess).isCorrelationNameMatched(correlateName) )
				{
					ret = currTabAccess;
					break;
				}
			}
		}

		return ret;
	}
	
	
	protected boolean alreadyDisposed = false; 

	public void dispose()
	{
		super.dispose();
   
		if (this.alreadyDisposed)
			return;
    	this.alreadyDisposed = true;
    
   		if (this.diagMessages != null){
   			for(int i=0; i<this.diagMessages.size(); i++){
   				this.diagMessages.get(i).dispose();
   			}
   			this.diagMessages.clear(); 
   			this.diagMessages = null;
    	}
		
		return;
	}
	


	public int getJoinCount(WCEJoinType joinType) {
		 
		// Returns 0 for every join type.
		return 0;
	}

	public int getZipZagJoinCount() {
		// For example, a map holding ZZJOIN mapped to 3 gives 3; a null map or an absent key gives
		// 0.
		if (this.getOperationCounts()!= null &&
		     this.getOperationCounts().containsKey(TAMExplainOperationType.ZZJOIN)){
			return (Integer) this.getOperationCounts().get(TAMExplainOperationType.ZZJOIN);
		}
		return 0;
	}

		
}
