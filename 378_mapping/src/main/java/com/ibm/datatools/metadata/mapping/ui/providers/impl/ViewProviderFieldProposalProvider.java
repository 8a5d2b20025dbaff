/*
 * Builds a fixed set of field-completion proposals from one side of a mapping set's tree, then
 * filters and ranks them against a typed prefix. The constructor runs init, which walks the tree
 * with traverseChilds and getChilds, collects the selected nodes and wraps each in a
 * ProposalEntry. It then raises each entry's qualification level until insert texts stop
 * colliding. The three tables built there, keyed by insert text, by the node's data object and by
 * local path, back getProposals and the lookup methods; nothing is rebuilt after construction.
 */
package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import com.ibm.datatools.exprbuilder.ui.sourceviewer.IFieldProposalProvider;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.xsd.XSDNamedComponent;

public class ViewProviderFieldProposalProvider implements IFieldProposalProvider {

	/**
	 * Wraps one tree node; identifierLevel sets how many qualifiers precede a column name: 1 gives
	 * the column alone, 2 adds the table, 3 the schema and 4 the database.
	 */
	public class ProposalEntry implements IProposalEntry {
		protected int identifierLevel = 3;

		private Object proposalObject;

		private String localPath;

		public ProposalEntry(Object proposalObject, int identifierStartLevel, String localPath) {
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
		 * For a column at level 3 with schema s, table t and column c, this gives "S.T.C". A blank
		 * schema name is skipped, and the database is added at level 4 only when both the schema
		 * and database names are non-blank. Levels above 4 change nothing, so init's loop needs
		 * its break guards.
		 */
		public String getInsertText() {
			Object data = proposalObject;

			if (data instanceof IWrapperNode) {
				data = ((IWrapperNode) proposalObject).getData();
			}

			if (data instanceof Column) {
				Column column = (Column) data;

				String text = column.getName().toUpperCase();

				if (identifierLevel >= 2) {
					text = column.getTable().getName().toUpperCase() + '.' + text;
				}

				if (identifierLevel >= 3) {
					if (column.getTable().getSchema().getName().trim().length() > 0) {
						text = column.getTable().getSchema().getName().toUpperCase() + '.' + text;
					}
				}

				if (identifierLevel >= 4) {
					if (column.getTable().getSchema().getName().trim().length() > 0 && column.getTable().getSchema().getDatabase().getName().trim().length() > 0) {
						text = column.getTable().getSchema().getDatabase().getName().toUpperCase() + '.' + text;
					}
				}

				return text;
			}

			// Walks eContainer up to the root and prepends every named XSD ancestor, so element
			// city inside address inside customer gives "customer.address.city"; the level plays
			// no part here.
			if (data instanceof XSDNamedComponent) {
				StringBuffer text = new StringBuffer();
				XSDNamedComponent element = (XSDNamedComponent) data;

				text.append(element.getName());
				Object o = element;
				while (((EObject) o).eContainer() != null) {
					o = ((EObject) o).eContainer();
					if (o instanceof XSDNamedComponent) {
						String name = ((XSDNamedComponent) o).getName();
						if (name != null) {
							text.insert(0, ".");
							text.insert(0, name);
						}
					}
				}

				return text.toString();
			}

			return data.toString();
		}

		/**
		 * Always fully qualified whatever identifierLevel is, e.g. "DB.S.T.C - INTEGER"; the
		 * schema appears only when the database name is non-blank.
		 */
		public String getDisplayText() {
			Object data = proposalObject;

			if (data instanceof IWrapperNode) {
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
					table = column.getTable();
				}

				StringBuffer name = new StringBuffer();
				if (table.getSchema().getDatabase().getName().trim().length() > 0) {
					name.append(table.getSchema().getDatabase().getName().toUpperCase()).append('.');
					if (table.getSchema().getName().trim().length() > 0) {
						name.append(table.getSchema().getName().toUpperCase()).append('.');
					}
				}

				name.append(table.getName().toUpperCase());

				if (column != null) {
					name.append('.').append(column.getName().toUpperCase());

					if (column.getDataType() != null) {
						name.append(" - ").append(column.getDataType().getName());
					}
				}

				return name.toString();
			}

			// Non-SQL data falls back to the wrapper's location, which needs proposalObject to be
			// an IWrapperNode.
			return ((IWrapperNode) proposalObject).getLocation();
		}
	}

