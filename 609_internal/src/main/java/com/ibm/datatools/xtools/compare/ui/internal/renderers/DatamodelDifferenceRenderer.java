/*
 * Turns compare/merge deltas between data models and their diagrams into readable text: a one-line
 * short name and a longer multi-line description for add, delete, change and move deltas. The
 * description methods first check that the inherited _mergeManager has session info, then call the
 * matching short-name method and append the containing diagram, a metamodel class line or a
 * container path. Objects are resolved by matching ID through the merge manager's matcher, in the
 * base resource for deletes and changes and in the contributor for adds. Diagram notation objects
 * are mapped to their named semantic elements, and annotation map entries are shown as key and
 * value. The static DeltaUtil.useShortName flag is shared state that renderDescription clears and
 * renderShortName restores.
 */
package com.ibm.datatools.xtools.compare.ui.internal.renderers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.impl.DataDiagramImpl;
import com.ibm.datatools.xtools.compare.ui.internal.DatatoolsCompareSupportPlugin;
import com.ibm.datatools.xtools.compare.ui.internal.l10n.DatatoolsMessages;
import com.ibm.datatools.xtools.compare.ui.util.CompareUtil;
import com.ibm.xtools.comparemerge.diagram.notation.itemprovider.DiagramItemLabelAdapter;
import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeleteDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.EAnnotationLocation;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.MoveDelta;
import com.ibm.xtools.comparemerge.emf.delta.ResourceLocation;
import com.ibm.xtools.comparemerge.emf.delta.util.DeltaUtil;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;
import com.ibm.xtools.comparemerge.emf.internal.l10n.Messages;
import com.ibm.xtools.comparemerge.emf.renderer.DefaultDifferenceRenderer;

import java.text.MessageFormat;
import java.util.Stack;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.Style;

public class DatamodelDifferenceRenderer extends DefaultDifferenceRenderer {
	
	/**
	 * Compared with equals against the compartment-items entry value, so any other value,
	 * including null, selects the false-variant messages.
	 */
	private static final String TRUE = "true";
	/**
	 * Annotation source whose map entries are checked for the compartment-items option before the
	 * generic annotation rendering is tried.
	 */
	private static final String DIAGRAM_PERSISTENCE_OPTIONS = "diagramPersistenceOptions";
	private static final String NON_PERSISTENT_COMPARTMENT_ITEMS = "nonPersistentCompartmentItems";
    /**
     * Passed as the fromloc argument of getLocationStr: true resolves objects in the base
     * resource, false in the contributor resource.
     */
    static final boolean _FROM_LOCATION_ = true;
    static final boolean _TO_LOCATION_ = !_FROM_LOCATION_;
    static final boolean _IS_ADD_ = true;
	/**
	 * Value returned by getDifferentiater, so appending it leaves a label unchanged.
	 */
	static final String EMPTY_STRING = "";
	
