/*
 * Maps between XSD schema components and slash-separated path strings. computePathForObject climbs
 * the containers from a component up to its schema, putting a step in front for each named
 * component ("@" before attributes), and then puts a braced namespace built from the file name in
 * front of the path. computeObjectForPath goes the other way: it walks the steps down from a
 * schema or named component with an XSDSchemaWalkVisitor, moving into an element's or attribute's
 * type between steps. resolve chooses the starting point from a schema or element declaration plus
 * an optional root path.
 */
package com.ibm.datatools.metadata.mapping.model.resolvers;

import com.ibm.datatools.metadata.mapping.model.MSLDomainResolver;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.model.impl.MSLPathImpl;
import com.ibm.datatools.metadata.mapping.model.util.EObjectUtil;
import com.ibm.datatools.metadata.mapping.model.util.MSLConfigureSlash;

import java.util.HashMap;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;

public class XSDDomainResolver extends org.eclipse.emf.ecore.impl.EObjectImpl implements MSLDomainResolver
{
	/**
	 * Set on the first construction and compared by identity in isResolverForType.
	 */
	static	org.eclipse.xsd.XSDPackage		XsdPackage;

	public static XSDDomainResolver INSTANCE = new XSDDomainResolver();

	/**
	 * Keyed by path prefix and read by findPrefixInHashtable; starts empty.
	 */
	HashMap			_xpaths;

	public XSDDomainResolver()
	{
		if(XsdPackage == null)
			XsdPackage = org.eclipse.xsd.XSDPackage.eINSTANCE;
		_xpaths = new HashMap();
	}

	public boolean isResolverForType(Object type)
	{
		// Accepts the XSD package itself or any model object whose class belongs to that package.
		if(type == XsdPackage)
			return true;

		else if(type instanceof org.eclipse.emf.ecore.EObject)
			if(((org.eclipse.emf.ecore.EObject)type).eClass().getEPackage() == XsdPackage)
				return true;
			else
				return false;

		else
			return false;
	}


	public org.eclipse.emf.ecore.EObject computeObjectForPath(String xpath, org.eclipse.emf.ecore.EObject resourceObject)
	{
		IXPath ixpath = new IXPath(xpath);
		//relative path

		if(ixpath.isRelative()) return null;

		//Now going to see if a path is suitable for the XSD schema
		if(!(resourceObject instanceof XSDComponent)) return null;

		org.eclipse.xsd.XSDComponent xsdComponent = (XSDComponent) resourceObject;
		// A schema is its own owning schema; any other component supplies the schema it belongs
		// to.
		org.eclipse.xsd.XSDSchema xsdSchema = xsdComponent instanceof XSDSchema ? (XSDSchema)xsdComponent : xsdComponent.getSchema();
		XSDNamedComponent resolvedXSD = null;

		Object[] probe = null;

		if(probe != null)
		{
			XSDComponent comp = (XSDComponent)probe[0];
			String prefix = (String) probe[1];
			IXPath remainingPath = (IXPath)probe[2];
			resolvedXSD = matchPath(comp, prefix, remainingPath);
		}
		else
		{
			if(xsdComponent instanceof XSDNamedComponent)
			{
				XSDNamedComponent xsdNamed = (XSDNamedComponent)xsdComponent;
				String pathHead = ixpath.getXPathHead(1);
				// If the start is a named component whose qualified name equals the first step,
				// that step is consumed and only the remaining steps are matched beneath it;
				// otherwise the whole path is matched from the component itself.
				if(xsdNamed.getQName().equals(pathHead))
				{
					IXPath remainingPath = ixpath.createFromSuffix(1);
					resolvedXSD = matchPath(xsdNamed, "/" + pathHead, remainingPath);
				}
				else
					resolvedXSD = matchPath(xsdComponent, "", ixpath);
			}
			else
			{
				resolvedXSD = matchPath(xsdSchema, "", ixpath);
			}
		}
		return resolvedXSD;
	}

