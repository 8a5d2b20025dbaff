/*
 * Writes impact analysis XML: a REPORT root holding a TITLE, then a RIGHT and a LEFT section, each
 * filled with RECORDs that pair an impactor object with an object it impacts. For each enabled
 * side, compare items come from the selection or from the whole tree under rootCompareItem. A
 * visitor takes that side's EObject, and createDependencyRecords asks DependencyImpactAnalyst for
 * its direct impacts, optionally following them breadth first. One set per side remembers objects
 * that already produced records, so later items add no duplicates. document and rootCompareItem
 * are fields inherited from AbstractXMLOutput.
 */
package com.ibm.datatools.compare.ui.extensions.report;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.extensions.Activator;
import com.ibm.datatools.compare.ui.extensions.report.messages.Messages;
import com.ibm.datatools.compare.ui.extensions.report.util.ReportUtil;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DatabaseImpactProvider;
import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.internal.compare.EClassCompareItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Element;

/**
 * <code>ImpactAnalysisXMLOutput</code> provides impact analysis information for two model and its database respectively.
 * 
 */
public class ImpactAnalysisXMLOutput extends AbstractXMLOutput {
	
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$
	
	private CompareItem[] selectedCompareItems;
	
	/**
	 * Indicates if left impact analysis should be generated.
	 */
	private boolean isLeftImpactAnalysis;
	
	/**
	 * Indicates if right impact analysis should be generated.
	 */
	private boolean isRightImpactAnalysis;
	
	/**
	 * When true, impacts are followed transitively; when false, only the direct impacts of each
	 * visited object are recorded.
	 */
	private boolean isRecursiveImpact;

	/**
	 * Right-side objects that have already produced records; the set is kept for the life of the
	 * instance and shared by every visit, so an object reached again adds nothing.
	 */
	HashSet<EObject> rightImpactors = new HashSet<EObject>();
	
	/**
	 * The same bookkeeping for the left side, kept apart from the right so each section tracks its
	 * own objects.
	 */
	HashSet<EObject> leftImpactors = new HashSet<EObject>();
	


	/**
	 * Creates an instance of <code>ImpactAnalysisXMLOutput</code> with a compare item.
	 * 
	 * @param compareItem root compare item
	 */
	public ImpactAnalysisXMLOutput(
			CompareItem compareItem,
			CompareItem[] selectedCompareItems,
			boolean isLeftImpactAnalysis, 
			boolean isRightImpactAnalysis,
			boolean isRecursiveImpact) {
		super(compareItem);
		this.selectedCompareItems=selectedCompareItems;
		this.isLeftImpactAnalysis=isLeftImpactAnalysis;
		this.isRightImpactAnalysis=isRightImpactAnalysis;		
		this.isRecursiveImpact=isRecursiveImpact;
	}

	
	protected void createDOMTreeForReport(IProgressMonitor monitor) {
		try {
			// The 100 units are split into 50 for the right section and 50 for the left.
			monitor.beginTask(EMPTY_STRING, 100);
			// Create root element
			Element report = document.createElement("REPORT");
			document.appendChild(report);

			// Create title element
			Element titleElement = createTitleElement();
			report.appendChild(titleElement);

			// Create right element
			Element rightElement = createRightElement(new SubProgressMonitor(
					monitor, 50));
			report.appendChild(rightElement);

			// Create left element
			Element leftElement = createLeftElement(new SubProgressMonitor(
					monitor, 50));
			report.appendChild(leftElement);
		} finally {
			monitor.done();
		}
	}
	

	/**
	 * Creates a title element.
	 * 
	 * @return a title element.
	 */
	protected Element createTitleElement() {
		Element titleElement = document.createElement("TITLE");

		Element nameElement = document.createElement("NAME");
		nameElement
				.appendChild(document
						.createTextNode(Messages.ImpactAnalysisXMLOutput_Impact_Analysis_Report));
		titleElement.appendChild(nameElement);

		Element dateTimeElement = document.createElement("DATETIME");
		dateTimeElement.appendChild(document.createTextNode(new Date()
				.toString()));
		titleElement.appendChild(dateTimeElement);

		return titleElement;
	}



