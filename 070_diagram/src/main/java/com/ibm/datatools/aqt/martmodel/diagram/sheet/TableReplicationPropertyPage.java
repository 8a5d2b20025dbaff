/*
 * Property section with no controls of its own that feeds the inherited section machinery with the
 * current selection and resolves property sources for it. setInput passes each selected element
 * through transformSelection, here the identity, drops nulls and hands the resulting list to the
 * superclass, while getPropertySource relies on getAdapterFactory to wrap EMF item property
 * sources for the property sheet.
 */
package com.ibm.datatools.aqt.martmodel.diagram.sheet;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;

public class TableReplicationPropertyPage extends AbstractModelerPropertySection implements IPropertySourceProvider {

	/*
	 * PropertySource
	 */
	public IPropertySource getPropertySource(Object object) {
		// Tries the object itself, then an adapter-factory item property source, then IAdaptable;
		// null when none applies.
		if( object instanceof IPropertySource )
			return (IPropertySource)object;

		AdapterFactory adapterFactory = getAdapterFactory( object );
		if( adapterFactory != null ) {
			IItemPropertySource ips = (IItemPropertySource)adapterFactory.adapt(object, IItemPropertySource.class);
			if( ips != null )
				return new PropertySource(object, ips);
		}
		if( object instanceof IAdaptable )
			return (IPropertySource)((IAdaptable)object).getAdapter(IPropertySource.class);

		return null;
	}

	protected IPropertySourceProvider getPropertySourceProvider() {
		return this;
	}

	protected Object transformSelection( Object object ) {
		return object;
	}

	public void setInput(org.eclipse.ui.IWorkbenchPart part, org.eclipse.jface.viewers.ISelection selection) {
		// Every selected element passes through transformSelection and elements mapped to null are
		// dropped, so an override can filter or replace selection items.
		if( !selection.isEmpty() && selection instanceof StructuredSelection ) {
			ArrayList list = new ArrayList( ((StructuredSelection)selection).size());
			StructuredSelection selection1 = (StructuredSelection)selection;
			for( Iterator itr=selection1.iterator(); itr.hasNext(); ) {
				Object object = transformSelection(itr.next());
				if( object != null )
					list.add( object );
			}
			super.setInput(part, new StructuredSelection( list ));
		}
		else super.setInput(part, selection);
	}

	protected AdapterFactory getAdapterFactory( Object object ) {
		// Uses the section's editing domain when it carries an adapter factory, otherwise the
		// transactional domain that owns the object.
		if( getEditingDomain() instanceof org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain )
			return ((org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain)getEditingDomain()).getAdapterFactory();
		TransactionalEditingDomain ted = TransactionUtil.getEditingDomain(object);
		if( ted != null )
			return ((org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain)ted).getAdapterFactory();
		return null;
	}

}
