/*
 * Moves the selected generalization connectors into one generalization set under a shared
 * supertype and switches their routing to rectilinear. calculateEnabled allows only selections
 * made entirely of generalization edit parts that share a single target edit part. getCommand then
 * builds one transactional composite holding the reassignment and the routing changes, wrapped for
 * GEF execution. No target request is used, and the action does not listen for selection changes.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.diagram.logical.internal.ie.commands.ReassignGeneralizationSetCommand;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations.IEGeneralizationEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Generalization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.core.commands.SetPropertyCommand;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.internal.properties.Properties;
import org.eclipse.gmf.runtime.notation.Routing;
import org.eclipse.ui.IWorkbenchPage;

public class ReassignGeneralizationSetAction extends DiagramAction{

	private final static String LABEL = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.LOGICAL.ALTER_GENERALIZATION_SET");

	
	public ReassignGeneralizationSetAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage);
		
		setText(LABEL);
		setId("com.ibm.datatools.diagram.logical.ie.ui.ReassignGeneralizationSet");
	}
	
	@Override
	public void init() {
		super.init();
	}
	
	@Override
	protected void doRun(IProgressMonitor progressMonitor) {
		super.doRun(progressMonitor);
	}
	
	/**
	 * Resolves each selected generalization edit part to its semantic Generalization, skipping any
	 * that resolve to null.
	 */
	protected Command getCommand() {
		
		DataToolsCompositeTransactionalCommand compositeCmd = new DataToolsCompositeTransactionalCommand(LABEL);

		List list = getSelectedObjects();
		
		List<Generalization> generalizations = new ArrayList<Generalization>();
		for( Object object : list ){
			if( object instanceof IEGeneralizationEditPart )	{
				IEGeneralizationEditPart genEP = (IEGeneralizationEditPart)object;
				Generalization gen = (Generalization)genEP.resolveSemanticElement();
				if( gen != null ){
					generalizations.add(gen );
				}
			}
		}
		
		// The supertype comes from the first generalization only; enablement requires every
		// selected connector to share one target edit part. With no resolved generalizations, no
		// reassignment is composed.
		if( generalizations.size() > 0){
			compositeCmd.compose(
				new ReassignGeneralizationSetCommand(generalizations, generalizations.get(0).getSupertype()));
		}
		
		// Routing is set on every generalization edit part in the selection, even those whose
		// semantic element resolved to null.
		for( Object object : list ){
			if( object instanceof IEGeneralizationEditPart ) {
				compositeCmd.compose(new SetPropertyCommand(DataToolsPlugin.getDefault().getEditingDomain(),
						(IEGeneralizationEditPart)object, 
						Properties.ID_ROUTING, "", Routing.RECTILINEAR_LITERAL)); //$NON-NLS-1$
			}
		}
	
		// The proxy lets the transactional composite run as a GEF command.
		return new ICommandProxy(compositeCmd);
		
	}

    // When the target edit part for the generalizations is different,
    // do not enable the action.
    protected boolean calculateEnabled() {
		// Example: three generalizations with the same target give true; one with a different
		// target gives false; any other kind of selected object gives false; an empty selection
		// gives true because the loop never runs.
		List list = getSelectedObjects();
		EditPart targetEditPart = null;
		for(Iterator i = list.iterator(); i.hasNext();) {
			Object o = i.next();
			if(o instanceof IEGeneralizationEditPart) {
				IEGeneralizationEditPart genEP = (IEGeneralizationEditPart)o;
				if(targetEditPart == null) {
					targetEditPart = genEP.getTarget();
				} else if(targetEditPart != genEP.getTarget()) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns null because getCommand builds the command itself instead of asking edit parts with
	 * a request.
	 */
	@Override
	protected Request createTargetRequest() {
		return null;
	}
	
	@Override
	protected boolean isSelectionListener() {
		return false;
	}
	
}
