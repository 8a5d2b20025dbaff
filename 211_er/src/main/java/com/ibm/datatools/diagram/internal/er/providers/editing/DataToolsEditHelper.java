/*
 * Supplies the edit commands for ER diagram requests by extending the GMF edit helper, mapping
 * each request kind to its own command. A CopyRequest is caught early in getInsteadCommand and
 * becomes a MoveSQLObjectsCommand with false, while a MoveRequest uses the same command class with
 * true. Element and relationship creation pick a command by comparing the request's element type
 * against ERType constants. Destroy requests are wrapped in a composite transactional command on
 * the plugin's shared editing domain, and each request gets a fresh EREditingHelperAdvice as its
 * only advice.
 */
package com.ibm.datatools.diagram.internal.er.providers.editing;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.internal.er.commands.AbstractSQLObjectCreationCommand;
import com.ibm.datatools.diagram.internal.er.commands.CreateColumnCommand;
import com.ibm.datatools.diagram.internal.er.commands.CreateDestroyCommand;
import com.ibm.datatools.diagram.internal.er.commands.CreateDiagramCommand;
import com.ibm.datatools.diagram.internal.er.commands.CreateIdentifyingCommand;
import com.ibm.datatools.diagram.internal.er.commands.CreateIndexCommand;
import com.ibm.datatools.diagram.internal.er.commands.CreateKeyCommand;
import com.ibm.datatools.diagram.internal.er.commands.CreateNonIdentifyingCommand;
import com.ibm.datatools.diagram.internal.er.commands.CreateTableCommand;
import com.ibm.datatools.diagram.internal.er.commands.CreateTriggerCommand;
import com.ibm.datatools.diagram.internal.er.commands.CreateViewCommand;
import com.ibm.datatools.diagram.internal.er.commands.CreateViewRelationshipCommand;
import com.ibm.datatools.diagram.internal.er.commands.DuplicateMoveSQLObjectCommand;
import com.ibm.datatools.diagram.internal.er.commands.DuplicateSQLObjectCommand;
import com.ibm.datatools.diagram.internal.er.commands.MoveSQLObjectsCommand;
import com.ibm.datatools.diagram.internal.er.editpolicies.requests.CopyRequest;
import com.ibm.datatools.diagram.internal.er.util.ERType;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelperAdvice;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;
import org.eclipse.gmf.runtime.notation.Diagram;

public class DataToolsEditHelper extends AbstractEditHelper {

    /**
     * The editing domain is read from the plugin once, when this helper is constructed, and every
     * destroy command built below runs in it.
     */
    private final TransactionalEditingDomain DOMAIN = DataToolsPlugin.getDefault()
        .getEditingDomain();

    /**
     * Only copy requests are replaced here; any other request goes to the superclass, which lets
     * the typed get*Command methods below supply the command.
     */
    protected ICommand getInsteadCommand(IEditCommandRequest req) {
        if (req instanceof CopyRequest) {
            return new MoveSQLObjectsCommand((CopyRequest) req, false);
        }
        return super.getInsteadCommand(req);
    }
    
    protected ICommand getCreateCommand(CreateElementRequest req) {
        IElementType type = req.getElementType();
        EObject context = req.getContainer();
        
        boolean isDatabaseLevelDiagram = false;
        // check if it's database level diagram
        if(context instanceof Diagram) {
            // The diagram counts as database-level only when it carries an annotation with this
            // exact source; any other container, such as a table, is never treated as
            // database-level.
            isDatabaseLevelDiagram = (((Diagram) context).getEAnnotation("DatabaseLevelOverviewDiagram") != null);
        }
        
        // Element types are compared by identity; on a database-level diagram a base table or view
        // matches no branch and ends in null, while keys, columns, indexes, triggers and diagrams
        // are created in any container.
        if (ERType.BASE_TABLE == type && !isDatabaseLevelDiagram) {
            return new CreateTableCommand(context);
        }
        else if (ERType.VIEW_TABLE == type && !isDatabaseLevelDiagram) {
            return new CreateViewCommand(context);
        }
        else if (ERType.KEY == type) {
            return new CreateKeyCommand(context);
        }
        else if (ERType.COLUMN == type) {
            return new CreateColumnCommand(context);
        }
        else if (ERType.INDEX == type) {
            return new CreateIndexCommand(context);
        }
        else if (ERType.TRIGGER == type) {
            return new CreateTriggerCommand(context);
        }
        else if (ERType.DIAGRAM == type) {
            return new CreateDiagramCommand(context);
        }
        
        // An element type not listed above yields null, so this helper offers no create command
        // for it.
        return null;
    }

