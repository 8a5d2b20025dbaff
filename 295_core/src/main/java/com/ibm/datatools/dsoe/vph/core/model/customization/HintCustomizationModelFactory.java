/*
 * Builds hint customization objects, either empty through the new...Instance methods or from DOM
 * elements. To read a statement, it walks the direct children of its element by name, taking the
 * first SQLStatement, DeploymentParameters, Settings, ExistingAccessPlanIdentifier,
 * StatementLevelRules and PlanLevelRules, and fills a StatementHintCustomizationImpl. Join
 * sequence rules recurse through readNode, and table identifiers come from tableReference. The
 * private first and children helpers find child elements by name. Properties, containers and table
 * identifiers are made by VPHModelFactory, so both factories produce the same kinds.
 */
package com.ibm.datatools.dsoe.vph.core.model.customization;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.impl.GlobalLevelCustomizationRuleImpl;
import com.ibm.datatools.dsoe.vph.core.model.customization.impl.HintCustomizationModelImpl;
import com.ibm.datatools.dsoe.vph.core.model.customization.impl.JoinSequenceRelatedCustomizationRuleImpl;
import com.ibm.datatools.dsoe.vph.core.model.customization.impl.OperatorNodeImpl;
import com.ibm.datatools.dsoe.vph.core.model.customization.impl.StatementHintCustomizationImpl;
import com.ibm.datatools.dsoe.vph.core.model.customization.impl.StatementLevelCustomizationRuleImpl;
import com.ibm.datatools.dsoe.vph.core.model.customization.impl.TableAccessRelatedCustomizationRuleImpl;
import com.ibm.datatools.dsoe.vph.core.model.customization.impl.TableReferenceNodeImpl;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Makes the objects of the hint customization model, and reads its rules and statement
 * customizations back from the XML their appendToXML wrote.
 */
public class HintCustomizationModelFactory
{
	public static IProperty newPropertyInstance()
	{
		return VPHModelFactory.newPropertyInstance();
	}

	public static IPropertyContainer newPropertyContainerInstance()
	{
		return VPHModelFactory.newPropertyContainerInstance();
	}

	public static IHintCustomizationModel newHintCustomizationModelInstance()
	{
		return new HintCustomizationModelImpl();
	}

	/** The model saved as the XML text. */
	public static IHintCustomizationModel newHintCustomizationModelInstance(String xml) throws DSOEException
	{
		// The HintCustomizationModelImpl constructor does the parsing, and its DSOEException
		// passes through unchanged.
		return new HintCustomizationModelImpl(xml);
	}

	public static IGlobalLevelCustomizationRule newGlobalLevelCustomizationRuleInstance()
	{
		return new GlobalLevelCustomizationRuleImpl();
	}

	/** A global rule from its GlobalLevelRule element: id, type and the settings under it. */
	public static IGlobalLevelCustomizationRule newGlobalLevelCustomizationRuleInstance(Element ele)
	{
		GlobalLevelCustomizationRuleImpl rule = new GlobalLevelCustomizationRuleImpl();
		rule.setId(ele.getAttribute("id")); //$NON-NLS-1$
		rule.setType(ele.getAttribute("type")); //$NON-NLS-1$
		// Settings are the Property elements directly under the GlobalLevelRule element itself,
		// not under a Settings child as for table access rules below. The new container replaces
		// the rule's own.
		rule.setSettings(VPHModelFactory.newPropertyContainerInstance(ele));
		return rule;
	}

	public static IStatementLevelCustomizationRule newStatementLevelCustomizationRuleInstance()
	{
		return new StatementLevelCustomizationRuleImpl();
	}

	public static ITableAccessRelatedCustomizationRule newTableAccessRelatedCustomizationRule()
	{
		return new TableAccessRelatedCustomizationRuleImpl();
	}

	public static IJoinSequenceRelatedCustomizationRule newJoinSequenceRelatedCustomizationRuleInstance()
	{
		return new JoinSequenceRelatedCustomizationRuleImpl();
	}

	public static ITableReferenceIdentifier newTableReferenceIdentifierInstance()
	{
		return VPHModelFactory.newTableReferenceIdentifierInstance();
	}

	public static IOperatorNode newOperatorNodeInstance()
	{
		return new OperatorNodeImpl();
	}

	public static ITableReferenceNode newTableReferenceNodeInstance()
	{
		return new TableReferenceNodeImpl();
	}

	public static IStatementHintCustomization newStatementHintCustomizationInstance(String sqlText)
	{
		return new StatementHintCustomizationImpl(sqlText);
	}

