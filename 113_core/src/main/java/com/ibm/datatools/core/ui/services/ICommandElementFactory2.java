package com.ibm.datatools.core.ui.services;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;

import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * A command element factory that also gives the add command for an EClass; the list holds the
 * parent and, where the type needs one, a second object.
 */
public interface ICommandElementFactory2 extends ICommandElementFactory {
	public IDataToolsCommand getCommand(EClass eType, String proposedName, List initialization);
}
