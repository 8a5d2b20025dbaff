/*
 * Builds a DOM document for a change report. It has a REPORT root holding a TITLE, then a RIGHT
 * and a LEFT section, each filled from the changes recorded on that side of the root CompareItem.
 * For each side, ChangeUtil fetches the side's ChangeDescription and turns it into an analyzed
 * change map. Three visitor-driven passes then append ADDLIST, DELETELIST and MODIFYLIST records.
 * Each record is a fixed set of child elements naming the database, schema, object, container and
 * values. Any value that cannot be resolved is written as a "---" marker or an empty string.
 */
package com.ibm.datatools.compare.ui.extensions.report;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.extensions.Activator;
import com.ibm.datatools.compare.ui.extensions.report.messages.Messages;
import com.ibm.datatools.compare.ui.extensions.report.util.ChangeUtil;
import com.ibm.datatools.compare.ui.extensions.report.util.EMFUtil;
import com.ibm.datatools.compare.ui.extensions.report.util.ReportUtil;
import com.ibm.datatools.internal.compare.VirtualPropertyItemDescriptor;
import com.ibm.datatools.internal.compare.VirtualPropertyRegistry;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.notation.View;
import org.w3c.dom.Element;

/**
 * The class which handles the creation of the dom tree for an XML Document
 * which represents CS Change Report.
 */
public class ChangeXMLOutput extends AbstractXMLOutput {

	/**
	 * Marker text written wherever a database, schema, old value or current value cannot be
	 * resolved from the model.
	 */
	private static final String CANNOT_BE_DETERMINED = "---";
	/**
	 * Used both as the task name passed to beginTask and as the text for absent names, types,
	 * descriptions and DDL.
	 */
	private static final String EMPTY_STRING = "";
	/**
	 * One shared ChangeUtil instance serves the left and right sides and all three list passes, so
	 * it has to work across repeated calls on different change descriptions.
	 */
	private static final ChangeUtil changeUtil = ChangeUtil.INSTANCE;

	/**
	 * @param rootCompareItem
	 *            The CompareItem whose changes are written to the document
	 */
	public ChangeXMLOutput(CompareItem rootCompareItem) {
		// The superclass keeps rootCompareItem; every element created here comes from the
		// inherited document field.
		super(rootCompareItem);
	}

	/**
	 * This function will create the DOM tree using the document with the root
	 * element.
	 * 
	 * @param monitor
	 *            The progress monitor can be used to show progress information
	 *            after regular intervals
	 */
	protected void createDOMTreeForReport(IProgressMonitor monitor) {
		try {
			// Progress is split 50/50 between the right and left sections, so each side counts for
			// half of the bar no matter how many changes it holds.
			monitor.beginTask(EMPTY_STRING, 100);
			monitor.subTask(Messages.ChangeXMLOutput_Creating_DOM_Tree);
			Element rootElement = document.createElement("REPORT"); //$NON-NLS-1$
			document.appendChild(rootElement);

			Element titleElement = createTitleElement();
			rootElement.appendChild(titleElement);

			// The right section is built and appended before the left one, so RIGHT comes before
			// LEFT in the XML.
			Element rightElement = createRightElement(new SubProgressMonitor(monitor, 50));
			if (rightElement != null) {
				rootElement.appendChild(rightElement);
			}

			Element leftElement = createLeftElement(new SubProgressMonitor(monitor, 50));
			if (leftElement != null) {
				rootElement.appendChild(leftElement);
			}
		} finally {
			// done() runs in finally, so the monitor is closed even if building either section
			// throws.
			monitor.done();
		}
	}

