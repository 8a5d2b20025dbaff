package com.ibm.datatools.compare;

import com.ibm.datatools.compare.bg.BGAnnotationItemDescriptor;
import com.ibm.datatools.compare.bg.BGUtilities;
import com.ibm.datatools.internal.compare.ColumnOrderCompareItem;
import com.ibm.datatools.internal.compare.CommentCompareItem;
import com.ibm.datatools.internal.compare.CompareItemDescriptorRegistry;
import com.ibm.datatools.internal.compare.EAnnotationCompareItem;
import com.ibm.datatools.internal.compare.EClassItemDescriptor;
import com.ibm.datatools.internal.compare.FeatureItemDescriptor;
import com.ibm.datatools.internal.compare.IndexMemberCompareItem;
import com.ibm.datatools.internal.compare.Messages;
import com.ibm.datatools.internal.compare.SupplementCompareItem;
import com.ibm.datatools.internal.compare.VirtualPropertyItemDescriptor;
import com.ibm.datatools.internal.compare.VirtualPropertyRegistry;
import com.ibm.datatools.internal.compare.util.CompareItemUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * Compares two data models (or two objects of them) and builds the tree of their differences:
 * an {@link EClassCompareItem}-like item per object pair that differs, with children for its
 * differing attributes and references, for the objects it contains that were added, removed or
 * changed, for its annotations, its virtual properties (privileges ...) and the properties the
 * contributed descriptor factories give. Objects are paired by class and name (privileges by
 * action, grantee and object, index members by column, unnamed objects by position).
 * <p>
 * One comparator is kept per key (the compare editor's configuration, or null for the shared
 * one); its state holds the values of one comparison and the editor.
 */
public class DataModelComparator {

	/** the state entry that holds the comparator's key */
	public static final String COMPARATOR_KEY = "Data Model Comparator Key"; //$NON-NLS-1$

	private static final String UDP = "UDP"; //$NON-NLS-1$
	private static final String COLUMN_DOMAIN = "ColumnDomain"; //$NON-NLS-1$
	private static final String BG_ASSIGN = "BG_ASSIGN"; //$NON-NLS-1$
	private static final String BG_GOVERNS_ASSIGN = "BG_GOVERNS_ASSIGN"; //$NON-NLS-1$
	private static final String SQL_MODEL_URI = "http:///org/eclipse/datatools/modelbase/sql"; //$NON-NLS-1$

	private static final Map instances = new HashMap();

	private final CompareEditorState state = new CompareEditorState();

	private String databaseMigrationMessage;

	private DataModelComparator(Object key) {
		state.put(COMPARATOR_KEY, key);
	}

	/** @return the comparator kept under key, made at the first call */
	public static DataModelComparator getInstance(Object key) {
		synchronized (instances) {
			DataModelComparator comparator = (DataModelComparator) instances.get(key);
			if (comparator == null) {
				comparator = new DataModelComparator(key);
				instances.put(key, comparator);
			}
			return comparator;
		}
	}

	/** @return the shared comparator */
	public static DataModelComparator getInstance() {
		return getInstance(null);
	}

	/** Drops the comparator kept under key with its state. */
	public static void dispose(Object key) {
		synchronized (instances) {
			instances.remove(key);
		}
	}

	/** @return the state of this comparator's comparisons, which the items it builds carry */
	public CompareEditorState getStateRepository() {
		return state;
	}

	/** @return the same state, as the compare editor reads it */
	public CompareEditorState getEditorState() {
		return state;
	}

	/**
	 * @return a warning when the last full comparison paired databases of different vendors or
	 *         versions, else null
	 */
	public String getDatabaseMigrationMessage() {
		return databaseMigrationMessage;
	}

	/**
	 * @return the differences between left and right, null when there are none; an item with one
	 *         side null when only one side is given
	 */
	public CompareItem compare(EObject left, EObject right, EObject ancestor) {
		return compare(left, right, ancestor, null, null, false, false, null);
	}

	/** @param filterOutNonLogical compare only what the base SQL model defines */
	public CompareItem compare(EObject left, EObject right, EObject ancestor, boolean filterOutNonLogical) {
		return compare(left, right, ancestor, null, null, filterOutNonLogical, false, null);
	}

	public CompareItem compare(EObject left, EObject right, EObject ancestor, boolean filterOutNonLogical,
			boolean typeFilter) {
		return compare(left, right, ancestor, null, null, filterOutNonLogical, typeFilter, null);
	}

