package com.ibm.datatools.metadata.mapping.ui.util;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.xsd.XSDConcreteComponent;
import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.provider.XSDItemProviderAdapterFactory;

/**
 * Helper class to provide some common operations for local use.
 * This is not to be a part of any API.
 */
public class MappingHelperUtils {

	/**
	 * Created once when the class loads, so the workbench must already be running before any
	 * method here is first used.
	 */
	private static final ILabelDecorator decorator = PlatformUI.getWorkbench().getDecoratorManager().getLabelDecorator();

	    /**
	     * Gets the annotation values for the EMap.  Stores the values in the given array,
	     * ordered by the map's annotation names.
	     * @param annotations - the EMap containing the annotations in name/value pairs
	     * @param names - not filled; the names are taken from the map's keys
	     * @param values - to hold the annotation values
	     */
	    public static void getAnnotations(EMap annotations, String[] names, String[] values) {
	    	// Java passes array references by value, so assigning names or values below never
	    	// reaches the caller; only the element writes into values are seen outside.
	    	Set annoNames = annotations.keySet();
	    	names = (String[]) annoNames.toArray(new String[0]);
	    	if (values != null && names != null && names.length != 0){
	    		for(int i=0; i<names.length; i++){
	    			// values must be at least as long as the key set, or this throws
	    			// ArrayIndexOutOfBoundsException; entries come in key-set iteration order.
	    			values[i] = (String) annotations.get(names[i]);
	    		}
	    	} else {
	    		// These resets only change local copies, so on an empty map or a null values array
	    		// the caller's arrays stay as they were.
	    		names = new String[0];
	    		values = new String[0];
	        } 
	    }
	    
		/**
		 * Delegates to DiscoveryHelper, which is the one rule for telling discovered lines apart
		 * in this class.
		 */
		public static boolean isDiscoveredLine(MSLMapping mapping){
			return DiscoveryHelper.isDiscoveredLine(mapping);
	    }

		
		/**
		 * Answers the true if MappingLine is a Set Join line
		 * 
		 * @param mapping
		 * @return true if the mapping is a Set Join line
		 */
		public static boolean isSetMapping(Mapping mapping){
			// Anything that is not an MSLMapping is never treated as a set mapping.
			MSLMapping mslMapping = null;
			if (mapping instanceof MSLMapping){
				mslMapping = (MSLMapping)mapping;
				// quick cut to avoid discovery lines
				if (isDiscoveredLine(mslMapping))
					return false;
				MSLStructure mslStructure;
				if (mslMapping.getSpecification() != null){
					mslStructure = mslMapping.getSpecification().getParent();
					// A set mapping is one whose specification sits directly under the root
					// specification; nested specifications are ordinary lines.
					if (mslStructure instanceof MSLMappingRootSpecification)
						return true;
				}
			}
			return false;
		}


		
		/**
		 * Answers the true if MappingLine is a Mapping line
		 * 
		 * @param mapping
		 * @return true if the mapping is a regular mapping line
		 */
		public static boolean isMappingLine(MSLMapping mapping){
			// a mapping line is just one that we can't determine otherwise
			if (!isDiscoveredLine(mapping) && !isSetMapping(mapping)){
				return true;
			}
			return false;
		}



