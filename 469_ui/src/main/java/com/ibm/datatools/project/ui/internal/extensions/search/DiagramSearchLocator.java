/*
 * Searches the diagrams of a model file for the search pattern after the inherited search of the
 * model itself. The public locateMatches picks the file's diagrams, skipping UML data and storage
 * diagrams, and hands each to the private locateMatches, which checks every top-level view through
 * walkChilds and then every connection. Views are resolved to their SQL objects, whose name,
 * label, description and abbreviation are tested with the inherited fMatcher, and each hit becomes
 * a Match pointing at the view. Subclasses decide which files qualify and may add contained
 * elements and further shown properties, using the style predicates.
 */
package com.ibm.datatools.project.ui.internal.extensions.search;

import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.datanotation.DataAttributeStyle;
import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramRelationshipStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;
import com.ibm.datatools.project.ui.search.DatatoolsSearchMatchLocator;
import com.ibm.datatools.project.ui.search.DatatoolsSearchResult;
import com.ibm.datatools.project.ui.search.DatatoolsSearchScope;
import com.ibm.datatools.project.ui.search.EObjectInfo;
import com.ibm.datatools.project.ui.search.IDatatoolsSearchMatchLocator;
import com.ibm.datatools.project.ui.search.Match;
import com.ibm.xtools.mmi.core.ITarget;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.ShapeStyle;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;