	/**
	 * Scores each entry by the dotted segments of its lowercased insert text that start with the
	 * prefix's last segment; segment i is worth 2^i, so matches nearer the end weigh more. With
	 * prefix "cu", "CUST.CUSTNO" scores 1+2=3 and "ORD.CUSTNO" scores 2, so the first sorts ahead.
	 */
	class ProposalComparator implements Comparator {
		private final String prefix;

		public ProposalComparator(String prefix) {
			// Only the text after the last dot counts; getProposals has already lowercased it.
			this.prefix = prefix.substring(prefix.lastIndexOf('.') + 1);
		}

		public int compare(Object o1, Object o2) {
			if (o1 instanceof IProposalEntry && o2 instanceof IProposalEntry) {
				String insertText1 = ((IProposalEntry) o1).getInsertText().toLowerCase();
				String insertText2 = ((IProposalEntry) o2).getInsertText().toLowerCase();

				int value = 1;

				int rating1 = 0;
				StringTokenizer tokenizer = new StringTokenizer(insertText1, ".");
				while (tokenizer.hasMoreTokens()) {
					String token = tokenizer.nextToken();
					if (token.startsWith(prefix)) {
						rating1 += value;
					}
					value *= 2;
				}

				int rating2 = 0;
				value = 1;
				tokenizer = new StringTokenizer(insertText2, ".");
				while (tokenizer.hasMoreTokens()) {
					String token = tokenizer.nextToken();
					if (token.startsWith(prefix)) {
						rating2 += value;
					}
					value *= 2;
				}

				// Higher scores come first; ties keep their order because Collections.sort is
				// stable.
				return rating2 - rating1;
			}

			return 0;
		}
	}

	private ComposedViewProvider viewProvider = new ComposedViewProvider();

	/**
	 * Keyed by the wrapper's data object, not the wrapper, so getProposal can accept either.
	 */
	private Hashtable wrapperNodeToProposalEntry = null;

	/**
	 * Keyed by insert text; its values become the proposals array, so an entry whose key is
	 * replaced drops out.
	 */
	private Hashtable insertTextToEntry = null;
	
	/**
	 * Nodes whose local path is null are absent; a later entry with the same path replaces the
	 * earlier one.
	 */
	private Hashtable locationToEntry = null;

	/**
	 * Shared across all roots, so a node reachable from two roots is expanded once.
	 */
	private Set visitedNodes = new HashSet();

	private IProposalEntry[] proposals;

	private MSLMapping mapping;
	private MSLMapping mappingSet;
	/**
	 * 1 selects the specification's inputs; any other value selects its outputs.
	 */
	private int fSide;
	/**
	 * When true, a child is selected only if its data is identical (==) to one of the mapping's
	 * inputs; otherwise any attribute node is selected.
	 */
	private boolean fOnlyDirectlyInvolvedElements;

	public ViewProviderFieldProposalProvider(MSLMapping mapping, MSLMapping mappingSet, int side, boolean onlyDirectlyInvolvedElements) {
		this.mapping = mapping;
		this.mappingSet = mappingSet;
		this.fSide = side;
		this.fOnlyDirectlyInvolvedElements = onlyDirectlyInvolvedElements;
		init();
	}

	/**
	 * Returns an empty array without a mapping set or specification, which leaves every table
	 * empty.
	 */
	private Object[] getRootElements() {
		if (mappingSet != null && mappingSet.getSpecification() != null) {
			if (fSide == 1)
				return viewProvider.getContentProvider().getElements(mappingSet.getSpecification().getInputs());
			else
				return viewProvider.getContentProvider().getElements(mappingSet.getSpecification().getOutputs());
		}
		return new Object[0];
	}

