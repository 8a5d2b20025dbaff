/*
 * Specializes the MSL compare and merge session for data models: it owns a private resource set,
 * plugs in data-model versions of the matcher, delta generator, resolver and conflict analyzer,
 * and supplies the delta tree filters and builders the UI offers. Saving the merged contributor is
 * bracketed by two steps. Before the superclass save, foreign-key lists on tables touched by add
 * or delete deltas are trimmed of keys outside the merged resource, and change descriptions are
 * stripped from its root contents. After the save, the trimmed lists are restored from
 * referenceListToOriginalValueListMap, which is then cleared.
 */
package com.ibm.datatools.xtools.compare.ui.internal;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.internal.core.resource.SaveListener;
import com.ibm.datatools.xtools.compare.ui.internal.l10n.DatatoolsMessages;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.xtools.comparemerge.core.utils.IInputOutputDescriptor;
import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.conflictanalyzer.ConflictAnalyzer;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.DeltaGenerator;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.deltaresolver.DeltaResolver;
import com.ibm.xtools.comparemerge.emf.delta.logic.LogicResource;
import com.ibm.xtools.comparemerge.emf.delta.logic.LogicalMatcher;
import com.ibm.xtools.comparemerge.emf.delta.util.DeltaUtil;
import com.ibm.xtools.comparemerge.emf.deltatree.DeltaTreeBuilder;
import com.ibm.xtools.comparemerge.emf.deltatree.DeltaTreeFilter;
import com.ibm.xtools.comparemerge.emf.deltatree.IDeltaTreeBuilder;
import com.ibm.xtools.comparemerge.emf.deltatree.IDeltaTreeContext;
import com.ibm.xtools.comparemerge.emf.deltatree.IDeltaTreeFilter;
import com.ibm.xtools.comparemerge.emf.internal.l10n.Messages;
import com.ibm.xtools.comparemerge.emf.internal.services.AdapterFactoryCreatorService;
import com.ibm.xtools.comparemerge.msl.controller.MSLMergeManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.DependencyImpl;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.change.ChangePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;
import org.eclipse.gmf.runtime.emf.core.edit.MRunnable;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public class DatatoolsMergeManager extends MSLMergeManager {
	
	/**
	 * Created in the constructor and handed to the compare editing domain in init.
	 * disposeResources clears it and sets it to null, so getResourceSet returns null after
	 * disposal.
	 */
	private ResourceSet resourceSet;

	/**
	 * Keyed by the live reference list object, with a copy of that list's contents from before
	 * trimming as the value. An identity map is used because lists compare and hash by content,
	 * and a list's hash changes when it is trimmed. removeDanglingReferences fills it, and
	 * postSaveMergedContributor drains it.
	 */
	protected Map referenceListToOriginalValueListMap = new IdentityHashMap();

	/**
	 * Default constructor
	 */
	public DatatoolsMergeManager() {
		resourceSet = new ResourceSetImpl();
	}

	protected Resource createResource(ResourceSet resourceSet, URI resourceUri) {
		return resourceSet.createResource(resourceUri);
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	@Override
	public void init(MergeSessionInfo sessionInfo) {
		super.init(sessionInfo);
		// The editing domain is replaced only when the plugin's domain is a
		// TransactionalEditingDomainImpl; otherwise the one set by the superclass stays.
		TransactionalEditingDomain ed = DataToolsPlugin.getDefault().getEditingDomain();
		if ( ed instanceof TransactionalEditingDomainImpl){
			TransactionalEditingDomainImpl domainImpl = (TransactionalEditingDomainImpl)ed;
		setEditingDomain(new DatatoolsCompareEditingDomain(domainImpl, resourceSet));
	}
	}

	/**
	 * Returns four filters, each of which hides every delta of one DeltaType: add, delete, change
	 * or move.
	 */
	protected IDeltaTreeFilter[] getDefaultDataToolsDeltaTreeFilters() {

		return new IDeltaTreeFilter[] {
				new DeltaTreeFilter("AddDeltaFilter", //$NON-NLS-1$
						Messages.DeltatTypeFilter_noAdds, DeltaType.ADD_DELTA_LITERAL),
				new DeltaTreeFilter("DeleteDeltaFilter", //$NON-NLS-1$
						Messages.DeltatTypeFilter_noDeletes, DeltaType.DELETE_DELTA_LITERAL),
				new DeltaTreeFilter("ChangeDeltaFilter", //$NON-NLS-1$
						Messages.DeltatTypeFilter_noChanges, DeltaType.CHANGE_DELTA_LITERAL),
				new DeltaTreeFilter("MoveDeltaFilter", //$NON-NLS-1$
						Messages.DeltatTypeFilter_noMoves, DeltaType.MOVE_DELTA_LITERAL) };
	}

	protected IDeltaTreeFilter[] getDefaultDeltaTreeFilters() {
		List filters = new ArrayList();
		// A null result from the data-model defaults is tolerated, and only the two diagram
		// filters are returned in that case.
		IDeltaTreeFilter[] defaultFilters = getDefaultDataToolsDeltaTreeFilters();
		if (defaultFilters != null) {
			filters.addAll(Arrays.asList(defaultFilters));
		}		
		// Hides change deltas tied to Bounds, so diagram moves and resizes do not show up as
		// differences.
		filters.add(new DeltaTreeFilter("DiagramDragAndSizeDeltaFilter", //$NON-NLS-1$
			DatatoolsMessages.DeltaTreeFilter_noBounds, DeltaType.CHANGE_DELTA_LITERAL,
			Bounds.class, 1));
		filters.add(new DeltaTreeFilter("DiagramDeltaFilter", //$NON-NLS-1$
				DatatoolsMessages.DeltaTreeFilter_noDiagrams, null,
				NotationPackage.eINSTANCE.getClass(), 3));				 

		defaultFilters = new IDeltaTreeFilter[filters.size()];
		filters.toArray(defaultFilters);
		return defaultFilters;
	}

	/**
	 * Of the five builders, only the hierarchy builder is given false as its third argument. The
	 * three grouping builders each get a grouper created from their own ID.
	 */
	protected IDeltaTreeBuilder[] getDefaultDeltaTreeBuilders() {
		return new IDeltaTreeBuilder[] {
				new DeltaTreeBuilder("HierachyStructure", //$NON-NLS-1$
						Messages.DeltaTreeBuilder_hierachy, false, null),
				new DeltaTreeBuilder("FlatStructure", //$NON-NLS-1$
						Messages.DeltaTreeBuilder_flat, true, null),
				new DeltaTreeBuilder("ConflictAndNoConflictGroups", //$NON-NLS-1$
						Messages.DeltaTreeBuilder_conflictGroup, true, createDeltaTreeGrouper("ConflictAndNoConflictGroups")), //$NON-NLS-1$
				new DeltaTreeBuilder("GroupByDeltaType", //$NON-NLS-1$
						Messages.DeltaTreeBuilder_deltaTypeGroup, true, createDeltaTreeGrouper("GroupByDeltaType")), //$NON-NLS-1$
				new DeltaTreeBuilder("GroupByEClass", //$NON-NLS-1$
						Messages.DeltaTreeBuilder_eClassGroup, true, createDeltaTreeGrouper("GroupByEClass")) //$NON-NLS-1$
		};
	}

	@Override
	protected void disposeResources() {
		super.disposeResources();
		// The set is nulled only when its resource list is non-null, so a later disposal call
		// skips this block.
		if (resourceSet != null) {
			if (resourceSet.getResources() != null) {
				resourceSet.getResources().clear();
				resourceSet = null;
			}
		}
	}

	/**
	 * Cross-reference adapters are detached through the iterator's remove so the adapter list is
	 * not modified while it is being walked. This happens before unload. If the resource belongs
	 * to a set, the set's adapters and URI converter are then cleared as well, which affects every
	 * resource in that set, not just this one.
	 */
	protected void disposeResource(Resource resource) {
		ResourceSet rs = resource.getResourceSet();
		for (Iterator i = resource.eAdapters().iterator(); i.hasNext();) {
			Object adapter = i.next();
			if (adapter instanceof ECrossReferenceAdapter) {
				ECrossReferenceAdapter crossAdapter = (ECrossReferenceAdapter) adapter;
				crossAdapter.unsetTarget(resource);
				i.remove();
			}
		}
		resource.unload();
		if (rs != null) {
			resource.eAdapters().clear();
			rs.getResources().remove(resource);
			rs.eAdapters().clear();
			rs.setURIConverter(null);
		}
	}
	 
	@Override
	public void close() {
		super.close();
		if (_sessionInfo != null) {
			_sessionInfo = null;
		}
	}
	
	/**
	 * The superclass filters come first, followed by five data-model filters in this order: name,
	 * sort, non-conflicting, transform traceability and namespace.
	 */
	@Override
	public IDeltaTreeFilter[] getDeltaTreeFilters(IContentType contentType) {

		IDeltaTreeFilter[] defaultFilters = super.getDeltaTreeFilters(contentType);

		List filters = new ArrayList();
		filters.addAll(Arrays.asList(defaultFilters));
		
		IDeltaTreeFilter dataToolsNameFilter = new IDeltaTreeFilter() {
		
			public String getDisplayName() {
				return DatatoolsMessages.DatatoolsMergeManager_Filter_Out_Name_Changes;
			}
		
			public String getID() {
				return "DataToolsNameFilter";
			}

			// Hides only change deltas whose source feature is named "name", on any class. A delta
			// with no location or no feature is kept.
			public boolean isFilterOutDelta(Delta delta, IDeltaTreeContext context) {
				if (!DeltaUtil.isChange(delta))
					return false;
				Location location = delta.getSourceLocation();
				if (location != null) {
					EStructuralFeature feature = location.getFeature();
					if (feature != null){
						String featureName = feature.getName();
						if( "name".equals(featureName)){
						return true;
						}
						else {
							return false;
			}
		}
					else {
						return false;
					}
				}
									else {
					return false;
				}
			}
		}; 
		
		IDeltaTreeFilter dataToolsSortFilter = new IDeltaTreeFilter() {
			
			public String getDisplayName() {
				return DatatoolsMessages.DatatoolsMergeManager_Filter_Out_Sort_Filter_Changes;
			}
		
			public String getID() {
				return "DataToolsSortFilter";
			}

			// Matches by feature name alone, so a change to filtering, filteringKeys, sorting or
			// sortingKeys on any class is hidden.
			public boolean isFilterOutDelta(Delta delta, IDeltaTreeContext context) {
				if (!DeltaUtil.isChange(delta))
					return false;
				Location location = delta.getSourceLocation();
				if (location != null) {
					EStructuralFeature feature = location.getFeature();
					if (feature != null){
						String featureName = feature.getName();
						if( "filtering".equals(featureName)){
							return true;
						}
						if( "filteringKeys".equals(featureName)){
							return true;
						}
						if( "sorting".equals(featureName)){
							return true;
						}
						if( "sortingKeys".equals(featureName)){
							return true;
						}
						else {
							return false;
						}
					}
					else {
						return false;
					}
				}
									else {
					return false;
				}
			}
		};
		
		filters.add(dataToolsNameFilter);
		filters.add(dataToolsSortFilter);
		
		IDeltaTreeFilter dataToolsNonConflictingFilter = new IDeltaTreeFilter() {
			
			public String getDisplayName() {
				return DatatoolsMessages.DatatoolsMergeManager_Filter_Out_Non_Conflicting_Changes;
			}
		
			public String getID() {
				return "DataToolsNonConflictingFilter";
			}

			// Hides every delta not marked as conflicting, so with this filter on only conflicts
			// remain.
			public boolean isFilterOutDelta(Delta delta, IDeltaTreeContext context) {
				//Filter out non conflicting deltas:
				if (!delta.isConflicting()){
					return true;
				}
				return false;
			}
		};
		
		filters.add(dataToolsNonConflictingFilter);

		IDeltaTreeFilter dataToolsTransformTraceabilityFilter = new IDeltaTreeFilter() {
		
			public String getDisplayName() {
				return DatatoolsMessages.DatatoolsMergeManager_Filter_Out_Transform_Traceability_Changes;
			}
		
			public String getID() {
				return "DataToolsTransformTraceabilityFilter";
			}

			// Unlike the other custom filters, this one has no isChange check, so it applies to
			// deltas of any type. It hides a delta only when the feature is the Dependency
			// targetEnd and the object is a DependencyImpl whose dependency type is "TRANSFORM
			// TRACEABILITY".
			public boolean isFilterOutDelta(Delta delta, IDeltaTreeContext context) {
				Location location = delta.getSourceLocation();
				if (location != null) {
					EStructuralFeature feature = location.getFeature();
					if (feature != null){
						EObject object = location.getObject();
						if (SQLSchemaPackage.eINSTANCE.getDependency_TargetEnd() == feature && DependencyImpl.class.isInstance(object)
							&& "TRANSFORM TRACEABILITY".equals(((DependencyImpl)object).getDependencyType())){ //$NON-NLS-1$
							return true;
						}
						else {
							return false;
						}
					}
					else {
						return false;
					}
				}
				else {
					return false;
				}
			}
		};
		
		filters.add(dataToolsTransformTraceabilityFilter);
		
		
		IDeltaTreeFilter dataToolsNamespaceFilter = new IDeltaTreeFilter() {
			
			public String getDisplayName() {
				return DatatoolsMessages.DatatoolsMergeManager_Filter_Out_Namespace_Changes;
			}
		
			public String getID() {
				return "DataToolsNamespaceFilter";
			}

			// Hides change deltas on features named namespaceSupported, namespace or
			// targetNamespace, on any class.
			public boolean isFilterOutDelta(Delta delta, IDeltaTreeContext context) {
				if (!DeltaUtil.isChange(delta))
					return false;
				Location location = delta.getSourceLocation();
				if (location != null) {
					EStructuralFeature feature = location.getFeature();
					if (feature != null){
						String featureName = feature.getName();
						if( "namespaceSupported".equals(featureName)){
							return true;
						}
						if( "namespace".equals(featureName)){
							return true;
						}
						if( "targetNamespace".equals(featureName)){
							return true;
						}
						else {
							return false;
						}
					}
					else {
						return false;
					}
				}
									else {
					return false;
				}
			}
		};
		filters.add(dataToolsNamespaceFilter);	
		
		IDeltaTreeFilter[] filterArray = new IDeltaTreeFilter[filters.size()];
		filters.toArray(filterArray);
		return filterArray;
	}


	
	/**
	 * The DatatoolsMatcher is used directly unless the left resource is a LogicResource. In that
	 * case it is wrapped in a LogicalMatcher over all the session resources.
	 */
	protected Matcher createMatcher() {
		Matcher uriFragmentMatcher = new DatatoolsMatcher();
		if (getLeftResource() instanceof LogicResource){
			return new LogicalMatcher(uriFragmentMatcher,getResources());
		}
		return uriFragmentMatcher;
	}

	protected DeltaGenerator createDeltaGenerator() {
		String ctId = getContentTypeID();
		// The adapter factory comes from the session's content type. The generator also takes
		// getMatcher, so the matcher must be available before this runs.
		AdapterFactory factory = AdapterFactoryCreatorService.getInstance().createAdapterFactory(
			Platform.getContentTypeManager().getContentType(ctId));
		DeltaGenerator deltaGenerator = new DatatoolsDeltaGenerator(ctId,
			getMatcher(), factory);
		return deltaGenerator;
	}

	protected DeltaResolver createDeltaResolver() {
		DeltaResolver deltaResolver = new DatatoolsDeltaResolver();
		initDeltaResolver(deltaResolver);
		return deltaResolver;
	}

	@Override
	public void saveMergedContributorCopy(String toPath, String rootModelName)
			throws IOException {

		// preSaveMergedContributor runs outside the try block. The finally block puts the trimmed
		// foreign-key lists back even when the superclass save throws.
		preSaveMergedContributor();
		try {
			super.saveMergedContributorCopy(toPath, rootModelName);
		} finally {
			postSaveMergedContributor();
		}

	}

	@Override
	public boolean saveMergedContributorAs(IInputOutputDescriptor output)
			throws IOException {
		preSaveMergedContributor();
		try {
			return super.saveMergedContributorAs(output);
		} finally {
			postSaveMergedContributor();
		}
	}

	private void postSaveMergedContributor() {
		try {
			// Each recorded list gets its original contents written back through setReferences.
			for (Iterator it = referenceListToOriginalValueListMap.keySet()
					.iterator(); it.hasNext();) {
				List keys = (List) it.next();
				List values = (List) referenceListToOriginalValueListMap
						.get(keys);
				setReferences(keys, values);
			}
		} finally {
			// Clearing in finally leaves the map empty even if a restore throws, so a later save
			// starts with no stale entries.
			referenceListToOriginalValueListMap.clear();
		}
	}

	private void preSaveMergedContributor() {
		// In a three-way session, the right contributor's deltas are also adjusted. The left
		// contributor's deltas are always adjusted.
		if (getSessionInfo().isThreeWay()) {
			adjustReferences(getDeltaContainer(getRightResource()));
		}

		adjustReferences(getDeltaContainer(getLeftResource()));

		// The merged resource must be an XMLResource, because cleanUp casts it. The save-start
		// notice and the cleanup run together inside one command of the plugin's command manager.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(
				new Runnable() {
					@Override
					public void run() {
						SaveListener listener = SaveListener.INSTANCE;
						listener.savingStart(getMergedResource());
						cleanUp((XMLResource) getMergedResource());
					}
				});

	}

	protected Map getLoadOptions() {
		Map options = new HashMap();
		options.put("datatools.xtools.save.merged", "1"); //$NON-NLS-1$ //$NON-NLS-2$
		// Features that the loaded packages do not define are recorded rather than lost when a
		// contributor is loaded.
		options.put(XMLResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);
		return options;
	}

	protected void adjustReferences(DeltaContainer deltaContainer) {

		// Only add and delete deltas are gathered; change and move deltas never trigger an
		// adjustment.
		List deltas = new ArrayList();
		deltas.addAll(deltaContainer.getDeltas(DeltaType.ADD_DELTA_LITERAL));
		deltas.addAll(deltaContainer.getDeltas(DeltaType.DELETE_DELTA_LITERAL));

		Resource mergedResource = getMergedResource();
		Matcher matcher = getMatcher();

		for (Iterator deltaIterator = deltas.iterator(); deltaIterator.hasNext();) {
			Delta delta = (Delta) deltaIterator.next();
			if (!(delta.getAffectedObject() instanceof BaseTable)) {
				continue;
			}
			// The delta's affected object belongs to a contributor, so its counterpart in the
			// merged resource is looked up by matching ID. The trimming applies to that
			// counterpart.
			EObject eObject = matcher.find(mergedResource, delta
					.getAffectedObjectMatchingId());
			List keys = null;

			if (eObject instanceof BaseTable) {
				BaseTable table = (BaseTable) eObject;
				// For example, if the referencing foreign keys are [fk1, fk2] and fk2 lives in
				// another resource, the list becomes [fk1] and [fk1, fk2] is recorded for the
				// restore. A null list skips this table entirely, including its primary key.
				keys = table.getReferencingForeignKeys();
				if (keys != null) {
					removeDanglingReferences(mergedResource, keys);
				} else
					continue;

				PrimaryKey primaryKey = table.getPrimaryKey();
				if (primaryKey != null) {
					keys = primaryKey.getForeignKey();
					if (keys != null) {
						removeDanglingReferences(mergedResource, keys);
					} else
						continue;
				}

			} else if (eObject instanceof LUWDatabasePackage) {
				// nothing is adjusted for database packages
			}

		}
	}

	/**
	 * Filters a copy of the list so the live list is not touched during the scan. Non-EObject
	 * entries are always kept, and an EObject is kept only when its eResource is the merged
	 * resource. The original is recorded, and the live list replaced, only when something was
	 * dropped. For example, with 3 keys of which 1 lies elsewhere, 3 != 2 triggers both steps. A
	 * second pass over an already trimmed list drops nothing, so the first recorded original is
	 * not overwritten.
	 */
	private List removeDanglingReferences(Resource mergedResource, List oldrefs) {
		List keepRefs = new ArrayList(oldrefs);
		for (Iterator refIterator = keepRefs.iterator(); refIterator.hasNext();) {
			Object key = refIterator.next();
			if (key instanceof EObject) {
				EObject object = (EObject) key;
				if (object.eResource() != mergedResource) {
					refIterator.remove();
				}
			}
		}
		if (oldrefs.size() != keepRefs.size()) {
			referenceListToOriginalValueListMap.put(oldrefs, new ArrayList(
					oldrefs));
			setReferences(oldrefs, keepRefs);
		}
		return keepRefs;

	}

	/**
	 * Returns false without changing anything when either list is null, and returns false on every
	 * other path too, so callers cannot learn the outcome from the result. The list's contents are
	 * replaced inside runMRunnable.
	 */
	protected boolean setReferences(final List oldRefs, final List newRefs) {
		if (oldRefs == null || newRefs == null)
			return false;
		MRunnable mRunnable = new MRunnable() {
			public Object run() {
				try {
					oldRefs.clear();
					oldRefs.addAll(newRefs);
					return null;
				} catch (RuntimeException e) {
					// After abandon, the exception is rethrown, caught by the outer catch below
					// and printed, so it never reaches the caller of setReferences.
					abandon();
					throw e;
				}
			}
		};
		try {
			runMRunnable(mRunnable);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;		
	}
	
	/**
	 * Only top-level contents are checked. A root is removed when its class is ChangeDescription
	 * or a subtype of it, using the iterator's remove during the walk.
	 */
	private void cleanUp(XMLResource resource) {
		for (Iterator i = resource.getContents().iterator(); i.hasNext();) {
			EObject object = (EObject) i.next();
			if (ChangePackage.eINSTANCE.getChangeDescription().isSuperTypeOf(object.eClass())){
				i.remove();
			}
		}
	}
	
	protected ConflictAnalyzer createConflictAnalyzer() {
		DatatoolsConflictAnalyzer conflictAnalyzer = new DatatoolsConflictAnalyzer();
		// The analyzer is initialized with the same content type, matcher, contributors and delta
		// containers as the rest of the session.
		conflictAnalyzer.init(getContentTypeID(), getMatcher(), getContributors(), getDeltaContainers());
		return conflictAnalyzer;
	}
}
