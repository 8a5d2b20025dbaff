/*
 * Reads and writes a foreign key's parent role name as an entry in an EAnnotation. Both directions
 * use the source FK_MODELING_RELATIONSHIP and the key FK_PARENT_ROLE_NAME, so a value written by
 * getParseCommand is the one getRoleName later returns.
 */
package com.ibm.datatools.diagram.internal.er.parsers;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class ParentRoleNameParser extends RoleNameParser {

    private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PARSER_NAME;

    public static final ParentRoleNameParser INSTANCE = new ParentRoleNameParser();
    
    public ICommand getParseCommand(IAdaptable element, String roleName,
            int flags) {
        // The element must adapt to ForeignKey.
        ForeignKey fk = (ForeignKey) element.getAdapter(ForeignKey.class);
        // The new role name goes into the annotation entry as given; the command is only built
        // here, not executed.
        ICommand cmd = CommandFactory.INSTANCE
                .createAddAnnotationEntryCommand(LABEL, fk,
                        RDBCorePlugin.FK_MODELING_RELATIONSHIP,
                        RDBCorePlugin.FK_PARENT_ROLE_NAME, roleName);
        return cmd;
    }

    protected String getRoleName(ForeignKey fk) {
        EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
        // With no annotation the result is ""; with an annotation lacking the key, the map lookup
        // yields null.
        return (annotation != null) ? (String)annotation.getDetails().get(RDBCorePlugin.FK_PARENT_ROLE_NAME) : "";
    }
}
