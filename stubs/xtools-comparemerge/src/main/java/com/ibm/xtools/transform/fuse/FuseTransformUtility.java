// Stand-in for com.ibm.xtools.transform.fuse.FuseTransformUtility of another product's transformation framework (not
// served): the utility that, after a transformation, merges the model it made (the fuse source) into an existing
// model (the fuse target). The deltas of the target from the source are found by matching contained elements by
// kind and name (or place, for unnamed ones): source elements with no match are additions, target elements with no
// match deletions, differing attributes and single references of matched elements changes (moves are not found).
// With no merge dialog here, the deltas merged are those the configuration's enabled filters show and its initial
// selection selects.
package com.ibm.xtools.transform.fuse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

import com.ibm.xtools.comparemerge.emf.delta.impl.DeltaImpl;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.fuse.configure.FuseConfiguration;
import com.ibm.xtools.comparemerge.emf.fuse.filters.IDeltaFilter;
import com.ibm.xtools.comparemerge.emf.fuse.nodes.DeltaInfo;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.TransformUtility;
import com.ibm.xtools.transform.core.utilities.ITransformUtilityDescriptor;

public class FuseTransformUtility extends TransformUtility {

	private static final String SOURCE = "com.ibm.xtools.transform.fuse.SOURCE"; //$NON-NLS-1$
	private static final String TARGET = "com.ibm.xtools.transform.fuse.TARGET"; //$NON-NLS-1$
	private static final String FILE_TYPE = "com.ibm.xtools.transform.fuse.FILE_TYPE"; //$NON-NLS-1$
	private static final String CONFIG = "com.ibm.xtools.transform.fuse.CONFIG"; //$NON-NLS-1$

	public FuseTransformUtility(ITransformUtilityDescriptor descriptor) {
		super(descriptor);
	}

	/** The model to merge; the run merges it after the transformation. */
	public static void setFuseSource(ITransformContext context, EObject source) {
		setPropertyInContext(context, SOURCE, source);
		addUtility(context, new FuseTransformUtility(null));
	}

	public static void setFuseTarget(ITransformContext context, EObject target) {
		setPropertyInContext(context, TARGET, target);
	}

	public static void setFuseFileType(ITransformContext context, String fileType) {
		setPropertyInContext(context, FILE_TYPE, fileType);
	}

	public static void setFuseConfig(ITransformContext context, FuseConfiguration config) {
		setPropertyInContext(context, CONFIG, config);
	}

	public boolean canAccept(ITransformContext context) {
		return context.getPropertyValue(SOURCE) instanceof EObject && context.getPropertyValue(TARGET) instanceof EObject;
	}

	public void doExecute(ITransformContext context) throws Exception {
		FuseConfiguration config = (FuseConfiguration) context.getPropertyValue(CONFIG);
		new Merge((EObject) context.getPropertyValue(SOURCE), (EObject) context.getPropertyValue(TARGET))
				.merge(config == null ? new FuseConfiguration() : config);
	}

	/** A delta on a feature of the affected object (the containment of an added or deleted element). */
	private static class FeatureDelta extends DeltaImpl {
		final EObject affected;
		final EStructuralFeature feature;

		FeatureDelta(DeltaType type, EObject affected, EStructuralFeature feature) {
			super(type, null, null);
			this.affected = affected;
			this.feature = feature;
		}

		public EObject getAffectedObject() {
			return affected;
		}
	}

	private static class Merge {
		final Map matches = new HashMap();
		final List deltas = new ArrayList();

		Merge(EObject source, EObject target) {
			match(source, target);
			for (Iterator it = new ArrayList(matches.entrySet()).iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				compareReferences((EObject) entry.getKey(), (EObject) entry.getValue());
			}
		}

		private void match(EObject source, EObject target) {
			matches.put(source, target);
			for (Iterator it = source.eClass().getEAllAttributes().iterator(); it.hasNext();) {
				EAttribute attribute = (EAttribute) it.next();
				if (compared(attribute) && !equal(source.eGet(attribute), target.eGet(attribute))) {
					add(DeltaType.CHANGE_DELTA_LITERAL, source, attribute, source, target, source.eGet(attribute), target.eGet(attribute));
				}
			}
			for (Iterator it = source.eClass().getEAllContainments().iterator(); it.hasNext();) {
				EReference containment = (EReference) it.next();
				if (!compared(containment)) {
					continue;
				}
				List sourceChildren = children(source, containment);
				List targetChildren = new ArrayList(children(target, containment));
				for (Iterator c = sourceChildren.iterator(); c.hasNext();) {
					EObject child = (EObject) c.next();
					EObject counterpart = counterpart(child, sourceChildren, targetChildren);
					if (counterpart == null) {
						add(DeltaType.ADD_DELTA_LITERAL, child, containment, source, target, child, null);
					} else {
						targetChildren.remove(counterpart);
						match(child, counterpart);
					}
				}
				for (Iterator c = targetChildren.iterator(); c.hasNext();) {
					EObject child = (EObject) c.next();
					add(DeltaType.DELETE_DELTA_LITERAL, child, containment, source, target, null, child);
				}
			}
		}

