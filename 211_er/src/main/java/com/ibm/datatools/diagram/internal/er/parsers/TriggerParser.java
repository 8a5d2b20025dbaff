/*
 * Shows and edits a trigger's name as a diagram label. The edit string is the plain name. The
 * printed label is the name with a TriggerHelper decoration appended, so the shown text differs
 * from the text being edited. isValidEditString accepts any text, but getParseCommand refuses a
 * null or empty edit string by returning UnexecutableCommand. Other text becomes a set command on
 * the object's EMF "name" feature. One shared instance is used, since the constructor is private.
 */
package com.ibm.datatools.diagram.internal.er.parsers;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.helpers.TriggerHelper;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

public class TriggerParser implements IParser {

    /**
     * The only instance; the class keeps no per-element fields.
     */
    public static final TriggerParser INSTANCE = new TriggerParser();

    /**
     * Label given to every set command this parser builds.
     */
    private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PARSER_NAME;

    /**
     * Compared against the edit string to reject empty names in getParseCommand.
     */
    private static final String BLANK = ""; //$NON-NLS-1$

    /**
     * private constructor
     */
    private TriggerParser() {
    }

    /**
     * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#getEditString(org.eclipse.core.runtime.IAdaptable,
     *      int)
     */
    public String getEditString(IAdaptable element, int flags) {
        // Adapts to SQLObject, not Trigger, so editing needs only the generic name.
        SQLObject sqlObject = (SQLObject) element.getAdapter(SQLObject.class);
        return sqlObject.getName();
    }

    /**
     * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#isValidEditString(org.eclipse.core.runtime.IAdaptable,
     *      java.lang.String)
     */
    public IParserEditStatus isValidEditString(IAdaptable element,
            String editString) {
        // Reports every string as editable and OK. Empty input is instead caught later, when the
        // parse command is built.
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

            // Zero is the IStatus.OK severity, matching isOK.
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
        // The adapter lookup runs before the blank check, so it happens even for input that is
        // then refused.
        SQLObject sqlObject = (SQLObject) element.getAdapter(SQLObject.class);
        // Only null and "" are refused. For example, a single space is not equal to BLANK, so it
        // passes and would become the name " ".
        if (editString == null || BLANK.equals(editString)) {
            // Returning an unexecutable command rather than null lets the caller see that the
            // rename cannot run.
            return UnexecutableCommand.INSTANCE;
        }
        // The "name" feature is looked up reflectively on the object's own EClass.
        EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature(
                "name"); //$NON-NLS-1$
        return CommandFactory.INSTANCE.createSetCommand(LABEL, sqlObject,
                feature, editString);
    }

    /**
     * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#getPrintString(org.eclipse.core.runtime.IAdaptable,
     *      int)
     */
    public String getPrintString(IAdaptable element, int flags) {
        // Unlike getEditString, this needs the element to adapt to Trigger itself.
        Trigger trigger = (Trigger) element.getAdapter(Trigger.class);
        // The decoration is appended with no separator. For example, a trigger named T1 is shown
        // as "T1" directly followed by whatever getDecoration returns.
        return trigger.getName()
                + TriggerHelper.INSTANCE.getDecoration(trigger);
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
        // No content assist is offered while editing a trigger name.
        return null;
    }

}
