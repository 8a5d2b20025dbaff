/*
 * Holds one problem found in a plan hint: its type, message and rule id, set through setters, and
 * two containers made when the problem is created. Callers fill those containers in place, since
 * neither can be replaced.
 */
package com.ibm.datatools.dsoe.vph.core.model.impl;

import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * A problem found in a plan hint: its rule, type, message and the data the message is about
 * (query block, table reference, source).
 */
public class ProblemImpl implements IProblem
{
	/**
	 * Null until setType is called.
	 */
	private ProblemType type;

	private String message;

	private String ruleId;

	/**
	 * Handed out as is by getMessageData; callers add the message's data to it directly because
	 * there is no setter.
	 */
	private final Map<String, Object> messageData = new HashMap<String, Object>();

	/**
	 * Made once for each problem by VPHModelFactory and returned by getProperties; because it is
	 * final, callers add to it rather than replace it.
	 */
	private final IPropertyContainer properties = VPHModelFactory.newPropertyContainerInstance();

	public IPropertyContainer getProperties()
	{
		return properties;
	}

	public ProblemType getType()
	{
		return type;
	}

	public void setType(ProblemType type)
	{
		this.type = type;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public Map<String, Object> getMessageData()
	{
		return messageData;
	}

	public String getRuleId()
	{
		return ruleId;
	}

	public void setRuleId(String id)
	{
		this.ruleId = id;
	}
}