		private void compareReferences(EObject source, EObject target) {
			for (Iterator it = source.eClass().getEAllReferences().iterator(); it.hasNext();) {
				EReference reference = (EReference) it.next();
				if (reference.isContainment() || reference.isContainer() || reference.isMany() || !compared(reference)) {
					continue;
				}
				Object value = source.eGet(reference);
				Object mapped = matches.containsKey(value) ? matches.get(value) : value;
				if (mapped != target.eGet(reference)) {
					add(DeltaType.CHANGE_DELTA_LITERAL, source, reference, source, target, value, target.eGet(reference));
				}
			}
		}

		private static boolean compared(EStructuralFeature feature) {
			return feature.isChangeable() && !feature.isDerived() && !feature.isTransient() && !feature.isVolatile();
		}

		private static List children(EObject object, EReference containment) {
			Object value = object.eGet(containment);
			if (containment.isMany()) {
				return (List) value;
			}
			List list = new ArrayList();
			if (value != null) {
				list.add(value);
			}
			return list;
		}

		/** The unmatched target child of the same kind and name (or, unnamed, at the same place among its kind). */
		private static EObject counterpart(EObject child, List sourceChildren, List targetChildren) {
			Object name = name(child);
			int place = 0;
			for (Iterator it = sourceChildren.iterator(); it.hasNext();) {
				EObject other = (EObject) it.next();
				if (other == child) {
					break;
				}
				if (other.eClass() == child.eClass() && name(other) == null) {
					place++;
				}
			}
			for (Iterator it = targetChildren.iterator(); it.hasNext();) {
				EObject candidate = (EObject) it.next();
				if (candidate.eClass() != child.eClass()) {
					continue;
				}
				if (name != null ? name.equals(name(candidate)) : name(candidate) == null && place-- == 0) {
					return candidate;
				}
			}
			return null;
		}

		private static Object name(EObject object) {
			EStructuralFeature feature = object.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
			return feature instanceof EAttribute ? object.eGet(feature) : null;
		}

		private static boolean equal(Object a, Object b) {
			return a == null ? b == null : a.equals(b);
		}

		private void add(DeltaType type, EObject affected, EStructuralFeature feature, EObject source, EObject target,
				Object sourceValue, Object targetValue) {
			deltas.add(new DeltaInfo(new FeatureDelta(type, affected, feature), source, target, sourceValue, targetValue));
		}

		private static boolean selected(DeltaInfo delta, FuseConfiguration config) {
			for (int i = 0; config.deltaFilters != null && i < config.deltaFilters.length; i++) {
				IDeltaFilter filter = config.deltaFilters[i];
				if (filter.isEnabled() && !filter.filterDelta(delta)) {
					return false;
				}
			}
			return config.initialSelectionFilter == null || config.initialSelectionFilter.filterDelta(delta);
		}

		/** Merges the selected deltas into the target: additions copied (their references to matched elements
		 * pointed at the target's), deletions removed, changes set. */
		void merge(FuseConfiguration config) {
			EcoreUtil.Copier copier = new EcoreUtil.Copier() {
				private static final long serialVersionUID = 1L;

				public EObject get(Object key) {
					EObject copy = super.get(key);
					return copy != null ? copy : (EObject) matches.get(key);
				}
			};
			List selected = new ArrayList();
			for (Iterator it = deltas.iterator(); it.hasNext();) {
				DeltaInfo delta = (DeltaInfo) it.next();
				if (selected(delta, config)) {
					selected.add(delta);
				}
			}
			for (Iterator it = selected.iterator(); it.hasNext();) {
				DeltaInfo delta = (DeltaInfo) it.next();
				EStructuralFeature feature = ((FeatureDelta) delta.getDelta()).feature;
				EObject target = delta.getAffectedTargetEObject();
				if (delta.getDeltaType() == DeltaType.ADD_DELTA_LITERAL) {
					EObject copy = copier.copy((EObject) delta.getDeltaSourceObject());
					if (feature.isMany()) {
						((List) target.eGet(feature)).add(copy);
					} else {
						target.eSet(feature, copy);
					}
				} else if (delta.getDeltaType() == DeltaType.DELETE_DELTA_LITERAL) {
					EcoreUtil.remove((EObject) delta.getDeltaTargetObject());
				} else if (feature instanceof EReference) {
					Object value = delta.getDeltaSourceObject();
					target.eSet(feature, value == null ? null : copier.get(value) != null ? copier.get(value) : value);
				} else {
					target.eSet(feature, delta.getDeltaSourceObject());
				}
			}
			copier.copyReferences();
		}
	}
}