	/**
	 * This function will create the left element of the dom document with the
	 * added, deleted and modified objects recorded on the left root.
	 * 
	 * @param monitor
	 *            The progress monitor can be used to show progress information
	 *            after regular intervals
	 * @return leftElement - The left element of the document tree.
	 */
	protected Element createLeftElement(IProgressMonitor monitor) {
		try {
			// The 100 units are spent as 10 after the change map is analyzed, then 30 for each of
			// the three lists: 10 + 30 + 30 + 30 = 100.
			monitor.beginTask(EMPTY_STRING, 100);
			monitor.subTask(Messages.ChangeXMLOutput_Creating_Left_Element);
			Element leftElement = document.createElement("LEFT"); //$NON-NLS-1$
			leftElement.appendChild(createLeftModelElement());
			leftElement.appendChild(createLeftDatabaseElement());
			// The left side of the CompareItem must be an EObject; any other type fails this cast
			// with a ClassCastException.
			EObject leftRoot = (EObject) rootCompareItem.getLeft();
			ChangeDescription changeDescription = changeUtil
					.getChangeDescription(leftRoot);
			// The map is built with a NullProgressMonitor, so its cost is not reported separately;
			// it is covered by the single worked(10) that follows.
			Map changeMap = changeUtil.buildChangeMap(changeDescription, new NullProgressMonitor());
			// The map is analyzed before any list is built, and the add and delete passes then
			// read this same analyzed map.
			changeUtil.analyze(changeMap);
			monitor.worked(10);
			// Add and delete records both come from the change map. Modify records instead come
			// from walking the ChangeDescription together with the root object.
			leftElement.appendChild(createAddList(changeMap, changeDescription, new SubProgressMonitor(monitor, 30)));
			leftElement.appendChild(createDeleteList(changeMap, changeDescription, new SubProgressMonitor(monitor, 30)));
			leftElement.appendChild(createModifyList(leftRoot, changeDescription,
					new SubProgressMonitor(monitor, 30)));
			return leftElement;
		} finally {
			monitor.done();
		}
	}

	/**
	 * This function will create the right element of the dom document with the
	 * added, deleted and modified objects recorded on the right root.
	 * 
	 * @param monitor
	 *            The progress monitor can be used to show progress information
	 *            after regular intervals
	 * @return rightElement - The right element of the document tree.
	 */
	protected Element createRightElement(IProgressMonitor monitor) {
		try {
			// Mirrors createLeftElement step for step, but reads getRight(), so the same
			// 10/30/30/30 split and EObject precondition apply to the right side.
			monitor.beginTask(EMPTY_STRING, 100);
			monitor.subTask(Messages.ChangeXMLOutput_Creating_Right_Element);
			Element rightElement = document.createElement("RIGHT"); //$NON-NLS-1$
			rightElement.appendChild(createRightModelElement());
			rightElement.appendChild(createRightDatabaseElement());
			EObject rightRoot = (EObject) rootCompareItem.getRight();
			ChangeDescription changeDescription = changeUtil
					.getChangeDescription(rightRoot);
			Map changeMap = changeUtil.buildChangeMap(changeDescription, new NullProgressMonitor());
			changeUtil.analyze(changeMap);
			monitor.worked(10);
			rightElement.appendChild(createAddList(changeMap, changeDescription, new SubProgressMonitor(monitor, 30)));
			rightElement.appendChild(createDeleteList(changeMap, changeDescription,	new SubProgressMonitor(monitor, 30)));
			rightElement.appendChild(createModifyList(rightRoot, changeDescription,
					new SubProgressMonitor(monitor, 30)));
			return rightElement;
		} finally {
			monitor.done();
		}
	}

	/**
	 * Creates the title element containing the report title and the date time
	 * for which it was generated.
	 * 
	 * @return titleElement - created title element
	 */
	protected Element createTitleElement() {
		// The title holds a fixed report name and the generation time; it is not taken from the
		// compared models.
		Element titleElement = document.createElement("TITLE"); //$NON-NLS-1$

		Element nameElement = document.createElement("NAME"); //$NON-NLS-1$
		nameElement.appendChild(document.createTextNode("Change Report")); //$NON-NLS-1$
		titleElement.appendChild(nameElement);

		Element dateTimeElement = document.createElement("DATETIME"); //$NON-NLS-1$
		// Date.toString uses the JVM's default time zone and its fixed English pattern, so this
		// text is not localized.
		dateTimeElement.appendChild(document.createTextNode(new Date()
				.toString()));
		titleElement.appendChild(dateTimeElement);

		return titleElement;
	}

