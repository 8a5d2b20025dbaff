package com.ibm.datatools.metadata.discovery.datamodel;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.DiscoveryResources;
import com.ibm.datatools.metadata.discovery.util.MemoryUtil;
import com.ibm.datatools.metadata.mapping.model.util.MSLConfigureSlash;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeGroupDefinition;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDDerivationMethod;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDEnumerationFacet;
import org.eclipse.xsd.XSDFacet;
import org.eclipse.xsd.XSDFractionDigitsFacet;
import org.eclipse.xsd.XSDMaxLengthFacet;
import org.eclipse.xsd.XSDMinInclusiveFacet;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDModelGroupDefinition;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDPatternFacet;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDWhiteSpaceFacet;

/**
 * Walk an XSDSchema below the chosen root element and index all elements and attributes by XPath.<br>
 * Keys are XPaths<br>
 * Values are indexes into the list of XSDElementLocators. Clients use this index to find
 * the XSD definition of an XML element.
 */
public class XSDSchemaWalk extends AbstractXSDSchemaVisitor {

	private static final String XML_SCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
	private ArrayList _leafXPathVec;
	private ArrayList _schemaRootVec;
	private ArrayList _allXSDObjectVec;
	private ArrayList _allSchemaElmVec;
	private Hashtable _xpathToIndexMap;
	private String _rootName;
	private XSDSchema _schema;
	private String _location;
	private boolean[] _cancelFlag;


	public XSDSchemaWalk(String location, XSDSchema schema, String rootName , boolean[] cancelFlag) {
		_location = location;
		_schema = schema;
		_leafXPathVec = new ArrayList();
		_schemaRootVec = new ArrayList();
		_allSchemaElmVec = new ArrayList();
		_allXSDObjectVec = new ArrayList();
		_xpathToIndexMap = new Hashtable();
		_rootName = rootName;
		_cancelFlag = cancelFlag;
	}
	
	

	/** 
	 * release mem of objects hold
	 */
	public void releaseAllObjects(){
		// New empty collections take the place of the old ones. Later lookups will find nothing
		// until another walk runs.
		_leafXPathVec = new ArrayList();
		_schemaRootVec = new ArrayList();
		_allSchemaElmVec = new ArrayList();
		_allXSDObjectVec = new ArrayList();
		_xpathToIndexMap = new Hashtable();
	}

