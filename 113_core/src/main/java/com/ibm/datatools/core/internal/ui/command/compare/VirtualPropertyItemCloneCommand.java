package com.ibm.datatools.core.internal.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.internal.compare.VirtualPropertyCompareItem;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * This class contains the specialization for handling cloning a virtual object. 
 * A virtual object is an object inserted into an existing container.
 */
public class VirtualPropertyItemCloneCommand extends

		ReferenceItemCloneCommand {

    /**
     * Read once when the command is created, so a later change to the option does not affect an
     * existing command.
     */
    private boolean ignoreServer=ComparePlugin.isCompareOption( "ignore_federated_server_differences"  );
    
    /**
     * constructor
     * @param label
     * @param item
     * @param src
     * @param tgt
     * @param ref
     * @param elementMap
     * @param unpairedMap
     * @param cloneCrossModelReference
     */
	public VirtualPropertyItemCloneCommand(String label, CompareItem item,
			EObject src, EObject tgt, EReference ref, Map elementMap,
			Map unpairedMap, boolean cloneCrossModelReference) {
		super(label, item, src, tgt, ref, elementMap, unpairedMap,
				cloneCrossModelReference);
	}

	/**
	 * Should a VirtualPropertyDescendant compare item be skipped
	 * @param obj the virtual property descendant object
	 * @return if the object is to be skipped or not
	 */
	protected boolean skipEObject(EObject obj) {
	    // With the option on, the SERVER option of a nickname is never copied, so federated server
	    // differences are not synchronized.
	    if(ignoreServer && obj instanceof ENamedElement && this.isLUWNicknameOption(obj) && "SERVER".equals(((ENamedElement)obj).getName()))
	    	return true;
		// Extensions the item marks as excluded stay out of the target.
		if (obj instanceof ObjectExtension
				&& item instanceof VirtualPropertyCompareItem) {
			/*
			 * Do not move object extensions that are not included in the
			 * synchronization.
			 */
			if (!((VirtualPropertyCompareItem) item)
					.isExtensionObjectIncludedToSynchronize((ObjectExtension) obj)) {
				return true;
			}
		}
		if (skipDimensionalObject(obj)) {
			return true;
		}
		return false;
	}

	/**
	 * Tests if the object is an option of a nickname for LUW models
	 * 
	 * @param obj
	 * @return true if the object is an LUWOption contained in a nickname
	 */
	private boolean isLUWNicknameOption(final EObject obj) {
		
		// "is child of nickname"
		// NOTE: Preferably "ignore server option" check should be done on
		// containing nickname properly, but is being done like this here as 
		// only the server option needs to be checked.
		if ("LUWOption".equals(obj.eClass().getName())
				&& obj.eContainer() != null
				&& ("LUWNickname".equals(obj.eContainer().eClass().getName())
						|| "LUWGenericNickname".equals(obj.eContainer().eClass().getName())
						|| "LUWNonRelationalNickname".equals(obj.eContainer().eClass().getName())
						|| "LUWRelationalNickname".equals(obj.eContainer().eClass().getName())
						|| "BlastNickname".equals(obj.eContainer().eClass().getName())
						|| "OracleNickname".equals(obj.eContainer().eClass().getName()))) {
			// Matches by class name, so these model packages need not be on the classpath; only
			// direct children of the listed nickname kinds match.
			return true;
		}
		return false;
	}
	
    /**
     * Check if need to skip the dimensional object
     * @param obj object value eobject
     * @return boolean skip or not
     */
    private boolean skipDimensionalObject(EObject obj) {
        //MRDB: skip the dimensional objects
        if (obj.eClass().getName() == "Dimension" ||
                obj.eClass().getName()== "Measure") {
            //check if the source holds a dimensional object
            boolean srcDimObjNull=true;
            //check if dimensional object has been already inserted into target
            boolean tgtDimObjNull=true;
            
            // Checks the whole feature on both sides of this item, not only obj, to see whether
            // either side already holds a Dimension or Measure.
            EObject src = (leftToRight ? item.getLeft() : item.getRight());
            EObject tgt = (leftToRight ? item.getRight() : item.getLeft());
            // For a single-valued feature both flags stay true, so dimensional objects are never
            // skipped.
            if(ref.isMany()){
                // Copies are iterated so the scan cannot be disrupted by the live list changing.
                List<EObject> srcList = new LinkedList<EObject>((List<EObject>) src.eGet( ref));
                Iterator<EObject> srcIt = srcList.iterator();
                while (srcIt.hasNext()) {
                    EObject srcValue = (EObject)srcIt.next();
                    //MRDB: Is it dimensional object? 
                    if (srcValue.eClass().getName() == "Dimension" ||
                            srcValue.eClass().getName()== "Measure") {
                        srcDimObjNull=false;
                        break;
                    }
                }
                List<EObject> tgtList = new LinkedList<EObject>((List<EObject>) tgt.eGet(ref));
                Iterator<EObject> tgtIt = tgtList.iterator();
                while (tgtIt.hasNext()) {
                    EObject tgtValue = (EObject)tgtIt.next();
                    //MRDB: Is it dimensional object? 
                    if (tgtValue.eClass().getName() == "Dimension" ||
                            tgtValue.eClass().getName()== "Measure") {
                        tgtDimObjNull=false;
                        break;
                    }
                }
            }
            // Skipped only when both sides already hold one; if either lacks it, the object is
            // copied so the add or remove is applied.
            if (srcDimObjNull || tgtDimObjNull) {
                //MRDB:check which dimension added or removed
                return false;
            } else {
                //MRDB: both sides already hold a dimensional object, so skip it
                return true;
            }
        }
     return false;   
    }   
}