	/**
	 * @param changeMap
	 *            The analyzed change map
	 * @param changeDescription
	 *            The change description the map was built from
	 * @param monitor
	 *            The progress monitor
	 * @return addListElement - created add list element
	 */
	private Element createAddList(final Map changeMap,
			final ChangeDescription changeDescription, IProgressMonitor monitor) {
		try {
			// The element is final so the anonymous visitor below can append to it; it stays empty
			// if the traversal visits nothing.
			final Element addListElement = document.createElement("ADDLIST"); //$NON-NLS-1$
			INewVisitor visitor = new INewVisitor() {
				
				// Only named elements get a progress label. Other new objects are still recorded,
				// just without a subtask message.
				public void visit(IProgressMonitor monitor, EObject e) {
					if (e instanceof ENamedElement) {
						monitor.subTask(Activator.formatMessage(
								Messages.ChangeXMLOutput_Creating_Add_Record_For, new String[] {((ENamedElement) e).getName()}));
					}
					addListElement.appendChild(createAddRecord(e));					
				}
			};
			// ChangeUtil decides which entries of the map count as new, then calls the visitor
			// once for each, with the monitor passed in.
			changeUtil.traverseNewElements(changeMap, monitor, visitor);
			return addListElement;
		} finally {
			monitor.done();
		}
	}

	/**
	 * @param rootObject
	 *            The root object the changes were recorded on
	 * @param changeDescription
	 *            The change description to traverse
	 * @param monitor
	 *            The progress monitor
	 * @return modifyListElement - created modify list element
	 */
	private Element createModifyList(EObject rootObject,
			ChangeDescription changeDescription, IProgressMonitor monitor) {
		try {
			// Final for the same reason as the add list: the anonymous visitor appends each
			// accepted modification here.
			final Element modifyListElement = document.createElement("MODIFYLIST"); //$NON-NLS-1$
			IChangeVisitor visitor = new IChangeVisitor() {
				
				public void visit(IProgressMonitor monitor, EObject changed,
						EStructuralFeature feature, Object currentValue, Object previousValue) {
					if (changed instanceof ENamedElement) {
						monitor.subTask(Activator.formatMessage(Messages.ChangeXMLOutput_Creating_Modify_Record_For, new String[] {((ENamedElement) changed).getName()}));
					}
					// Changes on notation View objects are skipped entirely, so diagram layout
					// changes never show up as modifications.
					if (!(changed instanceof View)) {
						// Containment references are handled apart from all other features. A
						// change to a containment feature is recorded only when it is a pure
						// reordering. Adds and removes under containment already appear in the add
						// and delete lists.
						if (feature instanceof EReference
								&& EMFUtil.isContainmentFeature((EReference) feature, changed)) {
							// Single-valued containment changes fall through with no record,
							// because only the many-valued case can be a reordering.
							if (feature.isMany()) {
								if (onlyOrderChanged(previousValue, currentValue)) {
									Element modifyRecordElement = createModifyRecord(changed, feature,
											previousValue, currentValue);
									modifyListElement.appendChild(modifyRecordElement);
								}
							}
						} else {
	                        // For an ordinary attribute or reference change, the record is written
	                        // only when the object still has a live container. Objects with no
	                        // container, or held directly by the ChangeDescription, are left out.
	                        EObject container = ContainmentServiceImpl.INSTANCE
	                                .getContainer(changed);
	                        if (container != null
	                                && !(container instanceof ChangeDescription)) {
	                            Element modifyRecordElement = createModifyRecord(changed, feature,
	                                    previousValue, currentValue);
	                            modifyListElement.appendChild(modifyRecordElement);
	                        }
						}
					}					
				}
				
				// Returns true only when both values are lists of the same size with the same
				// members in a different order. For example, previous [A, B] and current [B, A]
				// pass both membership loops, and index 0 holds A versus B, so the result is true.
				// [A, B] against [A, B] gives false, and [A, B] against [A, C] fails the
				// membership check.
				private boolean onlyOrderChanged(Object previousValue, Object currentValue) {
					if (previousValue instanceof List && currentValue instanceof List) {
						List prevList = (List) previousValue;
						List currList = (List)currentValue;
						// Lists of different sizes mean elements were added or removed, not just
						// reordered, so they fall through to false.
						if (prevList.size() == currList.size()) {
							// The membership checks use contains, which compares with equals and
							// ignores how often an element occurs. Lists with the same size and
							// the same set of distinct elements therefore pass both loops.
							for (Iterator pi = prevList.iterator();pi.hasNext();) {
								if (!currList.contains(pi.next())) {
									return false;
								}
							}
							for (Iterator ci = currList.iterator();ci.hasNext();) {
								if (!prevList.contains(ci.next())) {
									return false;
								}
							}
							// same elements - check whether their order differs
							for (int i=0; i<prevList.size(); i++) {
								// Positions are compared by reference identity, not by equals,
								// once the membership checks have passed.
								if (prevList.get(i) != currList.get(i)) {
									return true;
								}
							}
						}
					}
					// Non-list values, size mismatches, differing members and identical order all
					// end here as false.
					return false;
				}
			};
			// ChangeUtil walks the ChangeDescription and calls the visitor once per changed
			// feature, with its current and previous values.
			changeUtil.traverseChanges(changeDescription, monitor, visitor);
			return modifyListElement;
		} finally {
			monitor.done();
		}
	}

