package com.ibm.datatools.diagram.internal.er.forwardmigration;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataLineStyle;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Routing;
import org.eclipse.gmf.runtime.notation.Style;

/**
 * This handler sets the routing style of the data lines to the one given at construction.
 * It can be called during migration (e.g. model resource post load) to restore
 * the data lines to the routing style specified.    
 */

public class DataLineRoutingStyleHandler  implements IDiagramMigrationHandler{
	
	/**
	 * Set once at construction and applied to every data line style found.
	 */
	private Routing defaultRoutingStyle;
	
	public DataLineRoutingStyleHandler(Routing routingStyle){
		defaultRoutingStyle = routingStyle;
	}
	
    /**
     * Collects the styles first and then updates them all in one command, which is skipped when no
     * edge has a data line style.
     */
    public void restoreTodefaultRoutingStyle(Diagram diagram){
    	List<DataLineStyle> dLSList = new ArrayList<DataLineStyle>();
		EList<Edge> persistedEdges = diagram.getPersistedEdges();
		for (Edge edge : persistedEdges){
			EList<Style> styles = edge.getStyles();
			for (Style style : styles){
				if (style instanceof DataLineStyle){
					dLSList.add((DataLineStyle)style);
				}
			}
		}
		
		if (!dLSList.isEmpty()){
			restoreToDefault(dLSList);
		}		
    }
	
	private void restoreToDefault(final List<DataLineStyle> styleList){
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				for (DataLineStyle dataLineStyle : styleList){
					dataLineStyle.setRouting(defaultRoutingStyle);
				}				
			}
		});
	}
	
	@Override
	public void migrate(Diagram diagram) {
		restoreTodefaultRoutingStyle(diagram);
	}
}
