/*
 * Subtype of DeletionProvider that declares no methods of its own.
 */
package com.ibm.datatools.core.ui.command;

public interface createDeleteDisplayCommand extends DeletionProvider {
}
