// Stand-in for com.ibm.xtools.comparemerge.emf.renderer.DefaultDifferenceRenderer of the compare-merge framework
// (another product, not served): the texts of deltas in a merge session: a short name (the kind of change, the element
// and its place) and a description; elements named by the session's item labels (else their name, else their kind),
// places by the element that holds them or the model root, values made printable.
package com.ibm.xtools.comparemerge.emf.renderer;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.MoveDelta;
import com.ibm.xtools.comparemerge.emf.delta.util.DeltaUtil;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;
import com.ibm.xtools.comparemerge.emf.internal.l10n.Messages;
import com.ibm.xtools.comparemerge.msl.controller.MSLMergeManager;

public class DefaultDifferenceRenderer {

	private static final int MAX_VALUE_LENGTH = 80;

	protected MSLMergeManager _mergeManager;

	public void init(MSLMergeManager mergeManager) {
		_mergeManager = mergeManager;
	}

	public String renderShortName(Delta delta) {
		DeltaUtil.useShortName = true;
		switch (delta.getType()) {
		case ADD_DELTA_LITERAL:
			return renderShortNameAdd(delta);
		case DELETE_DELTA_LITERAL:
			return renderShortNameDelete(delta);
		case CHANGE_DELTA_LITERAL:
			return renderShortNameChange(delta);
		case MOVE_DELTA_LITERAL:
			return renderShortNameMove(delta);
		case COMPOSITE_DELTA_LITERAL:
			return ((CompositeDelta) delta).getShortName();
		case JOIN_DELTA_LITERAL:
			return renderShortNameJoin(delta);
		case SEPARATION_DELTA_LITERAL:
			return renderShortNameSeparation(delta);
		default:
			return renderShortNameMorph(delta);
		}
	}

	public String renderDescription(Delta delta) {
		DeltaUtil.useShortName = false;
		switch (delta.getType()) {
		case ADD_DELTA_LITERAL:
			return renderDescriptionAdd(delta);
		case DELETE_DELTA_LITERAL:
			return renderDescriptionDelete(delta);
		case CHANGE_DELTA_LITERAL:
			return renderDescriptionChange(delta);
		case MOVE_DELTA_LITERAL:
			return renderDescriptionMove(delta);
		case COMPOSITE_DELTA_LITERAL:
			return ((CompositeDelta) delta).getLongDescription();
		default:
			return renderShortName(delta);
		}
	}

	public String renderShortNameAdd(Delta delta) {
		ListDelta add = (ListDelta) delta;
		return MessageFormat.format(pattern(add.getLocation(), Messages.DifferenceRenderer_addedToResource,
				Messages.DifferenceRenderer_addedReference, Messages.DifferenceRenderer_added),
				new Object[] { translateUnprintables(getObjectStr(add.getObject())),
						getLocationStr(_mergeManager.getBaseResource(), delta.getContributor(), add.getLocation(), false, true) });
	}

	public String renderShortNameDelete(Delta delta) {
		ListDelta delete = (ListDelta) delta;
		return MessageFormat.format(pattern(delete.getLocation(), Messages.DifferenceRenderer_deletedFromResource,
				Messages.DifferenceRenderer_deletedReference, Messages.DifferenceRenderer_deleted),
				new Object[] { translateUnprintables(getObjectStr(delete.getObject())),
						getLocationStr(_mergeManager.getBaseResource(), delta.getContributor(), delete.getLocation(), true, false) });
	}

	public String renderShortNameChange(Delta delta) {
		ChangeDelta change = (ChangeDelta) delta;
		Location location = change.getChangeLocation();
		String element = getLocalizeFeatureName(location.getFeature()) + " of " //$NON-NLS-1$
				+ translateUnprintables(getObjectStr(change.getChangedObject()));
		Object[] args = { element, prepareValue(interpretChangedValue(location, change.getOldValue())),
				prepareValue(interpretChangedValue(location, change.getNewValue())) };
		if (location.getFeature().isUnsettable() && args[1].equals(args[2]) && change.isSourceSetStateChanged()) {
			return MessageFormat.format(change.getSourceNewSetState() ? Messages.DifferenceRenderer_set
					: Messages.DifferenceRenderer_unset, args);
		}
		return MessageFormat.format(Messages.DifferenceRenderer_changed, args);
	}

