/*
 * Display depends on the role-name flag, while edits write the typed text directly into the parent
 * end's verb phrase through a set command.
 */
package com.ibm.datatools.diagram.logical.internal.ie.parsers;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.parsers.DataParserOptions;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;

/**
 * The parser class for the verb phrase of the Relationship's parent end
 */
public class RelationshipParentParser extends RelationshipEndParser
{

    /**
     * Shared singleton instance
     */
    public final static RelationshipParentParser INSTANCE = new RelationshipParentParser();

    public ICommand getParseCommand(IAdaptable element,
            final String roleName, int flags)
    {
        // The typed text is stored as given, with no trimming or empty check, so an empty string
        // clears the verb phrase.
        Relationship r = (Relationship) element.getAdapter(Relationship.class);

        return CommandFactory.INSTANCE.createSetCommand(LABEL, r
                .getParentEnd(), LogicalDataModelPackage.eINSTANCE
                .getRelationshipEnd_VerbPhrase(), roleName);
    }

    @Override
    protected String getEndName(Relationship r)
    {
        
        // A relationship with no parent end shows an empty string.
        return (r.getParentEnd() != null) ? r.getParentEnd().getVerbPhrase()
                : "";
    }

    /**
     * Generate the string to be displayed, or an empty string when role
     * names are hidden.
     */
    @Override
    public String getPrintString(IAdaptable element, int flags)
    {
        // When the flag is off, the label reads empty even if a verb phrase exists.
        boolean showRoleName = ParserOptions.isSet(flags,
                DataParserOptions.SHOW_ROLE_NAMES);

        if (showRoleName)
        {
            return super.getPrintString(element, flags);
        }
        return "";
    }

}