	/**
	 * A statement's customization from its StatementList element: the statement text, deployment
	 * parameters, the identifier of its present access plan, its statement level rules and its
	 * table access and join sequence rules.
	 */
	public static IStatementHintCustomization newStatementHintCustomizationInstance(Element ele)
	{
		Element sqlEle = first(ele, "SQLStatement"); //$NON-NLS-1$
		// Without an SQLStatement child the statement text is null. getTextContent joins all text
		// beneath the element, so any markup inside it would be flattened.
		IStatementHintCustomization stmt = new StatementHintCustomizationImpl(sqlEle == null ? null : sqlEle.getTextContent());
		Element deployEle = first(ele, "DeploymentParameters"); //$NON-NLS-1$
		if (deployEle != null)
			stmt.setDeploymentParameters(VPHModelFactory.newPropertyContainerInstance(deployEle));
		Element stmtSettingsEle = first(ele, "Settings"); //$NON-NLS-1$
		if (stmtSettingsEle != null)
			for (IProperty p : VPHModelFactory.newPropertyContainerInstance(stmtSettingsEle).getAllProperties())
				stmt.getSettings().addProperty(p);
		Element identifierEle = first(ele, "ExistingAccessPlanIdentifier"); //$NON-NLS-1$
		if (identifierEle != null)
			stmt.setExistingAccessPlanIdentifier(VPHModelFactory.newPropertyContainerInstance(identifierEle));
		Element stmtRulesEle = first(ele, "StatementLevelRules"); //$NON-NLS-1$
		if (stmtRulesEle != null)
			for (Element ruleEle : children(stmtRulesEle, "StatementLevelRule")) //$NON-NLS-1$
			{
				StatementLevelCustomizationRuleImpl rule = new StatementLevelCustomizationRuleImpl();
				rule.setId(ruleEle.getAttribute("id")); //$NON-NLS-1$
				rule.setType(ruleEle.getAttribute("type")); //$NON-NLS-1$
				rule.setSettings(VPHModelFactory.newPropertyContainerInstance(ruleEle));
				stmt.getStatementLevelRules().add(rule);
			}
		Element planRulesEle = first(ele, "PlanLevelRules"); //$NON-NLS-1$
		if (planRulesEle != null)
		{
			NodeList nodes = planRulesEle.getChildNodes();
			// All children are scanned in one pass, so table access and join sequence rules keep
			// their interleaved document order within the single plan level list. Elements with
			// any other name are ignored.
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Node n = nodes.item(i);
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				Element ruleEle = (Element) n;
				if (ruleEle.getNodeName().equals("TableAccessRule")) //$NON-NLS-1$
				{
					TableAccessRelatedCustomizationRuleImpl rule = new TableAccessRelatedCustomizationRuleImpl();
					rule.setId(ruleEle.getAttribute("id")); //$NON-NLS-1$
					Element tableEle = first(ruleEle, "TableReferenceIdentifier"); //$NON-NLS-1$
					// A rule lacking TableReferenceIdentifier or Settings keeps whatever its
					// constructor gave it.
					if (tableEle != null)
						rule.setTableReference(tableReference(tableEle));
					Element settingsEle = first(ruleEle, "Settings"); //$NON-NLS-1$
					if (settingsEle != null)
						rule.setSettings(VPHModelFactory.newPropertyContainerInstance(settingsEle));
					stmt.getPlanLevelRules().add(rule);
				}
				else if (ruleEle.getNodeName().equals("JoinSequenceRule")) //$NON-NLS-1$
				{
					JoinSequenceRelatedCustomizationRuleImpl rule = new JoinSequenceRelatedCustomizationRuleImpl();
					rule.setId(ruleEle.getAttribute("id")); //$NON-NLS-1$
					rule.setQbno(ruleEle.getAttribute("qbno")); //$NON-NLS-1$
					// Each Root child becomes a separate tree, added in document order.
					for (Element rootEle : children(ruleEle, "Root")) //$NON-NLS-1$
						rule.getRoots().add(readNode(rootEle));
					stmt.getPlanLevelRules().add(rule);
				}
			}
		}
		return stmt;
	}

	/** A node of a join sequence rule tree, as OperatorNodeImpl and TableReferenceNodeImpl write it. */
	private static INode readNode(Element ele)
	{
		INode node;
		IPropertyContainer settings;
		// Any type other than TABLE_REFERENCE, including a missing one, yields an operator node.
		if ("TABLE_REFERENCE".equals(ele.getAttribute("type"))) //$NON-NLS-1$ //$NON-NLS-2$
		{
			TableReferenceNodeImpl table = new TableReferenceNodeImpl();
			Element tableEle = first(ele, "TableReferenceIdentifier"); //$NON-NLS-1$
			if (tableEle != null)
				table.setTableReferenceIdentifier(tableReference(tableEle));
			node = table;
			// The node's own settings container is kept, so properties read below are added into
			// it rather than replacing it.
			settings = table.getSettings();
		}
		else
		{
			OperatorNodeImpl operator = new OperatorNodeImpl();
			node = operator;
			settings = operator.getSettings();
		}
		// TableReferenceNodeImpl writes id only when it is non-null, so the id is set here only
		// when present. A node saved without one keeps its initial id instead of becoming an empty
		// string.
		if (ele.hasAttribute("id")) //$NON-NLS-1$
			node.setId(ele.getAttribute("id")); //$NON-NLS-1$
		Element settingsEle = first(ele, "Settings"); //$NON-NLS-1$
		if (settingsEle != null)
			for (IProperty p : VPHModelFactory.newPropertyContainerInstance(settingsEle).getAllProperties())
				settings.addProperty(p);
		// Left and Right are read by this same method, so each subtree picks its own kind from its
		// type attribute. Only the first Left and the first Right count, and recursion depth
		// equals tree depth.
		Element left = first(ele, "Left"); //$NON-NLS-1$
		if (left != null)
			node.setLeft(readNode(left));
		Element right = first(ele, "Right"); //$NON-NLS-1$
		if (right != null)
			node.setRight(readNode(right));
		return node;
	}

	private static ITableReferenceIdentifier tableReference(Element ele)
	{
		ITableReferenceIdentifier id = VPHModelFactory.newTableReferenceIdentifierInstance();
		// Properties are copied one by one into the identifier's own container, since no container
		// setter is used here.
		for (IProperty p : VPHModelFactory.newPropertyContainerInstance(ele).getAllProperties())
			id.getTableIdentiferPropertyContainer().addProperty(p);
		return id;
	}

	private static Element first(Element parent, String name)
	{
		List<Element> list = children(parent, name);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Only direct children match, by exact, case-sensitive name and in document order. first
	 * returns null when none match, and every caller checks for that.
	 */
	private static List<Element> children(Element parent, String name)
	{
		List<Element> list = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++)
		{
			Node n = nodes.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(name))
				list.add((Element) n);
		}
		return list;
	}
}
