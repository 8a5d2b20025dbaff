package com.ibm.datatools.transform.pdm.extractors;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.TransformCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.util.SQLSchemaSwitch;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.query.conditions.Condition;
import org.eclipse.gmf.runtime.emf.core.util.EObjectContainmentUtil;
import org.eclipse.gmf.runtime.notation.Node;

/**
 * Extracts PDM model elements contained within another PDM model element.
 * Databases, schemas and tables use the containment service, data diagrams
 * yield the tables they show, and other elements yield their eContents.
 * 
 * Uses elementKind: if specified then the eContents of other elements are
 * filtered further to contain only those elements that match elementKind.
 */
public class PDMElementKindExtractor extends AbstractContentExtractor 
{
	protected EClass elementKind = null;

	/**
	 * Constructs a PDMElementKindExtractor.
	 */
	public PDMElementKindExtractor() 
	{
		super();
	}

	/**
	 * Constructs a PDMElementKindExtractor.
	 * 
	 * @param transform
	 *            the parent transform
	 * @param id
	 *            identifier that distinguishes from peer elements
	 * @param elementKind
	 *            filtered kind of element contained within source
	 */
	public PDMElementKindExtractor(String id, AbstractTransform transform, EClass elementKind) 
	{
		super(id, transform);
		this.setLanguageElementKind(elementKind);
	}

	/**
	 * Containment-service children, copied into a new list so callers can modify it; no
	 * element-kind filter is applied here.
	 */
	EList caseSourceDatabase(Database object) 
	{
		return new BasicEList(RDBCorePlugin.getDefault().getContainmentService().getContainedElements(object));
	}

	EList caseSourceSchema(Schema object) 
	{
		EList result = new BasicEList();
		Collection contents = RDBCorePlugin.getDefault().getContainmentService().getContainedElements(object);
		Iterator iter = contents.iterator();

		while (iter.hasNext()) 
		{
			Object obj = iter.next();

			// add all objects that arent annotations
			if (!(obj instanceof EAnnotation)) 
			{
				result.add(obj);
			}
			else 
			{
				// if it is an annotation, only add it if it isnt a diagram.
				String source = ((EAnnotation) obj).getSource();
				// Annotations named "diagram" or "overviewDiagram" are dropped; any other
				// annotation source is kept.
				boolean notDiagram = !(source.equals("diagram")) & !(source.equals("overviewDiagram"));

				if (notDiagram) 
				{
					result.add(obj);
				}
			}
		}
		return result;
	}

	EList caseSourceTable(Table object) 
	{
		return new BasicEList(RDBCorePlugin.getDefault().getContainmentService().getContainedElements(object));
	}

	/**
	 * Data diagrams are not handled by the SQL schema switch, so they are recognized here by
	 * EClass supertype check.
	 */
	EList casePDMUnrecognizedType(EObject object) 
	{
		if (DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(object.eClass())) 
		{
			return caseSourceDataDiagram((DataDiagram) object);
		}
		else 
		{
			return caseDefault(object);
		}
	}

	/**
	 * Default behavior is to return the eContents filtered by element kind.
	 */
	EList caseDefault(EObject object) 
	{
		return filterByElementKind(object.eContents());
	}

	/**
	 * Only nodes whose element is a Table are returned; other diagram nodes are skipped.
	 */
	EList caseSourceDataDiagram(DataDiagram object) 
	{
		EList result = new BasicEList();
		Iterator iter = object.getPersistedChildren().iterator();

		while (iter.hasNext()) 
		{
			Node impl = ((Node) iter.next());
			EObject eobj = impl.getElement();

			if (eobj instanceof Table) 
			{
				result.add(eobj);
			}
		}

		return result;
	}

	/**
	 * Returns null when the source is not an EObject, otherwise a read-only view of the filtered
	 * elements.
	 */
	public final Collection execute(ITransformContext context) 
	{
		Object source = context.getSource();
		if (source instanceof EObject) 
		{
			Collection elements = getElementList(context, (EObject) source);
			return Collections.unmodifiableCollection(elements);
		}
		return null;
	}

	private EList filterByElementKind(EList sourceList) 
	{
		Iterator iterator = sourceList.iterator();
		BasicEList list = new BasicEList();

		while (iterator.hasNext()) 
		{
			EObject element = (EObject) iterator.next();
			if (matchElementKind(element)) 
			{
				list.add(element);
			}
		}
		return list;
	}

	/**
	 * The filter condition reads the source from the context, so each candidate is set as
	 * CONTEXT_SOURCE before testing it. The finally block restores the original source even if a
	 * condition throws.
	 */
	private List getElementList(ITransformContext context, EObject sourceElement) 
	{
		// Save the current source.
		Object saveSource = context.getSource();
		ArrayList result = new ArrayList();
		try 
		{
			// Vary the source while running extractor and filter condition.
			Iterator iter = getElements(sourceElement).iterator();
			while (iter.hasNext()) 
			{
				EObject element = (EObject) iter.next();
				context.setPropertyValue("CONTEXT_SOURCE", element);
				if (isConditionSatisfied(getFilterCondition(), context)) 
				{
					result.add(element);
				}
			}
			return result;
		}
		finally 
		{
			// Reset the source
			context.setPropertyValue("CONTEXT_SOURCE", saveSource);
		}

	}

	/**
	 * Dispatches on the source's model type; only the default case applies the element-kind
	 * filter.
	 */
	EList getElements(EObject sourceElement) 
	{
		SQLSchemaSwitch modelSwitch = new SQLSchemaSwitch() {
			public Object caseDatabase(Database object) 
			{
				return caseSourceDatabase(object);
			}

			public Object caseSchema(Schema object) 
			{
				return caseSourceSchema(object);
			}

			public Object caseTable(Table object) 
			{
				return caseSourceTable(object);
			}

			public Object defaultCase(EObject object) 
			{
				return casePDMUnrecognizedType(object);
			}
		};
		return (EList) modelSwitch.doSwitch(sourceElement);
	}

	/**
	 * A null condition accepts everything. TransformCondition instances are evaluated against the
	 * whole context, other conditions against the current source alone.
	 */
	private boolean isConditionSatisfied(Condition condition, ITransformContext context) 
	{
		if (condition == null)
			return true;
		if (condition instanceof TransformCondition) 
		{
			return condition.isSatisfied(context);
		}
		else 
		{
			return condition.isSatisfied(context.getSource());
		}
	}

	private boolean isSubtypeOfKind(EClass superKind) 
	{
		if (this.elementKind == null) 
		{
			return false;
		}
		else 
		{
			return EObjectContainmentUtil.isKindAnySubtypeOfKind(this.elementKind, superKind);
		}
	}

	/**
	 * A null element kind accepts every element.
	 */
	boolean matchElementKind(EObject element) 
	{
		if (this.elementKind != null) 
		{
			// Exact class match; subclasses may override.
			return elementKind == element.eClass();
		}
		else 
		{
			return true;
		}
	}

	/**
	 * Sets the languageElementKind.
	 * 
	 * @param elementKind
	 *            The elementKind to set.
	 */
	public void setLanguageElementKind(EClass elementKind) 
	{
		this.elementKind = elementKind;
	}

}
