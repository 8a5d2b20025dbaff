/*
 * Wraps an existing transactional editing domain so compare code can work on its own resource set
 * while sharing the delegate's services. The constructor hands the resource set to the superclass
 * and keeps the delegate. Listener registration, IDs, exclusive runs, yielding, the command stack,
 * clipboard, tree navigation and resource creation and loading are all forwarded to the delegate.
 * Only createCommand answers locally, returning null. The delegate must be set before any
 * forwarding call, and dispose clears it, so forwarding calls must not follow dispose.
 */
package com.ibm.datatools.xtools.compare.ui.internal;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.OverrideableCommand;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;
import org.eclipse.gmf.runtime.emf.core.internal.domain.MSLEditingDomain;

/**
 * An MSLEditingDomain that works on its own resource set and delegates the
 * editing domain APIs to an existing transactional editing domain.
 */
public class DatatoolsCompareEditingDomain extends MSLEditingDomain {

    /**
     * The delegate.
     */
    private TransactionalEditingDomainImpl delegate;

    /**
     * Default Constructor.
     * 
     * @param delegateDomain
     *            The domain to delegate the APIs to.
     * @param resourceSet
     *            The resource set.
     */
    public DatatoolsCompareEditingDomain(TransactionalEditingDomainImpl delegateDomain, ResourceSet resourceSet) {
        // The resource set goes to the superclass; it is the one part of the domain that is not
        // taken from the delegate.
        super(resourceSet);
        // Every forwarding method dereferences this field without a check, so a null delegate
        // makes each of them throw NullPointerException.
        this.delegate = delegateDomain;
    }

    /**
     * {@inheritDoc}
     */
    public void addResourceSetListener(ResourceSetListener listener) {
        // Listeners are registered with the delegate, so removing one must also go through the
        // delegate, which removeResourceSetListener does.
        delegate.addResourceSetListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    public RunnableWithResult createPrivilegedRunnable(Runnable runnable) {
        return delegate.createPrivilegedRunnable(runnable);
    }

    /**
     * Releases the delegate only; the delegate domain itself is not disposed.
     */
    public void dispose() {
        // Only the reference is dropped; listeners added through this domain stay registered on
        // the delegate.
        delegate = null;
    }

    /**
     * {@inheritDoc}
     */
    public String getID() {
        return delegate.getID();
    }

    /**
     * {@inheritDoc}
     */
    public void removeResourceSetListener(ResourceSetListener listener) {
        delegate.removeResourceSetListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    public Object runExclusive(Runnable read) throws InterruptedException {
        // The runnable runs under the delegate's exclusive access, so reads here are ordered with
        // the delegate's other transactions.
        return delegate.runExclusive(read);
    }

    /**
     * {@inheritDoc}
     */
    public void setID(String id) {
        delegate.setID(id);
    }

    /**
     * {@inheritDoc}
     */
    public void yield() {
        delegate.yield();
    }

    /**
     * No commands are created by this domain.
     * 
     * @return always <code>null</code>
     */
    public Command createCommand(Class commandClass, CommandParameter commandParameter) {
        // Returns null for every command class and parameter, so code that builds commands through
        // this domain receives no command to execute.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public Command createOverrideCommand(OverrideableCommand command) {
        return delegate.createOverrideCommand(command);
    }

    /**
     * {@inheritDoc}
     */
    public Resource createResource(String fileNameURI) {
        // Creation goes to the delegate rather than to the resource set given to the superclass.
        return delegate.createResource(fileNameURI);
    }

    /**
     * {@inheritDoc}
     */
    public Collection getChildren(Object object) {
        return delegate.getChildren(object);
    }

    /**
     * {@inheritDoc}
     */
    public Collection getClipboard() {
        return delegate.getClipboard();
    }

    /**
     * {@inheritDoc}
     */
    public CommandStack getCommandStack() {
        // Commands executed on this stack share undo and redo history with the delegate domain.
        return delegate.getCommandStack();
    }

    /**
     * {@inheritDoc}
     */
    public Collection getNewChildDescriptors(Object object, Object sibling) {
        return delegate.getNewChildDescriptors(object, sibling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean getOptimizeCopy() {
        return delegate.getOptimizeCopy();
    }

    /**
     * {@inheritDoc}
     */
    public Object getParent(Object object) {
        return delegate.getParent(object);
    }

    /**
     * {@inheritDoc}
     */
    public Object getRoot(Object object) {
        return delegate.getRoot(object);
    }

    /**
     * {@inheritDoc}
     */
    public List getTreePath(Object object) {
        return delegate.getTreePath(object);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isControllable(Object object) {
        return delegate.isControllable(object);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isReadOnly(Resource resource) {
        // Read-only status comes from the delegate, including for resources of this domain's own
        // resource set.
        return delegate.isReadOnly(resource);
    }

    /**
     * {@inheritDoc}
     */
    public Resource loadResource(String fileNameURI) {
        // Loading also goes to the delegate, not to the superclass's resource set.
        return delegate.loadResource(fileNameURI);
    }

    /**
     * {@inheritDoc}
     */
    public void setClipboard(Collection clipboard) {
        delegate.setClipboard(clipboard);
    }

    /**
     * {@inheritDoc}
     */
    public TreeIterator treeIterator(Object object) {
        // Traversal uses the delegate's view of children, the same one getChildren returns.
        return delegate.treeIterator(object);
    }
}
