/*
 * Merge command for a whole entity that, after the merge copies elements, reattaches any copied
 * top-level package under the target model's root package. Beyond the generic element merge
 * command's behaviour it adds only that post-process step, which matches the one in the entity
 * clone command.
 */
package com.ibm.datatools.logical.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.internal.ui.ElementItemMergeCommand;
import com.ibm.datatools.core.internal.ui.command.SuppressRefreshCompositeCommand;
import com.ibm.datatools.core.ui.command.SetCommandService;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Package;

import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class EntityItemMergeCommand extends ElementItemMergeCommand {

	/**
	 * The first argument becomes the command's label, and the options are handed unchanged to the
	 * generic merge command.
	 */
	public EntityItemMergeCommand(String mergeTablePartition, CompareItem item,
			boolean leftToRight, Map elementMap, Map unpairedMap,
			boolean cloneCrossModelReference, Properties options) {
		super(mergeTablePartition, item, leftToRight, elementMap, unpairedMap,
				cloneCrossModelReference, options);
	}

	/**
	 * For example, if the target sits under root package R and the cloned array holds a parentless
	 * package P and an entity E, the composite holds one command setting P's parent to R and
	 * nothing for E. If R is not a Package, the composite is empty.
	 */
	protected ICommand createPostProcessCommand( EObject target, EObject[] cloned )
	{
		ICommand composite = new SuppressRefreshCompositeCommand(ResourceLoader.getResourceLoader().queryString("COMPARE_SYNC_POST_CLONE_PROCESS"));

        // route package to the level of the target item's root item
        EObject root = ContainmentServiceImpl.INSTANCE.getRootElement( target );
        for ( EObject obj : cloned )
        {
            if ( obj instanceof Package )
            {
                Package pkg = (Package) obj;
                if ( pkg.getParent() == null && root instanceof Package )
                {
                	EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getPackage_Parent();
                    
                	ICommand command = SetCommandService.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString("COMPARE_SYNC_SET_PARENT"),
                			pkg, feature, root);

                	composite.compose(command);
		        }

            }
        }
		
		return composite;
	}
}