	/**
	 * Visitor pattern sequencer doing a depth first traversal of the XSD
	 * 
	 * @return <b>java.lang.Boolean</b> false if visiting any of the contained particles returned false,
	 *          otherwise true
	 */
	@Override
	public Object visit(XSDModelGroup modelGrp, Object data)
			throws DiscoveryException {

		if ( _cancelFlag[0] )
			return null;
		
		// check memory while long time process
		MemoryUtil.memoryCheckPoint("out of memory while visiting attribute total number: " + _allSchemaElmVec.size());
		
		Object[] visitInfo = (Object[]) data;
		String context = (String) visitInfo[0];
		Integer tabs = (Integer) visitInfo[2];
	
		// Precondition: context must already be a key in _xpathToIndexMap, put there when the
		// enclosing element or attribute was indexed. A null or unknown context makes this
		// unboxing throw NullPointerException.
		int parentIndex =((Integer) _xpathToIndexMap.get(context)).intValue();
		XSDElementLocator parent = (XSDElementLocator) _allSchemaElmVec.get(parentIndex);

		
		
		
		// only do this when need fully expandation
		String rootName = getRootName(context);
		// Only walks under the chosen root get this entry. The model group is paired with the
		// parent's locator, so _allSchemaElmVec and _allXSDObjectVec grow together and an index
		// found in one stays valid in the other. No XPath key is added, because the group adds no
		// step to the path.
		if (_rootName != null && rootName.equals(_rootName) ) {
			
			// The parent locator appears here a second time. Code that counts elements by the size
			// of _allSchemaElmVec counts it once for each model group.
			_allSchemaElmVec.add(parent);
			_allXSDObjectVec.add(modelGrp);
		}


		EList list = modelGrp.getContents();
		Iterator i = list.iterator();
		Boolean returnVal = Boolean.TRUE;
		while (i.hasNext()) {
			XSDParticle particle = (XSDParticle) i.next();
			// visitInfo is one shared array that every recursive call changes, so context is set
			// again before each particle. Without this, a nested element that rewrote slot 0 would
			// give the next sibling the wrong parent path.
			visitInfo[0] = context;
			visitInfo[1] = particle;
			final Integer iTabs = new Integer(tabs.intValue() + 1);
			visitInfo[2] = iTabs;
			final XSDParticleContent content = particle.getContent();
			
			
			
			
			

			Boolean result;
			if (content instanceof XSDElementDeclaration) {
							
					result = (Boolean) visit((XSDElementDeclaration) content, visitInfo);
				
				
				
			} else if (content instanceof XSDModelGroup) {
				result = (Boolean) visit((XSDModelGroup) content, visitInfo);
			} else {
				DiscoveryPlugin.getDefault().trace(
						"Unhandled case: particle.getContent is a "
								+ particle.getContent().getClass());
				result = Boolean.FALSE;
			}

			// track whether any particle returned false
			if (result == Boolean.FALSE) {
				returnVal = Boolean.FALSE;
			}
		}

			return returnVal ;
	}
	
	
	/**
	 * Visitor pattern sequencer<br>
	 * Used when the complexTypeDefinition contains an AttributeGroupDefinition
	 * @return <b>java.lang.Object</b> (always Boolean.TRUE unless cancelled.)
	 */
	@Override
	public Object visit(XSDAttributeGroupDefinition attrGrpDef, Object data) throws DiscoveryException {
	
		if ( _cancelFlag[0] )
			return null;
	
//		check memory while long time process
		MemoryUtil.memoryCheckPoint("out of memory while visiting attribute total number: " + _allSchemaElmVec.size());
	
		Object[] visitInfo = (Object[]) data;
		 Integer tabs = (Integer) visitInfo[2];
		
		// A reference to an attribute group has no attribute uses of its own. The walk goes on
		// with the group it resolves to.
		if (attrGrpDef.isAttributeGroupDefinitionReference()) {
			
			attrGrpDef = attrGrpDef.getResolvedAttributeGroupDefinition();
			
		}

		
		
		EList aList = attrGrpDef.getAttributeUses();
		Iterator i = aList.iterator();
		
		
		
		while (i.hasNext()) {
			XSDAttributeUse attrUse = (XSDAttributeUse) i.next();
			XSDAttributeDeclaration attrDecl = attrUse.getAttributeDeclaration();
						
			// Recursively call visit(XSDAttributeDeclaration, Object)
			visitInfo[1] = attrUse;
		
			
			final Integer iTabs = new Integer(tabs.intValue() + 1);
			visitInfo[2] = iTabs;

			visit(attrDecl, visitInfo);
		}
		
		return Boolean.TRUE;
	}
	