	/**
	 * @param changeMap
	 *            The analyzed change map
	 * @param changeDescription
	 *            The change description the map was built from
	 * @param monitor
	 *            The progress monitor
	 * @return deleteListElement - The created delete list element
	 */
	private Element createDeleteList(final Map changeMap,
			final ChangeDescription changeDescription, IProgressMonitor monitor) {
		try {
			// The delete list is filled through the visitor. An empty traversal leaves an empty
			// DELETELIST element.
			final Element deleteListElement = document.createElement("DELETELIST"); //$NON-NLS-1$
			IDeleteVisitor visitor = new IDeleteVisitor() {
				
				public void visit(Map changeMap,
						ChangeDescription changeDescription,
						IProgressMonitor monitor, EObject e) {
					if (e instanceof ENamedElement) {
						monitor.subTask(Activator.formatMessage(Messages.ChangeXMLOutput_Creating_Delete_Record_For, new String[] {((ENamedElement) e).getName()}));
					}
					// A deleted object no longer has a live container, so its former container is
					// taken from the ChangeDescription.
					EObject oldContainer = changeUtil.getOldContainer(e, changeDescription);
					// A deleted object is recorded unless its old container has an entry in the
					// change map equal to 2. A missing entry, or any other value, still produces a
					// DELETERECORD.
					if (changeMap.get(oldContainer)==null || (changeMap.get(oldContainer)!=null &&
							(((Integer)changeMap.get(oldContainer)).intValue())!=2)) {
						deleteListElement.appendChild(createDeleteRecord(e, changeDescription));						
					}
				}
			};
			// The change map and description are passed again so the visitor gets them as
			// arguments and can look up each element's old container.
			changeUtil.traverseDeletedElements(changeMap, changeDescription, monitor, visitor);
			return deleteListElement;
		} finally {
			monitor.done();
		}
	}

	
	/**
	 * Builds one ADDRECORD with database, schema, name, type, container, container type,
	 * description and DDL text, always in that order.
	 */
	private Element createAddRecord(EObject changedObject) {
		Element changeRecordElement = document.createElement("ADDRECORD"); //$NON-NLS-1$

		Element databaseNameElement = document.createElement("DATABASENAME"); //$NON-NLS-1$
		databaseNameElement.appendChild(document.createTextNode(getDatabaseName(changedObject)));
		changeRecordElement.appendChild(databaseNameElement);

		Element schemaNameElement = document.createElement("SCHEMANAME"); //$NON-NLS-1$
		schemaNameElement.appendChild(document.createTextNode(getSchemaName(changedObject)));
		changeRecordElement.appendChild(schemaNameElement);

		Element objectNameElement = document.createElement("OBJECTNAME"); //$NON-NLS-1$
		objectNameElement.appendChild(document.createTextNode(getObjectName(changedObject)));
		changeRecordElement.appendChild(objectNameElement);

		Element objectTypeElement = document.createElement("OBJECTTYPE"); //$NON-NLS-1$
		objectTypeElement.appendChild(document.createTextNode(getObjectType(changedObject)));
		changeRecordElement.appendChild(objectTypeElement);

		Element containerElement = document.createElement("CONTAINER"); //$NON-NLS-1$
		// An added object is still in the model, so its current container is read directly. A null
		// container yields empty name and type strings through the helpers.
		EObject container = ContainmentServiceImpl.INSTANCE
				.getContainer(changedObject);
		containerElement.appendChild(document.createTextNode(getObjectName(container)));
		changeRecordElement.appendChild(containerElement);

		Element containerTypeElement = document.createElement("CONTAINERTYPE"); //$NON-NLS-1$
		containerTypeElement.appendChild(document.createTextNode(getObjectType(container)));
		changeRecordElement.appendChild(containerTypeElement);

		Element descriptionElement = document.createElement("DESCRIPTION"); //$NON-NLS-1$
		descriptionElement.appendChild(document.createTextNode(getDescription(changedObject)));
		changeRecordElement.appendChild(descriptionElement);

		// Only add records carry DDL text. Delete and modify records have no DDLTEXT element.
		Element ddlTextElement = document.createElement("DDLTEXT"); //$NON-NLS-1$
		ddlTextElement.appendChild(document.createTextNode(getDdlText(changedObject)));
		changeRecordElement.appendChild(ddlTextElement);

		return changeRecordElement;
	}