	private void init() {
		Set resultSet = new HashSet();

		Object[] rootElements = getRootElements();
		for (int i = 0; i < rootElements.length; i++) {
			// An attribute root is added whatever fOnlyDirectlyInvolvedElements says.
			if (((IWrapperNode) rootElements[i]).isAttribute())
				resultSet.add(rootElements[i]);

			traverseChilds(rootElements[i], resultSet);
		}

		insertTextToEntry = new Hashtable();
		locationToEntry = new Hashtable();
		
		wrapperNodeToProposalEntry = new Hashtable();

		// Distinct databases among the column nodes; with more than one, names start at level 4 so
		// the database tells same-named schemas apart.
		Set databases = new HashSet();
		
		Iterator iter = resultSet.iterator();
		while (iter.hasNext()) {
			IWrapperNode node = (IWrapperNode) iter.next();
			
			if (node.getData() instanceof Column) {
				Column column = (Column) node.getData();
				databases.add(column.getTable().getSchema().getDatabase());
			}
		}
		
		int initialIdentifierLength = 3;
		if (databases.size() > 1)
			initialIdentifierLength = 4;

		Iterator iter1 = resultSet.iterator();
		while (iter1.hasNext()) {
			IWrapperNode wrapperNode = (IWrapperNode) iter1.next();

			// Generate local path
			MSLPath fullPath = MSLFactory.eINSTANCE.createMSLPath();
			fullPath.setValue(wrapperNode.getLocation());
			IXPath.transformNamespacePath(mappingSet.getSpecification(), fullPath, fSide);
			String localPath = IXPath.createLocalPath(mappingSet.getSpecification(), fullPath);
			
			// Create the resulting proposal entry
			ProposalEntry newEntry = new ProposalEntry(wrapperNode, initialIdentifierLength, localPath);

			// Resolve conflicts
			ProposalEntry availableEntry = (ProposalEntry) insertTextToEntry.get(newEntry.getInsertText());

			// On a clash, the old entry is taken out and both entries go up one level together
			// until their texts differ and the new text is not already a key.
			if (availableEntry != null) {
				insertTextToEntry.remove(newEntry.getInsertText());
				while (availableEntry.getInsertText().equals(newEntry.getInsertText()) || insertTextToEntry.containsKey(newEntry.getInsertText())) {
					newEntry.incrementIdentifierLevel();
					availableEntry.incrementIdentifierLevel();

					// Texts stop changing above level 4, and never change for XSD or other data,
					// so this cap ends the loop. If the texts are still equal, the second put
					// below replaces the first and only newEntry stays listed.
					if (newEntry.identifierLevel > 50)
						break;

					// The same node reached twice would never separate.
					if (availableEntry.getProposalObject() == newEntry.getProposalObject())
						break;
				}

				insertTextToEntry.put(availableEntry.getInsertText(), availableEntry);
				insertTextToEntry.put(newEntry.getInsertText(), newEntry);
				wrapperNodeToProposalEntry.put(((IWrapperNode) newEntry.getProposalObject()).getData(), newEntry);
			} else {
				insertTextToEntry.put(newEntry.getInsertText(), newEntry);
				wrapperNodeToProposalEntry.put(((IWrapperNode) newEntry.getProposalObject()).getData(), newEntry);
			}
			
			if (localPath != null)
				locationToEntry.put(localPath, newEntry);
		}

		// Hashtable order is unspecified; getProposals sorts its own result.
		proposals = (IProposalEntry[]) insertTextToEntry.values().toArray(new IProposalEntry[insertTextToEntry.values().size()]);
	}

	/**
	 * Filters on the fully qualified display text but ranks on the insert text; prefix must be
	 * non-null, since it is lowercased first.
	 */
	public IProposalEntry[] getProposals(String prefix) {
		prefix = prefix.toLowerCase();
		List result = new ArrayList();

		for (int i = 0; i < proposals.length; i++) {
			if (isValid(proposals[i].getDisplayText(), prefix)) {
				result.add(proposals[i]);
			}
		}

		Collections.sort(result, new ProposalComparator(prefix));

		return (IProposalEntry[]) result.toArray(new IProposalEntry[result.size()]);
	}