	public String computePathForObject(String filename, org.eclipse.emf.ecore.EObject object)
	{
		if(object == null)
			return null;

		//Now create the path backwards
		StringBuffer path = new StringBuffer();
		// The object must lie inside a schema for this climb to end. Components with a null
		// qualified name add nothing, so if element order is the only named container of attribute
		// id, the result is "/order/@id".
		while(!(object instanceof XSDSchema))
		{
			if(object instanceof XSDNamedComponent)
			{
				XSDNamedComponent xsdComp = (XSDNamedComponent) object;
				if(xsdComp.getQName() != null)
				{
					path.insert(0, xsdComp.getQName());
					if(xsdComp instanceof org.eclipse.xsd.XSDAttributeDeclaration)
						path.insert(0, "@");
					path.insert(0, "/");
				}
			}
			object = object.eContainer();
		}

		String namespace = null;

		// The file name, or failing that the schema's file location, becomes "{name}:", so with
		// filename "a.xsd" the result is "{a.xsd}:/order/@id". The shared MSLPathImpl prefix is
		// used only when both are null.
		if(object instanceof XSDSchema)
		{
			namespace = filename;
			if(namespace == null)
				namespace = EObjectUtil.getFileLocation(object);
			if(namespace != null)
				namespace = "{" + namespace + "}:";
		}

		if(namespace == null)
			namespace = MSLPathImpl.createNamespacePrefix(filename, object);

		path.insert(0, namespace);

		return path.toString();
	}

	public org.eclipse.emf.ecore.EObject resolve(org.eclipse.emf.ecore.EObject schemaObject, String rootName)
	{
		// An element declaration whose qualified name equals rootName is returned as is; otherwise
		// the search starts again from its schema. Any other input type raises an exception.
		Object resolved = schemaObject;

		if(!(resolved instanceof XSDSchema))
		{
			if(resolved instanceof XSDElementDeclaration)
			{
				XSDElementDeclaration elmDecl = (XSDElementDeclaration) resolved;
				if (elmDecl.getQName().equals(rootName))
					return elmDecl;
				resolved = elmDecl.getSchema();
			}
			else
				throw new RuntimeException("Resolve obtained a non XSDSchema or XSDElementDeclaration object.");
		}

		//Now going to compute it from the rootName if it exists
		if(rootName != null)
			return computeObjectForPath(rootName, (EObject)resolved);
		else
			return (EObject)resolved;
	}

	/**
	 * Tries path heads from count-1 steps down to 2 steps, returning the first cached object found
	 * together with that head and the path after j-1 steps. A 5-step path tries heads of 4, 3 and
	 * 2 steps, and a path of two or fewer steps returns null at once.
	 */
	Object[] findPrefixInHashtable(IXPath ixpath)
	{
		int xpathSize = ixpath.getPathElementCount();
		//Now find the largest prefix that matches this one.
		for(int j=xpathSize-1; j>1; j--)
		{
			String prefix = ixpath.getXPathHead(j);
			EObject startObject = (EObject) _xpaths.get(prefix); 

			if(startObject != null)
			{
				return new Object[] {startObject, prefix, ixpath.createFromSuffix(j-1)};
			}
		}
		return null;

	}

	
	XSDNamedComponent matchPath(XSDComponent startingPoint, String prefix, IXPath pathToMatch)
	{
		// Each call builds a fresh visitor bound to the starting point's schema.
		XSDSchemaWalkVisitor visitor = new XSDSchemaWalkVisitor(startingPoint.getSchema());
		return matchPathAux(startingPoint, visitor, prefix, pathToMatch);
	}

	protected XSDNamedComponent matchPathAux(XSDComponent startingPoint, XSDSchemaWalkVisitor visitor, String prefix, IXPath pathToMatch)
	{
		String head = pathToMatch.getXPathHead(1);
		if(head.startsWith("/"))
			head = head.substring(1); //Take of the first / if there is one.

    	head = MSLConfigureSlash.returnSlash(head);

		XSDNamedComponent component = visitor.accept(startingPoint, head);

		//No match.
		if(component == null) return null;

		// Collects the steps matched so far, e.g. "" then "/order" then "/order/id".
		prefix = new String(prefix + "/" + head);

		IXPath pathSuffix = pathToMatch.createFromSuffix(1);
		//No more LHS to the path to match so we return the component as the result
		if(pathSuffix.getPathElementCount() == 0)
		{
			return component;
		}
		//otherwise we need to match on the type component of the element (if there is one)
		else
		{
			// Between steps the walk moves from an element or attribute to its type definition,
			// using the resolved feature's type when a reference has none. A matched component
			// that is not a feature cannot be descended, so a longer path fails with null.
			if(component instanceof XSDFeature)
			{
				XSDFeature xsdFeature = (XSDFeature) component;
				XSDTypeDefinition type = xsdFeature.getType();
				if(type == null && xsdFeature.getResolvedFeature() != null)
					type = xsdFeature.getResolvedFeature().getType();
				return matchPathAux(type, visitor, prefix, pathSuffix);
			}
			return null;
		}
	}
}
