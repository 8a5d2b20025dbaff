package com.ibm.datatools.aqt.martmodel.diagram.edit.helpers;

import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyReferenceRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * @generated
 */
public class MartBaseEditHelper extends AbstractEditHelper
{

	/**
	 * @generated
	 */
	public final static String EDIT_POLICY_COMMAND = "edit policy command"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	protected ICommand getInsteadCommand(
			IEditCommandRequest req)
	{
		ICommand command = (ICommand) req
				.getParameter(EDIT_POLICY_COMMAND);
		req.setParameter(EDIT_POLICY_COMMAND, null);
		ICommand insteadCommand = super.getInsteadCommand(req);
		if (command == null)
		{
			return insteadCommand;
		}
		if (insteadCommand == null)
		{
			return command;
		}
		CompositeCommand result = new CompositeCommand(null);
		result.add(command);
		result.add(insteadCommand);
		return result;
	}

	/**
	 * @generated
	 */
	protected ICommand getCreateCommand(CreateElementRequest req)
	{
		return null;
	}

	/**
	 * @generated
	 */
	protected ICommand getDestroyElementCommand(
			DestroyElementRequest req)
	{
		return null;
	}

	/**
	 * @generated
	 */
	protected ICommand getCreateRelationshipCommand(
			CreateRelationshipRequest req)
	{
		return null;
	}

	/**
	 * @generated
	 */
	protected ICommand getDestroyReferenceCommand(
			DestroyReferenceRequest req)
	{
		return null;
	}
}
