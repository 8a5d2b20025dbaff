/*
 * Fills in the hooks of the abstract storage diagram content provider for zSeries. It builds the
 * zSeries folder and diagram wrappers, names the plain and overview diagram kinds, decides which
 * model elements get a diagram folder, and supplies the action that creates an overview diagram.
 * The class has no fields of its own; shouldDisplayDiagramFolder relies on the inherited
 * containmentService.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.db2.storage.diagram.internal.ui.providers.AbstractStorageDiagramContentProvider;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.popup.actions.NewStorageOverviewDiagramAction;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.virtual.ZSeriesDatabaseDiagramFolder;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.virtual.ZSeriesStorageDiagram;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.virtual.ZSeriesStorageOverviewDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * The content provider for the ZSeries database diagram.
 */
public class ZSeriesDatabaseDiagramContentProvider extends
		AbstractStorageDiagramContentProvider {
	
	protected IDiagramFolder makeDiagramFolder(Object element){
		return new ZSeriesDatabaseDiagramFolder(element);
	}
	
	protected IDiagram makeDiagram(IDiagramFolder parentFolder, Diagram ad){
		return new ZSeriesStorageDiagram(parentFolder, ad);
	}
	
	/**
	 * Same parent folder and notation diagram as makeDiagram, but wrapped as an overview diagram,
	 * which is the only kind isDiagram accepts.
	 */
	protected IDiagram makeOverviewDiagram(IDiagramFolder parentFolder, Diagram ad){
		return new ZSeriesStorageOverviewDiagram(parentFolder, ad);
	}
	
	protected String getDiagramURI() {
		
		return "ZSeriesStorageDiagram";
	}
	
	protected String getOverviewDiagramURI() {
		
		return "ZSeriesStorageOverviewDiagram";
	}
	
	protected boolean shouldDisplayDiagramFolder(Object element){
		
		if(element instanceof ZSeriesDatabaseInstance){
			// A folder is shown only for a ZSeriesDatabaseInstance whose containment group id
			// matches the zSeries database instance group; every other element, including null,
			// falls through to false.
			if(containmentService.getGroupId((SQLObject)element) == "core.db2.zSeries.ZSeriesDatabaseInstance"){
				return true;
			}
		}
		return false;
	}

	/**
	 * Each call builds a new action instead of reusing a shared one.
	 */
	protected AbstractAction getOverviewNewDiagramAction() {
		return new NewStorageOverviewDiagramAction();
	}
	
	/**
	 * True only for overview diagrams; a plain ZSeriesStorageDiagram returns false here.
	 */
	protected boolean isDiagram(Object current){
		if(current instanceof ZSeriesStorageOverviewDiagram){
			return true;
		}else{
			return false;
		}
	}
	
}
