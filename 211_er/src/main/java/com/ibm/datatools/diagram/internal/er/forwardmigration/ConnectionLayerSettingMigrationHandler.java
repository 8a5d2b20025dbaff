/*
 * Gives a diagram a ConnectionLayerStyle when it has none and copies the connections-on-top flag
 * from the UI plugin's preference store into it. migrate runs the check and the addition inside
 * the data tools command manager, and createConnectionLayerStyle builds the style and reads the
 * preference.
 */
package com.ibm.datatools.diagram.internal.er.forwardmigration;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.ConnectionLayerStyle;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.core.UiPlugin;

import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Migrates the saved setting for the 'connections on top' flag from 
 * the user's preference store into the diagram resource
 *
 */
public class ConnectionLayerSettingMigrationHandler implements IDiagramMigrationHandler {

	@Override
	public void migrate(final Diagram diagram) {
		
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				
				public void run() {
					boolean addLayfer = false;

					// A diagram that already carries this style keeps it untouched, so the
					// preference never overrides a value saved in the diagram.
					Style layerStyle = diagram.getStyle(DatanotationPackage.eINSTANCE.getConnectionLayerStyle());
			        if (layerStyle == null){
			        	addLayfer = true;
			        	
			        }
			        if(addLayfer){
			        	diagram.getStyles().add(createConnectionLayerStyle());
			        }			        
				}
		});  
		
		
	}	
	
	private ConnectionLayerStyle createConnectionLayerStyle(){
		ConnectionLayerStyle conntionLayerStyle = DatanotationFactory.eINSTANCE.createConnectionLayerStyle();
        IPreferenceStore store = UiPlugin.getDefault().getPreferenceStore();
        // When the key is absent, the style keeps whatever connectionsOnTop value the factory gave
        // it.
        if(store.contains("connection_on_top")){ //$NON-NLS-1$
        	conntionLayerStyle.setConnectionsOnTop(store.getBoolean("connection_on_top")); //$NON-NLS-1$
        }
        return conntionLayerStyle;
	}
}
