package com.ibm.datatools.metadata.mapping.scenario.rdb.viewproviders;

import com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractNodeItemProvider;

import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

/**
 * Provides the label text and images for {@link LDMNode}s.
 * 
 */
public class LDMNodeItemProvider extends AbstractNodeItemProvider
{

	public LDMNodeItemProvider()
	{
		// The delegate label provider is used for elements that are not wrapped in a node.
		super(new LDMLabelProvider());
	}
	
	// label services cached per EClass
	private static ConcurrentHashMap<EClass, ILabelService> labelServiceMap = new ConcurrentHashMap<EClass, ILabelService>();
	private ILabelService getCachedLabelService(EObject element) {
	    EClass elementEClass = element.eClass();
	    // A service is looked up once per metaclass, so elements of the same EClass share one icon
	    // service.
	    if (!labelServiceMap.containsKey(elementEClass)) {
		    ILabelService labelService = IDataToolsUIServiceManager.INSTANCE.getLabelService(element);
		    labelServiceMap.put(elementEClass, labelService);
		    return labelService;
	    }
	    return labelServiceMap.get(elementEClass);
	}

	/*
	* Gets the image for the given element.
	* 
	* @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	*/
	public Image getImage(Object element)
	{
		SQLObject sqlObj = null;
		if (element instanceof SQLObject)
		{
			sqlObj = ((SQLObject) element);
		}
		else
		{
			// Anything that is not an SQLObject is assumed to be an LDMNode; other types throw a
			// ClassCastException.
			LDMNode node = (LDMNode) element;
			sqlObj = (SQLObject) node.getData();
		}

		Image image = getCachedLabelService(sqlObj).getIcon();

		return image;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}

	/**
	 * Gets the text for the given element. If the given element is an LDMNode,
	 * return the superclass implementation of getText(Object element).
	 * Otherwise, return the delegate's text for the element.
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element)
	{
		// Node elements keep the superclass text, and raw SQL objects are relabelled by the
		// delegate. Any other type throws on the cast.
		String text = super.getText(element);
		SQLObject sqlObj = null;
		LDMNode node = null;
		if (element instanceof LDMNode)
		{
			node = (LDMNode) element;
			sqlObj = (SQLObject) node.getData();
		}
		else
		{
			sqlObj = (SQLObject) element;
			text = getDelegate().getText(sqlObj);
		}
		return text;
	}

}
