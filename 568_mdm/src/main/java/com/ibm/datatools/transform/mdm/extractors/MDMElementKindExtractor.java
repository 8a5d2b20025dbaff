package com.ibm.datatools.transform.mdm.extractors;

import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.SectionObject;
import com.ibm.datamodels.multidimensional.util.MultidimensionalModelSwitch;
import com.ibm.datatools.multidimensional.cognos.CognosModel;
import com.ibm.datatools.multidimensional.cubing.CubingModel;
import com.ibm.datatools.multidimensional.util.MDMException;
import com.ibm.datatools.transform.mdm.MDMTransformPlugin;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.TransformCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.query.conditions.Condition;
import org.eclipse.gmf.runtime.emf.core.util.EObjectContainmentUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * An extraction strategy that extracts the elements of the source
 * model.
 * 
 */
public class MDMElementKindExtractor extends AbstractContentExtractor {
	/**
	 * Default constructor to allow for creation by the extensibility framework.
	 */
	public MDMElementKindExtractor() {
		super();
	}

	/**
	 * Constructor that accepts parameters
	 */
	public MDMElementKindExtractor(String id,
			AbstractTransform parent, EClass elementKind) {
		super(id, parent);
		setLanguageElementKind(elementKind);
	}

	/**
	 * Get the elements of a language construct that need to be included in the
	 * traversal.
	 * 
	 * @param object
	 *            source language construct
	 * @return source elements as an EList
	 */
	
	EList caseDefault(EObject object) {
		return new BasicEList();
	}

	/**
	 * A model expands only to its single namespace, which may be null.
	 */
	EList caseSourceModel(com.ibm.datamodels.multidimensional.Model object) {
		EList contents = new BasicEList();
		com.ibm.datamodels.multidimensional.Namespace ns = ((com.ibm.datamodels.multidimensional.Model)object).getNamespace();
		contents.add(ns);
		return contents;
	};

	/**
	 * Children are collected in a fixed order: dimensions, scope relationships, namespaces, then
	 * groups.
	 */
	EList caseSourceSectionObject(com.ibm.datamodels.multidimensional.SectionObject object) {
		EList contents = new BasicEList();

		Iterator iter = ((com.ibm.datamodels.multidimensional.SectionObject)object).getDimension().iterator();
		while (iter.hasNext()) {	
			contents.add(iter.next());
		}
		
		iter = object.getScopeRelationship().iterator();
		while (iter.hasNext()) {	
			contents.add(iter.next());
		}

		iter = object.getNamespace().iterator();
		while (iter.hasNext()) {	
			contents.add(iter.next());
		}

		iter = object.getGroup().iterator();
		while (iter.hasNext()) {	
			contents.add(iter.next());
		}

		return contents;
	};
	
	
	/*
	 * The execute method will be invoked by the the transformation engine
	 * whenever the extractor needs to load new input instances.
	 */
	public final Collection execute(ITransformContext context) {

		Object source = context.getSource();
		if (source instanceof IFile) {
			String url = ((IFile) source).getLocation().toOSString();
			int l = url.length();
			// Only paths whose last three characters are "xml" are loaded as a model. A path
			// shorter than three characters throws StringIndexOutOfBoundsException here.
			if (url.substring(l - 3, l).equals("xml")) {
				try {

					ArrayList result = new ArrayList();
					com.ibm.datamodels.multidimensional.Model model = null;
					// The "sourceModel" property must be set. A value of 0 selects the Cognos
					// loader and any other value selects the cubing loader; a null value throws on
					// unboxing.
					int sm = (Integer) context.getPropertyValue("sourceModel");
					if (sm == 0) {
						model = CognosModel.load(url);
					} else {
						model = CubingModel.load(url);
					}
					// The loaded model becomes the context source, so later steps work on the
					// model rather than the file.
					context.setPropertyValue(
							"CONTEXT_SOURCE", model);
					result.add(model);
					return Collections.unmodifiableCollection(result);
				} catch (MDMException ex) {
					// the source file is not an valid MDM model
					final String msg = ex.getErrorMsg();
					// The error dialog is opened through syncExec, so it runs on the UI thread and
					// this worker waits until it is dismissed.
					Display display = PlatformUI.getWorkbench().getDisplay();
					final Display fdisplay = display;
					display.syncExec(new Runnable() {
						public void run() {
							MessageDialog
									.openError(fdisplay.getActiveShell(),
											null, msg);
						}
					});
					// Write a error message to Error Log View
					MDMTransformPlugin.getDefault().getLog().log(
							new Status(Status.ERROR, MDMTransformPlugin
									.getPluginId(), Status.ERROR, msg, null));
				}
			}
		}

		// After a failed load the source is still the IFile, which is not an EObject, so null is
		// returned here.
		if (!(source instanceof EObject))
			return null;

		// Expand the source element and apply the filter condition
		Collection elements = getElementList(context, (EObject)source);

		return Collections.unmodifiableCollection(elements);
	}

