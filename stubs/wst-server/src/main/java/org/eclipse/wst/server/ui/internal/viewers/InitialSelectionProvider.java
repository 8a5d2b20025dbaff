// Stand-in for org.eclipse.wst.server.ui.internal.viewers.InitialSelectionProvider (web tools server UI): which server
// kind, runtime kind or server the server wizards select first; no wizard here asks one (its selections are called
// by no code), so it is the type a subclass extends.
package org.eclipse.wst.server.ui.internal.viewers;

public class InitialSelectionProvider {
}
