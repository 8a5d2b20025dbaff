/*
 * Pastes dimensional objects by putting levels onto a hierarchy, or hierarchies onto anything
 * adaptable to a dimension. For each source it builds a transactional composite command that adds
 * a deep copy of the source to the target's containment list. For operation 2 (cut) the same
 * command also removes the original from its old parent. The command then runs through the shared
 * command manager.
 */
package com.ibm.datatools.dimensional.ui.edit;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.dimensional.ui.dnd.DimensionalTransfer;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DimensionalEditTransfer extends DimensionalTransfer
{
    public DimensionalEditTransfer(EObject[] sources, EObject target, int operation) 
    {
        super(sources, target, operation);
    }

    @Override
    public EObject[] execute(int operation, IProgressMonitor monitor, boolean copyReferences) 
    {
        // When the target is a hierarchy, every source is cast to Level, so only levels may be
        // passed here, and the dimension branch below is not reached.
        if (target instanceof Hierarchy){                 
            for (int i = 0; i < sources.length; i++) {
                Level level = (Level) sources[i];
                Hierarchy srcHier = level.getHierarchy();
                Hierarchy tgtHier = (Hierarchy) target;

                // moving a level onto its own hierarchy does nothing
                if ( (srcHier == tgtHier) && (operation == 2) ) {
                    continue;
                }

                // Each source gets its own composite, so the add and the optional remove for one
                // level run together in one transaction. A source whose command cannot execute is
                // skipped without affecting the others.
                final DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand("");
                //add command
                cmd.add(CommandFactory.INSTANCE.createAddCommand("", 
                        tgtHier, DimensionalPackage.eINSTANCE.getHierarchy_Levels(),
                        EcoreUtil.copy(level)));

                //cut command
                if (operation == 2) {   
                    // A cut becomes copy-plus-delete in one command. A plain copy onto the same
                    // hierarchy keeps the original and adds a duplicate, so a hierarchy with one
                    // level ends up with two levels of the same content.
                    cmd.add(CommandFactory.INSTANCE.createRemoveCommand("", 
                            srcHier, DimensionalPackage.eINSTANCE.getHierarchy_Levels(),
                            level));
                }

                if (cmd.canExecute()) {
                    // Execution is wrapped in runCommand and handed to the plugin's command
                    // manager rather than calling the command directly.
                    DataToolsUICommandManager.INSTANCE.runCommand(new Runnable() {
                        public void run() {
                            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                        }
                    });
                }
            }

            // Always returns null, so callers get no list of the pasted objects.
            return null;
        }

        // The target need not be a Dimension itself, because the platform adapter manager may
        // supply one. A null result means the target accepts neither levels nor hierarchies.
        Dimension tgtDim = (Dimension) Platform.getAdapterManager().getAdapter(target,Dimension.class);

        if (tgtDim == null) 
        {
            //If it's not a dimension or a hierarchy, then don't allow copy/paste.
            return null;
        }

        for (int i = 0; i < sources.length; i++) 
        {
            // Here every source is cast to Hierarchy, so the sources must be hierarchies. The loop
            // mirrors the level branch, using the dimension's hierarchy list as the feature.
            Hierarchy hier = (Hierarchy) sources[i];
            Dimension srcDim = hier.getDimension();

            // moving a hierarchy onto its own dimension does nothing
            if ( (srcDim == tgtDim) && (operation == 2) ) {
                continue;
            }

            final DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand("");
            //add command
            cmd.add(CommandFactory.INSTANCE.createAddCommand("", 
                    tgtDim, DimensionalPackage.eINSTANCE.getDimension_Hierarchies(),
                    EcoreUtil.copy(hier)));

            //cut command
            if (operation == 2) {   
                cmd.add(CommandFactory.INSTANCE.createRemoveCommand("", 
                        srcDim, DimensionalPackage.eINSTANCE.getDimension_Hierarchies(),
                        hier));
            }

            if (cmd.canExecute()) {
                DataToolsUICommandManager.INSTANCE.runCommand(new Runnable() {
                    public void run() {
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }
                });
            }
        }

        return null;
    }
}