	/**
	 * Obtain a list of Source subelements, that match the configured element
	 * kind.
	 * 
	 * @param sourceList
	 *            list of source subelements
	 * 
	 * @return list of matching source subelements
	 */
	private EList filterByElementKind(EList sourceList) {
	
		EList list = new BasicEList();
		Iterator iterator = sourceList.iterator();

		while (iterator.hasNext()) {
			
			EObject element = (EObject) iterator.next();

			if (matchElementKind(element)) {
				list.add(element);
			}
		}

		return list;
	}

	/**
	 * Each candidate is made the context source in turn so the filter condition can test it. The
	 * finally block restores the original source even if a condition throws.
	 */
	private List getElementList(ITransformContext context, EObject sourceElement) {
		// Locally reference the source of the context.
		Object saveSource = context.getSource();
		ArrayList result = new ArrayList();
		try {
			Collection elements = getElements(sourceElement);
			for (Iterator it = elements.iterator(); it.hasNext();) {
				EObject element = (EObject) it.next();
				context.setPropertyValue("CONTEXT_SOURCE",
						element);
				if (isConditionSatisfied(getFilterCondition(), context))
					result.add(element);
			}
			return result;
		} finally {
			context.setPropertyValue("CONTEXT_SOURCE",
					saveSource);
		}
	}

	/**
	 * Models and section objects expand to their children; every other kind expands to an empty
	 * list.
	 */
	EList getElements(final EObject sourceElement) {
		MultidimensionalModelSwitch modelSwitch = new MultidimensionalModelSwitch() {
			public Object caseModel(com.ibm.datamodels.multidimensional.Model object) {
				return MDMElementKindExtractor.this.caseSourceModel(object);
			}
			
			public Object caseSectionObject(com.ibm.datamodels.multidimensional.SectionObject so) {
				return MDMElementKindExtractor.this.caseSourceSectionObject(so);
			}
			public Object defaultCase(EObject object) {
				return MDMElementKindExtractor.this.caseDefault(object);
			}
		};
		return (EList)modelSwitch.doSwitch(sourceElement);
	}

	
	/**
	 * Determine if a certain condition is satisfied in the provided context.
	 * 
	 * @param condition
	 *            the condition to test
	 * @param context
	 *            the context defining the current execution state
	 * @return whether the condition is satisfied in the current context
	 */
	private boolean isConditionSatisfied(Condition condition,
			ITransformContext context) {
		// With no filter condition every element is accepted.
		if (condition == null)
			return true;
		// Transform conditions test the whole context; any other condition tests only the current
		// source object.
		if (condition instanceof TransformCondition) {
			return condition.isSatisfied(context);
		} else {
			Object source = context.getSource();
			return condition.isSatisfied(source);
		}
	}

	// Language element kind to expand. Initialized by whoever instantiates this
	// class
	protected EClass elementKind = null;
	
	private boolean isSubtypeOfKind(EClass superKind) {
		if (elementKind == null) {
			return false;
		}
		return EObjectContainmentUtil.isKindAnySubtypeOfKind(elementKind,
				superKind);
	}

	/**
	 * Check if a language construct is of a kind that is specified for this
	 * extractor.
	 * 
	 * @param element
	 *            language construct to check
	 * @return <code>true</code> the kinds match
	 */
	boolean matchElementKind(EObject element) {
		// A null kind matches every element. Otherwise the match is exact, with no subtype check.
		if (elementKind != null) {
			
	         if (element.eClass() == elementKind)
		           return true;
	         else
	        	 return false;
		} else {
			return true;
		}
		
	}

	/**
	 * Set the language element kind for which we extract the corresponding
	 * sub-elements
	 * 
	 * @param elementKind
	 *            element kind to set
	 */
	public void setLanguageElementKind(EClass elementKind) {
		this.elementKind = elementKind;
	}
}
