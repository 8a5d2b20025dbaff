/*
 * Turns a database model into a DOM document for publishing, with images of its diagrams and icons
 * written beside it. Subclasses supply the element typing and generateDocument. They typically
 * call populateRootNode first, then buildDom, which walks contained elements depth-first and gives
 * each one attributes and a properties child. Diagram export runs on the SWT display thread, where
 * the PNG-style image is rendered and each hotspot becomes a partinfo element plus a
 * databaseElement element. All of this shares the document, the context, publishProperties, the
 * optional elementsInDiagram selection and the per-type icon cache.
 */
package com.ibm.datatools.publish.core;

import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishDetailLevel;
import com.ibm.ccl.erf.core.PublishMode;
import com.ibm.ccl.erf.core.utils.FileUtility;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.PackageDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.SchemaDiagram;
import com.ibm.datatools.publish.core.l10n.PublishResourceManager;
import com.ibm.datatools.server.diagram.services.IServerExplorerManager;
import com.ibm.datatools.server.diagram.services.IServiceManager;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.image.ImageFileFormat;
import org.eclipse.gmf.runtime.diagram.ui.image.PartPositionInfo;
import org.eclipse.gmf.runtime.diagram.ui.render.util.CopyToImageUtil;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.FilePropertySource;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class DataModelPublishTransform {
	
	/**
	 * Optional selection, treated as a Collection when non-null. It limits buildDom to the
	 * selected elements and their descendants, and createDiagramNodes to the selected diagrams.
	 * Null means everything is published.
	 */
	protected Object elementsInDiagram = null;

	/**
	 * The rootObj argument is not stored. Only the mode, document and context are kept.
	 */
	public DataModelPublishTransform (PublishMode mode, Document doc, EObject rootObj,
				IPublisherContext context){		
		this.mode = mode;
		this.document = doc;
		this.context = context;
		
		// In WEB mode the context must hold a PublishDetailLevel under DETAIL_LEVEL, or the Assert
		// fails. MINIMUM switches publishProperties off, which later shows up as
		// detailLevel="minimum" on the root.
		if (this.mode.getOrdinal() == PublishMode.WEB.getOrdinal()){
			Object levelOfDetailObj = context.getPropertyValue("DETAIL_LEVEL");
			Assert.isTrue(levelOfDetailObj instanceof PublishDetailLevel);
			PublishDetailLevel levelOfDetail = (PublishDetailLevel)levelOfDetailObj;		
			if (levelOfDetail.equals(PublishDetailLevel.MINIMUM)){
				this.publishProperties = false;
			}
		}
	}

	public DataModelPublishTransform (PublishMode mode, Document doc, EObject rootObj,
			IPublisherContext context, Object elementsInDiagram){		
		this(mode, doc, rootObj, context);
		this.elementsInDiagram = (Object)elementsInDiagram;
	}
	
	/**
	 * Leaves document and context null and publishProperties true, so these fields must be set
	 * before any method that reads them is called.
	 */
	public DataModelPublishTransform() {}
	
	/**
	 * Must not return null, because callers call equals on the result. ELEMENT_TYPE_UNKNOWN
	 * excludes an element from buildDom and from hotspots.
	 */
	protected abstract String getElementType(Object eobj);
	protected abstract void generateDocument(EObject db, IPublisherContext ctx);
		
	/**
	 * Decides whether a diagram part gets partinfo and databaseElement nodes. The type is the only
	 * criterion.
	 */
	protected boolean isHotSpotSupported(EObject sqlObject){
		// Not interested in "Unknown" type.
		boolean result = true;
		if (getElementType(sqlObject).equals(ELEMENT_TYPE_UNKNOWN)){
			result = false;
		}
		return result;
	}
	
	/**
	 * Prefers the XMI id from the element's XMLResource. Without one, it builds "dbelem" followed
	 * by hashCode and then the name. For example, hash 12345 and name ORDERS give
	 * "dbelem12345ORDERS". Within one run this stays the same for the same object while its name
	 * is unchanged.
	 */
	public String getID(EObject obj) {
 		Resource localRes = null;
 		String idRetVal = "";
		localRes = obj.eResource();
		if (localRes != null && localRes instanceof XMLResource) {
			idRetVal = ((XMLResource) localRes).getID(obj);
		}
		if (idRetVal == null || idRetVal.equals("")) {
			// No resource id available. Must create something unique.
			StringBuffer sb = new StringBuffer();
			sb.append("dbelem").append(obj.hashCode()).append(getName(obj));
			idRetVal = sb.toString();
		}
		return idRetVal;
	}
	
	/**
	 * Can return null when a named element has no name set. Objects that are not named get the
	 * localized nameless-object text.
	 */
	public String getName(EObject obj) {
		if( obj instanceof ENamedElement) {
			ENamedElement ne = (ENamedElement)obj;
			return ne.getName();
		}
		return PublishResourceManager.PUBLISHCORE_NAMELESSOBJECT;
	}
	
	private String getDiagramID(Diagram diagram) {
		return getDiagramID(diagram.getDiagram());
	}

	/**
	 * Both overloads resolve to the notation diagram's hashCode, so a virtual Diagram and its
	 * notation diagram get the same "diagram…" id. This is what lets selected diagrams, published
	 * diagrams and diagram hotspots refer to one another.
	 */
	private String getDiagramID(org.eclipse.gmf.runtime.notation.Diagram diagram) {
		StringBuffer sb = new StringBuffer();
		int hashcode = diagram.hashCode();
		sb.append(DIAGRAM_TAG).append(hashcode);
		return sb.toString();
	}

	/**
	 * A null or empty value writes nothing and returns null, so no property element ever carries
	 * an empty value. Callers that decorate the result must check for null.
	 */
	public Element createPropertyString(Document doc, Element parent, String name, String value) {
		if( value != null && !value.equals(EMPTY_STRING)) {
			Element e = doc.createElement(PROPERTY_TAG);
			parent.appendChild(e);
			e.setAttribute( NAME_ATTR, name);
			e.setAttribute( VALUE_ATTR, value);
			return e;
		}
		return null;
	}

	/**
	 * Integer.toString never yields an empty string, so an int property is always written; for
	 * example 0 becomes "0".
	 */
	public void createPropertyInt(Document doc, Element parent, String name, int value) {
		createPropertyString( doc, parent, name, Integer.toString(value));
	}
	public void createPropertyBoolean(Document doc, Element parent, String name, boolean value) {
		createPropertyString( doc, parent, name, value ? "true" : "false");
	}
	/**
	 * The linkID attribute is added only when the property element was actually created.
	 */
	public void createPropertyLink(Document doc, Element parent, String name, String value, String linkID) {
		Element e = createPropertyString( doc, parent, name, value);
		if( e != null) {
			e.setAttribute(LINK_ID_ATTR, linkID);
		}
	}
	
	/**
	 * Concatenates getSQL of each statement with no separator. If any entry is not an
	 * SQLStatement, the ClassCastException is caught and the whole result becomes the empty
	 * string, discarding any text already collected.
	 */
	public String getStringFromElist(EList eList){
		try  {
			 StringBuffer sb = new StringBuffer();
			 for (Iterator iterator = eList.iterator(); iterator.hasNext();) {
				 SQLStatement s = (SQLStatement) iterator.next();
			 	 sb.append(s.getSQL());			 		
			 }
			 return sb.toString();
		} catch ( RuntimeException e ){ 
			e.printStackTrace(); 
		}
		return EMPTY_STRING;
	}

	/**
	 * Objects that are not SQLObjects get no common properties. Each Comment's description is
	 * written under the URL property name. User-defined properties come last.
	 */
	private void createCommonPropertyNodes(Document doc, Element elem, EObject ne ) {
		if( !(ne instanceof SQLObject )) return;
		
		SQLObject so = (SQLObject)ne;
		String label = so.getLabel();
		createPropertyString(doc, elem, PublishResourceManager.PUBLISHCOMMON_LABEL, label);
		String description = so.getDescription();
		createPropertyString(doc, elem, PublishResourceManager.PUBLISHCOMMON_DESCRIPTION, description);
				
		EList commentsList = so.getComments();
		for (Iterator commentsItor = commentsList.iterator(); commentsItor.hasNext();) {
			Object commentObj = commentsItor.next();
			
			if (commentObj instanceof Comment){
				Comment cmt = (Comment)commentObj;
				createPropertyString(doc, elem, PublishResourceManager.PUBLISHCOMMON_URL, cmt.getDescription());
			}
		}
		loadAlternativeProperties(doc, elem, ne);
	}
	
	//To load the user defined properties from the Eannotation to the publish xml document	
	protected void loadAlternativeProperties(Document doc, Element elem, EObject ne){
		
		// Casts without checking, so any direct caller must pass an SQLObject.
		// createCommonPropertyNodes guarantees this.
		SQLObject so = (SQLObject)ne;
		// The user-defined properties live in the details map of the annotation whose source is
		// "UDP". Elements without that annotation add nothing.
		EAnnotation ea = so.getEAnnotation(USER_DEFINED_PROPERTIES);
		
		if (ea == null) return;
		
		ea.getDetails().size();
		Iterator itor = ea.getDetails().iterator();
		
	    while (itor.hasNext()){
	    	
	    	// Each detail entry is a string-to-string map entry. Entries whose value is empty are
	    	// dropped by createPropertyString.
	    	EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)itor.next();
	    	String key = entry.getTypedKey();
	    	String value = entry.getTypedValue();
	    	
	    	// key is used as the property name
	    	createPropertyString(doc, elem, key, value);
	    }
	}

	/**
	 * Adds a modelElement of type "Model Information" under docRoot only when the element's
	 * resource maps to a workspace file. Its properties hold the file's location, size,
	 * last-modified time and editable flag, read from Eclipse's file property source. Runtime
	 * failures are printed and the node may be left partly filled.
	 */
	public void createModelFilePropertyNodes(Document doc, Element docRoot, EObject ne ){			
				
		try{ 
			Resource resource = ne.eResource();
			
			if (resource == null) return;	
						
			IFile file = EMFUtilities.getIFile(resource);		
	
			if( file != null) {
				Element elem = document.createElement(MODEL_TAG);
				elem.setAttribute( TYPE_ATTR, ELEMENT_TYPE_MODEL_FILE);
				docRoot.appendChild( elem );			
				Element properties = document.createElement(PROPERTIES_TAG);
				elem.appendChild(properties);				 
		     	
				FilePropertySource filePropertySource = new FilePropertySource(file);
				 
		     	// Adding the model file properties to the properties	
		     	String location = (String)filePropertySource.getPropertyValue("org.eclipse.ui.location");
		     	createPropertyString( doc, properties, PublishResourceManager.PUBLISHDATABASE_MODELFILE_LOCATION, location );
		     
		     	String size = (String)filePropertySource.getPropertyValue("org.eclipse.ui.size");
			 	createPropertyString( doc, properties, PublishResourceManager.PUBLISHDATABASE_MODELFILE_SIZE, size );
		     
		     	String lastModified = (String)filePropertySource.getPropertyValue("org.eclipse.ui.lastmodified");
		     	createPropertyString( doc, properties, PublishResourceManager.PUBLISHDATABASE_MODELFILE_LAST_MODIFIED, lastModified );
		     
		     	String editable = (String)filePropertySource.getPropertyValue("org.eclipse.ui.editable");
		     	createPropertyString(doc, properties, PublishResourceManager.PUBLISHDATABASE_MODELFILE_EDITABLE, editable );
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
				
	protected void createDependencyPropertyNodes(Document doc, Element parent, EObject ne) {
		try {
			// The element must be a Dependency. Otherwise the ClassCastException is caught by the
			// outer handler and nothing is written.
			Dependency dep = (Dependency)ne;
			EObject target = dep.getTargetEnd();
			
			ENamedElement namedTarget = null;			
			try {
				namedTarget = (ENamedElement)target;
			} catch( Exception e) {
				// target is not a named element, so the dependency is skipped
				return;
			}
			
			// A null target end passes the cast but is skipped here, so a dependency without a
			// target gets no target properties.
			if( namedTarget != null) {
				createPropertyString(doc, parent, PublishResourceManager.PUBLISHDEPENDENCY_TARGETNAME, namedTarget.getName());
				createPropertyString(doc, parent, PublishResourceManager.PUBLISHDEPENDENCY_TARGETTYPE, getElementType(namedTarget));
			}
		} catch (RuntimeException e) { 
			e.printStackTrace(); 
		}
	}
	
	public void createDiagramNodes(EObject db, Document document, final EObject sqlObject, final Element parentNode,
			final IPublisherContext ctx) {

		// Runs synchronously on the display thread, so the diagram rendering started from here
		// happens on the UI thread and this call returns only when all nodes are added.
		Display.getDefault().syncExec(new Runnable(){
			public void run(){
				Resource r = sqlObject.eResource();
				IDiagram[] diagrams = null;
				boolean isStorageDiagram = false;
				// Diagrams registered for the element's resource are used. Objects without a
				// resource fall back to the diagrams currently open in the server explorer.
				if (r != null){
					diagrams = IRegistrationManager.INSTANCE.getDiagrams(r);
				} else {
					// no resource, so look for opened server explorer diagrams
					IServerExplorerManager manager = IServiceManager.INSTANCE
							.getServerExplorerManager();
					diagrams = manager.getOpenedDiagrams();
				}
				
				if (diagrams == null){
					return;
				}
				
				//Check whether diagrams were selected. If yes then the diagrams selected are added to the list
				List<String> selectedDiagrams = new ArrayList<String>();
				String diagramID = "";
				// Collects the ids of the selected diagrams. Only Diagram or notation Diagram
				// entries count, and other selected objects are ignored here.
				if (elementsInDiagram != null){
					Collection elementsInDia = (Collection)elementsInDiagram;
					
					Iterator itr = elementsInDia.iterator();
					while(itr.hasNext())
					{
						Object obj = itr.next();
						if (obj instanceof Diagram || obj instanceof org.eclipse.gmf.runtime.notation.Diagram){ 
							diagramID = (obj instanceof Diagram) ? getDiagramID((Diagram)obj):getDiagramID((org.eclipse.gmf.runtime.notation.Diagram)obj);
							selectedDiagrams.add(diagramID);
						}
					}
				}
				
				for (int i = 0; i < diagrams.length; i++) {
					IDiagram aDiagram = diagrams[i];
					// Schema and package diagrams are treated as non-storage diagrams. Every other
					// kind is a storage diagram, whose hotspot element types get a leading
					// underscore.
					if ((aDiagram instanceof SchemaDiagram) || (aDiagram instanceof PackageDiagram)){
						isStorageDiagram = false;
					} else {
						isStorageDiagram = true;
					}
					Object parent = aDiagram.getParent();
					boolean publishDiagram = false;
					
					if(elementsInDiagram != null){
						// Assumes every IDiagram returned here is a Diagram. The id is compared
						// with the selected ids computed the same way.
						String aDiagramID = getDiagramID((Diagram)aDiagram);
						if (selectedDiagrams.contains(aDiagramID))
							publishDiagram = true;
						else
							publishDiagram = false;
					}else {
						publishDiagram = true;
					}
					
					if (publishDiagram == true){
						// A diagram with no parent is attached to parentNode directly.
						if (parent == null) {
							createDiagramNode( parentNode, aDiagram, ctx, isStorageDiagram);
						}
						// Climbs through virtual nodes until it reaches sqlObject or a non-virtual
						// object. For example, a diagram whose parent is a virtual folder under
						// schema S is attached when sqlObject is S. A diagram under a different
						// schema stops at that schema and is skipped.
						while (parent != null) {	
							if (parent == sqlObject) {
								createDiagramNode( parentNode, aDiagram, ctx, isStorageDiagram);
								break;
							} else if (parent instanceof IVirtualNode) {
								parent = ((IVirtualNode) parent).getParent();
							} else {
								break;
							}
						}
					}
				}
			}
			
		});
	}

	private void createDiagramNode(Element parentNode, IDiagram aDiagram,
			IPublisherContext ctx, boolean isStorageDiagram) {
		// The diagram element is appended before copyDiagram runs, so its hotspot children are
		// created inside a node already in the tree.
		Element diagramElem = document.createElement( DIAGRAM_TAG );
		parentNode.appendChild( diagramElem );
		copyDiagram(diagramElem, parentNode, context, aDiagram, isStorageDiagram);
		setIconAttribute(aDiagram, diagramElem, ctx);
	}
	
	/**
	 * Stores the part's bounding box as two corners. For example, x=10, y=20, width=100, height=50
	 * give upper (10,20) and lower (110,70). A nested diagram shape uses the diagram id so it can
	 * link to that diagram's own node.
	 */
	private void populatePartInfo(Element subnode, EObject semanticElement, PartPositionInfo part_info){
		String id = EMPTY_STRING;
		if( semanticElement instanceof org.eclipse.gmf.runtime.notation.Diagram) {
			id = getDiagramID((org.eclipse.gmf.runtime.notation.Diagram)semanticElement);
			subnode.setAttribute( NAME_ATTR, ((org.eclipse.gmf.runtime.notation.Diagram)semanticElement).getName());
		} else {
			id = getID(semanticElement);
			if (semanticElement instanceof ENamedElement){
				ENamedElement ne = (ENamedElement)semanticElement;
				String name = ne.getName();
				subnode.setAttribute(NAME_ATTR, name);				
			}
		}
		subnode.setAttribute( ID_ATTR, id );				
		subnode.setAttribute( PART_UPPER_X, new Integer(part_info.getPartX()).toString());
		subnode.setAttribute( PART_UPPER_Y, new Integer(part_info.getPartY()).toString());
		subnode.setAttribute( PART_LOWER_X, new Integer(part_info.getPartX() + part_info.getPartWidth()).toString());
		subnode.setAttribute( PART_LOWER_Y, new Integer( part_info.getPartY() + part_info.getPartHeight()).toString());
	}
	
	/**
	 * A null list yields no hotspots. This happens when rendering failed or no workbench exists.
	 */
	public void createHotspotNodes(	List hotspotPositions, Document doc, Element parent, IPublisherContext ctx, boolean isStorageDiagram){
		if( hotspotPositions == null) return;

		// retrieve the hot spot information to subnode.
		for( int i=0; i<hotspotPositions.size(); ++i) {
			PartPositionInfo part_info = (PartPositionInfo)hotspotPositions.get(i);
			EObject semanticElement = part_info.getSemanticElement();
			// Visualized elements are unwrapped to their underlying SQL object. As a result, ids
			// and types match the nodes that buildDom creates for the same model element.
			if (semanticElement instanceof ITarget){
				ITarget vizElement = (ITarget)semanticElement;
				ITargetSynchronizer vizAdapter = vizElement.getTargetSynchronizer();
				if (vizAdapter instanceof ISQLObjectAdapter){
					ISQLObjectAdapter sqlObjectAdapter = (ISQLObjectAdapter)vizAdapter;
					semanticElement = sqlObjectAdapter.getSQLObject();
				}
			}
			
			if (isHotSpotSupported(semanticElement)){
				// Each supported part adds two siblings under the diagram element: a partinfo with
				// the geometry and a databaseElement describing the element.
				Element subnode = doc.createElement( PART_INFO);
				populatePartInfo(subnode, semanticElement, part_info);
				parent.appendChild(subnode);
				subnode = doc.createElement( DATABASEELEMENT_TAG);
				populateAttributes( subnode, semanticElement, parent, ctx, isStorageDiagram);
				parent.appendChild( subnode);
			}
		}
	}
	
	/**
	 * Returns null when there is no target, the target's name (possibly null) when it is named,
	 * and the empty string when either cast fails.
	 */
	private String getDependencyTarget(EObject eobj){
		try {
			Dependency dependency = (Dependency)eobj;
			EObject target = dependency.getTargetEnd();
			if (target == null) return null;

			ENamedElement namedTarget = (ENamedElement)target;
						
			String targetName = namedTarget.getName();
			return targetName;
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return EMPTY_STRING;
	}
	
	/**
	 * Builds names such as "FK1 --> (CUSTOMER)" for dependency FK1 targeting CUSTOMER. An unnamed
	 * dependency with no target gets only the localized default name.
	 */
	private String getDependencyName(EObject eobj){
		String name = getName(eobj);
		if (name == null || name.equals(EMPTY_STRING)) {
			name = PublishResourceManager.PUBLISHDEPENDENCY_DEFAULTNAME;
		}

		String dependency = getDependencyTarget(eobj);
		if (dependency != null && !dependency.equals(EMPTY_STRING)){
			name = name + " --> " + "(" + dependency + ")";
		}
		
		return name;			
	}
		
	/**
	 * The parent id and name are copied from the parent element's own attributes. A parent lacking
	 * them yields empty strings, because DOM getAttribute returns an empty string for a missing
	 * attribute.
	 */
	public void populateAttributes( Element elem, EObject ne, Element parent, IPublisherContext ctx ) {
		String elementType = getElementType(ne);
		
		String name;
		if (elementType.equals(ELEMENT_TYPE_DEPENDENCY)){
			name = getDependencyName(ne);
		} else {
			name = getName(ne);
		}
				
		elem.setAttribute( NAME_ATTR, name );
		elem.setAttribute( ID_ATTR, getID(ne) );
		
		elem.setAttribute( TYPE_ATTR, elementType);
		elem.setAttribute( PARENTID_ATTR, parent.getAttribute(ID_ATTR) );
		elem.setAttribute( PARENTNAME_ATTR, parent.getAttribute(NAME_ATTR) );
		setIconAttribute(ne, elem, ctx);		
	}

	/**
	 * Same as the four-argument version, except that on storage diagrams the type gets a leading
	 * underscore; for example type "X" becomes "_X".
	 */
	public void populateAttributes( Element elem, EObject ne, Element parent, IPublisherContext ctx, boolean isStorageDiagram ) {
		if (!isStorageDiagram){
			populateAttributes(elem, ne, parent, ctx);
		} else {
			String elementType = getElementType(ne);
			
			String name;
			if (elementType.equals(ELEMENT_TYPE_DEPENDENCY)){
				name = getDependencyName(ne);
			} else {
				name = getName(ne);
			}
					
			elem.setAttribute( NAME_ATTR, name );
			elem.setAttribute( ID_ATTR, getID(ne) );
			
			elem.setAttribute( TYPE_ATTR, "_" + elementType);
			elem.setAttribute( PARENTID_ATTR, parent.getAttribute(ID_ATTR) );
			elem.setAttribute( PARENTNAME_ATTR, parent.getAttribute(NAME_ATTR) );
			setIconAttribute(ne, elem, ctx);
		}
	}
	
	/**
	 * The base version only adds a properties child with the common properties and returns it.
	 * Overrides can add type-specific properties to the returned element.
	 */
	public Element createSubNodesAndProperties( EObject db, Document doc, Element elem, EObject ne, IPublisherContext ctx, boolean bIsFullMode) {				
		Element properties = doc.createElement(PROPERTIES_TAG);			
		createCommonPropertyNodes(doc, properties, ne);							
		elem.appendChild(properties);		
		
		return properties;
	} 

	
	/**
	 * Walks up the containment chain starting from the element's container. It stops with false at
	 * the first Package, Schema or Database. So a column of a selected table T matches, but a
	 * table whose only selected ancestor is its schema does not.
	 */
	boolean isChildOfDiagramElements(EObject eobj, Collection coll)
	{ 
		EObject obj = (EObject)containmentService.getContainer( eobj);
	    
		while ((obj != null))
		{
			if (obj instanceof com.ibm.db.models.logical.Package 
					|| obj instanceof Schema 
					|| obj instanceof Database){
				break;
			}	
			if (coll.contains(obj)){
				return true;
			}
			obj = (EObject)containmentService.getContainer( obj);
		}
		return false;
	}
	
	/**
	 * Depth-first and recursive, with every published node using the same tag. Unknown types are
	 * skipped together with their whole subtree. An element that fails the selection filter also
	 * hides its descendants. An exception stops only the current level; the caller's loop carries
	 * on with its next element.
	 */
	public void buildDom( EObject db, Document doc, Element parent, EObject modelRoot, IPublisherContext ctx, String elementType) {	
	    try {
	    	Collection coll = (Collection)elementsInDiagram;
	    	Collection containedElements = getContaintedElements(modelRoot);
	    	for (Iterator it = containedElements.iterator(); it.hasNext();) {
	    		EObject ne = (EObject)it.next();
	    		String myType = getElementType(ne);
	    		if( myType.equals(ELEMENT_TYPE_UNKNOWN)) continue;
	    		Object obj = ne;
	    		boolean flag = false;
	    		if (coll != null){
	    			if (coll.contains(obj) || isChildOfDiagramElements(ne, coll)){
	    				flag=true;
	    			}	
	    		}else if (coll == null){
	    			flag=true;
	    		}
	    		
	    		if (flag){
		    		Element elem = doc.createElement( elementType );
					populateAttributes( elem, ne, parent, ctx );
		    		parent.appendChild( elem );
		    		
		    		createSubNodesAndProperties( db, doc, elem, ne, ctx, publishProperties);
		    		buildDom( db, doc, elem, ne, ctx, elementType);
	    		}
	    	}	    	
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
		
	/**
	 * Returns the containment service's displayable children. Subclasses can override this to
	 * change which children buildDom visits.
	 */
	protected Collection getContaintedElements(EObject modelRoot) {
		return containmentService.getContainedDisplayableElements(modelRoot);
	}
		
	/**
	 * Icons are written only when USING_ICONS is Boolean true or the String "true". Any other
	 * value, or none, leaves the element without an icon attribute.
	 */
	private void setIconAttribute(Object obj, Element elem, IPublisherContext ctx){
		
		Object useIcons = ctx.getPropertyValue("USING_ICONS");
		if( useIcons == null) return;
		
		if (useIcons instanceof Boolean){
			Boolean useIconsBoolVal = (Boolean)useIcons;
			if (useIconsBoolVal == false) 
				return;
		} else if (useIcons instanceof String){
			String useIconsStringVal = (String)useIcons;
			if (!useIconsStringVal.equals("true"))
				return;
		} else {
			return;
		}
		
		// Icons are cached by element type. The first object of a type decides the icon file name
		// used for every later object of that type.
		String icf = (String)iconMap.get(getElementType(obj));
		if( icf == null) {
			Image im = imageService.getLabelService( obj ).getIcon();
			icf = extractIcon( im, context );
			iconMap.put(getElementType(obj), icf);
		} 
		elem.setAttribute( ICON_ATTR, icf );
	}
	
	
	/**
	 * Appends rootNode to the document first. A DOM document accepts only one root element, so
	 * this is called once per document. db must be a named element because of the cast. The root's
	 * parent id and name point to itself.
	 */
	protected Element populateRootNode( Element rootNode, EObject db, Document document, IPublisherContext ctx, boolean bProcessDiagrams ) {	
		document.appendChild( rootNode );	
		setIconAttribute(db, rootNode, ctx);
		
		ENamedElement ne = (ENamedElement)db;
		String name = ne.getName();
		rootNode.setAttribute( NAME_ATTR, name );
		rootNode.setAttribute( ID_ATTR, getID(ne) );
		rootNode.setAttribute( PUBLISH_NS_ATTR, PUBLISH_NS );
		rootNode.setAttribute( PARENTID_ATTR, rootNode.getAttribute(ID_ATTR) );
		rootNode.setAttribute( PARENTNAME_ATTR, rootNode.getAttribute(NAME_ATTR) );
		
		if(this.publishProperties){
			rootNode.setAttribute(PUBLISH_DETAIL_LEVEL, "full");
		}else{
			rootNode.setAttribute(PUBLISH_DETAIL_LEVEL, "minimum");
		}
		
		Element properties = document.createElement(PROPERTIES_TAG);
		rootNode.appendChild(properties); 
		createCommonPropertyNodes(document, properties, ne);
			
		// Diagrams end up under the root only when their parent chain leads to db or they have no
		// parent.
		if( bProcessDiagrams) {
			createDiagramNodes(db, document, db, rootNode, ctx); 	
		}
		return properties;
	}
	
	
	protected Element populateRootNode( Element rootNode, EObject db, Document document, IPublisherContext ctx) {
		// EXTRACTING_DIAGRAMS must hold a Boolean. A missing value raises a NullPointerException
		// and another type raises a ClassCastException.
		boolean processDiagram = ((Boolean)ctx.getPropertyValue("EXTRACTING_DIAGRAMS")).booleanValue();	
		return populateRootNode(rootNode, db, document, ctx, processDiagram);
	}				
	
	/**
	 * The image path is IMAGES_PATH, then the diagram id, then "." and the format name.
	 * IMAGES_PATH is concatenated without a separator, so it must already end with one. Only
	 * DOMException is caught here, so other failures reach the caller.
	 */
	private void copyDiagram( Element diagram, Element parent, IPublisherContext ctx, IDiagram diag, boolean isStorageDiagram ) {
		try {
		    Diagram d = (Diagram)diag;
			String id = getDiagramID(d);
			String output_name = id;
			
			String diagramLoc = (String)ctx.getPropertyValue("IMAGES_PATH");			
			StringBuffer buff = new StringBuffer( diagramLoc.length()+output_name.length()+4);		
			buff.append( diagramLoc);
			
			// JPEG is the default unless DIAGRAM_FORMAT holds an ImageFileFormat.
			ImageFileFormat image_format = ImageFileFormat.JPEG;
			Object val = ctx.getPropertyValue("DIAGRAM_FORMAT");
			if( val != null && val instanceof ImageFileFormat) {
				image_format = (ImageFileFormat)val;
			}
			FileUtility.createDir( buff.toString());
			
			FileUtility.createDir( buff.toString());
			
			buff.append( output_name).append(".").append(image_format.getName());
			String pathString = buff.toString();
			
			IPath path = new Path( pathString);
			// This runs on the display thread already, and SWT runs syncExec from that thread
			// immediately. The returned part positions feed the hotspot nodes.
			List tmp = diagramExtractor.extractDiagramToFile( getDisplay(context), d, path, image_format);
			createHotspotNodes( tmp, document, diagram, ctx, isStorageDiagram);

			diagram.setAttribute( NAME_ATTR, d.getName());
			diagram.setAttribute( ID_ATTR, id);
			diagram.setAttribute( TYPE_ATTR, ELEMENT_TYPE_DIAGRAM);			
			diagram.setAttribute( PUBLISH_NS_ATTR, PUBLISH_NS);
			diagram.setAttribute( PARENTID_ATTR, parent.getAttribute(ID_ATTR) );
			diagram.setAttribute( PARENTNAME_ATTR, parent.getAttribute(NAME_ATTR) );	
			diagram.setAttribute( DIAGRAMFILE_ATTR, pathString);		
			diagram.setAttribute( IMAGETYPE_ATTR, image_format.getName());	
			} 
		catch (DOMException e) {
			e.printStackTrace();
		}	
	}

	/**
	 * A DISPLAY property, if present, must be a Display. Without it, the current thread's display
	 * is used, then the default display.
	 */
	private static Display getDisplay(IPublisherContext ctx) {
		Object displayObj = ctx.getPropertyValue("DISPLAY");
		Display display;
		if (displayObj != null) {
			Assert.isTrue(displayObj instanceof Display);
			display = (Display) displayObj;
		} else {
			display = Display.getCurrent();
			if (display == null) {
				display = Display.getDefault();
			}
		}
		return display;
	}
	
	
	 /**
	  * Converts an icon into an 8-bit palette image and returns just its file name, which is the
	  * image hashCode plus ".jpeg" placed in IMAGES_PATH. Only the images created here are
	  * disposed; the input image is left as is.
	  */
	 private static String extractIcon( Image image, IPublisherContext ctx) {
		  
		 int hashCode = image.hashCode();
         String hashString = Integer.toString(hashCode);
		 String output_name = hashString+".jpeg";
         ImageData imageData = image.getImageData();
         HashSet colourSet = new HashSet();
         // The palette is seeded with white, black and the reserved near-white used as the
         // transparent colour.
         colourSet.add(new RGB(255, 255, 255));
         colourSet.add(new RGB(0, 0, 0));
         RGB transparentRGB = new RGB(253, 253, 253);
         colourSet.add(transparentRGB);
         PaletteData palette = imageData.palette;

         // Pixel colours are collected, deduplicated by RGB equality. Scanning stops once 255
         // colours are held, so the palette fits in the 256 entries an 8-bit depth allows.
         for (int x = 0; (x < imageData.width) && (colourSet.size() < 255); x++)
             for (int y = 0; (y < imageData.height) && (colourSet.size() < 255); y++)
             {
                 int pixelValue = imageData.getPixel(x, y);
                 RGB pixelRGB = palette.getRGB(pixelValue);
                 colourSet.add(pixelRGB);
             }
         RGB colours[] = new RGB[colourSet.size()];
         Iterator it1 = colourSet.iterator();
         int index = 0;
         while (it1.hasNext())
             colours[index++] = (RGB)it1.next();
         PaletteData gifPaletteData = new PaletteData(colours);
         Display display = getDisplay(ctx);        
         GC gifGC = null;
         Image gifImage = null;
         try
         {
             ImageData gifImageData = new ImageData(imageData.width, imageData.height, 8, gifPaletteData);
             gifImage = new Image(display, gifImageData);
             gifGC = new GC(gifImage);
             // The original is drawn into the palette image. The GC is disposed before reading the
             // image data so that the drawing is complete.
             gifGC.drawImage(image, 0, 0);
             gifGC.dispose();
             gifGC = null;
             gifImageData = gifImage.getImageData();
             int transparentValue = gifImageData.palette.getPixel(transparentRGB);
             gifImageData.transparentPixel = transparentValue;
             ImageData orgMaskData = imageData.getTransparencyMask();
             // Every pixel that is transparent in the original mask is set to the reserved
             // transparent colour's index.
             for (int x = 0; x < gifImageData.width; x++)
                 for (int y = 0; y < gifImageData.height; y++)
                 {
                     int pixelValue = orgMaskData.getPixel(x, y);
                     if (pixelValue == 0)
                         gifImageData.setPixel(x, y, transparentValue);
                 }

 			// Like copyDiagram, this relies on IMAGES_PATH ending with a path separator.
 			String imgLoc = (String)ctx.getPropertyValue("IMAGES_PATH");			
 			StringBuffer buff = new StringBuffer( imgLoc.length()+output_name.length());			
 			buff.append( imgLoc);
 			FileUtility.createDir( buff.toString());
 			buff.append( output_name);
			 // The loader is static and shared by all instances. Its data is replaced before every
			 // save.
			 mImageLoader.data = (new ImageData[] {
			           gifImageData   });
           mImageLoader.save(buff.toString(), 4);
           return output_name;
         }
         finally
         {
             if (gifGC != null)
                 gifGC.dispose();
             if (gifImage != null)
                 gifImage.dispose();
         } 
	 }
	 
	 private static List extractDiagram( Diagram diagram, IPath destination, ImageFileFormat image_format) {
		 return extractDiagramImage(diagram.getDiagram(), destination, image_format, null);
	 }


	 
	 /**
	  * Renders the notation diagram with GMF, constrained to at most 5000 by 5000 pixels, and
	  * returns the part positions. It returns null when there is no workbench or when any
	  * exception occurs.
	  */
	 private static List extractDiagramImage(
			org.eclipse.gmf.runtime.notation.Diagram diagram, IPath destination,
			ImageFileFormat image_format, IProgressMonitor monitor) 
		{
			Assert.isNotNull(diagram);
			Assert.isNotNull(destination);
			Assert.isNotNull(image_format);
			CopyToImageUtil diagramUtil = new CopyToImageUtil();
			List elemPositions = null;	

			try {
				if (PlatformUI.getWorkbench() == null) {
					return elemPositions;
				}
				elemPositions = diagramUtil.copyToConstrainedImage(diagram, destination, image_format, 5000, 5000, (monitor != null) ? monitor : new NullProgressMonitor(), PreferencesHint.USE_DEFAULTS, true );	
			}
			catch (Exception e) {				
				e.printStackTrace();
			}
			return elemPositions;			
		}
	 
	 /**
	  * Carries the arguments and the result in fields because Runnable.run takes none.
	  * extractDiagramToFile fills the fields, runs this on the display thread, then takes and
	  * clears the result.
	  */
	 class DiagramHelper implements Runnable {
		 ImageFileFormat image_format = null;
		 List elemPositions = null;
		 IPath destination = null;
		 Diagram diagram = null;
		 
		 public void run() {	
			 try {
				 elemPositions = DataModelPublishTransform.extractDiagram( diagram, destination, image_format);
			 } finally {
				 // Drops the diagram and path references after each run so the helper does not
				 // keep them alive.
				 diagram = null;
				 this.destination = null;
			 }
		 }			 
		 List extractDiagramToFile(Object display, Diagram diagram, IPath dest, ImageFileFormat format) {
			 Assert.isNotNull( display);
			 Assert.isTrue( display instanceof Display);
			 this.image_format = format;
			 this.destination = dest;
			 this.diagram = diagram;
			 ((Display) display).syncExec(this);
			 // The result field is cleared after it is read, so a later call cannot return a stale
			 // list.
			 List tmp = elemPositions;
			 elemPositions = null;
			 return tmp;
		 }	 
	 }
	 /**
	  * One helper per transform instance, reused for every diagram.
	  */
	 private DiagramHelper diagramExtractor = new DiagramHelper();

	// class variables
	public static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	 
	// instance variables
	public Document document = null;
	public IPublisherContext context = null;
	/**
	 * True unless WEB mode was requested with the MINIMUM detail level.
	 */
	public boolean publishProperties = true;
	
	// static constants
	public static final String EMPTY_STRING = "";	
	public static final String TYPE_ATTR = "type";
	public static final String FQN_ATTR = "fqn";
	public static final String PROPERTIES_TAG = "properties";
	
	public static final String PUBLISH_NS_ATTR = "xmlns:publish";
	public static final String PUBLISH_NS = "http://www.ibm.com/DataModelPublish";
	
	public static final String ELEMENT_TYPE_DEPENDENCY = "Dependency";
	public static final String ELEMENT_TYPE_URL = "URL";
	public static final String ELEMENT_TYPE_DIAGRAM = "Diagram";
	public static final String ELEMENT_TYPE_UNKNOWN = "Unknown";
	
	public static final String DATABASEELEMENT_TAG = "databaseElement";
	protected static final String ELEMENT_TYPE_DIAGRAM_REFERENCE = "DiagramReference";
	
	// private instance variables
	private PublishMode mode;			
	/**
	 * Maps an element type to the icon file name already written for it.
	 */
	private HashMap iconMap = new HashMap();
	
	private static ImageLoader mImageLoader = new ImageLoader();	

	// static variables
	private final static IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	// private constants
	private static final String ELEMENT_TYPE_MODEL_FILE = "Model Information";

	private static final String ID_ATTR = "id";
	private static final String PARENTID_ATTR = "parentId";
	private static final String PARENTNAME_ATTR = "parentName";
	private static final String NAME_ATTR = "name";
	private static final String VALUE_ATTR = "value";
	private static final String LINK_ID_ATTR = "linkID";
	private static final String DIAGRAMFILE_ATTR = "diagramFile";
	private static final String ICON_ATTR = "icon";
	private static final String PROPERTY_TAG = "property";
	private static final String DIAGRAM_TAG = "diagram";
	private static final String MODEL_TAG = "modelElement";

	private static final String IMAGETYPE_ATTR = "imageType";
	private static final String PART_INFO = "partinfo";
	private static final String PART_UPPER_X = "partUpperX";
	private static final String PART_UPPER_Y = "partUpperY";
	private static final String PART_LOWER_X = "partLowerX";
	private static final String PART_LOWER_Y = "partLowerY";
	private static final String PUBLISH_DETAIL_LEVEL = "detailLevel";	
	/**
	 * The EAnnotation source under which user-defined properties are stored.
	 */
	private static String USER_DEFINED_PROPERTIES = "UDP";
}
