package com.ibm.datatools.transform.ldm.uml2.utils;

import com.ibm.datatools.transform.ldm.uml2.l10n.LdmToUmlTransformMessages;
import com.ibm.datatools.transform.ldm.uml2.rules.ExportUmlRule;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.fuse.configure.FuseConfiguration;
import com.ibm.xtools.comparemerge.emf.fuse.filters.AbstractDeltaFilter;
import com.ibm.xtools.comparemerge.emf.fuse.filters.DeltaTypeFilter;
import com.ibm.xtools.comparemerge.emf.fuse.filters.IDeltaFilter;
import com.ibm.xtools.comparemerge.emf.fuse.filters.IElementFilter;
import com.ibm.xtools.comparemerge.emf.fuse.filters.InvertDeltaFiler;
import com.ibm.xtools.comparemerge.emf.fuse.filters.UnchangedElementsFilter;
import com.ibm.xtools.comparemerge.emf.fuse.nodes.DeltaInfo;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.fuse.FuseTransformUtility;

import java.util.Date;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.ParameterEffectKind;
import org.eclipse.uml2.uml.Property;

/**
 * This class provides operation to assign the fuse open and merge
 * configurations for the transform.
 * 
 */
public class FuseUtility {

	private FuseUtility() {
		// Restrict instantiation
	}

	/**
	 * Calls the FUSE merge passing in the in memory transformed model.
	 * 
	 * @param context
	 *            The transform context.
	 * @param inMemoryModel
	 *            The model generated after running the transformation.
	 * @param targetModel
	 *            The target EMX model.
	 */
	public static void fuseModels(ITransformContext context,
			Model inMemoryModel, Model targetModel) {
		// Attach the in-memory model and the session objects to a temporary resource
		URI tempUri = createTemporaryModelURI(targetModel);
		ResourceSet resourceSet = ResourceUtility.getResourceSet(targetModel);
		Resource resource = resourceSet.createResource(tempUri);
		resource.getContents().add(inMemoryModel);
		ExportUmlRule.attached((XMLResourceImpl) resource, inMemoryModel);
		// Session objects go into the same temporary resource so that the merge can resolve
		// references from the in-memory model.
		for (int i = 0; i < SessionManager.getInstance().getEobjectNum(); i++){
			EObject eobj = SessionManager.getInstance().getEobject(i);
			resource.getContents().add(eobj);
			ExportUmlRule.attached((XMLResourceImpl) resource, eobj);		
		}			
		// Set the models for the new model (in-memory model) to be merged 
		// as well as the target model (existing model).
		FuseTransformUtility.setFuseSource(context, inMemoryModel);
		FuseTransformUtility.setFuseTarget(context, targetModel);
		FuseTransformUtility.setFuseFileType(context, "Model.emx"); //$NON-NLS-1$

		// Configuring the Delta Filters for Fuse
		FuseConfiguration config = new FuseConfiguration();

		// The delta type filters come after the specific filters in the array below.
		IDeltaFilter addFilter = new DeltaTypeFilter(true, false,
				DeltaType.ADD_DELTA_LITERAL); 

		IDeltaFilter deleteFilter = new DeltaTypeFilter(true, false,
				DeltaType.DELETE_DELTA_LITERAL); 

		IDeltaFilter changeFilter = new DeltaTypeFilter(true, false,
				DeltaType.CHANGE_DELTA_LITERAL); 

		IDeltaFilter moveFilter = new DeltaTypeFilter(true, false,
				DeltaType.MOVE_DELTA_LITERAL); 

		IDeltaFilter diagramFilter = new DiagramDeltaFilter(true, true);

		IDeltaFilter disallowedFilter = new DisallowedDeltaFilter();

		IDeltaFilter parameterEffectFilter = new ParameterEffectDeltaFilter(true, true);
		
		IDeltaFilter returnNameFilter = new ReturnParameterNameDeltaFilter(true, true);
		
		IDeltaFilter returnOrderFilter = new ReturnParameterOrderDeltaFilter(true, true);
		
		IDeltaFilter associationFilter = new AssociationDeltaFilter(true, true);
		
		// Specific filters are listed before the generic delta-type filters.
		config.deltaFilters = new IDeltaFilter[] { disallowedFilter, diagramFilter, 
				parameterEffectFilter, returnNameFilter, returnOrderFilter, associationFilter,
				addFilter, deleteFilter, changeFilter, moveFilter }; 

		IElementFilter unchangedFilter = new UnchangedElementsFilter(true, false);

		config.elementFilters = new IElementFilter[] { unchangedFilter };

		// Initially selects every delta except additions.
		config.initialSelectionFilter = new InvertDeltaFiler(
				new DeltaTypeFilter(DeltaType.ADD_DELTA_LITERAL)); 

		FuseTransformUtility.setFuseConfig(context, config);

		/* Register the in-memory model to be unloaded after the merge */
		SaveUtility.addModelForUnload(context, inMemoryModel);
	}

