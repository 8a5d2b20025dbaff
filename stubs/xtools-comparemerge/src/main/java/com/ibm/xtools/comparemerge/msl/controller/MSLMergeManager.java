// Stand-in for com.ibm.xtools.comparemerge.msl.controller.MSLMergeManager of the compare-merge framework (another
// product, not served): the manager of a merge session of EMF models. It loads the sides; in a three-way merge each
// of left and right is compared with the ancestor and their conflicts found, in a two-way merge the left with the
// right. The merged model starts as a copy of the base (ancestor or right); deltas accepted are merged into it (the
// resolver), rejected ones are kept out; the merged model is saved to an output. Its delta tree filters and builders,
// matcher, generator, resolver, conflict analyzer and difference renderer are made by methods subclasses override.
package com.ibm.xtools.comparemerge.msl.controller;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.core.edit.MRunnable;

import com.ibm.xtools.comparemerge.core.controller.AbstractMergeManager;
import com.ibm.xtools.comparemerge.core.utils.IInputOutputDescriptor;
import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;
import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.conflictanalyzer.ConflictAnalyzer;
import com.ibm.xtools.comparemerge.emf.delta.conflictanalyzer.ConflictContainer;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.DeltaGenerator;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.URIFragmentMatcher;
import com.ibm.xtools.comparemerge.emf.delta.deltaresolver.DeltaResolver;
import com.ibm.xtools.comparemerge.emf.deltatree.DeltaTreeBuilder;
import com.ibm.xtools.comparemerge.emf.deltatree.DeltaTreeFilter;
import com.ibm.xtools.comparemerge.emf.deltatree.IDeltaTreeBuilder;
import com.ibm.xtools.comparemerge.emf.deltatree.IDeltaTreeFilter;
import com.ibm.xtools.comparemerge.emf.deltatree.IDeltaTreeGrouper;
import com.ibm.xtools.comparemerge.emf.internal.l10n.Messages;
import com.ibm.xtools.comparemerge.emf.renderer.DefaultDifferenceRenderer;

public class MSLMergeManager extends AbstractMergeManager {

	private final ResourceSet defaultResourceSet = new ResourceSetImpl();
	private TransactionalEditingDomain editingDomain;
	private Resource ancestor;
	private Resource left;
	private Resource right;
	private Resource merged;
	private Resource[] contributors = new Resource[0];
	private DeltaContainer[] deltaContainers = new DeltaContainer[0];
	private Matcher matcher;
	private DeltaResolver resolver;
	private ConflictContainer conflicts = new ConflictContainer();
	private DefaultDifferenceRenderer renderer;
	private AdapterFactory itemLabelAdapterFactory;
	private final Set accepted = new LinkedHashSet();
	private final Set rejected = new LinkedHashSet();