	/**
	 * Creates right element
	 * 
	 * @param monitor
	 *            a progress monitor
	 * @return a right element
	 */
	protected Element createRightElement(final IProgressMonitor monitor) {

		try {
			monitor.beginTask(EMPTY_STRING, 1);
			monitor.subTask(Messages.ImpactAnalysisXMLOutput_Creating_Right_Element);
			Element rightElement = document.createElement("RIGHT");
			rightElement.appendChild(createRightModelElement());
			rightElement.appendChild(createRightDatabaseElement());

			// Items whose right side is null are skipped; otherwise the right object's impacts are
			// recorded under RIGHT using rightImpactors.
			ICompareItemVisitor visitor = new ICompareItemVisitor() {

				public void visit(CompareItem currentNode, Element parent) {
					EObject rightEObject = currentNode.getRight();
					if (rightEObject == null) {
						return;
					}
					createDependencyRecords(parent, rightEObject, false);

				}
			};

			// More than one selected item: only those items, without their children. Exactly one:
			// that item plus all its descendants. Null or empty: the entire tree from the root.
			// For example, a zero-length array fails both length tests and falls through to the
			// whole tree.
			if (isRightImpactAnalysis) {
				if (selectedCompareItems != null && selectedCompareItems.length > 1) {
					analyzeSelectedItems(rightElement, visitor, new SubProgressMonitor(
							monitor, 1));
				} else if (selectedCompareItems != null && selectedCompareItems.length == 1) {
					analyzeSelectedItem(selectedCompareItems[0], rightElement, visitor,
							new SubProgressMonitor(monitor, 1));
				} else {
					getAllCompareItems(visitor, rightElement,
							new SubProgressMonitor(monitor, 1));
				}
				
			}

			// getElementsByTagName searches all descendants; if no RECORD exists (side disabled or
			// nothing impacted), a placeholder record is added so the section always carries at
			// least one RECORD.
			if (rightElement.getElementsByTagName("RECORD").getLength() == 0) {
				rightElement.appendChild(createEmptyRecordElement());
			}

			return rightElement;
		} finally {
			monitor.done();
		}
	}

	

	/**
	 * Creates left element
	 * 
	 * @param monitor
	 *            a progress monitor
	 * @return a left element
	 */
	protected Element createLeftElement(final IProgressMonitor monitor) {

		try {
			monitor.beginTask(EMPTY_STRING, 1);
			monitor.subTask(Messages.ImpactAnalysisXMLOutput_Creating_Left_Element);
			Element leftElement = document.createElement("LEFT");
			leftElement.appendChild(createLeftModelElement());
			leftElement.appendChild(createLeftDatabaseElement());

			// Mirrors the right-side visitor, reading the left object and recording into
			// leftImpactors.
			ICompareItemVisitor visitor = new ICompareItemVisitor() {

				public void visit(CompareItem currentNode, Element parent) {
					EObject leftEObject = currentNode.getLeft();
					if (leftEObject == null) {
						return;
					}
					createDependencyRecords(parent, leftEObject, true);
				}
			};

			// Same scope rules as the right side: several selected items, one selected item with
			// its subtree, or the whole tree.
			if (isLeftImpactAnalysis) {

				if (selectedCompareItems != null && selectedCompareItems.length > 1) {
					analyzeSelectedItems(leftElement, visitor, new SubProgressMonitor(
							monitor, 1));
				} else if (selectedCompareItems != null && selectedCompareItems.length == 1) {
					analyzeSelectedItem(selectedCompareItems[0], leftElement, visitor,
							new SubProgressMonitor(monitor, 1));
				} else {

					getAllCompareItems(visitor, leftElement,
							new SubProgressMonitor(monitor, 1));
				}
			}

			// Guarantees at least one RECORD under LEFT, as for RIGHT.
			if (leftElement.getElementsByTagName("RECORD").getLength() == 0) {
				leftElement.appendChild(createEmptyRecordElement());
			}

			return leftElement;
		} finally {
			monitor.done();
		}

	}