	/**
	 * Visitor pattern sequencer<br>
	 * @return <b>Object</b> the result of visiting the attribute's simple type
	 */
	@Override
	public Object visit(XSDAttributeDeclaration attrDecl, Object data)
			throws DiscoveryException {

		if ( _cancelFlag[0] )
			return null;
		
		if ( MemoryUtil.lowMemory() ) { // stop the job as soon as we hit the memory thresh hold
            MemoryUtil.printCurrentStats();
            throw new DiscoveryException(DiscoveryResources.DiscoveryException_SHORT_OF_MEMORY);
		}
		
		Object[] visitInfo = (Object[]) data;
		String context = (String) visitInfo[0];
		Integer tabs = (Integer) visitInfo[2];
		String qname = attrDecl.getQName();
		XSDSimpleTypeDefinition type = attrDecl.getTypeDefinition();

		int parentIndex =((Integer) _xpathToIndexMap.get(context)).intValue();
		XSDElementLocator parent = (XSDElementLocator) _allSchemaElmVec.get(parentIndex);
		
		
		// only do this when need fully expandation
		String rootName = getRootName(context);
		// Attributes are indexed only when the context lies under the chosen root. Their simple
		// type is visited either way.
		if (_rootName != null && rootName.equals(_rootName) ) {
		
		
		// This is the attribute step of the XPath. For context "/order" and qname "id", the key is
		// "/order/@id".
		String path = context + "/@" + qname;
		XSDElementLocator newElm  = XSDElementLocator.alloc(_location,_schema,_rootName, parent, attrDecl, qname );
		
		
		// A null from alloc is treated as running out of memory. The job is ended instead of
		// leaving a gap in the index.
		if ( newElm == null ) { // stop the job as soon as we hit the memory thresh hold
			MemoryUtil.printCurrentStats();
            throw new DiscoveryException(DiscoveryResources.DiscoveryException_SHORT_OF_MEMORY);
		} else {
			newElm.setWalked( true);
		}
		
							

		_allSchemaElmVec.add( newElm);
		_allXSDObjectVec.add( attrDecl);
		// The key maps to the position just added. The locator list and the object list are
		// appended together, so this index points to the matching entry in both.
		_xpathToIndexMap.put( path, new Integer( _allSchemaElmVec.size()-1));
		
		}

		final Integer iTabs = new Integer(tabs.intValue() + 1);
		visitInfo[2] = iTabs;
		
		return visit(type, visitInfo);
	}

	
	/**
	 * Visitor pattern sequencer
	 * 
	 * @return <b>Object</b> Boolean.FALSE if the element is already on the visit stack,
	 *         the element itself if it lies outside the chosen root, otherwise the result
	 *         of visiting its type
	 */
	@Override
	public Object visit(XSDElementDeclaration initialElmDecl, Object data)
			throws DiscoveryException {
	
		
		if ( _cancelFlag[0] )
			return null;
		
		memoryCheckPoint();
		

		Object[] visitInfo = (Object[]) data;
		String context = (String) visitInfo[0];
		XSDParticle surrParticle = (XSDParticle) visitInfo[1];
		
		// Both null checks below look at the resolved declaration. When a reference is given, the
		// declaration that holds the reference is kept in unifiedElm, and that is what gets
		// recorded in _allXSDObjectVec.
		XSDElementDeclaration elmDecl = initialElmDecl;
		XSDElementDeclaration unifiedElm = null;
		
		// Slot 4 holds the declarations on the current branch, from the root down. It is copied
		// into useStack so that sibling branches never see each other's entries. The caller's list
		// is put back after the type visit.
		ArrayList stack = (ArrayList) visitInfo[4];
		ArrayList useStack = new ArrayList();
		
		 String qName = elmDecl.getQName();
		
		// if there is ElementReferenced in the current element, need to find the original element
		if (elmDecl.isElementDeclarationReference()) {

			// while the initialElm gets replaced by the reference's element, need preserve the initial one so later on we can use the initial to check multiplicity
			unifiedElm = elmDecl;			
			
			elmDecl = elmDecl.getResolvedElementDeclaration();
			
		}
		
		// if the element is already in the stack, it is being visited
		// further up this branch (recursive definition)
		if ( stack.contains(elmDecl)) {
			
			return Boolean.FALSE;			
		}		
		
		// copy this stack for following visit(XSDElementDeclaration elm, Object model)
		for ( int i = 0; i < stack.size(); i ++ ) {
			
			useStack.add( stack.get(i));	
		}
		
		// add current element into the arrayList
		useStack.add( elmDecl);
		
		
		
		
		String path = null; 
		
		XSDTypeDefinition typeDef = elmDecl.getType();

		// An element with no type is neither indexed nor counted as a failure.
		if (typeDef == null) {

			DiscoveryPlugin
					.getDefault()
					.trace(
							"Element without type encountered, skipping "
									+ qName);
			return Boolean.TRUE;
		}

		
		// Check if root element
		if ( context == null ) { // find the root element
						
				if ( _rootName == null || !qName.equals( _rootName) ) {
					// Not the root element
					return elmDecl;
				}
				
				// found the root elm
				qName = MSLConfigureSlash.checkForSlash(qName);
				// For root "order" the path is "/order". getRootName reads this first step again
				// later to decide whether something lies in range.
				path = new String("/" + qName);
				

				
				XSDElementLocator newElm = XSDElementLocator.alloc(_location,_schema,_rootName,null,elmDecl,qName );
				
				
				if ( newElm == null ) { // stop the job as soon as we hit the memory thresh hold
					MemoryUtil.printCurrentStats();
                    DiscoveryPlugin.getDefault().traceAndLog("Out of memory while visiting elem total number: "+_allSchemaElmVec.size());
                    throw new DiscoveryException(DiscoveryResources.DiscoveryException_SHORT_OF_MEMORY);
				} else {
					newElm.setWalked( true);
				}

				_allSchemaElmVec.add( newElm);
				
				
				// we are saving the initial element, 
				if ( unifiedElm != null ) {
					
					_allXSDObjectVec.add( unifiedElm);
					
				} else {
					
					_allXSDObjectVec.add( elmDecl);
				}
				

				_xpathToIndexMap.put( path, new Integer(_allSchemaElmVec.size() - 1));

				// Every root indexed by the walk is collected here. getRootElement relies on the
				// first root being entry 0 of _allSchemaElmVec.
				_schemaRootVec.add( newElm);
				
	
		} else { // has a parent, need append to the parent

			int parentIndex =((Integer) _xpathToIndexMap.get(context)).intValue();
			XSDElementLocator  parent = (XSDElementLocator) _allSchemaElmVec.get(parentIndex);
			
			qName = MSLConfigureSlash.checkForSlash(qName);
			path = new String(context + "/" + qName);
			
				
			// only do this when need fully expandation
			String rootName = getRootName(context);
			// A child whose path does not start at the chosen root is returned without being
			// indexed.
			if (_rootName == null || !rootName.equals(_rootName) ) {
				
				// Not in the range of the root element
				return elmDecl;	
			}
			
				
			XSDElementLocator newElm = XSDElementLocator.alloc(_location,_schema,_rootName,parent,elmDecl,qName );
			
			if ( newElm == null ) { // stop the job as soon as we hit the memory thresh hold
				MemoryUtil.printCurrentStats();
                DiscoveryPlugin.getDefault().traceAndLog("Out of memory while visiting element total number: "+_allSchemaElmVec.size());
                throw new DiscoveryException(DiscoveryResources.DiscoveryException_SHORT_OF_MEMORY);
			} else {
				newElm.setWalked( true);
			}

			_allSchemaElmVec.add( newElm );
				
			// we are saving the initial element, 
			if ( unifiedElm != null ) {				
				
				_allXSDObjectVec.add( unifiedElm);
				
			} else {
				
				_allXSDObjectVec.add( elmDecl);
			}
			
			
			_xpathToIndexMap.put( path , new Integer( _allSchemaElmVec.size() -1 ));

		}
	
		// An element with a simple type has no child elements, so its path is recorded as a leaf
		// XPath.
		if (typeDef instanceof XSDSimpleTypeDefinition) {
			if ( path != null )
				_leafXPathVec.add(path);
				
		} 
		

		// The element's own path becomes the context for its type's attributes and particles. The
		// particle slot is cleared, because it belonged to the enclosing group.
		visitInfo[0] = path;
		visitInfo[1] = null;	
		visitInfo[4] = useStack;
		
		// recursively visit the element's type
		Object result = visit(typeDef, visitInfo);
		
		// The caller's stack is put back, so the next sibling checks recursion against its own
		// ancestors only.
		visitInfo[4] = stack;
		
		return result;
	}

	
	/**
	 * Any subclass of XSDTypeDefinition ends up here.
	 * Complex and simple type definitions are dispatched to their own visit methods.
	 * 
	 * @return <b>java.lang.Object</b> the result of visiting the concrete type definition
	 */
	@Override
	public Object visit(XSDTypeDefinition typeDef, Object data)
			throws DiscoveryException {
		
             if ( _cancelFlag[0] )
                 return null;
             
             memoryCheckPoint();
             
			
			  // explicitly deal with XSDComplexTypeDefinition
				if (typeDef instanceof XSDComplexTypeDefinition)  {
					
										
					return visit((XSDComplexTypeDefinition)  typeDef,  data);
					
				} else {
					if (typeDef instanceof XSDSimpleTypeDefinition) {
						
						
						
						return visit((XSDSimpleTypeDefinition) typeDef,  data);
						
					}				
					
					return super.visit(typeDef, data);
				}
				
	}
	
	
	/**
	 *  This method processes XSDComplexTypeDefinition.
	 *  The definition could be either 
	 *     1)  complexContent or 
	 *     2)  simpleContent.  <p>
	 *     
	 *     For the complexContent, there are attributes and elements (as params) under.
	 *     For the simpleContent,  there are no elements under,  but there could be attributes and a base simple type definition. <p> 
	 */
	@Override
	public Object visit(XSDComplexTypeDefinition complexDef, Object data)
		throws DiscoveryException {
		
		if ( _cancelFlag[0] )
			return null;

		memoryCheckPoint();
	    
	        
	    Object[] visitInfo = (Object[]) data;
		String context = (String) visitInfo[0];
		Integer tabs = (Integer) visitInfo[2];
		    
		String qName = complexDef.getQName();

		
	
	    // handle the attributes 
		XSDComplexTypeContent cc = complexDef.getContent();
		EList aList = complexDef.getAttributeContents();
		Iterator i = aList.iterator();
		while (i.hasNext()) {
			Object attribute = i.next();
			if ( attribute instanceof XSDAttributeUse ) {  // Single attribute case	
							
				XSDAttributeUse aUse = (XSDAttributeUse) attribute;
													
			
				XSDAttributeDeclaration attrDecl = aUse.getAttributeDeclaration();
																	
				final Integer iTabs = new Integer(tabs.intValue() + 1);
				visitInfo[2] = iTabs;			
				// data is the same array as visitInfo, so the tab depth just set is passed on.
				visit( attrDecl, data);
			}
			else if ( attribute instanceof XSDAttributeGroupDefinition) { // attribute group			
				
				XSDAttributeGroupDefinition attrGroup = (XSDAttributeGroupDefinition) attribute;	
				final Integer iTabs = new Integer(tabs.intValue() + 1);
				visitInfo[2] = iTabs;		
				
				visit( attrGroup, data);
			}
		}

	        // Resolve the base type unless this type is derived by restriction,
	        // the base is the type itself or the base is a built-in schema type.
	        XSDTypeDefinition baseTypeDef = complexDef.getBaseTypeDefinition();
	      	// XSDDerivationMethod.get(1) is compared as the restriction literal. A base is walked
	      	// only when it is derived by extension, is not the type itself, and is not a built-in
	      	// schema type. Its attributes and content are then indexed under the same context.
	      	if (complexDef.getDerivationMethod() != XSDDerivationMethod.get(1) 		
	      		&& baseTypeDef != null 
	      		&& baseTypeDef != complexDef 
	      		&& !XML_SCHEMA_NAMESPACE.equals(baseTypeDef.getTargetNamespace())) { 
		      	
			    		DiscoveryPlugin.getDefault().trace(
								tabs(tabs.intValue()) + "Resolving base "
								 + baseTypeDef.getName() + " of " + complexDef.getName());			    		
			    		
					    
			    		// The base type is walked with a copy of visitInfo, so its recursion
			    		// cannot change the tab depth or the stack that the content walk below
			    		// still reads. Slot 3 is never used.
			    		Object[] clone = new Object[5];
			    		clone[0] = visitInfo[0];
			    		clone[1] = visitInfo[1];
			    		clone[2] = new Integer(((Integer) visitInfo[2]).intValue());
			    		clone[4] =  new ArrayList((ArrayList)visitInfo[4]);
			    		visit(baseTypeDef, clone);
	        
			    	}
	        	
	    	
	    	if (cc instanceof XSDParticle ) { // Single element case
				
				
				XSDParticle particle = (XSDParticle) cc;
				// Complex content in particle form wraps either a model group or a reference to a
				// named model group, which is resolved to its model group.
				XSDParticleContent pc = particle.getContent();
				XSDModelGroup modelGroup = (pc instanceof XSDModelGroupDefinition)
						? ((XSDModelGroupDefinition) pc).getResolvedModelGroupDefinition().getModelGroup()
						: (XSDModelGroup) pc;
				visitInfo[1] = particle;
				final Integer iTabs = new Integer(tabs.intValue() + 1);
				visitInfo[2] = iTabs;
				
				return visit(modelGroup, visitInfo);	
										
			}
	    	
	    	if (cc instanceof XSDSimpleTypeDefinition) {
	    		
	    		XSDSimpleTypeDefinition simpleType = (XSDSimpleTypeDefinition) cc;
	    		 DiscoveryPlugin.getDefault().trace(
							tabs(tabs.intValue()) + "Resolving simple base "
							 + simpleType.getName());
	    		final Integer iTabs = new Integer(tabs.intValue() + 1);
	    		visitInfo[2] = iTabs;
	    		// data is the same array as visitInfo, so the tab depth set above applies here.
	    		return visit( simpleType, data);
	    	}
	    		    	
	    	
		    DiscoveryPlugin.getDefault().trace(
					tabs(tabs.intValue()) + "Nothing else for " + context);
		
			return Boolean.TRUE;
		 
		
	}
	
	
	/**
	 * This method processes the XSDSimpleTypeDefinition.
	 *         
	 */
	@Override
	public Object visit(XSDSimpleTypeDefinition simpleDef, Object data)
		throws DiscoveryException {
		if ( _cancelFlag[0] )
			return null;
		
		memoryCheckPoint();
	    
		Object[] visitInfo = (Object[]) data;
		Integer tabs = (Integer) visitInfo[2];
		 
		
			String name = simpleDef.getName();
		  	String targetNS = simpleDef.getTargetNamespace();
		  	
		  	// Types in the XML Schema namespace are built-ins. The walk stops here so that it
		  	// never climbs the built-in base chain.
		  	if (targetNS != null && targetNS.equals(XML_SCHEMA_NAMESPACE) ) {
		  		// built-in datatype, stop recursion
		  		
		  			  		
		  		DiscoveryPlugin.getDefault().trace(
		  				tabs(tabs.intValue()) +  name);
		  		
				return Boolean.TRUE;
		  	}
		  	
		    XSDSimpleTypeDefinition baseType;
		    baseType = simpleDef.getBaseTypeDefinition();
		    // A type that is its own base would recurse without end.
		    if (baseType == simpleDef) {
		       // Self-referencing simple type
		       return Boolean.FALSE;
		    }
		    
		    EList list = simpleDef.getFacets();
		        Iterator i = list.iterator();
		        // No facet is processed. This loop only reads the facets and changes no state.
		        while (i.hasNext()) {
		          XSDFacet facet = (XSDFacet)i.next();
		          // facets are not handled yet
		          if (facet instanceof XSDFractionDigitsFacet || facet instanceof XSDMinInclusiveFacet ||
		        	  facet instanceof XSDPatternFacet ||facet instanceof XSDEnumerationFacet || 
		        	  facet instanceof XSDWhiteSpaceFacet || facet instanceof XSDMaxLengthFacet ){
		            continue;
		          }
		          
		        }
		    
		   // User-defined simple types are followed up through their bases until a built-in is
		   // reached.
		   return visit( baseType, data);
		   
		
	}
		
	
	/**
	 * Resolve an attribute declaration, returning null if it could not be resolved
	 */
	static XSDAttributeDeclaration getAttributeDeclaration(XSDSchema schema,
			String namespace, String name) {
		XSDAttributeDeclaration ret = schema.resolveAttributeDeclaration(
				namespace, name);
		// A result with no container means the name did not resolve within the schema.
		if (ret.getContainer() == null) // target schema had resolution
										// problems
			return null;
		return ret;
	}

