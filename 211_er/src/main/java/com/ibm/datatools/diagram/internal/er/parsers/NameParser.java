/*
 * Shows and edits the name of an SQL model object as a diagram label. Each method adapts the
 * element to SQLObject. The edit and print strings are both its plain name. Any edit string is
 * accepted as valid. getParseCommand turns the new text into a set command on the object's EMF
 * "name" feature. One shared instance is used, because the constructor is private and the class
 * keeps no per-element fields.
 */
package com.ibm.datatools.diagram.internal.er.parsers;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

public class NameParser implements IParser {

    /**
     * The only instance; callers reach the parser through this field, since the constructor is
     * private.
     */
    public static final NameParser INSTANCE = new NameParser();

    /**
     * Used as the label of every set command this parser builds.
     */
    private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PARSER_NAME;

    /**
     * private constructor
     */
    private NameParser() {
    }

    /**
     * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#getEditString(org.eclipse.core.runtime.IAdaptable,
     *      int)
     */
    public String getEditString(IAdaptable element, int flags) {
        // The element must adapt to SQLObject; the cast and the getName call depend on that
        // adapter being present.
        SQLObject sqlObject = (SQLObject) element.getAdapter(SQLObject.class);
        return sqlObject.getName();
    }

    /**
     * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#isValidEditString(org.eclipse.core.runtime.IAdaptable,
     *      java.lang.String)
     */
    public IParserEditStatus isValidEditString(IAdaptable element,
            String editString) {
        // Accepts every edit string, including an empty one. The status reports EDITABLE, OK, no
        // message, no exception and no children.
        return new IParserEditStatus() {
            public IStatus[] getChildren() {
                return new IStatus[] {
                };
            }

            public int getCode() {
                return IParserEditStatus.EDITABLE;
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

            // Zero is the IStatus.OK severity, consistent with isOK returning true.
            public int getSeverity() {
                return 0;
            }

            public boolean isMultiStatus() {
                return false;
            }

            public boolean isOK() {
                return true;
            }

            // Returns false for any severity mask.
            public boolean matches(int severityMask) {
                return false;
            }
        };
    }

    /**
     * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#getParseCommand(org.eclipse.core.runtime.IAdaptable,
     *      java.lang.String, int)
     */
    public ICommand getParseCommand(IAdaptable element, String editString,
            int flags) {
        SQLObject sqlObject = (SQLObject) element.getAdapter(SQLObject.class);
        // The feature is found by name through the object's own EClass, so the same code serves
        // any SQLObject subclass that has a "name" feature.
        EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature(
                "name"); //$NON-NLS-1$
        // The command is returned, not executed. The edit string is stored exactly as typed, with
        // no trimming.
        return CommandFactory.INSTANCE.createSetCommand(LABEL, sqlObject,
                feature, editString);
    }

    /**
     * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#getPrintString(org.eclipse.core.runtime.IAdaptable,
     *      int)
     */
    public String getPrintString(IAdaptable element, int flags) {
        // Same text as getEditString, so the label shown matches the text the user starts editing.
        SQLObject sqlObject = (SQLObject) element.getAdapter(SQLObject.class);
        return sqlObject.getName();
    }

    /**
     * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#isAffectingEvent(java.lang.Object,
     *      int)
     */
    public boolean isAffectingEvent(Object event, int flags) {
        // No notification is reported as affecting this label.
        return false;
    }

    /**
     * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#getCompletionProcessor(org.eclipse.core.runtime.IAdaptable)
     */
    public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
        // No content assist is offered while editing a name.
        return null;
    }

}
