/*
 * Decides whether the reorganize-index action is enabled for a navigator selection. When run, it
 * opens the reorg index task assistant on the selected objects. selectionChanged stores the event
 * and passes its first element to shouldBeEnabled. For an index, that check reads every tree path
 * of the same stored event, so the event must be set before the check and before run. An index is
 * accepted only when no selected path leads to a generic nickname and its table has a data
 * partition key with method value 0. A table is judged by its index list.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.reorgindex.ReorgIndexTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWGenericNickname;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.Viewer;

public class ReorgIndexAction extends Action
{
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$	
	}
	
	private static final String LABEL = IAManager.ReorgIndexAction_ReorgIndex;

	/**
	 * Last selection event; run and the index branch of shouldBeEnabled both read it.
	 */
	protected SelectionChangedEvent event;
	protected Viewer viewer;

	public ReorgIndexAction()
	{
		super();
		setText(LABEL);
		setToolTipText(LABEL);
		setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/reorg_index.gif"));
	}

	public void setViewer(Viewer viewer) {
		this.viewer = viewer;
	}

	public void selectionChanged(SelectionChangedEvent evt) {
		event = evt;
		// The selection is assumed to be structured, and enablement follows only its first
		// element.
		super.setEnabled(shouldBeEnabled(((IStructuredSelection) event.getSelection()).getFirstElement()));
	}

	public boolean shouldBeEnabled(Object o) {
		LUWTable table = null;

		// Any failure in this block is swallowed, such as a non-table object failing the cast or a
		// path shorter than three segments. Table then stays null, so the method returns false.
		try {
			if (o instanceof LUWIndex) {
				java.util.ArrayList<Object> pathsArrayList = new java.util.ArrayList<Object>();
				for (TreePath tp : ((TreeSelection) event.getSelection()).getPaths()) {
					// Takes the third segment from the end of each path; for a five-segment path
					// that is segment index 2.
					pathsArrayList.add(tp.getSegment(tp.getSegmentCount()-3));
				}
				for (Object obj : pathsArrayList) {
					if (obj instanceof LUWGenericNickname) {
						return false;
					}
				}
				LUWTable parentTable = (LUWTable) ((LUWIndex) o).getTable();
				LUWDataPartitionKey dpk = parentTable.getDataPartitionKey();
				// Example: a partitioned table whose method value is 0 gives true; no partition
				// key, or any other value, gives false.
				if (dpk != null && dpk.getPartitionMethod().getValue() == 0) {
					return true;
				}
				return false;
			}
			else {
				table = ((LUWTable)o);
			}        			 
		}
		catch (Exception e) {
		}		
		if (table == null) return false;
		java.util.List<DB2Index> indexList = table.getIndex();
		// A table with no indexes falls through to false.
		if (indexList.size() >0)		
		{
			Iterator<DB2Index> indexListIter = indexList.iterator();
			while (indexListIter.hasNext())
			{
				DB2Index index =  indexListIter.next();
				// The result rests on the first element the iterator returns: true if it is an
				// LUWIndex, false otherwise.
				if (index instanceof LUWIndex)
				{
					return true;
				}		
				return false;
			}
		}
		return false;
	}


	public void run() {
		// The first element anchors the task assistant, while the input carries the whole
		// selection array.
		EObject selobj = (EObject)((IStructuredSelection)event.getSelection()).getFirstElement();
		ReorgIndexTAInput input = new ReorgIndexTAInput( ((IStructuredSelection)event.getSelection()).toArray(), "com.ibm.datatools.table.reorgindex"); //$NON-NLS-1$			   						
		new TaskAssistantHelper().startTaskAssistant( selobj, "datatools.adm.db2.luw.ui.ReorgIndexTA", "com.ibm.datatools.table.reorgindex", input); //$NON-NLS-1$ //$NON-NLS-2$		
	}

		
}
