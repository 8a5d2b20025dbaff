/*
 * Clone command for a whole entity that, after cloning, reattaches any cloned top-level package
 * under the target model's root package. It passes all arguments through to the generic element
 * clone command and adds only the post-clone step.
 */
package com.ibm.datatools.logical.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.SuppressRefreshCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.compare.ElementItemCloneCommand;
import com.ibm.datatools.core.ui.command.SetCommandService;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Package;

import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class EntityItemCloneCommand extends ElementItemCloneCommand{

	public EntityItemCloneCommand(String label, CompareItem item,
			boolean leftToRight, Map elementMap, Map unpairedMap,
			boolean cloneCrossModelReference) {
		super(label, item, leftToRight, elementMap, unpairedMap,
				cloneCrossModelReference);
	}
	
	/**
	 * Builds the step run after cloning. The target's root element is found once, and every cloned
	 * Package with no parent gets a set command making that root its parent. Packages that already
	 * have a parent, other cloned objects, and a root that is not a Package add nothing, so the
	 * returned composite may be empty but is never null.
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