	/**
	 * Analyzes the selected compare items with visitor.
	 * 
	 * @param leftElement
	 *            a left element
	 * @param visitor
	 *            a compare item visitor
	 * @param monitor
	 *            a progress monitor
	 */
	private void analyzeSelectedItems(Element leftElement,
			ICompareItemVisitor visitor, IProgressMonitor monitor) {
		// One unit of work per selected item; the parent element, RIGHT or LEFT, arrives here as
		// leftElement.
		int totalWork = selectedCompareItems.length;
		try {
			monitor.beginTask(EMPTY_STRING, totalWork);

			// Work is reported before each visit and cancellation is checked after it, so the
			// current item finishes and the rest are skipped. Children are not descended into, and
			// items go straight to the visitor without the accept type filter.
			for (CompareItem compareItem : selectedCompareItems) {
				monitor.worked(1);
				visitor.visit(compareItem, leftElement);

				if (monitor.isCanceled()) {
					return;
				}
			}
		} finally {
			monitor.done();
		}
	}

	/**
	 * @see com.ibm.datatools.compare.ui.extensions.report.AbstractXMLOutput#accept(com.ibm.datatools.compare.CompareItem, com.ibm.datatools.compare.ui.extensions.report.ICompareItemVisitor, org.w3c.dom.Element)
	 */
	protected void accept(CompareItem currentNode, ICompareItemVisitor visitor,
			Element parent) {
		
		// Only EClassCompareItem nodes reach the visitor; any other kind of node is ignored.
		if (currentNode instanceof EClassCompareItem) {
			visitor.visit(currentNode, parent);

		}

	}
	
	/**
	 * Precondition: both objects must be ENamedElement and SQLObject, or the casts throw
	 * ClassCastException. Each side gets NAME (fully qualified via ReportUtil), TYPE (the EClass
	 * name) and DESCRIPTION.
	 */
	private Element createRecordElement(EObject impactor, EObject impacted) {
		Element record = document.createElement("RECORD");

		// Insert IMPACTOR element		
		Element impactElement = document.createElement("IMPACTOR");

		Element impactorName = document.createElement("NAME");
		impactorName.appendChild(document.createTextNode(ReportUtil
				.getFullyQualifiedName(impactor)));
		impactElement.appendChild(impactorName);

		Element impactorType = document.createElement("TYPE");
		impactorType.appendChild(document.createTextNode(((ENamedElement) impactor)
				.eClass().getName()));
		impactElement.appendChild(impactorType);

		Element impactordescription = document.createElement("DESCRIPTION");
		impactordescription.appendChild(document
				.createTextNode(((SQLObject) impactor).getDescription()));
		impactElement.appendChild(impactordescription);

		record.appendChild(impactElement);

	

		// Insert IMPACTED element
		Element impactedElement = document.createElement("IMPACTED");
		Element impactedName = document.createElement("NAME");
		impactedName.appendChild(document.createTextNode(ReportUtil
				.getFullyQualifiedName(impacted)));
		impactedElement.appendChild(impactedName);

		Element impactedType = document.createElement("TYPE");
		impactedType.appendChild(document.createTextNode(((ENamedElement) impacted)
				.eClass().getName()));
		impactedElement.appendChild(impactedType);

		Element impacteddescription = document.createElement("DESCRIPTION");
		impacteddescription.appendChild(document
				.createTextNode(((SQLObject) impacted).getDescription()));
		impactedElement.appendChild(impacteddescription);

		record.appendChild(impactedElement);
		
		return record;
	}

	/**
	 * Creates an empty record element.
	 * 
	 * @return a record element.
	 */
	private Element createEmptyRecordElement() {
		// Same IMPACTOR/IMPACTED layout as createRecordElement, but with EMPTY_STRING in every
		// text node.
		Element record = document.createElement("RECORD");

		// Insert IMPACTOR element		
		Element impactElement = document.createElement("IMPACTOR");

		Element impactorName = document.createElement("NAME");
		impactorName.appendChild(document.createTextNode(EMPTY_STRING));
		impactElement.appendChild(impactorName);

		Element impactorType = document.createElement("TYPE");
		impactorType.appendChild(document.createTextNode(EMPTY_STRING));
		impactElement.appendChild(impactorType);

		Element impactordescription = document.createElement("DESCRIPTION");
		impactordescription.appendChild(document.createTextNode(EMPTY_STRING));
		impactElement.appendChild(impactordescription);

		record.appendChild(impactElement);	

		// Insert IMPACTED element
		Element impactedElement = document.createElement("IMPACTED");
		Element impactedName = document.createElement("NAME");
		impactedName.appendChild(document.createTextNode(EMPTY_STRING));
		impactedElement.appendChild(impactedName);

		Element impactedType = document.createElement("TYPE");
		impactedType.appendChild(document.createTextNode(EMPTY_STRING));
		impactedElement.appendChild(impactedType);

		Element impacteddescription = document.createElement("DESCRIPTION");
		impacteddescription.appendChild(document.createTextNode(EMPTY_STRING));
		impactedElement.appendChild(impacteddescription);

		record.appendChild(impactedElement);

		return record;
	}
	