	/** Loads the sides, finds the deltas (and in a three-way merge the conflicts) and copies the base to merge into. */
	public void init(MergeSessionInfo sessionInfo) {
		super.init(sessionInfo);
		try {
			if (sessionInfo.isThreeWay()) {
				ancestor = load(sessionInfo.getAncestor(), "ancestor"); //$NON-NLS-1$
			}
			left = load(sessionInfo.getLeft(), "left"); //$NON-NLS-1$
			right = load(sessionInfo.getRight(), "right"); //$NON-NLS-1$
			merged = load(sessionInfo.isThreeWay() ? sessionInfo.getAncestor() : sessionInfo.getRight(), "merged"); //$NON-NLS-1$
		} catch (IOException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		contributors = sessionInfo.isThreeWay() ? new Resource[] { left, right } : new Resource[] { left };
		matcher = createMatcher();
		deltaContainers = new DeltaContainer[contributors.length];
		for (int i = 0; i < contributors.length; i++) {
			DeltaGenerator generator = createDeltaGenerator();
			itemLabelAdapterFactory = generator.getItemLabelAdapterFactory();
			deltaContainers[i] = generator.generateDeltas(getBaseResource(), contributors[i]);
		}
		if (sessionInfo.isThreeWay()) {
			conflicts = createConflictAnalyzer().analyze();
		}
		resolver = createDeltaResolver();
	}

	private Resource load(IInputOutputDescriptor descriptor, String side) throws IOException {
		Resource resource = createResource(getResourceSet(), URI.createURI(side + '/' + descriptor.getName()));
		InputStream in = descriptor.getContents();
		try {
			resource.load(in, getLoadOptions());
		} finally {
			in.close();
		}
		return resource;
	}

	protected Resource createResource(ResourceSet resourceSet, URI resourceUri) {
		return resourceSet.createResource(resourceUri);
	}

	public ResourceSet getResourceSet() {
		return defaultResourceSet;
	}

	protected Map getLoadOptions() {
		return new HashMap();
	}

	public void setEditingDomain(TransactionalEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	public TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	/** Runs model work of the session; an abandoned runnable's failure is passed on. */
	protected Object runMRunnable(MRunnable runnable) throws Exception {
		return runnable.run();
	}

	public Resource getLeftResource() {
		return left;
	}

	public Resource getRightResource() {
		return right;
	}

	/** What the contributors are compared with: the ancestor, or in a two-way merge the right. */
	public Resource getBaseResource() {
		return ancestor != null ? ancestor : right;
	}

	public Resource getMergedResource() {
		return merged;
	}

	public Resource[] getResources() {
		List resources = new ArrayList();
		for (Resource resource : new Resource[] { ancestor, left, right }) {
			if (resource != null) {
				resources.add(resource);
			}
		}
		return (Resource[]) resources.toArray(new Resource[resources.size()]);
	}

	public Resource[] getContributors() {
		return contributors;
	}

	public DeltaContainer[] getDeltaContainers() {
		return deltaContainers;
	}

	public DeltaContainer getDeltaContainer(Resource contributor) {
		for (int i = 0; i < contributors.length; i++) {
			if (contributors[i] == contributor) {
				return deltaContainers[i];
			}
		}
		return null;
	}

	public Matcher getMatcher() {
		return matcher;
	}

	/** The labels of the session's elements (those of the delta generator), or null. */
	public AdapterFactory getItemLabelAdapterFactory() {
		return itemLabelAdapterFactory;
	}

	public ConflictContainer getConflicts() {
		return conflicts;
	}

	protected Matcher createMatcher() {
		return new URIFragmentMatcher();
	}

	protected DeltaGenerator createDeltaGenerator() {
		return new DeltaGenerator(getContentTypeID(), getMatcher(), null);
	}

	protected DeltaResolver createDeltaResolver() {
		DeltaResolver deltaResolver = new DeltaResolver();
		initDeltaResolver(deltaResolver);
		return deltaResolver;
	}

	protected void initDeltaResolver(DeltaResolver deltaResolver) {
		deltaResolver.init(getMatcher());
	}

	protected ConflictAnalyzer createConflictAnalyzer() {
		ConflictAnalyzer analyzer = new ConflictAnalyzer();
		analyzer.init(getContentTypeID(), getMatcher(), getContributors(), getDeltaContainers());
		return analyzer;
	}

	/** The renderer of the session's delta texts (set by whoever made the manager, else the default one). */
	public DefaultDifferenceRenderer getDifferenceRenderer() {
		if (renderer == null) {
			setDifferenceRenderer(new DefaultDifferenceRenderer());
		}
		return renderer;
	}

	public void setDifferenceRenderer(DefaultDifferenceRenderer differenceRenderer) {
		renderer = differenceRenderer;
		renderer.init(this);
	}

	/** Merges the delta (with what it needs, and with the other deltas of an atomic composite it is in) into the
	 * merged model; false when its place is not there. */
	public boolean accept(Delta delta) {
		Delta whole = atomicWhole(delta);
		mark(whole, accepted, rejected);
		return resolver.resolve(merged, whole);
	}

	public void reject(Delta delta) {
		if (!accepted.contains(delta)) {
			mark(atomicWhole(delta), rejected, accepted);
		}
	}

	private static Delta atomicWhole(Delta delta) {
		while (delta.getParent() != null && delta.getParent().isAtomic()) {
			delta = delta.getParent();
		}
		return delta;
	}

	private static void mark(Delta delta, Set in, Set out) {
		in.add(delta);
		out.remove(delta);
		if (delta instanceof CompositeDelta) {
			for (Iterator it = ((CompositeDelta) delta).getDeltas().iterator(); it.hasNext();) {
				mark((Delta) it.next(), in, out);
			}
		}
	}

	public boolean isAccepted(Delta delta) {
		return accepted.contains(delta);
	}

	public boolean isRejected(Delta delta) {
		return rejected.contains(delta);
	}

	/** Accepts every delta of the contributor that no conflict holds and nobody rejected. */
	public void acceptAll(Resource contributor) {
		for (Iterator it = getDeltaContainer(contributor).getDeltas().iterator(); it.hasNext();) {
			Delta delta = (Delta) it.next();
			if (!delta.isConflicting() && !rejected.contains(delta)) {
				accept(delta);
			}
		}
	}

	public boolean saveMergedContributorAs(IInputOutputDescriptor output) throws IOException {
		OutputStream out = output.getOutputStream();
		if (out == null) {
			return false;
		}
		try {
			merged.save(out, null);
		} finally {
			out.close();
		}
		return true;
	}

	/** Saves a copy of the merged model as the file rootModelName in the folder toPath. */
	public void saveMergedContributorCopy(String toPath, String rootModelName) throws IOException {
		OutputStream out = new FileOutputStream(new File(toPath, rootModelName));
		try {
			merged.save(out, null);
		} finally {
			out.close();
		}
	}

	/** The merged model's bytes. */
	public byte[] getMergedContents() throws IOException {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		saveMergedContributorAs(new IInputOutputDescriptor() {
			public String getName() {
				return merged.getURI().lastSegment();
			}

			public InputStream getContents() {
				return null;
			}

			public OutputStream getOutputStream() {
				return bytes;
			}
		});
		return bytes.toByteArray();
	}

	public IDeltaTreeFilter[] getDeltaTreeFilters(IContentType contentType) {
		return getDefaultDeltaTreeFilters();
	}

	protected IDeltaTreeFilter[] getDefaultDeltaTreeFilters() {
		return new IDeltaTreeFilter[] {
				new DeltaTreeFilter("AddDeltaFilter", Messages.DeltatTypeFilter_noAdds, DeltaType.ADD_DELTA_LITERAL), //$NON-NLS-1$
				new DeltaTreeFilter("DeleteDeltaFilter", Messages.DeltatTypeFilter_noDeletes, DeltaType.DELETE_DELTA_LITERAL), //$NON-NLS-1$
				new DeltaTreeFilter("ChangeDeltaFilter", Messages.DeltatTypeFilter_noChanges, DeltaType.CHANGE_DELTA_LITERAL), //$NON-NLS-1$
				new DeltaTreeFilter("MoveDeltaFilter", Messages.DeltatTypeFilter_noMoves, DeltaType.MOVE_DELTA_LITERAL) }; //$NON-NLS-1$
	}

	public IDeltaTreeBuilder[] getDeltaTreeBuilders() {
		return getDefaultDeltaTreeBuilders();
	}

	protected IDeltaTreeBuilder[] getDefaultDeltaTreeBuilders() {
		return new IDeltaTreeBuilder[] {
				new DeltaTreeBuilder("HierachyStructure", Messages.DeltaTreeBuilder_hierachy, false, null), //$NON-NLS-1$
				new DeltaTreeBuilder("FlatStructure", Messages.DeltaTreeBuilder_flat, true, null) }; //$NON-NLS-1$
	}

	/** Groups deltas by conflict (ConflictAndNoConflictGroups), kind (GroupByDeltaType) or element class (GroupByEClass). */
	protected IDeltaTreeGrouper createDeltaTreeGrouper(final String id) {
		return new IDeltaTreeGrouper() {
			public String getGroup(Delta delta) {
				if ("ConflictAndNoConflictGroups".equals(id)) { //$NON-NLS-1$
					return delta.isConflicting() ? Messages.DeltaTreeGroup_conflicting : Messages.DeltaTreeGroup_notConflicting;
				}
				if ("GroupByDeltaType".equals(id)) { //$NON-NLS-1$
					return delta.getType().toString();
				}
				EObject element = delta.getAffectedObject();
				return element == null ? "" : element.eClass().getName(); //$NON-NLS-1$
			}
		};
	}

	protected void disposeResources() {
		for (Resource resource : new Resource[] { ancestor, left, right, merged }) {
			if (resource != null) {
				disposeResource(resource);
			}
		}
		ancestor = left = right = merged = null;
		contributors = new Resource[0];
		deltaContainers = new DeltaContainer[0];
		accepted.clear();
		rejected.clear();
		conflicts = new ConflictContainer();
	}

	protected void disposeResource(Resource resource) {
		resource.unload();
	}
}
