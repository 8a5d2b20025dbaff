package com.ibm.datatools.core.internal.ui.command.compare.privileges;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.compare.Messages;
import com.ibm.datatools.core.internal.ui.command.compare.VirtualPropertyItemCloneCommand;
import com.ibm.datatools.internal.core.util.CloneUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Synchronizes the privileges an auth ID has received by pairing source and target values through
 * the element map; unpaired target values are deleted and unpaired source values cloned.
 */
public class AuthIdReceivedPrivilegeCompareItemSynchronizationCommand extends VirtualPropertyItemCloneCommand implements ICommand {

	final static String name = Messages.SynchronizationCommandFactory_SYNCHRONIZE;
	
	public AuthIdReceivedPrivilegeCompareItemSynchronizationCommand(CompareItem item, boolean leftToRight) {
		// leftToRight is passed on, so each direction builds its own command.
		super(name,item,null,null,null,null,null,true);
		setLeftToRight(leftToRight);
	}

	private void mapList(HashMap<EObject, EObject> refSrcToTgtMap, HashMap<EObject, EObject> refTgtToSrcMap) {

		java.util.List targetList = (java.util.List) this.getTgt().eGet(this.ref);
		java.util.List tgtList =  new LinkedList(targetList);

		java.util.List srcList =  (java.util.List) this.getSrc().eGet(this.ref);

		// save the original list value

		srcList = new LinkedList(srcList);

		for (Object obj: srcList) {
			if (obj instanceof EObject) {
				EObject srcValue = (EObject) obj;

				// Source values with no mapped element stay out of both maps and so count as
				// values to clone.
				EObject tgtValue = CloneUtil.findMappedElement(srcValue, this.getElementMap(), false);

				if (tgtValue != null) {

					refSrcToTgtMap.put(srcValue,tgtValue);
					refTgtToSrcMap.put(tgtValue,srcValue);
				}
			}
		}           
	}

	protected void setUpMapsForOneToManyReference() {
		//feature is many valued
		if (this.ref.isMany()) {

			refSrcToTgtMap = new HashMap<EObject,EObject>();
			refTgtToSrcMap = new HashMap<EObject,EObject>();
			mapList(refSrcToTgtMap, refTgtToSrcMap);
		}
	}

	protected boolean isDeleteTargetValue(EObject tgtValue) {
		// the target value goes away when there isn't
		// a mapping from that value back to a source value

		if (refTgtToSrcMap != null && !refTgtToSrcMap.isEmpty()) {			
			if (refTgtToSrcMap.get(tgtValue) != null)
				return false;
		}
		return true;
	}
	
	protected boolean isCloneSourceValue(EObject srcValue) {
		// create a clone for each source value for which there isn't
		// a corresponding target value

		if (refSrcToTgtMap != null && !refSrcToTgtMap.isEmpty()) {			
			if (refSrcToTgtMap.get(srcValue) != null)
				return false;
		}
		return true;
	}

}