	public CompareItem compare(EObject left, EObject right, EObject ancestor, EObject[] selected,
			EObject[] selectedSource, boolean filterOutNonLogical, boolean typeFilter) {
		return compare(left, right, ancestor, selected, selectedSource, filterOutNonLogical, typeFilter, null);
	}

	/**
	 * @param selected when not null, only these left objects (with their containers and contents)
	 *            are compared
	 * @param selectedSource the same for the right side
	 * @param filterOutNonLogical compare only what the base SQL model defines (no vendor extras)
	 * @param typeFilter when true, only objects of the types the filter map's lists name (qualified
	 *            interface names) are compared, with the objects that contain them
	 * @param filterMap lists of type names, e.g. by vendor
	 */
	public CompareItem compare(EObject left, EObject right, EObject ancestor, EObject[] selected,
			EObject[] selectedSource, boolean filterOutNonLogical, boolean typeFilter, Map filterMap) {
		if (left == null && right == null) {
			return null;
		}
		Context context = new Context(selected, selectedSource, filterOutNonLogical,
				typeFilter ? typeNames(filterMap) : null);
		databaseMigrationMessage = migrationMessage(left, right);
		CompareItem item = context.compareObjects(left, right, ancestor);
		if (item != null) {
			item.setState(state);
		}
		return item;
	}

	private static Set typeNames(Map filterMap) {
		Set names = new HashSet();
		if (filterMap != null) {
			for (Iterator it = filterMap.values().iterator(); it.hasNext();) {
				Object list = it.next();
				if (list instanceof List) {
					for (Iterator it2 = ((List) list).iterator(); it2.hasNext();) {
						Object name = it2.next();
						if (name instanceof String) {
							names.add(name);
						}
					}
				}
			}
		}
		return names;
	}

	private static String migrationMessage(EObject left, EObject right) {
		EObject l = root(left);
		EObject r = root(right);
		if (l instanceof Database && r instanceof Database) {
			Database ld = (Database) l;
			Database rd = (Database) r;
			if (!same(ld.getVendor(), rd.getVendor()) || !same(ld.getVersion(), rd.getVersion())) {
				return MessageFormat.format(Messages.DATABASE_MIGRATION,
						new Object[] { ld.getVendor(), ld.getVersion(), rd.getVendor(), rd.getVersion() });
			}
		}
		return null;
	}

	private static EObject root(EObject obj) {
		return obj == null ? null : ContainmentServiceImpl.INSTANCE.getRootElement(obj);
	}

	/** Values are the same when equal, null and "" counting as equal. */
	static boolean same(Object l, Object r) {
		if (l == null || "".equals(l)) { //$NON-NLS-1$
			return r == null || "".equals(r); //$NON-NLS-1$
		}
		return l.equals(r);
	}

	private static void add(CompareItem parent, CompareItem child) {
		parent.getChildren().add(child);
		child.setParent(parent);
	}

	/** One comparison's settings, passed along so nested comparisons keep their own. */
	private static class Context {
		private final EObject[] selected;
		private final EObject[] selectedSource;
		private final boolean filterOutNonLogical;
		private final Set types;

		/** the compare options, read once per comparison */
		private final boolean ignoreDescription = ComparePlugin.isCompareOption("ignore_description"); //$NON-NLS-1$
		private final boolean ignoreLabel = ComparePlugin.isCompareOption("ignore_label"); //$NON-NLS-1$
		private final boolean ignoreUDP = ComparePlugin.isCompareOption("ignore_udp"); //$NON-NLS-1$
		private final boolean ignoreColumnOrder = ComparePlugin.isCompareOption("ignore_column_order"); //$NON-NLS-1$
		private final boolean ignorePrivileges = ComparePlugin.isCompareOption("ignore_privileges"); //$NON-NLS-1$
		private final boolean ignoreSequenceStart = ComparePlugin.isCompareOption("ignore_sequence_start"); //$NON-NLS-1$
		private final boolean ignoreCase = ComparePlugin.isCompareOption("ignore_capitalization_differences"); //$NON-NLS-1$
		private final boolean ignoreWhitespace = ComparePlugin.isCompareOption("ignore_whitespace_differences"); //$NON-NLS-1$
		private final boolean ignoreIndexExpressionQuotes = ComparePlugin.isCompareOption("ignore_idx_exp_quote_differences"); //$NON-NLS-1$
		private final boolean ignoreIndexExpressionWhitespace = ComparePlugin.isCompareOption("ignore_idx_exp_whitespace_differences"); //$NON-NLS-1$

