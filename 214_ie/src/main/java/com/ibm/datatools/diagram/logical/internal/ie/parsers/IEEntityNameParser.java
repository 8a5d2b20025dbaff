/*
 * Converts an Entity to and from the text of its diagram name label, through one shared parser
 * instance. The parser flags choose the text: abbreviation wins over alias (label), which wins
 * over the plain name, and each falls back to the next when empty. A parent-name flag adds the
 * container's label or name as a prefix. getEditString stores the alias and abbreviation flags in
 * instance fields, and getParseCommand reads them to pick which feature to write. An edit must
 * therefore be parsed after its edit string was fetched, and the singleton shares that state with
 * every caller.
 */
package com.ibm.datatools.diagram.logical.internal.ie.parsers;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.parsers.DataParserOptions;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Entity;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

public class IEEntityNameParser implements IParser
{

    /**
     * Resolved once when the class loads; used to find the container of each entity.
     */
    protected static final ContainmentService containmentService = RDBCorePlugin
            .getDefault().getContainmentService();

    public final static IEEntityNameParser INSTANCE = new IEEntityNameParser();

    /**
     * Used as the label of every set command this parser creates.
     */
    protected final static String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PARSER_NAME;

    protected final static String DELIMITER = ".";

    protected final static String BLANK = "";

    /**
     * Written only by getEditString and read by getParseCommand, so both stay false until the
     * first edit string is requested.
     */
    private boolean showAbbreviation = false;

    protected boolean showAlias = false;

    private IEEntityNameParser() {
    }

    private String getParentLabelName(Entity entity) {
        SQLObject parent = (SQLObject) containmentService.getContainer(entity);

        // Example: container label "Sales", entity label empty and entity name "Customer" gives
        // "Sales.Customer".
        return getShowParentName(getLabelName(entity), getLabelName(parent));
    }

    private String getParentAbbreviationName(Entity entity) {
        SQLObject parent = (SQLObject) containmentService.getContainer(entity);

        return getShowParentName(getAbbreviationName(entity),
                getLabelName(parent));
    }

    /**
     * A null or empty label falls back to the object's name.
     */
    private String getLabelName(SQLObject sqlObject) {
        String label = sqlObject.getLabel();
        if (label == null || label.equals("")) {
            return sqlObject.getName();
        }

        return label;
    }

    /**
     * Falls back through getLabelName, so the order is abbreviation, then label, then name.
     */
    private String getAbbreviationName(Entity entity) {
        if (entity.getAbbreviation() == null
                || entity.getAbbreviation().equals("")) {
            return getLabelName(entity);
        }

        return entity.getAbbreviation();
    }

    /**
     * Unlike the label and abbreviation variants, this one uses raw names for both child and
     * parent and ignores labels.
     */
    private String getParentName(Entity entity) {
        SQLObject parent = (SQLObject) containmentService.getContainer(entity);

        return getShowParentName(entity.getName(), parent.getName());
    }

    /**
     * A null or empty parent name returns the child alone, with no leading dot; otherwise the
     * result is parent, dot, child.
     */
    private String getShowParentName(String childName, String parentName) {
        if (parentName == null || parentName.equals("")) {
            return childName;
        }

        return new StringBuilder(parentName).append(DELIMITER)
                .append(childName).toString();
    }

    public String getEditString(IAdaptable element, int flags) {
        Entity entity = (Entity) element.getAdapter(Entity.class);
        // These flags are kept for the next getParseCommand call, so the edit writes the same
        // feature that was shown here.
        showAlias = ParserOptions.isSet(flags, ParserOptions.SHOW_ALIAS);
        showAbbreviation = ParserOptions.isSet(flags,
                DataParserOptions.SHOW_ENTITY_ABBREVIATION);
        // When both flags are set the abbreviation wins, the same choice getPrintString makes.
        if (showAlias && !showAbbreviation) {
            return getLabelName(entity);
        } else if (showAbbreviation) {
            return getAbbreviationName(entity);
        } else {
            return entity.getName();
        }
    }