	/**
	 * Builds one MODIFYRECORD. Its CONTAINER holds the container's fully qualified name, while add
	 * and delete records use the plain name.
	 */
	private Element createModifyRecord(EObject changed,
			EStructuralFeature feature, Object previousValue, Object currentValue) {
		Element modifyRecordElement = document.createElement("MODIFYRECORD"); //$NON-NLS-1$

		// append the database name element
		Element databaseNameElement = document.createElement("DATABASENAME"); //$NON-NLS-1$
		databaseNameElement.appendChild(document.createTextNode(getDatabaseName(changed)));
		modifyRecordElement.appendChild(databaseNameElement);

		// append the schema name element
		Element schemaNameElement = document.createElement("SCHEMANAME"); //$NON-NLS-1$
		schemaNameElement.appendChild(document.createTextNode(getSchemaName(changed)));
		modifyRecordElement.appendChild(schemaNameElement);

		// append the object name element
		Element objectNameElement = document.createElement("OBJECTNAME"); //$NON-NLS-1$
		objectNameElement.appendChild(document.createTextNode(getObjectName(changed)));
		modifyRecordElement.appendChild(objectNameElement);

		// append the object type element
		Element objectTypeElement = document.createElement("OBJECTTYPE"); //$NON-NLS-1$
		objectTypeElement.appendChild(document.createTextNode(getObjectType(changed)));
		modifyRecordElement.appendChild(objectTypeElement);

		// append the container element
		Element objectContainerElement = document.createElement("CONTAINER"); //$NON-NLS-1$
		// The fully qualified container name comes from ReportUtil. CONTAINERTYPE below looks the
		// container up again to get its type name.
		objectContainerElement.appendChild(document.createTextNode(getObjectContainer(changed)));
		modifyRecordElement.appendChild(objectContainerElement);

		// append the container type element
		Element containerTypeElement = document.createElement("CONTAINERTYPE"); //$NON-NLS-1$
		EObject container = ContainmentServiceImpl.INSTANCE
				.getContainer(changed);
		containerTypeElement.appendChild(document.createTextNode(getObjectType(container)));
		modifyRecordElement.appendChild(containerTypeElement);

		// append the feature name element
		Element featureNameElement = document.createElement("FEATURENAME"); //$NON-NLS-1$
		// The feature name is written as plain text. Old and new values are written as CDATA
		// sections so markup characters in rendered values are kept literally.
		featureNameElement.appendChild(document.createTextNode(feature.getName()));
		modifyRecordElement.appendChild(featureNameElement);

		// append the old value element
		Element oldValueElement = document.createElement("OLDVALUE"); //$NON-NLS-1$
		// Non-list values go through getDisplayString. EList values go through the list renderer
		// with isNew false, which falls back to the marker rather than a live lookup.
		if (!(previousValue instanceof EList)) {
			oldValueElement.appendChild(document
					.createCDATASection(getDisplayString(changed, feature, previousValue)));
		} else {
			oldValueElement.appendChild(document
					.createCDATASection(getRenderedStringForFeatureValue(
							changed, feature, previousValue, false)));
		}
		modifyRecordElement.appendChild(oldValueElement);

		// append the new value element
		Element newValueElement = document.createElement("NEWVALUE"); //$NON-NLS-1$
		// Same split for the new value, but isNew is true, so a list that cannot be rendered is
		// read back from the live object's current state.
		if (!(currentValue instanceof EList)) {
			newValueElement.appendChild(document.createCDATASection(getDisplayString(changed, feature, currentValue)));
		} else {
			newValueElement.appendChild(document.createCDATASection(getRenderedStringForFeatureValue(
							changed, feature, currentValue, true)));
		}
		modifyRecordElement.appendChild(newValueElement);

		return modifyRecordElement;
	}

