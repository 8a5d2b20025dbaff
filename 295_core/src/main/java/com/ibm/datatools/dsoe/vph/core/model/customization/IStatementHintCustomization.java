package com.ibm.datatools.dsoe.vph.core.model.customization;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The hint customization of one statement: its statement level, table access and join sequence rules.
 */
public interface IStatementHintCustomization
{
	public String getStatementText();
	public void setStatementText(String statementText);
	public IPropertyContainer getDeploymentParameters();

	/**
	 * The statement's own settings (its schema and the like) the hint is made for.
	 */
	public IPropertyContainer getSettings();
	public void setDeploymentParameters(IPropertyContainer deploymentParameters);
	public IPropertyContainer getExistingAccessPlanIdentifier();
	public void setExistingAccessPlanIdentifier(IPropertyContainer existingAccessPlanIdentifier);
	public List<IStatementLevelCustomizationRule> getStatementLevelRules();
	public List<IPlanLevelCustomizationRule> getPlanLevelRules();
	public void appendToXML(Document xmldoc, Element parent);
}
