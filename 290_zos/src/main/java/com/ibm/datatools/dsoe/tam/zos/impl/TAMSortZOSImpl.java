/*
 * Adds query block and plan IDs and sort reasons to the common sort; dispose calls the superclass
 * and then sets both IDs to -1.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMSortCommon;
import com.ibm.datatools.dsoe.tam.zos.TAMSortZOS;

public class TAMSortZOSImpl extends TAMSortCommon implements TAMSortZOS {

	private int queryBlockID;

	private int planID;

	private String[] sortReasons;
	
	private boolean alreadyDisposed = false;

	public void dispose(){
		// The flag turns repeat calls into no-ops, so super.dispose runs at most once per object.
		if (this.alreadyDisposed){
			return;
		}		
		super.dispose();
		queryBlockID=-1;
		planID=-1;
		alreadyDisposed = true;
	}

	public int getQueryBlockID() {
		return queryBlockID;
	}

	public int getPlanID() {
		return planID;
	}
}