	/**
	 * Builds one DELETERECORD with the same fields as an add record except DDLTEXT. Its container
	 * data comes from the object's old container rather than a live one.
	 */
	private Element createDeleteRecord(EObject changedObject, ChangeDescription changeDescription) {
		Element changeRecordElement = document.createElement("DELETERECORD"); //$NON-NLS-1$

		Element databaseNameElement = document.createElement("DATABASENAME"); //$NON-NLS-1$
		databaseNameElement.appendChild(document.createTextNode(getDatabaseName(changedObject)));
		changeRecordElement.appendChild(databaseNameElement);

		Element schemaNameElement = document.createElement("SCHEMANAME"); //$NON-NLS-1$
		schemaNameElement.appendChild(document.createTextNode(getSchemaName(changedObject)));
		changeRecordElement.appendChild(schemaNameElement);

		Element objectNameElement = document.createElement("OBJECTNAME"); //$NON-NLS-1$
		objectNameElement.appendChild(document.createTextNode(getObjectName(changedObject)));
		changeRecordElement.appendChild(objectNameElement);

		Element objectTypeElement = document.createElement("OBJECTTYPE"); //$NON-NLS-1$
		objectTypeElement.appendChild(document.createTextNode(getObjectType(changedObject)));
		changeRecordElement.appendChild(objectTypeElement);

		Element containerElement = document.createElement("CONTAINER"); //$NON-NLS-1$
		EObject oldContainer = changeUtil.getOldContainer(changedObject, changeDescription);
		// The old container is named only if it is an SQLObject; otherwise, including null, the
		// name is empty.
		containerElement.appendChild(document.createTextNode(getContainerName(oldContainer)));
		changeRecordElement.appendChild(containerElement);

		Element containerTypeElement = document.createElement("CONTAINERTYPE"); //$NON-NLS-1$
		containerTypeElement.appendChild(document.createTextNode(getObjectType(oldContainer)));
		changeRecordElement.appendChild(containerTypeElement);

		Element descriptioneElement = document.createElement("DESCRIPTION"); //$NON-NLS-1$
		descriptioneElement.appendChild(document.createTextNode(getDescription(changedObject)));
		changeRecordElement.appendChild(descriptioneElement);

		return changeRecordElement;
	}