    protected ICommand getDestroyElementCommand(DestroyElementRequest req) {
        // The composite is labelled from the request and holds one command: CreateDestroyCommand
        // for an SQL object, otherwise whatever the superclass builds for the request.
        CompositeTransactionalCommand command = new CompositeTransactionalCommand(
            DOMAIN, req.getLabel());
        if (req.getElementToDestroy() instanceof SQLObject) {
            command.compose(new CreateDestroyCommand(req.getElementToDestroy()));
        } else {
            command.compose(super.getDestroyElementCommand(req));
        }
        return command;
    }

    protected ICommand getDuplicateCommand(DuplicateElementsRequest req) {
        List elements = req.getElementsToBeDuplicated();
        if (elements.isEmpty()) {
            return UnexecutableCommand.INSTANCE;
        }
        // check each element, make sure all elements are SQLObject
        Iterator iter = elements.iterator();
        // One element that isn't an SQLObject, for example a diagram among three tables, makes the
        // whole duplication unexecutable rather than duplicating just the SQL objects.
        while (iter.hasNext()) {
            EObject element = (EObject) iter.next();
            if(!(element instanceof SQLObject)) {
                return UnexecutableCommand.INSTANCE;
            }
        }
        
        // The DUPLICATE_MOVE parameter must equal the string "TRUE" exactly; a missing parameter
        // or "true" in lower case falls through to the plain duplicate below. In the move case the
        // TARGET_CONTAINER parameter is cast to EObject and passed as the destination.
        if("TRUE".equals(req.getParameter("DUPLICATE_MOVE"))) {
            return new DuplicateMoveSQLObjectCommand(req.getLabel(), req
                .getElementsToBeDuplicated(), req
                .getAllDuplicatedElementsMap(), (EObject) req
                .getParameter("TARGET_CONTAINER"));
        }
        // Both duplicate commands receive the request's shared map of duplicated elements along
        // with the label and element list.
        return new DuplicateSQLObjectCommand(req.getLabel(), req
            .getElementsToBeDuplicated(), req.getAllDuplicatedElementsMap());
    }

    protected ICommand getCreateRelationshipCommand(CreateRelationshipRequest req) {
        AbstractSQLObjectCreationCommand command = null;
        
        // The three non-identifying variants share one command class, which receives the whole
        // request; a view relationship command gets only the source and target.
        if (req.getElementType() == ERType.IDENTIFYING) {
            command = new CreateIdentifyingCommand(req);
        }
        else if(req.getElementType() == ERType.NON_IDENTIFYING_MANDATORY ||
        	req.getElementType() == ERType.NON_IDENTIFYING_ONE_TO_ONE ||
        	req.getElementType() == ERType.NON_IDENTIFYING_OPTIONAL) {
            command = new CreateNonIdentifyingCommand(req);
        }
        else if (req.getElementType() == ERType.VIEW_RELATIONSHIP) {
            command = new CreateViewRelationshipCommand(req.getSource(),
                req.getTarget());
        }

        // A relationship type matching no branch leaves the command null, so null is returned.
        return command;
    }

    protected ICommand getMoveCommand(MoveRequest req) {
        // The boolean flag is the only difference from the copy command built in
        // getInsteadCommand.
        return new MoveSQLObjectsCommand(req, true);
    }

    // sets the ER advice as the installed advice
    protected IEditHelperAdvice[] getEditHelperAdvice(IEditCommandRequest req) {
        // A new advice instance is created for each request, and it is the only advice returned.
        return new IEditHelperAdvice[] { new EREditingHelperAdvice() };
    }

}
