package com.ibm.datatools.diagram.internal.er.parsers;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class ChildRoleNameParser extends RoleNameParser {
	
	private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PARSER_NAME;

	public static final ChildRoleNameParser INSTANCE = new ChildRoleNameParser();

	/**
	 * returns a command which stores the child role name in the modeling
	 * relationship annotation of the foreign key.
	 */
	public ICommand getParseCommand(IAdaptable element, String roleName, int flags) {			
		// No null check is made, so the element must adapt to a ForeignKey.
		ForeignKey fk = (ForeignKey) element.getAdapter(ForeignKey.class);
		
		// The role name is stored as a detail entry of the modeling relationship annotation, the
		// same place getRoleName reads it back from.
		ICommand cmd = CommandFactory.INSTANCE.createAddAnnotationEntryCommand(LABEL, fk,
				RDBCorePlugin.FK_MODELING_RELATIONSHIP, RDBCorePlugin.FK_CHILD_ROLE_NAME,
				roleName);
		return cmd;
	}
	
	/**
	 * returns the child role name stored in the modeling relationship annotation
	 * of the foreign key, or an empty string if there is no such annotation.
	 */
	protected String getRoleName(ForeignKey fk) {
		EAnnotation	annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		// A missing annotation gives an empty string, but an annotation without the child role
		// entry gives null.
		return annotation != null ? (String)annotation.getDetails().get(RDBCorePlugin.FK_CHILD_ROLE_NAME) : ""; //$NON-NLS-1$
	}
	
}