	/**
	 * Unlike getObjectName, this gives annotations, map entries and other non-SQL containers an
	 * empty name rather than a key or toString.
	 */
	private String getContainerName(EObject oldContainer) {
		return (oldContainer instanceof SQLObject) ? ((SQLObject) oldContainer).getName() : EMPTY_STRING;
	}

	/**
	 * Resolves the containment root of the object. Only a Database root gives a name; any other
	 * root, or none, yields "---".
	 */
	private String getDatabaseName(EObject changedObject) {
		EObject rootObject = ContainmentServiceImpl.INSTANCE
				.getRootElement(changedObject);
		if (rootObject != null && rootObject instanceof Database) {
			return ((Database) rootObject).getName();
		} else {
			return CANNOT_BE_DETERMINED;
		}
	}

	/**
	 * Takes the first Schema in the container list from the containment service; if the list holds
	 * no Schema, "---" is returned.
	 */
	private String getSchemaName(EObject changedObject) {
		List containers = ContainmentServiceImpl.INSTANCE
				.getAllContainers(changedObject);
		Schema schema = null;
		for (Iterator iter = containers.iterator(); iter.hasNext();) {
			EObject obj = (EObject) iter.next();
			if (obj instanceof Schema) {
				schema = (Schema) obj;
				break;
			}
		}
		if (schema != null) {
			return schema.getName();
		} else {
			return CANNOT_BE_DETERMINED;
		}
	}

	/**
	 * Picks a name by type: empty for null, getName for SQL objects, a ReportUtil-derived name for
	 * annotations, the key for string map entries, and toString for anything else.
	 */
	private String getObjectName(EObject changedObject) {
		if (changedObject == null) {
			return EMPTY_STRING;
		} else if (changedObject instanceof SQLObject) {
			return ((SQLObject) changedObject).getName();
		} else if (changedObject instanceof EAnnotation) {
			return ReportUtil
					.getAnnotationObjectName((EAnnotation) changedObject);
		} else if (changedObject instanceof EStringToStringMapEntryImpl) {
			EStringToStringMapEntryImpl entry = ((EStringToStringMapEntryImpl) changedObject);
			return entry.getKey();
		} else {
			return changedObject.toString();
		}
	}

	/**
	 * The type shown is the EClass name of the object, for example a table's metaclass name; null
	 * gives an empty string.
	 */
	private String getObjectType(EObject changed) {
		if (changed != null) {
			return changed.eClass().getName();
		} else {
			return EMPTY_STRING;
		}
	}

	/**
	 * The container may be null for a top-level object; what ReportUtil returns in that case
	 * decides the text.
	 */
	private String getObjectContainer(EObject changed) {
		EObject container = ContainmentServiceImpl.INSTANCE
				.getContainer(changed);
		String fullyQualifiedName = ReportUtil
				.getFullyQualifiedName(container);
		return fullyQualifiedName;
	}

	/**
	 * SQL objects and Comment objects supply their own description; every other type yields an
	 * empty string.
	 */
	private String getDescription(EObject changedObject) {
		if (changedObject instanceof SQLObject) {
			return ((SQLObject) changedObject).getDescription();
		} else if (changedObject instanceof Comment) {
			return ((Comment) changedObject).getDescription();
		} else {
			return EMPTY_STRING;
		}
	}

