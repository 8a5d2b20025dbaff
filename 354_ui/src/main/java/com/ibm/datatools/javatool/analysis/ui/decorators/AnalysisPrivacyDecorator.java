/*
 * Adds a privacy overlay icon at the top-left of tree elements. A `SliceNode` is decorated when
 * its `SQLNode` reports privacy, and an `SQLNode` when it reports it itself; other elements are
 * left unchanged.
 */
package com.ibm.datatools.javatool.analysis.ui.decorators;

import com.ibm.datatools.javatool.analysis.ui.AnalysisUIPlugin;
import com.ibm.datatools.javatool.analysis.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.SliceNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class AnalysisPrivacyDecorator extends AbstractDecorationService		
{
	public void decorate(Object e, IDecoration decoration) {		
		if(e instanceof SliceNode)
		{
			SliceNode sliceNode = (SliceNode)e;
			// Slice nodes reaching this line are expected to carry an `SQLNode`; `getPrivcy` is
			// called on it directly.
			SQLNode sqlNode = sliceNode.getSQLNode();	
			if(sqlNode.getPrivcy()){
				decoration.addOverlay(AnalysisUIPlugin.getImageDescriptor("icons/columnPrivacyDecorator.gif"), IDecoration.TOP_LEFT);
			}
        }
		else if(e instanceof SQLNode){
			SQLNode sqlnode = (SQLNode)e;
			if(sqlnode.getPrivcy()){
				decoration.addOverlay(AnalysisUIPlugin.getImageDescriptor("icons/columnPrivacyDecorator.gif"), IDecoration.TOP_LEFT);
			}
        }
	}	
}