	/**
	 * Chooses the impactor set for the given side, then appends one RECORD per (impactor,
	 * impacted) pair, either direct only or transitively depending on isRecursiveImpact.
	 */
	private void createDependencyRecords(Element parent, EObject eObject, boolean isLeftObject) {
		HashSet<EObject> impactorArray = null;
		if (isLeftObject) {
			impactorArray = leftImpactors;
		} else {
			impactorArray = rightImpactors;
		}
		
		// Breadth-first example: A impacts B and C, B impacts C, and C impacts nothing. This
		// yields records A→B, A→C and B→C and leaves the set holding {A, B}.
		if (isRecursiveImpact) {
			if (impactorArray.contains(eObject)) { 
				return;
			}
			
			// Breadth-first walk over the impacted objects
			LinkedList<EObject> impactors = new LinkedList<EObject>();
			impactors.add(eObject);
			while (!impactors.isEmpty()) {
				
				EObject visitedImpactor = impactors.removeFirst();
				// An object can be queued more than once (C above is queued from both A and B);
				// this check skips one that already produced records. An object with no impacts is
				// never added to the set, so it may be looked up again but yields no records.
				if (impactorArray.contains(visitedImpactor)) {
					continue;
				}
				List<EObject> impactedList = getImpactedList(visitedImpactor);
				if (impactedList.size() > 0) {
					// The impactor is added before its records are written, so a cycle ends. With
					// A impacting B and B impacting A: A→B is recorded and B queued, B→A is
					// recorded, A is already in the set and not queued, and the loop stops.
					impactorArray.add(visitedImpactor);
					for (EObject impactedListEObject:impactedList) {
						
						// Add record
						Element record = createRecordElement(visitedImpactor, impactedListEObject);						

						parent.appendChild(record);
						
						if (!impactorArray.contains(impactedListEObject)) {
							impactors.add(impactedListEObject);
						}
					}
				}				
			}
			
		} else {
			// Non-recursive mode records only direct impacts; an object that already produced
			// records on this side is skipped.
			if (impactorArray.contains(eObject)) { 
				return;
			}
			List<EObject> impactedList = getImpactedList(eObject);
			if (impactedList.size() > 0) {
				impactorArray.add(eObject);
				// Add record
				for (EObject impactedListEObject:impactedList) {
					Element record = createRecordElement(eObject,impactedListEObject);					
					parent.appendChild(record);
				}				
			}
		}
		
	}
	
	/**
	 * Keeps only the EObject entries from getImpactedObjects; a null result becomes an empty list,
	 * so callers never see null.
	 */
	private List<EObject> getImpactedList(EObject impactor){
		ArrayList<EObject> impactedEObjectList = new ArrayList<EObject>();
		Object[] impactedList = getImpactedObjects(impactor);		
		if (impactedList != null) {						
			for (Object obj:impactedList){						
				if (obj instanceof EObject) {
					impactedEObjectList.add((EObject)obj);	
				}						
			}					
			return impactedEObjectList;
		}
		return impactedEObjectList;
	}

	
	/**
	 * Only SQLObject instances are analyzed; anything else yields null, which getImpactedList
	 * turns into an empty list.
	 */
	protected Object[] getImpactedObjects(Object impactor) {
		if (impactor instanceof SQLObject) {
			return getImpactedModelObjects((SQLObject) impactor);
		}
		return null;
	}	
	
	
	/**
	 * Asks the DataToolsPlugin's DatabaseImpactProvider for the catalog objects impacted by a
	 * database object and returns its result as is.
	 */
	protected  ICatalogObject[] getImpactedCatalogObjects(IDatabaseObject object )
	{
		DatabaseImpactProvider impactProvider = DataToolsPlugin.getDefault()
				.getDatabaseImpactProvider();
		ICatalogObject[] catalogObjects = impactProvider.getImpacted(object);
		return catalogObjects;
	}
	