	/**
	 * Appends the current time in milliseconds to the given prefix.
	 */
	private static String generateModelName(String prefix) {
		Date date = new Date();
		long milliseconds = date.getTime();
		return prefix + Long.toString(milliseconds);
	}

	/**
	 * Builds a platform resource URI for a temporary model next to the target
	 * model.
	 */
	private static URI createTemporaryModelURI(Model targetModel) {
		Resource resource = targetModel.eResource();
		// Example: path "/resource/p/m.emx" with file "m.emx" becomes "/p/tempm1700.emx", assuming
		// the millisecond part is 1700.
		String uriString = URI.decode(resource.getURI().path());
		String fileString = URI.decode(resource.getURI().lastSegment());
		// Assumes the file name has an extension; with no '.' in it, lastIndexOf returns -1 and
		// substring throws.
		String fileName = fileString.substring(0, fileString.lastIndexOf('.')); 
		String replace = generateModelName(ExtensionIdentifiers.STRING_TEMP + fileName);
		// Only the file segment's name is replaced, not a folder segment or the extension.
		int fileNameIndex = uriString.lastIndexOf(fileString);
		uriString = uriString.substring(0, fileNameIndex) + replace
				+ uriString.substring(fileNameIndex + fileName.length());
		uriString = uriString.replaceFirst(ExtensionIdentifiers.STRING_FWDSLASH_RESOURCE, "");
		URI tempUri = URI.createPlatformResourceURI(uriString);
		return tempUri;
	}

	/**
	 * This class filters out changes of a Parameter's effect kind.
	 */
	private static class ParameterEffectDeltaFilter extends
			AbstractDeltaFilter {

		public ParameterEffectDeltaFilter(boolean isVisible, boolean isInitiallyEnabled) {
			super(LdmToUmlTransformMessages.ParameterEffectDeltaFilter_label, 
					LdmToUmlTransformMessages.ParameterEffectDeltaFilter_label, 
					isVisible, isInitiallyEnabled);
		}

		@Override
		public boolean filterDelta(DeltaInfo deltaInfo) {
			// A delta is hidden only when both sides are Parameters and both delta values are
			// ParameterEffectKind; all others are kept.
			return !isParameter(deltaInfo.getAffectedSourceEObject())
					|| !isParameter(deltaInfo.getAffectedTargetEObject())
					|| !isParameterEffectKind(deltaInfo.getDeltaSourceObject())
					|| !isParameterEffectKind(deltaInfo.getDeltaTargetObject());
		}

		private boolean isParameter(Object object) {
			return object instanceof Parameter;
		}

		private boolean isParameterEffectKind(Object object) {
			return object instanceof ParameterEffectKind;
		}

	}