	/**
	 * DDL is produced only for SQL objects, and a null DDL result is turned into an empty string
	 * so the text node always has content.
	 */
	private String getDdlText(EObject changedObject) {
		if (changedObject instanceof SQLObject) {
			String ddl = ReportUtil.getDDL((SQLObject) changedObject);
			if (ddl != null) {
				return ddl;
			}
		}
		return EMPTY_STRING;
	}

	/**
	 * Appends feature name, old value and new value elements that all hold
	 * the "cannot be determined" marker.
	 * 
	 * @param modifyRecordElement
	 *            The modify record to append the elements to
	 */
	private void appendDummyDetails(Element modifyRecordElement) {
		Element featureNameElement = document.createElement("FEATURENAME"); //$NON-NLS-1$
		featureNameElement.appendChild(document.createTextNode(CANNOT_BE_DETERMINED));
		modifyRecordElement.appendChild(featureNameElement);

		Element oldValueElement = document.createElement("OLDVALUE"); //$NON-NLS-1$
		oldValueElement.appendChild(document.createTextNode(CANNOT_BE_DETERMINED));
		modifyRecordElement.appendChild(oldValueElement);

		Element newValueElement = document.createElement("NEWVALUE"); //$NON-NLS-1$
		newValueElement.appendChild(document.createTextNode(CANNOT_BE_DETERMINED));
		modifyRecordElement.appendChild(newValueElement);
	}

	/**
	 * Used for non-list old and new values in modify records.
	 */
	private String getDisplayString(EObject changed, EStructuralFeature feature, Object value) {
		// ReportUtil's rendering wins, and toString is only the fallback; a value that was not set shows as empty.
		String result = ReportUtil.getRenderedString(changed, feature, value);
		if (result != null) {
			return result;
		}
		return value == null ? EMPTY_STRING : value.toString();
	}
	
	/**
	 * Callers pass EList values here, so the ReportUtil rendering is always tried first. Only when
	 * it returns null does the side matter: a new value is looked up on the live object, an old
	 * value becomes "---".
	 */
	private String getRenderedStringForFeatureValue(EObject changed,
			EStructuralFeature feature, Object value, boolean isNew) {
		String result = null;
		if (value instanceof EList) {
			result = ReportUtil.getRenderedString(changed, feature, value);
		}
		if (result != null) {
			return result;
		} else {
			// The live object holds only its current state, so only the new side can be
			// recomputed.
			if (isNew) {
				result = getCurrentFeatureValue(changed, feature);
			} else {
				result = CANNOT_BE_DETERMINED;
			}
			return result;
		}
	}
	
	/**
	 * Finds the current value of a feature through virtual property descriptors, not by reading
	 * the feature directly from the object.
	 */
	private String getCurrentFeatureValue(EObject changed, EStructuralFeature feature) {
		Object result = null;
		// Descriptors are looked up for the object's own EClass, with the object passed as both
		// arguments after the null.
		Collection<VirtualPropertyItemDescriptor> coll = VirtualPropertyRegistry.INSTANCE
				.getOverriddenCompareItemDescriptors(null, changed, changed,
						changed.eClass());
		Iterator<VirtualPropertyItemDescriptor> iter = coll.iterator();
		while (iter.hasNext()) {
			VirtualPropertyItemDescriptor next = iter.next();
            // The break leaves only the inner loop, so every descriptor is still checked. If more
            // than one descriptor lists the feature, the last match wins.
            for (EReference ref : next.getEReferences()) 
            {
                // Matching is by reference identity between the feature and each descriptor
                // reference.
                if(feature == ref){
                 result = next.getValue(changed);
                 break;
                }
            }
		}
		// Both "no matching descriptor" and "descriptor returned null" end as the "---" marker;
		// any other result is shown through toString.
		if (result == null) { 
			return CANNOT_BE_DETERMINED;
		}
		return result.toString();
	}

}