	public String renderShortNameMove(Delta delta) {
		MoveDelta move = (MoveDelta) delta;
		return MessageFormat.format(Messages.DifferenceRenderer_moved, new Object[] {
				translateUnprintables(getObjectStr(move.getAffectedObject())),
				getLocationStr(_mergeManager.getBaseResource(), delta.getContributor(), move.getDelete().getLocation(), true, false),
				getLocationStr(_mergeManager.getBaseResource(), delta.getContributor(), move.getAdd().getLocation(), false, true) });
	}

	/** The kinds this stand-in does not find are named by their kind and element. */
	public String renderShortNameJoin(Delta delta) {
		return other(delta);
	}

	public String renderShortNameSeparation(Delta delta) {
		return other(delta);
	}

	public String renderShortNameMorph(Delta delta) {
		return other(delta);
	}

	private String other(Delta delta) {
		return MessageFormat.format(Messages.DifferenceRenderer_other,
				new Object[] { delta.getType(), getObjectStr(delta.getAffectedObject()) });
	}

	public String renderDescriptionAdd(Delta delta) {
		return renderShortNameAdd(delta);
	}

	public String renderDescriptionDelete(Delta delta) {
		return renderShortNameDelete(delta);
	}

	public String renderDescriptionChange(Delta delta) {
		return renderShortNameChange(delta);
	}

	public String renderDescriptionMove(Delta delta) {
		return renderShortNameMove(delta);
	}

	private static String pattern(Location location, String resource, String reference, String element) {
		if (LocationUtil.isResource(location)) {
			return resource;
		}
		return LocationUtil.isReference(location) && !LocationUtil.isContainmentReference(location) ? reference : element;
	}

	/** The item label provider of the element in the session's labels, or null. */
	protected Object getItemLabelProvider(EObject object) {
		AdapterFactory factory = _mergeManager == null ? null : _mergeManager.getItemLabelAdapterFactory();
		return factory == null ? null : factory.adapt(object, IItemLabelProvider.class);
	}

	/** An element by its label, any other value as text. */
	public String getObjectStr(Object object) {
		if (object instanceof EObject) {
			return getEObjectStr((EObject) object);
		}
		return prepareValue(String.valueOf(object));
	}

	protected String getEObjectStr(EObject object) {
		if (object == null) {
			return ""; //$NON-NLS-1$
		}
		Object labels = getItemLabelProvider(object);
		String text = labels instanceof IItemLabelProvider ? ((IItemLabelProvider) labels).getText(object) : null;
		if (text != null && text.length() > 0) {
			return text;
		}
		EStructuralFeature name = object.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
		Object value = name == null ? null : object.eGet(name);
		return value instanceof String && ((String) value).length() > 0 ? (String) value : object.eClass().getName();
	}

	/** The place: the element holding it (in the base when it is the from place, else in the contributor), or the root. */
	protected String getLocationStr(Resource base, Resource contrib, Location location, boolean fromloc, boolean isAdd) {
		if (location == null) {
			return ""; //$NON-NLS-1$
		}
		if (LocationUtil.isResource(location)) {
			return Messages.DifferenceRenderer_root;
		}
		EObject owner = _mergeManager.getMatcher().find(fromloc ? base : contrib, location.getObjectMatchingId());
		return getEObjectStr(owner != null ? owner : location.getObject());
	}

	/** A feature's name as shown to the user. */
	protected String getLocalizeFeatureName(EStructuralFeature feature) {
		return feature.getName();
	}

	/** A changed value as text: elements by their labels, lists item by item. */
	protected String interpretChangedValue(Location location, Object value) {
		if (value == null) {
			return ""; //$NON-NLS-1$
		}
		if (value instanceof Collection) {
			StringBuilder text = new StringBuilder();
			for (Iterator it = ((Collection) value).iterator(); it.hasNext();) {
				text.append(getObjectStr(it.next()));
				if (it.hasNext()) {
					text.append(", "); //$NON-NLS-1$
				}
			}
			return text.toString();
		}
		return value instanceof EObject ? getEObjectStr((EObject) value) : String.valueOf(value);
	}

	/** A value shortened to fit a line. */
	protected String prepareValue(String value) {
		if (value == null) {
			return ""; //$NON-NLS-1$
		}
		return value.length() > MAX_VALUE_LENGTH ? value.substring(0, MAX_VALUE_LENGTH) + "..." : value; //$NON-NLS-1$
	}

	/** Line breaks and tabs written as escapes, so a text stays on one line. */
	protected String translateUnprintables(String text) {
		if (text == null) {
			return null;
		}
		return text.replace("\r", "\\r").replace("\n", "\\n").replace("\t", "\\t"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}
}