	/**
	 * This class filters out deltas on the names of Return Parameters.
	 */
	private static class ReturnParameterNameDeltaFilter extends
			AbstractDeltaFilter {

		public ReturnParameterNameDeltaFilter(boolean isVisible, boolean isInitiallyEnabled) {
			super(LdmToUmlTransformMessages.ReturnParameterNameDeltaFilter_label, 
					LdmToUmlTransformMessages.ReturnParameterNameDeltaFilter_label, 
					isVisible, isInitiallyEnabled);
		}

		@Override
		public boolean filterDelta(DeltaInfo deltaInfo) {
			// A delta is kept unless both sides show the return parameter's current name as the
			// delta value.
			return !isReturnParameterName(deltaInfo.getAffectedSourceEObject(), deltaInfo.getDeltaSourceObject())
					|| !isReturnParameterName(deltaInfo.getAffectedTargetEObject(), deltaInfo.getDeltaTargetObject());
		}

		private boolean isReturnParameterName(Object object, Object deltaObject) {
			if (!(object instanceof Parameter)) {
				return false;
			}
			// Throws if the parameter's direction is null.
			if (((Parameter) object).getDirection().equals(ParameterDirectionKind.RETURN_LITERAL)
					&& deltaObject != null && deltaObject.equals(((Parameter)object).getName())) {
				return true;
			} else {
				return false;
			}
		}

	}

	/**
	 * This class filters out moves of Return Parameters within an Operation.
	 */
	private static class ReturnParameterOrderDeltaFilter extends
			AbstractDeltaFilter {

		public ReturnParameterOrderDeltaFilter(boolean isVisible, boolean isInitiallyEnabled) {
			super(LdmToUmlTransformMessages.ReturnParameterOrderDeltaFilter_label, 
					LdmToUmlTransformMessages.ReturnParameterOrderDeltaFilter_label, 
					isVisible, isInitiallyEnabled);
		}

		@Override
		public boolean filterDelta(DeltaInfo deltaInfo) {
			// Only move deltas are checked; all other types are kept.
			if (!DeltaType.MOVE_DELTA_LITERAL.equals(deltaInfo.getDelta().getType())) {
				return true;
			}
			// A move is hidden only when both sides are Operations and the moved objects are
			// return parameters.
			return !isOperation(deltaInfo.getAffectedSourceEObject())
					|| !isOperation(deltaInfo.getAffectedTargetEObject())
					|| !isReturnParameter(deltaInfo.getDeltaSourceObject())
					|| !isReturnParameter(deltaInfo.getDeltaTargetObject());
		}

		private boolean isOperation(Object object) {
			return object instanceof Operation;
		}

		private boolean isReturnParameter(Object object) {
			if (!(object instanceof Parameter)) {
				return false;
			}
			return ((Parameter) object).getDirection().equals(ParameterDirectionKind.RETURN_LITERAL);
		}

	}

	/**
	 * This class filters out Properties' aggregation kind changes and
	 * deletions of Associations in delta results.
	 */
	private static class AssociationDeltaFilter extends
			AbstractDeltaFilter {

		public AssociationDeltaFilter(boolean isVisible, boolean isInitiallyEnabled) {
			super(LdmToUmlTransformMessages.AssociationDeltaFilter_label, 
					LdmToUmlTransformMessages.AssociationDeltaFilter_label, 
					isVisible, isInitiallyEnabled);
		}

		@Override
		public boolean filterDelta(DeltaInfo deltaInfo) {
			// An aggregation kind change on a Property is hidden whatever the delta type.
			if (isProperty(deltaInfo.getAffectedSourceEObject())
					&& isProperty(deltaInfo.getAffectedTargetEObject())) {
				if (isAggregationKind(deltaInfo.getDeltaSourceObject())
						&& isAggregationKind(deltaInfo.getDeltaTargetObject())) {
					return false;
				}
			}
			// Apart from that case, only deletions of an Association are hidden; every other delta
			// is kept.
			if (!DeltaType.DELETE_DELTA_LITERAL.equals(deltaInfo.getDelta().getType())) {
				return true;
			}
			Object affectedObject = deltaInfo.getDelta().getAffectedObject();
			return !(affectedObject instanceof Association);
		}

		private boolean isProperty(Object object) {
			return object instanceof Property;
		}

		private boolean isAggregationKind(Object object) {
			return object instanceof AggregationKind;
		}

	}

}
