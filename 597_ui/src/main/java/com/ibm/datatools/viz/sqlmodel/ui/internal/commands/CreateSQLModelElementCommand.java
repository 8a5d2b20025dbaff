package com.ibm.datatools.viz.sqlmodel.ui.internal.commands;

import com.ibm.xtools.umlviz.ui.internal.commands.AbstractDomainElementCommand;
import com.ibm.xtools.umlviz.ui.internal.util.DomainElementInfo;

import org.eclipse.emf.ecore.EObject;

/**
 * The base of the palette's creation commands of SQL objects (tables, views) on a UML data diagram:
 * the object made is recorded in its element info, which also names the element the tool was used on
 * (the diagram or the element of its context).
 */
public abstract class CreateSQLModelElementCommand extends AbstractDomainElementCommand {

	/** What a creation on a UML data diagram knows: the element it was asked on, and then the SQL object made. */
	public static class SQLElementInfo extends DomainElementInfo {

		private final EObject context;

		public SQLElementInfo(EObject context) {
			this.context = context;
		}

		/** The element the creation was asked on (the diagram, or the UML element of its context). */
		public EObject getContext() {
			return context;
		}
	}

	protected CreateSQLModelElementCommand(String label, SQLElementInfo elementInfo) {
		super(label, elementInfo);
	}
}