		Context(EObject[] selected, EObject[] selectedSource, boolean filterOutNonLogical, Set types) {
			this.selected = selected;
			this.selectedSource = selectedSource;
			this.filterOutNonLogical = filterOutNonLogical;
			this.types = types;
		}

		/**
		 * Values are the same when equal; texts also when they differ only in case or white space
		 * under the options "ignore_capitalization_differences" and "ignore_whitespace_differences".
		 */
		private boolean sameValue(Object l, Object r) {
			if (same(l, r)) {
				return true;
			}
			if (!(l instanceof String) || !(r instanceof String)) {
				return false;
			}
			String ls = (String) l;
			String rs = (String) r;
			if (ignoreWhitespace) {
				ls = ls.trim().replaceAll("\\s+", " "); //$NON-NLS-1$ //$NON-NLS-2$
				rs = rs.trim().replaceAll("\\s+", " "); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return ignoreCase ? ls.equalsIgnoreCase(rs) : ls.equals(rs);
		}

		/** The members of an index as text, its expressions read under the index expression options. */
		private String indexMembers(EObject index) {
			String value = (String) new IndexMemberCompareItem.Descriptor().getValue(index);
			if (value != null && ignoreIndexExpressionQuotes) {
				value = value.replace("\"", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (value != null && ignoreIndexExpressionWhitespace) {
				value = value.replaceAll("\\s+", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return value;
		}

		CompareItem compareObjects(EObject left, EObject right, EObject ancestor) {
			EClass eClass = left != null ? left.eClass() : right.eClass();
			IDataModelComparator comparator = CompareItemDescriptorRegistry.INSTANCE.getComparator(eClass);
			if (comparator != null) {
				return comparator.compare(left, right, ancestor, filterOutNonLogical);
			}
			CompareItem item = createObjectItem(left, right, ancestor);
			if (left == null || right == null) {
				return item;
			}
			compareFeatures(item, left, right, ancestor);
			return item.getChildren().isEmpty() ? null : item;
		}

		private CompareItem createObjectItem(EObject left, EObject right, EObject ancestor) {
			EObject obj = left != null ? left : right;
			EClassItemDescriptor desc = new EClassItemDescriptor(obj.eClass());
			if (obj instanceof Comment) {
				return new CommentCompareItem(desc, left, right, ancestor);
			}
			return desc.createCompareItem(left, right, ancestor);
		}

		/**
		 * Adds to item the differences between left and right: the objects they contain (as the
		 * containment service sees it, by containment feature), their attributes and references,
		 * annotations, virtual properties and contributed properties.
		 */
		void compareFeatures(CompareItem item, EObject left, EObject right, EObject ancestor) {
			EClass eClass = left.eClass();
			Map leftContents = contents(left);
			Map rightContents = contents(right);
			Map ancestorContents = ancestor == null ? Collections.EMPTY_MAP : contents(ancestor);
			Set contentFeatures = new java.util.LinkedHashSet(leftContents.keySet());
			contentFeatures.addAll(rightContents.keySet());
			for (Iterator it = contentFeatures.iterator(); it.hasNext();) {
				EStructuralFeature f = (EStructuralFeature) it.next();
				if (!isIgnored(f)) {
					compareContents(item, left, right, ancestor, f, list(leftContents, f), list(rightContents, f),
							list(ancestorContents, f));
				}
			}
			List rightFeatures = right.eClass().getEAllStructuralFeatures();
			for (Iterator it = eClass.getEAllStructuralFeatures().iterator(); it.hasNext();) {
				EStructuralFeature f = (EStructuralFeature) it.next();
				if (!rightFeatures.contains(f) || f.isDerived() || f.isTransient() || f.isVolatile()
						|| contentFeatures.contains(f) || f == EcorePackage.eINSTANCE.getEModelElement_EAnnotations()
						|| VirtualPropertyRegistry.INSTANCE.isOverridden(eClass, f) || isIgnored(f)) {
					continue;
				}
				if (f instanceof EAttribute) {
					if (f == SQLSchemaPackage.eINSTANCE.getIdentitySpecifier_StartValue() && ignoreSequenceStart
							&& CompareItemUtil.getContainer(left) instanceof Sequence) {
						continue;
					}
					if (!sameValue(left.eGet(f), right.eGet(f))) {
						add(item, new FeatureItemDescriptor(f).createCompareItem(left, right, ancestor));
					}
				} else {
					EReference ref = (EReference) f;
					if (ref.isContainment() || ref.isContainer() || isContainerReference(left, ref)
							|| isContainerReference(right, ref)) {
						continue;
					}
					if (!referenceKeys(left, ref).equals(referenceKeys(right, ref))) {
						add(item, new FeatureItemDescriptor(f).createCompareItem(left, right, ancestor));
					}
				}
			}
			if (left instanceof EModelElement && right instanceof EModelElement) {
				compareAnnotations(item, (EModelElement) left, (EModelElement) right, ancestor);
			}
			compareVirtualProperties(item, left, right, ancestor);
			for (Iterator it = CompareItemDescriptorRegistry.INSTANCE.getFactories(eClass).iterator(); it.hasNext();) {
				CompareItemDescriptor[] descs = ((CompareItemDescriptorFactory) it.next())
						.getCompareItemDescriptor(ancestor, left, right);
				for (int i = 0; descs != null && i < descs.length; i++) {
					if (!same(descs[i].getValue(left), descs[i].getValue(right))) {
						add(item, descs[i].createCompareItem(left, right, ancestor));
					}
				}
			}
		}

		/** @return the objects obj contains, by the containment feature that holds them */
		private Map contents(EObject obj) {
			Map byFeature = new LinkedHashMap();
			for (Iterator it = CompareItemUtil.getContents(obj).iterator(); it.hasNext();) {
				EObject child = (EObject) it.next();
				EStructuralFeature f = CompareItemUtil.getContainmentFeature(child);
				if (f == null || VirtualPropertyRegistry.INSTANCE.isOverridden(obj.eClass(), f)) {
					continue;
				}
				List list = (List) byFeature.get(f);
				if (list == null) {
					list = new ArrayList();
					byFeature.put(f, list);
				}
				list.add(child);
			}
			return byFeature;
		}

		private List list(Map contents, EStructuralFeature f) {
			List list = (List) contents.get(f);
			return list == null ? Collections.EMPTY_LIST : list;
		}

		/** @return true when the reference holds obj's container (e.g. a table's schema) */
		private boolean isContainerReference(EObject obj, EReference ref) {
			Object value = obj.eGet(ref);
			return value != null && value == ContainmentServiceImpl.INSTANCE.getContainer(obj);
		}

		private boolean isIgnored(EStructuralFeature f) {
			if (filterOutNonLogical) {
				String uri = f.getEContainingClass().getEPackage().getNsURI();
				if (uri == null || !(uri.startsWith(SQL_MODEL_URI) || uri.equals(EcorePackage.eNS_URI))) {
					return true;
				}
			}
			if (f == SQLSchemaPackage.eINSTANCE.getSQLObject_Description()) {
				return ignoreDescription;
			}
			if (f == SQLSchemaPackage.eINSTANCE.getSQLObject_Label()) {
				return ignoreLabel;
			}
			return false;
		}

		private void compareContents(CompareItem item, EObject left, EObject right, EObject ancestor,
				EStructuralFeature ref, List leftContents, List rightContents, List ancestorContents) {
			if (ref == SQLConstraintsPackage.eINSTANCE.getIndex_Members()) {
				if (!same(indexMembers(left), indexMembers(right))) {
					add(item, new IndexMemberCompareItem.Descriptor().createCompareItem(left, right, ancestor));
				}
				return;
			}
			List leftObjects = included(leftContents, true);
			List rightObjects = included(rightContents, false);
			Map rightByKey = keyed(rightObjects);
			Map ancestorByKey = keyed(ancestorContents);
			Map leftByKey = keyed(leftObjects);
			List leftPaired = new ArrayList();
			List rightPaired = new ArrayList();
			for (Iterator it = leftByKey.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				EObject l = (EObject) e.getValue();
				EObject r = (EObject) rightByKey.remove(e.getKey());
				EObject a = (EObject) ancestorByKey.get(e.getKey());
				if (r != null && r.eClass() != l.eClass()) {
					rightByKey.put(e.getKey() + "#", r); //$NON-NLS-1$
					r = null;
				}
				CompareItem child = r == null ? createObjectItem(l, null, a) : compareObjects(l, r, a);
				if (r != null) {
					leftPaired.add(l);
					rightPaired.add(r);
				}
				if (child != null) {
					add(item, child);
				}
			}
			for (Iterator it = rightByKey.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				add(item, createObjectItem(null, (EObject) e.getValue(), (EObject) ancestorByKey.get(e.getKey())));
			}
			if (ref == SQLTablesPackage.eINSTANCE.getTable_Columns()) {
				if (!ignoreColumnOrder && !rightObjects.isEmpty() && !sameOrder(leftPaired, rightPaired, rightObjects)) {
					add(item, new ColumnOrderCompareItem.Descriptor().createCompareItem(left, right, ancestor));
				}
			} else if (ref == SQLRoutinesPackage.eINSTANCE.getRoutine_Parameters()
					|| ref == SQLDataTypesPackage.eINSTANCE.getStructuredUserDefinedType_Attributes()) {
				List rightOrder = new ArrayList(rightPaired);
				rightOrder.retainAll(rightObjects);
				sortBy(rightOrder, rightObjects);
				for (int i = 0; i < rightPaired.size(); i++) {
					if (rightOrder.indexOf(rightPaired.get(i)) != i) {
						add(item, new SupplementCompareItem.Descriptor().createCompareItem(
								(EObject) leftPaired.get(i), (EObject) rightPaired.get(i), null));
					}
				}
			}
		}

		/** @return true when the paired right objects stand in right in the order of their left partners */
		private boolean sameOrder(List leftPaired, List rightPaired, List rightObjects) {
			List rightOrder = new ArrayList(rightPaired);
			sortBy(rightOrder, rightObjects);
			return rightOrder.equals(rightPaired);
		}

		private void sortBy(List list, final List order) {
			Collections.sort(list, new java.util.Comparator() {
				public int compare(Object a, Object b) {
					return order.indexOf(a) - order.indexOf(b);
				}
			});
		}

		private void compareAnnotations(CompareItem item, EModelElement left, EModelElement right, EObject ancestor) {
			String[] sources = { UDP, COLUMN_DOMAIN };
			for (int i = 0; i < sources.length; i++) {
				if (sources[i] == UDP && ignoreUDP) {
					continue;
				}
				EAnnotation la = left.getEAnnotation(sources[i]);
				EAnnotation ra = right.getEAnnotation(sources[i]);
				Set keys = new java.util.LinkedHashSet();
				if (la != null) {
					keys.addAll(la.getDetails().keySet());
				}
				if (ra != null) {
					keys.addAll(ra.getDetails().keySet());
				}
				for (Iterator it = keys.iterator(); it.hasNext();) {
					CompareItemDescriptor d = new EAnnotationCompareItem.Descriptor(sources[i], (String) it.next());
					if (!sameValue(d.getValue(left), d.getValue(right))) {
						add(item, d.createCompareItem(left, right, ancestor));
					}
				}
			}
			String[] bgSources = { BG_ASSIGN, BG_GOVERNS_ASSIGN };
			for (int i = 0; i < bgSources.length; i++) {
				compareBGTerms(item, left, right, ancestor, bgSources[i]);
			}
		}

		/** Pairs the glossary terms of the two sides by their identifiers (the "RID" values). */
		private void compareBGTerms(CompareItem item, EModelElement left, EModelElement right, EObject ancestor, String source) {
			EAnnotation la = left.getEAnnotation(source);
			EAnnotation ra = right.getEAnnotation(source);
			Map rightKeys = new LinkedHashMap();
			if (ra != null) {
				for (Iterator it = BGUtilities.INSTANCE.getBGTermKeys(ra).iterator(); it.hasNext();) {
					String key = (String) it.next();
					rightKeys.put(ra.getDetails().get(key), key);
				}
			}
			if (la != null) {
				for (Iterator it = BGUtilities.INSTANCE.getBGTermKeys(la).iterator(); it.hasNext();) {
					String leftKey = (String) it.next();
					String rightKey = (String) rightKeys.remove(la.getDetails().get(leftKey));
					BGAnnotationItemDescriptor d = new BGAnnotationItemDescriptor(source, leftKey, rightKey);
					if (rightKey == null || !d.getValue(left, leftKey).equals(d.getValue(right, rightKey))) {
						add(item, d.createCompareItem(left, right, ancestor));
					}
				}
			}
			for (Iterator it = rightKeys.values().iterator(); it.hasNext();) {
				add(item, new BGAnnotationItemDescriptor(source, null, (String) it.next()).createCompareItem(left, right, ancestor));
			}
		}

		private void compareVirtualProperties(CompareItem item, EObject left, EObject right, EObject ancestor) {
			Iterator it = VirtualPropertyRegistry.INSTANCE
					.getOverriddenCompareItemDescriptors(ancestor, left, right, left.eClass()).iterator();
			while (it.hasNext()) {
				VirtualPropertyItemDescriptor d = (VirtualPropertyItemDescriptor) it.next();
				if (!right.eClass().getEAllStructuralFeatures().containsAll(java.util.Arrays.asList(d.getEReferences()))
						|| (d.getEReferences()[0].getEReferenceType().getEPackage() == org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage.eINSTANCE
								&& ignorePrivileges)) {
					continue;
				}
				CompareItem property = d.createCompareItem(left, right, ancestor);
				Map rightByKey = keyed(included((List) d.getValue(right), false));
				for (Iterator it2 = keyed(included((List) d.getValue(left), true)).entrySet().iterator(); it2.hasNext();) {
					Map.Entry e = (Map.Entry) it2.next();
					EObject l = (EObject) e.getValue();
					EObject r = (EObject) rightByKey.remove(e.getKey());
					CompareItem child = d.createDescendantItem(l, r, null);
					if (r != null) {
						compareFeatures(child, l, r, null);
						if (child.getChildren().isEmpty()) {
							continue;
						}
					}
					add(property, child);
				}
				for (Iterator it2 = rightByKey.values().iterator(); it2.hasNext();) {
					add(property, d.createDescendantItem(null, (EObject) it2.next(), null));
				}
				if (!property.getChildren().isEmpty()) {
					add(item, property);
				}
			}
		}

		/** @return the objects of the list that the selection and the type filter let in */
		private List included(List objects, boolean isLeft) {
			EObject[] selection = isLeft ? selected : selectedSource;
			if (selection == null && types == null) {
				return objects;
			}
			List result = new ArrayList();
			for (Iterator it = objects.iterator(); it.hasNext();) {
				EObject obj = (EObject) it.next();
				if (isSelected(obj, selection) && isOfFilteredType(obj)) {
					result.add(obj);
				}
			}
			return result;
		}

		private boolean isSelected(EObject obj, EObject[] selection) {
			if (selection == null) {
				return true;
			}
			for (int i = 0; i < selection.length; i++) {
				if (selection[i] != null && (contains(obj, selection[i]) || contains(selection[i], obj))) {
					return true;
				}
			}
			return false;
		}

		private boolean contains(EObject container, EObject obj) {
			for (EObject o = obj; o != null; o = CompareItemUtil.getContainer(o)) {
				if (o == container) {
					return true;
				}
			}
			return false;
		}

		private boolean isOfFilteredType(EObject obj) {
			if (types == null || hasType(obj)) {
				return true;
			}
			for (Iterator it = obj.eAllContents(); it.hasNext();) {
				if (hasType((EObject) it.next())) {
					return true;
				}
			}
			return false;
		}

		private boolean hasType(EObject obj) {
			if (types.contains(obj.eClass().getInstanceClassName())) {
				return true;
			}
			for (Iterator it = obj.eClass().getEAllSuperTypes().iterator(); it.hasNext();) {
				if (types.contains(((EClass) it.next()).getInstanceClassName())) {
					return true;
				}
			}
			return false;
		}
	}

	/** @return the objects by their pairing keys, in order */
	static Map keyed(List objects) {
		Map byKey = new LinkedHashMap();
		Map counts = new HashMap();
		for (Iterator it = objects.iterator(); it.hasNext();) {
			EObject obj = (EObject) it.next();
			String key = identity(obj);
			Integer n = (Integer) counts.get(key);
			counts.put(key, Integer.valueOf(n == null ? 1 : n.intValue() + 1));
			byKey.put(n == null ? key : key + "#" + n, obj); //$NON-NLS-1$
		}
		return byKey;
	}

	static String identity(EObject obj) {
		return CompareItemUtil.getIdentity(obj);
	}

	static List referenceKeys(EObject obj, EReference ref) {
		return CompareItemUtil.getReferencedPaths(obj, ref);
	}
}
