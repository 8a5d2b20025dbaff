package com.ibm.datatools.metadata.discovery.datamodel;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDSchema;

/** 
 * Class XSDElementLocator
 */
public class XSDElementLocator {
// This is the EObject that contains the actual io model definition before
// resource
// serialization (ie. a reference that can be used to reestablish a
// connection)
	private EObject _infosetObject;

	/**
	 * Mode flags; only their values are defined here.
	 */
	public static final int EXPAND_ALL = 0;
	public static final int NUMERIC_TYPE = 2;
	public static final int STRING_TYPE = 1;
	private ArrayList _childVec;

	// This is the parent of the current xml element
	private XSDElementLocator _instanceParent;

	// This is the name of the xml element
	private String _qName;

	// This is the rootname used when serializing if no root is specified
	private String _rootName;

	// This is the EObject that contains the actual schema definition for the root
	// in the schema
	private XSDSchema _schema;

	private String _location;
	
	private boolean _walked;

	/**
	 * Same as the constructor, so the new locator is attached to a non-null parent.
	 */
	public static XSDElementLocator alloc(String location, XSDSchema schema, String rootName,
			XSDElementLocator parent, EObject infosetObject, String qName) {
		XSDElementLocator instance = new XSDElementLocator(location, schema, rootName,
				parent, infosetObject, qName);
		return instance;
	}

	private int _traverseID;

	/**
	 * XSDElementLocator Constructor needed for extension
	 */
	public XSDElementLocator() {
		// Leaves _childVec null, so isLeaf, addChild and getLeafElements throw until a subclass
		// sets it.
		super();
	}

	/**
	 * XSDElementLocator Constructor; registers the new locator as a child of
	 * the given parent, if any.
	 */
	public XSDElementLocator(String uri, XSDSchema schema, String rootName,
			XSDElementLocator parent, EObject infosetObject, String qName) {
		super();
		_childVec = new ArrayList();
		_location = uri;
		_schema = schema;
		_rootName = rootName;
		_infosetObject = infosetObject;

		_qName = qName;
		_instanceParent = parent;

		// Every child is registered once at construction, so building the same locator twice with
		// one parent adds two entries.
		if (_instanceParent != null) {
			_instanceParent.addChild(this);

		}
		// New locators start as walked.
		_walked = true;
	}

	
	public void addChild(XSDElementLocator childElem) {
		_childVec.add(childElem);
	}

	
	/**
	 * Returns the live list, not a copy; changes made by callers affect this tree.
	 */
	public ArrayList getChildren() {
		return _childVec;
	}

	/**
	 * @return XSDElementLocator
	 */
	
	public XSDElementLocator getInstanceParent() {
		return _instanceParent;
	}

	
	/**
	 * @return String
	 */
	
	public String getInstanceXpath() {
		// A root yields "{location}:/rootName", e.g. "{a.xsd}:/Order"; each descendant appends
		// "/name", or "/@name" for an attribute declaration. Recursion walks every ancestor on
		// each call.
		StringBuffer instanceXpath = new StringBuffer();
		String instanceXpath1 = null;

		if (_instanceParent == null) {
			instanceXpath.append(_location);
			instanceXpath.insert(0, "{");
			instanceXpath.append("}:/");

			// Throws NullPointerException if a root has a null root name.
			if (_rootName.equalsIgnoreCase("")) {
				instanceXpath.append("<unnamed>");
			} else {
				instanceXpath.append(_rootName);
			}

		} else {
			instanceXpath.append(_instanceParent.getInstanceXpath());
			instanceXpath.append("/");

			if (isAttribute()) {
				instanceXpath.append("@");
				instanceXpath.append(_qName);

			} else if (getShortName().equalsIgnoreCase("")) {
				instanceXpath.append("<unnamed>");
			} else {
				instanceXpath.append(_qName);
			}
		}

		instanceXpath1 = instanceXpath.toString();
		return instanceXpath1;
	}

	/**
	 * Returns the leaf elements at or below the current node. With an
	 * expansionDepth of 1 only the node itself and its direct children are
	 * considered; otherwise all descendants are searched.
	 * 
	 * @param expansionDepth
	 *            int
	 * @return ArrayList
	 */
	public ArrayList getLeafElements(int expansionDepth) {
		ArrayList leafVec = new ArrayList();

		if (this.isLeaf() == true) {
			leafVec.add(this);
		}

		// Depth 1 checks only this node and its direct children. Any other value searches the
		// whole subtree, and the recursive calls pass 2 so they never stop early.
		if (expansionDepth == 1) {
			// Only the direct children are checked at this depth
			for (int i = 0; i < _childVec.size(); i++) {
				XSDElementLocator child = (XSDElementLocator) _childVec.get(i);

				if (child.isLeaf() == true) {
					leafVec.add(child);
				}

			}

			return leafVec;
		}

		// This node is already added above when it is a leaf, so a leaf is never added twice.
		for (int i = 0; i < _childVec.size(); i++) {
			XSDElementLocator child = (XSDElementLocator) _childVec.get(i);
			leafVec.addAll(child.getLeafElements(2));
		}

		return leafVec;
	}

	/**
	 * This is the EObject that contains the actual io model definition of this
	 * element.
	 * 
	 * @return EObject
	 */
	public EObject getModelObject() {
		return _infosetObject;

	}

	/**
	 * This is the EObject that contains the actual io model definition for the
	 * schema, before resource serialization.
	 * 
	 * @return EObject
	 */
	public EObject getModelRoot() {
		return _schema;

	}

	/**
	 * @return String
	 */
	
	public String getParentShortName() {
		if (_instanceParent == null) {
			return null;
		}

		return _instanceParent.getShortName();
	}

	/**
	 * @return String
	 */
	public String getRootName() {
		return _rootName;

	}

	/**
	 * @return String
	 */
	
	public String getSchemaName() {
		XSDElementLocator currChild = null;

		// Stops at the node just below the root. A root itself returns null, and a direct child of
		// the root returns its own name.
		for (XSDElementLocator instanceParent = this; instanceParent.getInstanceParent() != null; instanceParent = instanceParent
				.getInstanceParent()) {
			currChild = instanceParent;
		}

		if (currChild != null) {
			return currChild.getShortName();
		}

		return null;
	}

	/**
	 * @return String
	 */
	
	public String getShortName() {
		// Strips the prefix up to the first colon, so "xs:order" gives "order". A null _qName
		// throws NullPointerException.
		StringBuffer shortName = new StringBuffer(_qName);
		int colonIndex = shortName.indexOf(":");

		if (colonIndex != -1) {
			shortName.delete(0, colonIndex + 1);
		}

		return shortName.toString();
	}

	
	/**
	 * @return int
	 */
	public int getTraverseID() {
		return _traverseID;
	}

	
	public String getLocation() {
		return _location;
	}

	private boolean isAttribute() {
		// Only the infoset object type decides whether this is an attribute; the name is not
		// checked.
		if (_infosetObject instanceof XSDAttributeDeclaration) {
			return true;
		}

		return false;
	}

	
	public boolean isLeaf() {
		if (_childVec.size() == 0) {
			return true;
		}

		return false;
	}

	
	public void setTraverseID(int id) {
		_traverseID = id;
	}

	
	public void setWalked(boolean walked) {
		_walked = walked;
	}

	
	public boolean walked() {
		return _walked;
	}

}
