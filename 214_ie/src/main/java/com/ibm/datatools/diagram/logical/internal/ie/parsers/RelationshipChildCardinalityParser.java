/*
 * Renders the cardinality at a relationship's child end as text such as "1..*", and shows it only
 * when the cardinality flag is set. The label is read-only, because parsing always returns an
 * unexecutable command.
 */
package com.ibm.datatools.diagram.logical.internal.ie.parsers;

import com.ibm.datatools.diagram.internal.er.parsers.DataParserOptions;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;

public class RelationshipChildCardinalityParser
        extends
        RelationshipEndParser
{
    public final static RelationshipChildCardinalityParser INSTANCE = new RelationshipChildCardinalityParser();

    protected final static String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PARSER_NAME;

    /**
     * Pieces joined into ranges: a bound, the ".." separator, then a bound or "*" for many.
     */
    private final static String CARDINALITY_DOT = "..";
    private final static String CARDINALITY_ZERO = "0";
    private final static String CARDINALITY_ONE = "1";
    private final static String CARDINALITY_MORE = "*";

    /**
     * The child cardinality label cannot be edited directly.
     */
    public ICommand getParseCommand(IAdaptable element, final String cardName,
            int flags)
    {
        return UnexecutableCommand.INSTANCE;
    }

    /**
     * Gets the cardinality text that should appear at the child end.
     * 
     * @param relationship the relationship
     * 
     * @return the string representing the child end cardinality of this relationship.
     */
    @Override
    protected String getEndName(Relationship relationship)
    {

        //return the string to display
        RelationshipEnd rend = relationship.getChildEnd();
        // Stays empty when there is no child end or when the cardinality value matches none of the
        // cases below.
        StringBuffer buffer = new StringBuffer(10);

        if (rend != null)
        {
            CardinalityType multiplicityType = rend.getCardinality();
            // Both bounds are trimmed and null becomes empty, so a bound made only of whitespace
            // counts as unset.
            String maxCard = (rend.getMaxCardinality() != null) ? rend
                    .getMaxCardinality().trim() : "";
            String minCard = (rend.getMinCardinality() != null) ? rend
                    .getMinCardinality().trim() : "";
            // The enum's integer value picks fixed text: 2 gives "0..*", 3 gives "1..*", 0 gives
            // "0..1" and 1 gives "1".
            int multiplicity = multiplicityType.getValue();
            // Explicit bounds win only when both are present: min "1" and max "5" give "1..5".
            // With just one of them set, the cardinality type decides instead.
            if (!"".equals(minCard) && !"".equals(maxCard))
            {
                buffer.append(minCard);
                buffer.append(CARDINALITY_DOT);
                buffer.append(maxCard);
            }
            else if (multiplicity == 2)
            { // Optional
                buffer.append(CARDINALITY_ZERO);
                buffer.append(CARDINALITY_DOT);
                buffer.append(CARDINALITY_MORE);
            }
            else if (multiplicity == 3)
            { // Mandatory
                buffer.append(CARDINALITY_ONE);
                buffer.append(CARDINALITY_DOT);
                buffer.append(CARDINALITY_MORE);
            }
            else if (multiplicity == 0)
            {
                buffer.append(CARDINALITY_ZERO);
                buffer.append(CARDINALITY_DOT);
                buffer.append(CARDINALITY_ONE);
            }
            else if (multiplicity == 1)
            {
                buffer.append(CARDINALITY_ONE);
            }
        }

        return buffer.toString();
    }

    /**
     * Generate the string to be displayed, or an empty string when
     * cardinalities are hidden.
     */
    @Override
    public String getPrintString(IAdaptable element, int flags)
    {
        // Without the cardinality flag nothing is shown; otherwise the text comes from the print
        // logic in RelationshipEndParser.
        boolean showCardinality = ParserOptions.isSet(flags,
                DataParserOptions.SHOW_CARDINALITY);

        if (showCardinality)
        {
            return super.getPrintString(element, flags);
        }
        return "";
    }

}