	/**
	 * Resolve a type definition, returning null if it could not be resolved
	 */
	static XSDTypeDefinition getTypeDefinition(XSDSchema schema,
			String namespace, String name) {
		XSDTypeDefinition ret = schema.resolveTypeDefinition(namespace, name);
		if (ret.getContainer() == null) // target schema had resolution
										// problems
			return null;
		return ret;
	}

	/**
	 * Just diagnostic messages
	 */
	static String tabs(int howMany) {
		StringBuffer sb = new StringBuffer(howMany * 4);
		for (int i = 0; i < howMany; i++) {
			sb.append("    ");
		}
		return sb.toString();
	}

	/**
	 * Returns the first step of the given XPath.
	 * 
	 * @param xpath
	 * @return String
	 */
	public static String getRootName(String xpath) {
		// Precondition: xpath starts with "/". For "/order/item/@id" this returns "order", and for
		// "/order" it returns "order".
		String truePath = xpath.substring(1, xpath.length()); // skip the first /

		int slash = truePath.indexOf("/");
		if (slash < 0)
			return truePath;

		return truePath.substring(0, slash);
	}

	/**
	 * Returns the qualified names of all global element declarations of the schema.
	 * 
	 * @param schema
	 * @return ArrayList
	 */
	public static ArrayList getRootNames(XSDSchema schema) {

		Iterator elmIter = schema.getElementDeclarations().iterator();
		ArrayList rootElemList = new ArrayList();

		while (elmIter.hasNext()) {
			Object obj = elmIter.next();

			XSDElementDeclaration xsdElm = null;
			if ( obj instanceof XSDElementDeclaration)
					xsdElm = (XSDElementDeclaration) obj;

			// handle ElementDeclarationReference
			if (xsdElm.isElementDeclarationReference()) {

				xsdElm = xsdElm.getResolvedElementDeclaration();
			}

			if (xsdElm != null) {

				rootElemList.add(xsdElm.getQName());
			} 
		}

		return rootElemList;
	}
	
	
	public static String getRootElementName(XSDSchema schema) {

		Iterator elmIter = schema.getElementDeclarations().iterator();
		ArrayList xsdElmVec = new ArrayList();

		while (elmIter.hasNext()) {
			Object obj = elmIter.next();

			XSDElementDeclaration xsdElm = null;
			if ( obj instanceof XSDElementDeclaration)
					xsdElm = (XSDElementDeclaration) obj;

			// handle ElementDeclarationReference
			if (xsdElm.isElementDeclarationReference()) {

				xsdElm = xsdElm.getResolvedElementDeclaration();
			}

			if (xsdElm != null) {

				xsdElmVec.add(xsdElm);
			} 
		}

		// A root name is given only when the schema has exactly one global element. With none, or
		// with more than one, null is returned.
		if ( xsdElmVec.size() == 1 ) {
			XSDElementDeclaration elm = (XSDElementDeclaration) xsdElmVec.get(0);
			return elm.getQName();
		} else 
			return null;	
	}

	
	/**
	 * Every global element is offered in turn. Each one gets its own visitInfo and an empty stack,
	 * and only the one matching rootName is indexed.
	 */
	public static XSDSchemaWalk walkSchema( String location, XSDSchema schema, String rootName , boolean[] cancelFlag ) throws DiscoveryException {

		XSDSchemaWalk walker = new XSDSchemaWalk(location,schema, rootName , cancelFlag);
		Iterator elmIter = schema.getElementDeclarations().iterator();

		while (elmIter.hasNext()) {
			Object obj = elmIter.next();
			if (obj instanceof XSDElementDeclaration) {
				XSDElementDeclaration xsdElm = (XSDElementDeclaration) obj;
				// context path, particle, tab depth, unused, element stack
				Object[] visitInfo = new Object[] { null, null, new Integer(0),
						null, null };
				visitInfo[4] = new ArrayList();

				walker.visit(xsdElm, visitInfo);
			}		
		}

		return walker;
	}
	
	
	/**
	 * @param xpath
	 * @return XSDElementLocator
	 */
	private XSDElementLocator findElementLocator(String xpath) {
		if (xpath == null) {
			return null;
		}

		// Returns null for an XPath that was not indexed, including one outside the chosen root.
		if (_xpathToIndexMap.get(xpath) == null) {
			return null;
		} else {
			int index = ((Integer) _xpathToIndexMap.get(xpath)).intValue();
			return (XSDElementLocator) _allSchemaElmVec.get(index);
		}

	}
	

