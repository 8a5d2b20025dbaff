/*
 * Turns semantic create requests from SQL model diagrams into commands that build SQL model
 * elements. understandsRequest accepts only create-component and create-relationship requests. The
 * supports methods then check the element type against the two static kind lists and check the
 * context, source and target. The get...Command methods build the command itself. Tables, views
 * and relationships get a composite that runs the model command and then an
 * AdaptDomainElementInfoCommand sharing its info object and the DataTools editing domain; columns
 * and keys get their command alone.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.providers;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.viz.sqlmodel.ui.internal.commands.CreateColumnCommand;
import com.ibm.datatools.viz.sqlmodel.ui.internal.commands.CreateDependencyRelationship;
import com.ibm.datatools.viz.sqlmodel.ui.internal.commands.CreateIdentifyingRelationship;
import com.ibm.datatools.viz.sqlmodel.ui.internal.commands.CreateKeyCommand;
import com.ibm.datatools.viz.sqlmodel.ui.internal.commands.CreateNonIdentifyingRelationship;
import com.ibm.datatools.viz.sqlmodel.ui.internal.commands.CreateSQLModelElementCommand;
import com.ibm.datatools.viz.sqlmodel.ui.internal.commands.CreateTableCommand;
import com.ibm.datatools.viz.sqlmodel.ui.internal.commands.CreateViewCommand;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.umlviz.ui.internal.commands.AbstractDomainElementCommand;
import com.ibm.xtools.umlviz.ui.internal.commands.AdaptDomainElementInfoCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.AbstractSemanticProvider;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.CreateComponentElementRequest;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.CreateRelationshipElementRequest;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.SemanticRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.uml2.uml.UMLPackage;

public class SQLModelSemanticProvider extends AbstractSemanticProvider
{
    /**
     * The editing domain used to commit the create command.
     */
    private static final TransactionalEditingDomain DOMAIN = DataToolsPlugin.getDefault().getEditingDomain();
    
    /**
     * Component element types this provider can create; supportsCreateComponentElementRequest
     * rejects any type missing from this list. The list is filled once by the static block below.
     */
    private static List elementKindList = new ArrayList();
    static
    {
        elementKindList.add(SQLModelTypeInfo.COLUMN);
        elementKindList.add(SQLModelTypeInfo.PK_COLUMN);
        elementKindList.add(SQLModelTypeInfo.TABLE);
        elementKindList.add(SQLModelTypeInfo.VIEW);
    }

    /**
     * Relationship element types that supportsCreateRelationshipElementRequest accepts; a type
     * missing from this list is rejected before any source or target check.
     */
    private static List relationshipKindList = new ArrayList();
    static
    {
        relationshipKindList.add(SQLModelTypeInfo.IDENTIFYING_RELATIONSHIP);
        relationshipKindList.add(SQLModelTypeInfo.NON_IDENTIFYING_RELATIONSHIP);
        relationshipKindList.add(SQLModelTypeInfo.MANY_MANY_RELATIONSHIP);
        relationshipKindList.add(SQLModelTypeInfo.DEPENDENCY);
    }

    /**
     * For a Diagram, returns the object two containment levels above it, the container of the
     * diagram's container; any other object is returned unchanged.
     */
    private EObject getContext(EObject context)
    {
        if (context instanceof Diagram)
        {
            return context.eContainer().eContainer();
        }
        return context;
    }

    /**
     * The element type is cast to SQLModelTypeInfo without a check, so this relies on
     * supportsCreateComponentElementRequest having accepted the request. Table and view requests
     * fall through to the composite built at the end. Column and key requests return early, and
     * any other type gives null.
     */
    protected ICommand getCreateComponentElementCommand(CreateComponentElementRequest semanticRequest)
    {
        SQLModelTypeInfo createElementKind = (SQLModelTypeInfo)semanticRequest.getElementType();
        EObject context = semanticRequest.getContextObject();
        AbstractCommand semanticCommand = null;
        CreateSQLModelElementCommand.SQLElementInfo info = null;
        
        // The same info object is handed later to the adapt command, which links the two commands.
        if (createElementKind == SQLModelTypeInfo.TABLE)
        {
            info = new CreateSQLModelElementCommand.SQLElementInfo(context);
            semanticCommand = new CreateTableCommand(info);
        }
        else if (createElementKind == SQLModelTypeInfo.VIEW)
        {
            info = new CreateSQLModelElementCommand.SQLElementInfo(context);
            semanticCommand = new CreateViewCommand(info);
        }
        else if (createElementKind == SQLModelTypeInfo.COLUMN)
        {
            // The context must be an ITarget whose synchronizer is an ISQLObjectAdapter holding a
            // Table, or the casts throw ClassCastException. Columns are only created on a
            // BaseTable; any other Table subtype yields null, meaning no command.
            Table table = (Table)((ISQLObjectAdapter)((ITarget)context).getTargetSynchronizer()).getSQLObject();
            if (table instanceof BaseTable)
            {
                return new CreateColumnCommand(context,
                    (Table)((ISQLObjectAdapter)((ITarget)context).getTargetSynchronizer()).getSQLObject(), false);
            }
            else
            {
                return null;
            }
        }
        else if (createElementKind == SQLModelTypeInfo.PK_COLUMN)
        {
            // Same lookup as the column case, and a key is likewise only created on a BaseTable.
            Table table = (Table)((ISQLObjectAdapter)((ITarget)context).getTargetSynchronizer()).getSQLObject();
            if (table instanceof BaseTable)
            {
                return new CreateKeyCommand(table);
            }
            else
            {
                return null;
            }

        }
        else
        {
            return null;
        }

        // The adapt command takes the EClass of the requested type; for example, TABLE and VIEW
        // both give the UML Class EClass.
        AdaptDomainElementInfoCommand command = new AdaptDomainElementInfoCommand(
            semanticCommand.getLabel(), 
	        DOMAIN, 
	        info, 
	        createElementKind.getEClass());

        // The composite takes the semantic command's label, and the semantic command is composed
        // first so that it runs before the adapt command.
        CompositeCommand compositeCmd = new CompositeCommand(semanticCommand.getLabel());
        compositeCmd.compose(semanticCommand);
        compositeCmd.compose(command);

        return compositeCmd;
    }

    /**
     * A null source or target returns null before SQLRelationshipInfo is built, because that
     * constructor throws IllegalArgumentException on a null argument.
     */
    protected ICommand getCreateRelationshipElementCommand(CreateRelationshipElementRequest semanticRequest)
    {
        EObject source = semanticRequest.getSource();
        EObject target = semanticRequest.getTarget();
        if (source == null || target == null)
		{
			return null;
		}

        SQLModelTypeInfo createRelationshipKind = (SQLModelTypeInfo)semanticRequest.getElementType();
        AbstractDomainElementCommand semanticCommand = null;
		SQLRelationshipInfo info = new SQLRelationshipInfo(semanticRequest.getSource(), semanticRequest.getTarget());
        AdaptDomainElementInfoCommand command = null;
        // Identifying and non-identifying relationships are adapted as a UML Association, and
        // dependencies as a UML Dependency.
        if (createRelationshipKind == SQLModelTypeInfo.IDENTIFYING_RELATIONSHIP)
        {
			semanticCommand = new CreateIdentifyingRelationship(info);
            command = new AdaptDomainElementInfoCommand(
	            semanticCommand.getLabel(), 
                DOMAIN, 
	            info, 
	            UMLPackage.eINSTANCE.getAssociation()); 
        }
        else if (createRelationshipKind == SQLModelTypeInfo.NON_IDENTIFYING_RELATIONSHIP)
        {
			semanticCommand = new CreateNonIdentifyingRelationship(info);
            command = new AdaptDomainElementInfoCommand(
	            semanticCommand.getLabel(), 
                DOMAIN, 
	            info, 
	            UMLPackage.eINSTANCE.getAssociation()); 
        }
        else if (createRelationshipKind == SQLModelTypeInfo.DEPENDENCY)
        {
			semanticCommand = new CreateDependencyRelationship(info);
            command = new AdaptDomainElementInfoCommand(
	            semanticCommand.getLabel(), 
                DOMAIN, 
	            info, 
	            UMLPackage.eINSTANCE.getDependency()); 
        }

        // As for components, the semantic command is composed ahead of the adapt command under the
        // semantic command's label.
        CompositeCommand compositeCmd = new CompositeCommand(semanticCommand.getLabel());
        compositeCmd.compose(semanticCommand);
        compositeCmd.compose(command);

        return compositeCmd;
    }

    protected boolean understandsRequest(SemanticRequest semanticRequest)
    {
        Object requestType = semanticRequest.getRequestType();
        // Every other request type is refused, so the supports methods and command factories here
        // only ever see these two kinds.
        if ("create_relationship_element" == requestType ||
        	"create_component_element" == requestType)
        {
            return true;
        }
        return false;
    }

    /***********************************************************************
     * TABLE: Accept   - if dropped in a diagram
     *        Reject   - otherwise
     * VIEW:  Accept   - if dropped in a diagram
     *        Reject   - otherwise
     * COLUMN, PK_COLUMN:  Accept - if there is a context object
     *                     Reject - otherwise
     ***********************************************************************/
    protected boolean supportsCreateComponentElementRequest(CreateComponentElementRequest semanticRequest)
    {
        // The request is refused if the element type is not a SQLModelTypeInfo or the context is
        // null. A table or view is accepted only when the context is the Diagram itself. A column
        // or key is accepted for any non-null context; the BaseTable check happens later in
        // getCreateComponentElementCommand, which returns null for other tables.
        if (semanticRequest.getElementType() instanceof SQLModelTypeInfo)
        {
            SQLModelTypeInfo typeInfo = (SQLModelTypeInfo)(semanticRequest.getElementType());
            EObject element = semanticRequest.getContextObject();

            if (elementKindList.contains(typeInfo) && element != null)
            {
                if (typeInfo == SQLModelTypeInfo.TABLE || typeInfo == SQLModelTypeInfo.VIEW)
                {
                    return (element instanceof Diagram);
                }
                else if (typeInfo == SQLModelTypeInfo.COLUMN || typeInfo == SQLModelTypeInfo.PK_COLUMN)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Resolves a diagram element to its SQL object only when the element is an ITarget whose
     * target synchronizer is an ISQLObjectAdapter; anything else gives null.
     */
    private SQLObject getSQLObject(EObject element)
    {
        if (element instanceof ITarget)
        {
			Object object = ((ITarget)element).getTargetSynchronizer();
        	if (object instanceof ISQLObjectAdapter)
        	{
				return ((ISQLObjectAdapter)object).getSQLObject();
        	}
        }
        return null;
    }

    /**
     * Returns true only when the element is non-null, the kind is one of the four relationship
     * types and the element resolves through getSQLObject to a Table. The request argument is not
     * read.
     */
    private boolean isTableSelected(EObject sourceElement, SQLModelTypeInfo createRelationshipKind, CreateRelationshipElementRequest semanticRequest)
    {
        if (sourceElement == null)
		{
			return false;
		}

		SQLObject source = getSQLObject(sourceElement);
        if (createRelationshipKind == SQLModelTypeInfo.IDENTIFYING_RELATIONSHIP
			|| createRelationshipKind == SQLModelTypeInfo.NON_IDENTIFYING_RELATIONSHIP
			|| createRelationshipKind == SQLModelTypeInfo.MANY_MANY_RELATIONSHIP
			|| createRelationshipKind == SQLModelTypeInfo.DEPENDENCY)
		{
			if (source instanceof Table)
			{
				return true;
			}
        }
        return false;
    }

    protected boolean supportsCreateRelationshipElementRequest(CreateRelationshipElementRequest semanticRequest, boolean sourceOnly)
    {
        if (!(semanticRequest.getElementType() instanceof SQLModelTypeInfo))
        {
			return false;
        }

		SQLModelTypeInfo createRelationshipKind = (SQLModelTypeInfo)semanticRequest.getElementType();
        if (!relationshipKindList.contains(createRelationshipKind))
        {
			return false;
        }

        // When sourceOnly is true the target is not checked at all; otherwise both ends must
        // resolve to tables. Because of short-circuit evaluation, the target is never looked at
        // when the source fails.
        if (isTableSelected(semanticRequest.getSource(), createRelationshipKind, semanticRequest) && 
            (sourceOnly || isTableSelected(semanticRequest.getTarget(), createRelationshipKind, semanticRequest))) {
            return true;
        }
        return false;
    }
}