	protected  Object[] getImpactedModelObjects(
			SQLObject source) {
		DependencyImpactDescription[] impactDescs = null;

		// Only direct impacts are fetched; transitive ones come from the breadth-first loop in
		// createDependencyRecords.
		impactDescs = DependencyImpactAnalyst.getInstance()
				.getDirectImpacted(source);

		ArrayList<EObject> impactedList = new ArrayList<EObject>();
		// Each description's target is collected in order; duplicate targets are kept.
		for (DependencyImpactDescription desc : impactDescs) {
			EObject target = desc.getTarget();
			impactedList.add(target);
		}
		EObject[] impactedObjects = new EObject[impactedList.size()];
		impactedList.toArray(impactedObjects);

		return impactedObjects;
	}
	
	
		
	private void analyzeSelectedItem(CompareItem selectedItem, Element parent,
			ICompareItemVisitor visitor, IProgressMonitor monitor) {

		try {

			// Total work comes from getTotalCount, which walks the same tree, so each node
			// contributes exactly one worked(1).
			monitor.beginTask(EMPTY_STRING, getTotalCount(selectedItem));
			Stack<CompareItem> stack = new Stack<CompareItem>();
			stack.push(selectedItem);
			// Depth-first walk on a stack. Children are pushed in list order, so the last child is
			// popped first: for a root with children X and Y, the order is the root, then Y and
			// its subtree, then X.
			while (!stack.empty()) {
				CompareItem currentCompareItem = stack.pop();

				List childCompareItems = currentCompareItem.getChildren();
				if (childCompareItems != null) {
					Iterator it = childCompareItems.iterator();
					while (it.hasNext()) {
						stack.push((CompareItem) it.next());
					}
				}

				String elementName = null;
				// The progress label prefers the left object's name and falls back to the right;
				// if neither is an ENamedElement, the previous subtask text stays.
				if (currentCompareItem.getLeft() instanceof ENamedElement) {
					elementName = ((ENamedElement) currentCompareItem.getLeft())
							.getName();
				}

				if (elementName == null
						&& currentCompareItem.getRight() instanceof ENamedElement) {
					elementName = ((ENamedElement) currentCompareItem.getRight())
							.getName();
				}

				if (elementName != null) {
					monitor.subTask(Activator.formatMessage(
							Messages.ImpactAnalysisXMLOutput_Analyzing,
							new String[] { elementName }));
				}
				// Every node, including selectedItem itself, is passed directly to the visitor,
				// bypassing the accept type filter.
				visitor.visit(currentCompareItem, parent);
				monitor.worked(1);

				// Cancellation is checked after each node; the remaining nodes are skipped and
				// records already appended remain in the document.
				if (monitor.isCanceled()) {
					return;
				}
			}

		} finally {
			monitor.done();
		}

	}

	private void getAllCompareItems(ICompareItemVisitor visitor,
			Element parent, IProgressMonitor monitor) {
		// Analyzes the entire tree by treating rootCompareItem as the single selected item.
		analyzeSelectedItem(rootCompareItem, parent, visitor, monitor);
	}

	/**
	 * Gets the total number of compare items should be visited.
	 * 
	 * @param compareItem
	 *            a compare item
	 * @return the total number of compare items should be visited.
	 */
	private int getTotalCount(CompareItem compareItem) {
		// Counts every node, root included, with the same stack walk; for example, a root with two
		// children that each have one child gives 5.
		int total = 0;

		Stack<CompareItem> stack = new Stack<CompareItem>();
		stack.push(compareItem);
		while (!stack.empty()) {
			CompareItem currentCompareItem = stack.pop();

			List childCompareItems = currentCompareItem.getChildren();
			if (childCompareItems != null) {
				Iterator it = childCompareItems.iterator();
				while (it.hasNext()) {
					stack.push((CompareItem) it.next());
				}
			}
			total++;
		}

		return total;
	}
	
}
