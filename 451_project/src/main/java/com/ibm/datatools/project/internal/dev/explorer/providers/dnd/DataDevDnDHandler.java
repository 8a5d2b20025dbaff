/*
 * Shared entry point that lets drop handlers be invoked directly with a source and target.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.dnd;

public interface DataDevDnDHandler {

    public boolean run(int aCurrentOperation, Object source, Object target);
}
