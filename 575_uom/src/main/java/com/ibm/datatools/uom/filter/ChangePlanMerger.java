/*
 * Wraps another object-list content source and overlays the active change plan on what it returns.
 * getContents rebuilds the list on every call by running each source item through
 * ChangePlanService.apply and adding changed objects that the current folder accepts. When there
 * is no connection, no active plan, or the container is a TableColumns node, the source contents
 * pass through untouched. The wrapped source is read from the inherited source field. Refresh
 * notifications from that source reset the stored contents.
 */
package com.ibm.datatools.uom.filter;

import com.ibm.datatools.changeplan.Activator;
import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.TableColumns;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListContentListener;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListContentSource;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

public class ChangePlanMerger extends ObjectListContentSource implements ObjectListContentListener{
	
	public ChangePlanMerger(ObjectListContentSource source) {
		super(source);
		//register with the child
		source.addContentListener(this);
	}
	/**
	 * merge the change plan content with the original content
	 */
	@SuppressWarnings("all")
	private Object[] mergeContent(){
		List<Object> mergedContents = new ArrayList<Object>();
		Object[] sourceContents = source.getContents();
		// Without connection info no change plan can be looked up, so the unmerged source contents
		// are returned.
		if(context.getConnectionInfo()==null)
			return sourceContents;
		ChangePlan activeChangePlan = null;
		try {
			activeChangePlan = ChangePlanService.getActiveChangePlan(context.getConnectionInfo().getConnectionProfile().getInstanceID(), false);
		} catch (ChangePlanException e) {
			// A lookup failure is only logged, so activeChangePlan stays null and the source
			// contents are returned unchanged.
			Activator.log(e);
		}
		
				
		if (activeChangePlan != null  && !(context.container instanceof TableColumns)) {
			// apply change plan changes, do not apply the change if it is a table column node
			if (sourceContents != null) {
				for (Object content : sourceContents) {
				    //apply change plan change
					Object applyedObj = ChangePlanService.apply(content, activeChangePlan);
					mergedContents.add(applyedObj);
				}
			}
			
			// With an active plan and a container that is not TableColumns, the container is cast
			// to FlatFolder, so it must be one here.
			FlatFolder folder = (FlatFolder)context.container;
			
			List<SQLObject> changedObjects = activeChangePlan.getChangedObjects(false);
			for (EObject changedObj : changedObjects) {
				// Each accepted changed object not already in the list is inserted at index 0, so
				// changed objects precede source items in reverse order: changed [A, B] over
				// source [x] gives [B, A, x'].
				if(folder.canContainObjectType(changedObj)  && !mergedContents.contains(changedObj)){
						mergedContents.add(0, changedObj);
				}
			}

			return mergedContents.toArray();
		}else{
			return sourceContents;
		}
		
	}
	
	public void contextChanged(ObjectListContext newContext){
		super.setContext(newContext);
	}
	
	public Object[] getContents(){
		return mergeContent();
	}
	/**
	 * Callback method, change plan merger register to content source to get callback if the content source is refreshed 
	 * 
	 */
	public void contentChanged(ObjectListContentSource newSource) {
		// Notifications from any source other than the wrapped one are ignored.
		if(source==newSource)
			setContents(source.getContents());
	}
	public void reload() {
		this.setContents(source.getContents());	
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}
}