	private void traverseChilds(Object parentObj, Set resultSet) {
		// Each node is expanded once, which also stops cycles. Nodes are recorded when expanded,
		// whether or not they are selected.
		if (!visitedNodes.add(parentObj))
			return;

		Object[] childs = getChilds(parentObj);

		for (int i = 0; i < childs.length; i++) {
			// The label lets a match skip the remaining inputs while still reaching the recursion
			// below, which runs for every child whether or not it was selected.
			select: {
				if (fOnlyDirectlyInvolvedElements) {
					Iterator iter = mapping.getInputs().iterator();
					while (iter.hasNext()) {
						Object obj = iter.next();
						if (((IWrapperNode) childs[i]).getData() == obj) {
							resultSet.add(childs[i]);
							break select;
						}
					}
				} else if (((IWrapperNode) childs[i]).isAttribute()) {
					resultSet.add(childs[i]);
				}
			}

			traverseChilds(childs[i], resultSet);
		}
	}

	/**
	 * Matches when any dotted segment starts or ends with the comparable's last segment, ignoring
	 * case; an empty last segment such as in "t." matches everything. "DB.S.T.CUSTNO - INTEGER"
	 * has the last segment "custno - integer", so the prefix "ger" matches through the type name.
	 */
	private boolean isValid(String tokenText, String comparable) {
		if (comparable == null)
			return true;

		int dotIndex = comparable.lastIndexOf('.');
		if (dotIndex != -1)
			comparable = comparable.substring(dotIndex + 1);

		if (comparable.length() == 0)
			return true;

		comparable = comparable.toLowerCase();
		tokenText = tokenText.toLowerCase();

		StringTokenizer tokenizer = new StringTokenizer(tokenText, ".");

		String[] tokens = new String[tokenizer.countTokens()];
		for (int i = 0; i < tokens.length; i++) {
			tokens[i] = tokenizer.nextToken();
		}

		for (int i = 0; i < tokens.length; i++) {
			if (tokens[i].startsWith(comparable))
				return true;

			if (tokens[i].endsWith(comparable))
				return true;
		}

		return false;
	}

	/**
	 * A wrapper is reduced to its data first, matching how wrapperNodeToProposalEntry is keyed.
	 */
	public IProposalEntry getProposal(Object obj) {
		if (obj instanceof IWrapperNode)
			obj = ((IWrapperNode) obj).getData();
		return (IProposalEntry) wrapperNodeToProposalEntry.get(obj);
	}

	/**
	 * The identifier must equal the insert text exactly, which is uppercase for columns.
	 */
	public IProposalEntry getProposalByPresentationId(String identifier) {
		return (IProposalEntry) insertTextToEntry.get(identifier);
	}
	
	public IProposalEntry getProposalByLocationId(String location) {
		return (IProposalEntry) locationToEntry.get(location);
	}

	/**
	 * A list containing an MSLResourceSpecification is handed whole to getElements at once; any
	 * other list yields the concatenated children of its elements.
	 */
	private Object[] getChilds(Object field) {
		if (field instanceof List) {
			List allchilds = new ArrayList();
			Iterator iter = ((List) field).iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				if (obj instanceof MSLResourceSpecification)
					return viewProvider.getContentProvider().getElements(field);

				Object[] children = viewProvider.getContentProvider().getChildren(obj);
				for (int i = 0; i < children.length; i++) {
					allchilds.add(children[i]);
				}
			}

			return allchilds.toArray();
		}
		return viewProvider.getContentProvider().getChildren(field);
	}

	/**
	 * Presentation identifiers are the insert texts, in unspecified order.
	 */
	public String[] getPresentationIdentifiers() {
		return (String[]) insertTextToEntry.keySet().toArray(new String[insertTextToEntry.size()]);
	}
	
	/**
	 * Local paths of entries that had one, in unspecified order.
	 */
	public String[] getLocationIdentifiers() {
		return (String[]) locationToEntry.keySet().toArray(new String[locationToEntry.size()]);
	}
}