    public ICommand getParseCommand(IAdaptable element, final String newString,
            int flags) {
        // A null string yields an unexecutable command, and so does an empty one that would fall
        // through to the name.
        if (newString != null) {
            Entity entity = (Entity) element.getAdapter(Entity.class);
            // The label is rewritten only when alias mode is on and a label already exists. With
            // no label the edit falls through, so typing an alias for an unlabelled entity renames
            // it instead.
            if (showAlias && !showAbbreviation && entity.getLabel() != null
                    && !BLANK.equals(entity.getLabel())) {
                EStructuralFeature labelFeature = entity.eClass()
                        .getEStructuralFeature("label");
                return CommandFactory.INSTANCE.createSetCommand(LABEL, entity,
                        labelFeature, newString);
            } else if (showAbbreviation
                    && entity.getAbbreviation() != null
                    && !entity.getAbbreviation().equals("")) {
                // Likewise, an existing abbreviation is replaced, but when none exists the text
                // goes to the name.
                EStructuralFeature abbottleFeature = entity.eClass()
                        .getEStructuralFeature("abbreviation");

                return CommandFactory.INSTANCE.createSetCommand(LABEL, entity,
                        abbottleFeature, newString);
            } else if (!"".equals(newString)) {
                // Renaming requires non-empty text, but an empty string can still clear a label or
                // abbreviation in the branches above.
                EStructuralFeature nameFeature = entity.eClass()
                        .getEStructuralFeature("name");

                return CommandFactory.INSTANCE.createSetCommand(LABEL, entity,
                        nameFeature, newString);
            }
        }
        return UnexecutableCommand.INSTANCE;
    }

    public String getPrintString(IAdaptable element, int flags) {
        Entity entity = (Entity) element.getAdapter(Entity.class);
        // Uses the same priority as getEditString but reads the flags directly and leaves the
        // stored fields untouched; the parent-name flag only adds the container prefix.
        if (ParserOptions.isSet(flags, ParserOptions.SHOW_PARENT_NAME)) {
            if (ParserOptions.isSet(flags, ParserOptions.SHOW_ALIAS)
                    && !ParserOptions.isSet(flags,
                            DataParserOptions.SHOW_ENTITY_ABBREVIATION)) {
                return getParentLabelName(entity);
            } else if (ParserOptions.isSet(flags,
                    DataParserOptions.SHOW_ENTITY_ABBREVIATION)) {
                return getParentAbbreviationName(entity);
            } else {
                return getParentName(entity);
            }
        } else {
            if (ParserOptions.isSet(flags, ParserOptions.SHOW_ALIAS)
                    && !ParserOptions.isSet(flags,
                            DataParserOptions.SHOW_ENTITY_ABBREVIATION)) {
                return getLabelName(entity);
            } else if (ParserOptions.isSet(flags,
                    DataParserOptions.SHOW_ENTITY_ABBREVIATION)) {
                return getAbbreviationName(entity);
            } else {
                return entity.getName();
            }
        }
    }

    /**
     * Always false, so this parser reports no model event as changing its text.
     */
    public boolean isAffectingEvent(Object event, int flags) {
        return false;
    }

    /**
     * Returns the content assist processor for the given element; this parser
     * offers none.
     * 
     * @param element
     *            - the element to obtain the processor for
     * @return always null
     */
    public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
        return null;
    }

    public IParserEditStatus isValidEditString(IAdaptable element,
            String editString) {
        // Every edit string is accepted: the status reports OK, with code and severity 0, no
        // message and no children.
        IParserEditStatus result = new IParserEditStatus() {
            public IStatus[] getChildren() {
                return new IStatus[0];
            }

            public int getCode() {
                return 0;
            }

            public Throwable getException() {
                return null;
            }

            public String getMessage() {
                return null;
            }

            public String getPlugin() {
                return null;
            }

            public int getSeverity() {
                return 0;
            }

            public boolean isMultiStatus() {
                return false;
            }

            public boolean isOK() {
                return true;
            }

            public boolean matches(int severityMask) {
                return false;
            }

        };
        return result;
    }

}