	/**
	 * 
	 * Base on the model element to find the XSDElementLocator representation
	 * 
	 * @param xsdModelElement
	 * @return XSDElementLocator
	 */
	public XSDElementLocator findXSDElementLocator(
			ModelElementLocator xsdModelElement) {

		if (xsdModelElement.getInstanceXpath() != null) { // With instance XPath

			return findElementLocator(xsdModelElement.getInstanceXpath()
					.toString());
		} else {// Without XPath

			Object modelObj = xsdModelElement.getModelObject();
			if (modelObj instanceof XSDSchema) {
				// maps to the root element

				return getRootElement();
			}
			else {
				// look up the walked object
				int index = _allXSDObjectVec.indexOf(modelObj);
				if (index >= 0) {
					return (XSDElementLocator) _allSchemaElmVec.get(index);
				}
			}
		}

		return null;
	}

	/**
	 * 
	 * return the root XSD element which is default one
	 * 
	 * @return XSDElementLocator
	 */
	public XSDElementLocator getRootElement() {

		// The list must not be empty. If no root matched, this throws IndexOutOfBoundsException.
		return (XSDElementLocator) _allSchemaElmVec.get(0);

	}
	
	/**
	 * 
	 * return a list of xml schema objects which has been walked 
	 * 
	 * @return ArrayList
	 */
	public ArrayList getWalkedXsdObjects(){
		
		// Returns the live list, not a copy. Changes made by callers affect the lookups in
		// findXSDElementLocator.
		return _allXSDObjectVec;
		
	}

	/**
	 * While there is a long time process, should check memory availability so that 
	 * the process can be advised to terminate, it will provide provide the chance to 
	 * terminate the current task
	 * 
	 */
	private void memoryCheckPoint() throws DiscoveryException{
		
		MemoryUtil.memoryCheckPoint("out of memory while visiting attribute total number: " + _allSchemaElmVec.size());
	}

} // XSDSchemaWalk