	/**
	 * Resolution order: the compartment-items option entry, then any other annotation map entry
	 * shown as key and value, then the added object's label placed in a resource, non-containment
	 * reference or plain added message.
	 */
	public String renderShortNameAdd(Delta delta){
		AddDelta addDelta = (AddDelta) delta;
		String format = null;
		com.ibm.xtools.comparemerge.emf.delta.Location loc = addDelta
		
				.getLocation();
		// Looks the added object up in the contributor resource; when nothing matches, the delta's
		// own object is used.
		Object addedObject = findMatchingObjectInFeature(addDelta
				.getObjectMatchingId(), addDelta.getContributor(), addDelta
				.getLocation(), addDelta.getObject());
		
		if (loc instanceof EAnnotationLocation) {
			// Need to handle diagram persistence options case separately
			if (DIAGRAM_PERSISTENCE_OPTIONS.equals(((EAnnotationLocation) loc).getSource())){
				Object object = delta.getAffectedObject();
				// Only a string map entry keyed nonPersistentCompartmentItems gets the option
				// message; its value picks the variant, e.g. "true" gives the _T message, while
				// "false" or any other value gives the _F message.
				if(object != null && object instanceof EStringToStringMapEntryImpl){
					EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl)object;
					if (NON_PERSISTENT_COMPARTMENT_ITEMS.equals(mapEntry.getKey())){
						String message;
						if (TRUE.equals(mapEntry.getValue())){
							message = DatatoolsMessages.DatamodelDifferenceRenderer_Add_Option_To_Compress_Diagrams_T;
						} else {
							message = DatatoolsMessages.DatamodelDifferenceRenderer_Add_Option_To_Compress_Diagrams_F;
						}
						return message;
					}
				}
			}
			// It is an EAnnotation. So we need to figure out the proper 
			// message to return.
			format = DatatoolsMessages.DatamodelDifferenceRenderer_Add_Annotation;
			// renderAnnotation returns null when the affected object is not a string map entry, so
			// such annotations fall through and are rendered like ordinary objects.
			String name = renderAnnotation(delta, format);
			if (name != null){
				return name;
			}
			// if we cannot find the name and value pair, it probably
			// is some other EAnnotation and we should treat it as 
			// a regular object.
		}
		// A single-valued feature addressed with an index can resolve to a whole list; in that
		// case the delta's own object is labelled instead of the list.
		if (addedObject instanceof EList
				&& loc.getFeature() != null
				&& !loc.getFeature()
						.isMany() && loc.getIndex() != -1) {
			addedObject = addDelta.getObject();

		} 
		String objStr = getObjectStr(addedObject);
		if (objStr!=null) {
			// getDifferentiater is protected, so a subclass can append a distinguishing suffix
			// here; this class appends an empty string.
			objStr = objStr + getDifferentiater(addedObject);
		}
		String addedobjstr = translateUnprintables(objStr);
		// Resource locations name only the file, taken from the physical resource's URI, and
		// return early with a two-argument message.
		if (LocationUtil.isResource(loc)) {
			ResourceLocation rLocaton = (ResourceLocation) loc;
			String fileName = getResourceName(rLocaton.getPhysicalResource());
			format = Messages.DifferenceRenderer_addedToResource;
			Object[] args = {
					addedobjstr, fileName };
			return MessageFormat.format(format, args);

		}  
		else if (LocationUtil.isReference(loc)
				&& !LocationUtil.isContainmentReference(loc)) {
			format = Messages.DifferenceRenderer_addedReference;
		} else {
			format = Messages.DifferenceRenderer_added;
		}
		Object[] args = new Object[2];
		args[0] = addedobjstr;
		// The second argument describes where the object went, using the base resource first and
		// the contributor resource second.
		args[1] = getLocationStr(_mergeManager.getBaseResource(), addDelta
				.getContributor(), loc,
				_FROM_LOCATION_, _IS_ADD_);
		return MessageFormat.format(format, args);
	}
	
	/**
	 * Falls back to the inherited rendering when session info is missing. Otherwise each extra
	 * part goes on its own line after the short name: the containing diagram with its path, the
	 * EClass name for Style, Bounds or Node objects, and the qualified destination path.
	 */
	@Override
	public String renderDescriptionAdd(Delta delta) {
		if (!checkMergerManagerSessionInfo()){
			return super.renderDescriptionAdd(delta);
		}
		StringBuffer buf = new StringBuffer();
		buf.append(renderShortNameAdd(delta));
		
		AddDelta addDelta = (AddDelta) delta;
		Location loc = addDelta.getLocation();
		EObject eobj = loc.getObject();
		DataDiagram dataDiagram = getContainingDataDiagram(eobj);
		if (dataDiagram != null){
			String pattern = DatatoolsMessages.DatamodelDifferenceRenderer_CHANGE_OCCURS_IN;
			Object[] arguments = new Object[] {
				getObjectStr(dataDiagram),
				getEObjectFullPath(dataDiagram)
			};
			buf.append('\n');
			buf.append(MessageFormat.format(pattern, arguments));
		}
		Object addedObject = findMatchingObjectInFeature(addDelta
				.getObjectMatchingId(), addDelta.getContributor(), addDelta
				.getLocation(), addDelta.getObject());
		// For notation Style, Bounds and Node objects the metamodel class name is added, e.g. a
		// Bounds object contributes its EClass name "Bounds".
		if (addedObject instanceof Style || addedObject instanceof Bounds || addedObject instanceof Node) {
			// show meta model class
			String pattern = DatatoolsMessages.DatamodelDifferenceRenderer__META_MODEL_CLASS_ADDED_OBJECT;
			Object[] arguments = new Object[] {
				((EObject)addedObject).eClass().getName()
			};
			buf.append('\n');
			buf.append(MessageFormat.format(pattern, arguments));
		}
		
		// getObjectQualifiedName reads the destination location for add deltas, so this check
		// guards the same location it will use.
		if (delta.getDestinationLocation() != null){
			String qualifiedName = getObjectQualifiedName(delta);
			if (qualifiedName != null){
				buf.append('\n');
				buf.append(DatatoolsMessages.DatamodelDifferenceRenderer_Full_Path_Changed_Destination);
				buf.append('\n');
				buf.append(qualifiedName);
			}
		}
		return buf.toString();
	}
	
	/**
	 * Chooses the source location for delete and change deltas, the destination for add deltas,
	 * and the delete part's source for move deltas; other types leave loc null and return null.
	 * The result joins the container path and the resolved element's label, e.g. "S/T/" and "C"
	 * give "S/T/C"; an empty or null path returns null.
	 */
	protected String getObjectQualifiedName(Delta delta){
		EObject eobj = null;
		Location loc = null;
		
		if (delta.getType() == DeltaType.DELETE_DELTA_LITERAL || delta.getType() == DeltaType.CHANGE_DELTA_LITERAL){
			loc = delta.getSourceLocation();
		} else if (delta.getType() == DeltaType.ADD_DELTA_LITERAL){
			loc = delta.getDestinationLocation();
		} else if (delta.getType() == DeltaType.MOVE_DELTA_LITERAL){
			loc = ((MoveDelta)delta).getDelete().getSourceLocation();
		}
		
		eobj = getLocationEObject(loc);
		
		String qualifier = getEObjectQualifier(loc);
		
		String result = null;
		if (qualifier != null && qualifier.length() > 0){
			StringBuffer buf = new StringBuffer();
			buf.append(qualifier);
			if (eobj != null){
				buf.append(getEObjectStr(eobj));
			}
			result = buf.toString();
		}
		
		return result;
	}
	
	protected String getEObjectTypeString(EObject addedObject) {
		return addedObject.eClass().getName();
	}

	/**
	 * Mirrors renderShortNameAdd for deletions, but resolves the object in the base resource, and
	 * the compartment-items option entry always gives the same message whatever its value.
	 */
	public String renderShortNameDelete(Delta delta) {
		DeleteDelta deleteDelta = (DeleteDelta) delta;
		String format = null;
		com.ibm.xtools.comparemerge.emf.delta.Location loc = deleteDelta
		
				.getLocation();
		// The deleted object is looked up in the base resource, falling back to the delta's own
		// object when no match is found.
		Object deletedObject = findMatchingObjectInFeature(deleteDelta
				.getObjectMatchingId(), _mergeManager.getBaseResource(),
				deleteDelta.getLocation(), deleteDelta.getObject());
		
		if (loc instanceof EAnnotationLocation) {
			// Need to handle diagram persistence options case separately
			if (DIAGRAM_PERSISTENCE_OPTIONS.equals(((EAnnotationLocation) loc).getSource())){
				Object object = delta.getAffectedObject();
				if(object != null && object instanceof EStringToStringMapEntryImpl){
					EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl)object;
					if (NON_PERSISTENT_COMPARTMENT_ITEMS.equals(mapEntry.getKey())){
						// The message when deleting this kind of EAnnotation
						// is always the same regardless of whether the boolean before 
						// was true or false
						String message = DatatoolsMessages.DatamodelDifferenceRenderer_Delete_Option_To_Compress_Diagrams;
						return message;
					}
				}
			}
			// It is an EAnnotation. So we need to figure out the proper 
			// message to return.
			format = DatatoolsMessages.DatamodelDifferenceRenderer_Delete_Annotation;

			String name = renderAnnotation(delta, format);
			if (name != null){
				return name;
			}
			// if we cannot find the name and value pair, it probably
			// is some other EAnnotation and we should treat it as 
			// a regular object.
		}
		
		// Same list fallback as for adds: a single-valued feature with an index that resolved to a
		// list is replaced by the delta's object.
		if (deletedObject instanceof EList
				&& loc.getFeature() != null
				&& !loc.getFeature()
						.isMany() && loc.getIndex() != -1) {
			deletedObject = deleteDelta.getObject();

		}

		String objStr = getObjectStr(deletedObject);
		if (objStr!=null) {
			objStr = objStr + getDifferentiater(deletedObject);
		}
		String deletedobjstr = translateUnprintables(objStr);
		if (LocationUtil.isResource(loc)) {
			ResourceLocation rLocaton = (ResourceLocation) loc;
			String fileName = getResourceName(rLocaton
					.getPhysicalResource());
			format = Messages.DifferenceRenderer_deletedFromResource;
			Object[] args = {
					deletedobjstr, fileName };
			return MessageFormat.format(format, args);
		}
				
		else if (LocationUtil.isReference(loc)
				&& !LocationUtil.isContainmentReference(loc)) {
			format = Messages.DifferenceRenderer_deletedReference;
		} else {
			format = Messages.DifferenceRenderer_deleted;
		}
		Object[] args = new Object[2];
		args[0] = deletedobjstr;
		// The location is described from the base resource, because fromloc is true.
		args[1] = getLocationStr(_mergeManager.getBaseResource(),
				deleteDelta.getContributor(), loc, _FROM_LOCATION_,
				_TO_LOCATION_);
		return MessageFormat.format(format, args);
	}
	
	/**
	 * Same layout as renderDescriptionAdd, but the path line uses the source location and the
	 * "changed source" heading.
	 */
	@Override
	public String renderDescriptionDelete(Delta delta) {
		if (!checkMergerManagerSessionInfo()){
			return super.renderDescriptionDelete(delta);
		}
		StringBuffer buf = new StringBuffer();
		buf.append(renderShortNameDelete(delta));
		
		DeleteDelta deleteDelta = (DeleteDelta) delta;
		Location loc = deleteDelta.getLocation();
		EObject eobj = loc.getObject();
		DataDiagram dataDiagram = getContainingDataDiagram(eobj);
		if (dataDiagram != null){
			String pattern = DatatoolsMessages.DatamodelDifferenceRenderer_CHANGE_OCCURS_IN;
			Object[] arguments = new Object[] {
				getObjectStr(dataDiagram),
				getEObjectFullPath(dataDiagram)
			};
			buf.append('\n');
			buf.append(MessageFormat.format(pattern, arguments));
		}
		
		Object deletedObject = findMatchingObjectInFeature(deleteDelta
				.getObjectMatchingId(), _mergeManager.getBaseResource(),
				deleteDelta.getLocation(), deleteDelta.getObject());
		if (deletedObject instanceof Style || deletedObject instanceof Bounds || deletedObject instanceof Node) {
			// show meta model class
			String pattern = DatatoolsMessages.DatamodelDifferenceRenderer__META_MODEL_CLASS_DELETED_OBJECT;
			Object[] arguments = new Object[] {
				((EObject)deletedObject).eClass().getName()
			};
			buf.append('\n');
			buf.append(MessageFormat.format(pattern, arguments));
		}
		
		if (delta.getSourceLocation() != null){
			String qualifiedName = getObjectQualifiedName(delta);
			if (qualifiedName != null){
				buf.append('\n');
				buf.append(DatatoolsMessages.DatamodelDifferenceRenderer_Full_Path_Changed_Source);
				buf.append('\n');
				buf.append(qualifiedName);
			}
		}
		
		return buf.toString();
	}
	
	/**
	 * The search starts at the container, not at eobj itself, so passing a DataDiagram returns
	 * only an enclosing DataDiagram. Null input, or no DataDiagram up to the root, returns null.
	 */
	private DataDiagram getContainingDataDiagram(EObject eobj) {
		if (eobj != null){
			EObject container = eobj.eContainer();
			while (container != null && !(container instanceof DataDiagram)){
				container = container.eContainer();
			}
			if (container != null){
				return (DataDiagram) container;
			}
		}
		return null;
	}

	/**
	 * Fills the two format arguments with the map entry's typed key and value, e.g. key "k" and
	 * value "v" give the message with "k" and "v". Anything that is not a string map entry returns
	 * null so callers fall back to object rendering.
	 */
	private String renderAnnotation(Delta delta, String format) {
		Object object = delta.getAffectedObject();
		if(object != null && object instanceof EStringToStringMapEntryImpl){
			EStringToStringMapEntryImpl entry = 
			               (EStringToStringMapEntryImpl)object;
			String property = entry.getTypedKey();
			String value = entry.getTypedValue();
			Object[] args = {property, value};
			return MessageFormat.format(format, args);
		}
		return null;
	}
	
	/**
	 * Builds three format arguments: a phrase naming the feature and the changed object, the old
	 * value and the new value. A change to the value of the compartment-items entry gets a turn-on
	 * or turn-off message instead.
	 */
	public String renderShortNameChange(Delta delta) {
		Object[] args = new Object[3];
		ChangeDelta changeDelta = (ChangeDelta) delta;
		Location l = changeDelta.getChangeLocation();
		
		if (l.getObject() instanceof EStringToStringMapEntryImpl){
			EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl)l.getObject();
			
			// Only the value feature of that entry counts; a change to its key, or to another
			// entry, takes the generic path below.
			if (l.getFeature() == EcorePackage.eINSTANCE.getEStringToStringMapEntry_Value()
					&& NON_PERSISTENT_COMPARTMENT_ITEMS.equals(mapEntry.getKey())){
				String newValue = interpretChangedValue(l, changeDelta.getNewValue());
				String message;
				if (TRUE.equals(newValue)){
					message = DatatoolsMessages.DatamodelDifferenceRenderer_Turn_On_Option_To_Compress_Diagrams;
				} else {
					message = DatatoolsMessages.DatamodelDifferenceRenderer_Turn_Off_Option_To_Compress_Diagrams;
				}
				return message;
			}
		}

		// The changed object is found by matching ID in the base resource and described together
		// with its location.
		String changedobjstr = translateUnprintables(getEObjectStrInResource(_mergeManager
				.getBaseResource(), l));
		args[0] = MessageFormat.format(DatatoolsMessages.DatamodelDifferenceRenderer_Modify,
				new Object[]{getLocalizeFeatureName(l.getFeature()), changedobjstr});
		args[1] = prepareValue(interpretChangedValue(l, changeDelta
				.getOldValue()));
		args[2] = prepareValue(interpretChangedValue(l, changeDelta
				.getNewValue()));
		// When an unsettable feature prints the same before and after but its set state changed,
		// e.g. "0" and "0" with the source now unset, the set or unset message replaces the
		// changed message.
		if(changeDelta.getChangeLocation().getFeature().isUnsettable() && args[1].equals(args[2]) && changeDelta.isSourceSetStateChanged()) {
			if(changeDelta.getSourceNewSetState())
				return MessageFormat.format(Messages.DifferenceRenderer_set
						, args);
			else
				return MessageFormat.format(Messages.DifferenceRenderer_unset
						, args);
		}
		return MessageFormat.format(Messages.DifferenceRenderer_changed
				, args);
	}
	
	/**
	 * Like the add and delete descriptions but without the metamodel-class line; the path always
	 * comes from the source location.
	 */
	@Override
	public String renderDescriptionChange(Delta delta) {
		if (!checkMergerManagerSessionInfo()){
			return super.renderDescriptionChange(delta);
		}
		StringBuffer buf = new StringBuffer();
		buf.append(renderShortNameChange(delta));
		ChangeDelta changeDelta = (ChangeDelta) delta;
		Location loc = changeDelta.getChangeLocation();
		EObject eobj = loc.getObject();
		DataDiagram dataDiagram = getContainingDataDiagram(eobj);
		if (dataDiagram != null){
			String pattern = DatatoolsMessages.DatamodelDifferenceRenderer_CHANGE_OCCURS_IN;
			Object[] arguments = new Object[] {
				getObjectStr(dataDiagram),
				getEObjectFullPath(dataDiagram)
			};
			buf.append('\n');
			buf.append(MessageFormat.format(pattern, arguments));
		}
		if (delta.getSourceLocation() != null){
			String qualifiedName = getObjectQualifiedName(delta);
			if (qualifiedName != null){
				buf.append('\n');
				buf.append(DatatoolsMessages.DatamodelDifferenceRenderer_Full_Path_Changed_Source);
				buf.append('\n');
				buf.append(qualifiedName);
			}
		}
		return buf.toString();
	}
	
	/**
	 * Extra lines are added only for reorders; other moves return just the short name. For a
	 * reorder the diagram is found from the destination location, while the path comes from the
	 * delete part's source location via getObjectQualifiedName.
	 */
	@Override
	public String renderDescriptionMove(Delta delta) {
		if (!checkMergerManagerSessionInfo()){
			return super.renderDescriptionMove(delta);
		}
		StringBuffer buf = new StringBuffer(256);
		buf.append(renderShortNameMove(delta));
		if (DeltaUtil.isReorder(delta)) {
			MoveDelta moveDelta = (MoveDelta) delta;
			Location loc = moveDelta.getDestinationLocation();
			if (loc != null) {
				EObject eobj = loc.getObject();
				DataDiagram dataDiagram = getContainingDataDiagram(eobj);
				if (dataDiagram != null) {
					String pattern = DatatoolsMessages.DatamodelDifferenceRenderer_CHANGE_OCCURS_IN;
					Object[] arguments = new Object[] {
							getObjectStr(dataDiagram),
							getEObjectFullPath(dataDiagram)
					};
					buf.append('\n');
					buf.append(MessageFormat.format(pattern, arguments));
				}
			}
			String qualifiedName = getObjectQualifiedName(delta);
			if (qualifiedName != null){
				buf.append('\n');
				buf.append(DatatoolsMessages.DatamodelDifferenceRenderer_Full_Path_Changed_Source);
				buf.append('\n');
				buf.append(qualifiedName);
			}
		} 
		return buf.toString();
	}

	/**
	 * Saves the shared DeltaUtil.useShortName flag and restores it after the inherited call, so
	 * any change that call makes does not affect later rendering.
	 */
	@Override
	public String renderShortName(Delta delta) {
		boolean oldVal = DeltaUtil.useShortName;
		String shortName = super.renderShortName(delta);
		DeltaUtil.useShortName = oldVal;
		return shortName;
	}

	/**
	 * Clears the shared useShortName flag and leaves it cleared, so getEObjectStr stops returning
	 * bare attribute names. The switch dispatches on the numeric type value: 0 to 3 go to the
	 * description methods, 4 casts to CompositeDelta and returns its long description, 5 to 7
	 * reuse the inherited short-name renderers, and any other value yields a marker string with
	 * the value appended.
	 */
	public String renderDescription(Delta delta) {
		DeltaUtil.useShortName = false;
		switch(delta.getType().getValue()){
		case 0 :
			return renderDescriptionAdd(delta);
		case 1 :
			return renderDescriptionDelete(delta);
		case 2 :
			return renderDescriptionChange(delta);
		case 3 :
			return renderDescriptionMove(delta);
		case 4:
			// we are using long description here

			return ((CompositeDelta) delta).getLongDescription();
		case 5:
			return super.renderShortNameJoin(delta);
		case 6:
			return super.renderShortNameSeparation(delta);
		case 7:
			return super.renderShortNameMorph(delta);
		default:
			return "*** ILLEGAL DELTA TYPE ***" + delta.getType().getValue(); //$NON-NLS-1$
		}
	}

	/**
	 * Returns the {@link EObject} corresponding to the location.
	 * A non-null value is expected for {@link ENamedElement} 
	 * including {@link EClassifier} and {@link EStructuralFeature}.
	 * @param loc
	 * @return EObject
	 */
	protected EObject getLocationEObject(Location loc) {
		// Resolution order: a named owner itself; a Node or Edge mapped to its element when that
		// element is named; a DataDiagram itself; any other object whose direct container is a
		// Node or Edge mapped to that view's named element. Everything else, including a null
		// location, gives null.
		EObject dest = null;
		if (loc != null){
			if (loc.getObject() instanceof ENamedElement) {
				dest = (ENamedElement) loc.getObject();
			} else if (loc.getObject() instanceof Node) {
				if (((Node) loc.getObject()).getElement() instanceof ENamedElement) {
					dest = (ENamedElement) ((Node) loc.getObject())
							.getElement();
				}
			} else if (loc.getObject() instanceof Edge) {
				if (((Edge) loc.getObject()).getElement() instanceof ENamedElement) {
					dest = (ENamedElement) ((Edge) loc.getObject())
						.getElement();
				}
			} else if (loc.getObject() instanceof DataDiagram){
				dest = (DataDiagram)loc.getObject();
			} else if (loc.getObject() != null) {
				if (loc.getObject().eContainer() instanceof Node){
					if (((Node) loc.getObject().eContainer()).getElement() instanceof ENamedElement) {
						dest = (ENamedElement) ((Node) loc.getObject().eContainer())
								.getElement();
					}
				} else if (loc.getObject().eContainer() instanceof Edge){
					if (((Edge) loc.getObject().eContainer()).getElement() instanceof ENamedElement) {
						dest = (ENamedElement) ((Edge) loc.getObject().eContainer())
								.getElement();
					}
				}
			}
		}
		return dest;
	}
	/**
	 * Returns the container path above the resolved element, excluding the element itself. It is
	 * null when no element resolves and empty when none of its containers is named.
	 */
	protected String getEObjectQualifier(Location loc){
		String result = null;
		if (loc != null){
			EObject dest = null;
			dest = getLocationEObject(loc);
			if (dest == null){
				return result;
			}
			result = getEObjectFullPath(dest);
		}
		return result;
	}

	/**
	 * Walks up through the ContainmentService rather than eContainer and pushes only ENamedElement
	 * containers, though unnamed ones are still passed through. Popping the stack puts the
	 * outermost first, each followed by '/': column C in table T in schema S gives "S/T/", with C
	 * excluded.
	 */
	protected String getEObjectFullPath(EObject dest) {
		ContainmentService service = (ContainmentService) ContainmentServiceImpl.INSTANCE;
		EObject container = null;
		Stack<ENamedElement> stack = new Stack<ENamedElement>();
		while ((container = service.getContainer(dest)) != null) {
			if (container instanceof ENamedElement) {
				stack.push((ENamedElement) container);
			}
			dest = container;
		}
		StringBuffer buf = new StringBuffer();
		while (!stack.isEmpty()) {
			ENamedElement named = (ENamedElement) stack.pop();
			buf.append(getEObjectStr(named)).append('/');
		}
		String result = buf.toString();
		return result;
	}
	
	/**
	 * An EObject, or a feature list that has an owning EObject, is shown by the label of that
	 * EObject; anything else is converted with String.valueOf, so null becomes "null", and then
	 * passed through prepareValue.
	 */
	public String getObjectStr(Object object) {
		if(object instanceof EObject){
			return getEObjectStr((EObject)object);
		}else if(object instanceof FeatureMapUtil.FeatureEList &&
				((FeatureMapUtil.FeatureEList) object).getEObject() != null){
			return getEObjectStr(((FeatureMapUtil.FeatureEList) object).getEObject());
		}	
		return prepareValue(String.valueOf(object));
	}

	/**
	 * A DiagramItemLabelAdapter label wins first; next, while useShortName is set, an EAttribute
	 * shows only its name; everything else uses the inherited label.
	 */
	@Override
	protected String getEObjectStr(EObject object) {
		IItemLabelProvider labelProvider = (IItemLabelProvider)getItemLabelProvider(object);
		if (labelProvider instanceof DiagramItemLabelAdapter)
		{
			String val = labelProvider.getText(object);
			return val;
		}
		
		if (DeltaUtil.useShortName && object instanceof EAttribute) {
			EAttribute attr = (EAttribute) object;
			return attr.getName();
		}

		return super.getEObjectStr(object);
	}

	/**
	 * Uses the inherited label, bypassing this class's getEObjectStr override. Ordinary model
	 * objects may be prefixed with their container path; a Node or Edge directly inside a
	 * DataDiagram is described as contained in that diagram; all other cases, such as structural
	 * features or children of a Node or Edge, keep the plain label.
	 */
	protected String getEObjectLocationStr(EObject object, Location loc) {
		String name = super.getEObjectStr(object);
		String qualifiedName = name;
		String result = name;
		// In case the object is an intermediate object like Node or Edge, 
		// we locate it with its containing diagram.
		if (name != null && name.length() > 0 && !(object instanceof Node)
				&& !(object instanceof Edge)
				&& !(object instanceof EStructuralFeature)
				&& (object == null || !(object.eContainer() instanceof Node))
				&& (object == null || !(object.eContainer() instanceof Edge))) {
			// The path is added only when CompareUtil.isFullPath returns true and the qualifier is
			// non-empty; otherwise the plain label is kept.
			boolean showQualifiedName = CompareUtil.isFullPath();
			StringBuffer buf = new StringBuffer();
			if (showQualifiedName) {
				String qualifier = getEObjectQualifier(loc);
				if (qualifier != null && qualifier.length() > 0) {
					buf.append(qualifier).append(name);
					qualifiedName = buf.toString();
				}
			}
			result = qualifiedName;
		} else if ((object instanceof Node || object instanceof Edge)
				&& object.eContainer() instanceof DataDiagram) {
			String pattern = DatatoolsMessages.DatamodelDifferenceRenderer_CONTAINED_IN_DIAGRAM;
			Object[] arguments = new Object[] { 
					name,
					getObjectStr(object.eContainer())
			};
			result = MessageFormat.format(pattern, arguments);
		} 
		return result;
	}
	
	/**
	 * Returns the empty string, so labels built by the short-name methods are left as they are.
	 */
	protected String getDifferentiater(Object obj) {
		// compatible with super class
		// do not do anything
		return EMPTY_STRING;
	}


	/**
	 * Finds the location's owner by its matching ID in the given resource and describes it with
	 * getEObjectLocationStr.
	 */
	private String getEObjectStrInResource(Resource resource, Location location) {
		String id = location.getObjectMatchingId();
		
		EObject object = (EObject) _mergeManager.getMatcher().find(resource, id);
		return getEObjectLocationStr(object, location);

	}

	/**
	 * Branches on the location's numeric type. For 0 the value is read from the matched owner at
	 * the location's feature and index. For 1 the object itself is matched by ID. For 2 the value
	 * is read inside the matched element's annotation. Every branch falls back to affected_object
	 * when a lookup finds nothing.
	 */
	protected Object findMatchingObjectInFeature(String find_matching_object_id,
			Resource in_resource, Location at_location, Object affected_object) {
		switch (at_location.getType().getValue()) {
		case 0:
			EObject container = (EObject) _mergeManager.getMatcher().find(
					in_resource, at_location.getObjectMatchingId());
			if (container != null) {
				Object o = findObjectAtLocation(container, at_location);
				if (o != null) {
					return o;
				}
			}
			return affected_object;
		case 1:
			Object o = _mergeManager.getMatcher().find(in_resource,
					find_matching_object_id);
			return (o != null) ? o : affected_object;
		case 2:
			EAnnotationLocation ann_loc = (EAnnotationLocation) at_location;
			// Annotation lookup is only attempted for the "diagram" and "overviewDiagram" sources
			// when the affected object is a DataDiagramImpl; any other case returns
			// affected_object unchanged.
			if ((!"diagram".equals(ann_loc.getSource()) && !"overviewDiagram".equals(ann_loc.getSource())) || !(affected_object instanceof DataDiagramImpl)) return affected_object;
			container = (EObject) _mergeManager.getMatcher().find(in_resource,
					ann_loc.getEModelElementMatchingID());
			if (container instanceof EModelElement) {
				EModelElement el = (EModelElement) container;
				// The annotation is fetched by the location's own source, so the lookup stays
				// inside the same annotation the delta refers to.
				EAnnotation annotation = el.getEAnnotation(ann_loc.getSource());
				if (annotation != null) {
					Object o1 = findObjectAtLocation(annotation, ann_loc);
					if (o1 != null) {
						return o1;
					}
				}
			}
			return affected_object;
		default:
			return affected_object;
		}
	}

	/**
	 * A single-valued feature returns whatever eGet yields, which may be null; a many-valued
	 * feature returns one list element selected by the location's index.
	 */
	private Object findObjectAtLocation(EObject container, Location location) {
		EStructuralFeature sf = (EStructuralFeature) location.getFeature();
		if (sf.isMany()) {
			// If the list isn't set, return null
			if (sf.isTransient() || !sf.isChangeable() || container.eIsSet(sf)) {
				EList l = (EList) container.eGet(sf);
				// An index at or beyond the list size yields null, e.g. index 3 on a two-element
				// list.
				if (l.size() > location.getIndex()) {
					return l.get(location.getIndex());
				}
			}
		} else {
			return container.eGet(sf);
		}

		return null;
	}

	/**
	 * Returns the string representation of a Location.
	 */
	protected String getLocationStr(Resource base, Resource contrib,
			Location location, boolean fromloc, boolean isAdd) {

		// Returns an empty string when the location or either resource is null, or when the
		// location type is not 0, 1 or 2.
		if (location != null && base != null && contrib != null) {

			Location loc = location;
			switch (location.getType().getValue()) {
			case 0:
				EObject obj;
				// fromloc chooses the base or the contributor resource; if nothing matches there,
				// the location's own object is used.
				Resource res = fromloc ? base : contrib;

				obj = (EObject) _mergeManager.getMatcher().find(res,
						loc.getObjectMatchingId());
				obj = obj != null ? obj : (EObject) loc.getObject();

				String result = getEObjectLocationStr(obj, loc);
				
				return result;
				
			case 1:
				// Type 1 locations are always shown as the fixed root message.
				return Messages.DifferenceRenderer_root;
			case 2:
				EAnnotationLocation annotationLoc = (EAnnotationLocation) location;
				String mid = annotationLoc.getEModelElementMatchingID();
				obj = (EObject) loc.getObject();
				// For annotation locations, the label is that of the annotated element, found by
				// its matching ID in the resource chosen by fromloc.
				if (fromloc) {
					obj = (EObject) _mergeManager.getMatcher().find(base, mid);
				} else {
					obj = (EObject) _mergeManager.getMatcher().find(contrib,
							mid);
				}

				return getEObjectStr(obj);

			}
		}

		return "";
	}
	
    /**
     * Normalizes the URI through the resource set's converter when there is one, then returns the
     * decoded last segment, e.g. ".../My%20Model.dbm" gives "My Model.dbm".
     */
    private String getResourceName(Resource res) {
        URIConverter converter = null;

        if (res.getResourceSet() != null)
            converter = res.getResourceSet().getURIConverter();

        URI uri = res.getURI();

        if (converter != null)
            uri = converter.normalize(uri);

        return URI.decode(uri.lastSegment());
    }


    /**
     * Guard for the description methods: returns true when session info exists; otherwise writes a
     * log entry and returns false so callers use the inherited rendering.
     */
    protected boolean checkMergerManagerSessionInfo(){
		boolean result = false;
		if (_mergeManager.getSessionInfo() != null){
			result = true;
		} else {
			com.ibm.datatools.xtools.compare.ui.internal.DatatoolsCompareSupportPlugin.getDefault().writeLog(
					2, 0, "Merge manager session info is null",
					null);
			result = false;
		}
		return result;
	}
}
