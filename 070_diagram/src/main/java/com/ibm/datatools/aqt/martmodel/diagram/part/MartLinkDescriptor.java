/*
 * Describes one diagram link as a node descriptor plus its source and destination ends and a
 * semantic adapter that reports the link's IElementType.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class MartLinkDescriptor extends MartNodeDescriptor {

	private EObject mySource;

	private EObject myDestination;

	private IAdaptable mySemanticAdapter;

	/**
	 * Both public constructors chain through here to set the ends before building their adapters.
	 */
	private MartLinkDescriptor(EObject source, EObject destination,
			EObject linkElement, int linkVID) {
		super(linkElement, linkVID);
		this.mySource = source;
		this.myDestination = destination;
	}

	public MartLinkDescriptor(EObject source, EObject destination,
			final IElementType elementType, int linkVID) {
		this(source, destination, (EObject) null, linkVID);
		// With no link element, the adapter answers only IElementType requests and returns null
		// for anything else.
		this.mySemanticAdapter = new IAdaptable() {
			public Object getAdapter(Class adapter) {
				if (IElementType.class.equals(adapter)) {
					return elementType;
				}
				return null;
			}
		};
	}

	public MartLinkDescriptor(EObject source, EObject destination,
			EObject linkElement, final IElementType elementType, int linkVID) {
		this(source, destination, linkElement, linkVID);
		// With a link element, the adapter wraps it in an EObjectAdapter, answers IElementType
		// requests with the given type, and delegates every other request to the wrapper.
		this.mySemanticAdapter = new EObjectAdapter(linkElement) {
			public Object getAdapter(Class adapter) {
				if (IElementType.class.equals(adapter)) {
					return elementType;
				}
				return super.getAdapter(adapter);
			}
		};
	}

	public EObject getSource() {
		return mySource;
	}

	public EObject getDestination() {
		return myDestination;
	}

	public IAdaptable getSemanticAdapter() {
		return mySemanticAdapter;
	}

}