		/**
		 * Answer the display string to represent the element
		 * 
		 * @param mapping
		 *            - element
		 * @return String - display text
		 */
		public static String getMappingTextString(MSLMapping mapping) {
			String txt = null;

			// The branch order matches getMappingImage, so a line's text and icon always describe
			// the same kind.
			if (isDiscoveredLine(mapping)){
				DiscoveryLine dl  = new DiscoveryLine (mapping);
				// Gives text such as "<Type> name", where the type comes from the label service of
				// the wrapper.
				txt =  "<" + IDataToolsUIServiceManager.INSTANCE.getLabelService(dl).getDisplayType() + "> " + dl.getName(); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if (isSetMapping(mapping)){
				SetMapping sm = new SetMapping (mapping);
				txt =  "<" + IDataToolsUIServiceManager.INSTANCE.getLabelService(sm).getDisplayType() + "> " + sm.getName(); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if (isMappingLine(mapping)){
				MappingLine ml  = new MappingLine (mapping);
				txt = "<" +IDataToolsUIServiceManager.INSTANCE.getLabelService(ml).getDisplayType() + "> " + ml.getName(); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// This stays null only if none of the three checks matched, and by their definitions
			// one always does.
			return txt;
		}

		
		public static String getOutlineViewTreeNodeTextString(OutlineViewTreeNode node){
			String txt = null;
			Object obj = null;

			obj = node.getAssociatedModelObject();

			

			// Resource and path nodes are unwrapped to their model objects before the checks
			// below, so each later check sees the underlying object.
			if (obj instanceof MSLResourceSpecification){
				obj=((MSLResourceSpecification)obj).getResourceObject();
			}

			if (obj instanceof MSLPath){
				obj = ((MSLPath)obj).getResourceObject();
				}

			if (obj instanceof MSLRefinement){
				MSLRefinement fin = (MSLRefinement)obj;
				MSLComponent comp = null;
				
				comp = fin;
				
				// Walks up the containers until it reaches the owning mapping specification, and
				// stops at the first container that is not an MSLComponent.
				while (comp != null && !(comp instanceof MSLMappingSpecification) 
						&& comp.eContainer() instanceof MSLComponent) {
					comp = (MSLComponent) comp.eContainer();
				}
				
				// If no specification is found, obj stays the refinement and this method answers
				// null.
				if (comp instanceof MSLMappingSpecification) {
					obj = (MSLMappingSpecification)comp;
				}
			}

			if (obj instanceof MSLMappingSpecification){
				MSLMappingSpecification spec = (MSLMappingSpecification)obj;
				MSLMapping mapping = spec.getMapObject();
				txt = getMappingTextString(mapping);


			}

			
			// Schema components return at once, so they override any mapping text set above.
			if (obj instanceof XSDConcreteComponent){
				XSDConcreteComponent feature = (XSDConcreteComponent)obj;
				return getXSDString(feature);
			}
			
			return txt;
		}

		
		
		

		/**
		 * Answer the image to represent the element
		 * 
		 * @param node
		 *            - element
		 * @return Image - display image
		 */
		public static Image getOutlineViewTreeNodeImage(OutlineViewTreeNode node) {
			Image image = null;
			Object obj = null;

			obj = node.getAssociatedModelObject();

		

			// This unwrapping follows the same order as getOutlineViewTreeNodeTextString and has
			// to stay in step with it.
			if (obj instanceof MSLResourceSpecification){
				obj=((MSLResourceSpecification)obj).getResourceObject();
			}

			if (obj instanceof MSLPath){
				obj = ((MSLPath)obj).getResourceObject();
				}

			if (obj instanceof MSLRefinement){
				MSLRefinement fin = (MSLRefinement)obj;
				MSLComponent comp = null;
				
				comp = fin;
				
				while (comp != null && !(comp instanceof MSLMappingSpecification)
						&& comp.eContainer() instanceof MSLComponent) {
					comp = (MSLComponent) comp.eContainer();
				}

				if (comp instanceof MSLMappingSpecification) {
					obj = (MSLMappingSpecification) comp;
				}
			}

			if (obj instanceof MSLMappingSpecification){
				MSLMappingSpecification spec = (MSLMappingSpecification)obj;
				MSLMapping mapping = spec.getMapObject();
				image = getMappingImage(mapping);
			}

			// Only XSDFeature gets an image here, while the text method accepts any
			// XSDConcreteComponent, so other schema components show text but no image.
			if (obj instanceof XSDFeature){
				// A new adapter factory is built on every call and disposed before returning.
				XSDItemProviderAdapterFactory factory = new XSDItemProviderAdapterFactory();
				AdapterFactoryLabelProvider provider = 
					new AdapterFactoryLabelProvider(factory);
				XSDFeature feature = (XSDFeature)obj;
				try {
					return provider.getImage(feature);
				} finally {
					provider.dispose();
					factory.dispose();
				}
			}

			return image;
		}

		public static Image getMappingImage(MSLMapping mapping) {

			Image image = null;
			MappingLine ml;
			Image decorated;
			

			if (isDiscoveredLine(mapping)){
				DiscoveryLine dl = new DiscoveryLine(mapping);
				image =  IDataToolsUIServiceManager.INSTANCE.getLabelService(dl).getIcon();
				// The decorator may return null when it has nothing to add, and the plain icon is
				// kept for that case.
				decorated = decorator.decorateImage(image, mapping);
				if (decorated != null)
					return decorated;
			}
			else if (isSetMapping(mapping)){
				SetMapping sm = new SetMapping (mapping);
				image =  IDataToolsUIServiceManager.INSTANCE.getLabelService(sm).getIcon();
				decorated = decorator.decorateImage(image, mapping);
				if (decorated != null)
					return decorated;

			}
			else if (isMappingLine(mapping)){
				ml = new MappingLine (mapping);
				image =  IDataToolsUIServiceManager.INSTANCE.getLabelService(ml).getIcon();
				decorated = decorator.decorateImage(image, mapping);
				if (decorated != null)
					return decorated;
			}
			
			// no decorated image; answer the plain icon, if any
			return image;
					

		}

		/**
		 * Gets a suitable label to display for the given model object.
		 * @param component the model object
		 * @return the actual label
		 */
		public static String getXSDString(XSDConcreteComponent component) {
			String text = "";
			
				XSDItemProviderAdapterFactory factory = new XSDItemProviderAdapterFactory();
				AdapterFactoryLabelProvider provider = 
					new AdapterFactoryLabelProvider(factory);
				try {

				// Named components get a tag prefix, as in "<element> name", but only when the DOM
				// tag is non-empty.
				if (component instanceof XSDNamedComponent){
					if ( (component.getElement().getTagName() != null) &&
							(component.getElement().getTagName().length() > 0) ){
						text = "<" + component.getElement().getTagName() +"> "
						+ provider.getText(component);	
					}
					else 
						text = provider.getText(component);
				} else {
					text = provider.getText(component);
					// This assumes both getText and getElement return non-null for unnamed
					// components; an empty label falls back to the tag name.
					if (text.equals("")) text = component.getElement().getTagName();
					if (! text.equals("")) 
						text = "<" + text + ">";
				}
				} finally {
					provider.dispose();
					factory.dispose();
				}

			
			return text;
		}	
		

		/**
		 * Answers true if the container mapping root contains an input or an output
		 * that is an ldm, false otherwise
		 * @param mappingRootSpecification
		 * @return true if an ldm input or output was found
		 */
		public static boolean mappingRootContainsLogicalModel(MSLMappingRootSpecification mappingRootSpecification) {
			// Matching is only by file extension on the location string, and it is case-sensitive,
			// so ".LDM" does not match.
			for (Iterator inputIterator=mappingRootSpecification.getInputs().iterator();inputIterator.hasNext();) {
				MSLResourceSpecification nextInput=(MSLResourceSpecification)inputIterator.next();
				if (nextInput.getLocation().endsWith(".ldm")) {
					return true;
				}
			}
			
			for (Iterator outputIterator=mappingRootSpecification.getOutputs().iterator();outputIterator.hasNext();) {
				MSLResourceSpecification nextOutput=(MSLResourceSpecification)outputIterator.next();
				if (nextOutput.getLocation().endsWith(".ldm")) {
					return true;
				}
			}
			
			return false;
		}

		/**
		 * Answers true if the container mapping root contains an input or an output
		 * that is an xsd, false otherwise
		 * @param mappingRootSpecification
		 * @return true if an xsd input or output was found
		 */
		public static boolean mappingRootContainsXsdModel(MSLMappingRootSpecification mappingRootSpecification) {
			// This is the same extension test as the logical model check, using ".xsd".
			for (Iterator inputIterator=mappingRootSpecification.getInputs().iterator();inputIterator.hasNext();) {
				MSLResourceSpecification nextInput=(MSLResourceSpecification)inputIterator.next();
				if (nextInput.getLocation().endsWith(".xsd")) {
					return true;
				}
			}
			
			for (Iterator outputIterator=mappingRootSpecification.getOutputs().iterator();outputIterator.hasNext();) {
				MSLResourceSpecification nextOutput=(MSLResourceSpecification)outputIterator.next();
				if (nextOutput.getLocation().endsWith(".xsd")) {
					return true;
				}
			}
			
			return false;
		}

		/**
		 * Answer the ID of the input EObject.
		 */
		public static String getEObjectID(EObject obj) {
			String result = null;
			Resource resource = obj.eResource();
			// IDs exist only for XMI resources; objects that are detached or in other resource
			// types give null.
			if (resource != null && resource instanceof XMIResource) {
				result = ((XMIResource) resource).getID(obj);
			}
			return result;
		}



		/**
		 * Valid means that every input and output path resolves to a resource object, and a
		 * specification with no paths counts as valid.
		 */
		public static boolean isValidMapping(MSLMappingSpecification currentTempMappingSpecification) {
			
			boolean valid = true;
			
			for (int i=0; i < currentTempMappingSpecification.getInputs().size(); i++){
				MSLPath mslPath = (MSLPath) currentTempMappingSpecification.getInputs().get(i);
				// The loop does not stop at the first failure, but the result is the same either
				// way.
				if (mslPath.getResourceObject() == null)
					valid = false;
			}
			
			for (int i=0; i < currentTempMappingSpecification.getOutputs().size(); i++){
				MSLPath mslPath = (MSLPath) currentTempMappingSpecification.getOutputs().get(i);
				if (mslPath.getResourceObject() == null)
					valid = false;
			}
			
			return valid;
		}
		
	}
