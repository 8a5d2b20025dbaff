/*
 * Decides whether a copied or cut object may be pasted onto a target by checking the model
 * namespace, the file extensions of the source and target resources, containment and type
 * assignability. EObject sources must come from the logical model namespace and pass these file
 * and containment tests; diagram sources need a logical diagram and a logical package or package
 * diagram folder as the target. One shared instance is used through INSTANCE, and the containment
 * service is shared statically by every check.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.PackageDiagramFolder;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.AbstractValidateConsistency;
import com.ibm.db.models.logical.Entity;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.Diagram;

public class ValidateConsistency extends AbstractValidateConsistency {
	
	/**
	 * The ldm and ddm extensions separate logical model files from domain model files in the paste
	 * rules below.
	 */
	private static final String LDM_EXTENSION = "ldm";  //$NON-NLS-1$
	private static final String DDM_EXTENSION = "ddm";  //$NON-NLS-1$
	
	/**
	 * Namespace URI that an EObject source's package must carry for it to be treated as a logical
	 * model object.
	 */
	private static final String URI = "http:///com/ibm/db/models/logical/logical.ecore";
    private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
    
	/**
	 * The private constructor keeps INSTANCE as the only instance.
	 */
	private ValidateConsistency(){		
	}
	
	public static final ValidateConsistency INSTANCE = new ValidateConsistency();
	
    /**
     * Walks up from the target through its containers; true when the source is the target or one
     * of its ancestors, which blocks pasting an object into itself or into its own children. The
     * target must not be null, since it is compared before the first step.
     */
    private boolean targetWithinSource(EObject source, EObject target) {
        do {
            if (target.equals(source))
                return true;
            target = containment.getContainer(target);
        } while (target != null);
        return false;
    }
    
    private boolean isValid(Object source, Object target, boolean isCut){
    	// Any Entity, and any cut, is refused here; this check is used only for logical-to-domain
    	// pastes.
    	if (source instanceof Entity || isCut )
    		return false;
    	return true;    	
    }

	public boolean couldAssign(EObject source, EObject target) {
		// Objects of the same instance class can always be assigned; for different classes the
		// parent class decides.
		if (!source.eClass().getInstanceClassName()
				.equals(target.eClass()
				.getInstanceClassName())){
			if (super.couldAssign(source, target)){
				return true;
			} 
			return false;
		}
		return true;
	}
	
	public boolean canTargetAcceptSource(EObject source, EObject target){		
		return super.canTargetAcceptSource(source, target);
	}
	
	public boolean isTargetDomainModel(EObject target) {
		Resource r = target.eResource();
		// A target without a resource is never a domain model.
		String resExtension = (r != null) ? EMFUtilities.getIFile(r)
				.getFileExtension() : null;
		if (resExtension == null)
			return false;
		return resExtension.equals(DDM_EXTENSION);
	}

	public boolean validateConsistency(Object source, Object target,
			boolean isCut) {
		if (source instanceof EObject) {
			Resource selectedResource = ((EObject) source).eResource();
			String uri = ((EObject) source).eClass().getEPackage()
			.getNsURI();
			// A source outside the logical namespace is refused. A logical source with a
			// non-EObject target, such as a folder, is accepted unless it equals the target.
			if (!(URI.equals(uri) && target instanceof EObject)){
				if (URI.equals(uri) && !source.equals(target)) {
					return true;
				} else
					return false;
			}
			// source and target should be of same type
			Resource targetResource = ((EObject) target).eResource();
			String selectedExtension = (selectedResource != null) ? EMFUtilities
					.getIFile(selectedResource).getFileExtension()
					: null;
			String targetExtension = (targetResource != null) ? EMFUtilities
					.getIFile(targetResource).getFileExtension()
					: null;
			
			boolean isSourceLogicalModel = (selectedExtension == null) ? false
					: selectedExtension.equals(LDM_EXTENSION);
			boolean isTargetDomainModel = (targetExtension == null) ? false
					: targetExtension.equals(DDM_EXTENSION);
					
			// Both objects need resources. Extensions must match, or a ddm source may go into an
			// ldm target, or a non-Entity ldm source may be copied, though not cut, into a ddm
			// target. The target must also not lie inside the source and must accept the source's
			// class. For example, cutting an ldm attribute into a ddm package fails on isValid,
			// while copying it can pass.
			if ((selectedResource != null) && (targetResource != null)
					&& (selectedExtension.equals(targetExtension) 
							// assumes that paste('ddm' into 'ldm') is valid 
							|| (selectedExtension.equals(DDM_EXTENSION) 
									&& targetExtension.equals(LDM_EXTENSION))
							|| (isSourceLogicalModel && isTargetDomainModel && isValid(source, target, isCut)))
					&& !targetWithinSource((EObject) source,
							(EObject) target)
					// checks if the target could accept an instance of a Source Class
					&& canTargetAcceptSource((EObject) source,
							(EObject) target))
				return true;

			return false;
		} 
		else if(source instanceof IDiagram){
			
			// A diagram can be pasted only if it is logical and the target is a logical package
			// stored in an ldm file or a package diagram folder.
			if(isLogicalDiagram((IDiagram) source) && 
					((target instanceof com.ibm.db.models.logical.Package
							&& isLogicalTarget((com.ibm.db.models.logical.Package) target))
							|| target instanceof PackageDiagramFolder))
				return true;
			return false;
		}
		// Sources that are neither EObjects nor diagrams are always refused.
		return false;
	}

	private boolean isLogicalTarget(EObject target) {
		Resource targetResource = ((EObject) target).eResource();
		String targetExtension = (targetResource != null) ? EMFUtilities
				.getIFile(targetResource).getFileExtension()
				: null;
		
		// A target with no resource is not logical.
		boolean isTargetLogicalModel = (targetResource == null) ? false
		: targetExtension.equals(LDM_EXTENSION);
	
		return  isTargetLogicalModel;
		
	}

	private boolean isLogicalDiagram(IDiagram selectedObject){
		Diagram d = selectedObject.getDiagram();
		return SQLObjectUtilities.getRoot(d) instanceof com.ibm.db.models.logical.Package;
	}

}
