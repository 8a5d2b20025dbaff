/*
 * Builds the field proposals for an expression builder from the input or output tree of a mapping
 * set. The constructor stores the mappings, side and filter flag, then calls init once; init walks
 * the tree through the composed view provider's content provider, collects wrapper nodes, makes a
 * ProposalEntry for each and fills three lookup tables plus a proposal array. When two entries
 * clash on insert text, init qualifies both further before storing them. getProposals then filters
 * and ranks that array against the typed prefix, and the getters look entries up by data object,
 * insert text or local path.
 */
package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import com.ibm.datatools.exprbuilder.ui.sourceviewer.IFieldProposalProvider;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.model.util.MSLConfigureSlash;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDNamedComponent;

public class ViewProviderFieldProposalProvider implements
		IFieldProposalProvider {

	public class ProposalEntry implements IFieldProposalProvider.IProposalEntry  {
		
		/**
		 * Qualification depth of the insert text for columns: 1 is COLUMN, 2 TABLE.COLUMN, 3 adds
		 * the schema and 4 the database. The constructor always replaces this default.
		 */
		protected int identifierLevel = 3;

		private Object proposalObject;
		private String localPath;

		public ProposalEntry(Object proposalObject, int identifierStartLevel,
				String localPath) {
			this.proposalObject = proposalObject;
			this.identifierLevel = identifierStartLevel;
			this.localPath = localPath;

		}

		public void incrementIdentifierLevel() {
			identifierLevel++;
		}

		public int getIdentifierLevel() {
			return identifierLevel;
		}

		public Object getProposalObject() {
			return proposalObject;
		}

		public String getLocalPath() {
			return localPath;
		}

		/**
		 * Unwraps a wrapper node first. For a column at level 3 in schema s, table t, column c
		 * this yields "S.T.C", or "T.C" when the schema name is blank.
		 */
		public String getInsertText() {
			Object data = proposalObject;
			if (proposalObject instanceof IWrapperNode) {
				data = ((IWrapperNode) proposalObject).getData();
			}

			if (data instanceof Column) {
				Column column = (Column) data;
				String text = column.getName().toUpperCase();
				if (identifierLevel >= 2)
					text = column.getTable().getName().toUpperCase() + '.'
							+ text;
				// The schema part is skipped for a blank schema name. Level 4 also needs a
				// non-blank schema, so a database prefix never appears without a schema prefix.
				if (identifierLevel >= 3
						&& column.getTable().getSchema().getName().trim()
								.length() > 0)
					text = column.getTable().getSchema().getName()
							.toUpperCase()
							+ '.' + text;

				if (identifierLevel >= 4
						&& column.getTable().getSchema().getName().trim()
								.length() > 0
						&& ModelHelper.getDatabase(
								column.getTable().getSchema()).getName().trim()
								.length() > 0)
					text = ModelHelper.getDatabase(
							column.getTable().getSchema()).getName()
							.toUpperCase()
							+ '.' + text;

				return text;
			}

			else if (data instanceof XSDNamedComponent) {
				StringBuffer text = new StringBuffer();
				XSDNamedComponent element = (XSDNamedComponent) data;
				text.append(element.getName());
				EObject container = element;
				// Walks up to the root of the containment tree, prefixing each named XSD container
				// with a dot; unnamed and non-XSD containers add nothing, and the result does not
				// depend on the identifier level.
				while (container.eContainer() != null) {
					container = (EObject) container.eContainer();
					if (container instanceof XSDNamedComponent) {
						String name = ((XSDNamedComponent) container).getName();
						if (name != null) {
							text.insert(0, ".");
							text.insert(0, name);
						}
					}
				}
				return text.toString();
			}

			else
				return data.toString();

		}

		/**
		 * For tables and columns this builds DATABASE.SCHEMA.TABLE, adding ".COLUMN - type" for
		 * columns with a data type; any other data shows the wrapper's location.
		 */
		public String getDisplayText() {
			Object data = proposalObject;
			if (proposalObject instanceof IWrapperNode) {
				data = ((IWrapperNode) data).getData();
			}

			if (data instanceof SQLObject) {
				SQLObject sqlObj = (SQLObject) data;
				Table table = null;
				Column column = null;

				if (sqlObj instanceof Table)
					table = (Table) sqlObj;

				if (sqlObj instanceof Column) {
					column = (Column) sqlObj;
					table = ((Column) sqlObj).getTable();
				}

				StringBuffer name = new StringBuffer();
				// The schema is only prefixed when the database name is non-blank.
				if (ModelHelper.getDatabase(table.getSchema()).getName().trim()
						.length() > 0) {
					name.append(table.getSchema().getDatabase().getName()
							.toUpperCase()).append('.');
					if (table.getSchema().getName().trim().length() > 0)
						name.append(
								table.getSchema().getName().toUpperCase())
								.append('.');
				}
				name.append(table.getName().toUpperCase());

				if (column != null) {
					name.append('.').append(column.getName().toUpperCase());
					if (column.getDataType() != null)
						name.append(" - ").append(column.getDataType().getName());
				}

				return name.toString();
			}

			else
				return ((IWrapperNode) this.proposalObject).getLocation();
		}

	}

	/**
	 * Ranks insert texts by which dot-separated tokens start with the last segment of the prefix;
	 * token n adds 2 to the power n. For prefix "x.cu", "s.t.cust" scores 4 and "cust.t.x" scores
	 * 1, so the first sorts ahead because compare returns the second score minus the first.
	 */
	class ProposalComparator implements Comparator {

		private final String prefix;

		public ProposalComparator(String prefix) {
			this.prefix = prefix.substring(prefix.lastIndexOf('.') + 1);
		}

		public int compare(Object o1, Object o2) {
			if (o1 instanceof IFieldProposalProvider.IProposalEntry
					&& o2 instanceof IFieldProposalProvider.IProposalEntry) {
				String s1 = ((IFieldProposalProvider.IProposalEntry) o1).getInsertText().toLowerCase();
				String s2 = ((IFieldProposalProvider.IProposalEntry) o2).getInsertText().toLowerCase();

				int s1_match = 0;
				int i = 1;
				StringTokenizer stok = new StringTokenizer(s1, ".");
				while (stok.hasMoreTokens()) {
					String token = stok.nextToken();
					if (token.startsWith(prefix))
						s1_match += i;
					i *= 2;
				}

				int s2_match = 0;
				i = 1;
				stok = new StringTokenizer(s2, ".");
				while (stok.hasMoreTokens()) {
					String token = stok.nextToken();
					if (token.startsWith(prefix))
						s2_match += i;
					i *= 2;
				}

				return s2_match - s1_match;
			}

			else
				return 0;
		}
	}

	/**
	 * Supplies both the root elements and the children walked by init.
	 */
	private ComposedViewProvider viewProvider = new ComposedViewProvider();

	private MSLMapping mapping;

	private MSLMapping mappingSet;

	/**
	 * Snapshot of the insert-text table's values taken at the end of init; getProposals only
	 * filters and sorts this array.
	 */
	private IProposalEntry[] proposals;

	/**
	 * Keyed by the wrapper node's data object, not the node, so getProposal unwraps before looking
	 * up.
	 */
	private Hashtable wrapperNodeToProposalEntry = null;

	/**
	 * Keyed by the slash-checked insert text; after a clash the keys reflect the raised identifier
	 * levels.
	 */
	private Hashtable insertTextToEntry = null;

	/**
	 * Keyed by local path; only entries whose local path is non-null are stored, and a later entry
	 * with the same path replaces the earlier one.
	 */
	private Hashtable locationToEntry = null;

	/**
	 * Shared by the whole traversal, so a node reached from several roots or parents is expanded
	 * only once.
	 */
	private Set visitedNodes = new HashSet();

	/**
	 * Side 1 selects the inputs, any other value the outputs; it is also passed on to the
	 * namespace path transform.
	 */
	private int fSide;

	private boolean fOnlyDirectlyInvolvedElements;

	/**
	 * With a null mapping set or specification there are no roots, so all tables and the proposal
	 * array end up empty.
	 */
	public ViewProviderFieldProposalProvider(MSLMapping mapping,
			MSLMapping mappingSet, int side, boolean onlyDirectlyInvolvedElements) {
		this.mapping = mapping;
		this.mappingSet = mappingSet;
		this.fSide = side;
		this.fOnlyDirectlyInvolvedElements = onlyDirectlyInvolvedElements;
		init();

	}

	private Object[] getRootElements() {
		if (mappingSet == null
				|| mappingSet.getSpecification() == null)
			return new Object[] {};
		// side 1 proposes the inputs, any other side the outputs
		else if (fSide == 1)
			return viewProvider.getContentProvider()
					.getElements(
							mappingSet.getSpecification()
									.getInputs());
		else
			return viewProvider.getContentProvider()
					.getElements(
							mappingSet.getSpecification()
									.getOutputs());

	}

	private void init() {
		Set resultSet = new HashSet();
		Object[] rootElements = this.getRootElements();
		for (int i = 0; i < rootElements.length; i++) {
			// A root is collected only when it is an attribute, whatever the filter flag says.
			if (((IWrapperNode) rootElements[i]).isAttribute())
				resultSet.add(rootElements[i]);
			traverseChilds(rootElements[i], resultSet);
		}

		insertTextToEntry = new Hashtable();
		locationToEntry = new Hashtable();
		wrapperNodeToProposalEntry = new Hashtable();

		// Counts distinct databases among column nodes; with more than one, entries start at level
		// 4 so column insert texts carry the database name.
		Set databases = new HashSet();
		Iterator iter = resultSet.iterator();
		while (iter.hasNext()) {
			IWrapperNode node = (IWrapperNode) iter.next();
			if (node.getData() instanceof Column) {
				Column column = (Column) node.getData();
				databases.add(ModelHelper.getDatabase(column.getTable()
						.getSchema()));
			}
		}

		int initialIdentifierLength = 3;
		if (databases.size() > 1) {
			initialIdentifierLength = 4;
		}
		// create map
		iter = resultSet.iterator();
		while (iter.hasNext()) {
			// create new proposal entry
			IWrapperNode wrapperNode = (IWrapperNode) iter.next();

			// Builds the location path, transforms it for the side and derives the local path used
			// as the location key.
			MSLPath path = MSLFactory.eINSTANCE.createMSLPath();
			path.setValue(wrapperNode.getLocation());
			IXPath.transformNamespacePath(mappingSet.getSpecification(), path, this.fSide);
			String localPath = IXPath.createLocalPath(mappingSet.getSpecification(), path);
			ProposalEntry newEntry = new ProposalEntry(wrapperNode,
					initialIdentifierLength, localPath);
			String newEntryText = MSLConfigureSlash.checkForSlash(newEntry
					.getInsertText());

			// check whether there is another entry with the same proposed
			// insertText
			ProposalEntry availableEntry = (ProposalEntry) insertTextToEntry
					.get(newEntryText);
			// On a clash, the old key is removed and both entries are raised together until the
			// found entry's insert text no longer equals the clashing key. For a column each step
			// adds one more qualifier, e.g. "S.T.C" becomes "DB.S.T.C" at level 4.
			if (availableEntry != null) {
				insertTextToEntry.remove(newEntryText);
				// increase identifier length until new unique proposal is
				// found
				while (availableEntry.getInsertText().equals(newEntryText)
						|| insertTextToEntry.contains(newEntryText)) {
					newEntry.incrementIdentifierLevel();
					availableEntry.incrementIdentifierLevel();
					// Bounds the loop when raising the level no longer changes the text, as with
					// XSD components or columns past level 4.
					if (newEntry.identifierLevel > 50) {
						break;
					}
					// Raising the level could never separate two entries that wrap the same
					// object.
					if (availableEntry.getProposalObject() == newEntry
							.getProposalObject())
						break;
				}

				// re-add new and found entry
				insertTextToEntry.put(availableEntry.getInsertText(),
						availableEntry);
				// The new entry is stored under its current insert text, so lookups by
				// presentation id use the qualified key.
				insertTextToEntry.put(MSLConfigureSlash.checkForSlash(newEntry
						.getInsertText()), newEntry);
				wrapperNodeToProposalEntry
						.put(((IWrapperNode) newEntry.getProposalObject())
								.getData(), newEntry);

			} else {
				insertTextToEntry.put(newEntryText, newEntry);
				wrapperNodeToProposalEntry
						.put(((IWrapperNode) newEntry.getProposalObject())
								.getData(), newEntry);
			}

			// Runs for both branches, so clashing entries still get a location key.
			if (localPath != null)
				locationToEntry.put(localPath, newEntry);
		}

		proposals = (IProposalEntry[]) insertTextToEntry.values().toArray(
				new IProposalEntry[insertTextToEntry.values().size()]);

	}

	/**
	 * The prefix is lowercased before filtering and ranking; null is not accepted here because of
	 * that call.
	 */
	public IProposalEntry[] getProposals(String prefix) {
		prefix = prefix.toLowerCase();
		List result = new ArrayList();
		for (int i = 0; i < proposals.length; i++) {
			if (isValid(proposals[i].getDisplayText(), prefix))
				result.add(proposals[i]);
		}
		// Ranking uses the insert text, while filtering used the display text.
		Collections.sort(result, new ProposalComparator(prefix));
		return (IProposalEntry[]) result.toArray(new IProposalEntry[result
				.size()]);
	}

	/**
	 * Collects the nodes below the given parent: either those whose data is
	 * one of the mapping inputs, or all attribute nodes.
	 */
	private void traverseChilds(Object parentObj, Set resultSet) {
		// Each node is expanded once, which also stops cycles, whether or not it was collected.
		if (!visitedNodes.add(parentObj))
			return;
		Object[] childs = getChilds(parentObj);
		for (int i = 0; i < childs.length; i++) {
			if (fOnlyDirectlyInvolvedElements) {
				Iterator iter = mapping.getInputs().iterator();
				while (iter.hasNext()) {
					Object obj = iter.next();
					// Matches by identity against the mapping's inputs; children are still
					// traversed whether or not they match.
					if (((IWrapperNode) childs[i]).getData() == obj) {
						resultSet.add(childs[i]);
						break;
					}
				}
			} else {
				if (((IWrapperNode) childs[i]).isAttribute())
					resultSet.add(childs[i]);
			}
			traverseChilds(childs[i], resultSet);
		}
	}

	/**
	 * Matches when any dot-separated token of the display text starts or ends with the last prefix
	 * segment; an empty segment matches everything. For prefix "s.tab" and "DB.S.MYTAB.ID -
	 * INTEGER", the token "mytab" ends with "tab", so it is valid.
	 */
	private boolean isValid(String tokenText, String comparable) {
		if (comparable == null)
			return true;

		int dot = comparable.lastIndexOf('.');
		if (dot != -1)
			comparable = comparable.substring(dot + 1);

		if (comparable.length() == 0)
			return true;

		comparable = comparable.toLowerCase();
		tokenText = tokenText.toLowerCase();

		StringTokenizer stok = new StringTokenizer(tokenText, ".");
		String[] tokens = new String[stok.countTokens()];

		for (int i = 0; i < tokens.length; i++) {
			tokens[i] = stok.nextToken();
		}

		for (int i = 0; i < tokens.length; i++) {
			if (tokens[i].startsWith(comparable)
					|| tokens[i].endsWith(comparable))
				return true;
		}

		return false;
	}

	/**
	 * Accepts either a wrapper node or its data.
	 */
	public IProposalEntry getProposal(Object obj) {
		if (obj instanceof IWrapperNode)
			obj = ((IWrapperNode) obj).getData();
		return (IProposalEntry) wrapperNodeToProposalEntry.get(obj);
	}

	/**
	 * The identifier must match the slash-checked insert text stored during init.
	 */
	public IProposalEntry getProposalByPresentationId(String identifier) {
		return (IProposalEntry) insertTextToEntry.get(identifier);
	}

	public IProposalEntry getProposalByLocationId(String location) {
		return (IProposalEntry) locationToEntry.get(location);
	}

	/**
	 * For a list, if any element is a resource specification the whole list is handed to
	 * getElements and children gathered so far are dropped; otherwise the children of every
	 * element are concatenated.
	 */
	private Object[] getChilds(Object field) {
		if (field instanceof List) {
			List allchilds = new ArrayList();
			Iterator iter = ((List) field).iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				if (obj instanceof MSLResourceSpecification)
					return viewProvider.getContentProvider().getElements(field);
				Object[] objs = viewProvider.getContentProvider().getChildren(
						obj);
				for (int i = 0; i < objs.length; i++) {
					allchilds.add(objs[i]);
				}
			}
			return allchilds.toArray();
		} else
			return viewProvider.getContentProvider().getChildren(field);
	}

	/**
	 * Returns the current insert-text keys in no defined order.
	 */
	public String[] getPresentationIdentifiers() {
		return (String[]) insertTextToEntry.keySet().toArray(
				new String[insertTextToEntry.size()]);
	}

	/**
	 * Returns the local paths in no defined order.
	 */
	public String[] getLocationIdentifiers() {
		return (String[]) locationToEntry.keySet().toArray(
				new String[locationToEntry.size()]);
	}

}
