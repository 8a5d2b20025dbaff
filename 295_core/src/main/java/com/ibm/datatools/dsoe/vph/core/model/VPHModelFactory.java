/*
 * Creates the plan hint model's value objects through static methods, each returning a new
 * implementation instance, so callers depend only on the interfaces. Two methods read from DOM:
 * one hands an element's child nodes to PropertyContainerImpl, and the other builds a ProblemImpl
 * for each Problem child. The customization and graph factories delegate to the property,
 * container and table reference methods here, and VPHContextInfo seeds its containers from them.
 */
package com.ibm.datatools.dsoe.vph.core.model;

import com.ibm.datatools.dsoe.vph.core.model.impl.HintDeploymentResultImpl;
import com.ibm.datatools.dsoe.vph.core.model.impl.HintValidationResultImpl;
import com.ibm.datatools.dsoe.vph.core.model.impl.ProblemImpl;
import com.ibm.datatools.dsoe.vph.core.model.impl.ProblemsImpl;
import com.ibm.datatools.dsoe.vph.core.model.impl.PropertyContainerImpl;
import com.ibm.datatools.dsoe.vph.core.model.impl.PropertyImpl;
import com.ibm.datatools.dsoe.vph.core.model.impl.TableReferenceIdentifierImpl;
import com.ibm.datatools.dsoe.vph.core.model.impl.TableReferenceNodeInExistingAccessPlanImpl;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Makes the objects of the plan hint model: properties and their containers, problems, table
 * reference identifiers and the validation and deployment results; reads problems and property
 * containers back from the XML their appendToXML wrote.
 */
public class VPHModelFactory
{
	public static IProperty newPropertyInstance()
	{
		return new PropertyImpl();
	}

	public static IPropertyContainer newPropertyContainerInstance()
	{
		return new PropertyContainerImpl();
	}

	public static IPropertyContainer newPropertyContainerInstance(List<IProperty> properties)
	{
		return new PropertyContainerImpl(properties);
	}

	/** The Property elements directly under the element. */
	public static IPropertyContainer newPropertyContainerInstance(Element element)
	{
		// Only the element's direct child nodes are passed. Property elements one level deeper,
		// for instance under a Settings child, are not found, so callers pass the exact element
		// that holds them.
		return new PropertyContainerImpl(element.getChildNodes());
	}

	public static IProblem newProblemInstance()
	{
		return new ProblemImpl();
	}

	public static IProblems newProblemsInstance(List problems)
	{
		return new ProblemsImpl(problems);
	}

	/**
	 * The Problem elements under the element (rule id, type and message, as ProblemsImpl writes
	 * them).
	 */
	public static IProblems newProblemsInstance(Element element)
	{
		// Text nodes and elements with other names are skipped. An element with no Problem
		// children gives an empty IProblems rather than null, and problems keep their document
		// order.
		List<IProblem> problems = new ArrayList<IProblem>();
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++)
		{
			Node node = children.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals("Problem")) //$NON-NLS-1$
			{
				Element e = (Element) node;
				IProblem p = new ProblemImpl();
				// Under DOM rules a missing attribute reads as an empty string, so a Problem
				// written without ruleid or message still loads.
				p.setRuleId(e.getAttribute("ruleid")); //$NON-NLS-1$
				p.setType(ProblemType.toType(e.getAttribute("type"))); //$NON-NLS-1$
				p.setMessage(e.getAttribute("message")); //$NON-NLS-1$
				problems.add(p);
			}
		}
		return new ProblemsImpl(problems);
	}

	public static ITableReferenceIdentifier newTableReferenceIdentifierInstance()
	{
		return new TableReferenceIdentifierImpl();
	}

	public static ITableReferenceNodeInExistingAccessPlan newTableReferenceNodeInExistingAccessPlanInstance()
	{
		return new TableReferenceNodeInExistingAccessPlanImpl();
	}

	public static ITableReferenceNodeInExistingAccessPlan.Index newIndexInstance()
	{
		return new TableReferenceNodeInExistingAccessPlanImpl.IndexImpl();
	}

	public static ITableReferenceNodeInExistingAccessPlan.IndexKeyColumn newIndexKeyColumnInstance()
	{
		return new TableReferenceNodeInExistingAccessPlanImpl.IndexKeyColumnImpl();
	}

	public static IHintValidationResult newHintValidationResultInstance()
	{
		return new HintValidationResultImpl();
	}

	public static IHintDeploymentResult newHintDeploymentResultInstance()
	{
		return new HintDeploymentResultImpl();
	}
}
