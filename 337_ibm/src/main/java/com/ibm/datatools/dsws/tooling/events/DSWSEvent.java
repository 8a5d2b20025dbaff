/*
 * Base event type for the tooling's events; it carries only the source object.
 */
package com.ibm.datatools.dsws.tooling.events;

import java.util.EventObject;

public class DSWSEvent extends EventObject {
    public DSWSEvent(Object source) {
        super(source);
    }
}