public abstract class DiagramSearchLocator extends DatatoolsSearchMatchLocator
	implements IDatatoolsSearchMatchLocator 
{
    private static final IRegistrationManager diagramManager = IRegistrationManager.INSTANCE;
    private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

    /**
     * Kinds of text a match is reported under; ABBREVIATION is also the name of the EMF feature
     * read by reflection, and DOCUMENTATION labels matches on an object's description.
     */
    private static final String NAME = "name";
    private static final String LABEL = "label";
    private static final String DOCUMENTATION = "description";
    private static final String ABBREVIATION = "abbreviation";

    /**
     * Searches one diagram; when the subclass rejects the file, nothing is added. Edges are
     * checked only for additional properties, with the connection's object passed as both parent
     * and element.
     */
    private void locateMatches(DatatoolsSearchResult searchResult, 
            IResource model, 
            Diagram diagram, 
            DatatoolsSearchScope scope)
    {   
        if (!shouldProvideSearch(model))
        {
            return;
        }

        // Only the diagram's direct children are visited; walkChilds does not descend into a
        // view's own children, so elements shown inside a shape are reached only through
        // getContainedElements.
        List nodeList = diagram.getChildren();
        for (Iterator iterator = nodeList.iterator(); iterator.hasNext();)
        {
            View node = (View)iterator.next();
             walkChilds(node,searchResult,model,diagram,scope);
        }
        // what the diagram shows of its connections (relationships) besides their shapes
        for (Iterator iterator = diagram.getEdges().iterator(); iterator.hasNext();)
        {
            View edge = (View)iterator.next();
            EObject obj = getUnderlyingObject(edge.getElement());
            if (obj instanceof SQLObject && scope.encloses(obj)) {
                locateAdditionalProperties(diagram, searchResult, model, (SQLObject) obj, (SQLObject) obj, edge, false);
            }
        }
    }
    
    /**
     * Checks the passed-in <code>node</code> against the search pattern
     * 
     * @param node  view to process
     *        searchResult - search result set to be populated
     *        Resource model - the model containing the diagram being searched
     *        Diagram diagram - the diagram containing this node
     *        DatatoolsSearchScope scope - the current search scope
     */
    private void walkChilds(final View node,
        DatatoolsSearchResult searchResult, 
        IResource model, 
        Diagram diagram, 
        DatatoolsSearchScope scope)
    {
        // Resolves the shape's element to its SQL object; null means the shape has no element, as
        // with a note, while a non-SQL element that is not an adapter is left as is and then
        // matches neither branch below, so the shape is skipped.
        EObject obj = getUnderlyingObject(node.getElement());
        
        // An object outside the search scope yields no matches at all, neither here nor in the
        // contained-element pass below.
        if (obj instanceof SQLObject && scope.encloses(obj)) {
            
            SQLObject eObject = (SQLObject)obj;
            // Each enabled property is tested on its own, so one object can yield up to four
            // matches; a table whose name and label both contain the pattern gives a NAME and a
            // LABEL match on the same view.
            if(scope.searchforName())
            {
                
                String name = eObject.getName();
                if(name != null)
                {                
                    // The shared fMatcher is reset onto each candidate string before find is
                    // asked, so one matcher serves every property and view in turn.
                    fMatcher.reset(name);
                    if (fMatcher.find())
                    {
                        searchResult.addMatch(buildMatch(diagram,model, eObject, node, name, NAME));
                    }
                } 
            }
            if(scope.searchForLabel())
            {
                
                String label = eObject.getLabel();
                if(label != null)
                {                    
                    fMatcher.reset(label);
                    if (fMatcher.find())
                    {
                        searchResult.addMatch(buildMatch(diagram,model, eObject, node, label, LABEL));
                    }
                } 
            }
            if(scope.searchForDoc())
            {
                
                String documentation = eObject.getDescription();
                if(documentation != null)
                {
                    fMatcher.reset(documentation);
                    if (fMatcher.find())
                    {
                        searchResult.addMatch(buildMatch(diagram,model, eObject, node, documentation, DOCUMENTATION));
                    }
                } 
            }
            if(scope.searchForAbbreviation())
            {
                // The abbreviation is read reflectively because the object's class may have no
                // such feature; when it lacks one, or the value is null, this property is skipped.
                EStructuralFeature eStructuralFeature =  obj.eClass().getEStructuralFeature(ABBREVIATION);
                if(eStructuralFeature != null)
                {
                    String abbreviation = obj.eGet(eStructuralFeature) == null ? null : obj.eGet(eStructuralFeature).toString();
                    if(abbreviation != null)
                    {                        
                        fMatcher.reset(abbreviation);
                        if (fMatcher.find())
                        {
                            searchResult.addMatch(buildMatch(diagram,model, eObject, node, abbreviation, ABBREVIATION));
                        }
                    }  
                }
            }           
        }
        //Picking up the text of nodes without an underlying element, such as notes
        if (obj instanceof SQLObject && scope.encloses(obj)) {
            // the elements the shape shows inside it (its compartments' items) and what else the
            // diagram shows of the shape's object and of them
            SQLObject eObject = (SQLObject)obj;
            // The shape's own object gets its extra shown properties first; then each contained
            // element is matched by name when names are searched, and by its extra properties,
            // with the shape's object as parent and the shape's view as the place of the match.
            locateAdditionalProperties(diagram, searchResult, model, eObject, eObject, node, false);
            for (Iterator it = getContainedElements(diagram, eObject).iterator(); it.hasNext();) {
                // getContainedElements must return only SQLObject instances, since each one is
                // cast here.
                SQLObject element = (SQLObject) it.next();
                if (scope.searchforName()) {
                    locateMatches(diagram, searchResult, model, eObject, element, node, element.getName());
                }
                locateAdditionalProperties(diagram, searchResult, model, eObject, element, node, false);
            }
        }
        else if (obj == null && node instanceof Node && scope.searchForDoc()) 
        {                
            // A note-like shape has no element, so its text comes from the description of its
            // ShapeStyle and is reported as a documentation match with no SQL object.
            String documentation = getNodeFullText(node);
            if(documentation != null)
            {
                fMatcher.reset(documentation);
                if (fMatcher.find())
                {
                    searchResult.addMatch(buildMatch(diagram,model, null, node, documentation,  DOCUMENTATION));
                }
            }
        }
    }

    private EObject getUnderlyingObject(EObject obj) 
    {
        // Non-SQL elements that are ITarget instances are unwrapped through their target
        // synchronizer, which must be an ISQLObjectAdapter; SQL objects and null pass through
        // unchanged.
        if (!(obj instanceof SQLObject) && (obj != null))
        {
            obj = obj instanceof ITarget?
                    ((ISQLObjectAdapter)((ITarget)obj).getTargetSynchronizer()).getSQLObject():
                        obj;
        }

        return obj;
    }

    private Match buildMatch(Diagram diagram, IResource model, SQLObject eObject, 
        View node, String matchString, String searchFor)
    {
        // The match records the view, its XMI id within the view's resource and the diagram icon,
        // so it identifies the shape or connection rather than the model element.
        EObjectInfo info = new EObjectInfo(node);
        String id = ((XMLResource) node.eResource()).getID(node);
        
        info.setId(id);
        info.setImage(getNodeImage(node));  
        info.setSearchFor(searchFor);
        info.setMatchString(matchString);
        
        return new Match(model, info, searchFor);
    }

    private static Image getNodeImage(final View node)
    {
        // Every match on a data diagram gets the diagram's own icon; any other kind of diagram
        // gives no image.
        Image image = null;
        final Diagram diagram = node.getDiagram();
        if(diagram != null && diagram instanceof DataDiagram) 
        {
            image = imageService.getLabelService().getElementIcon(diagram);
        }
        return image;
    }

    private String getNodeFullText(final View node)
    {
        // Reads the free text stored in the view's shape style; the caller uses this only for Node
        // views without an element.
        return ((ShapeStyle)node.getStyle(NotationPackage.eINSTANCE.getShapeStyle())).getDescription();
    }

    /**
     * Lets a subclass restrict diagram search to the model files it handles; returning false skips
     * every diagram of that file.
     */
    protected abstract boolean shouldProvideSearch(IResource model);

    /**
     * The elements of a shape's object that the diagram shows inside the shape (e.g. a table's or
     * an entity's key and other columns); none by default.
     */
    protected Collection getContainedElements(Diagram diagram, SQLObject sqlObject)
    {
        return Collections.EMPTY_LIST;
    }

    /**
     * Matches of what the diagram shows of an element besides its name, label, documentation and
     * abbreviation (data types, relationship labels and role names ...); none by default.
     */
    protected void locateAdditionalProperties(Diagram diagram, DatatoolsSearchResult searchResult,
        IResource fileResource, SQLObject parentElement, SQLObject element, View elementView, boolean isEditorOpen)
    {
    }

    /**
     * A match of a value the diagram shows for an element, found in the view of its shape (or
     * connection).
     */
    protected void locateMatches(Diagram diagram, DatatoolsSearchResult searchResult, IResource fileResource,
        SQLObject parentElement, SQLObject element, View elementView, String value)
    {
        // A null value is ignored, and any hit is reported under the NAME kind whatever property
        // the value came from; a matching data type, for example, shows up as a name match.
        if (value == null) {
            return;
        }
        fMatcher.reset(value);
        if (fMatcher.find()) {
            searchResult.addMatch(buildMatch(diagram, fileResource, element, elementView, value, NAME));
        }
    }

    private static Style style(Diagram diagram, EClass kind)
    {
        // A null diagram yields no style, so every style predicate below returns false for it.
        return diagram == null ? null : diagram.getStyle(kind);
    }

    /** Whether the diagram's shapes show their key compartment. */
    protected boolean isKeyCompartment(Diagram diagram)
    {
        Style s = style(diagram, DatanotationPackage.eINSTANCE.getDataCompartmentStyle());
        // False both when the diagram has no data compartment style and when the flag is off.
        return s instanceof DataCompartmentStyle && ((DataCompartmentStyle) s).isShowKeyCompartment();
    }

    /** Whether the diagram's shapes show their other (non-key) columns. */
    protected boolean isNonKeyCompartment(Diagram diagram)
    {
        Style s = style(diagram, DatanotationPackage.eINSTANCE.getDataCompartmentStyle());
        return s instanceof DataCompartmentStyle && ((DataCompartmentStyle) s).isShowNonKeyCompartment();
    }

    /** Whether the diagram shows the data types of columns and attributes. */
    protected boolean isDataType(Diagram diagram)
    {
        Style s = style(diagram, DatanotationPackage.eINSTANCE.getDataAttributeStyle());
        return s instanceof DataAttributeStyle && ((DataAttributeStyle) s).isShowDataType();
    }

    private DataDiagramRelationshipStyle relationshipStyle(Diagram diagram)
    {
        Style s = style(diagram, DatanotationPackage.eINSTANCE.getDataDiagramRelationshipStyle());
        return s instanceof DataDiagramRelationshipStyle ? (DataDiagramRelationshipStyle) s : null;
    }

    /** Whether the diagram shows the labels of relationships. */
    protected boolean isShowRelationshipLabel(Diagram diagram)
    {
        // The relationship style is looked up once for the null test and again for the flag; with
        // no such style, each relationship predicate is false.
        return relationshipStyle(diagram) != null && relationshipStyle(diagram).isShowLabel();
    }

    /** Whether the diagram shows the names of relationships. */
    protected boolean isShowRelationshipName(Diagram diagram)
    {
        return relationshipStyle(diagram) != null && relationshipStyle(diagram).isShowConstraintName();
    }

    /** Whether the diagram shows the role names (verb phrases) of relationships. */
    protected boolean isShowRoleNames(Diagram diagram)
    {
        return relationshipStyle(diagram) != null && relationshipStyle(diagram).isShowRoleName();
    }

    /** Whether the diagram shows the referential integrity of relationships. */
    protected boolean isShowRelationshipRI(Diagram diagram)
    {
        return relationshipStyle(diagram) != null && relationshipStyle(diagram).isShowReferentialIntegrity();
    }

    public void locateMatches(DatatoolsSearchResult searchResult, 
        IResource model, 
        Resource emfResource, 
        DatatoolsSearchScope scope)
    {
        // The inherited search of the model's own contents runs first, whether or not diagrams are
        // included.
        super.locateMatches(searchResult, model, emfResource, scope);

        if (scope.includedDigrams()) {

            // Diagrams come from the registration manager for the EMF resource, not from the
            // workspace file.
            IDiagram[] diagrams = diagramManager.getDiagrams(emfResource);
            for (int i = 0, n = diagrams.length; i < n; i++)
            {
                IDiagram idgm = diagrams[i];
                Diagram diagram = idgm.getDiagram();

                // UML data diagrams and storage diagrams are left out of this search; both checks
                // return false for a null diagram.
                if (isUMLDiagram(diagram) || isStorageDiagram(diagram))
                {
                    continue;
                }

                locateMatches(searchResult, model, diagram, scope);
            }
        }
    }

    private boolean isUMLDiagram(final Diagram diagram) 
    {
        return diagram != null && DiagramAnnotationUtil.isUMLDataDiagram(diagram) 
            ? true
            : false;
    }

    private boolean isStorageDiagram(final Diagram diagram)
    {
        return diagram != null && DiagramAnnotationUtil.isStorageDiagram(diagram) 
            ? true
            : false;
    }
}
